/*
 * Result screen for a scan, with a back button and a rescan button. Rescan checks the camera
 * permission and asks for it with request code 2 when it is missing. It opens CaptureActivity for
 * a result only once the permission is granted, either at once or in onRequestPermissionsResult.
 * onActivityResult then reads the scanned text: text containing "huijuer" is shown in a toast and
 * opens SmartOrderRecognizeActivity, while any other text closes this screen and opens a new copy
 * of it.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;

/**
 * 扫码咚结果页面
 */

public class ContractReScanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_rescan)
    public TextView tv_rescan;
    /**
     * Request code 0 marks results coming back from CaptureActivity in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(),"shaomiaojieguo");
        setTransparentStatusBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_rescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断有没有权限
                if (ContextCompat.checkSelfPermission(ContractReScanActivity.this,
                        Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    //没有权限，申请权限
                    ActivityCompat.requestPermissions(ContractReScanActivity.this,
                            new String[]{Manifest.permission.CAMERA},2);
                }
                else

                {
                    startCaptureActivity();  //跳转扫码
                }
            }
        });
    }

    private void startCaptureActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 2, the camera request from the rescan button, is handled. An empty
        // grantResults, which Android returns when the request is cancelled, counts as a denial
        // and shows the toast.
        switch (requestCode) {
            case 2: {
                //有权限申请返回，如果允许，则跳转相机扫码，如果不允许，则提示弹框
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //跳转
                    startCaptureActivity();

                } else {
                    ToastUtils.show(ContractReScanActivity.this, "你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
            }
        }
    }
    @Override
    protected boolean useImmersionBar() {
        return false;
    }
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rescan;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            // A cancelled scan or a null data intent falls through with no action and leaves this
            // screen open.
            if(resultCode == RESULT_OK){
                if (data != null) {
                    // The scanned text is read from the extra_string key. The check below is a
                    // plain substring match, so the marker may appear anywhere in the text.
                    String content = data.getExtras().getString("extra_string");

                    if(content.contains("huijuer")){
                        ToastUtils.show(ContractReScanActivity.this,"扫描结果："+content);
                        //合同界面
                        Intent intent = new Intent(ContractReScanActivity.this,SmartOrderRecognizeActivity.class);
                        startActivity(intent);
                    }else{
                        // The finish-then-start pair replaces this screen with a fresh instance of
                        // itself, so the user lands back on the rescan page.
                        finish();
                        Intent intent = new Intent(ContractReScanActivity.this,ContractReScanActivity.class);
                        startActivity(intent);
                    }
                }
            }

        }
    }
}

/*
 * Abstract base for the app's activities that fixes the startup order: pass the activity to
 * AppActivityManager, inflate the subclass layout, bind ButterKnife views, ask for
 * external-storage read access on Android M and later, then call initView and initData. Teardown
 * hands the activity to AppActivityManager.removeActivity and releases the bindings. Subclasses
 * also get checkVipPermission, which reads the user type from AppUtils and either opens a login
 * prompt, shows a VIP-required toast or lets the caller proceed.
 */
package com.braderex.yunapp.ui.activity.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.yunapp.R;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.util.ToastUtil;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.ui.dialog.CustomDialog;

public abstract class BaseActivity <T> extends AppCompatActivity{

    /**
     * Binding created in onCreate and released in onDestroy; the null check there covers an
     * activity destroyed before the bind call ran.
     */
    private Unbinder unbinder;

    /**
     * Subclass hooks: the layout id is read before binding, while initView and initData run after
     * it. The permission prompt is asynchronous, so both hooks run before the user answers.
     */
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppActivityManager.addActivity(BaseActivity.this);
        setContentView(getLayoutId());
        unbinder =  ButterKnife.bind(this);

        // Runtime permissions exist only from API 23 (M); on older versions no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            }
        }

        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.removeActivity(BaseActivity.this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // An activity that calls finish() is removed here and again in onDestroy.
        AppActivityManager.removeActivity(BaseActivity.this);
    }

    /**
     * Static, so it can be called without an activity instance.
     */
    public static void exitApp() {
        AppActivityManager.finishAllActivities();
    }

    private void requestStoragePermission() {
        // Android returns true here after the user has declined once. In that case an explanation
        // dialog comes first: confirming asks again, and cancelling finishes this activity and
        // kills the whole process. Otherwise the system prompt opens directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getResources().getString(R.string.permission_dialog_title));
            dialog.setMessage(getResources().getString(R.string.permission_dialog_msg));
            dialog.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            });
            // 拒绝授权时退出应用
            dialog.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    BaseActivity.this.finish();
                    Process.killProcess(Process.myPid());
                }
            });
            dialog.show();
        } else {
            LogUtils.log("yxx", "shouldShowRequestPermissionRationale else()");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to super, so the grant result is not inspected in this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected boolean hasStoragePermission() {
        // True only when the check returns PERMISSION_GRANTED; the double negation reduces to an
        // equality test.
        return !(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
    }


    /**
     * 权限检查
     * @param needVip
     */
    protected boolean checkVipPermission(boolean needVip){
        // Example: user type 0 with needVip false skips the toast and returns true, and any type
        // other than -1 or 0 also returns true.
        if(AppUtils.getUserType() == -1){
            // 未登录
            showLoginDialog();
            return false;
        }else if(AppUtils.getUserType() == 0 && needVip){
            // 普通客户
            ToastUtil.show(getApplicationContext(), getString(R.string.tips_need_vip));
            return false;
        }else{
            // 会员或vip
            return true;
        }
    }

    /**
     * 未登录提醒
     */
    protected void showLoginDialog(){
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage(R.string.login_content);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Launches the login screen and closes the dialog; the current activity is not
                // finished.
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

}

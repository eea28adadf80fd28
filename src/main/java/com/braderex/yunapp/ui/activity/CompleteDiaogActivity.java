/*
 * Shows the outcome of a completion request carried in the "msg" intent extra, and logs an
 * analytics event for it. initViews routes clicks on the toolbar and both action texts to onClick.
 * It then switches the screen to a success state when msg equals the exact success string, or to a
 * failure state that shows msg itself and a failure image. An empty msg leaves the layout as
 * inflated. initData reads the same extra again and sends the Umeng event through MobclickAgent.
 * onClick either closes the screen or opens MainActivity with extra type 1 before closing.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;

public class CompleteDiaogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_look_renewlist)
    TextView tvLookRenewlist;
    @BindView(R.id.tv_applysuccess_txt)
    TextView tvApplysuccessTxt;

    /**
     * Starts as an empty string and is replaced by the msg extra, which is null when the intent
     * carries none.
     */
    String resultMessage = "";

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setOnClickListener(this);
        tvLookOrder.setOnClickListener(this);
        tvLookRenewlist.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            resultMessage = intent.getStringExtra("msg");
            if (!StringUtils.isEmpty(resultMessage)) {
                // Exact, case-sensitive match. Any other non-empty text, including a variant with
                // extra spaces, takes the failure branch and is shown verbatim in tvMessage.
                if (resultMessage.equals("完善成功")) {
                    tvTitle.setText("完善成功");
                    tvApplysuccessTxt.setVisibility(View.VISIBLE);
                    tvMessage.setText("等待审核");
                    tvLookRenewlist.setVisibility(View.GONE);
                } else {
                    tvMessage.setText(resultMessage);
                    tvTitle.setText("完善失败");
                    tvApplysuccessTxt.setVisibility(View.GONE);
                    ImageLoader.loadImage(this, R.mipmap.renzheng_shibai, imageBg);
                }
            }
        }
    }

    @Override
    public void initData() {
        // This event is recorded unless the intent carried a failure message.
        Intent intent = getIntent();
        String msg = intent != null ? intent.getStringExtra("msg") : null;
        if (StringUtils.isEmpty(msg) || msg.equals("完善成功")) {
            MobclickAgent.onEvent(getApplicationContext(), "wanshanxinxichenggong");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wanshan;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar:
                finish();
                break;
            case R.id.tv_look_order:
                // Opens MainActivity with int extra type=1 and then finishes, so pressing back
                // from MainActivity does not return to this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_look_renewlist:
                finish();
                break;
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window after super.onCreate returns.
        // The Unbinder returned by bind is not kept, so unbind is never called on it here.
        ButterKnife.bind(this);
    }
}

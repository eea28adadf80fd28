/*
 * Builds a message settings screen with SMS, email and WeChat switches, each of which shows or
 * hides its own detail rows and divider views when toggled. initViews sets the starting switch
 * states, wires the listeners and restores an auth code countdown on the code button. onClick
 * restarts that countdown when the button is tapped. initData only styles the WeChat binding
 * label, driven by the wechatBindState field.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.CountDownUtil;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 消息设置
 */
public class RadarSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.switch_set_sms)
    public Switch switchSetSms;
    @BindView(R.id.switch_set_email)
    public Switch switchSetEmail;
    @BindView(R.id.switch_set_wechat)
    public Switch switchSetWechat;
    @BindView(R.id.rel_sms_phonenum)
    public RelativeLayout relSmsPhoneNum;
    @BindView(R.id.rel_sms_authcode)
    public RelativeLayout relSmsAuthCode;
    @BindView(R.id.rel_email_bottom)
    public RelativeLayout relEmailBottom;
    @BindView(R.id.rel_wechat_bottom)
    public RelativeLayout relWeChatBottom;
    @BindView(R.id.btn_radar_authcode)
    public TextView btnRadarAuthCode;
    @BindView(R.id.view_phonenum)
    public View viewPhoneNum;
    @BindView(R.id.view_authcode)
    public View viewAuthCode;
    @BindView(R.id.view_email)
    public View viewEmail;
    @BindView(R.id.view_wechat)
    public View viewWechat;
    @BindView(R.id.tv_wechat_binding)
    public TextView tvWeChatBinding;
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;

    private String smsEnabledDefault = "1";
    private String emailEnabledDefault = "1";
    /**
     * Only read in initData, where the value "0" selects the binding label style; nothing in this
     * class assigns it another value.
     */
    private String wechatBindState = "0";

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);

        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //隐藏微信
        relWeChatBottom.setVisibility(View.GONE);
        // The WeChat rows and divider start hidden here whatever the layout says, which matches
        // the unchecked WeChat switch set further down.
        viewWechat.setVisibility(View.GONE);

        // The switch is checked before its listener is attached, so this starting state does not
        // run the listener and the SMS rows keep the visibility the layout gives them.
        switchSetSms.setChecked(true);
        switchSetSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                // Both SMS rows and both dividers toggle together: checked shows all four, and
                // unchecked removes them from the layout with GONE.
                if (selected) {
                    relSmsPhoneNum.setVisibility(View.VISIBLE);
                    relSmsAuthCode.setVisibility(View.VISIBLE);
                    viewPhoneNum.setVisibility(View.VISIBLE);
                    viewAuthCode.setVisibility(View.VISIBLE);
                } else {
                    relSmsPhoneNum.setVisibility(View.GONE);
                    relSmsAuthCode.setVisibility(View.GONE);
                    viewPhoneNum.setVisibility(View.GONE);
                    viewAuthCode.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern as SMS: the state is set before the listener exists, and later toggles show
        // or hide the email row and its divider.
        switchSetEmail.setChecked(true);
        switchSetEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                if (selected) {
                    relEmailBottom.setVisibility(View.VISIBLE);
                    viewEmail.setVisibility(View.VISIBLE);
                } else {
                    relEmailBottom.setVisibility(View.GONE);
                    viewEmail.setVisibility(View.GONE);
                }
            }
        });

        // Unchecked without firing any listener; the rows this switch controls were already hidden
        // above.
        switchSetWechat.setChecked(false);
        switchSetWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                if (selected) {
                    relWeChatBottom.setVisibility(View.VISIBLE);
                    viewWechat.setVisibility(View.VISIBLE);
                } else {
                    relWeChatBottom.setVisibility(View.GONE);
                    viewWechat.setVisibility(View.GONE);
                }
            }
        });
        // resume a running auth code countdown on the button
        if (CountDownUtil.checkCountDown(1, true)) {
            // Only runs when checkCountDown with true returns true, so otherwise the button keeps
            // its layout text.
            CountDownUtil.showCountDown(btnRadarAuthCode);
        }
        // The activity itself handles this click, through onClick below.
        btnRadarAuthCode.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // When the state equals "0", the label gets the unbinding border, colour and text; any
        // other value leaves the layout's own style.
        if (wechatBindState.equals("0")) {
            tvWeChatBinding.setBackground(getResources().getDrawable(R.drawable.bg_radar_border_unbinging));
            tvWeChatBinding.setTextColor(getResources().getColor(R.color.radar_unbinging_color));
            tvWeChatBinding.setText("解除绑定");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_radar_authcode:
                // Called with false here, unlike the true used at startup, and its return value is
                // ignored, so the countdown is shown on every tap.
                CountDownUtil.checkCountDown(1, false);
                CountDownUtil.showCountDown(btnRadarAuthCode);
                break;
            default:
                break;
        }
    }
}

/*
 * Edits how the user is notified: an SMS switch, a message switch and the phone number for SMS.
 * initViews loads the starting values from the launch intent, keeps copies as originals, and wires
 * the switches to the pushOpen and pushMessageOpen codes. It also opens PushSetPhoneActivity to
 * change the number. submitOrExit either validates and returns the choice as the activity result
 * or, on back with changes, asks before discarding them. In both codes "0" means on and "1" means
 * off.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class SubPushStyleActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.tv_setting_phone)
    public TextView tv_setting_phone;
    @BindView(R.id.switch_btn_sms)
    public Switch switchBtnSms;
    @BindView(R.id.switch_btn_message)
    public Switch switchBtnMessage;
    @BindView(R.id.tv_confirm_subscribe)
    public TextView tv_confirm_subscribe;
    @BindView(R.id.rel_setting_phone)
    public RelativeLayout rel_setting_phone;
    /**
     * Holds the launch number and later the number returned from PushSetPhoneActivity;
     * settingPhone below holds the shown text, read on back for the change check.
     */
    private String phone = "";
    private String pushOpen = "";
    private String pushMessageOpen ="";
    private Intent intent;
    /**
     * Snapshot of the two codes as first shown, compared on back to decide whether to ask before
     * leaving.
     */
    String originalOpen ="";
    String originalMessageOpen ="";
    String settingPhone ="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_push_style;
    }
    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: launched with open "0", turning the SMS switch off makes pushOpen "1",
                // which differs from originalOpen "0", so the exit dialog appears.
                settingPhone = tv_setting_phone.getText().toString().trim();
                // Back leaves at once only when nothing changed; otherwise it asks for
                // confirmation. Defaults applied to empty launch values also count as originals.
                if (pushOpen.equals(originalOpen) && pushMessageOpen.equals(originalMessageOpen) && settingPhone.equals(phone)) {  //未做修改，直接退出
                    finish();
                } else { //提示用户退出
                    submitOrExit("0");
                }
            }
        });
        intent = getIntent();
        if (intent != null) {
            // The extras read are "mobilePhone", "open" and "openMessage"; an extra absent from
            // the intent comes back as null.
            phone = intent.getStringExtra("mobilePhone");
            pushOpen = intent.getStringExtra("open");
            pushMessageOpen = intent.getStringExtra("openMessage");
            // The originals are captured here and updated with the defaults below, so the
            // comparison sees the values first shown.
            originalOpen = pushOpen;
            originalMessageOpen = pushMessageOpen;
            tv_setting_phone.setText(phone);
            // An empty SMS code defaults to "1" (off) and an empty message code to "0" (on). Any
            // value other than "0" or "1" leaves the switch as the layout set it and keeps the
            // code as given.
            if (StringUtils.isEmpty(pushOpen)){
                pushOpen = "1";
                originalOpen = pushOpen;
                switchBtnSms.setChecked(false);
            }else if(pushOpen.equals("0")){  //推送开启
                switchBtnSms.setChecked(true);
            }else if(pushOpen.equals("1")){
                switchBtnSms.setChecked(false);
            }
            if (StringUtils.isEmpty(pushMessageOpen)){
                pushMessageOpen = "0";
                originalMessageOpen = pushMessageOpen;
                switchBtnMessage.setChecked(true);
            }else if(pushMessageOpen.equals("0")){  //推送开启
                switchBtnMessage.setChecked(true);
            }else if(pushMessageOpen.equals("1")){
                switchBtnMessage.setChecked(false);
            }
        }
        //点击进入设置我的新手机界面
        rel_setting_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubPushStyleActivity.this, PushSetPhoneActivity.class);
                // Request code 2 is the value matched in onActivityResult.
                startActivityForResult(intent, 2);//2是请求码
            }
        });
        // The listeners are attached after the initial setChecked calls above, so loading the
        // launch values does not run them; from here on each toggle rewrites its code.
        switchBtnSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pushOpen = "0";
                } else {
                    pushOpen = "1";
                }

            }
        });
        switchBtnMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pushMessageOpen = "0";
                } else {
                    pushMessageOpen = "1";
                }

            }
        });
        tv_confirm_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrExit("1");
            }
        });
    }

    /**
     * "0" selects the exit path and any other value the submit path; back passes "0" and the
     * confirm button "1".
     */
    private void submitOrExit(String isSubmit){
        if("0".equals(isSubmit)){
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("确认退出")
                    .setMessage("您是否确认放弃当前的修改？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            alertDialog.show();
            // The buttons are recolored after show(), when the dialog has created them.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }else{
            // Submit checks run in order: SMS on needs a phone, and at least one method must be
            // on. For example, pushOpen "1" with pushMessageOpen "1" is refused, while "1" with
            // "0" passes without a phone.
            if (switchBtnSms.isChecked() && StringUtils.isEmpty(phone)) {
                ToastUtils.show(SubPushStyleActivity.this, "请设置您的通知手机号");
            }else if("1".equals(pushMessageOpen) && "1".equals(pushOpen)){
                ToastUtils.show(SubPushStyleActivity.this, "请选择您的推送方式");
            }else {
                // The phone goes back under "pushphone", not the "mobilePhone" key it arrived
                // under.
                intent = new Intent();
                intent.putExtra("pushphone", phone);
                intent.putExtra("open", pushOpen);
                intent.putExtra("openMessage", pushMessageOpen);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
    @Override
    public void initData() {
    }
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // this.phone takes the returned value even when it is empty, while the shown text
            // changes only for a non-empty one, so an empty return with a number on screen makes
            // the back check see a change.
            String phone = data.getStringExtra("phone");
            this.phone = phone;
            if (!StringUtils.isEmpty(phone)) {
                tv_setting_phone.setText(phone);
            }

        }
    }
}

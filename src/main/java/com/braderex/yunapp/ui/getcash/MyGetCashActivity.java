/*
 * Runs the withdrawal screen. It loads the withdrawable amount and bank card for the card number
 * passed in the launching Intent, then lets the user request an SMS code and submit a withdrawal
 * with that code. initViews reads bankNo, and initData starts the load and registers its callback.
 * That callback fills the views and only then installs the click listeners for the code and submit
 * buttons, so neither button responds before a load has succeeded. Tapping the bank card row opens
 * a card list, and a chosen card replaces bankNo and reloads through the same callback.
 */
package com.braderex.yunapp.ui.getcash;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BankIncomeToatalBean;
import com.braderex.yunapp.presenter.EarningsPresenter;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.dialog.GetCashDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.math.BigDecimal;

public class MyGetCashActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rel_bankinfo)
    public RelativeLayout rel_bankinfo;
    @BindView(R.id.tv_bank_name)
    public TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    public TextView tv_bank_type;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_can_getcash_amount)
    public TextView tv_can_getcash_amount;
    @BindView(R.id.tv_phone_num)
    public TextView tv_phone_num;
    @BindView(R.id.edit_authcode)
    public EditText edit_authcode;
    @BindView(R.id.verification_code_btn)
    public AuthCodeTextView verification_code_btn;
    @BindView(R.id.tv_getcash_submit)
    public TextView tvGetCashSubmit;

    private Intent intent;
    /**
     * Card number sent with both the load and the withdrawal request. It is overwritten from the
     * Intent and from the card list result.
     */
    private String bankNo = "";
    /**
     * Unmasked phone number from the last load. The SMS request uses it and refuses to send when
     * it is empty.
     */
    private String phone = "";
    /**
     * Withdrawable amount parsed from the last load. It stays null until a load returns a
     * non-empty value, and it is sent unchanged with the withdrawal.
     */
    private BigDecimal amount;
    private EarningsPresenter presenter = new EarningsPresenter();
    /**
     * Kept as a field so that the dialog's own listener can dismiss it.
     */
    private GetCashDialog dialog;


    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and that null replaces the
            // empty default.
            bankNo = intent.getStringExtra("bankNo");
        }
    }

    @Override
    public void initData() {
        //请求金额和银行卡信息
        presenter.loadBankIncomeTotal(this,bankNo);
        // The presenter keeps this callback and the reload in onActivityResult reuses it. Each
        // successful load therefore refreshes the views and installs both click listeners again.
        presenter.setBankIncomeTotalCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                BankIncomeToatalBean bean = (BankIncomeToatalBean) data;
                // Only a non-empty value is parsed, and otherwise the earlier amount is kept.
                // BigDecimal keeps the decimal text exact, so "12.50" stays 12.50.
                if (bean != null && !StringUtils.isEmpty(bean.incomeWithdrawableAmount)) {
                    BigDecimal amou = new BigDecimal(bean.incomeWithdrawableAmount);
                    amount = amou;
                }
                if (bean != null) {
                    //银行卡名称
                    tv_bank_name.setText(StringUtils.nullToEmpty(bean.bankInfo.belongBank));
                    //银行卡类型+尾号
                    if (!StringUtils.isEmpty(bean.bankInfo.bankNo)){
                        String bankNo = bean.bankInfo.bankNo;
                        // Keeps the last four characters, so "12345678" gives "5678", which is
                        // shown after the card type. This requires at least four characters.
                        String bankNoEnd = bankNo.substring(bankNo.length() - 4);
                        tv_bank_type.setText(StringUtils.nullToEmpty(bean.bankInfo.cardType) + "  尾号 " + bankNoEnd);
                    }
                    //可提现金额
                    tv_amount.setText(StringUtils.nullToEmpty(bean.incomeWithdrawableAmount));
                    //可提现金额
                    tv_can_getcash_amount.setText('￥' + StringUtils.nullToEmpty(bean.incomeWithdrawableAmount));
                    //手机号
                    if (!StringUtils.isEmpty(bean.bankInfo.phone)){
                        // Masks the middle of the number: "12345678901" keeps "123" and "8901" and
                        // shows "123****8901". The cut at index 7 requires at least seven
                        // characters.
                        String phoneNumFront = bean.bankInfo.phone.substring(0, 3);
                        String phoneNumEnd = bean.bankInfo.phone.substring(7, bean.bankInfo.phone.length());
                        String phoneNum = phoneNumFront + "****" + phoneNumEnd;
                        tv_phone_num.setText(phoneNum);
                    }
                    // Stored unmasked, even when empty, so that the SMS button check sees the
                    // phone of the card loaded last.
                    phone = bean.bankInfo.phone;
                }
                // Installed inside the success path, so each successful load replaces the earlier
                // listener instead of adding another.
                verification_code_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(StringUtils.isEmpty(phone)){
                            ToastUtils.show(MyGetCashActivity.this, "数据异常，请稍后再试");
                            return;
                        }else{
                            presenter.sendSmsCode(MyGetCashActivity.this,phone);
                            // The loading indicator is cleared on both outcomes:
                            // startAuthCodeCountdown clears it on success and showError clears it
                            // on failure.
                            showLoading();
                            presenter.setSendSmsCallback(new IDataCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    //开始倒计时
                                    startAuthCodeCountdown();
                                    // A non-empty message from the server replaces the default
                                    // success text. A null or empty payload shows the default
                                    // text.
                                    if(data!=null) {
                                        String msg = data.toString();
                                        if (StringUtils.isEmpty(msg)) {
                                            ToastUtils.show(MyGetCashActivity.this, "发送成功");
                                        } else {
                                            ToastUtils.show(MyGetCashActivity.this, msg);
                                        }
                                    }else {
                                        ToastUtils.show(MyGetCashActivity.this, "发送成功");
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    hideLoading();
                                    showError(msg);

                                }
                            });
                        }
                    }
                });
                //点击提现
                tvGetCashSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed so that a code of only spaces counts as empty and blocks
                        // submission.
                        String authCode = edit_authcode.getText().toString().trim();
                        if(StringUtils.isEmpty(authCode)){
                            ToastUtils.show(MyGetCashActivity.this, "请输入短信验证码");
                            return;
                        }else {
                            // Sends the entered code, the current bankNo and the amount from the
                            // last load.
                            presenter.loadCashInfo(MyGetCashActivity.this,authCode,bankNo,amount);
                            presenter.setCashInfoCallback(new IDataCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Pressing this dialog's button is the only way the success
                                    // path closes the screen.
                                    dialog = new GetCashDialog(MyGetCashActivity.this, R.style.dialog, "提现申请已提交", "人工审核通过后，预计7个工作日\n内到账，请注意查收。", "0", "知道了", new CustomDialogListener() {
                                        @Override
                                        public void OnClick(View view) { //提现成功
                                            dialog.dismiss();
                                            // Returns result code 2 to the caller before
                                            // finishing.
                                            setResult(2);
                                            finish();
                                        }
                                    });
                                    dialog.show();

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    if(StringUtils.isEmpty(msg)){
                                        ToastUtils.show(MyGetCashActivity.this, "提现申请失败，请稍后再试~");
                                    }else {
                                        ToastUtils.show(MyGetCashActivity.this, msg);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // A load failure shows the server message, or a generic message when that is
                // empty. If no load has succeeded, both buttons remain without listeners.
                if (StringUtils.isEmpty(msg)) {
                    ToastUtils.show(MyGetCashActivity.this, "数据异常，请稍后再试");
                } else {
                    ToastUtils.show(MyGetCashActivity.this, msg);
                }
            }
        });
        rel_bankinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGetCashActivity.this, BankCardListActivity.class);
                // Request code 1 pairs with the check in onActivityResult. The extra value "2" is
                // passed unchanged.
                intent.putExtra("isFromEarning","2");
                startActivityForResult(intent,1);
            }
        });
    }
    /**
     * Clears the loading indicator and then starts the countdown on the code button.
     */
    public void startAuthCodeCountdown() {
        hideLoading();
        //开始倒计时
        ((AuthCodeTextView)findViewById(R.id.verification_code_btn)).startCountdown();
    }

    /**
     * Used by the SMS failure path. It clears loading and shows the message, or a fallback when
     * the message is empty, through the application context.
     */
    public void showError(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)){
            ToastUtils.show(getApplicationContext(),"发送失败");
        }else {
            ToastUtils.show(getApplicationContext(),msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_getcash;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the card list request changes bankNo. The reload then goes
        // through the callback registered in initData.
        if (requestCode == 1 && resultCode == RESULT_OK){
            bankNo = data.getStringExtra("bankNo");
            //重新请求接口
            presenter.loadBankIncomeTotal(MyGetCashActivity.this,bankNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes cleanup to the presenter through disposeAll when the screen is destroyed.
        if(presenter != null)
            presenter.disposeAll();
    }
}

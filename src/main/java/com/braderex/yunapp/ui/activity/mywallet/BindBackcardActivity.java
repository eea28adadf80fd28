/*
 * Collects debit or credit card details and runs a two-step bank-card binding through
 * BankCardPresenter. Two tabs switch bankCardType between "0" and "1" and swap which input group
 * is visible. The bind button reads and checks only the fields of the active group, then calls
 * bindBankCard. When that request's callback gets trxstatus "1999", a PhoneCodeDialog opens, and
 * the code typed into it goes with the returned thpinfo and bankId to confirmBindCard. The confirm
 * callback shows the result and opens BankAddDoneActivity, and onDestroy calls disposeAll on the
 * presenter.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BindBankCardBean;
import com.braderex.yunapp.bean.ConfirmBindBankCardBean;
import com.braderex.yunapp.presenter.BankCardPresenter;

public class BindBackcardActivity extends BaseActivity{
    @BindView(R.id.tv_bind_bank_btn)
    public TextView tv_bind_bank_btn;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Created in initData, not at declaration, so it stays null until then; this is why onDestroy
     * checks it before calling disposeAll.
     */
    private BankCardPresenter presenter;
    @BindView(R.id.rel_reditcard_period)
    public RelativeLayout rel_reditcard_period;
    @BindView(R.id.rel_reditcard_back)
    public RelativeLayout rel_reditcard_back;
    @BindView(R.id.tv_jiejika)
    public TextView tv_jiejika;
    @BindView(R.id.tv_jiedaika)
    public TextView tv_jiedaika;
    @BindView(R.id.linear_xinyongka)
    public LinearLayout linear_xinyongka;
    @BindView(R.id.linear_jiejika)
    public LinearLayout linear_jiejika;
    @BindView(R.id.edit_jiejika_num)//借记卡
    public EditText edit_jiejika_num;
    @BindView(R.id.edit_kaihuming)//借记卡
    public EditText edit_kaihuming;
    @BindView(R.id.edit_idcardnum)//借记卡
    public EditText edit_idcardnum;
    @BindView(R.id.edit_phonenum)//借记卡
    public EditText edit_phonenum;
    @BindView(R.id.edit_xinyongka_num)//信用卡
    public EditText edit_xinyongka_num;
    @BindView(R.id.edit_kaihuming2)//信用卡
    public EditText edit_kaihuming2;
    @BindView(R.id.edit_idcardnum2)//信用卡
    public EditText edit_idcardnum2;
    @BindView(R.id.edit_reditcard_back)//信用卡
    public EditText edit_reditcard_back;
    @BindView(R.id.edit_reditcard_period)//信用卡
    public EditText edit_reditcard_period;
    @BindView(R.id.edit_phonenum2)//信用卡
    public EditText edit_phonenum2;
    /**
     * "0" selects the debit path and "1" the credit path. It starts at "0", so a bind click before
     * any tab is touched reads the debit fields.
     */
    private String bankCardType = "0";
    private String bankCardNum = "";//借记卡或信用卡的bankCardNum
    /**
     * These fields are overwritten from the active group on each bind click, so values typed on
     * the other tab are never sent.
     */
    private String idCardNum = "";
    private String accountName = "";
    private String phoneNum = "";
    private String bindType = "";//	交易类别 00-借记卡，02-信用卡
    /**
     * A debit bind passes literal empty strings instead of these fields, so a value left over from
     * an earlier credit attempt does not reach a debit request.
     */
    private String creditCardCvv = "";//信用卡背面后三位
    private String creditCardExpiry = "";//信用卡有效期
    /**
     * Kept as a field so the dialog's own input listener can reach it and dismiss it.
     */
    private PhoneCodeDialog phoneCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindback_card;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // 友盟统计
        MobclickAgent.onEvent(this,"bangdingactivity");
        setStatusBarTransparent(toolbar);
        // The toolbar must be installed as the action bar first; otherwise getSupportActionBar
        // would not refer to it, and hiding the title would not affect this toolbar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The toolbar's navigation icon closes the screen without sending any request.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Debit tab: sets the type to "0", colours this tab orange and the other grey, swaps the
        // selected and unselected icons, hides the credit-only period and CVV rows and the credit
        // group, and shows the debit group.
        tv_jiejika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankCardType = "0";
                tv_jiejika.setTextColor(Color.parseColor("#FF6600"));
                tv_jiedaika.setTextColor(Color.parseColor("#666666"));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.wanshan_xz);
                // setCompoundDrawables draws a drawable at the bounds it already has, so the
                // bounds are set to the drawable's minimum size first; without this step the icon
                // would not show.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_jiejika.setCompoundDrawables(drawable1,null,null,null);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.wangshan_wxz);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv_jiedaika.setCompoundDrawables(drawable2,null,null,null);
                rel_reditcard_period.setVisibility(View.GONE);
                rel_reditcard_back.setVisibility(View.GONE);
                linear_xinyongka.setVisibility(View.GONE);
                linear_jiejika.setVisibility(View.VISIBLE);

            }
        });

        // Credit tab: the mirror of the debit tab. It sets the type to "1", highlights itself, and
        // shows the credit group with its period and CVV rows while hiding the debit group.
        tv_jiedaika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankCardType = "1";
                tv_jiejika.setTextColor(Color.parseColor("#666666"));
                tv_jiedaika.setTextColor(Color.parseColor("#FF6600"));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.wangshan_wxz);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_jiejika.setCompoundDrawables(drawable1,null,null,null);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.wanshan_xz);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv_jiedaika.setCompoundDrawables(drawable2,null,null,null);
                rel_reditcard_period.setVisibility(View.VISIBLE);
                rel_reditcard_back.setVisibility(View.VISIBLE);
                linear_xinyongka.setVisibility(View.VISIBLE);
                linear_jiejika.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new BankCardPresenter();
        // A click validates the active group and sends a request only if every check passes; on
        // any failure the user sees a toast.
        tv_bind_bank_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. Example: card number
                // filled in, account name empty, so only the account-name toast is shown and no
                // request is made.
                if(bankCardType.equals("0")){ //借记卡
                    bankCardNum =edit_jiejika_num.getText().toString().trim();
                    accountName =edit_kaihuming.getText().toString().trim();
                    idCardNum =edit_idcardnum.getText().toString().trim();
                    phoneNum =edit_phonenum.getText().toString().trim();
                    bindType = "00";
                    if (StringUtils.isEmpty(bankCardNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入银行卡号");
                    } else if (StringUtils.isEmpty(accountName)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入开户名");
                    } else if (StringUtils.isEmpty(idCardNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入身份证号");
                    } else if (!NumberUtils.isIdCard(idCardNum)){
                        ToastUtils.show(BindBackcardActivity.this, "请输入正确的身份证号");
                    }else if (StringUtils.isEmpty(phoneNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入手机号");
                    } else if (!NumberUtils.isMobile(phoneNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入正确的手机号");
                    } else {
                        // The debit path passes empty strings for CVV and expiry, so both card
                        // types call bindBankCard with the same arguments.
                        presenter.bindBankCard(BindBackcardActivity.this, bankCardNum,idCardNum, accountName, phoneNum, bindType,"","");
                    }

                }else if(bankCardType.equals("1")){//信用卡
                    // Reads six fields from the credit group. CVV and expiry are checked only for
                    // being non-empty; their format is not checked.
                    bankCardNum =edit_xinyongka_num.getText().toString().trim();
                    accountName =edit_kaihuming2.getText().toString().trim();
                    idCardNum =edit_idcardnum2.getText().toString().trim();
                    creditCardCvv =edit_reditcard_back.getText().toString().trim();
                    creditCardExpiry =edit_reditcard_period.getText().toString().trim();
                    phoneNum =edit_phonenum2.getText().toString().trim();
                    // "02" marks the credit-card transaction type described in the bindType field
                    // comment.
                    bindType = "02";
                    if (StringUtils.isEmpty(bankCardNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入银行卡号");
                    } else if (StringUtils.isEmpty(accountName)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入开户名");
                    } else if (StringUtils.isEmpty(idCardNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入身份证号");
                    } else if (!NumberUtils.isIdCard(idCardNum)){
                        ToastUtils.show(BindBackcardActivity.this, "请输入正确的身份证号");
                    }else if (StringUtils.isEmpty(creditCardCvv)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入信用卡背面后三位");
                    } else if (StringUtils.isEmpty(creditCardExpiry)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入信用卡有效期");
                    } else if (StringUtils.isEmpty(phoneNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入手机号");
                    } else if (!NumberUtils.isMobile(phoneNum)) {
                        ToastUtils.show(BindBackcardActivity.this, "请输入正确的手机号");
                    } else {
                        presenter.bindBankCard(BindBackcardActivity.this, bankCardNum,idCardNum, accountName, phoneNum, bindType,creditCardCvv,creditCardExpiry);
                    }
                }

            }
        });
        // Handles the reply to the first bind request. Its only follow-up is to open the
        // verification-code dialog.
        presenter.setBindCardCallback(new IDataCallBack() { //第一次请求绑卡
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the presenter delivers a BindBankCardBean; a null bean is
                // ignored.
                BindBankCardBean bindBankCardBean = (BindBankCardBean)data;
                if(bindBankCardBean != null){
                    String errmsg = bindBankCardBean.errmsg;
                    String trxstatus = bindBankCardBean.trxstatus;
                    // Declared final so the dialog listener below can capture them for the confirm
                    // call.
                    final String bankId = bindBankCardBean.bankId;
                    final String thpInfo = bindBankCardBean.thpinfo;
                    // The message toast is independent of the status check below, so one reply can
                    // show a message and also open the dialog.
                    if(!StringUtils.isEmpty(errmsg)){
                        ToastUtils.show(BindBackcardActivity.this,errmsg);
                    }
                    if(!StringUtils.isEmpty(trxstatus)){
                        // Only status "1999" opens the code dialog. Any other status, or an empty
                        // one, ends after the optional toast.
                        if(trxstatus.equals("1999")){
                            //弹出输入验证码的对话框
                            phoneCodeDialog = new PhoneCodeDialog(BindBackcardActivity.this,R.style.selfDefDialog,
                                    new PhoneCodeDialog.PhoneCodeInputListener() {
                                        @Override
                                        public void inputListener(Dialog dialog, String phoneCode) {
                                            // The dialog is dismissed before the confirm request
                                            // is sent, so each code entry sends exactly one
                                            // confirmation.
                                            phoneCodeDialog.dismiss();
                                            presenter.confirmBindCard(BindBackcardActivity.this, thpInfo, phoneCode,bankId);
                                        }
                                    });
                            phoneCodeDialog.show();

                        }
                    }
                }

            }


            @Override
            public void onError(int status, String message) {
                // The status code is ignored; only a non-empty message is shown.
                if(!StringUtils.isEmpty(message)){
                    ToastUtils.show(BindBackcardActivity.this,message);
                }
            }
        });
        // Handles the reply to the confirmation that carries the SMS code.
        presenter.setConfirmBindCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object abc) {
                ConfirmBindBankCardBean bankCardBean = (ConfirmBindBankCardBean)abc;
                if(bankCardBean != null) {
                    String errmsg = bankCardBean.errmsg;
                    // The toast and the move to BankAddDoneActivity happen together, and only when
                    // errmsg is non-empty; a reply with an empty errmsg leaves the user on this
                    // form.
                    if (!StringUtils.isEmpty(errmsg)) {
                        ToastUtils.show(BindBackcardActivity.this, errmsg);
                        Intent intent = new Intent(BindBackcardActivity.this,
                                BankAddDoneActivity.class);
                        // This activity is not finished, so pressing back from the done screen
                        // returns to the filled-in form.
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onError(int status, String message) {
                if(!StringUtils.isEmpty(message)){
                    ToastUtils.show(BindBackcardActivity.this,message);
                }
            }
        });

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // disposeAll is called only if initData has created the presenter.
        if(presenter != null){
            presenter.disposeAll();
        }
    }
}

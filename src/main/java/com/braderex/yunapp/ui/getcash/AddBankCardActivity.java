/*
 * Collects a cardholder's name, ID-card number, bank card number and reserved phone number, checks
 * them, and submits them through EarningsPresenter.addBankCard. The views are ButterKnife
 * @BindView fields, which AddBankCardActivity_ViewBinding fills. Validation and submission both
 * happen in the submit button's click handler set up in initData. On success the activity sets
 * RESULT_OK and closes. On error it stays open and shows either the server's message or a fallback
 * toast. The presenter created for the latest submit is disposed in onDestroy.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.EarningsPresenter;

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.edit_withcard_username)
    public EditText edit_withcard_username;
    @BindView(R.id.edit_idcard_bankadd)
    public EditText edit_idcard_bankadd;
    @BindView(R.id.edit_addbankcard_num)
    public EditText edit_addbankcard_num;
    @BindView(R.id.edit_addbankcard_phone)
    public EditText edit_addbankcard_phone;
    @BindView(R.id.tv_submit_bindbank_card)
    public TextView tv_submit_bindbank_card;

    /**
     * Hold the trimmed input from the most recent submit click; every click overwrites all four.
     */
    private String accountName;
    private String idCardNumber;
    private String bankCardNumber;
    private String reservedPhone;
    /**
     * Stays null until a submit passes every check, and is replaced by a new instance on each
     * later valid submit.
     */
    private EarningsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // Closing here never calls setResult, so a caller waiting for a result receives
        // RESULT_CANCELED.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        tv_submit_bindbank_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty and keeps stray spaces out
                // of the request.
                accountName = edit_withcard_username.getText().toString().trim();
                idCardNumber = edit_idcard_bankadd.getText().toString().trim();
                bankCardNumber = edit_addbankcard_num.getText().toString().trim();
                reservedPhone = edit_addbankcard_phone.getText().toString().trim();
                // The checks run in field order and return at the first failure, so only one toast
                // appears. For example, a blank name together with a malformed ID shows only the
                // name prompt.
                if(StringUtils.isEmpty(accountName)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入持卡人姓名");
                    return;
                }
                if(StringUtils.isEmpty(idCardNumber)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入身份证号");
                    return;
                }
                // The format check runs only after the emptiness check, so an empty field gets its
                // own message instead of the "incorrect" one.
                if(!NumberUtils.isIdCardNumber(idCardNumber)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入正确的身份证号");
                    return;
                }
                if(StringUtils.isEmpty(bankCardNumber)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入银行卡号");
                    return;
                }
                if(!NumberUtils.isBankCardNumber(bankCardNumber)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入正确的银行卡号");
                    return;
                }
                if(StringUtils.isEmpty(reservedPhone)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入银行预留手机号码");
                    return;
                }
                if(!NumberUtils.isPhoneNumber(reservedPhone)){
                    ToastUtils.showToast(AddBankCardActivity.this, "请输入正确的手机号码");
                    return;
                }
                // A fresh presenter is made for each valid submit; the field keeps only the newest
                // one for onDestroy.
                presenter = new EarningsPresenter();
                presenter.addBankCard(AddBankCardActivity.this, accountName, idCardNumber, bankCardNumber, reservedPhone, "");
                // The loading indicator is hidden again in both callback paths below.
                showLoading();
                presenter.setAddBankCardCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        hideLoading();
                        ToastUtils.showToast(AddBankCardActivity.this, "添加成功");
                        // RESULT_OK tells the starting activity that a card was added before this
                        // one finishes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        hideLoading();
                        // The server's errorInfo is shown when it has text; otherwise the generic
                        // retry message is shown.
                        if(!StringUtils.isEmpty(errorInfo)) {
                            ToastUtils.showToast(AddBankCardActivity.this, errorInfo);
                        }else {
                            ToastUtils.showToast(AddBankCardActivity.this, "银行卡添加失败，请稍后再试~");
                        }
                    }
                });

            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before any valid submit, when no presenter was
        // ever created.
        if(presenter != null){
            presenter.disposeAll();
        }
    }
}

/*
 * Binds a new phone number to the account in two steps, with PhonePresenter doing the network work
 * and reporting back through the PhoneView callbacks. The code button validates the number and
 * asks for an SMS code. The save button validates the number and the entered code, then submits
 * both for binding. A successful bind closes the screen, while send results only show a toast.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PhonePresenter;
import com.braderex.yunapp.presenter.view.PhoneView;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 * 手机号修改的界面
 */
@Deprecated
public class UpdatePhoneNumActivity extends BaseActivity implements View.OnClickListener ,PhoneView {

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @BindView(R.id.right_box_name)
    public TextView saveChange;

    @BindView(R.id.get_updatephone_code)
    public TextView get_updatephoneCode;

    @BindView(R.id.updatephone_edittext)
    public EditText updatephoneEdittext;

    @BindView(R.id.updatephone_code_edittext)
    public EditText updatephoneCodeEdittext;

    /**
     * Overwritten by whichever button was pressed last; each handler re-reads the input field
     * rather than relying on an earlier value.
     */
    private String phoneNum;
    private PhonePresenter presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSendSuccess(String successMsg) {
        Toast.makeText(UpdatePhoneNumActivity.this,""+successMsg,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSendFailure(String errorMsg) {
        Toast.makeText(UpdatePhoneNumActivity.this,""+errorMsg,Toast.LENGTH_SHORT).show();

    }

    /**
     * Only a successful bind ends the screen; the send callbacks leave it open so the user can
     * type the code.
     */
    @Override
    public void onBindSuccess(String successMsg) {
        Toast.makeText(UpdatePhoneNumActivity.this,""+successMsg,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void initData() {
        backBtn.setOnClickListener(this);
        saveChange.setOnClickListener(this);
        get_updatephoneCode.setOnClickListener(this);
    }

    @Override
    public void initView() {
        presenter = new PhonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phonenum;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_box_name:
                // The checks run in a fixed order and stop at the first failure: empty number,
                // then format via CommonUtils.isPhoneNumber, then empty code, so one tap shows at
                // most one prompt.
                phoneNum = updatephoneEdittext.getText().toString().trim();
                String code = updatephoneCodeEdittext.getText().toString().trim();
                if (phoneNum.equals("")){
                    Toast.makeText(UpdatePhoneNumActivity.this,"请输入您的手机号",Toast.LENGTH_SHORT).show();
                }else if (!CommonUtils.isPhoneNumber(phoneNum)){
                    Toast.makeText(UpdatePhoneNumActivity.this,"您输入的手机格式有误",Toast.LENGTH_SHORT).show();
                }else if (code.equals("")){
                    Toast.makeText(UpdatePhoneNumActivity.this,"请输入您的验证码",Toast.LENGTH_SHORT).show();
                }else {
                    verifyAndBind(phoneNum,code,"1");
                }
                break;
            case R.id.get_updatephone_code:
                phoneNum = updatephoneEdittext.getText().toString().trim();
                if (phoneNum.equals("")){
                    Toast.makeText(UpdatePhoneNumActivity.this,"请输入您的手机号",Toast.LENGTH_SHORT).show();
                }else if (!CommonUtils.isPhoneNumber(phoneNum)){
                    Toast.makeText(UpdatePhoneNumActivity.this,"您输入的手机格式有误",Toast.LENGTH_SHORT).show();
                }else {
                    // This toast appears before requestCode is called, so it does not mean the
                    // server sent anything; onSendSuccess or onSendFailure reports the real
                    // outcome afterwards.
                    Toast.makeText(UpdatePhoneNumActivity.this,"已发送",Toast.LENGTH_SHORT).show();
                    requestCode(phoneNum);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交手机号和验证码进行绑定
     * @param phoneNum  手机号
     * @param code  验证码
     * @param i 绑定类型
     */
    private void verifyAndBind(String phoneNum, String code, String i) {
        presenter.bindPhone(phoneNum,code,i,this);
    }

    /**
     * 请求服务器发送验证码
     * @param phoneNum   手机号
     */
    private void requestCode(String phoneNum) {
        // The purpose string is fixed to "bindPhone", and onClick has already checked that the
        // number is non-empty and well formed before this call.
        presenter.sendSmsCode(phoneNum,"bindPhone",this);
    }
}

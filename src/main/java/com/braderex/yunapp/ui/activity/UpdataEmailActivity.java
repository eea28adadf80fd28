/*
 * Lets the user change the account email. The save button validates the typed address and hands it
 * to EmailPresenter. On success the presenter calls onEmailUpdated, which shows the message,
 * stores the address locally and closes the screen; errors come back through showError as a toast.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.contract.EmailView;
import com.braderex.yunapp.presenter.EmailPresenter;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class UpdataEmailActivity extends BaseActivity implements View.OnClickListener,EmailView{

    @BindView(R.id.right_box_name)
    public TextView saveChange;

    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;

    /**
     * Holds the last submitted address, so onEmailUpdated saves the same value that was sent.
     */
    private String email;

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    private EmailPresenter presenter;

    private void sendEmail(String email) {
        presenter.updateEmail(email,"",this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onEmailUpdated(String msg) {
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();
        // The address is stored locally only after the presenter reports success.
        AppUtils.saveEmail(email);
        finish();
    }


    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this,errorMsg+"",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        backBtn.setOnClickListener(this);
        saveChange.setOnClickListener(this);
    }

    @Override
    public void initView() {
        presenter = new EmailPresenter(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_email;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_box_name:
                // Trims first, so input of only spaces counts as empty. The checks run in order,
                // blank and then format via CommonUtils.isEmail, and each failure shows a toast
                // and returns without a request.
                email = edittextNickname.getText().toString().trim();
                if (email.equals("")) {
                    Toast.makeText(this, "请输入您要修改的邮箱", Toast.LENGTH_SHORT).show();
                    return ;
                }
                if (CommonUtils.isEmail(email)==false){
                        Toast.makeText(this,"邮箱格式有误",Toast.LENGTH_SHORT).show();
                    return;
                }
                sendEmail(email);
                break;
        }
    }






}

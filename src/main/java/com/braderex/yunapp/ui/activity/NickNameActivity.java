/*
 * Edits the user's nickname. Tapping save trims the input, rejects an empty value and sends it
 * through EmailPresenter. The presenter answers with onSaveSuccess or onSaveFailure. On success
 * the nickname kept in a field since the tap is stored through AppUtils and the screen closes; on
 * failure only a message is shown.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.EmailView;
import com.braderex.yunapp.presenter.EmailPresenter;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 * 修改名字
 */

public class NickNameActivity extends BaseActivity implements View.OnClickListener,EmailView {

    private EmailPresenter presenter;
    /**
     * Set at save time and read in onSaveSuccess, so the stored name is the one that was sent.
     */
    private String nickName;

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @BindView(R.id.right_box_name)
    public TextView saveChange;

    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        presenter = new EmailPresenter(this);
    }

    @Override
    public void initData() {
        backBtn.setOnClickListener(this);
        saveChange.setOnClickListener(this);
    }


    private void saveNickName(String nickName) {
        // Sends an empty string as the first argument and the nickname as the second.
        presenter.saveUserInfo("", nickName,  this);
    }

    @Override
    public void onClick(View v) {
        // This one listener serves both the back button and the save text.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_box_name:
                nickName = edittextNickname.getText().toString().trim();
                // Trimming first means input made only of spaces is rejected as empty.
                if(nickName.equals("")){
                    Toast.makeText(this,"请输入您要修改的昵称",Toast.LENGTH_SHORT).show();
                }else{
                    saveNickName(nickName);
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess(String email) {
        // The success value is shown as the message; concatenating with "" prints "null" instead
        // of failing when it is null.
        Toast.makeText(this,""+email,Toast.LENGTH_SHORT).show();
        AppUtils.setNickName(nickName);
        finish();
    }

    @Override
    public void onSaveFailure(String tips) {
        // Same null-tolerant display as on success; the screen stays open so the user can try
        // again.
        Toast.makeText(this,""+tips,Toast.LENGTH_SHORT).show();

    }


}

/*
 * Lets the user edit the stored email address: the field is prefilled from UserUtils, a save tap
 * trims and checks the text, and a value that passes is sent through UserInfoPresenter2. Only when
 * the presenter reports success is the value written back to UserUtils and the screen closed;
 * errors are toasted and the screen stays open. The presenter's pending work is disposed in
 * onDestroy.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.UserInfoPresenter2;

public class UpdataEmailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.right_box_name)
    public TextView saveChange;
    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    @BindView(R.id.personinfo_img_delete)
    public ImageView personInfoImgDelete;
    private UserInfoPresenter2 presenter;
    private String newEmail;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "youxiang");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveChange.setOnClickListener(this);
        edittextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher is added before the field is prefilled, so an existing email shows
                // the clear icon from the start; clearing through the icon fires this again with
                // length 0 and hides the icon.
                if (charSequence.length() > 0) {
                    personInfoImgDelete.setVisibility(View.VISIBLE);
                } else {
                    personInfoImgDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        personInfoImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edittextNickname.setText("");
            }
        });

        try {
            String email = UserUtils.getEmail(this);
            // If getEmail returns null, equals throws and the catch leaves the field empty with no
            // hint; setSelection puts the cursor after any prefilled text.
            if (email.equals("")) edittextNickname.setHint("未绑定"); else edittextNickname.setText(email);
            edittextNickname.setSelection(edittextNickname.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        presenter = new UserInfoPresenter2(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // onSuccess must receive a String, because the result is cast and shown as the
                // toast text.
                onUpdateSuccess((String) result);
            }

            private void onUpdateSuccess(String result) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), result);
                // newEmail is read at success time, so it holds the text from the most recent save
                // tap.
                UserUtils.saveEmail(UpdataEmailActivity.this, newEmail);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (msg != null) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_email;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_box_name:
                newEmail = edittextNickname.getText().toString().trim();
                if (newEmail.equals("")) {
                    ToastUtils.show(getApplicationContext(), "请输入您要修改的邮箱");
                } else if (NumberUtils.isEmail(newEmail) && newEmail.length() <= 32) {// 判断邮箱是否规范
                    requestUpdate(newEmail);//请求网络修改邮箱
                } else {
                    ToastUtils.show(getApplicationContext(), "邮箱格式有误");
                }
                break;
        }
    }

    private void requestUpdate(String email) {
        showLoading();
        // The result arrives in the callback built in initData, which hides the loading state on
        // both success and error.
        presenter.changeUserInfo(email, "", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is assigned only in initData, so it is checked for null before its work is
        // disposed.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

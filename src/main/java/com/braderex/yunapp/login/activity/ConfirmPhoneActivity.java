/*
 * First step of a password change: the user types an 11-character account number, the presenter's
 * confirmPhone request runs behind a loading indicator, and on success the returned
 * ConfirmPhoneEntity is handed to ModifyPwdDoneAvtivity while this screen finishes. initViews
 * wires the toolbar back arrow, a clear icon shown or hidden after each edit, and the confirm
 * button; initData creates the presenter and registers the callback that reports the request
 * result. Errors hide the loader and toast the reported message.
 */
package com.braderex.yunapp.login.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;

public class ConfirmPhoneActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.forget_phone_edit)
    EditText forgetPhoneEdit;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.tv_forget_pwd_title)
    public TextView tv_forget_pwd_title;
    /**
     * Created in initData and read by the confirm click handler; may still be null in onDestroy if
     * initData never ran.
     */
    private LoginPresenter presenter;
    /**
     * Starts empty and is replaced by the pwdtitle extra, which only decides whether the title
     * text changes.
     */
    private String pwdTitle;
    private Intent launchIntent;

    public ConfirmPhoneActivity() {
        this.pwdTitle = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmphone;
    }

    @Override
    public void initViews() {
        this.setStatusBarTransparent(this.toolBar);
        this.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConfirmPhoneActivity.this.finish();
            }
        });
        this.imDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConfirmPhoneActivity.this.forgetPhoneEdit.setText("");
            }
        });
        this.confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String regiestPhoneEdit = ConfirmPhoneActivity.this.forgetPhoneEdit
                        .getText().toString();
                // Only an exact length of 11 passes and the content is not checked here, so a
                // 10-digit entry toasts an error while any 11 characters are sent.
                if (regiestPhoneEdit.length() <= 0
                        || regiestPhoneEdit.length() != 11) {
                    ToastUtils.show(ConfirmPhoneActivity.this
                            .getApplicationContext(), "会员账号不正确");
                } else {
                    // The loader shown here is hidden again by either branch of the callback
                    // registered in initData.
                    ConfirmPhoneActivity.this.showLoading();
                    ConfirmPhoneActivity.this.presenter
                            .confirmPhone(regiestPhoneEdit, "1",
                                    ConfirmPhoneActivity.this
                                            .getApplicationContext());
                }

            }
        });
        this.forgetPhoneEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the clear icon tracks whether the field is empty.
                if (s.toString().length() > 0) {
                    ConfirmPhoneActivity.this.imDelete.setVisibility(View.VISIBLE);
                } else {
                    ConfirmPhoneActivity.this.imDelete.setVisibility(View.GONE);
                }

            }
        });
        this.launchIntent = this.getIntent();
        if (this.launchIntent != null) {
            this.pwdTitle = this.launchIntent.getStringExtra("pwdtitle");
            // Any non-empty pwdtitle value switches the title to the fixed string, the same text
            // navigateToModifyPwd passes on; the extra's own value is not displayed.
            if (!StringUtils.isEmpty(this.pwdTitle)) {
                this.tv_forget_pwd_title.setText("修改密码");
            }
        }

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        this.presenter = new LoginPresenter();
        this.presenter.setConfirmPhoneCallback(new IDataCallBack() {
            public void onSuccess(Object data) {
                // The cast assumes the presenter delivers a ConfirmPhoneEntity; any other type
                // throws ClassCastException here.
                ConfirmPhoneEntity confirmPhoneEntity = (ConfirmPhoneEntity) data;
                this.onConfirmSuccess(confirmPhoneEntity);
            }

            public void onConfirmSuccess(ConfirmPhoneEntity confirmPhoneEntity) {
                ConfirmPhoneActivity.this.hideLoading();
                ConfirmPhoneActivity.this.navigateToModifyPwd(confirmPhoneEntity);
            }

            public void onError(int errorCode, String errorMsg) {
                ConfirmPhoneActivity.this.hideLoading();
                ToastUtils.show(ConfirmPhoneActivity.this.getApplicationContext(), errorMsg);
            }
        });
    }

    /**
     * A null entity leaves the user here with the loader hidden; otherwise ModifyPwdDoneAvtivity
     * reads the entity back with getSerializableExtra, and finish drops this screen from the back
     * stack.
     */
    public void navigateToModifyPwd(ConfirmPhoneEntity confirmPhoneEntity) {
        this.hideLoading();
        if (confirmPhoneEntity != null) {
            Intent intent = new Intent(this, ModifyPwdDoneAvtivity.class);
            intent.putExtra("confirmPhoneEntity", confirmPhoneEntity);
            // ModifyPwdDoneAvtivity forwards this title unchanged to ResetPasswordActivity.
            intent.putExtra("pwdtitle", "修改密码");
            this.startActivity(intent);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initData has created the presenter.
        if (this.presenter != null) {
            this.presenter.disposeAll();
        }

    }
}

/*
 * Changes the wallet payment password from the old password, a new one and its confirmation, all
 * checked on the device before the presenter submits them. A tap on the next button runs the
 * checks in a fixed order and toasts the first one that fails. Only when all pass does it call the
 * presenter and register the result callback. A static weak reference lets other code close this
 * screen through finishActivity, and onDestroy disposes the presenter's work.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.RegexUtil;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.WalletPresenter;

import java.lang.ref.WeakReference;

/**
 * 修改钱包支付密码
 */
public class ReSetPayPwdActivity extends BaseActivity {
    /**
     * Package-private rather than public, which still lets the binding class in this package
     * assign it.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;
    @BindView(R.id.edit_old_pwd)
    public EditText edit_old_pwd;
    @BindView(R.id.edit_new_pwd)
    public EditText edit_new_pwd;
    @BindView(R.id.edit_confirm_pwd)
    public EditText edit_confirm_pwd;
    @BindView(R.id.tv_next_setpwd)
    public TextView tv_next_setpwd;
    private WalletPresenter presenter;
    /**
     * Static so finishActivity needs no instance, and weak so this static field does not keep a
     * finished activity alive.
     */
    private static WeakReference<ReSetPayPwdActivity> activityRef;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each new instance overwrites the reference, so finishActivity acts on the most recently
        // created screen.
        activityRef = new WeakReference<ReSetPayPwdActivity>(this);
    }

    public static void finishActivity() {
        // Does nothing when no screen has been created yet or the activity has been collected.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }

    @Override
    public void initData() {
        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReSetPayPwdActivity.this, ForgetWalletPwdActivity.class));
            }
        });
        presenter = new WalletPresenter();
        tv_next_setpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so surrounding spaces never count toward the length rule, and
                // a field of only spaces becomes an empty string.
                String oldPwd = edit_old_pwd.getText().toString().trim();
                String newPwd = edit_new_pwd.getText().toString().trim();
                String confirmPwd = edit_confirm_pwd.getText().toString().trim();
                if (StringUtils.isEmpty(oldPwd)) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "请输入您的旧密码");
                } else if (StringUtils.isEmpty(newPwd)) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "请输入您的新密码");
                } else if (newPwd.length() < 6 || newPwd.length() > 14) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "密码格式不正确，请输入6-14位");
                } else if (!RegexUtil.isPassword(newPwd)) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "密码格式不正确");
                } else if (StringUtils.isEmpty(confirmPwd)) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "请确认您的新密码");
                } else if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.show(ReSetPayPwdActivity.this, "两次输入的新密码不一致");
                } else {
                    // confirmPwd equals newPwd by this point, so either one could be sent as the
                    // new password.
                    presenter.changeWalletPwd(ReSetPayPwdActivity.this, oldPwd, confirmPwd);
                    // The result callback is registered after the request is issued, once per
                    // valid tap.
                    presenter.setChangeWalletPwdCallBack(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            // A null success result leaves the screen open with no toast;
                            // otherwise the result's text is shown and the screen closes.
                            if (o != null) {
                                ToastUtils.show(ReSetPayPwdActivity.this, o.toString());
                                finish();
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            // Falls back to a fixed retry message when StringUtils reports the
                            // error text empty.
                            if (!StringUtils.isEmpty(errMsg)) {
                                ToastUtils.show(ReSetPayPwdActivity.this, errMsg);
                            } else {
                                ToastUtils.show(ReSetPayPwdActivity.this, "密码修改失败，请稍后再试~");
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_wallet_pwd;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only created in initData, so the null check covers a screen destroyed
        // before that ran.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

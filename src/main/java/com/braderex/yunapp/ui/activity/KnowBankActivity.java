/*
 * Shows a screen with a toolbar and a contact button. Pressing the button opens a ContactDialog,
 * and a confirmed dialog that holds a valid mobile number is sent through ProjectBuyPresenter as a
 * purchase request. The presenter is created in initViews before the button listener can fire, and
 * its callback is set on each confirm just before submitProjectBuy. onDestroy closes any open
 * dialog and then disposes the presenter.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ProjectBuyPresenter;
import com.braderex.yunapp.ui.dialog.ContactDialog;

/**
 * 知产银行
 */
@Deprecated
public class KnowBankActivity extends BaseActivity {

    @BindView(R.id.btn_bank_contactus)
    public Button btnBankContactUs;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    private ProjectBuyPresenter presenter;
    private ContactDialog contactDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowbank;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new ProjectBuyPresenter();
        btnBankContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog("");
            }
        });
    }

    @Override
    public void initData() {
    }

    public void showContactDialog(String message) {
        // A new dialog is built on each press and kept in contactDialog, so onDestroy can dismiss
        // the latest one.
        contactDialog = new ContactDialog(this, R.style.dialog, message, new ContactDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // A cancel (confirm false) only closes the dialog.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String userName, String useMobile, String companyName) {

                // Validation stops at the first failure and leaves the dialog open so the number
                // can be corrected; an empty number is reported before the format check runs.
                if (StringUtils.isEmpty(useMobile)) {
                    ToastUtils.showToast(KnowBankActivity.this, "联系人手机号码不能为空");
                    return;
                }
                if (!AppUtils.isMobileNumber(useMobile)) {
                    ToastUtils.showToast(KnowBankActivity.this, "请输入正确的手机号");

                    return;
                }

                presenter.setBuyCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            if (object != null) {
                                // Only a result whose string form is exactly "1" gets a success
                                // toast; a null result or any other value shows nothing.
                                if (String.valueOf(object).equals("1")) {
                                    ToastUtils.showToast(KnowBankActivity.this, "提交成功");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(KnowBankActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // An empty or null error message produces no toast.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(KnowBankActivity.this, msg.toString());
                        }
                    }
                });

                // The name and mobile come from the dialog, while the label and the code "17" are
                // fixed for this screen; companyName is not sent. The dialog closes right after
                // the call, without waiting for the result.
                presenter.submitProjectBuy(userName, useMobile, "知产银行", "17", KnowBankActivity.this);
                dialog.dismiss();

            }
        });
        contactDialog.show();
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity is torn down so its window is not left
        // attached; the presenter is disposed last, after super.onDestroy.
        if (contactDialog != null && contactDialog.isShowing()) {
            contactDialog.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

/*
 * Shows a service screen whose contact button opens a ContactDialog, checks the entered phone
 * number and submits a request through ProjectBuyPresenter. initViews creates the presenter and
 * wires the buttons. Each tap builds a new dialog, and its confirm path installs the result
 * callback and then sends the request. The presenter is disposed when the activity is destroyed.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ProjectBuyPresenter;
import com.braderex.yunapp.ui.dialog.ContactDialog;

public class PatentValueEvaluateActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.btn_patentvalue_contactus)
    public Button btnPatentValueContactUs;
    /**
     * Created once in initViews and reused for every submission; each confirm replaces its buy
     * callback before submitting.
     */
    private ProjectBuyPresenter presenter;
    private ContactDialog contactDialog;

    @Override
    public void initViews() {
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
        presenter = new ProjectBuyPresenter();
        btnPatentValueContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContactDialog("");
            }
        });
    }

    /**
     * Builds and shows a new ContactDialog on every call and keeps it in contactDialog; phone is
     * passed to the dialog unchanged.
     */
    public void showContactDialog(String phone) {
        contactDialog = new ContactDialog(this, R.style.dialog, phone, new ContactDialog.OnCloseListener() {
            // In this overload only a cancel (confirm false) dismisses the dialog; a call with
            // confirm true does nothing here.
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                //点击取消按钮
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String realName, String phoneNum, String eMail) {
                // Each failed check returns early with the dialog still open so the number can be
                // corrected; emptiness is tested before format.
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(PatentValueEvaluateActivity.this, "联系人手机号码不能为空");
                    return;
                }

                if (!AppUtils.isPhoneNumber(phoneNum)) {
                    ToastUtils.showToast(PatentValueEvaluateActivity.this, "请输入正确的手机号");
                    return;
                }

                //发出购买请求
                presenter.setBuyCallback(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a result whose string form is exactly 1 shows the success toast; a
                        // null or any other value shows nothing.
                        try {
                            if (object != null && String.valueOf(object).equals("1")) {
                                //成功
                                ToastUtils.showToast(PatentValueEvaluateActivity.this, "提交成功");
                            }
                        } catch (Exception e) {
                            // An exception raised while checking the result or showing the toast
                            // is reported as a failed submission.
                            e.printStackTrace();
                            ToastUtils.showToast(PatentValueEvaluateActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // An error with an empty message produces no feedback.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showToast(PatentValueEvaluateActivity.this, error.toString());
                        }
                    }
                });
                // The service label and the value 17 are fixed for this screen. realName and
                // phoneNum come from the dialog, and eMail is not sent.
                presenter.submitProjectBuy(realName, phoneNum, "专利价值评价检测", "17", PatentValueEvaluateActivity.this);
                // The dialog closes as soon as the request is sent, before any result arrives, so
                // the outcome appears only as a toast.
                dialog.dismiss();
            }

        });
        contactDialog.show();
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "zhuanlijiazhipingce");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patentvalue_evaluate;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in initViews, so it is checked before disposeAll is called.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

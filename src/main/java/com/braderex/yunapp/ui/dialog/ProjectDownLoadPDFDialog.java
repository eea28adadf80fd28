/*
 * Asks for an email address and requests that the document identified by the schemeId argument be
 * sent there as a PDF through HuiXinPresenter. ButterKnife binds the views in onCreateView.
 * onViewCreated creates the presenter, registers the send callback and wires the buttons. Confirm
 * checks the address, starts the request, shows a loading dialog and sets canSend to false. The
 * callback closes the fragment, hides the loading dialog and shows the result as a toast.
 * onDestroy disposes the presenter's work and hides any loading dialog still showing.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ValidateUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.HuiXinPresenter;

public class ProjectDownLoadPDFDialog extends DialogFragment {

    /**
     * Kept so onDestroyView can release the bound view references.
     */
    Unbinder unbinder;

    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;

    @BindView(R.id.tv_reporttype)
    public TextView tvReportType;

    @BindView(R.id.edit_my_email_txt2)
    public EditText editText;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    @BindView(R.id.confirm_btn)
    public TextView conformBtn;

    /**
     * email is read from the arguments, but the confirm handler uses a local variable of the same
     * name taken from the input field instead.
     */
    private String email,schemeId;
    private HuiXinPresenter presenter;
    /**
     * Stays false for this instance once a request starts, so further confirm taps cannot send
     * again while the dialog is open.
     */
    private boolean canSend = true;
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys fall back to an empty string when missing.
            schemeId = bundle.getString("schemeId","");
            email = bundle.getString("EMAIL","");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.layout_project_download_pdf, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        presenter = new HuiXinPresenter();
        // The callback must be registered before any send, so it is set here before setupViews
        // enables the confirm button.
        presenter.setSendPdfEmailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProjectDownLoadPDFDialog.this.dismiss();
                // The toast text is the success object's toString().
                ToastUtils.show(ProjectDownLoadPDFDialog.this.getContext(), o.toString());
                hideLoading();
            }

            @Override
            public void onError(int e, String s) {
                ProjectDownLoadPDFDialog.this.dismiss();
                hideLoading();
                // An empty error message is replaced by a fixed failure text.
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show(view.getContext(), "邮件发送失败");
                } else {
                    ToastUtils.show(view.getContext(), s);
                }
            }
        });
        setupViews();
    }


    /**
     * Creates one LoadingDialog the first time and reuses it for later calls.
     */
    protected void showLoading() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(getContext());
        }
        progressDialog.show();
    }

    /**
     * Does nothing when no loading dialog exists or it is already hidden, so both callbacks and
     * onDestroy can call it.
     */
    protected void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupViews() {
        tvReportType.setText("下载文档以PDF格式发送到指定邮箱");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectDownLoadPDFDialog.this.dismiss();
            }
        });
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = editText.getText().toString();
                if (canSend) {
                    // Only an exactly empty string is rejected here; text made of spaces goes on
                    // to the format check.
                    if (email.equals("")) {
                        ToastUtils.show(getContext().getApplicationContext(), "请输入您要发送的邮箱地址！");
                    } else {
                        // If isEmail throws, the stack trace is printed and the request still goes
                        // ahead.
                        try {
                            if (!ValidateUtils.isEmail(email)) {
                                ToastUtils.show(getContext().getApplicationContext(), "您输入的邮箱格式有误～");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The request starts before the loading dialog is shown and before canSend
                        // is cleared, and the callback hides the loading dialog when it finishes.
                        presenter.sendHuiXinPdfEmail(getContext(),schemeId,email);
                        showLoading();
                        canSend = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Disposes the presenter's pending work, so the callback is not expected to run after
            // the fragment is gone.
            presenter.disposeAll();
        }
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields; the Unbinder then throws if unbind is called again.
        unbinder.unbind();
        super.onDestroyView();
    }
}

/*
 * Shows a borderless dialog that asks for an email address and sends a report to it through
 * EmailReportPresenter. onCreate reads the ids from the arguments, and onCreateView inflates the
 * layout and binds the views. onViewCreated then builds the presenter with a callback that closes
 * both the dialog and the loading indicator, and wires the confirm button. onDestroy disposes the
 * presenter's work and hides the indicator.
 */
package com.braderex.yunapp.ui.view;

import android.app.Dialog;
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
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.EmailReportPresenter;

public class DownLoadPDFShenDuDialog extends DialogFragment {

    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;
    @BindView(R.id.tv_reporttype)
    public TextView tvReportType;
    @BindView(R.id.edit_my_email_txt2)
    public EditText editText;
    @BindView(R.id.confirm_btn)
    public TextView conformBtn;

    private EmailReportPresenter presenter;
    private String email, companyId, typeId;
    private Dialog progressDialog;
    /**
     * Cleared after the first send and never set back here, so later clicks do nothing, even after
     * an error.
     */
    private boolean submitEnabled = true;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must pass arguments with TYPEID, since setupReportViews calls typeId.equals
            // with no null check.
            companyId = bundle.getString("company_id", "");
            typeId = bundle.getString("TYPEID", "");
            email = bundle.getString("EMAIL", "");
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Dropping the title and setting a fully transparent background leaves only the inflated
        // layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.layout_down_load_pdf,
                container, false);
        // This Unbinder is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        //网络请求类和回调
        presenter = new EmailReportPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                dismiss();
                ToastUtils.show(getContext(), o.toString());
                dismissProgress();
            }

            @Override
            public void onError(int code, String msg) {
                dismiss();
                dismissProgress();
                ToastUtils.show(view.getContext(), "邮件发送失败");
            }
        });
        setupReportViews();
    }

    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(getContext());
        }
        progressDialog.show();
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupReportViews() {
        // "0" selects the PDF wording and "1" the WORD wording. Any other value keeps the layout's
        // text.
        if (typeId.equals("0")) {
            tvReportType.setText("下载文档以PDF格式发送到填写邮箱地址");
        } else if (typeId.equals("1")) {
            tvReportType.setText("下载文档以WORD格式发送到填写邮箱地址");
        }
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailString = editText.getText().toString();
                // only one request may be sent from this dialog
                if (submitEnabled) {
                    // Only an empty string is rejected. Any other text is sent as typed, with no
                    // format check.
                    if (emailString.equals("")) {
                        ToastUtils.show(getContext().getApplicationContext(), "请输入您要发送的邮箱地址！");
                    } else {
                        // The request starts first, then the loading dialog is shown and further
                        // sends are blocked.
                        presenter.sendEmailShenduReport(companyId, emailString, getActivity());
                        showProgress();
                        submitEnabled = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the view was never created, and this check keeps onDestroy from
        // failing.
        if (presenter != null) {
            presenter.disposeAll();
        }
        dismissProgress();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields so they do not outlive the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}

/*
 * Asks for an email address and has EmailReportPresenter send a company's report to it in the
 * format given by typeId. onCreate reads the company id, type and email from the arguments, and
 * onCreateView inflates the layout and binds the views. onViewCreated creates the presenter, whose
 * callback dismisses the dialog, hides the loading dialog and shows a toast. The send button
 * checks the address, starts the request, shows the loading dialog and clears canSend.
 * onDestroyView unbinds the views, and onDestroy hides the loading dialog and calls
 * presenter.disposeAll.
 */
package com.braderex.yunapp.ui.view;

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
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.EmailReportPresenter;

public class DownLoadPDFDialog extends DialogFragment{

    @BindView(R.id.confirm_btn)
    public TextView conformBtn;
    @BindView(R.id.edit_my_email_txt2)
    public EditText editText;
    @BindView(R.id.tv_reporttype)
    public TextView tvReportType;
    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;


    /**
     * Created lazily by showLoading and reused on later calls.
     */
    private Dialog loadingDialog;
    private EmailReportPresenter presenter;
    private String companyId;// 公司ID
    private String typeId;// 0 表示PDF 1 表示WORD
    private String email;       // 默认email
    /**
     * Cleared after the first request and never set back, so each dialog instance sends at most
     * one request from the button.
     */
    private boolean canSend = true;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // setupViews calls typeId.equals, so the dialog expects these arguments to be supplied. A
        // key that is missing from them yields "".
        Bundle arguments = getArguments();
        if(arguments!=null){
            companyId = arguments.getString("company_id","");
            typeId = arguments.getString("TYPEID","");
            email = arguments.getString("EMAIL","");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before the view is returned, and the window background is
        // made transparent so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.layout_down_load_pdf, container, false);
        unbinder = ButterKnife.bind(DownLoadPDFDialog.this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(DownLoadPDFDialog.this, view);
        super.onViewCreated(view, savedInstanceState);
        // The callback is created here, after the views are bound, because it uses the dialog and
        // the view's context. Both outcomes dismiss the dialog and hide the loading dialog.
        presenter = new EmailReportPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
                // The success message is whatever data.toString() returns.
                ToastUtils.show(getContext(),data.toString());
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                dismiss();
                hideLoading();
                ToastUtils.show(view.getContext(), "邮件发送失败");
            }
        });
        setupViews();

    }

    /**
     * Reuses one loading dialog for the whole life of the fragment.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext());
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void setupViews() {
        // "0" and "1" each set their own description; any other value keeps the layout's text.
        if (typeId.equals("0")) {
            tvReportType.setText("下载文档以PDF格式发送到填写邮箱地址");
        }else if (typeId.equals("1")) {
            tvReportType.setText("下载文档以WORD格式发送到填写邮箱地址");
        }
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eMail = editText.getText().toString();
                // After one request has gone out, further clicks do nothing.
                if(canSend){
                    if (eMail.equals("")) {
                        ToastUtils.show(getContext().getApplicationContext(), "请输入您要发送的邮箱地址！");
                    } else {
                        // Only a false result from ValidateUtils.isEmail stops the send. If it
                        // throws, the exception is printed and the request still goes out.
                        try {
                            if (!ValidateUtils.isEmail(eMail)) {
                                ToastUtils.show(getContext().getApplicationContext(), "邮箱格式不正确！");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The request starts first and the loading dialog follows. canSend is
                        // cleared last so that later clicks are ignored.
                        presenter.sendEmailReport(companyId, eMail, typeId,getActivity());
                        showLoading();
                        canSend = false;
                    }
                }
            }
        });

    }

    /**
     * Hides the loading dialog and, when the presenter exists, calls its disposeAll.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    /**
     * Views are unbound before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

}

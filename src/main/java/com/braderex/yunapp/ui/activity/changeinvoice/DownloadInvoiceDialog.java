/*
 * Dialog that asks for an email address and has InvoicePresenter mail the invoices of the
 * InvoicedetailBean passed in its arguments. onCreate reads the bean, and onCreateView inflates a
 * title-less, transparent layout and binds the views. onViewCreated then builds the presenter,
 * registers its result callback and wires the buttons. Confirming checks the address, joins the
 * invoice URLs with commas, submits, shows a loading dialog and blocks further submits. The
 * callback dismisses the dialog, hides the loading dialog and toasts the outcome.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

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
import com.braderex.common.util.EmailUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.InvoicedetailBean;
import com.braderex.yunapp.presenter.InvoicePresenter;

/**
 * Description:编辑邮件地址
 */
public class DownloadInvoiceDialog extends DialogFragment {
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
    private String reportTitle;
    private String reportSubtitle;
    private InvoicedetailBean invoiceDetail;
    Unbinder unbinder;
    private InvoicePresenter invoicePresenter;
    private String joinedInvoiceUrls = "";//拼接的发票地址url
    private String invoiceUrl = "";
    /**
     * Cleared after the first send and never set back, so each dialog instance submits at most
     * once.
     */
    private boolean canSubmit = true;
    /**
     * Created lazily by showLoading and reused afterwards.
     */
    private Dialog loadingDialog;//等待

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收传递过来的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null without arguments or an "invoiceBean" entry; confirm then sends
            // invoiceUrl at its empty default.
            invoiceDetail = (InvoicedetailBean) bundle.getSerializable("invoiceBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it is
        // called here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View v = inflater.inflate(R.layout.dialog_download_invoice, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        invoicePresenter = new InvoicePresenter();
        // Registered before initListeners wires the confirm button, so the callback exists before
        // any send can start.
        invoicePresenter.setSendInvoiceEmailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Null data or empty text gives the default success toast; any other text is shown
                // as returned.
                dismiss();
                if (data != null) {
                    if (StringUtils.isEmpty(data.toString())) {
                        ToastUtils.show(view.getContext(), "发送成功");
                    } else {
                        ToastUtils.show(view.getContext(), data.toString());
                    }
                } else {
                    ToastUtils.show(view.getContext(), "发送成功");
                }
                hideLoading();
            }

            @Override
            public void onError(int errCode, String message) {
                dismiss();
                hideLoading();
                // Falls back to a generic failure text when the message is empty.
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.show(view.getContext(), "邮件发送失败");
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
            }
        });
        initListeners();
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext());
        }

        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing if the loading dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void initListeners() {
        // Clears any text the layout gives tvReportType.
        tvReportType.setText("");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //输入邮箱地址后确定并将发票地址和邮箱地址传递过去
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证邮箱格式
                String strEmail = editText.getText().toString();
                // Once canSubmit is false, further taps do nothing.
                if (canSubmit) {
                    if (strEmail.equals("")) {
                        ToastUtils.show(getContext().getApplicationContext(), "请输入您要发送的邮箱地址！");
                    } else {
                        try {
                            // If the validator throws, the exception is printed and sending
                            // continues as though the address were valid.
                            if (!EmailUtils.isValidEmail(strEmail)) {
                                ToastUtils.show(getContext().getApplicationContext(), "您输入的邮箱格式有误～");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //将获得的多个发票按照逗号连接起来
                        StringBuffer buffer = new StringBuffer();
                        // Example: URLs a, b and c build "a,b,c," in the buffer, which is trimmed
                        // to "a,b,c". A single URL is used directly, and an empty list gives "". A
                        // null bean or list leaves invoiceUrl unchanged.
                        if (invoiceDetail != null && invoiceDetail.invoiceUrls != null) {
                            if (invoiceDetail.invoiceUrls.size() > 1) {
                                for (int i = 0; i < invoiceDetail.invoiceUrls.size(); i++) {
                                    joinedInvoiceUrls = buffer.append(invoiceDetail.invoiceUrls.get(i) + ",").toString();
                                }
                                if (!StringUtils.isEmpty(joinedInvoiceUrls)) {
                                    invoiceUrl = joinedInvoiceUrls.substring(0, joinedInvoiceUrls.length() - 1);
                                }
                            } else if (invoiceDetail.invoiceUrls.size() > 0) {
                                invoiceUrl = invoiceDetail.invoiceUrls.get(0);
                            } else {
                                invoiceUrl = "";
                            }
                        }
                        //调用接口进行数据提交
                        invoicePresenter.sendInvoiceEmail(getContext(), invoiceUrl, strEmail);
                        showLoading();
                        canSubmit = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending work when the fragment is destroyed; the presenter is
        // null if onViewCreated never ran.
        if (invoicePresenter != null) {
            invoicePresenter.disposeAll();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the views bound in onCreateView, the only place unbinder is assigned.
        unbinder.unbind();
        super.onDestroyView();
    }
}

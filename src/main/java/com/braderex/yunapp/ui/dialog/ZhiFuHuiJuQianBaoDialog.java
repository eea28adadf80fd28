/*
 * Pays an order from a wallet with a typed password, reusing the dialog_zhi_fu layout. Unlike
 * ZhiFuDialog, it loads no balance: bindViews shows the amount given to the constructor, and
 * submit goes straight to payWallet once a password is entered. The payment callback registered in
 * onCreate sets paid on code 1 and dismisses, and dismiss calls the OnCloseListener only when paid
 * is true.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.OrderPresenter2;

public class ZhiFuHuiJuQianBaoDialog extends Dialog implements View.OnClickListener {
    public interface OnCloseListener {
        void onClick();
    }

    private String orderId;
    private Context context;
    private OnCloseListener closeListener;
    private String amount;
    private String title;
    private EditText passwordInput;
    private String password;

    protected OrderPresenter2 presenter;

    /**
     * True only after a code 1 payment response; it decides whether dismiss notifies
     * closeListener.
     */
    private boolean paid = false;

    public ZhiFuHuiJuQianBaoDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ZhiFuHuiJuQianBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ZhiFuHuiJuQianBaoDialog(Context context, int themeResId, String orderId, String amount, OnCloseListener listener, Activity activity, String title) {
        super(context, themeResId);
        this.context = context;
        this.closeListener = listener;
        this.amount = amount;
        this.orderId = orderId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhi_fu);
        setCanceledOnTouchOutside(true);

        bindViews();

        // bindViews runs before the presenter exists. This order works because the presenter is
        // used only from click handlers, which fire after onCreate returns.
        presenter = new OrderPresenter2();
        presenter.setWalletPayCallBack(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                handleResponse(responseData);
            }

            private void handleResponse(ResponseData data) {
                if (data == null) {
                    return;
                }

                // Code 1 marks the payment done and closes the dialog. Codes 2 to 5 only show the
                // message and keep the dialog open, and other codes do nothing.
                switch (data.getCode()) {
                    case 1:
                        paid = true;
                        ZhiFuHuiJuQianBaoDialog.this.dismiss();
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        if (!StringUtils.isEmpty(data.getMessage())) {
                            ToastUtils.show(ZhiFuHuiJuQianBaoDialog.this.context.getApplicationContext(), data.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(ZhiFuHuiJuQianBaoDialog.this.context.getApplicationContext(), msg);
                }
            }
        });
    }

    /**
     * Wires submit, cancel and im_back, then writes the constructor's amount into
     * tv_phonecode_desc3, formatted by StringUtils.formatMoney with a ¥ prefix.
     */
    private void bindViews() {
        passwordInput = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password = passwordInput.getText().toString();
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.show(getContext(), "请输入密码");
                } else {
                    // Each tap with a non-empty password starts a payWallet call with the
                    // application context, the order id and the password.
                    presenter.payWallet(context.getApplicationContext(), orderId, password);
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ((TextView) findViewById(R.id.tv_phonecode_desc3)).setText("¥" + StringUtils.formatMoney(amount));
    }

    @Override
    public void dismiss() {
        // Same order as in ZhiFuDialog: close the window, call disposeAll, then notify only after
        // a successful payment.
        super.dismiss();
        presenter.disposeAll();

        if (paid && closeListener != null) {
            closeListener.onClick();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only im_back, by dismissing; other ids are ignored.
        switch (view.getId()) {
            case R.id.im_back:
                this.dismiss();
                break;
        }
    }
}

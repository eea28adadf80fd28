/*
 * Collects a password and pays an order through OrderPresenter2, after first loading and showing a
 * balance. onCreate binds the views, creates the presenter, registers a payment callback and a
 * balance callback, then requests the balance for orderId. Until the balance callback sets
 * amountLoaded, submit only shows a toast. A payment response with code 1 sets paid and dismisses,
 * and dismiss notifies the OnCloseListener only when paid is true.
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
import com.braderex.yunapp.bean.YuEMoneyBean;
import com.braderex.yunapp.presenter.OrderPresenter2;

public class ZhiFuDialog extends Dialog implements View.OnClickListener {
    /**
     * Called from dismiss only after a successful payment, never on a plain close.
     */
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
     * Only the balance callback sets this; submit checks it, so payment cannot start before a
     * balance has been shown.
     */
    private boolean amountLoaded = false;
    /**
     * Set when the payment response has code 1; dismiss reads it to decide whether to notify
     * closeListener.
     */
    private boolean paid = false;

    public ZhiFuDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ZhiFuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ZhiFuDialog(Context context, int themeResId, String orderId, String amount, OnCloseListener listener, Activity activity, String title) {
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

        // load amount
        presenter = new OrderPresenter2();
        // Both callbacks are registered before loadYueMoney, so the balance result has a receiver.
        presenter.setHuiFenQiRepayCallBack(new HuiFenQiRepayCallBack());
        presenter.setBalanceCallBack(new BalanceCallBack());
        presenter.loadYueMoney(context, orderId);
    }

    private void bindViews() {
        passwordInput = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (amountLoaded) {
                    password = passwordInput.getText().toString();
                    if (StringUtils.isEmpty(password)) {
                        ToastUtils.show(getContext(), "请输入密码");
                    } else {
                        // Pays with the order id, the literal "5" and the typed password; the
                        // outcome arrives in HuiFenQiRepayCallBack.
                        presenter.payYue(context, orderId, "5", password);
                    }
                } else {
                    ToastUtils.show(context, "未获取到金额");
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
    }

    @Override
    public void dismiss() {
        // The close listener runs last, after the window is gone and disposeAll has been called,
        // and only if the payment succeeded.
        super.dismiss();
        presenter.disposeAll();

        if (paid && closeListener != null) {
            closeListener.onClick();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only im_back, by dismissing; any other id does nothing.
        switch (view.getId()) {
            case R.id.im_back:
                this.dismiss();
                break;
        }
    }


    private class HuiFenQiRepayCallBack implements IDataCallBack<ResponseData> {
        @Override
        public void onSuccess(ResponseData responseData) {
            handleResponse(responseData);
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (!StringUtils.isEmpty(msg)) {
                ToastUtils.show(context.getApplicationContext(), msg);
            }
        }

        private void handleResponse(ResponseData data) {
            if (data == null) {
                return;
            }

            // Code 1 marks the payment done before dismissing, so dismiss notifies the close
            // listener. Codes 2 to 5 show the server message, if any, and close without notifying.
            // Any other code leaves the dialog open.
            switch (data.getCode()) {
                case 1:
                    paid = true;
                    ZhiFuDialog.this.dismiss();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    if (!StringUtils.isEmpty(data.getMessage())) {
                        ToastUtils.show(context, data.getMessage());
                    }
                    ZhiFuDialog.this.dismiss();
                    break;
            }
        }
    }

    private class BalanceCallBack implements IDataCallBack<YuEMoneyBean> {
        @Override
        public void onSuccess(YuEMoneyBean yuEMoneyBean) {
            handleBalance(yuEMoneyBean);
        }

        /**
         * A failed balance request is ignored, so amountLoaded stays false and submit keeps
         * showing the not-loaded toast.
         */
        @Override
        public void onError(int i, String s) {}

        /**
         * Shows the loaded totalAccount as a ¥ amount and only then enables submit through
         * amountLoaded.
         */
        private void handleBalance(YuEMoneyBean data) {
            ((TextView) ZhiFuDialog.this.findViewById(R.id.tv_phonecode_desc3)).setText("¥" + StringUtils.formatMoney(data.totalAccount));
            amountLoaded = true;
        }
    }
}

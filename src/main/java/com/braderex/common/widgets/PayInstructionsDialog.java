package com.braderex.common.widgets;

import android.content.Context;

/**
 * The payment notice shown before a renewal is paid; 我知道了 confirms it.
 */
public class PayInstructionsDialog extends CommomDialog {

    public PayInstructionsDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId, "支付说明：请确认订单信息无误后再支付，支付完成后可在订单中查看进度。", listener);
    }

    @Override
    protected String getCancelText() {
        return null;
    }

    @Override
    protected String getConfirmText() {
        return "我知道了";
    }
}

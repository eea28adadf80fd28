package com.braderex.common.widgets;

import android.content.Context;

/**
 * Asks whether to call the given phone number: 取消 or 呼叫 (confirm).
 */
public class CommomPhoneDialog extends CommomDialog {

    public CommomPhoneDialog(Context context, int themeResId, String phone, OnCloseListener listener) {
        super(context, themeResId, phone, listener);
    }

    @Override
    protected String getConfirmText() {
        return "呼叫";
    }
}

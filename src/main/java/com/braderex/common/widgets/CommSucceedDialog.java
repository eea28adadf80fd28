package com.braderex.common.widgets;

import android.content.Context;

/**
 * Tells that the request was sent; 确定 confirms.
 */
public class CommSucceedDialog extends CommomDialog {

    public CommSucceedDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId, "提交成功", listener);
    }

    @Override
    protected String getCancelText() {
        return null;
    }
}

/*
 * Asks the user to confirm deleting an order, on the shared two-button layout. A tap on 删除 calls
 * OnCloseListener, and the dialog closes itself after either button.
 */
package com.braderex.yunapp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 删除订单确认弹窗. Only the delete button reports to the listener; both buttons close it.
 */
public class DelOrderDialog extends CustomConfirmDialog {

    public interface OnCloseListener {
        void onClick();
    }

    private OnCloseListener closeListener;

    public DelOrderDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId, "提示", "确定删除该订单吗？", "取消", "删除", null);
        this.closeListener = listener;
    }

    /**
     * A null listener is allowed: the delete button then only closes the dialog. The cancel button
     * never calls the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_yes && closeListener != null) {
            closeListener.onClick();
        }
        dismiss();
    }
}

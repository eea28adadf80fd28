/*
 * Tells the user that their payment contract was rejected and offers to continue. 继续 calls
 * OnCloseListener, 取消 calls nothing, and the dialog closes after either button.
 */
package com.braderex.yunapp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 支付合同驳回弹窗. The continue button reports to the listener; both buttons close it.
 */
public class ZhiFuHeTongBoHuiDialog extends CustomConfirmDialog {

    public interface OnCloseListener {
        void onClick();
    }

    private OnCloseListener closeListener;

    public ZhiFuHeTongBoHuiDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId, "提示", "您的支付合同已被驳回，请继续完成支付", "取消", "继续", null);
        this.closeListener = listener;
    }

    /**
     * The listener runs before dismiss(), and only when one was supplied.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_yes && closeListener != null) {
            closeListener.onClick();
        }
        dismiss();
    }
}

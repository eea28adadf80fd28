/*
 * Confirm dialog on the shared two-button layout that asks the user to pick a service subject. It
 * reports only the positive button, through IFuWuListener, and closes itself after either button.
 */
package com.braderex.yunapp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 选择服务主体提示. The confirm button reports to the listener; both buttons close it.
 */
public class ChooseFuWuZhuTiDialog extends CustomConfirmDialog {

    public interface IFuWuListener {
        void onItemClick();
    }

    private IFuWuListener fuWuListener;

    public ChooseFuWuZhuTiDialog(Context context, int themeResId, IFuWuListener listener) {
        super(context, themeResId, "选择服务主体", "请选择本次订单的服务主体", "取消", "确定", null);
        this.fuWuListener = listener;
    }

    /**
     * Replaces the base class's listener forwarding, which is why null is passed for the base
     * listener. The listener is called before dismiss(), so the dialog is still showing during the
     * callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_yes && fuWuListener != null) {
            fuWuListener.onItemClick();
        }
        dismiss();
    }
}

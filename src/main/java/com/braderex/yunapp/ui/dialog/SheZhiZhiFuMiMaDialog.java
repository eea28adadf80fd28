/*
 * Tells the user that no payment password is set. 设置密码 calls shezhimima and 其他支付方式 calls
 * qitazhifufangshi. Whichever button is tapped, the dialog is dismissed after the callback.
 */
package com.braderex.yunapp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 未设置支付密码提示: set a password now, or pay another way. Either choice closes it.
 */
public class SheZhiZhiFuMiMaDialog extends CustomConfirmDialog {

    public interface RenewYearListener {
        void shezhimima();

        void qitazhifufangshi();
    }

    private RenewYearListener yearListener;

    public SheZhiZhiFuMiMaDialog(Context context, int themeResId, RenewYearListener listener) {
        super(context, themeResId, "提示", "您还未设置支付密码，请先设置支付密码", "其他支付方式", "设置密码", null);
        this.yearListener = listener;
    }

    /**
     * dlg_yes is the 设置密码 button. Any other click counts as 其他支付方式. With a null listener, both
     * buttons only close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (yearListener != null) {
            if (v.getId() == R.id.dlg_yes) {
                yearListener.shezhimima();
            } else {
                yearListener.qitazhifufangshi();
            }
        }
        dismiss();
    }
}

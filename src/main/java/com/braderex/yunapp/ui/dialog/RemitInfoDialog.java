/*
 * Shows where to send a bank transfer: account name, account number and bank appear as three lines
 * of the content text. The negative button is relabelled 复制账号, and the positive button is 知道了.
 * Copying leaves the dialog open, so the user can copy and then confirm.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 汇款信息: account name, account number and bank. The copy button hands the account number to
 * OnCopyTxtListener; the other button reports a confirm to OnCloseListener.
 */
public class RemitInfoDialog extends CustomConfirmDialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCopyTxtListener {
        void onCopyClick(Dialog dialog, String content);
    }

    private OnCloseListener closeListener;
    private OnCopyTxtListener copyListener;
    private String accountNo;

    /**
     * The content is joined with \n, giving lines such as 户名：…, 账号：… and 开户行：….
     */
    public RemitInfoDialog(Context context, int themeResId, String accountName, String accountNo, String bankName,
                           OnCloseListener closeListener, OnCopyTxtListener copyListener) {
        super(context, themeResId, "汇款信息",
                "户名：" + accountName + "\n账号：" + accountNo + "\n开户行：" + bankName, "复制账号", "知道了", null);
        // The account number is kept separately so the copy callback gets the raw number, not the
        // whole content text.
        this.accountNo = accountNo;
        this.closeListener = closeListener;
        this.copyListener = copyListener;
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog stays open and the listener receives it so it can close
        // it.
        if (v.getId() == R.id.dlg_yes) {
            if (closeListener != null) {
                closeListener.onClick(this, true);
            } else {
                dismiss();
            }
        } else if (copyListener != null) {
            copyListener.onCopyClick(this, accountNo);
        }
    }
}

package com.braderex.yunapp.ui.dialog.patentrenew;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Confirm dialog shown when a renewal check fails: the patent can't be renewed (加入清单 or 一键续费).
 */
public class RenewConfirmDialog extends CustomConfirmDialog {

    public RenewConfirmDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId, "提示", "该专利暂不支持续费", null, "知道了", listener);
    }
}

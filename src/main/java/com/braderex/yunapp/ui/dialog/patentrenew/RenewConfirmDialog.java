package com.braderex.yunapp.ui.dialog.patentrenew;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Confirm dialog shown when a renewal check fails; its texts come from the layout.
 */
public class RenewConfirmDialog extends CustomConfirmDialog {

    public RenewConfirmDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId, listener);
    }
}

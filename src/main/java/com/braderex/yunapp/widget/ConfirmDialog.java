/*
 * Fixes the shared CommomDialog's message to a fee notice and forwards its close callback to
 * ConfirmDialogListener. The cancel label is null and the confirm label is set, so only the
 * confirm text is given.
 */
package com.braderex.yunapp.widget;

import android.app.Dialog;
import android.content.Context;

import com.braderex.common.widgets.CommomDialog;

/**
 * A prompt (费用说明：续费金额以官方收费标准为准，支付后不可退回) in the app's dialog look (common.widgets.CommomDialog); the listener hears
 * whether it was confirmed.
 */
public class ConfirmDialog extends CommomDialog {

    public interface ConfirmDialogListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public ConfirmDialog(Context context, int themeResId, final ConfirmDialogListener listener) {
        super(context, themeResId, "费用说明：续费金额以官方收费标准为准，支付后不可退回", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // A null listener is allowed; the close is then not passed on.
                if (listener != null) {
                    listener.onClick(dialog, confirm);
                }
            }
        });
    }

    /**
     * No cancel label is supplied; how CommomDialog shows a null label is up to it.
     */
    @Override
    protected String getCancelText() {
        return null;
    }

    @Override
    protected String getConfirmText() {
        return "确定";
    }
}

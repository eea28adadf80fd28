/*
 * Builds prompt dialogs like DialogUtils, and its builder can also keep a listener that is called
 * as a neutral click when the dialog is cancelled.
 */
package com.braderex.common.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A prompt dialog (DialogUtils) whose builder also takes a neutral action, run when the dialog is
 * cancelled (back key or a tap outside).
 */
public class DialogHelper extends DialogUtils {

    public DialogHelper(Context context) {
        super(context);
    }

    public static class Builder extends DialogUtils.Builder {
        private DialogInterface.OnClickListener neutralListener;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Only the listener is kept; the text is not shown anywhere.
         */
        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralListener = listener;
            return this;
        }

        @Override
        public DialogUtils create(int layoutId) {
            // The cancel hook goes on after the base build, so a cancel calls the listener with
            // BUTTON_NEUTRAL. Because setCancelable(false) stops back-key and outside-tap cancels,
            // the listener never runs in that case.
            final DialogUtils dialog = super.create(layoutId);
            if (neutralListener != null) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        neutralListener.onClick(d, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            return dialog;
        }
    }
}

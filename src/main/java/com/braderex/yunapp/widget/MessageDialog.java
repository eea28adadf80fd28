/*
 * Fixes the shared CommomDialog's message to a failure notice and forwards its close callback to
 * MessageListener. Its only label is the acknowledge text on confirm, because cancel returns null.
 */
package com.braderex.yunapp.widget;

import android.app.Dialog;
import android.content.Context;

import com.braderex.common.widgets.CommomDialog;

/**
 * A prompt (操作未成功，请稍后再试) in the app's dialog look (common.widgets.CommomDialog); the listener hears
 * whether it was confirmed.
 */
public class MessageDialog extends CommomDialog {

    public interface MessageListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public MessageDialog(Context context, int themeResId, final MessageListener listener) {
        super(context, themeResId, "操作未成功，请稍后再试", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // A null listener is allowed; the close is then not passed on.
                if (listener != null) {
                    listener.onClick(dialog, confirm);
                }
            }
        });
    }

    @Override
    protected String getCancelText() {
        // No cancel label is supplied, so this dialog offers only the acknowledge button text.
        return null;
    }

    @Override
    protected String getConfirmText() {
        return "我知道了";
    }
}

/*
 * Fixes the shared CommomDialog's message to one prompt and sets its button labels through the two
 * overrides. It also forwards the dialog's close callback to ActionListener with the dialog and
 * whether confirm was pressed.
 */
package com.braderex.yunapp.widget;

import android.app.Dialog;
import android.content.Context;

import com.braderex.common.widgets.CommomDialog;

/**
 * A prompt (确定托管该企业名下全部知识产权吗?) in the app's dialog look (common.widgets.CommomDialog); the listener hears
 * whether it was confirmed.
 */
public class ActionDialog extends CommomDialog {

    public interface ActionListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public ActionDialog(Context context, int themeResId, final ActionListener listener) {
        super(context, themeResId, "确定托管该企业名下全部知识产权吗?", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // A null listener is allowed; the close is then simply not passed on.
                if (listener != null) {
                    listener.onClick(dialog, confirm);
                }
            }
        });
    }

    @Override
    protected String getCancelText() {
        return "取消";
    }

    @Override
    protected String getConfirmText() {
        return "托管";
    }
}

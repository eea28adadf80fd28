/*
 * Turns CustomConfirmDialog into an SMS code prompt. When the dialog is created, it inserts a
 * number-only EditText directly after the base layout's message view. onClick is overridden: the
 * confirm button passes the dialog and the trimmed code to the listener and leaves the dialog
 * open, and every other click dismisses it.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 输入短信验证码 (bank card binding): the code typed goes to inputListener on confirm; cancel closes
 * the dialog.
 */
public class PhoneCodeDialog extends CustomConfirmDialog {

    public interface PhoneCodeInputListener {
        void inputListener(Dialog dialog, String phoneCode);
    }

    private PhoneCodeInputListener inputListener;
    private EditText codeView;

    public PhoneCodeDialog(Context context, int themeResId, PhoneCodeInputListener listener) {
        super(context, themeResId, "短信验证", "验证码已发送至银行预留手机号", "取消", "确定", null);
        this.inputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must contain dlg_content inside a ViewGroup, and super.onCreate must run
        // first so that view exists.
        View contentView = findViewById(R.id.dlg_content);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        codeView = new EditText(getContext());
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeView.setHint("请输入验证码");
        // Inserting at the index after the message view places the field directly below the
        // message within the same parent.
        parent.addView(codeView, parent.indexOfChild(contentView) + 1);
    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss; the listener receives the dialog so it can close it once the
        // code has been handled.
        if (v.getId() == R.id.dlg_yes) {
            if (inputListener != null) {
                // The text is trimmed but may be empty; no length or emptiness check happens here.
                inputListener.inputListener(this, codeView.getText().toString().trim());
            }
        } else {
            dismiss();
        }
    }
}

/*
 * Asks for a payment password or SMS code. A numeric, masked EditText is placed under an info line
 * supplied by the caller. On confirm the trimmed input and the dialog go to inputListener, and the
 * dialog stays open, so the receiver decides whether to close it. Cancel closes the dialog first
 * and then calls cancel().
 */
package com.braderex.yunapp.ui.dialog;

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
 * 输入支付密码/验证码: the entered text goes to inputListener on confirm; cancel closes the
 * dialog and calls cancel(). The info line shows what the caller passes (phone or amount).
 */
public class ShuRuMiMaDialog extends CustomConfirmDialog {

    public interface PhoneCodeInputListener {
        void inputListener(Dialog dialog, String code);

        void cancel();
    }

    private PhoneCodeInputListener inputListener;
    private EditText inputView;

    public ShuRuMiMaDialog(Context context, int themeResId, PhoneCodeInputListener listener, String info) {
        // A null info becomes "". An empty content is skipped by the base onCreate, so the
        // layout's own text stays in that case.
        super(context, themeResId, "支付验证", info == null ? "" : info, "取消", "确定", null);
        this.inputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = findViewById(R.id.dlg_content);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        inputView = new EditText(getContext());
        // The number class gives a digit keyboard, and the password variation masks the digits as
        // they are typed.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setHint("请输入支付密码或验证码");
        parent.addView(inputView, parent.indexOfChild(contentView) + 1);
    }

    /**
     * A tap outside the dialog also closes it, because the base class enables that, but it does
     * not reach cancel().
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_yes) {
            if (inputListener != null) {
                // The input is trimmed, so "  1234 " arrives as "1234", and blank input arrives as
                // "".
                inputListener.inputListener(this, inputView.getText().toString().trim());
            }
        } else {
            dismiss();
            if (inputListener != null) {
                inputListener.cancel();
            }
        }
    }
}

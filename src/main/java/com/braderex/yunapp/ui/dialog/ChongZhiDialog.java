/*
 * Shows a payment dialog that displays an amount and collects a password before handing it to a
 * caller-supplied listener. The layout is inflated and wired in onCreate, which runs when the
 * dialog is first shown, so the amount and listener must be given to the constructor. Submit
 * checks the input and passes the dialog together with the typed text to PhoneCodeInputListener.
 * Cancel and the back image close the dialog.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.mywallet.PwdCode;

public class ChongZhiDialog extends Dialog implements android.view.View.OnClickListener {

    public interface OnCloseListener{
        public void onClick(Dialog dialog, boolean confirm);

    }
    /**
     * Receives the dialog and the non-empty password text on submit, so the receiver can decide
     * whether and when to dismiss.
     */
    public interface PhoneCodeInputListener{
        public void inputListener(Dialog dialog,String text);
    }
    private PhoneCodeInputListener phoneCodeListener;
    private String title;
    private String message;
    private String amount;
    private EditText passwordInput;
    private PwdCode pwdCode;
    private Context context;


    public ChongZhiDialog(Context context, int theme, String message, String amount, String subtitle,
                            OnCloseListener closeListener) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }
    /**
     * This is the constructor for the password flow: it supplies the listener the submit button
     * calls and the amount shown as the price.
     */
    public ChongZhiDialog(Context context, int theme, PhoneCodeInputListener phoneCodeListener,String amount) {
        super(context, theme);
        this.context = context;
        this.phoneCodeListener = phoneCodeListener;
        this.amount = amount;
    }

    public ChongZhiDialog withAmount(String amount) {

        return this;
    }
    public ChongZhiDialog withTitle(String title) {
        this.title = title;
        return this;
    }
    public ChongZhiDialog withSubtitle(String subtitle) {

        return this;
    }

    public ChongZhiDialog(Context context, int theme,String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public ChongZhiDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because findViewById only finds the
        // layout's views after inflation.
        setContentView(R.layout.dialog_chong_zhi);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {

        passwordInput = (EditText) findViewById(R.id.et_password);

        // Submit reads the field at click time instead of tracking edits.
        findViewById(R.id.submit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                String code = passwordInput.getText().toString();
                // An empty entry shows a toast asking for the password and stops there, so the
                // listener is never called with empty text.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(getContext(), "请输入密码");
                    return;
                }
                // Submit does not dismiss the dialog; the listener gets the dialog and must close
                // it itself.
                if (phoneCodeListener != null) {
                    phoneCodeListener.inputListener(ChongZhiDialog.this, code);
                    return;


                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
        findViewById(R.id.im_back).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });

        // Concatenation prefixes the yuan sign, so "12.00" shows as ¥12.00; a null amount shows as
        // ¥null.
        TextView tv=(TextView)findViewById(R.id.tv_phonecode_desc3);
        tv.setText("¥"+amount);

    }

    /**
     * Handles the back image's id by dismissing; any other id does nothing here.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.im_back:
                dismiss();
                break;
        }
    }

}

/*
 * Shows a dialog holding a PwdCode input and forwards the finished code to a
 * PhoneCodeInputListener. Only the constructor that takes that listener sets it; with any other
 * constructor a completed code is dropped.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.mywallet.PwdCode;

public class TiXianDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String extra;
    private PwdCode pwdCode;
    private PhoneCodeInputListener inputListener;
    private String message;

    public TiXianDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TiXianDialog(Context context, int themeResId, String extra) {
        super(context, themeResId);
        this.context = context;
        this.extra = extra;
    }


    public TiXianDialog(Context context, int themeResId, String extra, String hint, String tip, TiXianDialog.OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.extra = extra;

    }

    public TiXianDialog(Context context, int themeResId, PhoneCodeInputListener inputListener) {
        super(context, themeResId);
        this.context = context;
        this.inputListener = inputListener;
    }

    public TiXianDialog setHint(String hint) {

        return this;
    }

    public TiXianDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TiXianDialog setTip(String tip) {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ti_xian);
        // Touching outside closes the dialog without any listener call.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        pwdCode = (PwdCode) findViewById(R.id.phone_code_edit);
        // onInput is left empty, so partial entry has no effect here; only onSucess forwards
        // anything.
        pwdCode.setOnInputListener(new PwdCode.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onSucess(String code) {
                // Passes this dialog along with the code; the dialog does not dismiss itself here,
                // so closing it is up to the listener.
                if (inputListener != null)
                    inputListener.inputListener(TiXianDialog.this, code);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled, and it dismisses; other ids are ignored.
        switch (v.getId()) {
            case R.id.im_back:
                dismiss();
                break;
        }
    }

    /**
     * Receives the dialog together with the entered code string.
     */
    public interface PhoneCodeInputListener {
        void inputListener(Dialog dialog, String code);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean backFlip);
    }
}

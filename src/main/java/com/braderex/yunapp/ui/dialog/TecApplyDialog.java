/*
 * Shows an application form dialog with name, phone and card fields, and reports the user's choice
 * through OnCloseListener. Optional title and button texts are set through chained setters before
 * the dialog is first shown. onCreate then applies them once when it builds the views. Text
 * watchers copy each field into a String field as the user types, and onClick hands those copies
 * to the listener on submit.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class TecApplyDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView submitView;

    private EditText nameInput;
    private EditText phoneInput;
    private EditText cardInput;

    private ImageView backButton;

    private String titleText;
    private String submitText;
    private String cancelText;
    /**
     * Receives every button result and is set only by the four-argument constructor; when it is
     * null, submit and content clicks do nothing, while cancel and back still close the dialog.
     */
    private OnCloseListener closeListener;

    private String extraInfo;

    /**
     * Each value stays null until its field is edited at least once, so a submit without typing
     * passes null rather than an empty string; clearing a field after typing gives an empty
     * string.
     */
    private String nameValue;
    private String phoneValue;
    private String cardValue;

    public TecApplyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TecApplyDialog(Context context, int themeResId, String extraInfo) {
        super(context, themeResId);
        this.context = context;
        this.extraInfo = extraInfo;
    }

    public TecApplyDialog(Context context, int themeResId, String extraInfo, OnCloseListener closeListener) {
        super(context, themeResId);
        this.context = context;
        this.extraInfo = extraInfo;
        this.closeListener = closeListener;
    }

    protected TecApplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Takes effect only if called before the dialog is first shown, because initViews reads the
     * text once; null or empty keeps the layout's own text.
     */
    public TecApplyDialog setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    public TecApplyDialog setSubmitText(String confirm) {
        this.submitText = confirm;
        return this;
    }

    public TecApplyDialog setCancelText(String cancel) {
        this.cancelText = cancel;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tec_apply_dialog);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        contentView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.tv_name);
        phoneInput = (EditText) findViewById(R.id.tv_phone);
        cardInput = (EditText) findViewById(R.id.tv_mingpian);
        backButton = (ImageView) findViewById(R.id.im_back);
        backButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // The watchers update the cached values after each edit, so onClick never reads the
        // EditText views directly.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameValue = s.toString();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneValue = s.toString();
            }
        });

        cardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardValue = s.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Submit reports the three cached values and content reports a confirm with no values, and
        // neither calls dismiss here; back and cancel report a refusal and then dismiss.
        switch (v.getId()) {
            case R.id.submit:
                if (closeListener != null) {
                    closeListener.onClick(this, true, nameValue, phoneValue, cardValue);
                }
                break;
            case R.id.content:
                if (closeListener != null) {
                    closeListener.onClick(this, true);
                }
                break;
            case R.id.im_back:
            case R.id.cancel:
                if (closeListener != null) {
                    closeListener.onClick(this, false);
                }
                // Runs after the listener call even when no listener is set, so cancel and back
                // always close the dialog.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The two overloads separate the plain confirm or cancel result from the form submit, which
     * also carries name, phone and card; implementers must provide both.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
        void onClick(Dialog dialog, boolean confirm, String name, String phone, String card);
    }
}

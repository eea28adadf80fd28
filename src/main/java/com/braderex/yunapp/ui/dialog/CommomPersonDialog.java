/*
 * Collects a name and a phone number in a dialog and returns them to an OnCloseListener when the
 * user submits. Text watchers store each field's current text in a String field on every edit, and
 * submit forwards those values. Cancel and the back image report false and dismiss the dialog.
 * Titles and button texts are applied once, when onCreate runs on the first show, so set them
 * through the chained setters beforehand.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class CommomPersonDialog extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    private String submitText;
    private String cancelText;
    private String titleText;
    private String contentText;
    /**
     * These are set only by the watchers below, so each stays null until its field is edited.
     */
    private String nameValue;
    private String phoneValue;
    private EditText nameInput;
    private EditText phoneInput;
    private ImageView closeButton;
    private TextView cancelView;
    private TextView submitView;
    private TextView titleView;
    private TextView contentView;
    private OnCloseListener closeListener;

    public CommomPersonDialog(Context context, int theme, String contentText) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
    }

    public CommomPersonDialog(Context context, int theme, String contentText,
                              OnCloseListener closeListener) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
        this.closeListener = closeListener;
    }


    /**
     * The stored value takes effect only if set before the dialog is created, because initViews
     * reads it once.
     */
    public CommomPersonDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public CommomPersonDialog setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public CommomPersonDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }
    /**
     * Passes the cancelable flag and cancel listener to the platform Dialog; no close listener is
     * set.
     */
    protected CommomPersonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
    public CommomPersonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_person_diaog);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Needs setContentView first. Cancel, submit and the back image are the only controls wired to
     * onClick here.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.tv_name);
        phoneInput = (EditText) findViewById(R.id.tv_phone);
        closeButton = (ImageView) findViewById(R.id.im_back);
        closeButton.setOnClickListener(this);
        // A custom text replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(submitText))submitView.setText(submitText);
        if (!TextUtils.isEmpty(cancelText))cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(titleText))titleView.setText(titleText);
        // Both watchers record the text after each change, so submit sees the latest input without
        // reading the EditTexts again.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nameValue = editable.toString();
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneValue = editable.toString();
            }
        });
    }

    /**
     * Dispatches clicks by view id. Only the cancel and back paths dismiss the dialog.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (closeListener != null) closeListener.onClick(this, false);
                dismiss();
                break;
            // The back image mirrors cancel: it reports false and then dismisses.
            case R.id.im_back:
                if (closeListener != null) closeListener.onClick(this, false);
                dismiss();
                break;

            // Submit confirms with the cached name and phone and leaves the dialog open. An
            // untouched field is passed as null and a cleared field as an empty string.
            case R.id.submit:
                if (closeListener != null) closeListener.onClick(this, true,nameValue,phoneValue);
                break;
        }
    }

    /**
     * The two-argument form serves cancel and back, and the four-argument form serves submit, so
     * implementers handle both.
     */
    public interface OnCloseListener{
        public void onClick(Dialog dialog, boolean confirm);
        public void onClick(Dialog dialog, boolean confirm, String name, String phone);

    }

}

/*
 * Shows a form with name, phone and card inputs plus confirm and cancel controls, and reports the
 * outcome to an OnCloseListener. Text watchers copy each field into a String field on every edit,
 * and the submit click passes those cached values to the listener's five-argument callback. Cancel
 * and the back image report false and dismiss. Tapping the content reports true through the
 * two-argument callback. Title and button texts must be set before the first show, because
 * initViews applies them once, in onCreate.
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

public class CommomPatentDialog extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    private String submitText;
    private String cancelText;
    private String titleText;
    private String contentText;
    /**
     * These are filled by the text watchers and stay null until the user edits the matching field.
     */
    private String nameValue;
    private String phoneValue;
    private String cardValue;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText cardInput;
    private ImageView closeButton;
    private TextView cancelView;
    private TextView submitView;
    private TextView titleView;
    private TextView contentView;
    private OnCloseListener closeListener;

    public CommomPatentDialog(Context context, int theme, String contentText) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
    }

    public CommomPatentDialog(Context context, int theme, String contentText,
                              OnCloseListener closeListener) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
        this.closeListener = closeListener;
    }


    /**
     * Setters store values that initViews reads when the dialog is created; calling them after the
     * first show does not update the views.
     */
    public CommomPatentDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public CommomPatentDialog setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public CommomPatentDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }
    /**
     * Keeps the platform's cancel handling; contentText and the listener stay null.
     */
    protected CommomPatentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
    public CommomPatentDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_patent_diaog);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * Looks up every view after setContentView has run, registers this dialog as the click
     * handler, applies any non-empty custom texts, and then attaches the watchers.
     */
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
        closeButton = (ImageView) findViewById(R.id.im_back);
        closeButton.setOnClickListener(this);
        // Empty or null texts leave the layout's default labels in place.
        if (!TextUtils.isEmpty(submitText))submitView.setText(submitText);
        if (!TextUtils.isEmpty(cancelText))cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(titleText))titleView.setText(titleText);
        // Only afterTextChanged does work: it stores the field's full current text after each
        // edit.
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
        cardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cardValue = editable.toString();
            }
        });
    }

    /**
     * Dispatches by view id, so each control must have one of these ids and have this dialog set
     * as its listener.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (closeListener != null) closeListener.onClick(this, false);
                dismiss();
                break;
            // The back image acts the same as cancel: it reports false and then dismisses.
            case R.id.im_back:
                if (closeListener != null) closeListener.onClick(this, false);
                dismiss();
                break;
            // A tap on the content confirms through the two-argument callback, so it carries no
            // form values.
            case R.id.content:
                if (closeListener != null) closeListener.onClick(this, true);
                break;
            // Submit sends the cached texts without checking them and does not dismiss. A field
            // the user never touched arrives as null, and a cleared field arrives as an empty
            // string.
            case R.id.submit:
                if (closeListener != null) closeListener.onClick(this, true,nameValue,phoneValue,cardValue);
                break;
        }
    }

    /**
     * Implementers must provide both overloads, because submit calls the five-argument form and
     * the other confirm and cancel paths call the two-argument form.
     */
    public interface OnCloseListener{
        public void onClick(Dialog dialog, boolean confirm);
        public void onClick(Dialog dialog, boolean confirm, String name, String phone, String card);

    }

}

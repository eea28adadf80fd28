/*
 * Shows a confirm or cancel card with a message and optional title and button texts, and reports
 * the choice to an OnCloseListener. Callers set the texts through the chained setters before the
 * dialog is first shown, because initViews reads them only once, in onCreate. Clicks on cancel,
 * content and submit all go through this class's onClick. Only cancel closes the dialog itself; a
 * confirm leaves closing to the listener.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class CommomCardDialog extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    private String submitText;
    private String cancelText;
    private String titleText;
    private String contentText;
    private TextView cancelView;
    private TextView submitView;
    private TextView titleView;
    private TextView contentView;
    private OnCloseListener closeListener;

    public CommomCardDialog(Context context, int theme, String contentText) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
    }

    public CommomCardDialog(Context context, int theme, String contentText,
                            OnCloseListener closeListener) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
        this.closeListener = closeListener;
    }


    /**
     * Setters store text for initViews to apply when the dialog is created, so calling them after
     * the first show does not change the visible views.
     */
    public CommomCardDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public CommomCardDialog setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public CommomCardDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }
    /**
     * Keeps the platform's cancelable and cancel-listener behaviour, and leaves contentText and
     * closeListener unset.
     */
    protected CommomCardDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
    public CommomCardDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_card);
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
        // The content text is always applied, while the other three texts are applied only when
        // non-empty, so the layout's defaults stay in place otherwise.
        contentView.setText(contentText);
        if (!TextUtils.isEmpty(submitText))submitView.setText(submitText);
        if (!TextUtils.isEmpty(cancelText))cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(titleText))titleView.setText(titleText);
    }

    /**
     * Cancel reports false and then dismisses, while content and submit report true without
     * dismissing. With no listener, only cancel has a visible effect.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (closeListener != null) closeListener.onClick(this, false);
                dismiss();
                break;
            // Tapping the message counts as a confirm, the same as submit.
            case R.id.content:
                if (closeListener != null) closeListener.onClick(this, true);
                break;
            case R.id.submit:
                if (closeListener != null) closeListener.onClick(this, true);
                break;
        }
    }

    /**
     * Receives the dialog and whether the user confirmed.
     */
    public interface OnCloseListener{
        public void onClick(Dialog dialog, boolean confirm);

    }

}

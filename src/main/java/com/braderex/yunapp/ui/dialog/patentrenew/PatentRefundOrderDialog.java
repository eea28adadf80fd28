/*
 * A refund-order form dialog that collects a name and a phone number and reports the user's choice
 * through OnCloseListener. The chained with* methods set the title and button labels, which
 * initViews applies in onCreate, so they must be called before the first show. Text watchers copy
 * each field into name and phone as the user types, and submit passes those values on. Submit and
 * the content view leave the dialog open; cancel and back report false and dismiss it.
 */
package com.braderex.yunapp.ui.dialog.patentrenew;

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

/**
 * 退款订单弹窗，填写姓名和电话
 */
public class PatentRefundOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    private TextView submitView;
    private TextView cancelView;
    private TextView contentView;
    private EditText nameEdit;
    private EditText phoneEdit;

    private EditText remarkEdit;

    private String titleText;
    private String submitText;
    private String cancelText;
    private ImageView backButton;

    private String name;
    private String phone;
    private String extraInfo;
    private String tag;

    /**
     * Only the four-argument constructor sets this listener. With any other constructor, taps
     * report nothing, though cancel and back still dismiss the dialog.
     */
    private OnCloseListener closeListener;

    public PatentRefundOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PatentRefundOrderDialog(Context context, int themeResId, String tag) {
        super(context, themeResId);
        this.context = context;
        this.tag = tag;
    }

    public PatentRefundOrderDialog(Context context, int themeResId, String tag, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.tag = tag;
        this.closeListener = listener;
    }

    protected PatentRefundOrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    /**
     * Returns this so calls can be chained before show(). Text set after onCreate has run is not
     * applied, because initViews reads it only once.
     */
    public PatentRefundOrderDialog withTitle(String title){
        this.titleText = title;
        return this;
    }

    public PatentRefundOrderDialog withSubmitText(String submit){
        this.submitText = submit;
        return this;
    }

    public PatentRefundOrderDialog withCancelText(String cancel){
        this.cancelText = cancel;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patent_refund_order);
        // 设置可取消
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
        nameEdit = (EditText) findViewById(R.id.tv_name);
        phoneEdit = (EditText) findViewById(R.id.tv_phone);
        backButton = (ImageView) findViewById(R.id.im_back);
        backButton.setOnClickListener(this);


        if (!TextUtils.isEmpty(submitText))
            submitView.setText(submitText);

        if (!TextUtils.isEmpty(cancelText))
            cancelView.setText(cancelText);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);

        }

        // name and phone stay null until the user edits a field, so submitting untouched fields
        // passes null rather than an empty string. Clearing a field after typing gives an empty
        // string.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the content view reports a confirm without the entered values and keeps the
            // dialog open.
            case R.id.content:
                if (closeListener != null) {
                    closeListener.onClick(this, true);
                }
                break;

            // Submit uses the four-argument callback and does not dismiss, so the listener must
            // close the dialog itself once it accepts the input.
            case R.id.submit:

                if (closeListener != null) {
                    closeListener.onClick(this, true,name,phone);
                }
                break;

            // The listener is called before dismiss, so it still sees the dialog showing.
            case R.id.cancel:
                if (closeListener != null) {
                    closeListener.onClick(this, false);
                }
                this.dismiss();
                break;

            case R.id.im_back:
                if (closeListener != null) {
                    closeListener.onClick(this, false);
                }
                this.dismiss();
                break;
        }

    }

    /**
     * Implementers need both overloads. The two-argument one serves content, cancel and back taps;
     * the four-argument one comes only from submit, with the current name and phone.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
        void onClick(Dialog dialog, boolean confirm,String name, String phone);
    }
}

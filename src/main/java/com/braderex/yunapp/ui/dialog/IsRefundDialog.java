/*
 * Shows a confirmation dialog with a QR code image, a title and a submit button. The image URL and
 * the optional texts come from the constructors and the chained setters before the dialog is first
 * shown. onCreate inflates the layout, and initViews copies the stored values into the views once.
 * Taps on submit or back go through onClick to an optional OnCloseListener, along with a confirm
 * flag. Only the back path dismisses the dialog itself, so after a submit the listener must close
 * it.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

public class IsRefundDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView submitView;
    private String titleText;
    private String submitText;
    private Context context;
    private TextView officialNameView;
    private TextView officialNumView;
    private OnCloseListener closeListener;
    private String qrCodeUrl, ownerName, ownerId, subtitle, hintText, noteText;
    private ImageView qrCodeView, backView;

    public IsRefundDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the URL for initViews to load later; a null or empty URL leaves the image view as the
     * layout defines it.
     */
    public IsRefundDialog(Context context, int themeResId, String url) {
        super(context, themeResId);
        this.context = context;
        this.qrCodeUrl = url;
    }

    /**
     * This is the only constructor that sets closeListener; with the other constructors submit
     * does nothing visible and back only dismisses.
     */
    public IsRefundDialog(Context context, int themeResId, String url, String ownerName, String ownerId, OnCloseListener closeListener) {
        super(context, themeResId);
        this.context = context;
        this.qrCodeUrl = url;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.closeListener = closeListener;
    }

    protected IsRefundDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Returns this so calls can be chained. The value only shows if it is set before onCreate
     * runs, because initViews reads it once.
     */
    public IsRefundDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public IsRefundDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public IsRefundDialog setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isrefund_dialog);
        // Tapping outside cancels the dialog without calling closeListener, so the listener cannot
        // tell this apart from the dialog never being answered.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        qrCodeView = (ImageView) findViewById(R.id.iv_qrcode);
        officialNumView = (TextView) findViewById(R.id.official_num);
        officialNameView = (TextView) findViewById(R.id.official_name);
        submitView.setOnClickListener(this);
        backView = (ImageView) findViewById(R.id.im_back);
        backView.setOnClickListener(this);

        // Each empty check keeps the layout's default image or text instead of overwriting it with
        // nothing.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            ImageLoader.loadImage(getContext(), qrCodeUrl, qrCodeView);
        }
        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reports confirm=true but leaves the dialog open; the listener gets the dialog so it
            // can dismiss it after acting.
            case R.id.submit:
                if (closeListener != null) {
                    closeListener.onClick(this, true);
                }
                break;
            // The back image reports confirm=false first, so the listener runs while the dialog is
            // still showing, and then dismisses it.
            case R.id.im_back:
                if (closeListener != null) {
                    closeListener.onClick(this, false);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for both buttons: confirm is true for submit and false for back.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

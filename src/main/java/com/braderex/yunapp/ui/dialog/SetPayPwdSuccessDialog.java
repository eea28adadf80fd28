/*
 * Shows a popup after a payment password is set, from the set_paypwd_success layout, with a title,
 * content, optional cancel button, confirm button and close image. Texts and the showCancel flag
 * are read once in onCreate. The cancel and confirm buttons share a handler that notifies the
 * listener and then dismisses. The close image only dismisses.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 * 设置支付密码成功
 */

public class SetPayPwdSuccessDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public String title;
    public String content;
    public TextView titleView;
    public TextView contentView;
    public Button cancelButton;
    public Button confirmButton;
    public View divider;
    public String cancelText;
    public String confirmText;
    public ImageView closeImage;
    /**
     * Only "1" makes the cancel button visible; "0", null or any other value keeps the layout's
     * visibility.
     */
    private String showCancel = "0";
    CustomDialogListener listener;

    public SetPayPwdSuccessDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not store the context, and cancelText is not a parameter; set that field before show()
     * to use it.
     */
    public SetPayPwdSuccessDialog(Context context, int theme, String title, String content, String showCancel, String confirmText, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.showCancel = showCancel;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_paypwd_success);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        cancelButton = (Button) findViewById(R.id.dlg_no);
        confirmButton = (Button) findViewById(R.id.dlg_yes);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }
        // This runs after cancelText is applied, so it wins: cancelText "Later" with showCancel
        // "1" still shows "取消".
        if ("1".equals(showCancel)){//显示取消
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText("取消");
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Closing through this image never reaches the listener, unlike the two buttons.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The listener can use the view id (dlg_no or dlg_yes) to tell cancel from confirm; it
        // must be non-null.
        listener.OnClick(v);
        dismiss();
    }

    public void dismiss(){
        super.dismiss();
    }
}

/*
 * Shows an official-account QR code. The shared confirm layout supplies the account name as the
 * title and the WeChat id as the content line, and an image view is inserted under that text. The
 * close button dismisses the dialog before reporting. The save button only reports, so the
 * listener receives the still-open dialog and decides when to close it.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 公众号二维码: shows the code image with the account and WeChat id. Save reports
 * onClick(dialog, true); close reports false and closes the dialog.
 */
public class QrCodeDialog extends CustomConfirmDialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private OnCloseListener closeListener;
    private String qrCode;

    public QrCodeDialog(Context context, int themeResId, String qrCode, String account, String wechat, OnCloseListener listener) {
        super(context, themeResId, account, "微信号：" + wechat, "关闭", "保存图片", null);
        this.qrCode = qrCode;
        this.closeListener = listener;
    }

    /**
     * The base onCreate must run first, because it sets the layout that the dlg_content lookup
     * depends on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = findViewById(R.id.dlg_content);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        ImageView codeView = new ImageView(getContext());
        // 200 dp is converted to pixels; at a density of 3.0 this gives a 600 × 600 px square.
        int size = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        // The image is inserted directly after the content text, inside the same parent.
        parent.addView(codeView, parent.indexOfChild(contentView) + 1, new ViewGroup.LayoutParams(size, size));
        // With a null or empty address no load starts and the image stays blank.
        if (qrCode != null && qrCode.length() > 0) {
            Glide.with(getContext()).load(qrCode).into(codeView);
        }
    }

    /**
     * dlg_yes is the 保存图片 button. Any other click is treated as the close button.
     */
    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.dlg_yes;
        if (!confirm) {
            dismiss();
        }
        if (closeListener != null) {
            closeListener.onClick(this, confirm);
        }
    }
}

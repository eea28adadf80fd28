/*
 * Shows the dialog_zhi_fu_he_tong_success layout. Submit calls the optional OnCloseListener and
 * then dismisses, while im_back, an outside touch or the back key close the dialog without a
 * callback.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braderex.yunapp.R;

public class ZhiFuHeTongSuccessDialog extends Dialog {
    public interface OnCloseListener {
        void onClick();
    }

    private Context context;
    /**
     * Null unless the three-argument constructor supplied it; in that case submit only dismisses.
     */
    private OnCloseListener listener;

    public ZhiFuHeTongSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ZhiFuHeTongSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ZhiFuHeTongSuccessDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhi_fu_he_tong_success);
        setCanceledOnTouchOutside(true);

        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

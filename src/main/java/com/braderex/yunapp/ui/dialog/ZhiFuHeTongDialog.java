/*
 * Shows the dialog_zhi_fu_he_tong layout with three buttons: submit calls the listener's onClick,
 * cancel calls its chongXinGouMai, and im_back only closes the dialog. Each button dismisses the
 * dialog, and when a listener is present it is called before dismiss.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.braderex.yunapp.R;

/**
 * 支付合同弹窗
 */
public class ZhiFuHeTongDialog extends Dialog {
    /**
     * The caller implements this to react to the two action buttons; neither method is called when
     * the dialog closes through im_back, an outside touch or the back key.
     */
    public interface OnCloseListener {
        void onClick();

        void chongXinGouMai();
    }

    private Context context;
    /**
     * Set only through the three-argument constructor; the other constructors leave it null, so
     * submit and cancel then just dismiss.
     */
    private OnCloseListener listener;

    public ZhiFuHeTongDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ZhiFuHeTongDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ZhiFuHeTongDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhi_fu_he_tong);
        setCanceledOnTouchOutside(true);

        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.chongXinGouMai();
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

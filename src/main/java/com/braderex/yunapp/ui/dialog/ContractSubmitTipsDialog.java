/*
 * Shows a single-button notice about submitting a contract, using the dialog_he_tong_ti_jiao_tips
 * layout. Title, content and confirmText replace the layout text only when non-empty, and only if
 * they are set before the dialog is first shown, since initView reads them once in onCreate.
 * Pressing the button notifies the optional CustomDialogListener and then dismisses.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 * 合同提交提示弹框
 */

public class ContractSubmitTipsDialog extends Dialog {
    public Context context;
    public String title;
    public String content;
    public String confirmText;
    public TextView titleView;
    public TextView contentView;
    public Button confirmButton;
    public View divider;
    public String hint;
    CustomDialogListener listener;

    /**
     * Stores the context and listener; title and content stay null, so the layout's texts are
     * used.
     */
    public ContractSubmitTipsDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Takes title and content but does not store the context, which stays null.
     */
    public ContractSubmitTipsDialog(Context context, int theme, String title, String content,  CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_he_tong_ti_jiao_tips);
        // Outside taps do not close this notice, so the user must press the button or the back
        // key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        confirmButton = (Button) findViewById(R.id.dlg_yes);
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the button still dismisses the dialog.
                if (listener != null) {
                    listener.OnClick(view);
                }
                dismiss();
            }
        });
    }


    public void dismiss(){
        super.dismiss();
    }
}

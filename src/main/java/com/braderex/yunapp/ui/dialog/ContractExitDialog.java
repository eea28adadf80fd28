/*
 * Shows a two-button popup for leaving a contract, built from the dialog_he_tong_exit layout when
 * the dialog is first shown. The public title, content, noText and yesText fields replace the
 * layout's own texts only when they are non-empty. They also have to be set before onCreate runs,
 * because initView reads them just once. The "no" button only closes the popup, while the "yes"
 * button calls the CustomDialogListener with the tapped view and then closes it.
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

/** 退出合同弹框
 *
 */

public class ContractExitDialog extends Dialog {
    public Context context;
    public String title;
    public String content;
    public String noText;
    public String yesText;
    public TextView titleView;
    public TextView contentView;
    public Button noButton;
    public Button yesButton;
    public View divider;
    CustomDialogListener listener;

    /**
     * Keeps the context but leaves title and content null, so the layout's own texts show unless
     * the public fields are filled in before show().
     */
    public ContractExitDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * This constructor does not store the context, so the context field stays null when it is
     * used.
     */
    public ContractExitDialog(Context context, int theme, String title, String content, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_he_tong_exit);
        // Tapping outside the popup closes it without calling the listener.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        noButton = (Button) findViewById(R.id.dlg_no);
        yesButton = (Button) findViewById(R.id.dlg_yes);
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(noText)){
            noButton.setText(noText);
        }
        if (!TextUtils.isEmpty(yesText)){
            yesButton.setText(yesText);
        }
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional here; when it is null, "yes" behaves just like "no" and
                // only dismisses.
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

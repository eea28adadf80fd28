/*
 * A two-button call prompt for patent renewal, built on its own layout. Texts are stored at
 * construction and pushed to the views by initViews when onCreate runs on first show. Either
 * button hands its view to the CustomDialogListener and then closes the dialog. Any text left null
 * or empty keeps the layout's default title, message or label. An outside touch closes the dialog
 * without notifying the listener.
 */
package com.braderex.yunapp.ui.dialog.patentrenew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class PatentRenewCallDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public View lineView;
    public View topLayout;
    public View bottomLayout;
    public TextView contentView;
    public Button negativeButton;
    public Button positiveButton;
    public String title;
    public String contentText;
    public String negativeText;
    public String positiveText;
    public Context context;
    CustomDialogListener listener;

    public PatentRenewCallDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sets only the message; the title and labels come from the layout.
     */
    public PatentRenewCallDialog(@NonNull Context context, int themeResId, String content, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.contentText = content;

    }

    /**
     * Every text can be overridden here. Pass null to keep a layout default.
     */
    public PatentRenewCallDialog(Context context, int theme, String title, String content, String negativeText, String positiveText, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.contentText = content;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patent_renewcall_dialog);
        // 设置可取消
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * The views are looked up after setContentView, so this must not run before onCreate.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        negativeButton = (Button) findViewById(R.id.dlg_no);
        positiveButton = (Button) findViewById(R.id.dlg_yes);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(negativeText))
            negativeButton.setText(negativeText);

        if (!TextUtils.isEmpty(positiveText))
            positiveButton.setText(positiveText);

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The chosen action is known only from the view id (dlg_yes or dlg_no). Dismissal follows
        // the listener call on every click.
        listener.OnClick(v);
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

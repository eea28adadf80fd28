/*
 * A two-button confirm dialog on the contract tips layout. The constructors only store the title
 * and message; initViews copies any non-empty strings onto the views when onCreate runs on first
 * show, so these fields must be set before then to take effect. Either button passes the tapped
 * view to the CustomDialogListener and then dismisses the dialog, so the listener runs while the
 * dialog is still showing and tells the buttons apart by view id.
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

public class ContractTipsDialog2 extends Dialog implements View.OnClickListener{

    public TextView titleView;
    public View lineView;
    public View topLayout;
    public View bottomLayout;
    public TextView contentView;
    public Button negativeButton;
    public Button positiveButton;
    public String title;
    public String content;
    public String negativeText;
    public String positiveText;
    public Context context;
    CustomDialogListener listener;

    public ContractTipsDialog2(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Title and content given here appear in onCreate. The button labels keep the layout's own
     * text unless negativeText or positiveText is set before the dialog is shown.
     */
    public ContractTipsDialog2(Context context, int theme, String title, String content, CustomDialogListener listener) {
        super(context,theme);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_tipsdialog);
        // 设置可取消
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        negativeButton = (Button) findViewById(R.id.dlg_no);
        positiveButton = (Button) findViewById(R.id.dlg_yes);

        // A null or empty string leaves the layout's default text in place, so passing null for
        // the title keeps the title from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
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
        listener.OnClick(v);
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

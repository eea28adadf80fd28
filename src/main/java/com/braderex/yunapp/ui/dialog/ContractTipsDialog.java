/*
 * Shows a two-button contract notice whose body is a Spanned, so styled spans in the content are
 * kept when it is set on the text view. Both buttons share one click handler that passes the
 * tapped view to the listener and then dismisses. Callers tell the buttons apart by the view id
 * (dlg_no or dlg_yes). Texts are applied once in onCreate, and null or empty values keep the
 * layout's defaults.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class ContractTipsDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public String title;
    public Spanned content;
    public String noText;
    public String yesText;
    public TextView titleView;
    public TextView contentView;
    public Button noButton;
    public Button yesButton;
    public View divider;
    public View spacer;
    public View panel;
    CustomDialogListener listener;

    /**
     * Leaves title, content and both button texts null; only the context and listener are stored.
     */
    public ContractTipsDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Supplies every text but does not store the context, so that field stays null.
     */
    public ContractTipsDialog(Context context, int theme, String title, Spanned content,  String noText, String yesText, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.noText = noText;
        this.yesText = yesText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_tipsdialog);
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
        // TextUtils.isEmpty accepts any CharSequence, so the Spanned content is checked directly;
        // null or zero-length content keeps the layout text.
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(noText)){
            noButton.setText(noText);
        }
        if (!TextUtils.isEmpty(yesText)){
            yesButton.setText(yesText);
        }
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check for either button, so one must always be
        // supplied.
        listener.OnClick(v);
        dismiss();
    }

    public void dismiss(){
        super.dismiss();
    }
}

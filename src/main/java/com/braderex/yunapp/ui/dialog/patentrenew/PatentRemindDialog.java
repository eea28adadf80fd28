/*
 * A two-button reminder dialog on the patent remind layout. Constructors store the title, message
 * and button labels, and initViews in onCreate copies any non-empty ones onto the views. Either
 * button passes the tapped view to the CustomDialogListener before the dialog dismisses itself.
 * Null or empty strings keep the layout's own text, and values changed after the first show are
 * not reapplied. Touching outside closes the dialog without calling the listener.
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

public class PatentRemindDialog extends Dialog implements View.OnClickListener {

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

    public PatentRemindDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Message-only form: the title and button labels keep the layout defaults.
     */
    public PatentRemindDialog(Context context, int theme, String content, CustomDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.contentText = content;
        this.listener = listener;
    }

    /**
     * Full form that sets every text. Any argument may be null or empty to keep the layout's own
     * text.
     */
    public PatentRemindDialog(Context context, int theme, String title, String contentText, String negativeText, String positiveText, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.contentText = contentText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patent_remind_dialog);
        // 设置可取消
        setCanceledOnTouchOutside(true);
        initViews();
    }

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

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }


        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it can still read the dialog's views. It must
        // compare the view id with dlg_yes or dlg_no to learn which button was pressed.
        listener.OnClick(v);
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

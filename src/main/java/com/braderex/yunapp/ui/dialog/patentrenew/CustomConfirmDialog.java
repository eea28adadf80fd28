/*
 * Base dialog that many confirm-style dialogs here build on. The constructor only stores four
 * texts and a listener. onCreate sets the patent_tipsdialog layout, fills in whichever texts are
 * non-empty, and routes both buttons to onClick. Subclasses pass a null listener and override
 * onClick, telling the buttons apart by dlg_yes and dlg_no. Some subclasses also look up
 * dlg_content after calling super.onCreate to insert extra views.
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

/**
 * Two-button confirm dialog on the patent_tipsdialog layout. Each button only reports to the
 * listener; the caller decides when the dialog closes.
 */
public class CustomConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * A null or empty value in any of these four fields leaves that view's text from the layout
     * unchanged.
     */
    private String title;
    private String content;
    private String negativeText;
    private String positiveText;
    private CustomDialogListener listener;

    /**
     * The renewal list's 删除全部 asks with these texts; the buttons keep the layout's 取消 / 同意.
     */
    public CustomConfirmDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        this(context, themeResId, "提示", "确定删除全部专利吗？", null, null, listener);
    }

    /**
     * Nothing is inflated here. All view work waits for onCreate, after the dialog is first shown.
     */
    public CustomConfirmDialog(Context context, int theme, String title, String content, String negativeText, String positiveText, CustomDialogListener listener) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and before any subclass
        // looks up dlg_content.
        setContentView(R.layout.patent_tipsdialog);
        // A touch outside closes the dialog without any call to onClick.
        setCanceledOnTouchOutside(true);
        TextView titleView = (TextView) findViewById(R.id.dlg_Title);
        TextView contentView = (TextView) findViewById(R.id.dlg_content);
        Button negativeButton = (Button) findViewById(R.id.dlg_no);
        Button positiveButton = (Button) findViewById(R.id.dlg_yes);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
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

    /**
     * The listener receives the clicked button, so it has to check the id to know which one was
     * tapped. With no listener set, a click does nothing and the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.OnClick(v);
        }
    }
}

/*
 * A two-button tips dialog whose message is a Spanned, so the caller's styling of the text is
 * kept. Constructor values are applied by initViews on first show. Each button reports its view to
 * the CustomDialogListener before the dialog dismisses. A null or empty title hides the whole
 * title row and makes the divider invisible, leaving only the message and the buttons.
 */
package com.braderex.yunapp.ui.dialog.patentrenew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class PatentTipsDialog extends Dialog implements View.OnClickListener{

    public TextView titleView;
    public View lineView;
    public View topLayout;
    public View bottomLayout;
    public TextView contentView;
    public Button negativeButton;
    public Button positiveButton;
    public String title;
    /**
     * A Spanned rather than a String, so spans set by the caller reach the TextView.
     * TextUtils.isEmpty accepts it as a CharSequence.
     */
    public Spanned contentText;
    public String negativeText;
    public String positiveText;
    public Context context;
    CustomDialogListener listener;
    private LinearLayout titleLayout;

    public PatentTipsDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public PatentTipsDialog(Context context, int theme, String title, Spanned content, String negativeText, String positiveText, CustomDialogListener listener) {
        super(context,theme);
        this.title = title;
        this.contentText = content;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patent_tipsdialog);
        // 设置可取消
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.dlg_Title);
        contentView = (TextView) findViewById(R.id.dlg_content);
        negativeButton = (Button) findViewById(R.id.dlg_no);
        positiveButton = (Button) findViewById(R.id.dlg_yes);

        // lineView and titleLayout are looked up only in the else branch, so they stay null when a
        // title is shown.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            lineView = findViewById(R.id.lineView);
            // INVISIBLE keeps the divider's space in the layout, while GONE on the title row
            // removes the row's space. The message moves up, but the divider's gap remains.
            lineView.setVisibility(View.INVISIBLE);
            titleLayout = (LinearLayout) findViewById(R.id.layoutTitleView);
            titleLayout.setVisibility(View.GONE);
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
        // The listener sees the tapped button before dismiss and can compare its id with dlg_yes
        // or dlg_no.
        listener.OnClick(v);
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

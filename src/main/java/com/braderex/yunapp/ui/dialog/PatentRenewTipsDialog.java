/*
 * Shows a patent-renewal notice in the selfDefDialog style with a title, content and close image.
 * The texts are applied once in onCreate, and only if the common StringUtils reports them as
 * non-empty. Tapping the close image notifies the listener and then dismisses.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class PatentRenewTipsDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public TextView titleView;
    public TextView contentView;
    public String title;
    public String content;
    public ImageView closeImage;
    CustomDialogListener listener;

    /**
     * All texts are given here and the context is stored, unlike the two-constructor dialogs in
     * this package.
     */
    public PatentRenewTipsDialog(@NonNull Context context, String title, String content, CustomDialogListener listener) {
        super(context, R.style.selfDefDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_patent_renew_tips);
        // Outside taps do not close the notice, which leaves the close image or the back key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_patent_title);
        contentView = (TextView) findViewById(R.id.tv_tips_con);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
        // When StringUtils.isEmpty reports the title or content as empty, the layout's own text
        // stays in place.
        if (!StringUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (!StringUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is called for every click routed here before the id check, and it must be
        // non-null.
        listener.OnClick(v);
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    public void dismiss(){
        super.dismiss();
    }
}

/*
 * Shows the equality_dialog layout as a full-width panel pinned to the bottom of the screen.
 * Tapping the close image notifies the listener and then dismisses. Tapping outside dismisses
 * without notifying it.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 * 对等合作弹框
 */

public class EqualityDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public ImageView closeImage;
    public CustomDialogListener listener;

    public EqualityDialog(@NonNull Context context, CustomDialogListener listener) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equality_dialog);
        setCanceledOnTouchOutside(true);
        // The window attributes are changed after setContentView, so the MATCH_PARENT width
        // overrides the theme's dialog width, and bottom gravity anchors the panel to the screen
        // edge.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        closeImage = (ImageView) findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called unconditionally, so the constructor must receive a non-null one.
        listener.OnClick(v);
        dismiss();
    }

    public void dismiss(){
        super.dismiss();
    }
}

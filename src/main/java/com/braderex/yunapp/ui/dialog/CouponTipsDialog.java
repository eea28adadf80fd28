/*
 * Shows a coupon notice in the selfDefDialog style from the activity_coupon_tips_dialog layout.
 * Only the close image is wired, and tapping it notifies the listener and then dismisses.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class CouponTipsDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public ImageView closeImage;
    public CustomDialogListener listener;

    public CouponTipsDialog(@NonNull Context context, CustomDialogListener listener) {
        super(context, R.style.selfDefDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_tips_dialog);
        // Outside taps do not close it, which leaves the close image or the back key.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        closeImage = (ImageView) findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener sees every click routed here before the id check, so it is notified even
        // for views that the switch would not dismiss; it must be non-null.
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

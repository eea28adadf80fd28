/*
 * Shows a red-packet popup from the get_coupon_dialog layout in one of two looks, chosen by a
 * state string. State "0" shows the claim background, and "1" shows the no-red-packet background.
 * Tapping the close image notifies the listener and then dismisses.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class GetCouponDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public ImageView closeImage;
    CustomDialogListener listener;
    public LinearLayout getBgLayout;
    public LinearLayout noBgLayout;
    /**
     * Only "0" and "1" are recognised; the constructor overwrites this default with whatever is
     * passed.
     */
    private String state = "0";

    /**
     * The state is stored here and read once in onCreate, so changing it later has no visible
     * effect.
     */
    public GetCouponDialog(@NonNull Context context, int themeResId, String state, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.state = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_coupon_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        closeImage = (ImageView) findViewById(R.id.iv_hongbao_close);
        getBgLayout = (LinearLayout) findViewById(R.id.linear_hongbao_get_bg) ;
        noBgLayout = (LinearLayout) findViewById(R.id.linear_no_hongbao_bg) ;
        // Any other value, such as "2" or null, matches neither branch and leaves both layouts at
        // their XML visibility.
        if ("0".equals(state)){//默认显示领取红包的界面
            getBgLayout.setVisibility(View.VISIBLE);
            noBgLayout.setVisibility(View.GONE);
        }else if ("1".equals(state)){//显示没有红包的界面
            getBgLayout.setVisibility(View.GONE);
            noBgLayout.setVisibility(View.VISIBLE);
        }
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close image is the only view wired to this handler; the listener must be non-null.
        listener.OnClick(v);
        dismiss();
    }

    public void dismiss(){
        super.dismiss();
    }
}

/*
 * Shows the user registration popup from its layout. Taps on its three controls (learn more, use
 * now and the close icon) all go to one CustomDialogListener, and the dialog then dismisses.
 * Touching outside does not close it, but cancelable is left at the Dialog default.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

public class UserRegisterDialog extends Dialog implements View.OnClickListener{

    public TextView learnMoreView;
    public TextView useNowView;
    public ImageView closeView;
    public Context context;
    CustomDialogListener listener;

    public UserRegisterDialog(@NonNull Context context, int themeResId, CustomDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_dialog);
        // 点击外部不可取消
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        learnMoreView = (TextView) findViewById(R.id.tv_learn_more);
        useNowView = (TextView) findViewById(R.id.tv_use_now);
        closeView = (ImageView) findViewById(R.id.iv_hongbao_close);

        learnMoreView.setOnClickListener(this);
        useNowView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener tells the controls apart by the view's id. The close icon is reported too,
        // so the listener must handle it as well as the two text actions.
        listener.OnClick(v);
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

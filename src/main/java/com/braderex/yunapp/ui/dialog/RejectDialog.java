/*
 * Collects a rejection reason. An EditText is inserted under the content line of the shared
 * confirm layout. When a listener is set, cancel calls its two-argument onClick and confirm calls
 * the three-argument overload with the trimmed text. Neither path closes the dialog, so the
 * listener must dismiss the dialog it receives.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

/**
 * 驳回原因: cancel reports onClick(dialog, false); confirm reports the entered reason.
 */
public class RejectDialog extends CustomConfirmDialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);

        void onClick(Dialog dialog, boolean confirm, String reason);
    }

    private OnCloseListener closeListener;
    private EditText reasonView;

    public RejectDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId, "驳回", "请填写驳回原因", "取消", "确定", null);
        this.closeListener = listener;
    }

    /**
     * reasonView exists only after this has run, so onClick depends on the dialog having been
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = findViewById(R.id.dlg_content);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        reasonView = new EditText(getContext());
        reasonView.setHint("驳回原因");
        // This addView call takes no layout params, so the parent's default params are used.
        parent.addView(reasonView, parent.indexOfChild(contentView) + 1);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, both buttons just close the dialog.
        if (closeListener == null) {
            dismiss();
        } else if (v.getId() == R.id.dlg_yes) {
            // The reason is trimmed, so input of only spaces arrives as "".
            closeListener.onClick(this, true, reasonView.getText().toString().trim());
        } else {
            closeListener.onClick(this, false);
        }
    }
}

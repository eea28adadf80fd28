/*
 * Builds a full-width dialog anchored at the bottom of the screen for editing one piece of text.
 * The Builder collects options, and build() configures the window, inflates the layout, prefills
 * the edit field and wires the Cancel and OK buttons. OK hands the original text and the edited
 * text to an IModifyHeTong listener and then dismisses. Cancel only dismisses. Each build() call
 * creates a new dialog from the builder's current settings.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class ModifyHeTongDialog extends Dialog {
    public ModifyHeTongDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Applied to both the back key and outside touches, and defaults to true.
         */
        private boolean cancelable = true;
        /**
         * Chooses between the two dialog themes in build(); the default is the shadowed theme.
         */
        private boolean shadow = true;
        private String text;
        private IModifyHeTong listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public Builder setText(String t) {
            this.text =t;
            return this;
        }

        public Builder setListener(IModifyHeTong l) {
            this.listener = l;
            return this;
        }

        public ModifyHeTongDialog build() {
            final ModifyHeTongDialog dialog = new ModifyHeTongDialog(context,
                    shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            // All window settings are skipped if the dialog has no window, leaving the theme's
            // defaults in place.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Rising);
                // Removing the decor padding together with MATCH_PARENT width lets the content
                // span the full screen width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText use the soft keyboard. The
                // input mode then asks for the keyboard to open and pans the window so the
                // bottom-anchored field stays visible.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }

            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_modify_he_tong, null);
            TextView textView = contentView.findViewById(R.id.btn_cancel);
            final EditText editText = contentView.findViewById(R.id.et_hetong);
            // Prefills the field with the builder's text, which is null if setText was never
            // called.
            editText.setText(text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No comparison is made: the listener gets the builder's original text as
                    // oldText and the field content as newText, even when they are equal.
                    String str = editText.getText().toString();
                    // Without a listener, OK neither reports nor dismisses, so the dialog stays
                    // open.
                    if (null != listener) {
                        listener.modifyText(text,str);
                        dialog.dismiss();
                    }
                }
            });

            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /**
     * Receives the text as first set and as edited when OK is pressed.
     */
    public interface IModifyHeTong {
        void modifyText(String oldText,String newText);
    }
}

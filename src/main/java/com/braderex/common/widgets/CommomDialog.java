/*
 * Builds a rounded white dialog in code with a message, a divider and one or two buttons, and
 * reports each tap to an OnCloseListener. Subclasses change the texts through getCancelText,
 * getConfirmText and getContent, which onCreate reads when it builds the layout; a null cancel
 * text leaves only the confirm button.
 */
package com.braderex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with 取消 and 确定: the listener is told which was tapped (confirm true for 确定).
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private static final String DEFAULT_CONTENT = "是否确认托管该企业名下全部知识产权?";

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private TextView cancelView;
    /**
     * Compared by identity in onClick to tell the two buttons apart.
     */
    private TextView confirmView;

    public CommomDialog(Context context, int themeResId, OnCloseListener listener) {
        this(context, themeResId, DEFAULT_CONTENT, listener);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    protected String getCancelText() {
        return "取消";
    }

    protected String getConfirmText() {
        return "确定";
    }

    protected CharSequence getContent() {
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density: at density 3 the padding is 60 px, the minimum width 810
        // px and the button row 132 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.setMinimumWidth((int) (270 * density));

        TextView message = new TextView(context);
        message.setText(getContent());
        message.setTextColor(0xFF333333);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (44 * density);
        String cancelText = getCancelText();
        // Without cancel text there is neither a cancel button nor the one-pixel split, so the
        // confirm button fills the row alone.
        if (cancelText != null) {
            cancelView = button(context, cancelText, 0xFF666666);
            // Width 0 with weight 1 gives each button an equal share of the row.
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, height, 1f));
            View split = new View(context);
            split.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(split, new LinearLayout.LayoutParams(1, height));
        }
        confirmView = button(context, getConfirmText(), 0xFF1E88E5);
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, height, 1f));
        root.addView(buttons);
        setContentView(root);
        // Touching outside does not close it; the back key can still cancel it, and the listener
        // is not told of that.
        setCanceledOnTouchOutside(false);
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any tapped view other than the confirm button counts as cancel.
        boolean confirm = v == confirmView;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        // Only cancel closes the dialog here; after a confirm the dialog stays open and the
        // listener decides whether to dismiss it.
        if (!confirm) {
            dismiss();
        }
    }
}

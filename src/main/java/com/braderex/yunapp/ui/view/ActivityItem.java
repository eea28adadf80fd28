package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: the title on the left (the layout's android:text) and a value on the right.
 */
public class ActivityItem extends LinearLayout {
    private final TextView titleView;
    private final TextView rightView;

    public ActivityItem(Context context) {
        this(context, null);
    }

    public ActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            titleView.setText(res != 0 ? context.getText(res)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightView = new TextView(context);
        rightView.setTextColor(0xFF999999);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}

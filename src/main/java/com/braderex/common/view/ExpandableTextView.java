package com.braderex.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text that shows its first four lines and opens to the whole text on a tap (and closes again).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }

    /** The row the text belongs to, kept as the view's tag. */
    public void setTextTag(Object tag) {
        setTag(tag);
    }

    /** Shows a styled text, closed. */
    public void setTextStyle(CharSequence text) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }
}

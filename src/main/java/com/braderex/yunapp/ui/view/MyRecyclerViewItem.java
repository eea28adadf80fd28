package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A list row that scrolls sideways to show its delete button; reset scrolls it back shut.
 */
public class MyRecyclerViewItem extends HorizontalScrollView {

    public MyRecyclerViewItem(Context context) {
        super(context);
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        smoothScrollTo(0, 0);
    }
}

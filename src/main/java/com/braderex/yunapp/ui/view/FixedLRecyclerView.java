package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * An LRecyclerView that survives a layout pass run while its data changed under it: the pass is
 * dropped (and logged) instead of crashing with an index out of bounds; the next pass lays it out.
 */
public class FixedLRecyclerView extends LRecyclerView {

    public FixedLRecyclerView(Context context) {
        super(context);
    }

    public FixedLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            Log.w("FixedLRecyclerView", "layout during a data change", e);
        }
    }
}

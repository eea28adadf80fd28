package com.braderex.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A vertical list that leaves sideways drags in both directions to its parent.
 */
public class NoLeftRightScrollRecyerView extends NoRightScrollRecyerView {

    public NoLeftRightScrollRecyerView(Context context) {
        super(context);
    }

    public NoLeftRightScrollRecyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoLeftRightScrollRecyerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}

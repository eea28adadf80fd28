/*
 * GridView whose measured height grows to fit all of its rows, because onMeasure replaces the
 * parent's height constraint with a very large AT_MOST bound.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 宽高不固定的GridView
 */

public class QGridView extends GridView{
    public QGridView(Context context) {
        super(context);
    }

    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits a MeasureSpec reserves for size; the top two
        // bits hold the mode.
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }
}

package com.braderex.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager whose swiping can be switched off (setNoScroll): ui.view.NoScrollViewPager.
 */
public class NoScrollViewPager extends com.braderex.yunapp.ui.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

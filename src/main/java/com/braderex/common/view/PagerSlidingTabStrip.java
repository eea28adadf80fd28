package com.braderex.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tabs over a ViewPager from its page titles (MaterialTabLayout), set with setViewPager.
 */
public class PagerSlidingTabStrip extends MaterialTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

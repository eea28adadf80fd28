package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tabs over a ViewPager from its page titles (common.view.PagerSlidingTabStrip).
 */
public class PagerSlidingTabStrip extends com.braderex.common.view.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

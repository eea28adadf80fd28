/*
 * Sets equal-width tabs with the given left and right margins, so each tab, and the indicator
 * under it, is narrower than its share.
 */
package com.braderex.yunapp.ui.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows the tabs' indicator: each tab gets the given left and right margins (dp).
 */
public class TabLayoutUtils {

    public static void setIndicatorMargins(final TabLayout tabLayout, final int leftDp, final int rightDp) {
        // Posted so it runs after the TabLayout has built its tab views; run earlier, the strip
        // may still be empty.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                float density = tabLayout.getResources().getDisplayMetrics().density;
                // The first child is taken as the strip holding the tab views; anything else ends
                // the call above.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    // Width 0 with weight 1 gives each tab an equal share of the strip, replacing
                    // its previous layout params.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    // Dp to pixels, truncated: 10 dp at density 3 gives 30 px.
                    params.leftMargin = (int) (leftDp * density);
                    params.rightMargin = (int) (rightDp * density);
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }
}

/*
 * Passes each of the three usual view constructors straight to RoundImageView and adds nothing, so
 * all drawing is inherited; OvalImageView2 and OvalImageView extend this class with constructors
 * only.
 */
package com.braderex.common.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list or banner image with rounded corners (RoundImageView's drawing).
 */
public class OvalImageView4 extends com.braderex.common.view.RoundImageView {

    public OvalImageView4(Context context) {
        super(context);
    }

    public OvalImageView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.braderex.common.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list or banner image with rounded corners (RoundImageView's drawing).
 */
public class OvalImageView2 extends OvalImageView4 {

    public OvalImageView2(Context context) {
        super(context);
    }

    public OvalImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.braderex.common.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list or banner image with rounded corners (RoundImageView's drawing).
 */
public class OvalImageView extends OvalImageView2 {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

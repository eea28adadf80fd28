package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lines scrolling up one after another (UpMarqueeLayout).
 */
public class UpView extends UpMarqueeLayout {

    public UpView(Context context) {
        super(context);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

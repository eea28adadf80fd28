package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.braderex.common.view.RoundImageView;

/**
 * An ImageView drawn as a circle (the head portrait), the corners rounded to half its size.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float cornerRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}

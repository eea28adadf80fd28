package com.braderex.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The code button of the login and password screens: ui.view.AuthCodeTextView, which counts down
 * 60 seconds after a code is asked for.
 */
public class AuthCodeTextView extends com.braderex.yunapp.ui.view.AuthCodeTextView {

    public AuthCodeTextView(Context context) {
        super(context);
    }

    public AuthCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        startCountdown();
    }

    public void start() {
        startCountdown();
    }

    /** Sets the button's text while no countdown runs. */
    public void setTextSb(CharSequence text) {
        if (!getIsHandler()) {
            setText(text);
        }
    }
}

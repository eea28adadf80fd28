package com.braderex.yunapp.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress of a data update: each advance moves it on a share of what is left (it never reaches
 * the end by itself), finish runs it to the end and then tells the listener, reset empties it.
 */
public class DataUpdateProgressBar extends ProgressBar {
    public interface OnEndListener {
        void onEnd();
    }

    public DataUpdateProgressBar(Context context) {
        this(context, null);
    }

    public DataUpdateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void reset() {
        setProgress(0);
    }

    public void advance() {
        setProgress(getProgress() + Math.max(1, (90 - getProgress()) / 3));
    }

    public void finish(final OnEndListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), getMax());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }
}

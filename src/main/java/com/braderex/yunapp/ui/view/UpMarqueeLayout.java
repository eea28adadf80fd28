/*
 * Vertical ticker built on ViewFlipper. It shows one child at a time and every 3 seconds slides
 * the current child up and out while the next slides up from below in half a second. setViews
 * replaces the children and flips only when there are at least two.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Lines that scroll up one after another every three seconds (news ticker).
 */
public class UpMarqueeLayout extends ViewFlipper {

    public UpMarqueeLayout(Context context) {
        this(context, null);
    }

    public UpMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Moves the incoming child from one of its own heights below into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        // Moves the outgoing child from its place to one of its own heights above.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setViews(List<View> views) {
        // A null or empty list keeps the current children and any flipping already running.
        if (views == null || views.isEmpty()) {
            return;
        }
        // Stops flipping before the children are swapped, so the timer does not advance over the
        // old set.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        // A single child stays still, since flipping it would only replay it.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}

/*
 * NestedScrollView that intercepts a touch stream only once the drag is clearly vertical. It
 * remembers where the finger went down and compares later moves against that point and the system
 * touch slop. Sideways or short drags stay with the children.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A NestedScrollView inside a pull-to-refresh screen: it takes only drags that are more up and
 * down than sideways, so sideways swipes reach the views inside it.
 */
public class NestedScrollViewForPull2Refresh extends NestedScrollView {
    /**
     * System touch slop in pixels; vertical travel must exceed it before this view takes the drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public NestedScrollViewForPull2Refresh(Context context) {
        this(context, null);
    }

    public NestedScrollViewForPull2Refresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollViewForPull2Refresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Super still sees the down event so its own scroll state starts from this point,
                // but false lets the children receive the down.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With dx 30 and dy 10 the drag stays with the children; with dx 5 and dy 40
                // (above the slop) super decides whether to intercept.
                if (dy > touchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}

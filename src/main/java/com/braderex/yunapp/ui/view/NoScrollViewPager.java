/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll, and whose one-argument
 * setCurrentItem jumps without animation.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // While disabled, touches are not consumed here, so they go back to the parent.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the pager never intercepts, so child views receive every touch event.
        if (noScroll) {
            return false;
        }
        else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Page changes made from code work whatever noScroll holds; this overload always skips the
     * scroll animation.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false); // item 指定跳转到第几页 smoothScroll 是否有滚动动画效果
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}

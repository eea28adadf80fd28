/*
 * A scroll view that slows flings to a quarter of their speed and reports each over-scroll
 * callback to an optional listener. Two listener slots are set through setters; onOverScrolled
 * forwards to the scroll-changed listener when it is set.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {
    private OnScrollChangedListener scrollChangedListener;
    private OnScrollToBottomListener scrollToBottomListener;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 降低惯性滑动速度
    @Override
    public void fling(int velocityY) {
        // Integer division: a velocity of 4000 becomes 1000, and any velocity between -3 and 3
        // becomes 0.
        super.fling(velocityY / 4);
    }


    /**
     * 滚动时通知滚动监听
     *
     * @param scrollX
     * @param scrollY
     * @param clampedX
     * @param clampedY
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The superclass handles the scroll first; with no listener, the report is skipped.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, scrollX, scrollY, clampedX, clampedY);
        }
    }


    /**
     * 注册滚动窗口监听
     *
     * @param scrollChangedListener
     */
    public void setOnScollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * 注册滚动窗口到底监听
     *
     * @param scrollToBottomLintener
     */
    public void setOnScrollToBottomLintener(OnScrollToBottomListener scrollToBottomLintener) {
        this.scrollToBottomListener = scrollToBottomLintener;
    }


    /**
     * 监听ScrollView是否划到底部接口
     */
    public interface OnScrollToBottomListener {

    }

    /**
     * 监听ScrollView滚动
     */
    public interface OnScrollChangedListener {
        /**
         * Receives the view, the new scroll offsets and whether each axis was clamped at its
         * bounds.
         */
        void onScrollChanged(BottomScrollView bottomScrollView,
                             int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}

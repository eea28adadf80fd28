package com.braderex.common.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that slides open sideways: its first child is the menu lying at the right, its second
 * the content on top. Dragging the content left by more than half the menu's width opens the row,
 * less closes it again.
 */
public class SwipeListLayout extends FrameLayout {
    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(View view, Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private final ViewDragHelper dragHelper;
    private View menuView;
    private View contentView;
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;
    private float downX;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == contentView && menuView != null;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return menuWidth();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true); // the drag is the row's: a pager above leaves it
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                coverMenu();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && -contentView.getLeft() > menuWidth() / 2);
                setStatus(open ? Status.Open : Status.Close, true);
            }
        });
    }

    /** A menu that the content covers takes no touch: a tap there is the row's. */
    private void coverMenu() {
        menuView.setVisibility(contentView.getLeft() < 0 ? VISIBLE : INVISIBLE);
    }

    private int menuWidth() {
        return menuView == null ? 0 : menuView.getWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            menuView = getChildAt(0);
            contentView = getChildAt(1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuView != null && contentView != null) {
            int w = menuView.getMeasuredWidth();
            menuView.layout(getWidth() - w, 0, getWidth(), menuView.getMeasuredHeight());
            int offset = status == Status.Open ? -w : 0;
            contentView.layout(offset, 0, offset + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            coverMenu();
        }
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    /** Opens or closes the row, sliding when smooth is set. */
    public void setStatus(Status newStatus, boolean smooth) {
        if (contentView == null) {
            status = newStatus;
            return;
        }
        int target = newStatus == Status.Open ? -menuWidth() : 0;
        if (listener != null) {
            if (newStatus == Status.Open) {
                listener.onStartOpenAnimation();
            } else {
                listener.onStartCloseAnimation();
            }
        }
        boolean changed = newStatus != status;
        status = newStatus;
        if (smooth && dragHelper.smoothSlideViewTo(contentView, target, 0)) {
            postInvalidateOnAnimation();
        } else {
            contentView.offsetLeftAndRight(target - contentView.getLeft());
            coverMenu();
        }
        if (changed && listener != null) {
            listener.onStatusChanged(this, newStatus);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dragHelper.getTouchSlop()) {
            performClick(); // a tap, not a swipe: the row's own click
        }
        return menuView != null;
    }
}

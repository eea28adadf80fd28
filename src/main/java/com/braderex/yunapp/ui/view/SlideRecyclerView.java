/*
 * A RecyclerView whose rows slide horizontally to reveal a menu. A row whose root ViewGroup has
 * exactly two children treats the second child as the menu, and the row's scrollX runs from 0
 * (closed) to the menu width (open). onInterceptTouchEvent records the press, picks the row,
 * closes any other open row and takes over once the gesture turns horizontal. onTouchEvent then
 * scrolls that row and, on release, starts the Scroller, which computeScroll applies to the row
 * frame by frame. The layout manager must be a LinearLayoutManager, because positions are mapped
 * to children through findFirstVisibleItemPosition.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Recyclerview 滑动菜单
 */

public class SlideRecyclerView extends RecyclerView {

    private static final String TAG = "SlideRecyclerView";
    private static final int INVALID_POSITION = -1;
    private static final int INVALID_WIDTH = -1;
    /**
     * Compared with velocities computed in units of 1000 ms, so the value is in pixels per second.
     */
    private static final int MIN_FLING_VELOCITY = 600;          //最小的滑动速度


    private Rect hitRect;                                       //用于记录item的边界

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    //按下的坐标，上次触碰的坐标
    private float downX, downY, lastX;
    private int touchSlop;

    /**
     * Set when a horizontal gesture is intercepted; cleared on UP or CANCEL in onTouchEvent.
     */
    private boolean sliding;

    /**
     * Adapter position of the pressed row, or INVALID_POSITION when the press hits no visible
     * child.
     */
    private int pressedPosition;                                //按下的item position

    private ViewGroup slidingItemView;                          //当前滑动的item view
    private int menuWidth;                                      //默认无效值，当scrollX达到menuwidth后不在滑动


    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration configuration = ViewConfiguration.get(context);

        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);
    }


    /**
     * 判断是否拦截事件，当滑动的距离达到touchSlop时，
     * 进行拦截，不拦截child的事件，进行自己的滑动 处理.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // The velocity tracker is created lazily and fed every intercepted event. onTouchEvent
        // keeps feeding it once the gesture is taken over.
        addToVelocityTracker(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //滑动结束
                if (!scroller.isFinished()) {
                    // A new press stops a running snap, leaving the row at its current scroll
                    // position.
                    scroller.abortAnimation();
                }

                lastX = x;
                downX = x;
                downY = y;

                pressedPosition = pointToPosition(x, y);

                if (pressedPosition != INVALID_POSITION) {
                    View preScrollView = slidingItemView;
                    // The child index is the adapter position minus the first visible position;
                    // for example, position 12 with first visible 10 gives child 2. The row's root
                    // must be a ViewGroup for this cast.
                    slidingItemView = (ViewGroup) getChildAt(pressedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                    //上一个滑开的item恢复原位
                    if (preScrollView != null &&
                            slidingItemView != preScrollView &&
                            preScrollView.getScrollX() != 0) {
                        preScrollView.scrollTo(0, 0);
                    }

                    if (slidingItemView.getChildCount() == 2) {
                        //item contains content layout and menu layout
                        menuWidth = slidingItemView.getChildAt(1).getWidth();           //get menu layout width
                    } else {
                        menuWidth = INVALID_WIDTH;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float xV = velocityTracker.getXVelocity();
                float yV = velocityTracker.getYVelocity();
                // && binds tighter than ||. Either a horizontal velocity above 600 px/s that beats
                // the vertical one, or a horizontal distance of at least touchSlop that exceeds
                // the vertical distance, starts the slide.
                if (Math.abs(xV) > MIN_FLING_VELOCITY && Math.abs(xV) > Math.abs(yV) || Math.abs(x - downX) >= touchSlop && (Math.abs(x - downX) > Math.abs(y - downY))) {
                    sliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tracker is released here; a tap that never slides ends the gesture without
                // reaching onTouchEvent's own release.
                releaseVelocityTracker();
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (sliding && pressedPosition != INVALID_POSITION) {
            float x = ev.getX();
            int currentScrollX;
            float moveDistanceX;
            addToVelocityTracker(ev);
            float xVelocity;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    //if scroll
                    if (menuWidth != INVALID_WIDTH) {
                        // Positive when the finger moves left, which opens the menu further.
                        moveDistanceX = lastX - x;
                        //scroll
                        if (slidingItemView.getScrollX() + moveDistanceX <= menuWidth && slidingItemView.getScrollX() + moveDistanceX > 0) {
                            slidingItemView.scrollBy((int) moveDistanceX, 0);
                        }
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (menuWidth != INVALID_WIDTH) {
                        currentScrollX = slidingItemView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        xVelocity = velocityTracker.getXVelocity();
                        // A leftward fling opens the menu and a rightward fling closes it.
                        // Otherwise the row snaps open at or past half the menu width, so with
                        // menuWidth 200 a scrollX of 100 opens. The duration equals the distance,
                        // in milliseconds.
                        if ((xVelocity) < -MIN_FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, menuWidth - currentScrollX, 0, Math.abs(menuWidth - currentScrollX));
                        } else if ((xVelocity) >= MIN_FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, Math.abs(currentScrollX));
                        } else if (currentScrollX >= menuWidth / 2) {
                            scroller.startScroll(currentScrollX, 0, menuWidth - currentScrollX, 0, Math.abs(menuWidth - currentScrollX));
                        } else {
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, Math.abs(currentScrollX));
                        }
                        // The redraw leads to computeScroll, which moves the row along the
                        // Scroller's path.
                        invalidate();
                    }

                    // Resets the gesture state so the next press starts fresh.
                    menuWidth = INVALID_WIDTH;
                    sliding = false;
                    pressedPosition = INVALID_POSITION;
                    releaseVelocityTracker();
                    break;
                default:
                    break;
            }
        } else {
            //滑动其他item
            closeMenu();
            releaseVelocityTracker();
            return super.onTouchEvent(ev);
        }
        return true;
    }

    /**
     * 释放速度追踪
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void addToVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }

    /**
     * 通过x,y 的坐标获取item的位置
     *
     * @param x
     * @param y
     * @return
     */
    public int pointToPosition(int x, int y) {


        int firstPos = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = hitRect;

        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        // Walks from the last child down, so when hit rectangles overlap, the child drawn on top
        // wins. Hit rectangles are in this view's coordinates, matching the event's x and y.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    // Converts the child index back to an adapter position, the inverse of the
                    // mapping used on press.
                    return firstPos + i;
                }
            }
        }
        return INVALID_POSITION;
    }


    /**
     * 弹性滑动菜单
     */

    @Override
    public void computeScroll() {
        // Runs while the Scroller is animating and moves slidingItemView to each computed point;
        // invalidate keeps the frames coming until the scroll ends.
        if (scroller.computeScrollOffset()) {
            slidingItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void closeMenu() {
        if (slidingItemView != null && slidingItemView.getScrollX() != 0) {
            slidingItemView.scrollTo(0, 0);
        }
    }

}

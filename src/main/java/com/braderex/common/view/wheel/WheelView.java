/*
 * Draws a vertical picker of adapter rows and turns it by touch. Position is currentItem plus a
 * pixel offset: scrollBy folds the offset into whole items, and onDraw places rows from both.
 * onTouchEvent feeds drags to scrollBy and hands taps and releases to animateBy, whose animation
 * also steps through scrollBy. The animation ends in finishScrolling, which zeroes the offset so
 * the wheel rests on one item, and startScrolling and finishScrolling bracket each turn for the
 * listeners.
 */
package com.braderex.common.view.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.braderex.common.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A turning wheel of text items: the middle row between two lines is the current item. A drag
 * turns it, a fling turns it on, and it always stops on a whole item (wrapping round when cyclic).
 */
public class WheelView extends View {
    private WheelViewAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 5;
    private int currentItem;
    /** How far the wheel is turned past the current item, in pixels (positive = towards later items). */
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * Set from startScrolling to finishScrolling, so listeners hear each start and stop once; it
     * also tells a drag from a tap.
     */
    private boolean scrolling;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        // Row height follows the adapter's text size, so the measured height may change.
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        // With no items the call is ignored.
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways: -1 with 12 items gives ((-1 % 12) + 12) % 12 = 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        offset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected float textSizePx() {
        int sp = adapter == null ? 16 : adapter.getTextSize();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    protected int itemHeight() {
        // Rows are 2.2 text heights, truncated: 16 sp at a scale of 3 is 48 px, giving 105 px.
        return (int) (textSizePx() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // visibleItems rows plus padding, e.g. 5 × 105; resolveSize lets an exact or smaller
        // parent limit win.
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Selection lines half a row above and below the centre, drawn even when there are no
        // items.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSizePx());
        int color = adapter.getTextColor();
        // One extra row on each side so rows sliding in at the edges are drawn: 5 visible gives
        // half = 3 and seven rows, with i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h - offset;
            // Alpha fades with distance from the centre, measured in half + 0.5 rows, down to a
            // floor of 25 %: offset 0, i = 2 and half = 3 give 2 / 3.5 ≈ 0.571 and alpha 109.
            float distance = Math.abs(y - centerY) / (h * (half + 0.5f));
            int alpha = (int) (255 * Math.max(0.25f, 1f - distance));
            paint.setColor((color & 0x00FFFFFF) | (alpha << 24));
            // Ascent is negative, so this centres the glyphs vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, paint);
        }
    }

    /** Moves by whole items while the offset passes item edges; stops at the ends when not cyclic. */
    private void scrollBy(float dy) {
        int count = itemCount();
        int h = itemHeight();
        offset += dy;
        // Each pass moves one item on and takes a row off the offset, keeping it within half a
        // row: with h = 70, offset 30 + dy 50 = 80 becomes 10 on the next item.
        while (offset > h / 2f) {
            if (!cyclic && currentItem >= count - 1) {
                // At the last item of a non-cyclic wheel the offset stops at half a row; the
                // first-item case below mirrors it.
                offset = Math.min(offset, h / 2f);
                break;
            }
            offset -= h;
            currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
        }
        while (offset < -h / 2f) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, -h / 2f);
                break;
            }
            offset += h;
            currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
        }
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Iterates over a copy, so a listener may remove itself while it is being called.
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        offset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    /** Turns on by distance pixels (a fling's throw plus the snap to a whole item), then stops. */
    private void animateBy(float distance) {
        int h = itemHeight();
        // Snaps the end of the throw to a whole row: h = 70, offset 20 and distance 200 give 220 /
        // 70, rounded to 3, so target 210 and total 190.
        float target = Math.round((offset + distance) / h) * h;
        final float total = target - offset;
        animator = ValueAnimator.ofFloat(0f, total);
        // 150 ms plus a third of a ms per pixel, at most 600: 190 px runs 213 ms.
        animator.setDuration((long) Math.min(600, 150 + Math.abs(total) / 3));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Deltas applied so far; each frame passes only its own change to scrollBy, which may
            // move currentItem as rows are crossed.
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                scrollBy(value - done);
                done = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached on cancel, so a stopped animation still ends with the offset zeroed
                // and the listeners told.
                finishScrolling();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    // Stops a settling wheel; the cancel runs finishScrolling, which drops any
                    // partial offset.
                    animator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves smaller than the touch slop are ignored until a drag begins; after that
                // each move is applied in full.
                if (!scrolling && Math.abs(event.getY() - lastY)
                        < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                startScrolling();
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // An up with no drag past the slop counts as a tap.
                if (!scrolling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    // Rows from the middle, rounded: 105 px rows in a 525 px view and a tap at y =
                    // 400 give 1.31, so the wheel turns one item on; a tap in the middle band
                    // gives 0 and does nothing.
                    if (rows != 0) {
                        startScrolling();
                        animateBy(rows * itemHeight());
                    }
                    break;
                }
                startScrolling();
                // After a drag, or on any cancel, the wheel runs on for a quarter second of the
                // fling; the sign flips because an upward fling has negative velocity yet should
                // reach later items.
                animateBy(-velocity * 0.25f);
                break;
            default:
                break;
        }
        return true;
    }
}

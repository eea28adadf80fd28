/*
 * Arranges children left to right in rows and wraps to a new row when a child would pass the width
 * given by the parent. onMeasure measures every child, computes its bounds and stores them in
 * childBounds, keyed by the child view. onLayout only places children from that table, so it
 * depends on a prior measure pass, and it skips children without stored bounds.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class FeedBackAutoLayout extends LinearLayout {
    /**
     * Row cursor state shared across the measure loop; reset at the start of each measure pass.
     */
    int currentX;
    int currentRight;
    int rowTop;
    int rowBottom;

    /**
     * Maps each child view to its computed ChildBounds; each measure pass replaces the entry for
     * every current child.
     */
    Hashtable childBounds = new Hashtable();

    public FeedBackAutoLayout(Context context) {
        super(context);

    }

    public FeedBackAutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FeedBackAutoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 计算第j个子视图在当前行中的左边距，i为它在行内的序号
    public int computeLeft(int i, int j) {
        // Recursive sum: each earlier child in the row adds its measured width plus 5px; e.g. with
        // padding 0 and earlier widths 40 and 60, the third child starts at 40 + 5 + 60 + 5 = 110.
        if (i > 0) {
            return (computeLeft(i - 1, j - 1) + getChildAt(j - 1)
                    .getMeasuredWidth() + 5);
        }
        return getPaddingLeft();
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get zero width and height params.
        return new LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View ch = getChildAt(i);
            ChildBounds cb = (ChildBounds) childBounds.get(ch);
            if (null != cb) {
                ch.layout(cb.left, cb.top, cb.right, cb.bottom);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int cCount = getChildCount();
        currentX = 0;
        currentRight = 0;
        // The first row's top is 5, so its children start at 10 after the per-child 5px gap.
        rowTop = 5;
        rowBottom = 0;
        int caculateLineWidth = 0;
        int tempLine = 0;
        int previousRowTop = 0;
        int specSize = 0;
        int rowMaxBottom = 0;

        for (int i = 0; i < cCount; i++) {
            View ch = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child measures at its own desired
            // size.
            ch.measure(specSize, specSize);
            caculateLineWidth += ch.getMeasuredWidth();
            final ChildBounds cb = new ChildBounds();
            // tempLine holds the index of the current row's first child, so i - tempLine is this
            // child's position within the row.
            currentX = computeLeft(i - tempLine, i);
            currentRight = currentX
                    + ch.getMeasuredWidth();
            // A child whose right edge, counting padding and 5px gaps, passes the width
            // starts a new row at x 0.
            if (currentRight > screenWidth) {
                currentX = 0;
                currentRight = currentX + ch.getMeasuredWidth();
                // The new row's top is the lowest child bottom of the rows above.
                int totalMyMeasureHeight = rowMaxBottom;
                tempLine = i;
                rowTop = totalMyMeasureHeight;
                caculateLineWidth = ch.getMeasuredWidth();

            }
            // Each child sits 5px below the row top; e.g. row top 5 and child height 30 give top
            // 10 and bottom 40.
            rowBottom = rowTop + 5 + ch.getMeasuredHeight();
            rowMaxBottom = Math.max(rowMaxBottom, rowBottom);
            previousRowTop = rowTop;
            cb.left = currentX;
            cb.top = rowTop + 5;
            cb.right = currentRight;
            cb.bottom = rowBottom;
            childBounds.put(ch, cb);
        }
        // Height is the lowest child bottom, or 0 with no children.
        setMeasuredDimension(screenWidth, rowMaxBottom);

    }

    /**
     * Holder for one child's layout rectangle in this view's coordinates.
     */
    private class ChildBounds {
        int left;
        int top;

        int right;
        int bottom;
    }

}

/*
 * Leaves a one-pixel gap after every item and paints a fixed light grey line into it. The gap is
 * below the item in a vertical list and to its right otherwise, since any orientation other than
 * LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.braderex.common.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px light grey line between rows (VERTICAL) or between columns (HORIZONTAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the list's width inside its padding and fills the one pixel just below the
                // child, the last child included.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + 1, paint);
            } else {
                // Mirrors the vertical case: one pixel to the right of the child, spanning the
                // height inside the padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}

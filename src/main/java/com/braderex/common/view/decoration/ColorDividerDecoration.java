/*
 * Reserves a gap below every list row except the last and paints it in one colour. getItemOffsets
 * makes the room and onDraw fills it, and both use the same height and the same last-row test, so
 * the painted band matches the space left for it.
 */
package com.braderex.common.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp line of one colour under each row of a vertical list but the last.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public ColorDividerDecoration(Context context, int color) {
        paint.setColor(color);
        // Density rounded to whole pixels, at least one: density 2.75 gives (int) 3.25 = 3 px, and
        // density 0.75 gives 1.
        height = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only rows before the last get a bottom gap: with 10 items, position 8 gets it and
        // position 9 does not.
        outRect.set(0, 0, 0, position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= count - 1) {
                continue;
            }
            // Starts below the child's bottom margin, where the inset from getItemOffsets begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

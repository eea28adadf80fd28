package com.braderex.yunapp.ui.view;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Snaps a RecyclerPager to whole pages, but only while snapAble is set (RecyclerPager sets it when a
 * scroll stops on a page edge).
 */
public class PagingSnapHelper extends PagerSnapHelper {
    public static boolean snapAble = true;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!snapAble) {
            return RecyclerView.NO_POSITION;
        }
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}

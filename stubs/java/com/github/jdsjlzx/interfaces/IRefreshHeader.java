package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Stand-in for LRecyclerView's refresh header (com.github.jdsjlzx): the view shown above the list
 * while it is pulled down and while it refreshes.
 */
public interface IRefreshHeader {
    /** back to the idle state */
    void onReset();

    /** the pull has begun */
    void onPrepare();

    /** the list is refreshing */
    void onRefreshing();

    /** the finger moved by offSet; sumOffSet is the whole pull so far */
    void onMove(float offSet, float sumOffSet);

    /** the finger is up; true when the pull was far enough to refresh */
    boolean onRelease();

    /** the refresh has ended */
    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();
}

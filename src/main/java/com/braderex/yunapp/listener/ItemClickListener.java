package com.braderex.yunapp.listener;

import android.view.View;

/**
 * Clicks on the rows of a list, by position. A long press is optional: by default it does nothing.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    default void onItemLongClick(View view, int position) {
    }

    /** A row's tick toggled in edit mode. */
    default void onItemSelectChanged(View view, int position) {
    }
}

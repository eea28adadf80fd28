package com.braderex.yunapp.listener;

import android.view.View;

/**
 * Clicks and long presses on the rows of a list, by position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

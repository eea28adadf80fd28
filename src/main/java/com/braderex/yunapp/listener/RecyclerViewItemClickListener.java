/*
 * Separate callbacks for item clicks, sub-view clicks and long clicks, each with view and
 * position.
 */
package com.braderex.yunapp.listener;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onItemClick(View view, int position);

    void onItemSubViewClick(View view, int position);


    void onItemLongClick(View view, int position);
}

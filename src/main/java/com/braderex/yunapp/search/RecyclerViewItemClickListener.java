/*
 * Callback contract for a list item's click, sub-view click and long click, each given the view
 * and its position.
 */
package com.braderex.yunapp.search;

import android.view.View;

public interface RecyclerViewItemClickListener {

    void onItemClick(View view, int position);

    void onItemSubViewClick(View view, int position);

    void onItemLongClick(View view, int position);

}

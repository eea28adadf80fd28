package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for LRecyclerView's item long click listener (com.github.jdsjlzx). */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}

package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView's load-more listener (com.github.jdsjlzx). */
public interface OnLoadMoreListener {
    void onLoadMore();
}

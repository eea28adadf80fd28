package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for LRecyclerView's load-more footer (com.github.jdsjlzx): the view below the list. */
public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}

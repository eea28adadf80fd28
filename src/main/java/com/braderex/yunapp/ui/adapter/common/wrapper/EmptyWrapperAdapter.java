package com.braderex.yunapp.ui.adapter.common.wrapper;

import android.support.v7.widget.RecyclerView;

import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapper;

/**
 * A list adapter that shows the empty view while the list is empty (EmptyWrapper).
 */
public class EmptyWrapperAdapter<T> extends EmptyWrapper<T> {

    public EmptyWrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}

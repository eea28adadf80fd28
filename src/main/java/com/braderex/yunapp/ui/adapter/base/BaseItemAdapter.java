package com.braderex.yunapp.ui.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * A list adapter whose rows come from item view delegates (common.BaseItemAdapter).
 */
public class BaseItemAdapter<T> extends com.braderex.yunapp.ui.adapter.common.BaseItemAdapter<T> {

    public BaseItemAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /** Row click and long click. */
    public interface OnItemClickListener extends com.braderex.yunapp.ui.adapter.common.BaseItemAdapter.OnItemClickListener {
    }
}

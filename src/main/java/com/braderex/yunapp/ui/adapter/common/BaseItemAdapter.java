package com.braderex.yunapp.ui.adapter.common;

import android.content.Context;

import com.braderex.yunapp.ui.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A list adapter whose rows come from item view delegates (MultiItemTypeAdapter).
 */
public class BaseItemAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseItemAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /** Row click and long click. */
    public interface OnItemClickListener extends MultiItemTypeAdapter.OnItemClickListener {
    }
}

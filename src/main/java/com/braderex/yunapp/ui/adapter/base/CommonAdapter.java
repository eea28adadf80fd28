/*
 * Narrows common.CommonAdapter to this package's ViewHolder. createHolder builds that type for
 * every row, which lets the final bridge convert cast the holder and hand it to the subclass's
 * typed convert.
 */
package com.braderex.yunapp.ui.adapter.base;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.ui.adapter.base.holder.ViewHolder;

import java.util.List;

/**
 * A list adapter with one row layout (common.CommonAdapter) whose rows hold this package's ViewHolder.
 */
public abstract class CommonAdapter<T> extends com.braderex.yunapp.ui.adapter.common.CommonAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    protected ViewHolder createHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @Override
    protected final void convert(com.braderex.yunapp.ui.adapter.common.holder.ViewHolder holder, T item, int position) {
        // The cast holds only while createHolder returns this package's ViewHolder; a subclass
        // returning another type would fail here.
        convert((ViewHolder) holder, item, position);
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}

/*
 * A one-layout adapter whose subclasses implement bindItem instead of convert. createHolder makes
 * an ItemViewHolder for every row, and the final convert casts the holder and passes it, with the
 * item and position, to bindItem.
 */
package com.braderex.yunapp.ui.adapter.recycler;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.ui.adapter.recycler.base.ItemViewHolder;

import java.util.List;

/**
 * A list adapter with one row layout: bindItem fills each row's holder from its item.
 */
public abstract class ItemAdapter<T> extends com.braderex.yunapp.ui.adapter.common.CommonAdapter<T> {

    public ItemAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    protected ItemViewHolder createHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected final void convert(com.braderex.yunapp.ui.adapter.common.holder.ViewHolder holder, T item, int position) {
        // convert is final, so subclasses cannot skip this cast; bindItem is their only hook.
        bindItem((ItemViewHolder) holder, item, position);
    }

    protected abstract void bindItem(ItemViewHolder holder, T item, int position);
}

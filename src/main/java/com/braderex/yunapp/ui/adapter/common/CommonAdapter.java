package com.braderex.yunapp.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * A list adapter with one row layout: convert fills each row's holder from its item.
 */
public abstract class CommonAdapter<T> extends BaseItemAdapter<T> {
    protected int layoutId;
    protected LayoutInflater inflater;

    public CommonAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        this.layoutId = layoutId;
        // With a null context or list the parent keeps no delegates and shows no rows.
        if (context != null && items != null) {
            inflater = LayoutInflater.from(context);
            addItemViewDelegate(new ItemViewDelegate<T>() {
                @Override
                public int getItemViewLayoutId() {
                    return layoutId;
                }

                @Override
                public boolean isForViewType(T item, int position) {
                    return true;
                }

                @Override
                public void convert(com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder holder, T item,
                                    int position) {
                    CommonAdapter.this.convert((ViewHolder) holder, item, position);
                }
            });
        }
    }

    /** Makes the holder of a new row; subclasses give their own holder type. */
    protected ViewHolder createHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @Override
    public com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder createItemViewHolder(ViewGroup parent,
                                                                                          int viewType) {
        View itemView = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = createHolder(context, itemView);
        onViewHolderCreated(holder, itemView);
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}

/*
 * Provides a one-layout adapter on top of MultiItemTypeAdapter. The constructor registers one
 * delegate that claims every item and returns the given layout, and binding is forwarded to the
 * abstract convert a subclass implements.
 */
package com.braderex.yunapp.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import com.braderex.yunapp.ui.adapter.recyclerview.base.ItemViewDelegate;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int layoutId;
    protected LayoutInflater inflater;

    public CommonAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        // If context or items is null, no delegate is registered, matching the base class, which
        // then leaves delegateManager unset.
        if (context != null && items != null) {
            inflater = LayoutInflater.from(context);
            this.layoutId = layoutId;
            addItemViewDelegate(new ItemViewDelegate<T>() {
                @Override
                public int getItemViewLayoutId() {
                    return layoutId;
                }

                @Override
                public boolean isForViewType(T item, int position) {
                    // Accepting every item means this delegate's layout is used for all rows.
                    return true;
                }

                @Override
                public void convert(ViewHolder holder, T item, int position) {
                    CommonAdapter.this.convert(holder, item, position);
                }
            });
        }
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

}

package com.braderex.yunapp.ui.adapter.recycler.base;

import android.content.Context;
import android.view.View;

/**
 * The row holder of ItemAdapter (views found once by id, with setters).
 */
public class ItemViewHolder extends ViewHolder {

    public ItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

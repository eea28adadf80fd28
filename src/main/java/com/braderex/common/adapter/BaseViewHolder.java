package com.braderex.common.adapter;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;

/**
 * A list row holder: the adapters' ViewHolder (views found once by id, with setters).
 */
public class BaseViewHolder extends ViewHolder {

    public BaseViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

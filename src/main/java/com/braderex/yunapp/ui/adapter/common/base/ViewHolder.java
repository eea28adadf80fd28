package com.braderex.yunapp.ui.adapter.common.base;

import android.content.Context;
import android.view.View;

/**
 * The row holder of the list adapters (views found once by id, with setters).
 */
public class ViewHolder extends com.braderex.yunapp.ui.adapter.common.holder.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

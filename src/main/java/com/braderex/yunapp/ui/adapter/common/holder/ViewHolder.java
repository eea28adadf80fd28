/*
 * Adds nothing to recyclerview.base.ViewHolder; it is the type that CommonAdapter's createHolder
 * returns and its convert receives.
 */
package com.braderex.yunapp.ui.adapter.common.holder;

import android.content.Context;
import android.view.View;

/**
 * The row holder of CommonAdapter (recyclerview.base.ViewHolder).
 */
public class ViewHolder extends com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

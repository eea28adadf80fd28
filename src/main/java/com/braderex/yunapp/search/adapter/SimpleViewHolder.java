/*
 * Minimal RecyclerView holder that only wraps its item view; row holders extend it.
 */
package com.braderex.yunapp.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}

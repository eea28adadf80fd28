package com.braderex.common.fragment;

import android.content.Context;
import android.view.View;

import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;

/**
 * A list row holder: the adapters' ViewHolder (views found once by id, with setters).
 */
public class SearchHistoryFragment extends ViewHolder {

    public SearchHistoryFragment(Context context, View itemView) {
        super(context, itemView);
    }
}

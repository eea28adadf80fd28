package com.braderex.common.view.refreshrecyclerview;

import android.content.Context;

import com.github.jdsjlzx.view.ArrowRefreshHeader;

/**
 * The pull-to-refresh header of the app's lists.
 */
public class RefreshHeaderView extends ArrowRefreshHeader {

    public RefreshHeaderView(Context context) {
        super(context);
    }
}

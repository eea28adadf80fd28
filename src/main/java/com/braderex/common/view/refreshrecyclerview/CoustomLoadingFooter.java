package com.braderex.common.view.refreshrecyclerview;

import android.content.Context;

import com.github.jdsjlzx.view.LoadingFooter;

/**
 * The load-more footer of the app's lists.
 */
public class CoustomLoadingFooter extends LoadingFooter {

    public CoustomLoadingFooter(Context context) {
        super(context);
    }
}

/*
 * Static factory for the lists' refresh header and load-more footer; each call builds a new view.
 * createHeader delegates to createRefreshHeader, and createLoadMoreFooter and createFooter
 * delegate to createLoadingFooter, so each of these pairs makes the same kind of view.
 */
package com.braderex.common.view.refreshrecyclerview;

import android.content.Context;

/**
 * Makes the refresh header and load-more footer that the app's LRecyclerViews use.
 */
public class RefreshViewFactory {

    public static RefreshHeaderView createRefreshHeader(Context context) {
        return new RefreshHeaderView(context);
    }

    public static RefreshHeaderView createHeader(Context context) {
        return createRefreshHeader(context);
    }

    public static CoustomLoadingFooter createLoadingFooter(Context context) {
        return new CoustomLoadingFooter(context);
    }

    public static CoustomLoadingFooter createLoadMoreFooter(Context context) {
        return createLoadingFooter(context);
    }

    public static CoustomLoadingFooter createFooter(Context context) {
        return createLoadingFooter(context);
    }
}

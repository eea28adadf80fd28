/*
 * Connects SearchActivity's nine view fields to views found by id in the given source view,
 * failing at once when an id is missing or has the wrong type. unbind clears the target and all
 * nine fields, and throws if it is called a second time.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Every lookup is required, so a layout lacking any of these ids stops construction with an
     * exception whose message names the field.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.mToolbarTb = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarTb'", Toolbar.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.right_filter_text = Utils.findRequiredViewAsType(source, R.id.right_filter_text, "field 'right_filter_text'", TextView.class);
        target.mDrawListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'mDrawListView'", RecyclerView.class);
        target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.imgSearchtextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchtextDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Nulling this.target before the fields makes a repeated unbind throw instead of clearing
        // twice. After unbind, the activity's view fields are null, so code that runs later must
        // not use them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTb = null;
        target.mDrawerLayout = null;
        target.mSearchView = null;
        target.container = null;
        target.right_filter_text = null;
        target.mDrawListView = null;
        target.resetBtn = null;
        target.finishBtn = null;
        target.imgSearchtextDelete = null;
    }
}

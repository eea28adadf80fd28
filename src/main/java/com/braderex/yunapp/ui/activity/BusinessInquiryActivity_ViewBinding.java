/*
 * Binds BusinessInquiryActivity's annotated view fields to views found by id under a root view and
 * clears them again on unbind. The constructor has to run before the activity touches those
 * fields, and unbind can succeed only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class BusinessInquiryActivity_ViewBinding implements Unbinder {
    private BusinessInquiryActivity target;

    @UiThread
    public BusinessInquiryActivity_ViewBinding(BusinessInquiryActivity target) {
        // Without an explicit root, the whole window's decor view is searched, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessInquiryActivity_ViewBinding(BusinessInquiryActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type, and the
        // quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
        target.imgSearchtextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchtextDelete'", ImageView.class);
        target.right_filter_text = Utils.findRequiredViewAsType(source, R.id.right_filter_text, "field 'right_filter_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessInquiryActivity target = this.target;
        // target is set to null right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.data_nub_txt = null;
        target.mSearchView = null;
        target.imgSearchtextDelete = null;
        target.right_filter_text = null;
    }
}

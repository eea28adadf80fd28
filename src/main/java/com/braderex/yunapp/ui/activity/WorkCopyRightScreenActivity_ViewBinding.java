/*
 * Binds the six view fields of WorkCopyRightScreenActivity to views found by id, after the
 * RefreshActivity_ViewBinding constructor has bound its own fields, and clears them again in
 * unbind. Utils.findRequiredViewAsType throws an exception naming the field when a view is missing
 * or has the wrong type.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class WorkCopyRightScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private WorkCopyRightScreenActivity activity;

    @UiThread
    public WorkCopyRightScreenActivity_ViewBinding(WorkCopyRightScreenActivity activity) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WorkCopyRightScreenActivity_ViewBinding(
            WorkCopyRightScreenActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", LRecyclerView.class);
        activity.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
        activity.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        activity.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
        activity.tvWorkrightNum = Utils.findRequiredViewAsType(source, R.id.tv_workright_num, "field 'tvWorkrightNum'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkCopyRightScreenActivity activity = this.activity;
        // A second unbind throws, because the first call drops the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.toolbar = null;
        activity.recyclerView = null;
        activity.linearListview = null;
        activity.linearEmpty = null;
        activity.text_1 = null;
        activity.tvWorkrightNum = null;

        // This class clears its own fields before the base binding clears the fields it bound.
        super.unbind();
    }
}

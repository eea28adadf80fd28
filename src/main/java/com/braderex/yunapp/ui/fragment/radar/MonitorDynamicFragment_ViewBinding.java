/*
 * Connects the fragment's annotated view fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each required view by id in the source view and stores it
 * in the target field. unbind sets the same fields back to null.
 */
package com.braderex.yunapp.ui.fragment.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class MonitorDynamicFragment_ViewBinding implements Unbinder {
    private MonitorDynamicFragment target;

    @UiThread
    public MonitorDynamicFragment_ViewBinding(MonitorDynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // field name is used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_dynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rl_dynamic'", RelativeLayout.class);
        target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
        target.iv_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'iv_dynamic'", ImageView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MonitorDynamicFragment target = this.target;
        // A second unbind call fails here, because the first call has already cleared the stored
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_dynamic = null;
        target.tv_time = null;
        target.rl_dynamic = null;
        target.rl_time = null;
        target.iv_dynamic = null;
        target.iv_time = null;
        target.ll_filter = null;
        target.mEmptyView = null;
        target.text_1 = null;

    }
}

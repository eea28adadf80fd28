/*
 * Binds the activity's six view fields by looking up their ids under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set.
 */
package com.braderex.yunapp.ui.activity.installment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class UploadPayOrderActivity_ViewBinding implements Unbinder {
    private UploadPayOrderActivity target;

    @UiThread
    public UploadPayOrderActivity_ViewBinding(UploadPayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPayOrderActivity_ViewBinding(UploadPayOrderActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type.
        target.recycler_payorder = Utils.findRequiredViewAsType(source, R.id.recycler_payorder, "field 'recycler_payorder'", RecyclerView.class);
        target.linear_continueadd_payorder = Utils.findRequiredViewAsType(source, R.id.linear_continueadd_payorder, "field 'linear_continueadd_payorder'", LinearLayout.class);
        target.tv_payorder_submit = Utils.findRequiredViewAsType(source, R.id.tv_payorder_submit, "field 'tv_payorder_submit'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
        target.rel_content_layout = Utils.findRequiredViewAsType(source, R.id.rel_content_layout, "field 'rel_content_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPayOrderActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.recycler_payorder = null;
        target.linear_continueadd_payorder = null;
        target.tv_payorder_submit = null;
        target.toolbar = null;
        target.empty_view = null;
        target.rel_content_layout = null;
    }
}

/*
 * Extends the binding of RefreshActivity: the super constructor binds the base class's views
 * first, then this class binds the toolbar, title view and empty view. unbind clears these three
 * fields and then calls super.unbind, so the base fields are cleared too. The same root view is
 * used for both levels, so every id must exist in this activity's layout.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

/**
 * UI控件工具类自动生成 - 勿改
 */

public class YuEMingXiActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private YuEMingXiActivity target;

    @UiThread
    public YuEMingXiActivity_ViewBinding(YuEMingXiActivity target) {
        // Uses the window's decor view as the root, so the content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuEMingXiActivity_ViewBinding(YuEMingXiActivity target, View source) {
        // The base binding runs first, so the inherited fields such as mRecyclerView are already
        // set when the fields below are bound.
        super(target, source);
        this.target = target;
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YuEMingXiActivity target = this.target;
        // A second unbind throws here, before any field or base-class binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tool_bar = null;
        target.tv_toolbar_title = null;
        target.empty_view = null;
        super.unbind();
    }
}

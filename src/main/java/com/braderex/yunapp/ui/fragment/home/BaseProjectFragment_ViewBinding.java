/*
 * Connects a BaseProjectFragment to its layout: the constructor finds twelve views in the given
 * root by id and stores each, cast to its declared type, in the fragment's fields, and unbind
 * later clears them. The binding holds the target only between these two calls, and a second
 * unbind is rejected.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;

public class BaseProjectFragment_ViewBinding implements Unbinder {
    private BaseProjectFragment target;

    @UiThread
    public BaseProjectFragment_ViewBinding(BaseProjectFragment target, View source) {
        this.target = target;

        // A missing view or one of another type makes findRequiredViewAsType throw; the quoted
        // field name goes into that error message.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", TextView.class);
        target.lyFangan = Utils.findRequiredViewAsType(source, R.id.ly_fangan, "field 'lyFangan'", LinearLayout.class);
        target.tvLishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'",
                LRecyclerView.class);
        target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", RelativeLayout.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'",
                LinearLayout.class);
        target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                NestedScrollViewForPull2Refresh.class);
        target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
        target.imageClose1 = Utils.findRequiredViewAsType(source, R.id.image_close1, "field 'imageClose1'",
                ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.imSou = Utils.findRequiredViewAsType(source, R.id.im_sou, "field 'imSou'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseProjectFragment target = this.target;
        // A null target means unbind already ran, so repeat calls fail fast instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind hit the check above.
        this.target = null;

        // Clearing every view field lets the fragment outlive its views without holding them.
        target.fab = null;
        target.lyFangan = null;
        target.tvLishi = null;
        target.mRecyclerView = null;
        target.lyLinear = null;
        target.linearEmpty = null;
        target.lyLayout = null;
        target.scrollView = null;
        target.voice = null;
        target.imageClose1 = null;
        target.toolBar = null;
        target.imSou = null;
    }
}

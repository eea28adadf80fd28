/*
 * Binds the views of EvaluatingActivity's layout to that activity's fields, and later releases
 * them. The constructor looks up each id under a root view and writes the view into the matching
 * field. Any id that is missing, or any view of the wrong class, makes Utils throw, and the
 * message names the field. unbind() clears every field once. A second call fails, because the
 * binding sets its own target to null the first time it runs.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.ArrowProgressBar;

/**
 * Keeps the activity only from construction until unbind(). A null target means the bindings have
 * already been released.
 */
public class EvaluatingActivity_ViewBinding implements Unbinder {
    private EvaluatingActivity target;

    /**
     * Searches the window's decor view, so the activity's content must already be inflated.
     * Otherwise the required lookups below fail.
     */
    @UiThread
    public EvaluatingActivity_ViewBinding(EvaluatingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches only under source. Passing a narrower root than the decor view
     * restricts which ids can be found.
     */
    @UiThread
    public EvaluatingActivity_ViewBinding(EvaluatingActivity target, View source) {
        this.target = target;

        // The lookups run in order. The first missing id throws, and any fields assigned before it
        // keep their views.
        target.cominfoScrollview = Utils.findRequiredViewAsType(source, R.id.cominfo_scrollview, "field 'cominfoScrollview'", NestedScrollView.class);
        target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", Toolbar.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.cominfoTitleLayout = Utils.findRequiredViewAsType(source, R.id.cominfo_title_layout, "field 'cominfoTitleLayout'", RelativeLayout.class);
        target.cominfoTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.cominfo_title_layout2, "field 'cominfoTitleLayout2'", RelativeLayout.class);
        target.imview1 = Utils.findRequiredViewAsType(source, R.id.imview1, "field 'imview1'", ImageView.class);
        target.imview2 = Utils.findRequiredViewAsType(source, R.id.imview2, "field 'imview2'", ImageView.class);
        target.imview3 = Utils.findRequiredViewAsType(source, R.id.imview3, "field 'imview3'", ImageView.class);
        target.imview4 = Utils.findRequiredViewAsType(source, R.id.imview4, "field 'imview4'", ImageView.class);
        target.imview5 = Utils.findRequiredViewAsType(source, R.id.imview5, "field 'imview5'", ImageView.class);
        // The view1 to view4 fields are bound as plain View, so no cast check is done. Every other
        // field is checked against its declared class.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        // The cast is checked against the custom ArrowProgressBar class. A layout that uses a
        // plain progress bar at this id fails here.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ArrowProgressBar.class);
        target.cominfoTvTijian = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_tijian, "field 'cominfoTvTijian'", TextView.class);
        target.cominfoTvFangan = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_fangan, "field 'cominfoTvFangan'", TextView.class);
        target.tvKeji = Utils.findRequiredViewAsType(source, R.id.tv_keji, "field 'tvKeji'", TextView.class);
        target.tvGuanli = Utils.findRequiredViewAsType(source, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.tvZsz = Utils.findRequiredViewAsType(source, R.id.tv_zsz, "field 'tvZsz'", TextView.class);
        target.tvZsz1 = Utils.findRequiredViewAsType(source, R.id.tv_zsz1, "field 'tvZsz1'", TextView.class);
        target.cominfoTvComname = Utils.findRequiredViewAsType(source, R.id.cominfo_tv_comname, "field 'cominfoTvComname'", TextView.class);
        target.linearBanner = Utils.findRequiredViewAsType(source, R.id.linear_banner, "field 'linearBanner'", FrameLayout.class);
        target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and nulling the field first is what makes a repeat call
        // throw instead of silently doing nothing.
        EvaluatingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbind(). Code that
        // touches these fields after this point gets null.
        target.cominfoScrollview = null;
        target.toolBar2 = null;
        target.toolBar = null;
        target.cominfoTitleLayout = null;
        target.cominfoTitleLayout2 = null;
        target.imview1 = null;
        target.imview2 = null;
        target.imview3 = null;
        target.imview4 = null;
        target.imview5 = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.progressBar = null;
        target.cominfoTvTijian = null;
        target.cominfoTvFangan = null;
        target.tvKeji = null;
        target.tvGuanli = null;
        target.tvDengji = null;
        target.listView = null;
        target.tvZsz = null;
        target.tvZsz1 = null;
        target.cominfoTvComname = null;
        target.linearBanner = null;
        target.tvCompanyname = null;
    }
}

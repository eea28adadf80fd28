/*
 * Wires TechProActivity2's view fields to views found under a given root and clears them again on
 * unbind. The constructor looks up each ID with ButterKnife's findRequiredViewAsType, which fails
 * with a message naming the field when a view is missing or has the wrong type. unbind sets the
 * same thirteen fields back to null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class TechProActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private TechProActivity2 target;

  public TechProActivity2_ViewBinding(TechProActivity2 target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout change of view class breaks here
    // instead of later in the activity.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.drawListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'drawListView'", RecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
    target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    target.data_nub_txt_desc = Utils.findRequiredViewAsType(source, R.id.data_nub_txt_desc, "field 'data_nub_txt_desc'", TextView.class);
    target.data_nub_txt_unit = Utils.findRequiredViewAsType(source, R.id.data_nub_txt_unit, "field 'data_nub_txt_unit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.searchEditView = Utils.findRequiredViewAsType(source, R.id.yun_search_view2, "field 'searchEditView'", EditText.class);
    target.imgSearchtextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchtextDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    TechProActivity2 target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mDrawerLayout = null;
    target.drawListView = null;
    target.resetBtn = null;
    target.finishBtn = null;
    target.img_back = null;
    target.filterBtn = null;
    target.data_nub_txt = null;
    target.data_nub_txt_desc = null;
    target.data_nub_txt_unit = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchEditView = null;
    target.imgSearchtextDelete = null;
  }
}

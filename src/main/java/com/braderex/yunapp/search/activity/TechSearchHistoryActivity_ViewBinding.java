/*
 * Connects the activity's annotated view fields to the views with the matching ids, and
 * disconnects them again. The one-argument constructor uses the window's decor view as the search
 * root and delegates to the two-argument constructor, which assigns each field through Butter
 * Knife's findRequiredViewAsType; that call fails with an exception when a view is missing or has
 * another type. unbind drops the target reference and nulls every bound field.
 */
package com.braderex.yunapp.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TechSearchHistoryActivity_ViewBinding implements Unbinder {
  private TechSearchHistoryActivity target;

  @UiThread
  public TechSearchHistoryActivity_ViewBinding(TechSearchHistoryActivity target) {
    // Requires the activity's content to be set already, since the views are looked up under its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechSearchHistoryActivity_ViewBinding(TechSearchHistoryActivity target,
      View source) {
    this.target = target;

    target.iv_clear_all = Utils.findRequiredViewAsType(source, R.id.iv_clear_all, "field 'iv_clear_all'", ImageView.class);
    target.searchHistoryRc = Utils.findRequiredViewAsType(source, R.id.search_history_rc, "field 'searchHistoryRc'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.recylerview_association = Utils.findRequiredViewAsType(source, R.id.recylerview_association, "field 'recylerview_association'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.relHistoryTitle = Utils.findRequiredViewAsType(source, R.id.rel_history_title, "field 'relHistoryTitle'", RelativeLayout.class);
    target.imgSearchTextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchTextDelete'", ImageView.class);
    target.search_history_tech = Utils.findRequiredViewAsType(source, R.id.search_history_tech, "field 'search_history_tech'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechSearchHistoryActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.iv_clear_all = null;
    target.searchHistoryRc = null;
    target.mSearchView = null;
    target.tv_cancel = null;
    target.recylerview_association = null;
    target.ll_history = null;
    target.relHistoryTitle = null;
    target.imgSearchTextDelete = null;
    target.search_history_tech = null;
  }
}

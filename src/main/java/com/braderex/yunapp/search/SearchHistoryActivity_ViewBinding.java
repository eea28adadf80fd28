/*
 * Binds each required view of a SearchHistoryActivity layout to the activity's public fields by
 * resource id, and clears them on unbind. All eight lookups run in the constructor, so the fields
 * are ready once it returns. unbind nulls the same eight fields and works only once per binding.
 */
package com.braderex.yunapp.search;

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

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  /**
   * With no explicit root, lookups start at the window's decor view and can find any id in the
   * activity's window.
   */
  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws with the quoted field name if the id is missing
    // from the layout.
    target.iv_clear_all = Utils.findRequiredViewAsType(source, R.id.iv_clear_all, "field 'iv_clear_all'", ImageView.class);
    target.searchHistoryRc = Utils.findRequiredViewAsType(source, R.id.search_history_rc, "field 'searchHistoryRc'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.recylerview_association = Utils.findRequiredViewAsType(source, R.id.recylerview_association, "field 'recylerview_association'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.relHistoryTitle = Utils.findRequiredViewAsType(source, R.id.rel_history_title, "field 'relHistoryTitle'", RelativeLayout.class);
    target.imgSearchTextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchTextDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields are nulled, so a repeated unbind throws instead of
    // running twice.
    SearchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clear_all = null;
    target.searchHistoryRc = null;
    target.mSearchView = null;
    target.tv_cancel = null;
    target.recylerview_association = null;
    target.ll_history = null;
    target.relHistoryTitle = null;
    target.imgSearchTextDelete = null;
  }
}

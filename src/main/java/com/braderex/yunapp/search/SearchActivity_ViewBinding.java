/*
 * Binds each required view of a SearchActivity layout to the activity's fields by resource id, and
 * clears them again on unbind. The constructor does every lookup at once, so the activity's fields
 * are usable as soon as it returns. unbind nulls the same nine fields and may be called only once
 * per binding.
 */
package com.braderex.yunapp.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The one-argument form roots the lookups at the window's decor view, so ids anywhere in the
   * activity's window can be found.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails with an exception that names the quoted field if
    // the id is absent from the layout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
    target.right_filter_text = Utils.findRequiredViewAsType(source, R.id.right_filter_text, "field 'right_filter_text'", TextView.class);
    target.mDrawListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'mDrawListView'", RecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.imgSearchtextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchtextDelete'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'mBottomLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and then cleared, so a second unbind hits the null check and
    // throws instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.mDrawerLayout = null;
    target.mSearchView = null;
    target.right_filter_text = null;
    target.mDrawListView = null;
    target.resetBtn = null;
    target.finishBtn = null;
    target.imgSearchtextDelete = null;
    target.mBottomLayout = null;
    target.mViewPager = null;
  }
}

/*
 * ButterKnife binding for SearchResultFragment. The constructor finds the TabLayout and the
 * ViewPager by id and writes them into the fragment. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Both ids are required; a missing view or a view of the wrong type makes the lookup fail.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'mBottomLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mViewPager = null;
  }
}

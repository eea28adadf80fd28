/*
 * ButterKnife binding for IntellectualPropertyFragment. The constructor looks up the two title
 * RadioButtons and the pager by id in the inflated view and writes them into the fragment's
 * fields. unbind nulls those fields and may be called only once per binding.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.NoScrollViewPager;

public class IntellectualPropertyFragment_ViewBinding implements Unbinder {
  private IntellectualPropertyFragment target;

  public IntellectualPropertyFragment_ViewBinding(IntellectualPropertyFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, so the
    // layout must contain all three ids.
    target.mBrandTitle = Utils.findRequiredViewAsType(source, R.id.top_brand_title1, "field 'mBrandTitle'", RadioButton.class);
    target.mPatentTitle = Utils.findRequiredViewAsType(source, R.id.top_brand_title2, "field 'mPatentTitle'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    IntellectualPropertyFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandTitle = null;
    target.mPatentTitle = null;
    target.viewPager = null;
  }
}

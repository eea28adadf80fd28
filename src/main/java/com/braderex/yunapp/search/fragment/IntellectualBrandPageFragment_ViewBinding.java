/*
 * Butter Knife binding for IntellectualBrandPageFragment. The super constructor binds the shared
 * search-list views, then this class adds the two header rows. unbind clears those two fields and
 * then calls super.unbind, which clears the shared fields.
 */
package com.braderex.yunapp.search.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntellectualBrandPageFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
  private IntellectualBrandPageFragment target;

  @UiThread
  public IntellectualBrandPageFragment_ViewBinding(IntellectualBrandPageFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // These two rows are the ones the fragment hides in initData; the first is shown again when
    // results have a count.
    target.topDataNub_ly = Utils.findRequiredViewAsType(source, R.id.top_data_nub_ly, "field 'topDataNub_ly'", LinearLayout.class);
    target.topData_nub_lr = Utils.findRequiredViewAsType(source, R.id.top_data_nub_lr, "field 'topData_nub_lr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntellectualBrandPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDataNub_ly = null;
    target.topData_nub_lr = null;

    super.unbind();
  }
}

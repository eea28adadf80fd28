/*
 * Extends the base binding with the trademark fragment's two header layouts.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntellectualBrandPageFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
  private IntellectualBrandPageFragment target;

  public IntellectualBrandPageFragment_ViewBinding(IntellectualBrandPageFragment target, View source) {
    // Base fields are bound first; unbind clears this class's fields and then delegates, so base
    // fields are released last.
    super(target, source);

    this.target = target;

    target.topDataNub_ly = Utils.findRequiredViewAsType(source, R.id.top_data_nub_ly, "field 'topDataNub_ly'", LinearLayout.class);
    target.topData_nub_lr = Utils.findRequiredViewAsType(source, R.id.top_data_nub_lr, "field 'topData_nub_lr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntellectualBrandPageFragment target = this.target;
    // A second unbind throws here before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDataNub_ly = null;
    target.topData_nub_lr = null;

    super.unbind();
  }
}

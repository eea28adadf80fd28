/*
 * Adds the patent fragment's two header layouts and its count label to the base binding.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntellectualPlatentFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
  private IntellectualPlatentFragment target;

  public IntellectualPlatentFragment_ViewBinding(IntellectualPlatentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.topDataNubLy = Utils.findRequiredViewAsType(source, R.id.top_data_nub_ly, "field 'topDataNubLy'", LinearLayout.class);
    target.topDataNubLr = Utils.findRequiredViewAsType(source, R.id.top_data_nub_lr, "field 'topDataNubLr'", LinearLayout.class);
    // tv_num uses data_nub_txt, the id the base binding already looked up for data_nub_txt, so
    // both fields end up on the same view.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    IntellectualPlatentFragment target = this.target;
    // Checking target first makes a repeated unbind throw before any field or the base class is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDataNubLy = null;
    target.topDataNubLr = null;
    target.tv_num = null;

    // Base fields are cleared after this class's own, reversing the order in which the constructor
    // bound them.
    super.unbind();
  }
}

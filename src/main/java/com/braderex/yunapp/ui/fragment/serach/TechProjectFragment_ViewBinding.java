/*
 * ButterKnife binding for TechProjectFragment, built on top of the binding for the base search
 * fragment. The superclass constructor binds the inherited views first, and then this constructor
 * binds the filter text and the two header rows. unbind clears these three fields first and then
 * calls super.unbind to clear the inherited ones.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TechProjectFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
  private TechProjectFragment target;

  public TechProjectFragment_ViewBinding(TechProjectFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each of these three ids is required in layout_list_view; a missing view or a view of the
    // wrong type makes the lookup fail.
    target.filterBtn1 = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt1, "field 'filterBtn1'", TextView.class);
    target.ll_title_main = Utils.findRequiredViewAsType(source, R.id.top_data_nub_ly, "field 'll_title_main'", LinearLayout.class);
    target.ll_title_noresult = Utils.findRequiredViewAsType(source, R.id.top_data_nub_lr, "field 'll_title_noresult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TechProjectFragment target = this.target;
    // The check stops a second unbind before it reaches super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBtn1 = null;
    target.ll_title_main = null;
    target.ll_title_noresult = null;

    super.unbind();
  }
}

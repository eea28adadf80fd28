package com.braderex.yunapp.ui.fragment.copyrightcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CopyrightDetailsFragment_ViewBinding implements Unbinder {
  private CopyrightDetailsFragment target;

  @UiThread
  public CopyrightDetailsFragment_ViewBinding(CopyrightDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not an ImageView, throws an
    // exception naming the field, so the layout must hold all seven ids.
    target.imBrandCloud1 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud1, "field 'imBrandCloud1'", ImageView.class);
    target.imBrandCloud2 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud2, "field 'imBrandCloud2'", ImageView.class);
    target.imBrandCloud3 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud3, "field 'imBrandCloud3'", ImageView.class);
    target.imBrandCloud4 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud4, "field 'imBrandCloud4'", ImageView.class);
    target.imBrandCloud5 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud5, "field 'imBrandCloud5'", ImageView.class);
    target.imBrandCloud6 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud6, "field 'imBrandCloud6'", ImageView.class);
    target.imBrandCloud7 = Utils.findRequiredViewAsType(source, R.id.im_brand_cloud7, "field 'imBrandCloud7'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightDetailsFragment target = this.target;
    // The null check comes before the target is cleared, which makes unbind run its clearing only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the ImageViews alive.
    target.imBrandCloud1 = null;
    target.imBrandCloud2 = null;
    target.imBrandCloud3 = null;
    target.imBrandCloud4 = null;
    target.imBrandCloud5 = null;
    target.imBrandCloud6 = null;
    target.imBrandCloud7 = null;
  }
}

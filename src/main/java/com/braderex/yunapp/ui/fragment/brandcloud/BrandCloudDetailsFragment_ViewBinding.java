/*
 * Connects BrandCloudDetailsFragment to its layout. The constructor looks up each of the seven
 * image ids in the source view and assigns the matching imBrandCloud field. unbind sets all seven
 * back to null so the fragment stops holding the views.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BrandCloudDetailsFragment_ViewBinding implements Unbinder {
  private BrandCloudDetailsFragment target;

  @UiThread
  public BrandCloudDetailsFragment_ViewBinding(BrandCloudDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or its view is not an ImageView, so
    // the bound layout must contain all seven.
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
    BrandCloudDetailsFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBrandCloud1 = null;
    target.imBrandCloud2 = null;
    target.imBrandCloud3 = null;
    target.imBrandCloud4 = null;
    target.imBrandCloud5 = null;
    target.imBrandCloud6 = null;
    target.imBrandCloud7 = null;
  }
}

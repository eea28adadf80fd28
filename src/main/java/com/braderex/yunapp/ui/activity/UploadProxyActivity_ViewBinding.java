/*
 * Butter Knife view binding for UploadProxyActivity. The constructor looks up each required view
 * by id in the source view and assigns it to the matching activity field. unbind nulls those
 * fields and detaches the target.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class UploadProxyActivity_ViewBinding implements Unbinder {
  private UploadProxyActivity target;

  @UiThread
  public UploadProxyActivity_ViewBinding(UploadProxyActivity target) {
    // With no source given, the activity's window decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadProxyActivity_ViewBinding(UploadProxyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type. The quoted field
    // name identifies the field in that failure.
    target.rel_preview_download = Utils.findRequiredViewAsType(source, R.id.rel_preview_download, "field 'rel_preview_download'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_material_submitdone = Utils.findRequiredViewAsType(source, R.id.tv_material_submitdone, "field 'tv_material_submitdone'", TextView.class);
    target.rel_brand_sample_upload = Utils.findRequiredViewAsType(source, R.id.rel_brand_sample_upload, "field 'rel_brand_sample_upload'", RelativeLayout.class);
    target.material_iv_add = Utils.findRequiredViewAsType(source, R.id.material_iv_add, "field 'material_iv_add'", ImageView.class);
    target.tv_later_upload = Utils.findRequiredViewAsType(source, R.id.tv_later_upload, "field 'tv_later_upload'", TextView.class);
    target.iv_delpic = Utils.findRequiredViewAsType(source, R.id.iv_delpic, "field 'iv_delpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadProxyActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_preview_download = null;
    target.progress_bar = null;
    target.toolBar = null;
    target.tv_material_submitdone = null;
    target.rel_brand_sample_upload = null;
    target.material_iv_add = null;
    target.tv_later_upload = null;
    target.iv_delpic = null;
  }
}

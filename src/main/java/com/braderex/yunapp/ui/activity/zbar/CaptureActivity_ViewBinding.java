/*
 * Connects CaptureActivity's @BindView fields to the views of its layout and later clears them.
 * The one-argument constructor uses the activity's decor view as the root, and the two-argument
 * constructor looks up each id under that root with Utils.findRequiredViewAsType, giving the field
 * name for error messages. unbind nulls each bound field and the stored target, and a second call
 * throws.
 */
package com.braderex.yunapp.ui.activity.zbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup names the field it fills, so a missing view or a view of another type reports
    // which field failed.
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'captureMaskTop'", ImageView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.captureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", RelativeLayout.class);
    target.captureMaskBottom = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom, "field 'captureMaskBottom'", ImageView.class);
    target.captureMaskLeft = Utils.findRequiredViewAsType(source, R.id.capture_mask_left, "field 'captureMaskLeft'", ImageView.class);
    target.captureMaskRight = Utils.findRequiredViewAsType(source, R.id.capture_mask_right, "field 'captureMaskRight'", ImageView.class);
    target.captureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'captureContainer'", RelativeLayout.class);
    target.captureImageviewBack = Utils.findRequiredViewAsType(source, R.id.capture_imageview_back, "field 'captureImageviewBack'", ImageView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvSaolog = Utils.findRequiredViewAsType(source, R.id.tv_saolog, "field 'tvSaolog'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.imageHe = Utils.findRequiredViewAsType(source, R.id.image_he, "field 'imageHe'", ImageView.class);
    target.tvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
    target.rlHome2 = Utils.findRequiredViewAsType(source, R.id.rl_home2, "field 'rlHome2'", RelativeLayout.class);
    target.imageTuku = Utils.findRequiredViewAsType(source, R.id.image_tuku, "field 'imageTuku'", ImageView.class);
    target.rlHome3 = Utils.findRequiredViewAsType(source, R.id.rl_home3, "field 'rlHome3'", RelativeLayout.class);
    target.tvDeng = Utils.findRequiredViewAsType(source, R.id.tv_deng, "field 'tvDeng'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // Refuses a second unbind instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the views once unbind has run.
    target.capturePreview = null;
    target.captureMaskTop = null;
    target.captureScanLine = null;
    target.captureCropView = null;
    target.captureMaskBottom = null;
    target.captureMaskLeft = null;
    target.captureMaskRight = null;
    target.captureContainer = null;
    target.captureImageviewBack = null;
    target.imgHome = null;
    target.tvSaolog = null;
    target.rlHome = null;
    target.imageHe = null;
    target.tvHetong = null;
    target.rlHome2 = null;
    target.imageTuku = null;
    target.rlHome3 = null;
    target.tvDeng = null;
    target.tvHint = null;
  }
}

/*
 * Connects MainActivity's view fields to views looked up by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root to search. The
 * two-argument constructor finds each id under the given root and casts it to the field's type.
 * Each lookup is required, so a missing id or a view of the wrong type makes Utils throw rather
 * than leave the field null. unbind can run once per binding.
 */
package com.braderex.yunapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description string appears in the exception message if the view with this id is missing
    // or has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.rl_home = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
    target.rl_my = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
    target.rl_find_service = Utils.findRequiredViewAsType(source, R.id.rl_find_service, "field 'rl_find_service'", RelativeLayout.class);
    target.rl_solution = Utils.findRequiredViewAsType(source, R.id.rl_solution, "field 'rl_solution'", RelativeLayout.class);
    target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", ImageView.class);
    target.img_my = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'img_my'", ImageView.class);
    target.img_find_service = Utils.findRequiredViewAsType(source, R.id.img_find_service, "field 'img_find_service'", ImageView.class);
    target.img_solution = Utils.findRequiredViewAsType(source, R.id.img_solution, "field 'img_solution'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.tv_find_service = Utils.findRequiredViewAsType(source, R.id.tv_find_service, "field 'tv_find_service'", TextView.class);
    target.tv_solution = Utils.findRequiredViewAsType(source, R.id.tv_solution, "field 'tv_solution'", TextView.class);
    target.textViewMessagetip2 = Utils.findRequiredViewAsType(source, R.id.textView_messagetip2, "field 'textViewMessagetip2'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.imgGwc = Utils.findRequiredViewAsType(source, R.id.img_gwc, "field 'imgGwc'", ImageView.class);
    target.tvGuc = Utils.findRequiredViewAsType(source, R.id.tv_guc, "field 'tvGuc'", TextView.class);
    target.rlGwc = Utils.findRequiredViewAsType(source, R.id.rl_gwc, "field 'rlGwc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets code that runs later in MainActivity detect cleared views, and drops
    // the references to the old view tree.
    target.mViewPager = null;
    target.rl_home = null;
    target.rl_my = null;
    target.rl_find_service = null;
    target.rl_solution = null;
    target.img_home = null;
    target.img_my = null;
    target.img_find_service = null;
    target.img_solution = null;
    target.tv_home = null;
    target.tv_my = null;
    target.tv_find_service = null;
    target.tv_solution = null;
    target.textViewMessagetip2 = null;
    target.tv_count = null;
    target.imgGwc = null;
    target.tvGuc = null;
    target.rlGwc = null;
  }
}

/*
 * Connects MyCommentInfoActivity's @BindView fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view, so it works only after the
 * content view is set. The two-argument constructor looks up each ID and assigns the typed view to
 * the field of the same name. unbind nulls every field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class MyCommentInfoActivity_ViewBinding implements Unbinder {
  private MyCommentInfoActivity target;

  @UiThread
  public MyCommentInfoActivity_ViewBinding(MyCommentInfoActivity target) {
    // The decor view is the root of the whole window, so every ID in the content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentInfoActivity_ViewBinding(MyCommentInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_tobe_comment = Utils.findRequiredViewAsType(source, R.id.rl_tobe_comment, "field 'rl_tobe_comment'", RelativeLayout.class);
    target.tv_all_comment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    // These two fields are plain View, so no cast is needed and findRequiredView is used.
    target.view_all_comment = Utils.findRequiredView(source, R.id.view_all_comment, "field 'view_all_comment'");
    target.tv_waitcomment = Utils.findRequiredViewAsType(source, R.id.tv_waitcomment, "field 'tv_waitcomment'", TextView.class);
    target.view_waitcomment = Utils.findRequiredView(source, R.id.view_waitcomment, "field 'view_waitcomment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.rl_all = null;
    target.rl_tobe_comment = null;
    target.tv_all_comment = null;
    target.view_all_comment = null;
    target.tv_waitcomment = null;
    target.view_waitcomment = null;
  }
}

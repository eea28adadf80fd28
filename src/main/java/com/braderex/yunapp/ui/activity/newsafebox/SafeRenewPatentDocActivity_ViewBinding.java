package com.braderex.yunapp.ui.activity.newsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the annotated fields from the root view. tool_bar is package-private, so this class must
 * stay in the same package as the activity.
 */
public class SafeRenewPatentDocActivity_ViewBinding implements Unbinder {
  private SafeRenewPatentDocActivity target;

  @UiThread
  public SafeRenewPatentDocActivity_ViewBinding(SafeRenewPatentDocActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeRenewPatentDocActivity_ViewBinding(SafeRenewPatentDocActivity target, View source) {
    this.target = target;

    target.recycler_doc_detail = Utils.findRequiredViewAsType(source, R.id.recycler_doc_detail, "field 'recycler_doc_detail'", RecyclerView.class);
    target.iv_safebox_detail = Utils.findRequiredViewAsType(source, R.id.iv_safebox_detail, "field 'iv_safebox_detail'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_safenew_materialname = Utils.findRequiredViewAsType(source, R.id.tv_safenew_materialname, "field 'tv_safenew_materialname'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_check_maerialfile = Utils.findRequiredViewAsType(source, R.id.tv_check_maerialfile, "field 'tv_check_maerialfile'", TextView.class);
    target.tv_detail_count = Utils.findRequiredViewAsType(source, R.id.tv_detail_count, "field 'tv_detail_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeRenewPatentDocActivity target = this.target;
    // unbind may run only once; a second call throws. The fields are then nulled so the activity
    // no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_doc_detail = null;
    target.iv_safebox_detail = null;
    target.tv_toolbar_title = null;
    target.tv_safenew_materialname = null;
    target.tool_bar = null;
    target.tv_check_maerialfile = null;
    target.tv_detail_count = null;
  }
}

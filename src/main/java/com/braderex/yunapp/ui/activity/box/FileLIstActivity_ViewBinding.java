/*
 * Assigns ten FileLIstActivity views by id after the superclass constructor binds its own fields.
 * unbind nulls those ten again and then hands over to the superclass unbind. The one-argument
 * constructor searches under the window's decor view, while the two-argument one accepts any root
 * view. This binding and its superclass each keep their own reference to the same activity, so
 * each clears only the fields it set.
 */
package com.braderex.yunapp.ui.activity.box;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

/**
 * Binds the box file list's toolbar, title, count, edit-mode bars and empty view (FileLIstActivity's
 * @BindView fields); the list itself is bound by RefreshActivity_ViewBinding.
 */
public class FileLIstActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private FileLIstActivity target;

  @UiThread
  public FileLIstActivity_ViewBinding(FileLIstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileLIstActivity_ViewBinding(FileLIstActivity target, View source) {
    // The superclass binds first, so a missing id among its views throws before any field here is
    // assigned.
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.linear_bottom_delete = Utils.findRequiredViewAsType(source, R.id.linear_bottom_delete, "field 'linear_bottom_delete'", LinearLayout.class);
    target.linear_bottom_wrap = Utils.findRequiredViewAsType(source, R.id.linear_bottom_wrap, "field 'linear_bottom_wrap'", LinearLayout.class);
    target.linear_top_layout = Utils.findRequiredViewAsType(source, R.id.linear_top_layout, "field 'linear_top_layout'", LinearLayout.class);
    // tv_filter and tv_upload are looked up as LinearLayout despite their prefix, so the layout
    // must give those ids a LinearLayout or this line throws at bind time.
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", LinearLayout.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", LinearLayout.class);
    target.tv_delete_filelist = Utils.findRequiredViewAsType(source, R.id.tv_delete_filelist, "field 'tv_delete_filelist'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FileLIstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing makes a second unbind hit the throw above instead of
    // clearing again.
    this.target = null;

    target.toolBar = null;
    target.tv_title = null;
    target.tv_count = null;
    target.linear_bottom_delete = null;
    target.linear_bottom_wrap = null;
    target.linear_top_layout = null;
    target.tv_filter = null;
    target.tv_upload = null;
    target.tv_delete_filelist = null;
    target.empty_view = null;

    // The superclass fields are cleared after this class's, the reverse of the binding order in
    // the constructor.
    super.unbind();
  }
}

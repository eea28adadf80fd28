/*
 * Binds the hot-read list screen's toolbar, list, empty-state layout and text view from a view
 * tree onto the activity's fields. It does so after the base refresh binding has bound its own
 * views, and it clears them again on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class HotReadListActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private HotReadListActivity target;

  @UiThread
  public HotReadListActivity_ViewBinding(HotReadListActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotReadListActivity_ViewBinding(HotReadListActivity target, View source) {
    // The base binding runs first, so the refresh screen's shared views are bound before these.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.linearNewListEmpty = Utils.findRequiredViewAsType(source, R.id.linear_newlist_empty, "field 'linearNewListEmpty'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    HotReadListActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.linearNewListEmpty = null;
    target.text_1 = null;

    // Base fields are cleared last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}

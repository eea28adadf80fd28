/*
 * Assigns each view field of the completion screen from the layout by id and releases them again.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. findRequiredViewAsType throws when an id is missing or the view has another
 * type, and the quoted field name goes into that message.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the views of CompleteDiaogActivity by id. unbind clears them again, once.
 */
public class CompleteDiaogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses a null here to detect that it already ran.
   */
  private CompleteDiaogActivity target;

  @UiThread
  public CompleteDiaogActivity_ViewBinding(CompleteDiaogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteDiaogActivity_ViewBinding(CompleteDiaogActivity target, View source) {
    this.target = target;

    // The lookups run in order, and the first missing or mistyped view aborts the constructor,
    // leaving the later fields unset.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvLookOrder = Utils.findRequiredViewAsType(source, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    target.tvLookRenewlist = Utils.findRequiredViewAsType(source, R.id.tv_look_renewlist, "field 'tvLookRenewlist'", TextView.class);
    target.tvApplysuccessTxt = Utils.findRequiredViewAsType(source, R.id.tv_applysuccess_txt, "field 'tvApplysuccessTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteDiaogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared, so the binding keeps
    // nothing of the activity afterwards.
    this.target = null;

    // After these assignments the activity's view fields read null, so code that runs after unbind
    // must not use them.
    target.toolBar = null;
    target.tvTitle = null;
    target.linearToolbar = null;
    target.imageBg = null;
    target.tvMessage = null;
    target.tvLookOrder = null;
    target.tvLookRenewlist = null;
    target.tvApplysuccessTxt = null;
  }
}

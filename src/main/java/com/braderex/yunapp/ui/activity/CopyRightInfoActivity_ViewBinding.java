/*
 * Both constructors end in the same three lookups, and the one-argument one takes the window's
 * decor view as root, so the layout must already be set. Each lookup throws if its id is missing
 * or the view has another type.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the toolbar and the two texts of CopyRightInfoActivity; unbind clears them once.
 */
public class CopyRightInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses a null here to detect that it already ran.
   */
  private CopyRightInfoActivity target;

  @UiThread
  public CopyRightInfoActivity_ViewBinding(CopyRightInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRightInfoActivity_ViewBinding(CopyRightInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.copyright_title_txt, "field 'titleTxt'", TextView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.copyright_info_txt, "field 'infoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRightInfoActivity target = this.target;
    // Throws on a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the activity that touches toolbar, titleTxt or infoTxt sees
    // null.
    target.toolbar = null;
    target.titleTxt = null;
    target.infoTxt = null;
  }
}

/*
 * Binds ToBePaidFragment's empty view and text_1 on top of the views that
 * RefreshFragment_ViewBinding binds, and clears them on unbind.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class ToBePaidFragment_ViewBinding extends RefreshFragment_ViewBinding {
  /**
   * Kept apart from the superclass's own reference so this class can null its own two fields.
   */
  private ToBePaidFragment target;

  @UiThread
  public ToBePaidFragment_ViewBinding(ToBePaidFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.text_1 = Utils.findRequiredViewAsType(source,R.id.text_1,"field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    ToBePaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.text_1 = null;

    // Clears this class's fields first, then lets the superclass clear its own; a repeated call
    // throws above, before super is reached.
    super.unbind();
  }
}

/*
 * Looks up this fragment's two empty-state views by id on construction, after the superclass has
 * bound its own views. unbind clears them before the superclass does. Each lookup is required, so
 * a layout missing either id fails at binding time.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class HuiFenQiWaitPayFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private HuiFenQiWaitPayFragment target;

  @UiThread
  public HuiFenQiWaitPayFragment_ViewBinding(HuiFenQiWaitPayFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or has the wrong
    // type.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiFenQiWaitPayFragment target = this.target;
    // Calling unbind again throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.tv_emptytext = null;

    super.unbind();
  }
}

/*
 * Attaches RenewalRecordActivity's five annotated view fields to the views with matching ids under
 * a root view, and sets them back to null in unbind. The one-argument constructor searches the
 * activity window's decor view. Each lookup throws when its id is missing or the view has the
 * wrong type.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RenewalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private RenewalRecordActivity target;

  @UiThread
  public RenewalRecordActivity_ViewBinding(RenewalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalRecordActivity_ViewBinding(RenewalRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view, "field 'rlRecyclerView'", RecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textEmpty'", TextView.class);
    target.linearEmptyPatentinfo = Utils.findRequiredViewAsType(source, R.id.linear_empty_patentinfo, "field 'linearEmptyPatentinfo'", LinearLayout.class);
    target.linearPayMent = Utils.findRequiredViewAsType(source, R.id.linear_payment, "field 'linearPayMent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled on the
    // old target.
    RenewalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlRecyclerView = null;
    target.textEmpty = null;
    target.linearEmptyPatentinfo = null;
    target.linearPayMent = null;
  }
}

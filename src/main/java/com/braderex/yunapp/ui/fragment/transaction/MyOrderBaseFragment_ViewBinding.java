/*
 * View binding for MyOrderBaseFragment, layered on RefreshFragment_ViewBinding. super binds the
 * parent class's views first, then this class binds the empty view and text_1. unbind clears these
 * two fields and then passes to super.unbind, which clears the parent's fields.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class MyOrderBaseFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private MyOrderBaseFragment target;

  @UiThread
  public MyOrderBaseFragment_ViewBinding(MyOrderBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the layout lacks empty_view or text_1, or if text_1 is not a TextView.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.text_1 = null;

    // Called last so the parent binding clears its own fields too. A second unbind throws above,
    // before reaching super.
    super.unbind();
  }
}

/*
 * Connects ShoppingCartRevActivity to its views. The constructors look up the toolbar and subtitle
 * by id, store them in the activity's fields and route subtitle clicks to clickSubTitle through a
 * debounced listener. unbind later clears those fields and the click listener. Binding must run
 * before the activity uses those fields, and unbind may run only once.
 */
package com.braderex.yunapp.ui.activity.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ShoppingCartRevActivity_ViewBinding implements Unbinder {
  private ShoppingCartRevActivity target;

  private View viewSubTitle;

  @UiThread
  public ShoppingCartRevActivity_ViewBinding(ShoppingCartRevActivity target) {
    // Binding against the activity's decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartRevActivity_ViewBinding(final ShoppingCartRevActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sub_title, "field 'mSubTitle' and method 'clickSubTitle'");
    target.mSubTitle = Utils.castView(view, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // Kept so unbind can remove the click listener from this same view.
    viewSubTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubTitle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartRevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSubTitle = null;

    viewSubTitle.setOnClickListener(null);
    viewSubTitle = null;
  }
}

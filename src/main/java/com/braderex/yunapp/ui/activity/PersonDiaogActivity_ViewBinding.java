/*
 * Assigns PersonDiaogActivity's recycler and ivColse fields from the layout by id.
 * findRequiredViewAsType fails immediately if a view is missing or has the wrong type. unbind sets
 * both fields to null, and a second call throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PersonDiaogActivity_ViewBinding implements Unbinder {
  private PersonDiaogActivity target;

  @UiThread
  public PersonDiaogActivity_ViewBinding(PersonDiaogActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDiaogActivity_ViewBinding(PersonDiaogActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivColse = Utils.findRequiredViewAsType(source, R.id.iv_colse, "field 'ivColse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDiaogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.recycler = null;
    target.ivColse = null;
  }
}

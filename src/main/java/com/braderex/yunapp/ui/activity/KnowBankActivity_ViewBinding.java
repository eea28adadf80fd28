/*
 * Binds KnowBankActivity's contact button and toolbar by id and clears them on unbind. A missing
 * or wrongly typed view makes construction throw, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KnowBankActivity_ViewBinding implements Unbinder {
  private KnowBankActivity target;

  @UiThread
  public KnowBankActivity_ViewBinding(KnowBankActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowBankActivity_ViewBinding(KnowBankActivity target, View source) {
    this.target = target;

    target.btnBankContactUs = Utils.findRequiredViewAsType(source, R.id.btn_bank_contactus, "field 'btnBankContactUs'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBankContactUs = null;
    target.toolbar = null;
  }
}

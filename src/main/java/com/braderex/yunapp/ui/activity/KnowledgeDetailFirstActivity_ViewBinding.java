/*
 * Fills KnowledgeDetailFirstActivity's three TextView fields from its layout and nulls them on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KnowledgeDetailFirstActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailFirstActivity target;

  @UiThread
  public KnowledgeDetailFirstActivity_ViewBinding(KnowledgeDetailFirstActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeDetailFirstActivity_ViewBinding(KnowledgeDetailFirstActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not a TextView, naming the
    // field from the quoted text.
    target.tv_renew_back = Utils.findRequiredViewAsType(source, R.id.tv_renew_back, "field 'tv_renew_back'", TextView.class);
    target.tv_know_alldeal_info = Utils.findRequiredViewAsType(source, R.id.tv_know_alldeal_info, "field 'tv_know_alldeal_info'", TextView.class);
    target.fab_patentsearch = Utils.findRequiredViewAsType(source, R.id.fab_patentsearch, "field 'fab_patentsearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailFirstActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_renew_back = null;
    target.tv_know_alldeal_info = null;
    target.fab_patentsearch = null;
  }
}

/*
 * Connects the three view fields of CompletedFragment to views found by id in the given layout,
 * and clears them again on unbind. The constructor fills the fields after the superclass binding
 * runs, while unbind clears them before delegating to the superclass.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class CompletedFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private CompletedFragment fragment;

  @UiThread
  public CompletedFragment_ViewBinding(CompletedFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // Each lookup throws, naming the field, if the layout has no view with that id.
    fragment.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
    fragment.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    CompletedFragment fragment = this.fragment;
    // A second unbind finds the reference already cleared and throws instead of clearing twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mEmptyView = null;
    fragment.mRecyclerView = null;
    fragment.text_1 = null;

    super.unbind();
  }
}

/*
 * Connects the three view fields of PaidFragment to views found by id in the given layout, and
 * clears them on unbind. The fields are filled only after the superclass binding runs, and they
 * are cleared before unbind is passed on to the superclass.
 */
package com.braderex.yunapp.ui.fragment.patentrenewal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class PaidFragment_ViewBinding extends RefreshFragment_ViewBinding {
  private PaidFragment fragment;

  @UiThread
  public PaidFragment_ViewBinding(PaidFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // Each lookup throws, naming the field, if the layout lacks that id.
    fragment.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", LRecyclerView.class);
    fragment.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidFragment fragment = this.fragment;
    // A second unbind finds the reference already cleared and throws rather than clearing again.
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

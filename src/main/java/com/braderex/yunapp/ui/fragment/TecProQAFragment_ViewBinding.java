/*
 * A view binder that fills TecProQAFragment's three public view fields from the inflated layout
 * and clears them on unbind. findRequiredViewAsType throws if an id is missing or its view has
 * another type. unbind nulls its own reference first, so a second call throws
 * IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TecProQAFragment_ViewBinding implements Unbinder {
  private TecProQAFragment target;

  public TecProQAFragment_ViewBinding(TecProQAFragment target, View source) {
    this.target = target;

    target.mTecQaRecy = Utils.findRequiredViewAsType(source, R.id.tec_qa_recy, "field 'mTecQaRecy'", RecyclerView.class);
    target.mTecProCm = Utils.findRequiredViewAsType(source, R.id.tec_pro_cm, "field 'mTecProCm'", Button.class);
    target.mTecProQaBt = Utils.findRequiredViewAsType(source, R.id.tec_pro_qa_bt, "field 'mTecProQaBt'", Button.class);
  }

  @Override
  public void unbind() {
    TecProQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTecQaRecy = null;
    target.mTecProCm = null;
    target.mTecProQaBt = null;
  }
}

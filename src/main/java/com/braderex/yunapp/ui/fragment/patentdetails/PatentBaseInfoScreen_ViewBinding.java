/*
 * Binds PatentBaseInfoScreen's single TextView from the inflated view; a missing
 * patent_base_info_txt, or one that is not a TextView, makes the constructor throw.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the text of PatentBaseInfoScreen; unbind clears it once.
 */
public class PatentBaseInfoScreen_ViewBinding implements Unbinder {
  private PatentBaseInfoScreen target;

  @UiThread
  public PatentBaseInfoScreen_ViewBinding(PatentBaseInfoScreen target, View source) {
    this.target = target;

    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.patent_base_info_txt, "field 'infoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentBaseInfoScreen target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTxt = null;
  }
}

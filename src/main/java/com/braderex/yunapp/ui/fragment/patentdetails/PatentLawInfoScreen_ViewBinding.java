/*
 * Connects PatentLawInfoScreen to its layout: the constructor finds seven views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind sets the same seven fields
 * back to null.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentLawInfoScreen_ViewBinding implements Unbinder {
  private PatentLawInfoScreen target;

  @UiThread
  public PatentLawInfoScreen_ViewBinding(PatentLawInfoScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout change that drops any of these ids fails at bind time.
    target.lawStateTxt = Utils.findRequiredViewAsType(source, R.id.patent_info_law_state_txt, "field 'lawStateTxt'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // pat_info_open_rLine is a plain View, so only its presence is checked, not its class.
    target.pat_info_open_rLine = Utils.findRequiredView(source, R.id.pat_info_open_r_line, "field 'pat_info_open_rLine'");
    // text1 is package-private, which works because this class is in the fragment's package.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentLawInfoScreen target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lawStateTxt = null;
    target.recycler = null;
    target.rl_empty = null;
    target.scrollView = null;
    target.rl_title = null;
    target.pat_info_open_rLine = null;
    target.text1 = null;
  }
}

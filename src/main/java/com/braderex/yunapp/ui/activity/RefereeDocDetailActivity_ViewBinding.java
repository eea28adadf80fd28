/*
 * Fills RefereeDocDetailActivity's four bound view fields by id and nulls them again on unbind.
 * The one-argument constructor searches the activity's decor view, and the two-argument form
 * searches any given root view. Every lookup is required, so a missing id or a view of the wrong
 * type throws while binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RefereeDocDetailActivity_ViewBinding implements Unbinder {
  private RefereeDocDetailActivity target;

  @UiThread
  public RefereeDocDetailActivity_ViewBinding(RefereeDocDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefereeDocDetailActivity_ViewBinding(RefereeDocDetailActivity target,
      View source) {
    this.target = target;

    target.tvRefereeDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_referee_detailcontent, "field 'tvRefereeDetailContent'", WebView.class);
    target.refereedetailTitle = Utils.findRequiredViewAsType(source, R.id.refereedetail_title, "field 'refereedetailTitle'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefereeDocDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures the check above rejects any repeat call.
    this.target = null;

    target.tvRefereeDetailContent = null;
    target.refereedetailTitle = null;
    target.publishDate = null;
    target.toolbar = null;
  }
}

/*
 * Binds the detail screen's toolbar, error view and twelve text views by view id into the
 * activity's public fields, and clears all fourteen again in unbind. It implements Unbinder
 * directly, with no parent binding to call, because the activity extends BaseActivity rather than
 * the refresh base class.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HearAnnounceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private HearAnnounceDetailActivity target;

  @UiThread
  public HearAnnounceDetailActivity_ViewBinding(HearAnnounceDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HearAnnounceDetailActivity_ViewBinding(HearAnnounceDetailActivity target, View source) {
    // No super call, so only the views listed below are bound.
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view is not a TextView or the declared
    // type.
    target.tv_announce_reason = Utils.findRequiredViewAsType(source, R.id.tv_announce_reason, "field 'tv_announce_reason'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tv_announce_num = Utils.findRequiredViewAsType(source, R.id.tv_announce_num, "field 'tv_announce_num'", TextView.class);
    target.tv_open_court_date = Utils.findRequiredViewAsType(source, R.id.tv_open_court_date, "field 'tv_open_court_date'", TextView.class);
    target.tv_announce_address = Utils.findRequiredViewAsType(source, R.id.tv_announce_address, "field 'tv_announce_address'", TextView.class);
    target.tv_announce_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_announce_schedule_date, "field 'tv_announce_schedule_date'", TextView.class);
    target.tv_announce_department = Utils.findRequiredViewAsType(source, R.id.tv_announce_department, "field 'tv_announce_department'", TextView.class);
    target.tv_announce_chief_judge = Utils.findRequiredViewAsType(source, R.id.tv_announce_chief_judge, "field 'tv_announce_chief_judge'", TextView.class);
    target.tv_announce_applypeople = Utils.findRequiredViewAsType(source, R.id.tv_announce_applypeople, "field 'tv_announce_applypeople'", TextView.class);
    target.tv_announce_isapplyedpeople = Utils.findRequiredViewAsType(source, R.id.tv_announce_isapplyedpeople, "field 'tv_announce_isapplyedpeople'", TextView.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.tv_court = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tv_court'", TextView.class);
    target.tv_tribunal = Utils.findRequiredViewAsType(source, R.id.tv_tribunal, "field 'tv_tribunal'", TextView.class);
    target.tv_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
  }

  /**
   * Subclasses that override this must call it so these fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HearAnnounceDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so the binding no longer refers to the
    // activity.
    this.target = null;

    // Nulls each field bound in the constructor, in the same order, and nothing else.
    target.tv_announce_reason = null;
    target.toolbar = null;
    target.tv_announce_num = null;
    target.tv_open_court_date = null;
    target.tv_announce_address = null;
    target.tv_announce_schedule_date = null;
    target.tv_announce_department = null;
    target.tv_announce_chief_judge = null;
    target.tv_announce_applypeople = null;
    target.tv_announce_isapplyedpeople = null;
    target.linear_errorimageview = null;
    target.tv_court = null;
    target.tv_tribunal = null;
    target.tv_notice_content = null;
  }
}

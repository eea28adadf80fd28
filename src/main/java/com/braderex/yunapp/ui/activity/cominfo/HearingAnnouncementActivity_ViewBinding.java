/*
 * Binds the hearing-announcement list's toolbar, error view and empty view by view id into the
 * activity's public fields, after the parent binding has bound the refresh views. unbind clears
 * these three fields and then the parent's, and a second call throws.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class HearingAnnouncementActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private HearingAnnouncementActivity target;

  @UiThread
  public HearingAnnouncementActivity_ViewBinding(HearingAnnouncementActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HearingAnnouncementActivity_ViewBinding(HearingAnnouncementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    // The empty view's id is "emptyview", not the "linear_empty" id used by the investment screen.
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HearingAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.linear_errorimageview = null;
    target.emptyview = null;

    // The parent is unbound after this class's fields have been cleared.
    super.unbind();
  }
}

/*
 * Connects MessageActivity1's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * lets RefreshActivity_ViewBinding bind its own fields first, then finds each id and casts it,
 * failing if a view is missing. unbind nulls the fields and throws IllegalStateException on a
 * second call, then lets the superclass release its own bindings.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class MessageActivity1_ViewBinding extends RefreshActivity_ViewBinding {
  /**
   * Activity being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private MessageActivity1 target;

  @UiThread
  public MessageActivity1_ViewBinding(MessageActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity1_ViewBinding(MessageActivity1 target, View source) {
    super(target, source);

    this.target = target;

    // Each id must exist under source with the listed type. The quoted text names the field in the
    // error message.
    target.right_messageSetting = Utils.findRequiredViewAsType(source, R.id.right_message_setting, "field 'right_messageSetting'", ImageView.class);
    target.tv_all_read = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'tv_all_read'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rel_noread_title = Utils.findRequiredViewAsType(source, R.id.rel_noread_title, "field 'rel_noread_title'", RelativeLayout.class);
    target.linear_messageEmpty = Utils.findRequiredViewAsType(source, R.id.linear_message_empty, "field 'linear_messageEmpty'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_messageSetting = null;
    target.tv_all_read = null;
    target.toolbar = null;
    target.rel_noread_title = null;
    target.linear_messageEmpty = null;
    target.tv_num = null;
    target.titleTv = null;

    super.unbind();
  }
}

/*
 * Connects MessageActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor takes the window's decor view as the root. The two-argument constructor
 * lets RefreshActivity_ViewBinding bind first, then finds the settings icon, the mark-all-read and
 * delete-all texts, the toolbar, the empty view, a bottom line and the bottom tool row, failing if
 * any is missing. unbind nulls them, throws IllegalStateException on a second call, then chains to
 * the superclass.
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

public class MessageActivity_ViewBinding extends RefreshActivity_ViewBinding {
  /**
   * Activity being bound. It becomes null after unbind, so a second unbind fails.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.right_messageSetting = Utils.findRequiredViewAsType(source, R.id.right_message_setting, "field 'right_messageSetting'", ImageView.class);
    target.textViewAllRead = Utils.findRequiredViewAsType(source, R.id.textView_allRead, "field 'textViewAllRead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.textView_allDelete = Utils.findRequiredViewAsType(source, R.id.textView_allDelete, "field 'textView_allDelete'", TextView.class);
    target.linear_messageEmpty = Utils.findRequiredViewAsType(source, R.id.linear_message_empty, "field 'linear_messageEmpty'", LinearLayout.class);
    // Bound as a plain View with no type cast, unlike the other fields.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.bottomTools = Utils.findRequiredViewAsType(source, R.id.bottom_tools, "field 'bottomTools'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_messageSetting = null;
    target.textViewAllRead = null;
    target.toolbar = null;
    target.textView_allDelete = null;
    target.linear_messageEmpty = null;
    target.viewBottomLine = null;
    target.bottomTools = null;

    super.unbind();
  }
}

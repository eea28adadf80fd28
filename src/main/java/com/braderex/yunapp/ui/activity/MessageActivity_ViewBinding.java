/*
 * Attaches a MessageActivity to its layout and later detaches it. The constructor looks up eight
 * views by id in the given root, checks each against the expected class, and writes them into the
 * activity's public fields; unbind clears the same fields and forgets the activity. Binding must
 * come first, and unbind may run only once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // The description string names the field so that a missing view or a view of the wrong class
    // is reported with the field it was meant for.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SHSwipeRefreshLayout.class);
    target.backBtnImage = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtnImage'", ImageView.class);
    target.right_messageSetting = Utils.findRequiredViewAsType(source, R.id.right_message_setting, "field 'right_messageSetting'", ImageView.class);
    target.textViewAllRead = Utils.findRequiredViewAsType(source, R.id.textView_allRead, "field 'textViewAllRead'", TextView.class);
    target.textView_allDelete = Utils.findRequiredViewAsType(source, R.id.textView_allDelete, "field 'textView_allDelete'", TextView.class);
    target.linear_messageEmpty = Utils.findRequiredViewAsType(source, R.id.linear_message_empty, "field 'linear_messageEmpty'", LinearLayout.class);
    target.bottomTools = Utils.findRequiredViewAsType(source, R.id.bottom_tools, "field 'bottomTools'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // After the first unbind the reference is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was given.
    target.RecyclerView = null;
    target.refreshLayout = null;
    target.backBtnImage = null;
    target.right_messageSetting = null;
    target.textViewAllRead = null;
    target.textView_allDelete = null;
    target.linear_messageEmpty = null;
    target.bottomTools = null;
  }
}

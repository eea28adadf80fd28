/*
 * Connects a MessageDetailActivity to its layout: the constructor finds the back button as an
 * ImageView and the detail text as a TextView in the given root and stores them in the activity's
 * fields, and unbind clears both fields and the activity reference. A second unbind throws because
 * the reference is already null.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.textView_messageDetail = Utils.findRequiredViewAsType(source, R.id.textView_message_detail, "field 'textView_messageDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.textView_messageDetail = null;
  }
}

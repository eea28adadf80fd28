/*
 * Connects PolicyFileActivity's two annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and unbind nulls the
 * fields and refuses a second call.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PolicyFileActivity_ViewBinding implements Unbinder {
  private PolicyFileActivity target;

  @UiThread
  public PolicyFileActivity_ViewBinding(PolicyFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyFileActivity_ViewBinding(PolicyFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class, failing
    // with the quoted field name in its message if the view is absent.
    target.textView_fileweb = Utils.findRequiredViewAsType(source, R.id.textView_fileweb, "field 'textView_fileweb'", TextView.class);
    target.policy_image = Utils.findRequiredViewAsType(source, R.id.policy_image, "field 'policy_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_fileweb = null;
    target.policy_image = null;
  }
}

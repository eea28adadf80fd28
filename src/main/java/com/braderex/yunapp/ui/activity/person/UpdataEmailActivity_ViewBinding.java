/*
 * Finds the email screen's toolbar, save text, input field and clear icon under the given root,
 * the decor view by default, and stores them in the activity's fields; unbind sets all four to
 * null and throws if it is called twice.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class UpdataEmailActivity_ViewBinding implements Unbinder {
  private UpdataEmailActivity target;

  @UiThread
  public UpdataEmailActivity_ViewBinding(UpdataEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataEmailActivity_ViewBinding(UpdataEmailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.saveChange = Utils.findRequiredViewAsType(source, R.id.right_box_name, "field 'saveChange'", TextView.class);
    // The field named edittextNickname holds the email input; the lookup throws if id
    // edittext_nickname is missing or is not an EditText.
    target.edittextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'edittextNickname'", EditText.class);
    target.personInfoImgDelete = Utils.findRequiredViewAsType(source, R.id.personinfo_img_delete, "field 'personInfoImgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataEmailActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently setting the
    // fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saveChange = null;
    target.edittextNickname = null;
    target.personInfoImgDelete = null;
  }
}

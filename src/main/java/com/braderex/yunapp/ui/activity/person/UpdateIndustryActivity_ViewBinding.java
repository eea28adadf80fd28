/*
 * Binds UpdateIndustryActivity's four annotated view fields to views looked up by id, and unbind
 * nulls them again. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup fails if its id is missing or the view has a different
 * type, and it names the field in the error.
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

public class UpdateIndustryActivity_ViewBinding implements Unbinder {
  private UpdateIndustryActivity target;

  @UiThread
  public UpdateIndustryActivity_ViewBinding(UpdateIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateIndustryActivity_ViewBinding(UpdateIndustryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.saveChange = Utils.findRequiredViewAsType(source, R.id.right_box_name, "field 'saveChange'", TextView.class);
    target.personInfoImgDelete = Utils.findRequiredViewAsType(source, R.id.personinfo_img_delete, "field 'personInfoImgDelete'", ImageView.class);
    target.edittextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'edittextNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateIndustryActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target; clearing the fields drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saveChange = null;
    target.personInfoImgDelete = null;
    target.edittextNickname = null;
  }
}

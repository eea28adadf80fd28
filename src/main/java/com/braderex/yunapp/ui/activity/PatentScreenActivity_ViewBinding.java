/*
 * Binds PatentScreenActivity's annotated view fields to views in its layout and clears them again
 * on unbind. The parent binding handles the fields declared in RefreshActivity, so the constructor
 * calls it first and unbind hands off to it last.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class PatentScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private PatentScreenActivity target;

  @UiThread
  public PatentScreenActivity_ViewBinding(PatentScreenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentScreenActivity_ViewBinding(PatentScreenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvPatentNum = Utils.findRequiredViewAsType(source, R.id.tv_patentnum, "field 'tvPatentNum'", TextView.class);
    target.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    PatentScreenActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPatentNum = null;
    target.linearListview = null;
    target.linearEmpty = null;
    target.text_1 = null;

    // Parent fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}

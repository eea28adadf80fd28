/*
 * Binds ExaminationActivity's own views on top of the bindings inherited from
 * RefreshActivity_ViewBinding. The constructor lets the parent bind first, then looks up this
 * screen's ids under the same root. Any missing id or wrong class throws. unbind() runs in the
 * opposite order: it clears this class's fields and then hands over to super.unbind().
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class ExaminationActivity_ViewBinding extends RefreshActivity_ViewBinding {
  /**
   * Kept apart from the parent's reference, so this class can detect a second unbind() by itself.
   */
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Uses the whole window as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    // The parent binds its fields first, so inherited views such as the refresh list exist before
    // the fields below are set.
    super(target, source);

    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.imSou = Utils.findRequiredViewAsType(source, R.id.im_sou, "field 'imSou'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    // A repeat call throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.voice = null;
    target.toolBar = null;
    target.imSou = null;
    target.linearEmpty = null;
    target.backdrop = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mainContent = null;

    // Called last, so the parent clears the inherited fields only after this class's fields are
    // null.
    super.unbind();
  }
}

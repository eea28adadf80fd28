/*
 * Connects the five @BindView fields of SearCompanyActivity to views in its layout and releases
 * them on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. Each lookup goes through findRequiredViewAsType, which fails with an exception naming
 * the field if the id is missing or the view has another type. unbind clears the target reference
 * first and then each field, and a second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SearCompanyActivity_ViewBinding implements Unbinder {
  private SearCompanyActivity target;

  @UiThread
  public SearCompanyActivity_ViewBinding(SearCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearCompanyActivity_ViewBinding(SearCompanyActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
    target.imgSearchtextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchtextDelete'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rightFilterText = Utils.findRequiredViewAsType(source, R.id.right_filter_text, "field 'rightFilterText'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.imgSearchtextDelete = null;
    target.viewpager = null;
    target.rightFilterText = null;
    target.voice = null;
  }
}

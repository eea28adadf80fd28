/*
 * Connects IntellectualTransactionActivity's annotated view fields to views found by id under a
 * root view, and later releases them. The constructor fills every field at once, and unbind sets
 * all of them back to null.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntellectualTransactionActivity_ViewBinding implements Unbinder {
  private IntellectualTransactionActivity target;

  /**
   * Searches the window's decor view, so ids anywhere in the activity's content are found.
   */
  @UiThread
  public IntellectualTransactionActivity_ViewBinding(IntellectualTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong type,
   * so a missing view fails here instead of leaving a null field.
   */
  @UiThread
  public IntellectualTransactionActivity_ViewBinding(IntellectualTransactionActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.rl_brand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rl_brand'", RelativeLayout.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    // The three underline fields are plain View, so they are looked up without a type cast.
    target.view_brand = Utils.findRequiredView(source, R.id.view_brand, "field 'view_brand'");
    target.rl_patent = Utils.findRequiredViewAsType(source, R.id.rl_patent, "field 'rl_patent'", RelativeLayout.class);
    target.tv_patent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tv_patent'", TextView.class);
    target.view_patent = Utils.findRequiredView(source, R.id.view_patent, "field 'view_patent'");
    target.rl_industrial_upgrading = Utils.findRequiredViewAsType(source, R.id.rl_industrial_upgrading, "field 'rl_industrial_upgrading'", RelativeLayout.class);
    target.tv_industrial_upgrading = Utils.findRequiredViewAsType(source, R.id.tv_industrial_upgrading, "field 'tv_industrial_upgrading'", TextView.class);
    target.view_industrial_upgrading = Utils.findRequiredView(source, R.id.view_industrial_upgrading, "field 'view_industrial_upgrading'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.imgSearchTextDelete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'imgSearchTextDelete'", ImageView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellectualTransactionActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind call hits this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_setting = null;
    target.rl_brand = null;
    target.tv_brand = null;
    target.view_brand = null;
    target.rl_patent = null;
    target.tv_patent = null;
    target.view_patent = null;
    target.rl_industrial_upgrading = null;
    target.tv_industrial_upgrading = null;
    target.view_industrial_upgrading = null;
    target.mViewPager = null;
    target.imgSearchTextDelete = null;
    target.mSearchView = null;
    target.tv_title = null;
    target.rl_search = null;
  }
}

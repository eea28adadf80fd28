/*
 * Butter Knife binding for CompanyFragment that extends the base search-fragment binding. The
 * super constructor first binds the five shared views (list, filter, count, unit, empty), and this
 * constructor then adds eleven area, business, advanced-filter and header views. unbind reverses
 * this order: it clears its own fields, then calls super.unbind to clear the shared ones. A
 * missing id or a wrong view type fails in the constructor.
 */
package com.braderex.yunapp.search.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CompanyFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
  /**
   * A separate typed reference from the base binding's private target. Each class clears its own
   * copy in its own unbind.
   */
  private CompanyFragment target;

  @UiThread
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    // Must run first so that the inherited views are bound before the subclass ones.
    super(target, source);

    this.target = target;

    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_area = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'iv_area'", ImageView.class);
    target.rl_business = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rl_business'", RelativeLayout.class);
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.iv_business = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'iv_business'", ImageView.class);
    target.rl_advanced = Utils.findRequiredViewAsType(source, R.id.rl_advanced, "field 'rl_advanced'", RelativeLayout.class);
    target.tv_advanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'tv_advanced'", TextView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.top_data_nub_ly = Utils.findRequiredViewAsType(source, R.id.top_data_nub_ly, "field 'top_data_nub_ly'", LinearLayout.class);
    // The layout id tv_no_find_wanted_company maps to a field with a different name.
    target.noFindWantedCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_no_find_wanted_company, "field 'noFindWantedCompanyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // Checked before super.unbind, so a repeated unbind fails here with the subclass fields
    // untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_area = null;
    target.tv_area = null;
    target.iv_area = null;
    target.rl_business = null;
    target.tv_business = null;
    target.iv_business = null;
    target.rl_advanced = null;
    target.tv_advanced = null;
    target.img_filter = null;
    target.top_data_nub_ly = null;
    target.noFindWantedCompanyTv = null;

    // Called last, so the base fields are cleared and the base binding's own double-unbind guard
    // runs after this class's guard.
    super.unbind();
  }
}

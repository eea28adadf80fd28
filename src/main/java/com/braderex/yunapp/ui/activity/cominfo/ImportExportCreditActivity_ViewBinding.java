/*
 * Binds ImportExportCreditActivity's annotated view fields. The constructor looks up each id under
 * a source view and assigns the result to the matching field, and unbind sets all of them back to
 * null. The one-argument constructor uses the activity window's decor view as the source, so it
 * must run after the content view is set. Unbind works once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ImportExportCreditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind, and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private ImportExportCreditActivity target;

  @UiThread
  public ImportExportCreditActivity_ViewBinding(ImportExportCreditActivity target) {
    // The decor view is the root of the whole window, so every id from the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportExportCreditActivity_ViewBinding(ImportExportCreditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type, and it names the field from the description string. A layout
    // missing any of these ids therefore fails here at binding time.
    target.import_tv_regnum = Utils.findRequiredViewAsType(source, R.id.import_tv_regnum, "field 'import_tv_regnum'", TextView.class);
    target.tv_register_customs = Utils.findRequiredViewAsType(source, R.id.tv_register_customs, "field 'tv_register_customs'", TextView.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.tv_notice_people = Utils.findRequiredViewAsType(source, R.id.tv_notice_people, "field 'tv_notice_people'", TextView.class);
    target.tv_elbusiness_type = Utils.findRequiredViewAsType(source, R.id.tv_elbusiness_type, "field 'tv_elbusiness_type'", TextView.class);
    target.tv_industry_types = Utils.findRequiredViewAsType(source, R.id.tv_industry_types, "field 'tv_industry_types'", TextView.class);
    target.tv_period_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'tv_period_validity'", TextView.class);
    target.tv_register_date = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tv_register_date'", TextView.class);
    target.tv_annual_report = Utils.findRequiredViewAsType(source, R.id.tv_annual_report, "field 'tv_annual_report'", TextView.class);
    target.tv_customs_cancellation_mark = Utils.findRequiredViewAsType(source, R.id.tv_customs_cancellation_mark, "field 'tv_customs_cancellation_mark'", TextView.class);
    target.tv_special_trade_area = Utils.findRequiredViewAsType(source, R.id.tv_special_trade_area, "field 'tv_special_trade_area'", TextView.class);
    target.tv_business_category = Utils.findRequiredViewAsType(source, R.id.tv_business_category, "field 'tv_business_category'", TextView.class);
    target.tv_division_economic_zones = Utils.findRequiredViewAsType(source, R.id.tv_division_economic_zones, "field 'tv_division_economic_zones'", TextView.class);
    target.tv_administrative_division = Utils.findRequiredViewAsType(source, R.id.tv_administrative_division, "field 'tv_administrative_division'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportExportCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind trips the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbind.
    target.import_tv_regnum = null;
    target.tv_register_customs = null;
    target.linear_errorimageview = null;
    target.tv_notice_people = null;
    target.tv_elbusiness_type = null;
    target.tv_industry_types = null;
    target.tv_period_validity = null;
    target.tv_register_date = null;
    target.tv_annual_report = null;
    target.tv_customs_cancellation_mark = null;
    target.tv_special_trade_area = null;
    target.tv_business_category = null;
    target.tv_division_economic_zones = null;
    target.tv_administrative_division = null;
    target.toolbar = null;
  }
}

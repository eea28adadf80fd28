/*
 * Fills ten view fields on the diagnosis activity from its layout and wires four of them to the
 * same onViewClicked method. That method must tell the four apart by the view passed in. Each
 * clickable view is also kept in a field here so unbind can remove its listener. unbind nulls the
 * activity's fields, detaches the four listeners and throws if called twice.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binds the diagnosis screen's views, and sends clicks on the check button, the records link, the
 * select-all box and the category header to onViewClicked.
 */
public class TrademarkRiskDiagnosisActivity_ViewBinding implements Unbinder {
  private TrademarkRiskDiagnosisActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the three fields below.
   */
  private View viewDetect;

  private View viewRecord;

  private View viewAll;

  private View viewCategory;

  @UiThread
  public TrademarkRiskDiagnosisActivity_ViewBinding(TrademarkRiskDiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrademarkRiskDiagnosisActivity_ViewBinding(final TrademarkRiskDiagnosisActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView then castView. The description passed names
    // both the field and the method, and it goes into the exception thrown when the id is missing.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_detect_immediately, "field 'btDetectImmediately' and method 'onViewClicked'");
    target.btDetectImmediately = Utils.castView(view, R.id.bt_detect_immediately, "field 'btDetectImmediately'", Button.class);
    viewDetect = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it has just handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_diagnostic_record, "field 'tvDiagnosticRecord' and method 'onViewClicked'");
    target.tvDiagnosticRecord = Utils.castView(view, R.id.tv_diagnostic_record, "field 'tvDiagnosticRecord'", TextView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The select-all box is routed through onViewClicked as a click, not through a checked-change
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view, "field 'rlRecyclerView'", RecyclerView.class);
    target.ivJianTou = Utils.findRequiredViewAsType(source, R.id.iv_jian_tou, "field 'ivJianTou'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_rl_category, "field 'rlRlCategory' and method 'onViewClicked'");
    target.rlRlCategory = Utils.castView(view, R.id.rl_rl_category, "field 'rlRlCategory'", RelativeLayout.class);
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSeletedType = Utils.findRequiredViewAsType(source, R.id.tv_seleted_type, "field 'tvSeletedType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkRiskDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btDetectImmediately = null;
    target.etCompanyName = null;
    target.tvDiagnosticRecord = null;
    target.cbAll = null;
    target.rlRecyclerView = null;
    target.ivJianTou = null;
    target.llCategory = null;
    target.rlRlCategory = null;
    target.tvSeletedType = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes, which capture target.
    viewDetect.setOnClickListener(null);
    viewDetect = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
  }
}

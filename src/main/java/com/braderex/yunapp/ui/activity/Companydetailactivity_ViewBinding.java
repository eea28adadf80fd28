/*
 * Fills and clears the five RecyclerView fields of Companydetailactivity, using the same Unbinder
 * pattern as the detail-info binding. The one-argument constructor searches the activity's decor
 * view. The two-argument constructor looks up each id and casts it to RecyclerView. unbind may run
 * only once; a second call throws.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class Companydetailactivity_ViewBinding implements Unbinder {
  private Companydetailactivity target;

  /**
   * Uses the decor view as the root, so the activity's content must already be in its window. A
   * null target throws before any lookup.
   */
  @UiThread
  public Companydetailactivity_ViewBinding(Companydetailactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Companydetailactivity_ViewBinding(Companydetailactivity target, View source) {
    this.target = target;

    // Bound in a different order from the field declarations. The order matters only because the
    // first missing or mistyped view throws and leaves the later fields unassigned.
    target.basicinfoGridview = Utils.findRequiredViewAsType(source, R.id.basicinfo_gridview, "field 'basicinfoGridview'", RecyclerView.class);
    target.ipinfoGridview = Utils.findRequiredViewAsType(source, R.id.ipinfo_gridview, "field 'ipinfoGridview'", RecyclerView.class);
    target.riskinfoGridview = Utils.findRequiredViewAsType(source, R.id.riskinfo_gridview, "field 'riskinfoGridview'", RecyclerView.class);
    target.buinessRiskGridview = Utils.findRequiredViewAsType(source, R.id.buiness_risk_gridview, "field 'buinessRiskGridview'", RecyclerView.class);
    target.recommServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recomm_service_recyclerview, "field 'recommServiceRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Companydetailactivity target = this.target;
    // Guards against a repeated unbind: once the target has been nulled, any further call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicinfoGridview = null;
    target.ipinfoGridview = null;
    target.riskinfoGridview = null;
    target.buinessRiskGridview = null;
    target.recommServiceRecyclerView = null;
  }
}

/*
 * Binds the nine layout views of IntegratSolutionActivity2 to its public fields and clears them
 * again in unbind. The constructor looks each view up by id in the given root and casts it to the
 * field's type. unbind sets every field back to null and can be called only once per binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntegratSolutionActivity2_ViewBinding implements Unbinder {
  private IntegratSolutionActivity2 target;

  @UiThread
  public IntegratSolutionActivity2_ViewBinding(IntegratSolutionActivity2 target) {
    // With no explicit root, the activity window's decor view is used, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegratSolutionActivity2_ViewBinding(IntegratSolutionActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type. A layout mismatch therefore shows up here rather than later as a null
    // field.
    target.explain_nextstep = Utils.findRequiredViewAsType(source, R.id.explain_nextstep, "field 'explain_nextstep'", TextView.class);
    target.explain_lv_desc1 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc1, "field 'explain_lv_desc1'", TextView.class);
    target.explain_lv_desc2 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc2, "field 'explain_lv_desc2'", TextView.class);
    target.explain_lv_desc3 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc3, "field 'explain_lv_desc3'", TextView.class);
    target.explain_lv_desc4 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc4, "field 'explain_lv_desc4'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerAnalyse = Utils.findRequiredViewAsType(source, R.id.recycler_analyse, "field 'recyclerAnalyse'", RecyclerView.class);
    target.tvSolutionExplain6 = Utils.findRequiredViewAsType(source, R.id.tv_solution_explain6, "field 'tvSolutionExplain6'", TextView.class);
    target.recyclerVipCombo = Utils.findRequiredViewAsType(source, R.id.recycler_vip_combo, "field 'recyclerVipCombo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegratSolutionActivity2 target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explain_nextstep = null;
    target.explain_lv_desc1 = null;
    target.explain_lv_desc2 = null;
    target.explain_lv_desc3 = null;
    target.explain_lv_desc4 = null;
    target.toolbar = null;
    target.recyclerAnalyse = null;
    target.tvSolutionExplain6 = null;
    target.recyclerVipCombo = null;
  }
}

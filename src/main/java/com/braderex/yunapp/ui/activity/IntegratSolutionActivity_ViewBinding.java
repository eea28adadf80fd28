/*
 * Binds the views of IntegratSolutionActivity to its public fields in a single constructor and
 * releases them in unbind. The constructor looks up thirty views by id under the given root and
 * assigns each one to the field of the matching type. unbind nulls the same thirty fields. Both
 * methods have to list identical fields; one left out of unbind keeps its view referenced after
 * the activity is released.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class IntegratSolutionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value marks the binding as
   * already cleared.
   */
  private IntegratSolutionActivity target;

  @UiThread
  public IntegratSolutionActivity_ViewBinding(IntegratSolutionActivity target) {
    // Uses the activity's decor view as the root, so any view inside the window content can be
    // found by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegratSolutionActivity_ViewBinding(IntegratSolutionActivity target, View source) {
    // The target is saved before any lookup, so unbind has something to clear even when all
    // bindings succeed.
    this.target = target;

    // The first group covers the two expandable top and bottom sections, each made of two
    // LinearLayouts with a text button and an ImageView. Each lookup throws at bind time if its id
    // is absent or its view has another type.
    target.linearTopExpand = Utils.findRequiredViewAsType(source, R.id.linear_top_expand, "field 'linearTopExpand'", LinearLayout.class);
    target.linearBottomExpand = Utils.findRequiredViewAsType(source, R.id.linear_bottom_expand, "field 'linearBottomExpand'", LinearLayout.class);
    target.linearExpandTopSecond = Utils.findRequiredViewAsType(source, R.id.linear_expand_topsecond, "field 'linearExpandTopSecond'", LinearLayout.class);
    target.linearExpandBottomSecond = Utils.findRequiredViewAsType(source, R.id.linear_expand_bottomsecond, "field 'linearExpandBottomSecond'", LinearLayout.class);
    target.tvExplainTtopBtn = Utils.findRequiredViewAsType(source, R.id.tv_explain_topbtn, "field 'tvExplainTtopBtn'", TextView.class);
    target.tvExplainBottomDescBtn = Utils.findRequiredViewAsType(source, R.id.tv_explain_bottomdescbtn, "field 'tvExplainBottomDescBtn'", TextView.class);
    target.ivExplainTopExpand = Utils.findRequiredViewAsType(source, R.id.iv_explain_top_expand, "field 'ivExplainTopExpand'", ImageView.class);
    target.ivExplainBottomExpand = Utils.findRequiredViewAsType(source, R.id.iv_explain_bottom_expand, "field 'ivExplainBottomExpand'", ImageView.class);
    // This field is bound as a RecyclerView; its type argument has to match the field's declared
    // type, or the cast fails during binding.
    target.explainCardView = Utils.findRequiredViewAsType(source, R.id.explain_cardview, "field 'explainCardView'", RecyclerView.class);
    target.explain_nextstep = Utils.findRequiredViewAsType(source, R.id.explain_nextstep, "field 'explain_nextstep'", TextView.class);
    // Seventeen description TextViews follow, numbered 1 to 17. A field added to or removed from
    // this run needs the same change in unbind.
    target.explain_lv_desc1 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc1, "field 'explain_lv_desc1'", TextView.class);
    target.explain_lv_desc2 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc2, "field 'explain_lv_desc2'", TextView.class);
    target.explain_lv_desc3 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc3, "field 'explain_lv_desc3'", TextView.class);
    target.explain_lv_desc4 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc4, "field 'explain_lv_desc4'", TextView.class);
    target.explain_lv_desc5 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc5, "field 'explain_lv_desc5'", TextView.class);
    target.explain_lv_desc6 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc6, "field 'explain_lv_desc6'", TextView.class);
    target.explain_lv_desc7 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc7, "field 'explain_lv_desc7'", TextView.class);
    target.explain_lv_desc8 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc8, "field 'explain_lv_desc8'", TextView.class);
    target.explain_lv_desc9 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc9, "field 'explain_lv_desc9'", TextView.class);
    target.explain_lv_desc10 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc10, "field 'explain_lv_desc10'", TextView.class);
    target.explain_lv_desc11 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc11, "field 'explain_lv_desc11'", TextView.class);
    target.explain_lv_desc12 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc12, "field 'explain_lv_desc12'", TextView.class);
    target.explain_lv_desc13 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc13, "field 'explain_lv_desc13'", TextView.class);
    target.explain_lv_desc14 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc14, "field 'explain_lv_desc14'", TextView.class);
    target.explain_lv_desc15 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc15, "field 'explain_lv_desc15'", TextView.class);
    target.explain_lv_desc16 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc16, "field 'explain_lv_desc16'", TextView.class);
    target.explain_lv_desc17 = Utils.findRequiredViewAsType(source, R.id.explain_lv_desc17, "field 'explain_lv_desc17'", TextView.class);
    // The last three bindings are shared by id with IntegratSolutionActivity2's layout: the
    // toolbar, the analysis list and the count text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerAnalyse = Utils.findRequiredViewAsType(source, R.id.recycler_analyse, "field 'recyclerAnalyse'", RecyclerView.class);
    target.tvSolutionExplain6 = Utils.findRequiredViewAsType(source, R.id.tv_solution_explain6, "field 'tvSolutionExplain6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // views while later calls see the binding as finished.
    IntegratSolutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are released in the same order they were bound in, which makes any mismatch
    // between the two lists easy to spot.
    target.linearTopExpand = null;
    target.linearBottomExpand = null;
    target.linearExpandTopSecond = null;
    target.linearExpandBottomSecond = null;
    target.tvExplainTtopBtn = null;
    target.tvExplainBottomDescBtn = null;
    target.ivExplainTopExpand = null;
    target.ivExplainBottomExpand = null;
    target.explainCardView = null;
    target.explain_nextstep = null;
    target.explain_lv_desc1 = null;
    target.explain_lv_desc2 = null;
    target.explain_lv_desc3 = null;
    target.explain_lv_desc4 = null;
    target.explain_lv_desc5 = null;
    target.explain_lv_desc6 = null;
    target.explain_lv_desc7 = null;
    target.explain_lv_desc8 = null;
    target.explain_lv_desc9 = null;
    target.explain_lv_desc10 = null;
    target.explain_lv_desc11 = null;
    target.explain_lv_desc12 = null;
    target.explain_lv_desc13 = null;
    target.explain_lv_desc14 = null;
    target.explain_lv_desc15 = null;
    target.explain_lv_desc16 = null;
    target.explain_lv_desc17 = null;
    target.toolbar = null;
    target.recyclerAnalyse = null;
    target.tvSolutionExplain6 = null;
  }
}

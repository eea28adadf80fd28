/*
 * Wires the views of IntelligentCheckProjectActivity's layout into its fields and releases them
 * again, following ButterKnife's Unbinder contract. A binder is built once the activity's content
 * is set, either from the window's decor view or from a given root view. Each field is filled by
 * an id lookup, and unbind later nulls those same fields so the activity stops holding view
 * references. The fields assigned in the constructor and the fields cleared in unbind must stay in
 * step, or a view is left unset or stays referenced.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.RippleBallView;

public class IntelligentCheckProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private IntelligentCheckProjectActivity target;

  @UiThread
  public IntelligentCheckProjectActivity_ViewBinding(IntelligentCheckProjectActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's current content view. Calling this before the layout is set makes the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentCheckProjectActivity_ViewBinding(IntelligentCheckProjectActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source and throws if the view is
    // absent or not of the given class, naming the field from the quoted text, so no field is left
    // silently null. Parallel groups named first, second, three and four follow for the recyclers,
    // rows, remote images, pull images and check rows.
    target.recycler_first = Utils.findRequiredViewAsType(source, R.id.recycler_first, "field 'recycler_first'", RecyclerView.class);
    target.recycler_second = Utils.findRequiredViewAsType(source, R.id.recycler_second, "field 'recycler_second'", RecyclerView.class);
    target.recycler_three = Utils.findRequiredViewAsType(source, R.id.recycler_three, "field 'recycler_three'", RecyclerView.class);
    target.recycler_four = Utils.findRequiredViewAsType(source, R.id.recycler_four, "field 'recycler_four'", RecyclerView.class);
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.rl_four = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rl_four'", RelativeLayout.class);
    // Here, and for resultListView, loopImage and backImage, the field name differs from the
    // resource id (rippleBallView, list_view, loop_image, back_btn), so search by id when tracing
    // a view from the layout.
    target.ballView = Utils.findRequiredViewAsType(source, R.id.rippleBallView, "field 'ballView'", RippleBallView.class);
    target.image_first_remote = Utils.findRequiredViewAsType(source, R.id.image_first_remote, "field 'image_first_remote'", ImageView.class);
    target.image_second_remote = Utils.findRequiredViewAsType(source, R.id.image_second_remote, "field 'image_second_remote'", ImageView.class);
    target.image_three_remote = Utils.findRequiredViewAsType(source, R.id.image_three_remote, "field 'image_three_remote'", ImageView.class);
    target.image_four_remote = Utils.findRequiredViewAsType(source, R.id.image_four_remote, "field 'image_four_remote'", ImageView.class);
    target.first_pull = Utils.findRequiredViewAsType(source, R.id.first_pull, "field 'first_pull'", ImageView.class);
    target.second_pull = Utils.findRequiredViewAsType(source, R.id.second_pull, "field 'second_pull'", ImageView.class);
    target.three_pull = Utils.findRequiredViewAsType(source, R.id.three_pull, "field 'three_pull'", ImageView.class);
    target.four_pull = Utils.findRequiredViewAsType(source, R.id.four_pull, "field 'four_pull'", ImageView.class);
    target.ll_check_btn = Utils.findRequiredViewAsType(source, R.id.ll_check_btn, "field 'll_check_btn'", LinearLayout.class);
    target.resultListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'resultListView'", RecyclerView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.loopImage = Utils.findRequiredViewAsType(source, R.id.loop_image, "field 'loopImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backImage'", ImageView.class);
    target.rl_first_check = Utils.findRequiredViewAsType(source, R.id.rl_first_check, "field 'rl_first_check'", RelativeLayout.class);
    target.rl_second_check = Utils.findRequiredViewAsType(source, R.id.rl_second_check, "field 'rl_second_check'", RelativeLayout.class);
    target.rl_three_check = Utils.findRequiredViewAsType(source, R.id.rl_three_check, "field 'rl_three_check'", RelativeLayout.class);
    target.rl_four_check = Utils.findRequiredViewAsType(source, R.id.rl_four_check, "field 'rl_four_check'", RelativeLayout.class);
    target.tv_result_title = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tv_result_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentCheckProjectActivity target = this.target;
    // Reading the field into a local and nulling it before the views are cleared makes a repeated
    // unbind fail fast with IllegalStateException instead of writing the nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field bound in the constructor is set back to null, so the activity holds no
    // reference to the view tree after unbind.
    target.recycler_first = null;
    target.recycler_second = null;
    target.recycler_three = null;
    target.recycler_four = null;
    target.rl_first = null;
    target.rl_second = null;
    target.rl_three = null;
    target.rl_four = null;
    target.ballView = null;
    target.image_first_remote = null;
    target.image_second_remote = null;
    target.image_three_remote = null;
    target.image_four_remote = null;
    target.first_pull = null;
    target.second_pull = null;
    target.three_pull = null;
    target.four_pull = null;
    target.ll_check_btn = null;
    target.resultListView = null;
    target.ll_result = null;
    target.loopImage = null;
    target.backImage = null;
    target.rl_first_check = null;
    target.rl_second_check = null;
    target.rl_three_check = null;
    target.rl_four_check = null;
    target.tv_result_title = null;
    target.tv_title = null;
  }
}

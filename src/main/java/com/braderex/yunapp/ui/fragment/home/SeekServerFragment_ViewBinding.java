/*
 * Binds the views of SeekServerFragment with ButterKnife: a search box, a voice button and a
 * pager, five category rows, a sort and filter bar, a warning row and a tab strip. The constructor
 * finds each required id in the source view and assigns it to a target field, and a missing view
 * or a wrong type throws during the lookup. unbind releases the target and nulls every bound
 * field, and it throws if the bindings were already cleared.
 */
package com.braderex.yunapp.ui.fragment.home;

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
import com.braderex.yunapp.ui.view.PagerSlidingTabStrip;

public class SeekServerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the binding as
   * spent.
   */
  private SeekServerFragment target;

  @UiThread
  public SeekServerFragment_ViewBinding(SeekServerFragment target, View source) {
    this.target = target;

    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    // Bound from the voice id into the field named img_voice.
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'img_voice'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rl_trademark = Utils.findRequiredViewAsType(source, R.id.rl_trademark, "field 'rl_trademark'", RelativeLayout.class);
    target.rl_patent = Utils.findRequiredViewAsType(source, R.id.rl_patent, "field 'rl_patent'", RelativeLayout.class);
    target.rl_tech = Utils.findRequiredViewAsType(source, R.id.rl_tech, "field 'rl_tech'", RelativeLayout.class);
    target.rl_copyright = Utils.findRequiredViewAsType(source, R.id.rl_copyright, "field 'rl_copyright'", RelativeLayout.class);
    target.rl_brand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rl_brand'", RelativeLayout.class);
    target.tv_trademark = Utils.findRequiredViewAsType(source, R.id.tv_trademark, "field 'tv_trademark'", TextView.class);
    target.tv_patent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tv_patent'", TextView.class);
    target.tv_tech = Utils.findRequiredViewAsType(source, R.id.tv_tech, "field 'tv_tech'", TextView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    // The line views go through findRequiredView without a cast, so the layout may use any View
    // subclass for them.
    target.line_trademark = Utils.findRequiredView(source, R.id.line_trademark, "field 'line_trademark'");
    target.line_patent = Utils.findRequiredView(source, R.id.line_patent, "field 'line_patent'");
    target.line_tech = Utils.findRequiredView(source, R.id.line_tech, "field 'line_tech'");
    target.line_copyright = Utils.findRequiredView(source, R.id.line_copyright, "field 'line_copyright'");
    target.line_brand = Utils.findRequiredView(source, R.id.line_brand, "field 'line_brand'");
    // The sort and filter controls for price, sales, change and filter use the same ids and field
    // names as in the SeekServerFragment1 binding.
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.rl_sales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rl_sales'", RelativeLayout.class);
    target.rl_change = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    target.img_price_arrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'img_price_arrow'", ImageView.class);
    target.img_sales_arrow = Utils.findRequiredViewAsType(source, R.id.img_sales_arrow, "field 'img_sales_arrow'", ImageView.class);
    target.img_change = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    target.img_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    // The yujing group has the same three parts as the categories above: label, line and row. It
    // is declared in a different order.
    target.tv_yujing = Utils.findRequiredViewAsType(source, R.id.tv_yujing, "field 'tv_yujing'", TextView.class);
    target.line_yujing = Utils.findRequiredView(source, R.id.line_yujing, "field 'line_yujing'");
    target.rl_yujing = Utils.findRequiredViewAsType(source, R.id.rl_yujing, "field 'rl_yujing'", RelativeLayout.class);
    // Needs the app's own PagerSlidingTabStrip widget at this id. A different widget class there
    // makes the typed lookup throw.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.mTabStrip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekServerFragment target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference before the fields are cleared.
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the fragment no longer
    // holds references to its views. A binding added above needs a matching line here.
    target.et_serach = null;
    target.img_voice = null;
    target.mViewPager = null;
    target.rl_trademark = null;
    target.rl_patent = null;
    target.rl_tech = null;
    target.rl_copyright = null;
    target.rl_brand = null;
    target.tv_trademark = null;
    target.tv_patent = null;
    target.tv_tech = null;
    target.tv_copyright = null;
    target.tv_brand = null;
    target.line_trademark = null;
    target.line_patent = null;
    target.line_tech = null;
    target.line_copyright = null;
    target.line_brand = null;
    target.rl_price = null;
    target.rl_sales = null;
    target.rl_change = null;
    target.rl_filter = null;
    target.img_price_arrow = null;
    target.img_sales_arrow = null;
    target.img_change = null;
    target.img_filter = null;
    target.tv_filter = null;
    target.tv_price = null;
    target.tv_sales = null;
    target.tv_yujing = null;
    target.line_yujing = null;
    target.rl_yujing = null;
    target.mTabStrip = null;
  }
}

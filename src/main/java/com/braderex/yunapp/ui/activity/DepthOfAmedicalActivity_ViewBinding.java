/*
 * Binds the activity's annotated view fields for DepthOfAmedicalActivity. The constructor looks up
 * each id under a source view and assigns the result straight into the activity's package-private
 * fields, using the window's decor view when no source is given. unbind clears the stored target
 * and nulls every field it set, and a second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DepthOfAmedicalActivity_ViewBinding implements Unbinder {
  private DepthOfAmedicalActivity target;

  @UiThread
  public DepthOfAmedicalActivity_ViewBinding(DepthOfAmedicalActivity target) {
    // The decor view is the root of the whole window, so every id that is looked up must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepthOfAmedicalActivity_ViewBinding(DepthOfAmedicalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has a different type, so the layout must contain every one of these ids.
    target.cominfoName = Utils.findRequiredViewAsType(source, R.id.cominfo_name, "field 'cominfoName'", TextView.class);
    target.cominfoNum = Utils.findRequiredViewAsType(source, R.id.cominfo_num, "field 'cominfoNum'", EditText.class);
    target.cominfoBili = Utils.findRequiredViewAsType(source, R.id.cominfo_bili, "field 'cominfoBili'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.ren, "field 'ren'", TextView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.linearBanner = Utils.findRequiredViewAsType(source, R.id.linear_banner, "field 'linearBanner'", FrameLayout.class);
    target.toolBar3 = Utils.findRequiredViewAsType(source, R.id.tool_bar3, "field 'toolBar3'", Toolbar.class);
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", Toolbar.class);
    target.cominfoTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.cominfo_title_layout2, "field 'cominfoTitleLayout2'", RelativeLayout.class);
    target.cominfoTitleLayout = Utils.findRequiredViewAsType(source, R.id.cominfo_title_layout, "field 'cominfoTitleLayout'", RelativeLayout.class);
    target.cominfoScrollview = Utils.findRequiredViewAsType(source, R.id.cominfo_scrollview, "field 'cominfoScrollview'", NestedScrollView.class);
    target.idFlowlayoutLi = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_li, "field 'idFlowlayoutLi'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthOfAmedicalActivity target = this.target;
    // Clearing target before nulling the fields makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cominfoName = null;
    target.cominfoNum = null;
    target.cominfoBili = null;
    target.idFlowlayout = null;
    target.ren = null;
    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.linearBanner = null;
    target.toolBar3 = null;
    target.toolBar2 = null;
    target.cominfoTitleLayout2 = null;
    target.cominfoTitleLayout = null;
    target.cominfoScrollview = null;
    target.idFlowlayoutLi = null;
  }
}

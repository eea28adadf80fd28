/*
 * Wires HomeFragment's 23 view fields to views looked up by id in a source view, and sets all of
 * them back to null in unbind. The constructor writes each field directly, so those fields cannot
 * be private in HomeFragment. A new @BindView field there needs both a lookup here and a matching
 * null in unbind. The lookups run in one pass, so if any id is missing the constructor throws
 * partway through and the fields assigned before it stay set.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.BottomScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind, and nulling it is what makes a
   * second unbind fail.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another class. The string argument names the field in that message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", TextView.class);
    target.homeHotSearch = Utils.findRequiredViewAsType(source, R.id.home_hot_search, "field 'homeHotSearch'", RelativeLayout.class);
    target.homeTrustLy = Utils.findRequiredViewAsType(source, R.id.home_trust_ly, "field 'homeTrustLy'", LinearLayout.class);
    target.radarLy = Utils.findRequiredViewAsType(source, R.id.radar_ly, "field 'radarLy'", LinearLayout.class);
    target.homeTecPro = Utils.findRequiredViewAsType(source, R.id.home_tec_pro, "field 'homeTecPro'", LinearLayout.class);
    target.znCheckLy = Utils.findRequiredViewAsType(source, R.id.zn_check_ly, "field 'znCheckLy'", LinearLayout.class);
    target.homeTecMenu = Utils.findRequiredViewAsType(source, R.id.home_tec_menu, "field 'homeTecMenu'", LinearLayout.class);
    target.znCheckLy1 = Utils.findRequiredViewAsType(source, R.id.zn_check_ly1, "field 'znCheckLy1'", LinearLayout.class);
    target.homeTecPro1 = Utils.findRequiredViewAsType(source, R.id.home_tec_pro1, "field 'homeTecPro1'", LinearLayout.class);
    target.radarLy1 = Utils.findRequiredViewAsType(source, R.id.radar_ly1, "field 'radarLy1'", LinearLayout.class);
    target.homeTecMenu1 = Utils.findRequiredViewAsType(source, R.id.home_tec_menu1, "field 'homeTecMenu1'", LinearLayout.class);
    target.homeNewsImg = Utils.findRequiredViewAsType(source, R.id.home_news_img, "field 'homeNewsImg'", ImageView.class);
    target.hotReadAllBtn = Utils.findRequiredViewAsType(source, R.id.hot_read_All_Btn, "field 'hotReadAllBtn'", TextView.class);
    target.homeHotNews = Utils.findRequiredViewAsType(source, R.id.home_hot_news, "field 'homeHotNews'", RelativeLayout.class);
    // view is declared as a plain View, so findRequiredView is used with no class check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", RelativeLayout.class);
    // This must be the app's BottomScrollView, because HomeFragment registers its scroll listener
    // through that type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BottomScrollView.class);
    target.homeNewsRy = Utils.findRequiredViewAsType(source, R.id.home_news_ry, "field 'homeNewsRy'", RecyclerView.class);
    target.tvZhichan = Utils.findRequiredViewAsType(source, R.id.tv_zhichan, "field 'tvZhichan'", TextView.class);
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    target.tvKeji = Utils.findRequiredViewAsType(source, R.id.tv_keji, "field 'tvKeji'", TextView.class);
    target.tvZhineng = Utils.findRequiredViewAsType(source, R.id.tv_zhineng, "field 'tvZhineng'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the fragment stops holding the view tree. The fields stay
    // null until a new binding is created.
    target.tvContent = null;
    target.fab = null;
    target.homeHotSearch = null;
    target.homeTrustLy = null;
    target.radarLy = null;
    target.homeTecPro = null;
    target.znCheckLy = null;
    target.homeTecMenu = null;
    target.znCheckLy1 = null;
    target.homeTecPro1 = null;
    target.radarLy1 = null;
    target.homeTecMenu1 = null;
    target.homeNewsImg = null;
    target.hotReadAllBtn = null;
    target.homeHotNews = null;
    target.view = null;
    target.lyLinear = null;
    target.scrollView = null;
    target.homeNewsRy = null;
    target.tvZhichan = null;
    target.tvXufei = null;
    target.tvKeji = null;
    target.tvZhineng = null;
  }
}

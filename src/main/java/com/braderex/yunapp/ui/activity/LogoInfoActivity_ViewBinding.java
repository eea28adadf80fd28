/*
 * Fills forty-three view fields of LogoInfoActivity from its layout and nulls the same forty-three
 * on unbind. The two-argument constructor does every lookup in one pass, and any absent id or
 * wrong view type fails the whole bind. The one-argument form roots the search at the window's
 * decor view, so the content view must already be set. unbind works once and throws on a repeat.
 * Each field set in the constructor is reset there, so both lists must change together when a view
 * is added or removed.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class LogoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null state to reject a second call.
   */
  private LogoInfoActivity target;

  @UiThread
  public LogoInfoActivity_ViewBinding(LogoInfoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoInfoActivity_ViewBinding(LogoInfoActivity target, View source) {
    this.target = target;

    // Same tool_bar id as the other screens' bindings, so each of these layouts must contain a
    // Toolbar under that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Five separate ImageView fields, logo_info_pull1 through logo_info_pull5; each id must exist,
    // and a layout with fewer fails to bind.
    target.pullIcon1 = Utils.findRequiredViewAsType(source, R.id.logo_info_pull1, "field 'pullIcon1'", ImageView.class);
    target.pullIcon2 = Utils.findRequiredViewAsType(source, R.id.logo_info_pull2, "field 'pullIcon2'", ImageView.class);
    target.pullIcon3 = Utils.findRequiredViewAsType(source, R.id.logo_info_pull3, "field 'pullIcon3'", ImageView.class);
    target.pullIcon4 = Utils.findRequiredViewAsType(source, R.id.logo_info_pull4, "field 'pullIcon4'", ImageView.class);
    target.pullIcon5 = Utils.findRequiredViewAsType(source, R.id.logo_info_pull5, "field 'pullIcon5'", ImageView.class);
    // baseListLy is bound as a RelativeLayout while the five title sections below are
    // LinearLayouts. The class argument must match the view's real type, or an ancestor of it, or
    // binding throws.
    target.baseListLy = Utils.findRequiredViewAsType(source, R.id.lg_info_base_ly, "field 'baseListLy'", RelativeLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.logo_info_base_title, "field 'baseLayout'", LinearLayout.class);
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.logo_info_pro_title, "field 'proLayout'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.logo_info_state_title, "field 'stateLayout'", LinearLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.logo_info_notice_title, "field 'noticeLayout'", LinearLayout.class);
    target.similarLayout = Utils.findRequiredViewAsType(source, R.id.logo_info_similar_title, "field 'similarLayout'", LinearLayout.class);
    // Four RecyclerViews are only looked up here; nothing in this binding sets their adapters or
    // layout managers.
    target.proListView = Utils.findRequiredViewAsType(source, R.id.pro_list_view, "field 'proListView'", RecyclerView.class);
    target.stateListView = Utils.findRequiredViewAsType(source, R.id.state_list_view, "field 'stateListView'", RecyclerView.class);
    target.noticeListView = Utils.findRequiredViewAsType(source, R.id.notice_list_view, "field 'noticeListView'", RecyclerView.class);
    target.similarListView = Utils.findRequiredViewAsType(source, R.id.similar_list_view, "field 'similarListView'", RecyclerView.class);
    target.logoIcon = Utils.findRequiredViewAsType(source, R.id.logo_info_icon, "field 'logoIcon'", ImageView.class);
    // Field names do not follow the id names (lg_info_sqh_txt becomes applyCodeTxt). When editing
    // the layout, match a field by the id passed here, not by its name.
    target.applyCodeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_sqh_txt, "field 'applyCodeTxt'", TextView.class);
    target.logoTypeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_lb_txt, "field 'logoTypeTxt'", TextView.class);
    target.logoStateTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_state_txt, "field 'logoStateTxt'", TextView.class);
    target.applyerTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_sqr_txt, "field 'applyerTxt'", TextView.class);
    target.applyTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_apply_time_txt, "field 'applyTimeTxt'", TextView.class);
    target.firstCodeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_once_h_txt, "field 'firstCodeTxt'", TextView.class);
    target.firstAuditTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_once_r_txt, "field 'firstAuditTimeTxt'", TextView.class);
    target.regCodeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_register_h_txt, "field 'regCodeTxt'", TextView.class);
    target.regTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_register_r_txt, "field 'regTimeTxt'", TextView.class);
    target.applyerNameTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_apply_name_txt, "field 'applyerNameTxt'", TextView.class);
    target.proxyNameTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_proxy_name_txt, "field 'proxyNameTxt'", TextView.class);
    target.applyerAddCNTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_apply_site_txt, "field 'applyerAddCNTxt'", TextView.class);
    target.applyerAddENTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_y_site_txt, "field 'applyerAddENTxt'", TextView.class);
    target.priorityTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_priority_r_txt, "field 'priorityTimeTxt'", TextView.class);
    target.lastTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_assign_r_txt, "field 'lastTimeTxt'", TextView.class);
    target.intRegTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_sos_r_txt, "field 'intRegTimeTxt'", TextView.class);
    target.validityTimeTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_patent_r_txt, "field 'validityTimeTxt'", TextView.class);
    target.ispublicTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_is_not_txt, "field 'ispublicTxt'", TextView.class);
    target.isHaveImageTxt = Utils.findRequiredViewAsType(source, R.id.lg_info_image_factor_txt, "field 'isHaveImageTxt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Four separate no-data TextViews, tv_no_data through tv_no_data4, each required like every
    // other view here.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tvNoData2'", TextView.class);
    target.tvNoData3 = Utils.findRequiredViewAsType(source, R.id.tv_no_data3, "field 'tvNoData3'", TextView.class);
    target.tvNoData4 = Utils.findRequiredViewAsType(source, R.id.tv_no_data4, "field 'tvNoData4'", TextView.class);
    // hostingBtn is checked as TextView, so any subclass of TextView in the layout under this id
    // passes the type check.
    target.hostingBtn = Utils.findRequiredViewAsType(source, R.id.hosting_btn, "field 'hostingBtn'", TextView.class);
    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoInfoActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer references the activity.
    this.target = null;

    // Releases each view reference in the same order as the constructor bound them.
    target.toolbar = null;
    target.pullIcon1 = null;
    target.pullIcon2 = null;
    target.pullIcon3 = null;
    target.pullIcon4 = null;
    target.pullIcon5 = null;
    target.baseListLy = null;
    target.baseLayout = null;
    target.proLayout = null;
    target.stateLayout = null;
    target.noticeLayout = null;
    target.similarLayout = null;
    target.proListView = null;
    target.stateListView = null;
    target.noticeListView = null;
    target.similarListView = null;
    target.logoIcon = null;
    target.applyCodeTxt = null;
    target.logoTypeTxt = null;
    target.logoStateTxt = null;
    target.applyerTxt = null;
    target.applyTimeTxt = null;
    target.firstCodeTxt = null;
    target.firstAuditTimeTxt = null;
    target.regCodeTxt = null;
    target.regTimeTxt = null;
    target.applyerNameTxt = null;
    target.proxyNameTxt = null;
    target.applyerAddCNTxt = null;
    target.applyerAddENTxt = null;
    target.priorityTimeTxt = null;
    target.lastTimeTxt = null;
    target.intRegTimeTxt = null;
    target.validityTimeTxt = null;
    target.ispublicTxt = null;
    target.isHaveImageTxt = null;
    target.tvName = null;
    target.tvNoData = null;
    target.tvNoData2 = null;
    target.tvNoData3 = null;
    target.tvNoData4 = null;
    target.hostingBtn = null;
    target.lyLinear = null;
  }
}

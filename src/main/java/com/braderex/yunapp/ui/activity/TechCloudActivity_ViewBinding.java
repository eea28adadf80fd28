/*
 * Looks up each view TechCloudActivity uses by id and stores it in the activity's package-visible
 * fields, then nulls them all on unbind. Every lookup is required, so the activity's layout must
 * contain all these ids with views of the named classes. One instance serves one activity and may
 * unbind it once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.MaterialTabLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.CircleImageView;

public class TechCloudActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private TechCloudActivity activity;

    @UiThread
    public TechCloudActivity_ViewBinding(TechCloudActivity activity) {
        // Without an explicit root the window's decor view is used, so ids are searched across the
        // whole activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TechCloudActivity_ViewBinding(TechCloudActivity activity, View view) {
        // The reference is kept before any lookup so unbind can reach the same activity later.
        this.activity = activity;
        // Each call throws if the id is not in the hierarchy or the view is not of the given
        // class; the quoted field name is used in that error message.
        activity.cominfoCheck = Utils.findRequiredViewAsType(view, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
        activity.imBrandBj = Utils.findRequiredViewAsType(view, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
        activity.tvMoeny = Utils.findRequiredViewAsType(view, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
        activity.rlHome = Utils.findRequiredViewAsType(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        activity.rlPhone = Utils.findRequiredViewAsType(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        activity.tvTechName = Utils.findRequiredViewAsType(view, R.id.tv_tech_name, "field 'tvTechName'", TextView.class);
        activity.lyLayout = Utils.findRequiredViewAsType(view, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
        activity.ivTabIcon = Utils.findRequiredViewAsType(view, R.id.iv_tab_icon, "field 'ivTabIcon'", ImageView.class);
        activity.tvTabTitle = Utils.findRequiredViewAsType(view, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        activity.ivTabIcon1 = Utils.findRequiredViewAsType(view, R.id.iv_tab_icon1, "field 'ivTabIcon1'", ImageView.class);
        activity.tvTabTitle1 = Utils.findRequiredViewAsType(view, R.id.tv_tab_title1, "field 'tvTabTitle1'", TextView.class);
        activity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        activity.ivHeaderBgExt = Utils.findRequiredViewAsType(view, R.id.iv_header_bg_ext, "field 'ivHeaderBgExt'", ImageView.class);
        activity.rlHeader = Utils.findRequiredViewAsType(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        activity.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        activity.appBarlayout = Utils.findRequiredViewAsType(view, R.id.appBarlayout, "field 'appBarlayout'", AppBarLayout.class);
        activity.ivBaseLeft = Utils.findRequiredViewAsType(view, R.id.iv_base_left, "field 'ivBaseLeft'", ImageView.class);
        activity.flToolbar = Utils.findRequiredViewAsType(view, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        activity.tvPiName = Utils.findRequiredViewAsType(view, R.id.tv_pi_name, "field 'tvPiName'", TextView.class);
        activity.ivPiSex = Utils.findRequiredViewAsType(view, R.id.iv_pi_sex, "field 'ivPiSex'", ImageView.class);
        activity.llNameSex = Utils.findRequiredViewAsType(view, R.id.ll_name_sex, "field 'llNameSex'", LinearLayout.class);
        activity.tvChangeBackground = Utils.findRequiredViewAsType(view, R.id.tv_change_background, "field 'tvChangeBackground'", TextView.class);
        activity.rlAvatar = Utils.findRequiredViewAsType(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        // The avatar field is typed as CircleImageView, so the layout must use that class at this
        // id or the lookup fails.
        activity.ivPiHeader = Utils.findRequiredViewAsType(view, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
        // The bottom tab strip is the MaterialTabLayout class, which TechCloudActivity chains its
        // tab setup calls on.
        activity.tabBottomLayout = Utils.findRequiredViewAsType(view, R.id.tab_bottom_layout, "field 'tabBottomLayout'", MaterialTabLayout.class);
        activity.toolBarName = Utils.findRequiredViewAsType(view, R.id.tool_bar_name, "field 'toolBarName'", TextView.class);
        activity.tvBrandNum = Utils.findRequiredViewAsType(view, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechCloudActivity target = activity;
        // Calling unbind twice throws here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped first, so this binder no longer holds the activity even
        // though the fields are cleared through the local copy.
        this.activity = null;

        // Every field assigned in the constructor is nulled here, so any view added above needs a
        // matching line in this method.
        target.cominfoCheck = null;
        target.imBrandBj = null;
        target.tvMoeny = null;
        target.rlHome = null;
        target.rlPhone = null;
        target.tvTechName = null;
        target.lyLayout = null;
        target.ivTabIcon = null;
        target.tvTabTitle = null;
        target.ivTabIcon1 = null;
        target.tvTabTitle1 = null;
        target.toolBar = null;
        target.ivHeaderBgExt = null;
        target.rlHeader = null;
        target.collapsingToolbar = null;
        target.appBarlayout = null;
        target.ivBaseLeft = null;
        target.flToolbar = null;
        target.viewPager = null;
        target.tvPiName = null;
        target.ivPiSex = null;
        target.llNameSex = null;
        target.tvChangeBackground = null;
        target.rlAvatar = null;
        target.ivPiHeader = null;
        target.tabBottomLayout = null;
        target.toolBarName = null;
        target.tvBrandNum = null;
    }
}

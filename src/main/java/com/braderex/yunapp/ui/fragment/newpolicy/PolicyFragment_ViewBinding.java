/*
 * Binds the views of a PolicyFragment layout to the fragment's fields and clears them again on
 * unbind, on top of BaseSerachFragment_ViewBinding. The superclass constructor runs first on the
 * same source view. Then this class binds its own fields. Teardown runs in reverse: this class
 * nulls its own fields first, then calls super.unbind(). A second unbind throws because the first
 * call clears the stored target.
 */
package com.braderex.yunapp.ui.fragment.newpolicy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.fragment.BaseSerachFragment_ViewBinding;

public class PolicyFragment_ViewBinding extends BaseSerachFragment_ViewBinding {
    /**
     * Kept only so unbind can reach the same fragment; it is null after the first unbind, which is
     * how a repeated unbind is detected.
     */
    private PolicyFragment target;

    /**
     * Must run on the UI thread; source is the root view in which every R.id lookup below is
     * searched.
     */
    @UiThread
    public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so each id here must exist in the layout with that widget type; the quoted
        // text only names the field in that error.
        target.rl_project_level = Utils.findRequiredViewAsType(source, R.id.rl_project_level, "field 'rl_project_level'", RelativeLayout.class);
        target.tv_project_level = Utils.findRequiredViewAsType(source, R.id.tv_project_level, "field 'tv_project_level'", TextView.class);
        target.iv_project_level = Utils.findRequiredViewAsType(source, R.id.iv_project_level, "field 'iv_project_level'", ImageView.class);

        target.rl_project_status = Utils.findRequiredViewAsType(source, R.id.rl_project_status, "field 'rl_project_status'", RelativeLayout.class);
        target.tv_project_status = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tv_project_status'", TextView.class);
        target.iv_project_status = Utils.findRequiredViewAsType(source, R.id.iv_project_status, "field 'iv_project_status'", ImageView.class);

        target.rl_tech_field = Utils.findRequiredViewAsType(source, R.id.rl_tech_field, "field 'rl_tech_field'", RelativeLayout.class);
        target.tv_tech_field = Utils.findRequiredViewAsType(source, R.id.tv_tech_field, "field 'tv_tech_field'", TextView.class);
        target.iv_tech_field = Utils.findRequiredViewAsType(source, R.id.iv_tech_field, "field 'iv_tech_field'", ImageView.class);

        target.rl_advanced = Utils.findRequiredViewAsType(source, R.id.rl_advanced, "field 'rl_advanced'", RelativeLayout.class);
        target.tv_advanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'tv_advanced'", TextView.class);
        target.img_advanced = Utils.findRequiredViewAsType(source, R.id.img_advanced, "field 'img_advanced'", ImageView.class);

        target.filter_btn_txt = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filter_btn_txt'", TextView.class);//筛选项文本

        target.tv_choose_city_list = Utils.findRequiredViewAsType(source, R.id.tv_choose_city_list, "field 'tv_choose_city_list'", TextView.class);

        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);//请求的数据总数

        target.linear_exchange_city = Utils.findRequiredViewAsType(source, R.id.linear_exchange_city, "field 'linear_exchange_city'", LinearLayout.class);//切换城市
    }

    @Override
    public void unbind() {
        PolicyFragment target = this.target;
        // Reaching this means unbind was already called once, since that call set this.target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding holds no reference to the fragment once unbind returns.
        this.target = null;

        // Nulling each bound field lets the views be released while the fragment object itself
        // stays alive.
        target.rl_project_level = null;
        target.tv_project_level = null;
        target.iv_project_level = null;

        target.rl_project_status = null;
        target.tv_project_status = null;
        target.iv_project_status = null;

        target.rl_tech_field = null;
        target.tv_tech_field = null;
        target.iv_tech_field = null;

        target.rl_advanced = null;
        target.tv_advanced = null;
        target.img_advanced = null;

        target.filter_btn_txt = null;

        target.tv_choose_city_list = null;

        target.data_nub_txt = null;

        target.linear_exchange_city = null;

        // Called last, so the superclass clears its bindings after this class, the reverse of the
        // constructor's order.
        super.unbind();
    }
}

/*
 * Looks up the toolbar, the error-report container and nine text fields of RecruitDetailActivity
 * by id and assigns them to the activity's public fields, then sets them all back to null in
 * unbind. Unlike the list-screen bindings it implements Unbinder directly, so there is no parent
 * binding to call and the order of the lookups carries no meaning. Every lookup uses the required
 * variant, so a missing id or a view of the wrong type fails during construction rather than
 * later.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RecruitDetailActivity_ViewBinding implements Unbinder {

    private RecruitDetailActivity target;

    @UiThread
    public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
        // The decor view is the root of the window, so this form works only once the activity's
        // layout has been inflated into it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target, View source) {
        this.target = target;
        target.tv_recruit_name = Utils.findRequiredViewAsType(source, R.id.tv_recruit_name, "field 'tv_recruit_name'", TextView.class);
        target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
        target.tv_recruit_money = Utils.findRequiredViewAsType(source, R.id.tv_recruit_money, "field 'tv_recruit_money'", TextView.class);
        target.tv_recruit_company = Utils.findRequiredViewAsType(source, R.id.tv_recruit_company, "field 'tv_recruit_company'", TextView.class);
        target.tv_recruit_address = Utils.findRequiredViewAsType(source, R.id.tv_recruit_address, "field 'tv_recruit_address'", TextView.class);
        target.tv_recruit_work_years = Utils.findRequiredViewAsType(source, R.id.tv_recruit_work_years, "field 'tv_recruit_work_years'", TextView.class);
        target.tv_recruit_edu = Utils.findRequiredViewAsType(source, R.id.tv_recruit_edu, "field 'tv_recruit_edu'", TextView.class);
        target.tv_recruit_source = Utils.findRequiredViewAsType(source, R.id.tv_recruit_source, "field 'tv_recruit_source'", TextView.class);
        target.tv_recruit_people_num = Utils.findRequiredViewAsType(source, R.id.tv_recruit_people_num, "field 'tv_recruit_people_num'", TextView.class);
        target.tv_recruit_desc = Utils.findRequiredViewAsType(source, R.id.tv_recruit_desc, "field 'tv_recruit_desc'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Marked CallSuper so that a subclass overriding unbind still has to run this release of the
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecruitDetailActivity target = this.target;
        // Guards against a second unbind: the reference is nulled below, so a repeat call reaches
        // this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_recruit_name = null;
        target.linear_errorimageview = null;
        target.tv_recruit_money = null;
        target.tv_recruit_company = null;
        target.tv_recruit_address = null;
        target.tv_recruit_work_years = null;
        target.tv_recruit_edu = null;
        target.tv_recruit_source = null;
        target.tv_recruit_people_num = null;
        target.tv_recruit_desc = null;
        target.toolbar = null;
    }
}

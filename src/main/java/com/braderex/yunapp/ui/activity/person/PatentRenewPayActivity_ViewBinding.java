/*
 * Binds PatentRenewPayActivity's view fields by id, on top of what
 * BaseConfireActivity1_ViewBinding binds for the same target. The constructor lets the parent bind
 * first and then looks up its own 26 views. unbind reverses this: it clears its own fields, then
 * calls super.unbind(). The one-argument constructor searches the activity window's decor view, so
 * the content view must already be set, and a second unbind throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.BaseConfireActivity1_ViewBinding;
import com.braderex.yunapp.R;

public class PatentRenewPayActivity_ViewBinding extends BaseConfireActivity1_ViewBinding {
    /**
     * Typed reference used only for this class's own fields; it is null after unbind.
     */
    private PatentRenewPayActivity target;

    @UiThread
    public PatentRenewPayActivity_ViewBinding(PatentRenewPayActivity target) {
        // Uses the window's decor view as the root for every lookup, the parent's included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatentRenewPayActivity_ViewBinding(PatentRenewPayActivity target, View source) {
        // The parent binds first, so a failed lookup there stops construction before any field
        // here is set.
        super(target, source);
        this.target = target;

        // Several field names differ from their ids, for example selectYearBtn is bound to
        // pr_pay_renew_ly and feeDecBtn to pr_pay_renew_explain_ly, so search the layout by id,
        // not by field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.selectYearBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly, "field 'selectYearBtn'", RelativeLayout.class);
        target.payInfoBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_info_ly, "field 'payInfoBtn'", RelativeLayout.class);
        target.feeDecBtn = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_explain_ly, "field 'feeDecBtn'", RelativeLayout.class);
        // The three select icons are bound here, separately from the ll_weixin and ll_zhifubao
        // rows further down.
        target.iv_agree_select = Utils.findRequiredViewAsType(source, R.id.iv_agree_select, "field 'iv_agree_select'", ImageView.class);
        target.iv_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
        target.iv_weixin_select = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'iv_weixin_select'", ImageView.class);
        target.patentNameTxt = Utils.findRequiredViewAsType(source, R.id.renew_patent_name_txt, "field 'patentNameTxt'", TextView.class);
        target.patentTypeTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_type_txt, "field 'patentTypeTxt'", TextView.class);
        target.applyTimeTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_date_txt, "field 'applyTimeTxt'", TextView.class);
        target.patentStateTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_state_txt, "field 'patentStateTxt'", TextView.class);
        target.renewOkDateTxt = Utils.findRequiredViewAsType(source, R.id.pr_pay_inDate_txt, "field 'renewOkDateTxt'", TextView.class);
        target.totalMoneyTxt = Utils.findRequiredViewAsType(source, R.id.pay_total_money_txt, "field 'totalMoneyTxt'", TextView.class);
        // prPayRenewLySh is bound as a TextView, while the similarly named prPayRenewLyShang is a
        // RelativeLayout. A class mismatch with the layout throws here.
        target.prPayRenewLySh = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly_sh, "field 'prPayRenewLySh'", TextView.class);
        target.prPayRenewLyShang = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_ly_shang, "field 'prPayRenewLyShang'", RelativeLayout.class);
        target.prPayRenewArrow = Utils.findRequiredViewAsType(source, R.id.pr_pay_renew_arrow, "field 'prPayRenewArrow'", TextView.class);
        target.prPayAgreeDes = Utils.findRequiredViewAsType(source, R.id.pr_pay_agree_des, "field 'prPayAgreeDes'", TextView.class);
        target.prPayDateCode = Utils.findRequiredViewAsType(source, R.id.pr_pay_date_code, "field 'prPayDateCode'", TextView.class);
        target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
        target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
        target.rl_taxes = Utils.findRequiredViewAsType(source, R.id.rl_taxes, "field 'rl_taxes'", RelativeLayout.class);
        target.tv_taxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tv_taxes'", TextView.class);
        // The sw_fapiao view must be a Switch in the layout; findRequiredViewAsType rejects any
        // other view class.
        target.fapiaoSw = Utils.findRequiredViewAsType(source, R.id.sw_fapiao, "field 'fapiaoSw'", Switch.class);
        target.tvUpdateImmediately = Utils.findRequiredViewAsType(source, R.id.tv_update_immediately, "field 'tvUpdateImmediately'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.rlRenewalRecord = Utils.findRequiredViewAsType(source, R.id.rl_renewal_record, "field 'rlRenewalRecord'", RelativeLayout.class);
    }

    /**
     * Clears this class's fields and then calls super.unbind() last, so the parent's fields are
     * cleared as well.
     */
    @Override
    public void unbind() {
        PatentRenewPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeated call throw before super.unbind()
        // can run a second time.
        this.target = null;

        target.toolbar = null;
        target.selectYearBtn = null;
        target.payInfoBtn = null;
        target.feeDecBtn = null;
        target.iv_agree_select = null;
        target.iv_zhifubao_select = null;
        target.iv_weixin_select = null;
        target.patentNameTxt = null;
        target.patentTypeTxt = null;
        target.applyTimeTxt = null;
        target.patentStateTxt = null;
        target.renewOkDateTxt = null;
        target.totalMoneyTxt = null;
        target.prPayRenewLySh = null;
        target.prPayRenewLyShang = null;
        target.prPayRenewArrow = null;
        target.prPayAgreeDes = null;
        target.prPayDateCode = null;
        target.ll_weixin = null;
        target.ll_zhifubao = null;
        target.rl_taxes = null;
        target.tv_taxes = null;
        target.fapiaoSw = null;
        target.tvUpdateImmediately = null;
        target.tvUpdateTime = null;
        target.rlRenewalRecord = null;

        // Runs only after every field this class bound has been set to null.
        super.unbind();
    }
}

/*
 * Looks up every view field of the information form by id, hands them to the activity, and nulls
 * them again in unbind. The form mixes EditText inputs, TextView labels, LinearLayout and
 * RelativeLayout rows, two Switch toggles, two RecyclerView lists and plain View separators. The
 * constructor and unbind mirror each other field for field. A field added to the activity needs
 * both a lookup here and a matching null in unbind, or it stays unset or keeps its view after
 * unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Holds the activity only between construction and unbind, and target doubles as the bound or
 * unbound flag.
 */
public class CompleteInformationActivity_ViewBinding implements Unbinder {
    /**
     * Assigned before any lookup, so if a lookup throws, the binding already refers to the
     * activity while only some of its fields are set.
     */
    private CompleteInformationActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have
     * installed the layout, or every required lookup fails.
     */
    @UiThread
    public CompleteInformationActivity_ViewBinding(CompleteInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the source tree by id. The quoted string is only used in the exception
     * message when a view is missing or has the wrong type.
     */
    @UiThread
    public CompleteInformationActivity_ViewBinding(CompleteInformationActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvKnowRenewflow = Utils.findRequiredViewAsType(source, R.id.tv_know_renewflow, "field 'tvKnowRenewflow'", TextView.class);
        // view1 to view4 and viewYx use findRequiredView, which returns a plain View without a
        // type check, so any view class at these ids fits.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        // From tvXinyongCode through tvGonghaoGeren the fields are checked as EditText despite
        // their tv prefix. The layout must hold an EditText or a subclass at these ids, or the
        // type check throws.
        target.tvXinyongCode = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_code, "field 'tvXinyongCode'", EditText.class);
        target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", EditText.class);
        target.tvLianxirenYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren_youxiang, "field 'tvLianxirenYouxiang'", EditText.class);
        target.tvLianxirenYouxiangGeren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren_youxiang_geren, "field 'tvLianxirenYouxiangGeren'", EditText.class);
        target.tvGonghao = Utils.findRequiredViewAsType(source, R.id.tv_gonghao, "field 'tvGonghao'", EditText.class);
        target.tvGonghaoGeren = Utils.findRequiredViewAsType(source, R.id.tv_gonghao_geren, "field 'tvGonghaoGeren'", EditText.class);
        // tvLianxirenPhone is checked only as a TextView, unlike its EditText neighbours. Since
        // EditText extends TextView, an EditText at this id would still pass.
        target.tvLianxirenPhone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren_phone, "field 'tvLianxirenPhone'", TextView.class);
        // The linear* and line* fields are bound as LinearLayout, so their ids must point at a
        // LinearLayout or a subclass, not just any ViewGroup.
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", EditText.class);
        target.linearShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.linear_shenfenzhenghao, "field 'linearShenfenzhenghao'", LinearLayout.class);
        target.linearMyphone = Utils.findRequiredViewAsType(source, R.id.linear_myphone, "field 'linearMyphone'", LinearLayout.class);
        // tvMyPhone and tvShenfenzhenghao are inputs again (EditText), while tvShuoquan below is a
        // TextView.
        target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", EditText.class);
        target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", EditText.class);
        target.tvShuoquan = Utils.findRequiredViewAsType(source, R.id.tv_shuoquan, "field 'tvShuoquan'", TextView.class);
        target.linearLianxiName = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_name, "field 'linearLianxiName'", LinearLayout.class);
        target.linearLianxiPhone = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_phone, "field 'linearLianxiPhone'", LinearLayout.class);
        target.lineQiye = Utils.findRequiredViewAsType(source, R.id.line_qiye, "field 'lineQiye'", LinearLayout.class);
        target.lineXingyong = Utils.findRequiredViewAsType(source, R.id.line_xingyong, "field 'lineXingyong'", LinearLayout.class);
        target.lineGerenShangwu = Utils.findRequiredViewAsType(source, R.id.line_geren_shangwu, "field 'lineGerenShangwu'", LinearLayout.class);
        target.lineGongsiShangwu = Utils.findRequiredViewAsType(source, R.id.line_gongsi_shangwu, "field 'lineGongsiShangwu'", LinearLayout.class);
        target.lineShangwu = Utils.findRequiredViewAsType(source, R.id.line_shangwu, "field 'lineShangwu'", LinearLayout.class);
        // The two ImageView fields have separate ids; swapping the ids would swap which image view
        // each field refers to.
        target.ivShenFenZhengPicA = Utils.findRequiredViewAsType(source, R.id.iv_shen_fen_zheng_pic_a, "field 'ivShenFenZhengPicA'", ImageView.class);
        target.ivShenFenZhengPicB = Utils.findRequiredViewAsType(source, R.id.iv_shen_fen_zheng_pic_b, "field 'ivShenFenZhengPicB'", ImageView.class);
        // This and searchHistoryRc are the two RecyclerView fields. The binding only finds them
        // and sets no adapter or layout manager.
        target.recylerviewAssociation = Utils.findRequiredViewAsType(source, R.id.recylerview_association, "field 'recylerviewAssociation'", RecyclerView.class);
        // Several field names do not follow their id: noFindWantedCompanyTv is
        // tv_no_find_wanted_company, mSearchView is yun_search_view and huixinTipTv is
        // tv_huixin_tip. To trace a view in the layout, search for the id, not the field name.
        target.noFindWantedCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_no_find_wanted_company, "field 'noFindWantedCompanyTv'", TextView.class);
        // mSearchView is checked as an EditText, not a SearchView, despite its name.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'mSearchView'", EditText.class);
        // imageSou is checked as a TextView, so an ImageView at image_sou would fail the type
        // check despite the field's name.
        target.imageSou = Utils.findRequiredViewAsType(source, R.id.image_sou, "field 'imageSou'", TextView.class);
        target.huixinTipTv = Utils.findRequiredViewAsType(source, R.id.tv_huixin_tip, "field 'huixinTipTv'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.searchHistoryRc = Utils.findRequiredViewAsType(source, R.id.search_history_rc, "field 'searchHistoryRc'", RecyclerView.class);
        target.tvGenggai = Utils.findRequiredViewAsType(source, R.id.tv_genggai, "field 'tvGenggai'", TextView.class);
        target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
        target.tvQiyeXinxi = Utils.findRequiredViewAsType(source, R.id.tv_qiye_xinxi, "field 'tvQiyeXinxi'", TextView.class);
        target.linearDizhiGongsi = Utils.findRequiredViewAsType(source, R.id.linear_dizhi_gongsi, "field 'linearDizhiGongsi'", LinearLayout.class);
        target.linearDizhiGeren = Utils.findRequiredViewAsType(source, R.id.linear_dizhi_geren, "field 'linearDizhiGeren'", LinearLayout.class);
        // etAddressDetail and etAddressDetail1, like tvAddress and tvAddress1, map to separate ids
        // ending in 1. Each field of a pair gets its own view.
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.etAddressDetail1 = Utils.findRequiredViewAsType(source, R.id.et_address_detail1, "field 'etAddressDetail1'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        // relatGeren and gongsiDizhi are the only fields checked as RelativeLayout; a LinearLayout
        // at those ids would throw.
        target.relatGeren = Utils.findRequiredViewAsType(source, R.id.relat_geren, "field 'relatGeren'", RelativeLayout.class);
        target.gongsiDizhi = Utils.findRequiredViewAsType(source, R.id.gongsi_dizhi, "field 'gongsiDizhi'", RelativeLayout.class);
        // Both toggles are checked as the platform android.widget.Switch. The support SwitchCompat
        // does not extend it, so a SwitchCompat in the layout would fail the check.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
        target.switchBtn1 = Utils.findRequiredViewAsType(source, R.id.switch_btn1, "field 'switchBtn1'", Switch.class);
        target.tvXinzeng = Utils.findRequiredViewAsType(source, R.id.tv_xinzeng, "field 'tvXinzeng'", TextView.class);
        target.linearTishi = Utils.findRequiredViewAsType(source, R.id.linear_tishi, "field 'linearTishi'", LinearLayout.class);
        target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
        target.tvZhucedizhi = Utils.findRequiredViewAsType(source, R.id.tv_zhucedizhi, "field 'tvZhucedizhi'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvQiyehint = Utils.findRequiredViewAsType(source, R.id.tv_qiyehint, "field 'tvQiyehint'", TextView.class);
        target.linearLianxiYouxiang = Utils.findRequiredViewAsType(source, R.id.linear_lianxi_youxiang, "field 'linearLianxiYouxiang'", LinearLayout.class);
        target.viewYx = Utils.findRequiredView(source, R.id.view_yx, "field 'viewYx'");
        target.tvXinxiname = Utils.findRequiredViewAsType(source, R.id.tv_xinxiname, "field 'tvXinxiname'", TextView.class);
        target.tvXuanze = Utils.findRequiredViewAsType(source, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    }

    /**
     * Must run at most once per binding; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompleteInformationActivity target = this.target;
        // target is null only after an earlier unbind, because the constructor assigns it before
        // any lookup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, in the same order, so the views can be
        // collected with the layout. Activity code that runs after this sees null.
        target.toolBar = null;
        target.tvKnowRenewflow = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.tvXinyongCode = null;
        target.tvLianxiren = null;
        target.tvLianxirenYouxiang = null;
        target.tvLianxirenYouxiangGeren = null;
        target.tvGonghao = null;
        target.tvGonghaoGeren = null;
        target.tvLianxirenPhone = null;
        target.linearName = null;
        target.tvXingming = null;
        target.linearShenfenzhenghao = null;
        target.linearMyphone = null;
        target.tvMyPhone = null;
        target.tvShenfenzhenghao = null;
        target.tvShuoquan = null;
        target.linearLianxiName = null;
        target.linearLianxiPhone = null;
        target.lineQiye = null;
        target.lineXingyong = null;
        target.lineGerenShangwu = null;
        target.lineGongsiShangwu = null;
        target.lineShangwu = null;
        target.ivShenFenZhengPicA = null;
        target.ivShenFenZhengPicB = null;
        target.recylerviewAssociation = null;
        target.noFindWantedCompanyTv = null;
        target.mSearchView = null;
        target.imageSou = null;
        target.huixinTipTv = null;
        target.llHistory = null;
        target.searchHistoryRc = null;
        target.tvGenggai = null;
        target.tvGeren = null;
        target.tvQiyeXinxi = null;
        target.linearDizhiGongsi = null;
        target.linearDizhiGeren = null;
        target.etAddressDetail = null;
        target.etAddressDetail1 = null;
        target.tvAddress = null;
        target.tvAddress1 = null;
        target.relatGeren = null;
        target.gongsiDizhi = null;
        target.switchBtn = null;
        target.switchBtn1 = null;
        target.tvXinzeng = null;
        target.linearTishi = null;
        target.tvCailiao = null;
        target.tvZhucedizhi = null;
        target.tvHint = null;
        target.tvQiyehint = null;
        target.linearLianxiYouxiang = null;
        target.viewYx = null;
        target.tvXinxiname = null;
        // Last of the cleared fields; a newly bound field must be added to both this list and the
        // constructor.
        target.tvXuanze = null;
    }
}

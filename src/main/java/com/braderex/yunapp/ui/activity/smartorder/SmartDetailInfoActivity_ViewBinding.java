/*
 * Looks up the views of a SmartDetailInfoActivity by resource id, stores each one in a field of
 * that activity, and clears those fields again on unbind. The constructor does every lookup in one
 * pass, so the activity's content must already be inflated when it runs. After that, unbind may be
 * called once: it drops the held target, and a second call throws. Every field set in the
 * constructor is set back to null in unbind, so adding a binding means changing both places.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SmartDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings were already cleared.
     */
    private SmartDetailInfoActivity target;

    /**
     * Uses the window's decor view as the source, so every id below may sit anywhere in the
     * activity's inflated window content.
     */
    @UiThread
    public SmartDetailInfoActivity_ViewBinding(SmartDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
     * source or the view is not of the given class. The first missing or mistyped view therefore
     * stops the whole binding.
     */
    @UiThread
    public SmartDetailInfoActivity_ViewBinding(SmartDetailInfoActivity target, View source) {
        this.target = target;

        target.recycler_smartorder_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_smartorder_commodity, "field 'recycler_smartorder_commodity'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_order_commodity_type = Utils.findRequiredViewAsType(source, R.id.tv_order_commodity_type, "field 'tv_order_commodity_type'", TextView.class);
        target.edit_kehuzhanghao = Utils.findRequiredViewAsType(source, R.id.edit_kehuzhanghao, "field 'edit_kehuzhanghao'", EditText.class);
        target.tv_hetongbianma = Utils.findRequiredViewAsType(source, R.id.tv_hetongbianma, "field 'tv_hetongbianma'", TextView.class);
        target.tv_hetong_name = Utils.findRequiredViewAsType(source, R.id.tv_hetong_name, "field 'tv_hetong_name'", TextView.class);
        target.tv_jiafang_mingcheng = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_mingcheng, "field 'tv_jiafang_mingcheng'", TextView.class);
        target.tv_detail_hetong_money = Utils.findRequiredViewAsType(source, R.id.tv_detail_hetong_money, "field 'tv_detail_hetong_money'", TextView.class);
        target.tv_shoukuan_type = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_type, "field 'tv_shoukuan_type'", TextView.class);
        target.tv_zhifutiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_zhifutiaokuan, "field 'tv_zhifutiaokuan'", TextView.class);
        target.tv_shangpin_nums = Utils.findRequiredViewAsType(source, R.id.tv_shangpin_nums, "field 'tv_shangpin_nums'", TextView.class);
        // The field tv_heji_money is filled from the all_money id, not from an id matching its own
        // name, so searching the layouts for the field name finds nothing.
        target.tv_heji_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'tv_heji_money'", TextView.class);
        target.all_money_shangpin = Utils.findRequiredViewAsType(source, R.id.all_money_shangpin, "field 'all_money_shangpin'", TextView.class);
        target.recycler_upload_hetong = Utils.findRequiredViewAsType(source, R.id.recycler_upload_hetong, "field 'recycler_upload_hetong'", RecyclerView.class);
        target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
        target.recycler_company_bill = Utils.findRequiredViewAsType(source, R.id.recycler_company_bill, "field 'recycler_company_bill'", RecyclerView.class);
        target.recyclerUploadZhiZhao = Utils.findRequiredViewAsType(source, R.id.recycler_upload_zhizhao, "field 'recyclerUploadZhiZhao'", RecyclerView.class);
        target.recyclerUploadShouJu = Utils.findRequiredViewAsType(source, R.id.recycler_upload_shouju, "field 'recyclerUploadShouJu'", RecyclerView.class);
        target.tv_is_change_tiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_is_change_tiaokuan, "field 'tv_is_change_tiaokuan'", TextView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
        target.editKehuZhangHaos = Utils.findRequiredViewAsType(source, R.id.edit_kehuzhanghaos, "field 'editKehuZhangHaos'", EditText.class);
        target.allMoneyHetong = Utils.findRequiredViewAsType(source, R.id.all_money_hetong, "field 'allMoneyHetong'", TextView.class);
        target.tv_fapiaoxinxi = Utils.findRequiredViewAsType(source, R.id.tv_fapiaoxinxi, "field 'tv_fapiaoxinxi'", TextView.class);
        target.tv_hetong_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_hetong_laiyuan, "field 'tv_hetong_laiyuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartDetailInfoActivity target = this.target;
        // Checking before clearing makes a repeated unbind fail with an exception rather than
        // quietly nulling fields of an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that reads any of these fields sees null, so view access
        // must not happen after unbind.
        target.recycler_smartorder_commodity = null;
        target.iv_back = null;
        target.tv_order_commodity_type = null;
        target.edit_kehuzhanghao = null;
        target.tv_hetongbianma = null;
        target.tv_hetong_name = null;
        target.tv_jiafang_mingcheng = null;
        target.tv_detail_hetong_money = null;
        target.tv_shoukuan_type = null;
        target.tv_zhifutiaokuan = null;
        target.tv_shangpin_nums = null;
        target.tv_heji_money = null;
        target.all_money_shangpin = null;
        target.recycler_upload_hetong = null;
        target.switch_btn = null;
        target.recycler_company_bill = null;
        target.recyclerUploadZhiZhao = null;
        target.recyclerUploadShouJu = null;
        target.tv_is_change_tiaokuan = null;
        target.tvSignTime = null;
        target.tvValidityTime = null;
        target.editKehuZhangHaos = null;
        target.allMoneyHetong = null;
        target.tv_fapiaoxinxi = null;
        target.tv_hetong_laiyuan = null;
    }
}

/*
 * Connects BrandDetailsDiaogActivity's five @BindView fields to views from a root view, and clears
 * them again in unbind. Each lookup is by resource id with a type check, and the target is kept so
 * that unbind can null the same fields.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandDetailsDiaogActivity_ViewBinding implements Unbinder {
    private BrandDetailsDiaogActivity target;

    @UiThread
    public BrandDetailsDiaogActivity_ViewBinding(BrandDetailsDiaogActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run, as it
        // does before ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailsDiaogActivity_ViewBinding(BrandDetailsDiaogActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the field name in
        // the message.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
        target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
        target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", ImageView.class);
        target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailsDiaogActivity target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.cominfoCheck = null;
        target.idFlowlayoutMoney = null;
        target.imBrandBj = null;
        target.imBack = null;
    }
}

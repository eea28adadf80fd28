/*
 * Binds the seven view fields of WoDeQianBaoActivity by looking up each id in a view hierarchy,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root, so the layout has to be set before binding. A missing view, or one of the wrong type,
 * makes findRequiredViewAsType fail, and the error names the field.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * UI控件工具类自动生成 - 勿改
 */

public class WoDeQianBaoActivity_ViewBinding implements Unbinder {
    private WoDeQianBaoActivity target;

    @UiThread
    public WoDeQianBaoActivity_ViewBinding(WoDeQianBaoActivity target) {
        // Binds against the whole window content, so every id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WoDeQianBaoActivity_ViewBinding(WoDeQianBaoActivity target, View source) {
        this.target = target;

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ll_chongzhi = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi, "field 'll_chongzhi'", LinearLayout.class);
        target.ll_ka = Utils.findRequiredViewAsType(source, R.id.ll_ka, "field 'll_ka'", LinearLayout.class);
        target.ll_mima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
        target.ll_tixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
        target.tv_zhangdan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tv_zhangdan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WoDeQianBaoActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, any code that touches the activity's view fields, such as the account
        // callback writing tv_money, finds them null.
        target.tv_money = null;
        target.toolBar = null;
        target.ll_chongzhi = null;
        target.ll_ka = null;
        target.ll_mima = null;
        target.ll_tixian = null;
        target.tv_zhangdan = null;
    }
}

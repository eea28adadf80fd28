/*
 * Connects ChooseCityListActivity's @BindView fields to views under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root. The two-argument constructor looks up each id with Utils.findRequiredViewAsType, which
 * checks that the view is present and has the expected type. The field-name strings are used only
 * to describe a lookup that fails.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ChooseCityListActivity_ViewBinding implements Unbinder {
    private ChooseCityListActivity target;

    @UiThread
    public ChooseCityListActivity_ViewBinding(ChooseCityListActivity target) {
        // The decor view holds the activity's whole content layout, so every bound id in that
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCityListActivity_ViewBinding(ChooseCityListActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rel_isnoaddress_visible = Utils.findRequiredViewAsType(source, R.id.rel_isnoaddress_visible, "field 'rel_isnoaddress_visible'", RelativeLayout.class);
        target.iv_close_no_address = Utils.findRequiredViewAsType(source, R.id.iv_close_no_address, "field 'iv_close_no_address'", ImageView.class);
        target.tv_open_address = Utils.findRequiredViewAsType(source, R.id.tv_open_address, "field 'tv_open_address'", TextView.class);
        target.tv_location_city = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tv_location_city'", TextView.class);
        target.yun_search_view = Utils.findRequiredViewAsType(source, R.id.yun_search_view, "field 'yun_search_view'", EditText.class);
        target.iv_location_loading = Utils.findRequiredViewAsType(source, R.id.iv_location_loading, "field 'iv_location_loading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCityListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later unbind call fails at the check
        // above instead of nulling fields a second time.
        this.target = null;

        target.iv_back = null;
        target.rel_isnoaddress_visible = null;
        target.iv_close_no_address = null;
        target.tv_open_address = null;
        target.tv_location_city = null;
        target.yun_search_view = null;
        target.iv_location_loading = null;
    }
}

/*
 * Ties CitySearchAcivity's four @BindView fields to views found under a root view and releases
 * them on unbind. The single-argument constructor uses the activity's decor view as that root.
 * Each lookup uses Utils.findRequiredViewAsType, which fails if a view is absent or of the wrong
 * type.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CitySearchAcivity_ViewBinding implements Unbinder {
    private CitySearchAcivity target;

    @UiThread
    public CitySearchAcivity_ViewBinding(CitySearchAcivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySearchAcivity_ViewBinding(CitySearchAcivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.yun_search_view2 = Utils.findRequiredViewAsType(source, R.id.yun_search_view2, "field 'yun_search_view2'", EditText.class);
        target.recycler_search_city = Utils.findRequiredViewAsType(source, R.id.recycler_search_city, "field 'recycler_search_city'", RecyclerView.class);
        target.img_searchtext_delete = Utils.findRequiredViewAsType(source, R.id.img_searchtext_delete, "field 'img_searchtext_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySearchAcivity target = this.target;
        // unbind is allowed only once. Because target is nulled first, a second call throws here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.yun_search_view2 = null;
        target.recycler_search_city = null;
        target.img_searchtext_delete = null;
    }
}

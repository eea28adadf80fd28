/*
 * Binds TaxRatingActivity's RecyclerView to product_info_rc, failing if it is missing, and clears
 * it on unbind, which throws IllegalStateException on a second call.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TaxRatingActivity_ViewBinding implements Unbinder {

    private TaxRatingActivity activity;

    public TaxRatingActivity_ViewBinding(TaxRatingActivity activity, View view) {
        this.activity = activity;
        activity.mProductInfo = Utils.findRequiredViewAsType(view, R.id.product_info_rc, "field 'mProductInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaxRatingActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mProductInfo = null;
        }
    }
}

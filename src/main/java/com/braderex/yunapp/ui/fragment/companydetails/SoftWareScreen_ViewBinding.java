/*
 * Attaches a SoftWareScreen fragment's count label and filter button, found by id in the inflated
 * root view, after the RefreshFragment binding sets up its own views. unbind reverses this by
 * nulling both fields and then calling the superclass unbind.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class SoftWareScreen_ViewBinding extends RefreshFragment_ViewBinding {
    private SoftWareScreen target;

    @UiThread
    public SoftWareScreen_ViewBinding(SoftWareScreen target, View source) {
        super(target, source);

        this.target = target;

        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        SoftWareScreen target = this.target;
        // Throws on a repeated unbind, since the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_nub_txt = null;
        target.filterBtn = null;

        super.unbind();
    }
}

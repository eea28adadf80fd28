/*
 * Wires a PatentScreen fragment to its layout after the RefreshFragment binding runs. The filter
 * button and count label are looked up in the root view and written into the fragment's public
 * fields. unbind later resets those fields to null before handing over to the superclass.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment_ViewBinding;

public class PatentScreen_ViewBinding extends RefreshFragment_ViewBinding {
    private PatentScreen target;

    @UiThread
    public PatentScreen_ViewBinding(PatentScreen target, View source) {
        super(target, source);

        this.target = target;

        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn_txt, "field 'filterBtn'", TextView.class);
        target.data_nub_txt = Utils.findRequiredViewAsType(source, R.id.data_nub_txt, "field 'data_nub_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        PatentScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound, and only after the target reference is
        // detached.
        target.filterBtn = null;
        target.data_nub_txt = null;

        super.unbind();
    }
}

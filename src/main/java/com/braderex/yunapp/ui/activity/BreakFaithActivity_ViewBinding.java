/*
 * Connects BreakFaithActivity's three view fields to views in a given root, looked up by id. The
 * constructor fills the fields. unbind nulls them and may run only once per binding: a second call
 * throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BreakFaithActivity_ViewBinding implements Unbinder {
    private BreakFaithActivity target;

    public BreakFaithActivity_ViewBinding(BreakFaithActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. The quoted field name is
        // used in the error message if it does not.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.gsFaithTxt = Utils.findRequiredViewAsType(source, R.id.bf_gs_txt, "field 'gsFaithTxt'", TextView.class);
        target.grFaithTxt = Utils.findRequiredViewAsType(source, R.id.bf_gr_txt, "field 'grFaithTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        BreakFaithActivity target = this.target;
        // target doubles as the "still bound" flag; it is cleared before the fields so that a
        // repeat call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.gsFaithTxt = null;
        target.grFaithTxt = null;
    }
}

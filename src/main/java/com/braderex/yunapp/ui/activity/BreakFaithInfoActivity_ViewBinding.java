/*
 * Assigns BreakFaithInfoActivity's toolbar and two text views from a root view by id, and clears
 * them in unbind. The binding holds its target only until unbind, so unbind works once and a
 * second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BreakFaithInfoActivity_ViewBinding implements Unbinder {
    private BreakFaithInfoActivity target;

    public BreakFaithInfoActivity_ViewBinding(BreakFaithInfoActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup fail; the quoted field name
        // identifies which one.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_box_name, "field 'title'", TextView.class);
        target.faithName = Utils.findRequiredViewAsType(source, R.id.info_bf_title_txt, "field 'faithName'", TextView.class);
    }

    @Override
    public void unbind() {
        BreakFaithInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up before the view fields are nulled.
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.faithName = null;
    }
}

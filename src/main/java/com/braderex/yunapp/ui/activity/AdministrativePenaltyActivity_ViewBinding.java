/*
 * Butter Knife binding for AdministrativePenaltyActivity: after the parent binding runs, it looks
 * up four required views and stores them in the activity's fields, and unbind clears them before
 * delegating to the parent. The one-argument constructor uses the window's decor view as the root.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class AdministrativePenaltyActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private AdministrativePenaltyActivity target;

    @UiThread
    public AdministrativePenaltyActivity_ViewBinding(AdministrativePenaltyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdministrativePenaltyActivity_ViewBinding(AdministrativePenaltyActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is missing or of
        // another type.
        target.administrativeTitleNum = Utils.findRequiredViewAsType(source, R.id.administrative_titlenum, "field 'administrativeTitleNum'", TextView.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AdministrativePenaltyActivity target = this.target;
        // A null target means unbind already ran once, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.administrativeTitleNum = null;
            target.linearEmpty = null;
            target.text_1 = null;
            target.toolbar = null;

            super.unbind();
        }
    }

}

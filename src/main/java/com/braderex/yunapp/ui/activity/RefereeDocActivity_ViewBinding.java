/*
 * Extends the refresh activity's binding to also bind the judgment count label, the empty-state
 * layout, its text and the toolbar. Construction lets the parent bind its fields first. unbind
 * clears this class's fields before handing off to the parent's unbind.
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

public class RefereeDocActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private RefereeDocActivity target;

    @UiThread
    public RefereeDocActivity_ViewBinding(RefereeDocActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefereeDocActivity_ViewBinding(RefereeDocActivity target, View source) {
        // The parent binding runs against the same source view before this class sets its own
        // fields.
        super(target, source);

        this.target = target;

        target.tvRefereeNum = Utils.findRequiredViewAsType(source, R.id.tv_referee_num, "field 'tvRefereeNum'", TextView.class);
        target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RefereeDocActivity target = this.target;
        // A second unbind throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRefereeNum = null;
        target.linear_empty = null;
        target.text_1 = null;
        target.toolbar = null;

        // Runs last, so the parent clears its own fields after this class's fields are nulled.
        super.unbind();
    }
}

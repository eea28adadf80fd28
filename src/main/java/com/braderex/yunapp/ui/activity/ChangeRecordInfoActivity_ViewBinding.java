/*
 * Binds ChangeRecordInfoActivity's toolbar and expandable list to their views by id, and clears
 * both on unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ChangeRecordInfoActivity_ViewBinding implements Unbinder {
    private ChangeRecordInfoActivity activity;

    @UiThread
    public ChangeRecordInfoActivity_ViewBinding(ChangeRecordInfoActivity activity) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChangeRecordInfoActivity_ViewBinding(ChangeRecordInfoActivity target, View source) {
        this.activity = target;

        // A missing id or a wrong view type throws, and the field name appears in the message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.mExpandListView = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'mExpandListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeRecordInfoActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored activity here makes a second unbind throw at the check above.
        this.activity = null;

        target.toolBar = null;
        target.mExpandListView = null;
    }
}

/*
 * Looks up the tool_bar view, assigns it to the activity's toolbar field, and clears it again on
 * unbind.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BankAddDoneActivity_ViewBinding  implements Unbinder {
    private BankAddDoneActivity target;

    @UiThread
    public BankAddDoneActivity_ViewBinding(BankAddDoneActivity target) {
        // The one-argument form searches the window's decor view, which is the whole activity view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankAddDoneActivity_ViewBinding(BankAddDoneActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAddDoneActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}

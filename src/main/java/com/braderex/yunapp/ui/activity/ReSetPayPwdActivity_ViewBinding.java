/*
 * Binds the payment password screen's toolbar, forget-password link, three password fields and
 * next button to the activity's fields, and nulls them on unbind. The one-argument constructor
 * searches the activity window's decor view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ReSetPayPwdActivity_ViewBinding implements Unbinder {
    private ReSetPayPwdActivity target;

    @UiThread
    public ReSetPayPwdActivity_ViewBinding(ReSetPayPwdActivity target) {
        // The decor view covers the whole window, so any id in the layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReSetPayPwdActivity_ViewBinding(ReSetPayPwdActivity target, View source) {
        this.target = target;

        // Assigns the package-private toolbar field; every lookup throws, naming the quoted field,
        // when the id is missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        target.edit_old_pwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'edit_old_pwd'", EditText.class);
        target.edit_new_pwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'edit_new_pwd'", EditText.class);
        target.edit_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'edit_confirm_pwd'", EditText.class);
        target.tv_next_setpwd = Utils.findRequiredViewAsType(source, R.id.tv_next_setpwd, "field 'tv_next_setpwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReSetPayPwdActivity target = this.target;
        // Unbinding twice throws; the first call drops the activity reference before nulling its
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_forget_pwd = null;
        target.edit_old_pwd = null;
        target.edit_new_pwd = null;
        target.edit_confirm_pwd = null;
        target.tv_next_setpwd = null;
    }
}

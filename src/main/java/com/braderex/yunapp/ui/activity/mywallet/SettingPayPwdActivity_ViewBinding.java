/*
 * Binds eight view fields of a SettingPayPwdActivity to views looked up by id in a source view,
 * and later sets them back to null. The one-argument constructor searches the activity window's
 * decor view, and unbind may run only once per binding.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null here means the bindings were already cleared.
     */
    private SettingPayPwdActivity target;

    @UiThread
    public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
        // The decor view covers the whole window, so the activity's layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tv_next_setpwd = Utils.findRequiredViewAsType(source, R.id.tv_next_setpwd, "field 'tv_next_setpwd'", TextView.class);
        target.verification_code_btn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verification_code_btn'", AuthCodeTextView.class);
        target.edit_first_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_first_paypwd, "field 'edit_first_paypwd'", EditText.class);
        target.edit_second_paypwd = Utils.findRequiredViewAsType(source, R.id.edit_second_paypwd, "field 'edit_second_paypwd'", EditText.class);
        target.edit_phone_code = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'edit_phone_code'", EditText.class);
        target.edit_phonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'edit_phonenum'", EditText.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPwdActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields so this binding no longer holds the activity.
        this.target = null;

        target.toolbar = null;
        target.tv_next_setpwd = null;
        target.verification_code_btn = null;
        target.edit_first_paypwd = null;
        target.edit_second_paypwd = null;
        target.edit_phone_code = null;
        target.edit_phonenum = null;
        target.tv_titlename = null;
    }
}

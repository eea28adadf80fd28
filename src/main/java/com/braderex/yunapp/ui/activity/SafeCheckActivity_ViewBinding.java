/*
 * Connects the two settings rows of SafeCheckActivity to views in its layout, looking each one up
 * by id and failing at once if one is missing or has the wrong type; unbind later clears both
 * references.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SafeCheckActivity_ViewBinding implements Unbinder {
    private SafeCheckActivity target;

    public SafeCheckActivity_ViewBinding(SafeCheckActivity target, View source) {
        this.target = target;

        target.modifyPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'modifyPwd'", RelativeLayout.class);
        target.modifyPayPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'modifyPayPwd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SafeCheckActivity target = this.target;
        // A second unbind call finds the nulled target and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyPwd = null;
        target.modifyPayPwd = null;
    }
}

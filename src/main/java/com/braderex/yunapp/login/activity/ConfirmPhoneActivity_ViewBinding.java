/*
 * ButterKnife binding for ConfirmPhoneActivity: the constructor looks up each annotated view by id
 * under the given root and stores it in the activity's field, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as root.
 */
package com.braderex.yunapp.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ConfirmPhoneActivity_ViewBinding implements Unbinder {
    private ConfirmPhoneActivity target;

    @UiThread
    public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at construction if an id is missing or its view is not of
        // the given class; the quoted field name appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.forgetPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'forgetPhoneEdit'", EditText.class);
        target.imDelete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'imDelete'", ImageView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        target.tv_forget_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd_title, "field 'tv_forget_pwd_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmPhoneActivity target = this.target;
        // A second unbind finds target null and throws instead of silently succeeding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so this binding no longer holds the activity.
            this.target = null;
            target.toolBar = null;
            target.forgetPhoneEdit = null;
            target.imDelete = null;
            target.confirmBtn = null;
            target.tv_forget_pwd_title = null;
        }
    }
}

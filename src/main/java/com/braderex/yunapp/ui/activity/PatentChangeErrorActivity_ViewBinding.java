/*
 * Binds the five annotated views of PatentChangeErrorActivity to its fields by looking each one up
 * by id under a root view, and sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view as that root. Once unbound, the binding drops its target and rejects a
 * second unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentChangeErrorActivity_ViewBinding implements Unbinder {
    private PatentChangeErrorActivity target;

    @UiThread
    public PatentChangeErrorActivity_ViewBinding(PatentChangeErrorActivity target) {
        // Starts the search from the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatentChangeErrorActivity_ViewBinding(PatentChangeErrorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.editPatentErrorinfo = Utils.findRequiredViewAsType(source, R.id.edit_patent_errorinfo, "field 'editPatentErrorinfo'", EditText.class);
        target.tvPatentErrorDescNum = Utils.findRequiredViewAsType(source, R.id.tv_patenterror_descnum, "field 'tvPatentErrorDescNum'", TextView.class);
        target.imgPatentError = Utils.findRequiredViewAsType(source, R.id.img_patenterror, "field 'imgPatentError'", ImageView.class);
        target.tvPatentErrorSubmit = Utils.findRequiredViewAsType(source, R.id.tv_patent_errorsubmit, "field 'tvPatentErrorSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatentChangeErrorActivity target = this.target;
        // Throws on a second call, since target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editPatentErrorinfo = null;
        target.tvPatentErrorDescNum = null;
        target.imgPatentError = null;
        target.tvPatentErrorSubmit = null;
    }
}

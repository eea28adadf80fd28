/*
 * Butter Knife binding for AllCompanyShowActivity that implements Unbinder directly. It stores the
 * WebView and back image in the activity's fields, and unbind nulls them once; a second unbind
 * throws because target is already null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.braderex.yunapp.R;

public class AllCompanyShowActivity_ViewBinding implements Unbinder {
    private AllCompanyShowActivity target;

    @UiThread
    public AllCompanyShowActivity_ViewBinding(AllCompanyShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCompanyShowActivity_ViewBinding(AllCompanyShowActivity target, View source) {
        this.target = target;

        // These lookups are required: a missing view, or one of another type, fails with an error
        // naming the quoted field.
        target.webviewAll=Utils.findRequiredViewAsType(source,R.id.webview_all,"field 'webviewAll'", WebView.class);
        target.iv_webview_back=Utils.findRequiredViewAsType(source,R.id.iv_webview_back,"field 'iv_webview_back'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCompanyShowActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.webviewAll=null;
            target.iv_webview_back=null;
        }
    }

}

/*
 * ButterKnife binding for SingleRenewFragment. The constructor fills ivSingleRenew from the
 * iv_single_renew view of the source layout, and unbind nulls that field again. The stored target
 * reference also serves as the flag that says whether the binding is still live.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SingleRenewFragment_ViewBinding implements Unbinder {
    private SingleRenewFragment target;

    @UiThread
    public SingleRenewFragment_ViewBinding(SingleRenewFragment target, View source) {
        this.target = target;

        // The lookup needs the id to exist in the layout and to be an ImageView. The description
        // string only names the field in the failure message.
        target.ivSingleRenew = Utils.findRequiredViewAsType(source, R.id.iv_single_renew, "field 'ivSingleRenew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleRenewFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSingleRenew = null;
    }
}

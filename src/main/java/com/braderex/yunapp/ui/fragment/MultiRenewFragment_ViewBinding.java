/*
 * ButterKnife binding for MultiRenewFragment. The constructor fills ivMultiRenew from the
 * iv_multi_renew view of the source layout, and unbind nulls that field again. The stored target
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

public class MultiRenewFragment_ViewBinding implements Unbinder {
    private MultiRenewFragment target;

    @UiThread
    public MultiRenewFragment_ViewBinding(MultiRenewFragment target, View source) {
        this.target = target;

        // The lookup needs the id to exist in the layout and to be an ImageView. The description
        // string only names the field in the failure message.
        target.ivMultiRenew = Utils.findRequiredViewAsType(source, R.id.iv_multi_renew, "field 'ivMultiRenew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiRenewFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMultiRenew = null;
    }
}

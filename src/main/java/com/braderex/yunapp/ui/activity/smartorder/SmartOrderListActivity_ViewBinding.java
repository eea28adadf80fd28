/*
 * Binds the four views that SmartOrderListActivity declares with @BindView, after the
 * RefreshActivity binding has bound its own, and releases them on unbind. The constructor calls
 * super first, so base fields are set before this class's fields. unbind clears this class's
 * fields and then hands over to the base; a second call throws because target is already null.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class SmartOrderListActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private SmartOrderListActivity target;

    @UiThread
    public SmartOrderListActivity_ViewBinding(SmartOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartOrderListActivity_ViewBinding(SmartOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_smart_scan = Utils.findRequiredViewAsType(source, R.id.iv_smart_scan, "field 'iv_smart_scan'", ImageView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
        target.tv_scan_contract = Utils.findRequiredViewAsType(source, R.id.tv_scan_contract, "field 'tv_scan_contract'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.iv_smart_scan = null;
        target.empty_view = null;
        target.tv_scan_contract = null;

        // Base fields are released last, after this class has dropped its own target and cleared
        // its four fields.
        super.unbind();
    }
}

/*
 * Binds DownloadInvoiceDialog's five view fields from a given root view and clears them on unbind.
 * Each lookup throws, naming the field, if its id is absent or the view has another type.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DownloadInvoiceDialog_ViewBinding implements Unbinder {
    private DownloadInvoiceDialog target;

    @UiThread
    public DownloadInvoiceDialog_ViewBinding(DownloadInvoiceDialog target, View source) {
        this.target = target;

        target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
        target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_reporttype, "field 'tvReportType'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_my_email_txt2, "field 'editText'", EditText.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.conformBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'conformBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadInvoiceDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the views of its destroyed view
        // hierarchy.
        target.lyLinear = null;
        target.tvReportType = null;
        target.editText = null;
        target.cancelBtn = null;
        target.conformBtn = null;
    }
}

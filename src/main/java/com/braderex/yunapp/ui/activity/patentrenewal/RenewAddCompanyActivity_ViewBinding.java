/*
 * Binds the cancel text, search field and suggestion list of the add-company screen to the
 * activity's fields, and clears them again on unbind.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RenewAddCompanyActivity_ViewBinding implements Unbinder {
    private RenewAddCompanyActivity target;

    @UiThread
    public RenewAddCompanyActivity_ViewBinding(RenewAddCompanyActivity target) {
        // Uses the decor view as the lookup root; each id must appear in the activity layout, or
        // binding throws naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenewAddCompanyActivity_ViewBinding(RenewAddCompanyActivity target, View source) {
        this.target = target;
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.edittextSearchCompany = Utils.findRequiredViewAsType(source, R.id.edittext_search_company, "field 'edittextSearchCompany'", EditText.class);
        target.recylerViewAssociationCompany = Utils.findRequiredViewAsType(source, R.id.recylerview_association_company, "field 'recylerViewAssociationCompany'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewAddCompanyActivity target = this.target;
        // Unbind works only once; a second call throws because the target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls the same three fields set in the constructor.
        target.tvCancel = null;
        target.edittextSearchCompany = null;
        target.recylerViewAssociationCompany = null;
    }
}

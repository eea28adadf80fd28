/*
 * Connects the fifteen view fields of CBCInfoActivity to views in a root view, matching each field
 * to one id, and releases them again in unbind. The constructor performs all lookups at once, so a
 * layout lacking any of these ids fails at bind time rather than later when initView writes text.
 * unbind clears the target reference first and then every field, and a second unbind throws
 * IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CBCInfoActivity_ViewBinding implements Unbinder {
    private CBCInfoActivity target;

    public CBCInfoActivity_ViewBinding(CBCInfoActivity target, View source) {
        this.target = target;

        // Each call checks that a view with the id exists and has the stated type. If not, it
        // fails with a message naming the quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.cdc_legal_per_txt = Utils.findRequiredViewAsType(source, R.id.cdc_legal_per_txt, "field 'cdc_legal_per_txt'", TextView.class);
        target.cdc_state_txt = Utils.findRequiredViewAsType(source, R.id.cdc_state_txt, "field 'cdc_state_txt'", TextView.class);
        target.cdc_build_time_txt = Utils.findRequiredViewAsType(source, R.id.cdc_build_time_txt, "field 'cdc_build_time_txt'", TextView.class);
        target.cdc_register_txt = Utils.findRequiredViewAsType(source, R.id.cdc_register_txt, "field 'cdc_register_txt'", TextView.class);
        target.cdc_current_capital_txt = Utils.findRequiredViewAsType(source, R.id.cdc_current_capital_txt, "field 'cdc_current_capital_txt'", TextView.class);
        target.cdc_company_type_txt = Utils.findRequiredViewAsType(source, R.id.cdc_company_type_txt, "field 'cdc_company_type_txt'", TextView.class);
        target.cdc_faith_code_txt = Utils.findRequiredViewAsType(source, R.id.cdc_faith_code_txt, "field 'cdc_faith_code_txt'", TextView.class);
        target.cdc_group_code_txt = Utils.findRequiredViewAsType(source, R.id.cdc_group_code_txt, "field 'cdc_group_code_txt'", TextView.class);
        target.cdc_contact_txt = Utils.findRequiredViewAsType(source, R.id.cdc_contact_txt, "field 'cdc_contact_txt'", TextView.class);
        target.cdc_scope_txt = Utils.findRequiredViewAsType(source, R.id.cdc_scope_txt, "field 'cdc_scope_txt'", TextView.class);
        target.cdc_company_address_txt = Utils.findRequiredViewAsType(source, R.id.cdc_company_address_txt, "field 'cdc_company_address_txt'", TextView.class);
        // cdc_register_code and cdc_register_code_txt are separate ids, so the label view and the
        // value view are bound to different fields.
        target.cdcRegisterCode = Utils.findRequiredViewAsType(source, R.id.cdc_register_code, "field 'cdcRegisterCode'", TextView.class);
        target.cdcRegisterCodeTxt = Utils.findRequiredViewAsType(source, R.id.cdc_register_code_txt, "field 'cdcRegisterCodeTxt'", TextView.class);
        // title_box_name supplies the heading view that initView fills with the organisation name.
        target.titleBoxName = Utils.findRequiredViewAsType(source, R.id.title_box_name, "field 'titleBoxName'", TextView.class);
    }

    @Override
    public void unbind() {
        CBCInfoActivity target = this.target;
        // A null target means unbind already ran; the exception stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null here, so the activity keeps no
        // references to the released views.
        target.toolbar = null;
        target.cdc_legal_per_txt = null;
        target.cdc_state_txt = null;
        target.cdc_build_time_txt = null;
        target.cdc_register_txt = null;
        target.cdc_current_capital_txt = null;
        target.cdc_company_type_txt = null;
        target.cdc_faith_code_txt = null;
        target.cdc_group_code_txt = null;
        target.cdc_contact_txt = null;
        target.cdc_scope_txt = null;
        target.cdc_company_address_txt = null;
        target.cdcRegisterCode = null;
        target.cdcRegisterCodeTxt = null;
        target.titleBoxName = null;
    }
}

/*
 * Fills SubmitMaterialFragment's view fields from a layout root and releases them again. The
 * constructor looks up each id in source and assigns the result, cast to the declared type, to the
 * matching field. unbind nulls both its own target reference and each of those fields, so the
 * fragment holds no views afterward. The two method bodies must list the same fields: a field
 * bound but not cleared keeps its view reachable after unbinding.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.FixedCursorEditText;
import com.braderex.yunapp.R;

/**
 * Each field name, view id and class named here must agree with the fragment's field declarations
 * and with the layout. Renaming one of them means editing the matching line here.
 */
public class SubmitMaterialFragment_ViewBinding implements Unbinder {

    private SubmitMaterialFragment target;


    /**
     * Runs on the UI thread. Any id missing from source stops binding with an exception, so the
     * layout must contain all of them.
     */
    @UiThread
    public SubmitMaterialFragment_ViewBinding(SubmitMaterialFragment target, View source) {
        this.target = target;

        target.recycler_submit_material = Utils.findRequiredViewAsType(source, R.id.recycler_submit_material, "field 'recycler_submit_material'", RecyclerView.class);
        target.rel_choose_serviceitem = Utils.findRequiredViewAsType(source, R.id.rel_choose_serviceitem, "field 'rel_choose_serviceitem'", RelativeLayout.class);
        target.linear_company_root = Utils.findRequiredViewAsType(source, R.id.linear_company_root, "field 'linear_company_root'", LinearLayout.class);
        target.linear_materialinfo_upload = Utils.findRequiredViewAsType(source, R.id.linear_materialinfo_upload, "field 'linear_materialinfo_upload'", LinearLayout.class);
        target.recycler_picselect = Utils.findRequiredViewAsType(source, R.id.recycler_picselect, "field 'recycler_picselect'", RecyclerView.class);
        target.tv_material_submit = Utils.findRequiredViewAsType(source, R.id.tv_material_submit, "field 'tv_material_submit'", TextView.class);
        // The field name differs from its id here, toolbar against tool_bar, so a search by either
        // name alone misses this line.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        // The text inputs are typed FixedCursorEditText, and the layout must use that class for
        // these ids or the cast check fails.
        target.edit_brandname = Utils.findRequiredViewAsType(source, R.id.edit_brandname, "field 'edit_brandname'", FixedCursorEditText.class);
        target.edit_desc_trademark = Utils.findRequiredViewAsType(source, R.id.edit_desc_trademark, "field 'edit_desc_trademark'", FixedCursorEditText.class);
        // Although the field has a tv_ prefix, it is bound as FixedCursorEditText, not TextView.
        // The fragment field must be declared with a compatible type.
        target.tv_applypeople_name = Utils.findRequiredViewAsType(source, R.id.tv_applypeople_name, "field 'tv_applypeople_name'", FixedCursorEditText.class);
        target.edit_social_credit_code = Utils.findRequiredViewAsType(source, R.id.edit_social_credit_code, "field 'edit_social_credit_code'", FixedCursorEditText.class);
        target.edit_business_license_address = Utils.findRequiredViewAsType(source, R.id.edit_business_license_address, "field 'edit_business_license_address'", FixedCursorEditText.class);
        target.edit_applypeople_email = Utils.findRequiredViewAsType(source, R.id.edit_applypeople_email, "field 'edit_applypeople_email'", FixedCursorEditText.class);
        target.edit_common_applyperson_name = Utils.findRequiredViewAsType(source, R.id.edit_common_applyperson_name, "field 'edit_common_applyperson_name'", FixedCursorEditText.class);
        target.tv_serviceitem_txt = Utils.findRequiredViewAsType(source, R.id.tv_serviceitem_txt, "field 'tv_serviceitem_txt'", TextView.class);
        // The lienar_ spelling is used in both the id and the field, and must stay identical in
        // both.
        target.lienar_submitmaterial_btn = Utils.findRequiredViewAsType(source, R.id.lienar_submitmaterial_btn, "field 'lienar_submitmaterial_btn'", LinearLayout.class);
        target.linear_materialinfo_layout = Utils.findRequiredViewAsType(source, R.id.linear_materialinfo_layout, "field 'linear_materialinfo_layout'", LinearLayout.class);
        target.linear_entrust_layout = Utils.findRequiredViewAsType(source, R.id.linear_entrust_layout, "field 'linear_entrust_layout'", LinearLayout.class);


        target.iv_service_item = Utils.findRequiredViewAsType(source, R.id.iv_service_item, "field 'iv_service_item'", ImageView.class);

        target.recycler_brand_picselect = Utils.findRequiredViewAsType(source, R.id.recycler_brand_picselect, "field 'recycler_brand_picselect'", RecyclerView.class);
        target.linear_personkind = Utils.findRequiredViewAsType(source, R.id.linear_personkind, "field 'linear_personkind'", LinearLayout.class);
        // tv_guoji is also bound as an editable FixedCursorEditText.
        target.tv_guoji = Utils.findRequiredViewAsType(source, R.id.tv_guoji, "field 'tv_guoji'", FixedCursorEditText.class);
        target.linear_top_img = Utils.findRequiredViewAsType(source, R.id.linear_top_img, "field 'linear_top_img'", LinearLayout.class);
        target.linear_top_kind = Utils.findRequiredViewAsType(source, R.id.linear_top_kind, "field 'linear_top_kind'", LinearLayout.class);

    }

    /**
     * The target is copied to a local and this.target is nulled before the fields are cleared. A
     * repeated call therefore hits the null check and throws instead of running twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        SubmitMaterialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor one for one. Each new binding needs a matching line
        // here.
        target.recycler_submit_material = null;
        target.rel_choose_serviceitem = null;
        target.linear_company_root = null;
        target.linear_materialinfo_upload = null;
        target.recycler_picselect = null;
        target.tv_material_submit = null;
        target.toolbar = null;
        target.edit_brandname = null;
        target.edit_desc_trademark = null;
        target.tv_applypeople_name = null;
        target.edit_social_credit_code = null;
        target.edit_business_license_address = null;
        target.edit_applypeople_email = null;
        target.edit_common_applyperson_name = null;
        target.tv_serviceitem_txt = null;
        target.lienar_submitmaterial_btn = null;
        target.linear_materialinfo_layout = null;
        target.linear_entrust_layout = null;

        target.iv_service_item = null;
        target.recycler_brand_picselect = null;
        target.linear_personkind = null;
        target.tv_guoji = null;
        target.linear_top_img = null;
        target.linear_top_kind = null;
    }
}

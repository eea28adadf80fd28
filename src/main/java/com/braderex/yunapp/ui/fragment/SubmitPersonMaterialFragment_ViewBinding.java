/*
 * Binds SubmitPersonMaterialFragment's layout views to its fields and releases them in unbind.
 * Besides the shared form inputs, it binds three upload slots. Each slot is a RelativeLayout
 * container, an ImageView and a ProgressBar, grouped by the suffixes none, _back and _license.
 * Construction resolves every id or fails, and unbind nulls this.target first and then each field
 * it assigned. The two lists must stay in step, or a view stays reachable after unbinding.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.FixedCursorEditText;
import com.braderex.yunapp.R;

/**
 * Field names, ids and view classes here have to match the fragment's declarations and the
 * inflated layout exactly.
 */
public class SubmitPersonMaterialFragment_ViewBinding implements Unbinder {

    private SubmitPersonMaterialFragment target;


    /**
     * Must be called on the UI thread with the inflated root. A single missing or mistyped id
     * aborts binding with an exception that names the field.
     */
    @UiThread
    public SubmitPersonMaterialFragment_ViewBinding(SubmitPersonMaterialFragment target, View source) {
        this.target = target;

        target.recycler_submit_material = Utils.findRequiredViewAsType(source, R.id.recycler_submit_material, "field 'recycler_submit_material'", RecyclerView.class);
        target.rel_choose_serviceitem = Utils.findRequiredViewAsType(source, R.id.rel_choose_serviceitem, "field 'rel_choose_serviceitem'", RelativeLayout.class);
        // The three upload containers belong to the image and progress views bound below with the
        // same suffix: plain, _back and _license.
        target.rel_brand_sample_upload = Utils.findRequiredViewAsType(source, R.id.rel_brand_sample_upload, "field 'rel_brand_sample_upload'", RelativeLayout.class);
        target.rel_brand_sample_upload_back = Utils.findRequiredViewAsType(source, R.id.rel_brand_sample_upload_back, "field 'rel_brand_sample_upload_back'", RelativeLayout.class);
        target.rel_brand_sample_upload_license = Utils.findRequiredViewAsType(source, R.id.rel_brand_sample_upload_license, "field 'rel_brand_sample_upload_license'", RelativeLayout.class);

        target.linear_materialinfo_upload = Utils.findRequiredViewAsType(source, R.id.linear_materialinfo_upload, "field 'linear_materialinfo_upload'", LinearLayout.class);
        target.recycler_picselect = Utils.findRequiredViewAsType(source, R.id.recycler_picselect, "field 'recycler_picselect'", RecyclerView.class);
        target.tv_material_submit = Utils.findRequiredViewAsType(source, R.id.tv_material_submit, "field 'tv_material_submit'", TextView.class);
        // The toolbar field is bound from the id tool_bar, not an id of the same name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        // Progress bars for the three slots follow the same suffix grouping as their containers.
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.material_iv_add = Utils.findRequiredViewAsType(source, R.id.material_iv_add, "field 'material_iv_add'", ImageView.class);
        target.material_iv_add_back = Utils.findRequiredViewAsType(source, R.id.material_iv_add_back, "field 'material_iv_add_back'", ImageView.class);
        target.progress_bar_back = Utils.findRequiredViewAsType(source, R.id.progress_bar_back, "field 'progress_bar_back'", ProgressBar.class);
        target.material_iv_add_license = Utils.findRequiredViewAsType(source, R.id.material_iv_add_license, "field 'material_iv_add_license'", ImageView.class);
        target.progress_bar_license = Utils.findRequiredViewAsType(source, R.id.progress_bar_license, "field 'progress_bar_license'", ProgressBar.class);
        target.edit_brandname = Utils.findRequiredViewAsType(source, R.id.edit_brandname, "field 'edit_brandname'", FixedCursorEditText.class);
        target.edit_desc_trademark = Utils.findRequiredViewAsType(source, R.id.edit_desc_trademark, "field 'edit_desc_trademark'", FixedCursorEditText.class);
        // The tv_applypeople_name field is bound as FixedCursorEditText despite its prefix, so its
        // declared type must accept that class.
        target.tv_applypeople_name = Utils.findRequiredViewAsType(source, R.id.tv_applypeople_name, "field 'tv_applypeople_name'", FixedCursorEditText.class);

        target.edit_social_credit_code = Utils.findRequiredViewAsType(source, R.id.edit_social_credit_code, "field 'edit_social_credit_code'", FixedCursorEditText.class);
        target.edit_business_license_address = Utils.findRequiredViewAsType(source, R.id.edit_business_license_address, "field 'edit_business_license_address'", FixedCursorEditText.class);

        target.edit_applypeople_email = Utils.findRequiredViewAsType(source, R.id.edit_applypeople_email, "field 'edit_applypeople_email'", FixedCursorEditText.class);
        target.edit_common_applyperson_name = Utils.findRequiredViewAsType(source, R.id.edit_common_applyperson_name, "field 'edit_common_applyperson_name'", FixedCursorEditText.class);
        target.tv_serviceitem_txt = Utils.findRequiredViewAsType(source, R.id.tv_serviceitem_txt, "field 'tv_serviceitem_txt'", TextView.class);
        // The misspelled lienar_ name is used identically in the id and the field.
        target.lienar_submitmaterial_btn = Utils.findRequiredViewAsType(source, R.id.lienar_submitmaterial_btn, "field 'lienar_submitmaterial_btn'", LinearLayout.class);
        target.linear_materialinfo_layout = Utils.findRequiredViewAsType(source, R.id.linear_materialinfo_layout, "field 'linear_materialinfo_layout'", LinearLayout.class);
        target.linear_entrust_layout = Utils.findRequiredViewAsType(source, R.id.linear_entrust_layout, "field 'linear_entrust_layout'", LinearLayout.class);


        target.iv_service_item = Utils.findRequiredViewAsType(source, R.id.iv_service_item, "field 'iv_service_item'", ImageView.class);

        target.recycler_brand_picselect = Utils.findRequiredViewAsType(source, R.id.recycler_brand_picselect, "field 'recycler_brand_picselect'", RecyclerView.class);

        // tv_guoji is bound as an editable FixedCursorEditText.
        target.tv_guoji = Utils.findRequiredViewAsType(source, R.id.tv_guoji, "field 'tv_guoji'", FixedCursorEditText.class);
        target.linear_top_img = Utils.findRequiredViewAsType(source, R.id.linear_top_img, "field 'linear_top_img'", LinearLayout.class);
        target.linear_top_kind = Utils.findRequiredViewAsType(source, R.id.linear_top_kind, "field 'linear_top_kind'", LinearLayout.class);
        // Both kind layouts are bound here, and the layout must therefore contain
        // linear_companykind as well as linear_personkind.
        target.linear_companykind = Utils.findRequiredViewAsType(source, R.id.linear_companykind, "field 'linear_companykind'", LinearLayout.class);
        target.linear_personkind = Utils.findRequiredViewAsType(source, R.id.linear_personkind, "field 'linear_personkind'", LinearLayout.class);
    }

    /**
     * Clears the references so the fragment holds no views once its view hierarchy is discarded.
     */
    @CallSuper
    @Override
    public void unbind() {
        SubmitPersonMaterialFragment target = this.target;
        // A second call finds target already null and throws, because this.target is cleared on
        // the next line before any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled below. Adding a binding without a
        // matching line here leaves that view referenced.
        target.recycler_submit_material = null;
        target.rel_choose_serviceitem = null;
        target.rel_brand_sample_upload = null;
        target.rel_brand_sample_upload_back = null;
        target.rel_brand_sample_upload_license = null;
        target.linear_materialinfo_upload = null;
        target.recycler_picselect = null;
        target.tv_material_submit = null;
        target.toolbar = null;
        target.progress_bar = null;
        // Each upload slot's image and progress fields are released together with its container.
        target.material_iv_add = null;

        target.material_iv_add_back = null;
        target.progress_bar_back = null;

        target.material_iv_add_license = null;
        target.progress_bar_license = null;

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
        target.tv_guoji = null;
        target.linear_top_img = null;
        target.linear_top_kind = null;
        target.linear_companykind = null;
        // The last field cleared is the last one the constructor bound, which keeps the two lists
        // easy to compare.
        target.linear_personkind = null;
    }
}

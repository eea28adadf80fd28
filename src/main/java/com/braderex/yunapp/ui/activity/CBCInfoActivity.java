/*
 * Shows a company's registration details taken from a CompanyInfoDetailEntity passed as the
 * Parcelable intent extra "cbcinfo". initData sets up the toolbar with a back arrow that finishes
 * the activity. initView copies the entity's enterprise fields into the bound text views,
 * formatting registered capital with a unit suffix. If the extra, its business value or its
 * enterprise part is missing, every view keeps its layout text. onCreate also binds the annotated
 * view fields with ButterKnife after the superclass has run.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.yunapp.R;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class CBCInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.cdc_legal_per_txt)
    public TextView cdc_legal_per_txt;

    @BindView(R.id.cdc_state_txt)
    public TextView cdc_state_txt;

    @BindView(R.id.cdc_build_time_txt)
    public TextView cdc_build_time_txt;

    @BindView(R.id.cdc_register_txt)
    public TextView cdc_register_txt;

    @BindView(R.id.cdc_current_capital_txt)
    public TextView cdc_current_capital_txt;

    @BindView(R.id.cdc_company_type_txt)
    public TextView cdc_company_type_txt;

    @BindView(R.id.cdc_faith_code_txt)
    public TextView cdc_faith_code_txt;

    @BindView(R.id.cdc_group_code_txt)
    public TextView cdc_group_code_txt;

    @BindView(R.id.cdc_contact_txt)
    public TextView cdc_contact_txt;

    @BindView(R.id.cdc_scope_txt)
    public TextView cdc_scope_txt;

    @BindView(R.id.cdc_company_address_txt)
    public TextView cdc_company_address_txt;

    @BindView(R.id.cdc_register_code)
    TextView cdcRegisterCode;
    @BindView(R.id.cdc_register_code_txt)
    TextView cdcRegisterCodeTxt;
    @BindView(R.id.title_box_name)
    TextView titleBoxName;

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            // getSupportActionBar may return null; hiding its title leaves the toolbar's own
            // layout as the heading.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Nothing is filled in unless the intent carries the "cbcinfo" extra.
        if (null != intent && intent.getParcelableExtra("cbcinfo") != null) {

            CompanyInfoDetailEntity companyInfoDetailEntity = intent.getParcelableExtra("cbcinfo");
            // Both parts must be present even though only getEnterprise() is read below. If either
            // is null the method returns before touching any view.
            if (companyInfoDetailEntity.getBusinessValue() == null || companyInfoDetailEntity.getEnterprise() == null) {
                return;
            }
            titleBoxName.setText(companyInfoDetailEntity.getEnterprise().getOrgName());
            cdc_legal_per_txt.setText(companyInfoDetailEntity.getEnterprise().getCorporation());
            cdc_state_txt.setText(companyInfoDetailEntity.getEnterprise().getEnterpriseStatus());
            cdc_build_time_txt.setText(companyInfoDetailEntity.getEnterprise().getRegDate());
            // Capital formatting, by example: "500" becomes "500(人民币)万元"; "500.5" contains a dot
            // and is replaced by "500.5万人民币". A null capital first yields "null(人民币)万元", which the
            // else branch overwrites with "--".
            cdc_register_txt.setText(companyInfoDetailEntity.getEnterprise().getRegCapital() + "(人民币)万元");
            if (companyInfoDetailEntity.getEnterprise().getRegCapital() != null) {
                if (companyInfoDetailEntity.getEnterprise().getRegCapital().contains(".")) {
                    cdc_register_txt.setText(companyInfoDetailEntity.getEnterprise().getRegCapital() + "万人民币");
                }
            } else {
                cdc_register_txt.setText("--");
            }

            // Current capital has no source in the entity here and is set to "--" whenever this
            // point is reached.
            cdc_current_capital_txt.setText("--");
            // The business registration code goes into cdcRegisterCodeTxt, the value view next to
            // the cdcRegisterCode label.
            cdcRegisterCodeTxt.setText(companyInfoDetailEntity.getEnterprise().getBusinessRegCode());
            cdc_company_type_txt.setText(companyInfoDetailEntity.getEnterprise().getEnterpriseType());
            cdc_faith_code_txt.setText(companyInfoDetailEntity.getEnterprise().getCreditCode());
            cdc_group_code_txt.setText(companyInfoDetailEntity.getEnterprise().getOrgCode());
            cdc_contact_txt.setText(companyInfoDetailEntity.getEnterprise().getTelphone());
            cdc_scope_txt.setText(companyInfoDetailEntity.getEnterprise().getBusinessScope());
            cdc_company_address_txt.setText(companyInfoDetailEntity.getEnterprise().getAddress());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cbcinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds views in the activity's window, so it comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}

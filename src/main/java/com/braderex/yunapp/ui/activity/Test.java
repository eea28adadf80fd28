/*
 * Uses the company-info-detail layout with a support toolbar whose title is hidden, and lets the
 * toolbar's navigation click build a list of 22 IndustryBean entries. Layout, immersion setting
 * and view setup come from the BaseActivity hooks overridden here.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IndustryBean;
import com.braderex.yunapp.ui.dialog.IndustrySelectorDialog;

import java.util.ArrayList;
import java.util.List;

public class Test extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    private IndustrySelectorDialog patentDialog;

    @Override
    protected boolean useImmersionBar() {
        // Opts this screen out of the immersion bar handled by BaseActivity.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyinfo_detail;
    }

    @Override
    public void initViews() {
        // Makes the bound toolbar the action bar first, so getSupportActionBar returns it and its
        // title can be hidden.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {

                                                     List<IndustryBean> industryBeans = new ArrayList<IndustryBean>();

                                                     // Builds entries with ids 0 to 21, each named with
                                                     // its index followed by 行业; for example, index 3
                                                     // gives "3行业".
                                                     for (int i = 0; i < 22; i++) {
                                                         IndustryBean d = new IndustryBean();
                                                        d.name= i + "" + "行业";
                                                        d.id =i;
                                                         industryBeans.add(d);
                                                     }
                                                 }
                                             }
        );
    }

    @Override
    public void initData() {

    }
}

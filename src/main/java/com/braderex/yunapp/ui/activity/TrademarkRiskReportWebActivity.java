package com.braderex.yunapp.ui.activity;

import android.net.Uri;

import com.braderex.common.network.ApiConfig;
import com.braderex.common.util.UserUtils;

/**
 * Shows the trademark risk report of one keyword and class as a web page. Callers hand over
 * "keyword" and "brand_type"; the page address is built from them and the user's token.
 */
public class TrademarkRiskReportWebActivity extends PublicWebViewActivity {

    @Override
    public void initViews() {
        String keyword = getIntent().getStringExtra("keyword");
        String brandType = getIntent().getStringExtra("brand_type");
        String url = Uri.parse(ApiConfig.H5_BASE_URL + "riskReport").buildUpon()
                .appendQueryParameter("keyword", keyword == null ? "" : keyword)
                .appendQueryParameter("brandType", brandType == null ? "" : brandType)
                .appendQueryParameter("token", UserUtils.getUserToken(this))
                .build().toString();
        getIntent().putExtra(EXTRA_URL, url);
        getIntent().putExtra(EXTRA_TITLE, "商标风险报告");
        super.initViews();
    }
}

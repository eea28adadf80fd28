/*
 * Passes eight titles and eight icon ids to BasicInfoAdapter. The first four cells get mipmap
 * icons, and the last four pass 0, so setImageResource is skipped for them.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;

/**
 * The company detail page's grid of business-risk entries, in the order CompanyDetailInfoActivity
 * switches on.
 */
public class RiskInfoAdapter extends BasicInfoAdapter {

    public RiskInfoAdapter(Context context, CompanyCountEntity companyCount) {
        super(context, companyCount,
                new String[]{"行政处罚", "裁判文书", "股权出质", "抽查检查", "法律诉讼", "法院公告", "开庭公告", "司法协助"},
                new int[]{R.mipmap.cominfo_brisk_administrative_penalty, R.mipmap.cominfo_brisk_judicative_paper,
                        R.mipmap.cominfo_brisk_equity_pledge, R.mipmap.cominfo_brisk_spot_check, 0, 0, 0, 0});
    }
}

package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;

import com.braderex.yunapp.ui.mine.CompanyCountEntity;

/**
 * The company detail page's grid of company-development entries, in the order
 * CompanyDetailInfoActivity switches on.
 */
public class DevelopInfoAdapter extends BasicInfoAdapter {

    public DevelopInfoAdapter(Context context, CompanyCountEntity companyCount) {
        super(context, companyCount,
                new String[]{"融资历史", "核心团队", "核心业务", "对外投资", "招聘信息", "海关信息", "海外投资人"}, new int[7]);
    }
}

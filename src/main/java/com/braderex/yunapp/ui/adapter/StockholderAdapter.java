/*
 * Renders shareholder rows through BaseQuickAdapter, filling name, subscribed capital and
 * contribution rate for each partner. Taps on the row's linear container are reported as child
 * clicks rather than item clicks.
 */
package com.braderex.yunapp.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.ParterBean;

import java.util.List;

/**
 * convert casts every item, so data must hold only ParterBean.Partner
 * objects.
 */
public class StockholderAdapter extends BaseQuickAdapter<ParterBean.Partner, BaseViewHolder> {

    /**
     * The raw list goes straight to BaseQuickAdapter together with the item_stock row layout.
     */
    public StockholderAdapter(List data) {
        super(R.layout.item_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParterBean.Partner partner) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvCz = (TextView) helper.getView(R.id.tv_cz);
        TextView tvBl = (TextView) helper.getView(R.id.tv_bl);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.linear);

        // Prefixing "" turns each value into a String before toDisplayText; a null getter result
        // becomes the text "null", so a missing name arrives as "null" rather than null.
        tvName.setText(StringUtils.toDisplayText("" + partner.getPartnerName()));
        tvCz.setText(StringUtils.toDisplayText("" + partner.getSubscribedCapital()));
        tvBl.setText(StringUtils.toDisplayText("" + partner.getContributionRate()));

        // Registers R.id.linear for BaseQuickAdapter's child-click dispatch, so the host's
        // OnItemChildClickListener gets taps on it with the item position.
        helper.addOnClickListener(R.id.linear);
    }

}

/*
 * Shows risk-check entries, each an icon and a label, in expand_list_child_item rows through
 * BaseQuickAdapter's convert callback.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;

import java.util.List;

/**
 * Every item must be a RiskCheckItem, or convert throws ClassCastException.
 */
public class RiskCheckAdapter extends BaseQuickAdapter<RiskCheckAdapter.RiskCheckItem, BaseViewHolder>{
    public RiskCheckAdapter(@Nullable List data) {
        super(R.layout.expand_list_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,RiskCheckItem item){
        baseViewHolder.setImageResource(R.id.icon, item.iconRes)
                .setText(R.id.text, item.text);
    }
    /**
     * Plain holder for one entry: iconRes is a drawable resource id handed to setImageResource,
     * and text is the label.
     */
    public static class  RiskCheckItem {
        public int iconRes;
        public String text;
    }

}

package com.braderex.yunapp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;

import java.util.List;

/**
 * Raw BaseQuickAdapter: every item must be a RiskCheckItem, or convert throws ClassCastException.
 */
public class RiskCheckAdapter extends BaseQuickAdapter{
    public RiskCheckAdapter(@Nullable List data) {
        super(R.layout.expand_list_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRiskItem(baseViewHolder,(RiskCheckItem) o);
    }

    protected void bindRiskItem(BaseViewHolder baseViewHolder,RiskCheckItem item){
        baseViewHolder.setImageResource(R.id.icon, item.iconRes)
                .setText(R.id.text, item.text);
    }
    /**
     * Plain row holder: iconRes is a drawable resource id and text is the label.
     */
    public static class  RiskCheckItem {
        public int iconRes;
        public String text;
    }

}

/*
 * Feeds a list of strings to BaseQuickAdapter with the item_tow layout, and because convert is
 * empty, every row shows that layout unchanged.
 */
package com.braderex.yunapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;

import java.util.List;

public class ItemFiltateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ItemFiltateAdapter(List data) {
        super(R.layout.item_tow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

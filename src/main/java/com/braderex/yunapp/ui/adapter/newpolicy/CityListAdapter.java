package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CityListBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Binds an indexable city list: onCreateTitleViewHolder(ViewGroup) and onBindTitleViewHolder(holder, String)
 * produce the index header rows, and onCreateContentViewHolder(ViewGroup) and
 * onBindContentViewHolder(holder, entity) produce the city rows.
 */
public class CityListAdapter extends IndexableAdapter<CityListBean.NormalCityList> {
    private LayoutInflater mInflater;

    public CityListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Creates the holder for index headers. The cast in onBindTitleViewHolder relies on this holder
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.xuanfu, parent, false);
        return new IndexViewHolder(view);
    }

    /**
     * Creates the holder for city rows. The cast in onBindContentViewHolder relies on this holder type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.xuanfu_below, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexViewHolder indexHolder = (IndexViewHolder) holder;
        indexHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder,  CityListBean.NormalCityList entity) {
        // areaName must not be null, because equals is called on it directly. mobileText is
        // written for every city, so a recycled row never keeps another city's code.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // 以C索引的城市名显示为完整城市名
        if (entity.areaName.equals("C春")) {
            itemHolder.nameText.setText("长春");
        } else if (entity.areaName.equals("C沙")) {
            itemHolder.nameText.setText("长沙");
        } else if (entity.areaName.equals("C治")) {
            itemHolder.nameText.setText("长治");
        } else {
            itemHolder.nameText.setText(entity.areaName);
        }
        itemHolder.mobileText.setText(entity.areaCode);
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexViewHolder(View view) {
            super(view);
            indexText = (TextView) view.findViewById(R.id.tv_index);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView mobileText;

        public ItemViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            mobileText = (TextView) view.findViewById(R.id.tv_mobile);
        }
    }
}

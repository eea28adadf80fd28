/*
 * Shows commodity entries as a RecyclerView list, one item_addcommodity row each, with the entry's
 * cdName in its name view. A row tap reports the bound position to the listener given to
 * setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartCommodityListBean;

import java.util.ArrayList;
import java.util.List;

public class SmartAddCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty ArrayList is replaced by the constructor's list, which the adapter keeps and reads
     * on each bind and count.
     */
    private List<SmartCommodityListBean.CommodityList> commodities = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SmartAddCommodityAdapter(Context context, List<SmartCommodityListBean.CommodityList> commodities) {
        this.context = context;
        this.commodities = commodities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_addcommodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommodityViewHolder) {
            // The click handler captures the position passed to this bind and is replaced whenever
            // the holder is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(position);
                    }
                }
            });
            ((CommodityViewHolder) holder).nameView.setText(StringUtils.safeText(commodities.get(position).cdName));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the kept list's size, so adding to that list and notifying the adapter
        // adds rows.
        return commodities.size();
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_typeone_name);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives only the index; the caller maps it back to the list it passed in.
         */
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

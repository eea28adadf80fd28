/*
 * Shows subscribed regions as text rows, each with an icon that reports deletion. Binding joins
 * province, city and district with "-" according to which of them are non-empty, and falls back to
 * "--" for other combinations. setRegions replaces the list and rebinds every row; the delete
 * listener receives the list and the tapped index, leaving any removal to the caller.
 */
package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.Regions;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅内容列表
 */

public class SubscribeContentAdapter extends RecyclerView.Adapter<SubscribeContentAdapter.SubscribeViewHolder> {

    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's list, which may be
     * null.
     */
    private List<Regions> regions = new ArrayList<>();
    private OnItemDeleteClickListener deleteListener;

    public SubscribeContentAdapter(Context context, List<Regions> regions) {
        this.context = context;
        this.regions = regions;
    }

    @NonNull
    @Override
    public SubscribeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_subscribe, parent, false);
        return new SubscribeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeViewHolder holder, final int position) {
        // The three branches go from province only to all three parts; e.g. province "A", city "B"
        // and an empty district print "A-B", while all three set print "A-B-C".
        if (!StringUtils.isEmpty(regions.get(position).province)
                && StringUtils.isEmpty(regions.get(position).city)
                && StringUtils.isEmpty(regions.get(position).district)) {
            holder.regionView.setText(StringUtils.safeString(regions.get(position).province));
        } else if (!StringUtils.isEmpty(regions.get(position).province)
                && !StringUtils.isEmpty(regions.get(position).city)
                && StringUtils.isEmpty(regions.get(position).district)) {
            holder.regionView.setText(StringUtils.safeString(regions.get(position).province) + "-"
                    + StringUtils.safeString(regions.get(position).city));
        } else if (!StringUtils.isEmpty(regions.get(position).province)
                && !StringUtils.isEmpty(regions.get(position).city)
                && !StringUtils.isEmpty(regions.get(position).district)) {
            holder.regionView.setText(StringUtils.safeString(regions.get(position).province) + "-"
                    + StringUtils.safeString(regions.get(position).city) + "-"
                    + StringUtils.safeString(regions.get(position).district));
        } else {
            // Any other mix, such as an empty province or a district without a city, shows "--".
            holder.regionView.setText("--");
        }
        // Each bind replaces the icon's handler, so it reports the position captured for this row
        // at bind time.
        holder.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.OnDeleteClick(regions, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return regions == null ? 0 : regions.size();
    }


    public class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public TextView regionView;
        public ImageView selectedView;

        public SubscribeViewHolder(View view) {
            super(view);
            regionView = (TextView) view.findViewById(R.id.tv_choose_service);
            selectedView = (ImageView) view.findViewById(R.id.iv_serviceitem_selected);
        }
    }

    public interface OnItemDeleteClickListener {
        void OnDeleteClick(List<Regions> regions, int position);
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the positions captured by the delete handlers
     * match the new list.
     */
    public void setRegions(List<Regions> regions){
        this.regions = regions;
        notifyDataSetChanged();
    }
}

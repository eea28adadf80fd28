/*
 * Shows a list of bid records in a RecyclerView, with one row per element of the list given to the
 * constructor. onCreateViewHolder inflates the row layout and caches its four text views in
 * FindBidsViewHolder. onBindViewHolder fills those views from the element at the bound position,
 * passing each value through StringUtils.formatText. The item count is the list size, so the list
 * must be non-null.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindBidsBean;

import java.util.List;

/**
 * 招标信息列表适配器
 */

public class FindBidsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference itself, so changes the caller makes show up after the
     * adapter is notified.
     */
    private List<FindBidsBean.FindBidsListBean> bidsList;

    public FindBidsAdapter(Context context, List<FindBidsBean.FindBidsListBean> bidsList) {
        this.context = context;
        this.bidsList = bidsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is used only
        // to resolve layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calltender_bids, parent,
                    false);
        return new FindBidsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates FindBidsViewHolder, so this check passes for every
        // holder this adapter produces.
        if (holder instanceof FindBidsViewHolder) {
            ((FindBidsViewHolder) holder).nameText.setText(StringUtils.formatText(bidsList.get
                    (position).title));
            ((FindBidsViewHolder) holder).kindText.setText(StringUtils.formatText(bidsList.get
                    (position).type));
            ((FindBidsViewHolder) holder).startDateText.setText(StringUtils.formatText(bidsList.get
                    (position).publisTime));
            ((FindBidsViewHolder) holder).addressText.setText(StringUtils.formatText(bidsList
                    .get(position).area));
        }
    }

    @Override
    public int getItemCount() {
        return bidsList.size();
    }

    /**
     * Finds the four text views once per inflated row, so rebinding a recycled row does not search
     * the view hierarchy again.
     */
    private class FindBidsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView kindText;
        private TextView startDateText;
        private TextView addressText;

        public FindBidsViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_bids_name);
            kindText = itemView.findViewById(R.id.tv_bids_kind);
            startDateText = itemView.findViewById(R.id.tv_bids_start_date);
            addressText = itemView.findViewById(R.id.tv_bids_address);
        }
    }

}

/*
 * Lists service entries as rows of code and name text in a RecyclerView, with one layout and one
 * holder type. The items list must be non-null, because getItemCount and binding read it without a
 * check. Each bind installs a fresh tap handler that passes the listener the full list and the
 * row's bound position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandDetailInfoEntity.BrandServiceList;

import java.util.List;

public class BrandServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor, and there is no setter. Callers that change its
     * contents must notify the adapter themselves.
     */
    private List<BrandServiceList> items;
    private OnItemClickListener listener;

    public BrandServiceAdapter(Context context, List<BrandServiceList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_brandservice, parent, false);
        return new ServiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ServiceViewHolder) {
            ((ServiceViewHolder) viewHolder).codeText.setText(StringUtils.safeText(items.get(position).getCode()));
            ((ServiceViewHolder) viewHolder).nameText.setText(StringUtils.safeText(items.get(position).getName()));
            // Replaces any handler left from the row's earlier use. The listener is checked at tap
            // time, so setting it after binding still works.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the code and name views once when the row view is created, so binding only sets
     * text.
     */
    private class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText;
        public TextView nameText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.item_brandnum);
            nameText = (TextView) itemView.findViewById(R.id.item_brandname);
        }
    }


    public interface OnItemClickListener {
        /**
         * Receives the whole list plus the tapped row's bound position.
         */
        void onItemClick(List<BrandServiceList> items, int position);
    }
}

/*
 * Adapts a list of strings to rows inflated from item_he_tong_xin_xi, one row per string. Each row
 * is wrapped in a ContractViewHolder, which hands the context and the view to its
 * SearchHistoryFragment superclass.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.SearchHistoryFragment;
import com.braderex.yunapp.R;

import java.util.List;

public class ContractInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must not be null: getItemCount calls size on it directly, and binding reads the entry at the
     * bound position.
     */
    private List<String> items;

    public ContractInfoAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder receives the same context that inflated its view, and the row is not attached
        // to the parent at inflation time.
        return new ContractViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_he_tong_xin_xi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContractViewHolder viewHolder = (ContractViewHolder) holder;
        String url = items.get(position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ContractViewHolder extends SearchHistoryFragment {
        public ContractViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

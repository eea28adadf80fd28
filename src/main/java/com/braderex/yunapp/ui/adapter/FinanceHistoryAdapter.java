/*
 * Shows one financing record per row: the holder finds six text views in item_history, and the
 * bind step copies the entry's date, investor, value, amount, rate and round into them, each
 * passed through StringUtils.nullToEmpty.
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
import com.braderex.yunapp.ui.mine.FinanceHistoryEntity;

import java.util.List;

public class FinanceHistoryAdapter extends RecyclerView.Adapter {
    private List<FinanceHistoryEntity.ListBean> items;
    private Context context;

    /**
     * items must not be null, since getItemCount and onBindViewHolder use it directly; the context
     * only supplies the LayoutInflater.
     */
    public FinanceHistoryAdapter(Context context, List<FinanceHistoryEntity.ListBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public FinanceHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FinanceHistoryAdapter.FinanceHistoryViewHolder viewHolder = new FinanceHistoryAdapter.FinanceHistoryViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_history, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinanceHistoryAdapter.FinanceHistoryViewHolder viewHolder = (FinanceHistoryAdapter.FinanceHistoryViewHolder) holder;
        FinanceHistoryEntity.ListBean bean = items.get(position);
        viewHolder.timeView.setText(StringUtils.nullToEmpty(bean.getFinanceDate()));
        viewHolder.investorView.setText(StringUtils.nullToEmpty(bean.getFinanceInvestor()));
        viewHolder.valuationView.setText(StringUtils.nullToEmpty(bean.getFinanceValue()));
        viewHolder.amountView.setText(StringUtils.nullToEmpty(bean.getFinanceAmount()));
        viewHolder.rateView.setText(StringUtils.nullToEmpty(bean.getFinanceRate()));
        // The round goes into codeView, found by the id tv_code, and the value into valuationView,
        // found by tv_guzhi; keep these pairings in step with the holder's lookups when the layout
        // changes.
        viewHolder.codeView.setText(StringUtils.nullToEmpty(bean.getFinanceRound()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As a nested class, its private fields stay readable from onBindViewHolder in the enclosing
     * adapter, and being static it keeps no reference to the adapter.
     */
    public static class FinanceHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView codeView;
        private TextView valuationView;
        private TextView amountView;
        private TextView rateView;
        private TextView investorView;

        public FinanceHistoryViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            codeView = (TextView) view.findViewById(R.id.tv_code);
            valuationView = (TextView) view.findViewById(R.id.tv_guzhi);
            amountView = (TextView) view.findViewById(R.id.tv_money);
            rateView = (TextView) view.findViewById(R.id.tv_bili);
            investorView = (TextView) view.findViewById(R.id.tv_touzifang);
        }
    }

}

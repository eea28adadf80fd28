/*
 * Shows a list of withdrawal records as rows, each with an amount, a status badge and a date. The
 * RecyclerView overrides hand off to createHistoryViewHolder, which inflates item_my_earnings, and
 * to bindHistoryViewHolder, which fills a HistoryViewHolder from the record at the bound position.
 * The adapter keeps the list reference passed to its constructor, so the rows always reflect that
 * same list object.
 */
package com.braderex.yunapp.ui.getcash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GetCashHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class GetCashHistoryAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only HistoryViewHolder, whatever the
        // view type.
        bindHistoryViewHolder((HistoryViewHolder) holder,position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent,viewType);
    }

    /**
     * The constructor replaces this empty default with the caller's list, so the adapter reads the
     * caller's list directly.
     */
    private List<GetCashHistoryBean.IncomeRecordVoList> items = new ArrayList<>();
    private Context context;

    public GetCashHistoryAdapter(Context context, List<GetCashHistoryBean.IncomeRecordVoList> items){
        this.context=context;
        this.items = items;
    }

    @NonNull
    public HistoryViewHolder createHistoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_earnings, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bindHistoryViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // Each carryStatus value from 0 to 3 sets the label, text colour and badge background
        // together. Any other value changes none of the three, so the badge keeps the values the
        // view already had.
        if (items.get(position).carryStatus == 0) {  //提现中
            holder.statusView.setText("提现中");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.tab_select));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.bg_fff3e2_7dp_0dp));
        } else if (items.get(position).carryStatus == 1) { //待转账
            holder.statusView.setText("待转账");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.earning_status1));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.bg_e2f7eb_7dp_0dp));
        } else if (items.get(position).carryStatus == 2) { //已转账
            holder.statusView.setText("已转账");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dialog_color));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.bg_f0f0f0_7dp_0dp));
        } else if (items.get(position).carryStatus == 3) { //提现失败
            holder.statusView.setText("提现失败");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.zhuxiao_status_color));
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffe1e3_7dp_0dp));
        }

        // The amount string is shown as received, with no currency sign added.
        holder.amountView.setText(StringUtils.nullToEmpty(items.get(position).carryIncomeAmount));
        // The date is only set when createTime is non-empty; otherwise the date is cleared.
        if (!StringUtils.isEmpty(items.get(position).createTime)){
            String date = NumberUtils.formatDate(items.get(position).createTime);
            holder.dateView.setText(date);
        } else {
            holder.dateView.setText("");
        }
    }

    @Override
    public int getItemCount(){
        // Counts the caller's list directly. Rows that the caller adds appear only after the
        // caller notifies the adapter.
        return items.size();
    }

    /**
     * The fields are resolved once for each inflated row, so binding does not repeat the view
     * lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView amountView;
        public TextView statusView;
        public TextView dateView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.tv_getcash_item_amount);
            statusView = (TextView) itemView.findViewById(R.id.tv_getcash_status);
            dateView = (TextView) itemView.findViewById(R.id.tv_getcash_date);
        }
    }
}

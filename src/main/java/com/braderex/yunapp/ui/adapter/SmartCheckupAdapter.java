/*
 * Lists checkup records in a RecyclerView, one item_smart_checkup row each, showing the company
 * name and the formatted check time. onCreateViewHolder and onBindViewHolder, at the end of the
 * class, delegate to createCheckupViewHolder and bindCheckupViewHolder. A row tap passes the row's
 * index to the listener from setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartCheckupBean;

import java.util.List;

public class SmartCheckupAdapter extends RecyclerView.Adapter  {
    private Context context;
    private List<SmartCheckupBean.ListBean> items;
    private OnItemClickListener onItemClickListener;

    public SmartCheckupAdapter(Context context, List<SmartCheckupBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public CheckupViewHolder createCheckupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smart_checkup,parent,false);
        return new CheckupViewHolder(view);
    }

    public void bindCheckupViewHolder(CheckupViewHolder holder, int position) {
        SmartCheckupBean.ListBean item = items.get(position);
        holder.companyNameView.setText(StringUtils.safeText(item.getCompanyName()));
        // The check time's getTime() value is formatted by DateUtils2.formatDateTime and then
        // passed through StringUtils.safeText; getCheckTime() must return non-null here or the
        // bind throws.
        holder.dateTimeView.setText(StringUtils.safeText(DateUtils2.formatDateTime(item.getCheckTime().getTime())));
        // The handler below reads the index from this tag, so each bind overwrites the value left
        // by the row's previous position.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The tag was stored as an Integer, so the cast unboxes it back to the bound
                    // index.
                    onItemClickListener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CheckupViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTimeView;
        public TextView companyNameView;
        public TextView checkView;

        public CheckupViewHolder(View itemView) {
            super(itemView);
            dateTimeView = (TextView) itemView.findViewById(R.id.tv_date_time);
            companyNameView = (TextView) itemView.findViewById(R.id.tv_company_name);
            checkView = (TextView) itemView.findViewById(R.id.tv_check);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CheckupViewHolder rows.
        bindCheckupViewHolder((CheckupViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCheckupViewHolder(parent,viewType);

    }
}

/*
 * Shows check records as rows with a company name and a formatted check time, with a top section
 * visible only on the first row. The RecyclerView callbacks cast and delegate to the public
 * createRecordViewHolder and bindRecord, so every holder bound here must be a RecordViewHolder. A
 * report-click listener can be stored through setReportClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.List;

/**
 * Raw adapter type, hence the cast to RecordViewHolder in onBindViewHolder.
 */
public class ProjectaHomedapter extends RecyclerView.Adapter {
    private Context context;
    private List<CheckRecordEntity> records;
    private LookReportClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast succeeds because onCreateViewHolder only ever returns RecordViewHolder
        // instances.
        bindRecord((RecordViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    public ProjectaHomedapter(Context context, List<CheckRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    public RecordViewHolder createRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_home_serach, parent, false);
        return new RecordViewHolder(view);
    }

    public void bindRecord(@NonNull RecordViewHolder holder, int position) {
        // records must be non-null and hold this position; getItemCount also reads size()
        // directly.
        final CheckRecordEntity entity = records.get(position);
        holder.companyView.setText(StringUtils.nullToEmpty(entity.companyName));
        // checkTime is formatted by DateUtils2 and the result passed through nullToEmpty before
        // display.
        holder.timeView.setText(StringUtils.nullToEmpty(DateUtils2.format(entity.checkTime)));
        // Both branches set visibility because holders are recycled: a row first bound at position
        // 0 and later rebound at position 3 would otherwise keep its top section visible.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // records must be non-null here.
        return records.size();
    }

    public void setReportClickListener(LookReportClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView companyView;
        private TextView nameView;
        private TextView timeView;
        private LinearLayout topLayout;
        private TextView scoreView;
        private TextView checkView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            companyView = itemView.findViewById(R.id.company_name);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            topLayout = itemView.findViewById(R.id.linear_project_top);
            scoreView = itemView.findViewById(R.id.tv_zonghe);
            checkView = itemView.findViewById(R.id.tv_check);
        }
    }

    public interface LookReportClickListener {
        void OnReportClick(CheckRecordEntity entity, int position);
    }

}

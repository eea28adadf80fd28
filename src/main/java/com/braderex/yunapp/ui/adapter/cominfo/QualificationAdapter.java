/*
 * Shows one row per qualification certificate with its type, number, start date and end date, each
 * passed through StringUtils.toDisplayString before display. The constructor keeps the caller's
 * list and reads it directly on every bind and count, so changes to it appear only after the owner
 * notifies the adapter.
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
import com.braderex.yunapp.bean.QualificationBean;

import java.util.List;

public class QualificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QualificationBean.QualificationListBean> qualifications;

    public QualificationAdapter(Context context, List<QualificationBean.QualificationListBean> qualifications) {
        this.context = context;
        this.qualifications=qualifications;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemview= LayoutInflater.from(context).inflate(R.layout.item_quality_certificate,parent,false);
        return new QualificationViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates QualificationViewHolder, so this check always passes.
        if(holder instanceof QualificationViewHolder){
            ((QualificationViewHolder)holder).nameView.setText(StringUtils.toDisplayString(qualifications.get(position).certificateType));
            ((QualificationViewHolder)holder).certificateNumberView.setText(StringUtils.toDisplayString(qualifications.get(position).certificateNo));
            ((QualificationViewHolder)holder).startDateView.setText(StringUtils.toDisplayString(qualifications.get(position).certificateStartDate));
            ((QualificationViewHolder)holder).endDateView.setText(StringUtils.toDisplayString(qualifications.get(position).certificateEndDate));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it with no null check.
        return qualifications.size();
    }

    private class QualificationViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private TextView certificateNumberView;
        private TextView startDateView;
        private TextView endDateView;
        public QualificationViewHolder(View view){
            super(view);
            nameView= (TextView) view.findViewById(R.id.tv_quality_name);
            certificateNumberView= (TextView) view.findViewById(R.id.tv_quality_certificate_number);
            startDateView= (TextView) view.findViewById(R.id.tv_quality_startdate);
            endDateView= (TextView) view.findViewById(R.id.tv_quality_enddate);
        }
    }
}

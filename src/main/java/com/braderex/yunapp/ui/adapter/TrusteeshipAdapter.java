/*
 * Lists check records in rows that show the company name, the formatted check time, a score with a
 * "分" suffix and an icon. Tapping a row passes that row's record object to a listener typed as
 * CheckRecordAdapter.OnItemClickListener. A null record list still reports five rows, which are
 * inflated but left unbound.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.List;

public class TrusteeshipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CheckRecordEntity> records;
    private CheckRecordAdapter.OnItemClickListener clickListener;

    public TrusteeshipAdapter(Context context,List<CheckRecordEntity> records){
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false);
        holder = new RecordViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list, nothing is written, and the holders keep whatever the layout or a
        // previous bind left in them.
        if (holder instanceof RecordViewHolder && records != null) {
            final CheckRecordEntity record = records.get(position);
            ((RecordViewHolder) holder).nameView.setText(record.companyName);
            long checkTime = record.checkTime;
            // A time of zero or less clears the time text.
            if (checkTime > 0){
                String time = DateUtils2.formatDateTime(checkTime);
                ((RecordViewHolder) holder).timeView.setText("体检时间："+time);
            }else {
                ((RecordViewHolder) holder).timeView.setText("");
            }
            // A missing score is shown as "0分" instead of "null分".
            if (record.checkScore==null){
                ((RecordViewHolder) holder).scoreView.setText("0"+"分");
            }else {
                ((RecordViewHolder) holder).scoreView.setText(record.checkScore +"分");
            }

            ImageLoader.loadIcon(context,"",((RecordViewHolder) holder).iconView);

            // The listener is set again on every bind and captures this bind's record, so a
            // recycled row always reports the record it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(record);
                    }
                }
            });
        }
    }

    public void setClickListener(CheckRecordAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A size is never negative, so the check always passes when the list is non-null. The list
        // size is used in that case, and 5 is used when the list is null.
        return records!=null && records.size()>=0?records.size():5;
    }


    //数据条目
    private class RecordViewHolder extends RecyclerView.ViewHolder {

        /**
         * The icon, company name, check time and score views, looked up once in the constructor.
         */
        public ImageView iconView;
        public TextView nameView;
        public TextView timeView;
        public TextView scoreView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.bus_icon);
            nameView = (TextView) itemView.findViewById(R.id.bus_name);
            timeView = (TextView) itemView.findViewById(R.id.check_time);
            scoreView = (TextView) itemView.findViewById(R.id.check_score);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CheckRecordEntity record);
    }
}

/*
 * Shows check records as rows with a company name, check time, score and icon. The records list
 * may be null or replaced via setRecords; in that case binding skips its work and getItemCount
 * reports 0. Each bind captures the record itself for its tap handler, so a tap passes the
 * listener the whole CheckRecordEntity bound to that row.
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

public class CheckRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CheckRecordEntity> records;
    private OnItemClickListener listener;

    public CheckRecordAdapter(Context context, List<CheckRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Does not notify the adapter, so the caller must trigger a refresh after swapping lists.
     */
    public void setRecords(List<CheckRecordEntity> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false);
        return new CheckRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CheckRecordViewHolder) {
            // With no list there is nothing to bind. getItemCount returns 0 in that case, so
            // RecyclerView does not ask for rows.
            if (this.records != null) {
                final CheckRecordEntity entity = records.get(position);
                ((CheckRecordViewHolder) viewHolder).nameText.setText(entity.companyName);
                long time = entity.checkTime;
                // A time of 0 or less clears timeText, so a recycled row does not keep its
                // earlier text.
                if (time > 0) {
                    String timeStr = DateUtils2.formatTime(time);
                    ((CheckRecordViewHolder) viewHolder).timeText.setText(timeStr);
                } else {
                    ((CheckRecordViewHolder) viewHolder).timeText.setText("");
                }
                // A null score shows as 0 followed by 分. Otherwise the score's string form gets
                // the same suffix, so a score of 85 shows 85分.
                if (entity.checkScore == null) {
                    ((CheckRecordViewHolder) viewHolder).scoreText.setText("0分");
                } else {
                    ((CheckRecordViewHolder) viewHolder).scoreText.setText(entity.checkScore + "分");
                }

                ImageLoader.loadIcon(context, "", ((CheckRecordViewHolder) viewHolder).iconView);

                // The handler holds the entity captured at bind time rather than a position, so it
                // reports that record even if the list changes later.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(entity);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list and its size otherwise, so five records give 5 rows.
        return this.records != null ? (this.records.size() >= 0 ? this.records.size() : 0) : 0;
    }

    /**
     * Looks up the four row views once per created row. It is private, so only this adapter binds
     * it.
     */
    private class CheckRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView timeText;
        public TextView scoreText;

        public CheckRecordViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.bus_icon);
            nameText = (TextView) itemView.findViewById(R.id.bus_name);
            timeText = (TextView) itemView.findViewById(R.id.check_time);
            scoreText = (TextView) itemView.findViewById(R.id.check_score);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the full record object bound to the tapped row.
         */
        void onItemClick(CheckRecordEntity entity);
    }
}

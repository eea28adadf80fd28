/*
 * Lists check records as rows of company name and formatted check time. Rows come from
 * createItemViewHolder and are filled by bindItem, which stores each row's position in the item
 * view's tag. On a tap, the handler reads that tag back, looks up the record in the current list
 * and passes only its processId to the listener.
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
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    private List<CheckRecordEntity> records;
    private Context context;
    private OnItemClickListener listener;
    private int selected = 0;

    public CheckListAdapter(Context context, List<CheckRecordEntity> status) {
        this.context = context;
        this.records = status;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createItemViewHolder, so the cast to CheckListViewHolder holds.
        bindItem((CheckListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CheckListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_check_list, parent, false);
        return new CheckListViewHolder(inflate);
    }

    public void bindItem(CheckListViewHolder helper, int position) {
        CheckRecordEntity entity = records.get(position);

        String name = StringUtils.displayText(entity.companyName);

        helper.nameText.setText(name);
        String timeEn = DateUtils2.formatDate(entity.checkTime);
        helper.timeText.setText(timeEn);
        // The tag carries the position to the click handler, so a recycled view reports the
        // position from its latest bind.
        helper.itemView.setTag(position);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Looks up the record when the row is tapped, not when it was bound. If the
                    // list changed since binding, the entry now at that index is the one reported.
                    int position = (Integer) v.getTag();
                    CheckRecordEntity entity = records.get(position);
                    listener.onItemClick(entity.processId);
                }
            }
        });
    }

    public class CheckListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView downText;

        /**
         * Finds the name, time and down text views once per created row view.
         */
        public CheckListViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            downText = (TextView) itemView.findViewById(R.id.tv_down);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String processId);
    }

    public void setSelected(int position) {
        selected = position;
    }
}

/*
 * Lists history entries and shows a status badge on each row, with the label, text color and
 * background image chosen from the entry's name read as an integer code. Row taps report their
 * position, read from the view tag, to one listener. The list can be given in the constructor or
 * later through setHistories, which does not notify.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.yunapp.R;

import java.util.List;

public class SearchHistoryTechAdapter extends RecyclerView.Adapter<SearchHistoryTechAdapter.TechHistoryViewHolder> {
    private List<SearchHistory> histories;
    private Context context;
    private IOnItemClick listener;

    public SearchHistoryTechAdapter(Context context, List<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }
    /**
     * Leaves histories null, so the list is empty until setHistories is called.
     */
    public SearchHistoryTechAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reference swap only; the caller notifies the adapter to redraw.
     */
    public void setHistories(List<SearchHistory> histories) {
        this.histories = histories;
    }

    public void setOnItemClickListener(IOnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public TechHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TechHistoryViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.search_history_item_tech, parent, false);
        viewHolder = new TechHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TechHistoryViewHolder holder, int position) {
        if (histories != null) {
            SearchHistory history = histories.get(position);
            holder.nameView.setText(history.getName());

            // The listener is replaced on each bind and reads the position from the tag at click
            // time. Clicks are ignored while no listener is set.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = (int) v.getTag();
                        listener.onItemClick(position);
                    }
                }
            });

            // The history name must hold an integer. Codes 1 to 6 each pick a label literal, a
            // text color resource and a background image.
            int status = Integer.parseInt(history.getName());
            // These defaults remain for any other code: an empty label, text color 0 (fully
            // transparent) and a null background, which clears a background left on a recycled
            // view.
            String msg = "";
            int statusColor = 0;
            Drawable drawable = null;
            switch (status) {
                case 1:
                    msg = "即将申报";
                    // Codes 1 and 5 share this text color but use different background images.
                    statusColor = context.getResources().getColor(R.color.tec_pro_status_4);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status3);
                    break;
                case 2:
                    msg = "即将截止";
                    statusColor = context.getResources().getColor(R.color.tec_pro_status_9);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status2);
                    break;
                case 3:
                    msg = "申报中";
                    statusColor = context.getResources().getColor(R.color.tec_pro_status_10);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status5);
                    break;
                case 4:
                    msg = "常年培育";
                    statusColor = context.getResources().getColor(R.color.tec_pro_status_11);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status1);
                    break;
                case 5:
                    msg = "明年可申报";
                    statusColor = context.getResources().getColor(R.color.tec_pro_status_4);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status4);
                    break;
                case 6:
                    msg = "已过期";
                    statusColor = context.getResources().getColor(R.color.dialog_color);
                    drawable = context.getResources().getDrawable(R.mipmap.new_tec_status6);
                    break;
                default:

                    break;
            }

            // Applied on every bind, including for unknown codes, so a recycled row never keeps
            // the previous row's status.
            holder.statusView.setText(msg);
            holder.statusView.setTextColor(statusColor);
            holder.statusView.setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
    }


    public static class TechHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;

        public TechHistoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.search_history_name);
            // The status label uses the view whose id is search_history_del in this layout.
            statusView = (TextView) itemView.findViewById(R.id.search_history_del);
        }

    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }
}

/*
 * Lists saved search history entries by name, each with a delete icon. Row taps and delete taps
 * are forwarded as positions to two separate listeners, and each handler reads the position from
 * its view's tag. clearHistories empties the held list and redraws.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.yunapp.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {
    private List<SearchHistory> histories;
    private Context context;
    private IOnDelClick delListener;
    private IOnItemClick itemListener;

    public SearchHistoryAdapter(Context context, List<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }
    /**
     * Leaves histories null, so the list shows no rows until setHistories is called.
     */
    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the change to appear.
     */
    public void setHistories(List<SearchHistory> histories) {
        this.histories = histories;
    }

    public void setOnDelClickListener(IOnDelClick listener) {
        this.delListener = listener;
    }

    public void setOnItemClickListener(IOnItemClick listener) {
        this.itemListener = listener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.search_history_item, parent, false);
        viewHolder = new HistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // With a null list nothing is bound, though getItemCount is 0 then anyway.
        if (histories != null) {
            SearchHistory history = histories.get(position);
            holder.nameView.setText(history.getName());
            // Both listeners are recreated on each bind and read the position back from the tag
            // when clicked. A click while the matching listener is unset is ignored.
            holder.delView.setTag(position);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (delListener != null) {
                        delListener.onDelClick(position);
                    }
                }
            });
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        int position = (int) v.getTag();
                        itemListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Clears the held list in place, which also empties a list the caller passed in, then redraws
     * even when the list was null.
     */
    public void clearHistories() {
        if (histories != null) {
            histories.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
    }


    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView delView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.search_history_name);
            delView = (ImageView) itemView.findViewById(R.id.search_history_del);
        }

    }

    public interface IOnDelClick {
        void onDelClick(int position);
    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }
}

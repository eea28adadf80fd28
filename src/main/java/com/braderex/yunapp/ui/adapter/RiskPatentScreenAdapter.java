/*
 * Lists an array of strings in a RecyclerView with one item_patentscreen row per entry. Each bind
 * writes items[position] into the row's title. It also sets a click handler that hands the array
 * and the index to the listener from setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class RiskPatentScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private String[] items;

    public RiskPatentScreenAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while the parent supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_patentscreen, parent, false);
        return new PatentScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PatentScreenViewHolder) {
            ((PatentScreenViewHolder) holder).titleView.setText(items[position]);
            // Re-set on each bind so a recycled holder reports its new position, not the one it
            // was first bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set, or after it is cleared with null, do
                    // nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so the adapter can be created before data arrives and
        // onBindViewHolder is then never called.
        return items == null ? 0 : items.length;
    }

    /**
     * Finds the row's views once at inflation; onBindViewHolder only fills titleView.
     */
    public class PatentScreenViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView applyNumView;
        private TextView applyDateView;
        private TextView applyPeopleView;
        private TextView applyStatusView;
        private ImageView logoView;

        public PatentScreenViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.patentscreen_tv_title);
            applyNumView = (TextView) itemView.findViewById(R.id.patent_applynum);
            applyDateView = (TextView) itemView.findViewById(R.id.patent_applydate);
            applyPeopleView = (TextView) itemView.findViewById(R.id.patent_applypeople);
            applyStatusView = (TextView) itemView.findViewById(R.id.patent_applystatus);
            logoView = (ImageView) itemView.findViewById(R.id.patent_logoimg);
        }
    }


    public interface OnItemClickListener {
        /**
         * Gets the adapter's array itself plus the index, so the receiver reads the chosen string
         * as items[position].
         */
        void onItemClick(String[] items, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

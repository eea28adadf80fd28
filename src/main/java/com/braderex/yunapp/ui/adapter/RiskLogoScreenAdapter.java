/*
 * Shows an array of strings as a RecyclerView list with one item_logoscreen row per entry.
 * onCreateViewHolder inflates a row into LogoScreenViewHolder. onBindViewHolder puts the entry at
 * that position into the row's title and wires a click handler. The handler forwards the array and
 * the index to the listener set through setOnItemClickListener.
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

public class RiskLogoScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private String[] items;

    public RiskLogoScreenAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_logoscreen, parent, false);
        return new LogoScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof LogoScreenViewHolder) {
            ((LogoScreenViewHolder) holder).titleView.setText(items[position]);
            // A fresh listener is set on every bind, so a recycled row drops the handler of the
            // position it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks; with none set, the tap is ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class LogoScreenViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView applyPeopleView;
        private TextView registerNumView;
        private TextView statusView;
        private ImageView logoView;

        public LogoScreenViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.logoscreen_tv_title);
            applyPeopleView = (TextView) itemView.findViewById(R.id.logoscreen_tv_applypeople);
            registerNumView = (TextView) itemView.findViewById(R.id.logoscreen_tv_registernum);
            statusView = (TextView) itemView.findViewById(R.id.logoscreen_tv_status);
            logoView = (ImageView) itemView.findViewById(R.id.tradelogo_img);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the full array and the bound index, for example position 2 for the third row,
         * whose title is items[2].
         */
        void onItemClick(String[] items, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

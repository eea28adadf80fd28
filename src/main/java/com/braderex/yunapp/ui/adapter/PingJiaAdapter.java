/*
 * Lists answer names from a string list, one row each, and forwards taps to an optional listener.
 * The row's second label is built from the row index, so row 0 reads "0个回答" and row 2 reads
 * "2个回答". Taps report an empty name and the tapped position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.List;

public class PingJiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null: getItemCount calls size() on it directly.
     */
    private List<String> answers;
    private LayoutInflater inflater;
    private PingJiaAdapter.OnItemClickListener itemClickListener;
    public PingJiaAdapter(Context context, List<String> answers) {
        inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PingJiaAdapter.PingJiaViewHolder holder1 = (PingJiaAdapter.PingJiaViewHolder) holder;
        holder1.nameView.setText(answers.get(position));
        holder1.countView.setText(position + "个回答");
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The name argument is always the empty string here; a receiver needing the
                    // text must read answers at the given position.
                    itemClickListener.onItemClick("", position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it when
        // shown.
        View view = inflater.inflate(R.layout.brand_pingjia, null);
        return new PingJiaViewHolder(view);
    }

    class PingJiaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public PingJiaViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_num);
        }
    }

    public void setOnItemClickListener(PingJiaAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int position);
    }
}

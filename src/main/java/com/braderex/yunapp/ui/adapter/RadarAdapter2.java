/*
 * Binds each string in rows into a simple_list_item_1 row. Every bind also installs a click
 * listener that passes the tapped row's current position to the optional ItemClickListener given
 * through setItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the radar list tab, one text each; a tap reports the row's position. Its screen hands
 * it no rows, so the list stays empty.
 */
public class RadarAdapter2 extends RecyclerView.Adapter<RadarAdapter2.RowHolder> {
    private List<String> rows = new ArrayList<>();
    /**
     * Null until setItemClickListener is called; taps before that are ignored.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
        holder.text.setText(rows.get(position));
        // A fresh listener is attached on every bind, replacing the one from the holder's previous
        // row when it is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when tapped, so it reflects moves since binding; it is
                    // -1 (NO_POSITION) for a row being removed.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView text;

        RowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}

/*
 * Each row inflates the platform's simple_list_item_1 layout and puts one string from rows into
 * it. The row count and the text both come from that single private list.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the radar dynamics tab, one text each. Its screen hands it no rows (it requests
 * nothing), so the list stays empty.
 */
public class RadarAdapter extends RecyclerView.Adapter<RadarAdapter.RowHolder> {
    /**
     * Nothing in this class adds to the list, so getItemCount returns its size as built.
     */
    private List<String> rows = new ArrayList<>();

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView text;

        RowHolder(View itemView) {
            super(itemView);
            // text1 is the id of the TextView inside simple_list_item_1, so this lookup matches
            // the inflated layout.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}

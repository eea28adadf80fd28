/*
 * Shows a list of strings as single-text rows, starting empty or from a given list and growing
 * through addItems.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class CheckProjectAdapter extends RecyclerView.Adapter {


    /**
     * Defaults to an empty list so the no-argument constructor still gives a usable count and
     * addItems target.
     */
    private List<String> items = new ArrayList<>();

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((CheckProjectHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CheckProjectAdapter() {

    }

    public CheckProjectAdapter(List<String> items) {
        if (items != null) {
            // A null argument keeps the empty default; a non-null list is kept by reference, so
            // later addItems calls add to the caller's list.
            this.items = items;
        }
    }
    /**
     * Item holder class
     */
    public static class CheckProjectHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CheckProjectHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text1);
        }
    }

    public CheckProjectHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CheckProjectHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_check_project, parent, false));
    }

    public void bindItemHolder(CheckProjectHolder holder, int position) {
        String item = items.get(position);
        // A null entry sets no text, so a recycled row keeps whatever text it showed before.
        if (item != null) {
            holder.text.setText(item);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void addItems(List<String> items) {
        // No notify call is made, so RecyclerView shows the added rows only after the caller
        // notifies the adapter.
        this.items.addAll(items);
    }
}

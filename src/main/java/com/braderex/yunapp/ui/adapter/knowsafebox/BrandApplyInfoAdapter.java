/*
 * Feeds a RecyclerView with a fixed number of rows, each inflated from the item_brandapply_info
 * layout into a holder that keeps no view references. Binding checks the holder type but sets
 * nothing, so every row shows the layout exactly as inflated.
 */
package com.braderex.yunapp.ui.adapter.knowsafebox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;

/**
 * 商标申请信息
 */

public class BrandApplyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the LayoutInflater when rows are created.
     */
    private Context context;

    public BrandApplyInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_brandapply_info, parent, false);
        return new BrandApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandApplyViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always shows four rows.
        return 4;
    }

    private class BrandApplyViewHolder extends RecyclerView.ViewHolder {

        public BrandApplyViewHolder(View view) {
            super(view);
        }
    }

}

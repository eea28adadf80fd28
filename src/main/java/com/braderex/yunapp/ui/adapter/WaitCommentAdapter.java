/*
 * Shows a fixed five rows of the item_waitcomment_layout layout. It holds no data, and its holder
 * keeps only the row view, so each row shows the layout as inflated.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.R;

public class WaitCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;


    public WaitCommentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_waitcomment_layout,parent,false);
        return new WaitCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaitCommentViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the constant 5 and is not tied to any data.
        return 5;
    }


    /**
     * Keeps no view references beyond the row view held by the base class.
     */
    public class WaitCommentViewHolder extends RecyclerView.ViewHolder {

        public WaitCommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}

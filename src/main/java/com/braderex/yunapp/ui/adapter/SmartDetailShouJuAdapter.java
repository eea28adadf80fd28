/*
 * Displays image strings as item_contract_pic rows, loading each one into the row's ImageView
 * through ImageLoader; it shares that layout with SmartDetailHeTongAdapter and
 * SmartDetailZhiZhaoAdapter. Only a tap on the image is forwarded, as the bound position, to the
 * listener from setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class SmartDetailShouJuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list; the adapter keeps that reference, so the caller's later
     * edits show once it notifies the adapter.
     */
    private List<String> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SmartDetailShouJuAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract_pic, parent, false);
        return new ShouJuPicViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShouJuPicViewHolder) {
            // Loads this position's image into the holder's ImageView and attaches a fresh click
            // handler there that captures the position of this bind.
            ImageLoader.loadImage(context, items.get(position), ((ShouJuPicViewHolder) holder).imageView);
            ((ShouJuPicViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time, so setting it after binding still
                    // works.
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(position);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The row count follows the kept list.
        return items.size();
    }

    public class ShouJuPicViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ShouJuPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Binds a caller-owned list of RadarInfoEntity into item_radar_info rows, showing each entity's ic
 * drawable, its title and its content as text. The list is kept by reference, so the caller's
 * later edits appear once the adapter is notified. Taps pass the row's position to an optional
 * ItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.model.RadarInfoEntity;

import java.util.List;

/**
 * Radar categories: icon, title and the count of each; a tap reports the row's position.
 */
public class RadarInfoAdapter extends RecyclerView.Adapter<RadarInfoAdapter.InfoHolder> {
    private List<RadarInfoEntity> entities;
    private ItemClickListener listener;

    /**
     * entities must be non-null, because getItemCount and binding use it without a check.
     */
    public RadarInfoAdapter(List<RadarInfoEntity> entities) {
        this.entities = entities;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radar_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InfoHolder holder, int position) {
        RadarInfoEntity entity = entities.get(position);
        // ic is treated as a drawable resource id.
        holder.icon.setImageResource(entity.ic);
        holder.title.setText(entity.title);
        // String.valueOf turns content into text whatever its type. An int passed straight to
        // setText would be read as a string resource id instead.
        holder.content.setText(String.valueOf(entity.content));
        // The click listener is replaced on each bind, so a recycled holder never keeps an old
        // row's handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the position at tap time, not the bind-time position parameter, which
                    // may be stale after inserts or removals.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView content;

        InfoHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_radar_info_icon);
            title = itemView.findViewById(R.id.tv_radar_info_title);
            content = itemView.findViewById(R.id.tv_radar_info_content);
        }
    }
}

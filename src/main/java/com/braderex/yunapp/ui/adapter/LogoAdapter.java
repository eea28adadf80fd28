/*
 * Drives the logo list from two screen-set values, the row count and edit mode; changing either
 * rebinds every row. Each row gets a numbered title, and its selection state is read from the
 * LogoEntity at the same position. A tap goes to the listener's select callback or its open
 * callback, depending on editMode at the moment of the tap.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.model.LogoEntity;

import java.util.List;

/**
 * The rows of LogoActivity. In edit mode a tap toggles the row's selection (onItemSelectChanged),
 * otherwise it opens the row (onItemClick). The shown count is set by the screen.
 */
public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.LogoHolder> {

    private final Context context;
    private final List<LogoEntity> logos;
    private ItemClickListener listener;
    /**
     * The row count comes from here, not from logos.size(); it starts at 0, so no rows show until
     * setItemCount is called.
     */
    private int itemCount;
    private boolean editMode;

    public LogoAdapter(Context context, List<LogoEntity> logos) {
        this.context = context;
        this.logos = logos;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoHolder(LayoutInflater.from(context).inflate(R.layout.item_logo_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LogoHolder holder, int position) {
        // A null list or a position past its end counts as unselected, so itemCount may exceed
        // logos.size() without an index error.
        boolean selected = logos != null && position < logos.size() && logos.get(position).getSelected();
        holder.title.setText("知产 " + (position + 1));
        // The status is cleared outside edit mode because a recycled row may still carry an
        // earlier label.
        holder.status.setText(editMode ? (selected ? "已选" : "未选") : "");
        holder.itemView.setSelected(editMode && selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener == null) return;
                if (editMode) {
                    // getAdapterPosition is read at tap time, so it follows moves made since
                    // binding and is NO_POSITION (-1) while the row is being removed.
                    listener.onItemSelectChanged(v, holder.getAdapterPosition());
                } else {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    static class LogoHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView status;

        LogoHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}

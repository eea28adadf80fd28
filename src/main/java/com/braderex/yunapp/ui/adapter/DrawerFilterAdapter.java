/*
 * Shows one section's filter choices as text cells and tracks which one is chosen. The constructor
 * derives selectedPosition from the entities' selected flags, and the bind step draws each cell
 * from those flags. setSelectedPosition only stores the index, so the caller must update the flags
 * and the cell views itself, as the click handler in DrawerAdapter2 does.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.DrawerEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class DrawerFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no filter is chosen; it stays -1 for a null list or one with no flagged entity.
     */
    private int selectedPosition = -1;
    private List<DrawerEntity.DrawerFilterEntity> filters;
    private RecyclerView recyclerView;
    private RecyclerViewItemClickListener itemClickListener;

    public DrawerFilterAdapter(RecyclerView recyclerView, List<DrawerEntity.DrawerFilterEntity> filters) {
        this.recyclerView = recyclerView;
        this.filters = filters;
        if (filters != null) {
            // The scan does not stop at the first match, so the last flagged entity wins: flags
            // false, true, true give 2.
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerFilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The filter's text and selected state are bound from the entity.
        if (filters != null && holder instanceof DrawerFilterViewHolder) {
            DrawerEntity.DrawerFilterEntity entity = filters.get(position);
            ((DrawerFilterViewHolder) holder).contentView.setText(entity.text);
            ((DrawerFilterViewHolder) holder).contentView.setSelected(entity.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public class DrawerFilterViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public DrawerFilterViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.drawer_filter_content_txt);
            // The listener sits on the text view, so the view handed to onItemClick is that cell,
            // which the caller marks selected; the position is read at click time with
            // getLayoutPosition.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}

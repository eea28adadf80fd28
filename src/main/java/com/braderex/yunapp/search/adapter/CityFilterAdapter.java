/*
 * Shows city filter items as tappable text cells with single selection, capped at nine cells while
 * collapsed. Selection lives in two places kept in step: the items' own selected flags, which
 * bindItemViewHolder turns into each cell's selected look, and selectedIndex, which select and
 * getSelectedItem use. Taps reach the owner through one click listener per cell, which reads the
 * row from the view tag.
 */
package com.braderex.yunapp.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.SearchCityFilter;

import java.util.List;

/**
 * description: 搜索过滤器城市适配器
 */
public class CityFilterAdapter extends RecyclerView.Adapter {

    private List<SearchCityFilter> items;

    private RecyclerViewItemClickListener listener;

    /**
     * -1 means no selection. The constructor keeps the last pre-flagged item, e.g. flags on rows 2
     * and 5 give 5.
     */
    private int selectedIndex = -1;

    private boolean expanded = false;

    public CityFilterAdapter(List<SearchCityFilter> items) {
        this.items = items;

        if(this.items != null){
            for(int i = 0; i < this.items.size(); i++){
                if(items.get(i).isSelected()){
                    selectedIndex = i;
                }
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    public void select(int selectedIndex){

        // The old row is unflagged and redrawn before the new one is set; picking the same row
        // again clears and resets it, so it ends selected.
        if(this.selectedIndex != -1){
            items.get(this.selectedIndex).setSelected(false);
            notifyItemChanged(this.selectedIndex);
        }

        this.selectedIndex = selectedIndex;
        items.get(this.selectedIndex).setSelected(true);
        notifyItemChanged(this.selectedIndex);
    }

    public SearchCityFilter getSelectedItem(){
        if(selectedIndex != -1){
            return items.get(selectedIndex);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public FilterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_filter,parent,false));
    }

    public void bindItemViewHolder(FilterViewHolder holder, int position) {

        SearchCityFilter item = items.get(position);

        holder.titleText.setSelected(item.isSelected());

        String name = item.name;

        if(name != null){
            holder.titleText.setText(name);
        }else{
            // Clears text left over from a recycled cell.
            holder.titleText.setText("");
        }

        // Refreshed on every bind so the cell's single listener reports the row shown now, not the
        // row it was first bound to.
        holder.titleText.setTag(position);

        // Each cell gets its listener once; later binds only change the tag.
        if(!holder.titleText.hasOnClickListeners()){
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = (int) v.getTag();
                        listener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FilterViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(items != null){
            // Lists over nine show nine while collapsed: 14 items give 9 collapsed and 14
            // expanded, 6 items give 6 either way, and a null list gives 0.
            if(items.size() > 9){
                if(!expanded){
                    count = 9;
                }else{
                    count = items.size();
                }
            }else {
                count = items.size();
            }
        }
        return count;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Redraws everything because the row count itself changes.
        notifyDataSetChanged();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.drawer_filter_content_txt);
        }
    }
}

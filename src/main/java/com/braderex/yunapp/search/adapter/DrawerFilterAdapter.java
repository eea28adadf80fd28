/*
 * Lists drawer filter choices as tappable text cells with single selection, capped at nine cells
 * while collapsed. The items' selected flags feed each cell's selected look in bindItemViewHolder.
 * selectedIndex tracks the one chosen through select so that getSelectedItem can return it. Each
 * cell forwards taps to the listener set by the owner, using the row stored in its tag.
 */
package com.braderex.yunapp.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;

import java.util.List;

public class DrawerFilterAdapter extends RecyclerView.Adapter {

    private List<SearchDrawerFilter> items;

    private RecyclerViewItemClickListener listener;

    /**
     * Stays -1 until something is chosen; the constructor sets it to the last item already
     * flagged.
     */
    private int selectedIndex = -1;

    private boolean expanded = false;

    public DrawerFilterAdapter(List<SearchDrawerFilter> items) {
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

        // Unflags and redraws the previous choice first, so select moves the selection instead of
        // adding to it.
        if(this.selectedIndex != -1){
            items.get(this.selectedIndex).setSelected(false);
            notifyItemChanged(this.selectedIndex);
        }

        this.selectedIndex = selectedIndex;
        items.get(this.selectedIndex).setSelected(true);
        notifyItemChanged(this.selectedIndex);
    }

    public SearchDrawerFilter getSelectedItem(){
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

        SearchDrawerFilter item = items.get(position);

        // Recycled cells take their selected look from the item, not from their last use.
        holder.titleText.setSelected(item.isSelected());

        String name = item.name;

        if(name != null){
            holder.titleText.setText(name);
        }else{
            holder.titleText.setText("");
        }

        // Rewritten on every bind because the listener is set once per cell and must report the
        // row the cell now shows.
        holder.titleText.setTag(position);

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

        // items is read with no null check here, so the list must be set before the count is asked
        // for.
        int count =  items.size();

        // Over nine items, the collapsed list shows nine: 12 items give 9 collapsed and 12
        // expanded; 7 items give 7 in both.
        if(count > 9){
            if(expanded){
                count = items.size();
            }else{
                count = 9;
            }
        }else{
            count = items.size();
        }

        return count;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // A full refresh is needed since expanding or collapsing changes the count.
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

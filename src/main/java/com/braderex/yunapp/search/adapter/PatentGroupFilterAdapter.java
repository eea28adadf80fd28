/*
 * Shows patent group entries as tappable text cells labelled with each entry's value, with single
 * selection and at most nine cells while collapsed. Selection is kept both in the entries'
 * selected flags, which set each cell's look when bound, and in selectedIndex, which select
 * updates and getSelectedItem reads. Taps go through one listener per cell that takes the row from
 * the view tag and calls the listener given by the owning holder.
 */
package com.braderex.yunapp.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import java.util.List;

public class PatentGroupFilterAdapter extends RecyclerView.Adapter {

    private List<PatentGroupEntity.ItemListBean> items;

    private RecyclerViewItemClickListener listener;

    /**
     * -1 when nothing is chosen; the constructor leaves it at the last entry whose flag is already
     * set.
     */
    private int selectedIndex = -1;

    private boolean expanded = false;

    public PatentGroupFilterAdapter(List<PatentGroupEntity.ItemListBean> items) {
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

        // The earlier choice is unflagged and redrawn before the new row is flagged; calling
        // select twice with the same row leaves it selected.
        if(this.selectedIndex != -1){
            items.get(this.selectedIndex).setSelected(false);
            notifyItemChanged(this.selectedIndex);
        }

        this.selectedIndex = selectedIndex;
        items.get(this.selectedIndex).setSelected(true);
        notifyItemChanged(this.selectedIndex);
    }

    public PatentGroupEntity.ItemListBean getSelectedItem(){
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

        PatentGroupEntity.ItemListBean item = items.get(position);

        holder.titleText.setSelected(item.isSelected());

        // The label comes from getValue; null gives an empty label so a recycled cell loses its
        // old text.
        String name = item.getValue();

        if(name != null){
            holder.titleText.setText(name);
        }else{
            holder.titleText.setText("");
        }

        // The row is stored on the view at each bind, since the listener below is created once and
        // must follow recycling.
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
        int count = 0;
        if(items != null){
            // More than nine entries show nine until expanded: 20 entries give 9, then 20; 4
            // entries give 4 either way; no list gives 0.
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
        // Whole-list refresh because the count changes.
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

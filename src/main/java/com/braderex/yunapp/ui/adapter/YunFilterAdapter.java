/*
 * Shows first-level filter categories as tappable labels, one per FliterEntity. The row at
 * selectedPosition gets orange text and an orange background, and the rest are drawn in grey. A
 * tap flips the label's own selected state and text colour, then passes the tapped entity and its
 * index to an optional OnItemClickListener. The caller decides which row counts as selected
 * through setSelectedPosition.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerFliterEntity;

import java.util.List;

/**
 * 找找服务列表一级过滤器Adapter
 */

public class YunFilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FindServerFliterEntity.FliterEntity> filters;
    private OnItemClickListener itemClickListener;
    /**
     * -1 means no row is highlighted; any other value highlights the row with that index when it
     * is bound.
     */
    private int selectedPosition = -1;

    public YunFilterAdapter(Context context, List<FindServerFliterEntity.FliterEntity> filters) {
        this.context = context;
        this.filters = filters;
    }

    public interface OnItemClickListener{
        void onItemClick(FindServerFliterEntity.FliterEntity entity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Only stores the index and makes no notify call, so rows change colour only when they are
     * next bound.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_yun_filter, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final FindServerFliterEntity.FliterEntity entity = filters.get(position);
        viewHolder.titleView.setText(entity.categoryName);
        // The handler is attached once per holder, so it cannot capture this position; it reads
        // the index from this tag, which every bind refreshes.
        viewHolder.titleView.setTag(position);
        // When selectedPosition is -1, every row gets grey text and the e1e1e1 background;
        // otherwise only the matching row turns orange. For example, with selectedPosition 3, row
        // 3 is orange and rows 0 to 2 are grey.
        if(selectedPosition!=-1){
            if(position==selectedPosition){
                viewHolder.titleView.setTextColor(Color.parseColor("#FF9400"));
                viewHolder.titleView.setBackgroundResource(R.drawable.bg_ff9400_15dp);
            }else{
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.titleView.setBackgroundResource(R.drawable.bg_e1e1e1_15dp);
            }
        }else{
            viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
            viewHolder.titleView.setBackgroundResource(R.drawable.bg_e1e1e1_15dp);
        }

        // This check keeps a single handler per holder across rebinds.
        if(!viewHolder.titleView.hasOnClickListeners()){
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView)view;
                    // The toggle changes only the view's selected flag and text colour; the
                    // background and selectedPosition stay as they were.
                    if(view.isSelected()){
                        view.setSelected(false);
                        textView.setTextColor(Color.parseColor("#333333"));
                    }else{
                        view.setSelected(true);
                        textView.setTextColor(Color.parseColor("#FF9400"));
                    }
                    if(itemClickListener!=null){
                        int index = (int)view.getTag();
                        itemClickListener.onItemClick(filters.get(index), index);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // filters must not be null, since size is called on it directly.
        return filters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
        }
    }
}

/*
 * Inflates one item_dongtai row for each string in states, using a holder that looks up an icon
 * and two text views by id. The row count follows the size of states, and a null list yields zero
 * rows. A listener can be stored through setOnItemClickListener, and it takes a CheckRecordEntity.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.List;

public class DynamicStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> states;
    private OnItemClickListener itemClickListener;

    public DynamicStateAdapter(Context context, List<String> states) {
        this.context = context;
        this.states = states;
    }

    /**
     * Replaces only the list reference and makes no notify call here, so the RecyclerView picks up
     * the new count only after the caller notifies it.
     */
    public void setStates(List<String> states) {
        this.states = states;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_dongtai, parent, false);
        return new DynamicStateViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, otherwise the row count equals the list size.
        return states != null && states.size() >= 0 ? states.size() : 0;
    }


    /**
     * Looks up the icon and the name and time text views from item_dongtai once for each inflated
     * row.
     */
    private class DynamicStateViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView timeView;

        public DynamicStateViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.bus_icon);
            nameView = (TextView) itemView.findViewById(R.id.bus_name);
            timeView = (TextView) itemView.findViewById(R.id.check_time);
        }
    }

    public interface OnItemClickListener {

        /**
         * 监听
         */
        void onItemClick(CheckRecordEntity item);

    }
}

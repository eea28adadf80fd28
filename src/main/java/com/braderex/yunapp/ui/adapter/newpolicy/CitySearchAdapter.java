/*
 * Shows a list of city names, one text row per entry, and reports row taps to an optional
 * listener. setData swaps the backing list and calls notifyDataSetChanged, so every visible row is
 * rebound against the new list. The listener receives the current list together with the tapped
 * index and reads the city itself.
 */
package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.SearchItemViewHolder>{

    private Context context;
    private List<String> cities;
    private OnItemClickListener itemClickListener;

    public CitySearchAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Passing null is allowed here: getItemCount then reports zero rows, so no row is bound
     * against the null list.
     */
    public void setData(List<String> cities){
        this.cities = cities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_city_search, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, final int position) {
        holder.textView.setText(StringUtils.safeString(StringUtils.safeString(cities.get(position))));
        // Each bind replaces the row's click listener, so a recycled view reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.OnItemClick(cities, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return cities == null ? 0 : cities.size() ;
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder{

        public TextView textView ;

        public SearchItemViewHolder(View view){
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_search_item);
        }


    }

    public interface OnItemClickListener{
        void OnItemClick(List<String> cities, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}

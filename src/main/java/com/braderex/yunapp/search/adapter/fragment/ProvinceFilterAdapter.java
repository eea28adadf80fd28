/*
 * A single-choice list for one level of the area popup that can be reused across levels. setData
 * swaps in a new level's choices, with a made-up "不限" row first and the selection moved back to
 * it, while resetSelection only moves the highlight back. A tap stores the position, redraws every
 * row and passes the chosen filter to the listener.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.SearchCityFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One level (province, city or district) of the company search's area popup: a single-choice list
 * headed by the default choice "不限". A tap marks the row and reports its filter.
 */
public class ProvinceFilterAdapter extends RecyclerView.Adapter<ProvinceFilterAdapter.ItemHolder> {

    private Context context;
    /**
     * This is the adapter's own list. The caller's list is only copied, so new choices must come
     * in through setData.
     */
    private List<SearchCityFilter> items = new ArrayList<>();
    private int selected = 0;
    private OnClickListener listener;

    public ProvinceFilterAdapter(Context context, List<SearchCityFilter> filters) {
        this.context = context;
        // The constructor goes through setData, so both construction and later reloads build the
        // list the same way.
        setData(filters);
    }

    /** Shows a new list of choices, with "不限" first and selected. */
    public void setData(List<SearchCityFilter> filters) {
        // Clearing first matters. Without it, a second setData would append behind the old rows
        // and add a second "不限".
        items.clear();
        SearchCityFilter any = new SearchCityFilter();
        any.name = "不限";
        any.value = "不限";
        items.add(any);
        if (filters != null) {
            items.addAll(filters);
        }
        // Reset because the old position could point to a different row, or past the end, in the
        // new list.
        selected = 0;
        notifyDataSetChanged();
    }

    /** Back to the default choice "不限". */
    public void resetSelection() {
        // Only the highlight changes. The listener is not called, so the new choice is not
        // reported.
        selected = 0;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_industry2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        SearchCityFilter item = items.get(position);
        // Row 0 shows its name with no count. Other rows show value and count, for example value
        // "浙江省" with count 30 shows "浙江省(30)".
        holder.nameView.setText(position == 0 ? item.name : item.value + "(" + item.count + ")");
        holder.nameView.setTextColor(Color.parseColor(position == selected ? "#FF9400" : "#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read when the tap happens, and the full redraw then
                // clears the old highlight.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.itemClick(items.get(selected));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickListener {
        void itemClick(SearchCityFilter data);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

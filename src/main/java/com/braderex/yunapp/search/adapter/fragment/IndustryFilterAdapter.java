/*
 * A single-choice list for one filter group of the industry popup. The constructor copies the
 * given filters behind a made-up "不限" row at position 0, and selected holds the chosen position,
 * starting on that row. A tap updates selected, redraws every row so that only one is highlighted,
 * and passes the chosen filter and the group tag to the listener.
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
import com.braderex.yunapp.search.bean.SearchDrawerFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The company search's industry popup: a single-choice list of one filter group (its title is the
 * tag), headed by "不限". A tap reports the filter with the group's tag.
 */
public class IndustryFilterAdapter extends RecyclerView.Adapter<IndustryFilterAdapter.ItemHolder> {

    private Context context;
    /**
     * This is the adapter's own list. Later changes to the caller's filters list do not show here.
     */
    private List<SearchDrawerFilter> items = new ArrayList<>();
    private String tag;
    /**
     * A position into items, where 0 means no restriction. Nothing here moves it back once the
     * user taps.
     */
    private int selected = 0;
    private OnClickListener listener;

    public IndustryFilterAdapter(Context context, List<SearchDrawerFilter> filters, String tag) {
        this.context = context;
        this.tag = tag;
        // The "不限" row has both name and value set to "不限" and no count of its own.
        SearchDrawerFilter any = new SearchDrawerFilter();
        any.name = "不限";
        any.value = "不限";
        items.add(any);
        if (filters != null) {
            items.addAll(filters);
        }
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
        SearchDrawerFilter item = items.get(position);
        // Row 0 shows its name with no count. Other rows show value and count, for example value
        // "软件" with count 12 shows "软件(12)".
        holder.nameView.setText(position == 0 ? item.name : item.value + "(" + item.count + ")");
        // The selected row gets the highlight color and every other row the plain color, so the
        // colors follow selected on each bind.
        holder.nameView.setTextColor(Color.parseColor(position == selected ? "#FF9400" : "#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after rows move.
                selected = holder.getAdapterPosition();
                // The whole list is redrawn so that the previously selected row loses its
                // highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.itemClick(items.get(selected), tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickListener {
        void itemClick(SearchDrawerFilter pick, String tag);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

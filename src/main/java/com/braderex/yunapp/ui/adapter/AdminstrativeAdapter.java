/*
 * Shows each string of a fixed array as one tappable row and reports taps back to the caller.
 * onCreateViewHolder inflates the annual-report row layout for every row. onBindViewHolder writes
 * the array entry into the row's year text and attaches a click handler. That handler forwards the
 * whole array and the bound position to whichever listener is set at tap time.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

public class AdminstrativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read directly by getItemCount and binding, so it must not be null.
     */
    private String[] items;
    private AdminstrativeAdapter.OnItemClickListener itemClickListener;

    public AdminstrativeAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_annual_report, parent, false);
        return new YearViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof YearViewHolder) {
            ((YearViewHolder) holder).yearNameText.setText(StringUtils.displayText(items[position]));
            // The position is fixed when the row is bound. Each rebind of a recycled row installs
            // a fresh handler, so a tap always reports the position the row currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so a listener set after the rows
                    // were bound still receives taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(AdminstrativeAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    private class YearViewHolder extends RecyclerView.ViewHolder {
        public TextView yearNameText;

        public YearViewHolder(View itemView) {
            super(itemView);
            yearNameText = (TextView) itemView.findViewById(R.id.report_tv_yearname);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String[] items, int position);
    }
}

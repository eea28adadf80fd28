/*
 * Lists progress steps as rows with a title, a description and connecting lines, using
 * item_progress_detail. Titles and descriptions come as two lists matched by index, and
 * getItemCount counts only the titles, so the descriptions list needs at least as many entries.
 * bindItem chooses from the row's position which of the upper line, lower line and divider view
 * are shown.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressDetailAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    private List<String> descriptions = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ProgressDetailAdapter.DetailViewHolder) holder, position);
    }

    /**
     * Both lists are kept by reference; if descriptions has fewer entries than the titles,
     * bindItem throws IndexOutOfBoundsException for the rows past its end.
     */
    public ProgressDetailAdapter(Context context, List<String> datas, List<String> descriptions) {
        this.context = context;
        this.items = datas;
        this.descriptions = descriptions;
    }

    @NonNull
    public DetailViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_detail, parent, false);
        return new DetailViewHolder(view);
    }

    public void bindItem(@NonNull DetailViewHolder holder, int position) {

        holder.titleView.setText(items.get(position));
        holder.stationView.setText(descriptions.get(position));
        // Every branch sets all three of topLine, bottomLine and dividerView, so a reused holder
        // keeps nothing from its earlier position; row 0 uses INVISIBLE for its upper line, which
        // keeps the line's space, while row 1 uses GONE, which removes it. With the five entries
        // from the detail screen, row 0 shows only the divider, row 1 only the lower line, rows 2
        // and 3 both lines, and row 4 only the upper line.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView topLine;
        public TextView bottomLine;
        public ImageView dotView;
        public TextView titleView;
        public TextView stationView;
        public DividerView dividerView;


        public DetailViewHolder(View itemView) {
            super(itemView);
            topLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            bottomLine = (TextView) itemView.findViewById(R.id.tvBottomLine);
            titleView = (TextView) itemView.findViewById(R.id.tvAcceptTitle);
            stationView = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            dotView = (ImageView) itemView.findViewById(R.id.ivDot);
            dividerView = (DividerView) itemView.findViewById(R.id.xuxan_line);
        }
    }

}

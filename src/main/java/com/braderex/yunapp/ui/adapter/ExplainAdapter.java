/*
 * Drives an endless pager of image cards that cycles through a fixed int array handed to
 * ImageLoader, and marks one card as selected. getItemCount reports Integer.MAX_VALUE and every
 * position is reduced modulo the array length, so the same few entries repeat. Clicks report that
 * reduced index to the listener, and setSelectedIndex stores it in the same reduced form for later
 * binds. RecyclerPager sizes each card when it is created and sets its margin on each bind.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.view.RecyclerPager;

public class ExplainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    public RecyclerViewItemClickListener itemClickListener;

    /**
     * -1 means nothing has been chosen yet; the first bind replaces it with 1, so the array's
     * second entry starts out marked.
     */
    private int selectedIndex = -1;

    private int[] colors;

    public ExplainAdapter(int[] colors, Context context) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExplainViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindExplainViewHolder((ExplainViewHolder) holder, position);
    }

    public ExplainViewHolder createExplainViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_explain, parent, false);
        // The spacing argument is 0 dp, which converts to 0 pixels at any density.
        RecyclerPager.setItemWidth(parent, v, DensityUtil.dpToPx(context, 0.0f));
        ExplainViewHolder holder = new ExplainViewHolder(v);

        return holder;
    }

    public void bindExplainViewHolder(ExplainViewHolder holder, final int position) {

        int margin = DensityUtil.dpToPx(holder.itemView.getContext(), 0.0f);
        // 设置Item的margin
        RecyclerPager.applyItemMargin(holder.itemView, position, getItemCount(), margin);
        // With three entries, position 7 loads colors[1]. An empty array makes the modulo throw
        // ArithmeticException.
        ImageLoader.load(context, colors[position % colors.length], holder.imageView);

        if (selectedIndex == -1) {
            selectedIndex = 1;
            if (selectedIndex == position % colors.length) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.INVISIBLE);
            }
        } else if (selectedIndex == position % colors.length) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else {
            holder.selectedMark.setVisibility(View.INVISIBLE);
        }

        // The final position is captured per bind, and each bind installs a new listener, so a
        // recycled card reports the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position % colors.length);
                }
            }
        });
    }

    /**
     * The index is stored already reduced; index 4 with three entries becomes 1. This method does
     * not notify the adapter, so visible cards keep their marks until they are rebound.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index % colors.length;
    }

    public class ExplainViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView selectedMark;

        public ExplainViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            selectedMark = (TextView) itemView.findViewById(R.id.tv_isexplain_selected);
        }
    }

    @Override
    public int getItemCount() {
        // The count is never zero, so the pager always has rows to scroll even though the array is
        // fixed.
        return Integer.MAX_VALUE;
    }
}

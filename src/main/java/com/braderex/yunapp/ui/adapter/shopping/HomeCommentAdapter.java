/*
 * Shows a list of tiles, each pairing a background drawable from one array with a title from a
 * parallel array, inflated from one item layout and held in TitleViewHolder. RecyclerView's create
 * and bind calls only delegate to inflateViewHolder and bindItem. A tap on a row is passed to the
 * listener given through setItemClickListener, together with that row's position.
 */
package com.braderex.yunapp.ui.adapter.shopping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemOnClickListener;

public class HomeCommentAdapter extends RecyclerView.Adapter<HomeCommentAdapter.TitleViewHolder> {
    private Context context;
    /**
     * Background resource ids, indexed by the same position as titles. It must hold at least as
     * many entries as titles, because the row count comes from titles alone.
     */
    private int[] backgroundIds;
    private String[] titles;
    private ItemOnClickListener itemClickListener;
    /**
     * Height in pixels that bindItem forces onto every title view.
     */
    private int itemHeight;

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public
    @NonNull
    TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HomeCommentAdapter(int[] backgroundIds, String[] titles, int itemHeight, Context context) {
        this.backgroundIds = backgroundIds;
        this.titles = titles;
        this.itemHeight = itemHeight;
        this.context = context;
    }

    public void setItemClickListener(ItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public
    @NonNull
    HomeCommentAdapter.TitleViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.home_comment_adapter_item, parent, false));
    }

    public void bindItem(@NonNull TitleViewHolder holder, int position) {
        holder.iconLayout.setBackgroundResource(backgroundIds[position]);
        holder.titleView.setText(titles[position]);
        holder.titleView.setHeight(itemHeight);
        // The position is stored on the row so the shared click handler reads the row's current
        // position when clicked. For example, a holder first bound at 2 and later rebound at 7
        // reports 7.
        holder.itemView.setTag(position);
        // A recycled holder keeps the handler from its first bind, so the handler is attached only
        // once. The handler reads the listener field at click time, so setItemClickListener can be
        // called after rows are bound.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (int) view.getTag());
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // The row count equals titles.length, so an empty array gives an empty list.
        return titles.length;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout iconLayout;
        private TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            // The views are looked up once per inflated row and then reused on every rebind.
            iconLayout = (LinearLayout) view.findViewById(R.id.ll_icon);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

}

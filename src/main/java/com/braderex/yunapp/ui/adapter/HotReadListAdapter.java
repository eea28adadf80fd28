/*
 * Binds a list of hot-read news beans to RecyclerView rows. Each row is inflated from
 * item_hotread_list and shows a headline, a source and a formatted creation time. The constructor
 * keeps the caller's list by reference, and getItemCount reads its size on every call. Row taps go
 * to an optional listener set through setOnItemClickListener, which receives the whole list and
 * the tapped position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.TimeUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.HotRead;

import java.util.Date;
import java.util.List;

public class HotReadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotRead.HotNewBean> items;
    private Context context;
    private HotReadListAdapter.OnItemClickListener onItemClickListener;

    public HotReadListAdapter(Context context, List<HotRead.HotNewBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotread_list, parent, false);
        return new HotReadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HotReadViewHolder) {
            ((HotReadViewHolder) holder).title.setText(StringUtils.safeText(items.get(position).newsHeadline));
            ((HotReadViewHolder) holder).source.setText(StringUtils.safeText(items.get(position).source));
            // A createTime of 0 counts as unset and clears the time text, so a recycled row does
            // not keep the previous item's time. Any other value is read as epoch milliseconds by
            // java.util.Date.
            if (items.get(position).createTime != 0) {
                Date date = new Date(items.get(position).createTime);
                ((HotReadViewHolder) holder).time.setText(StringUtils.safeText(TimeUtils.format(date)));
            } else {
                ((HotReadViewHolder) holder).time.setText("");
            }
            // The click listener is replaced on every bind and captures this bind's position. A
            // null listener makes taps do nothing, so setOnItemClickListener can be called before
            // or after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(HotReadListAdapter.OnItemClickListener oListener) {
        onItemClickListener = oListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    private class HotReadViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView source;
        public TextView time;

        public HotReadViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.news_list_title);
            source = (TextView) v.findViewById(R.id.tv_newslist_source);
            time = (TextView) v.findViewById(R.id.tv_newslist_time);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(List<HotRead.HotNewBean> bean, int position);
    }
}

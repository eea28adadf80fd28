/*
 * Lists publication entries as rows of date and description text in a RecyclerView, using one
 * layout and one holder type. The items list is shared by binding, counting and clicks.
 * getItemCount reads its size directly, so the list must be non-null. A tap hands the listener the
 * whole list along with the row's bound position, and the caller does the lookup.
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
import com.braderex.yunapp.bean.BrandDetailInfoEntity.BrandPublicationList;

import java.util.List;

/**
 * 公开公告
 */
public class BrandPublicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor. Changes made to this list show on screen only after
     * the caller notifies the adapter.
     */
    private List<BrandPublicationList> items;
    private OnItemClickListener listener;

    public BrandPublicAdapter(Context context, List<BrandPublicationList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_publicbrand, parent, false);
        return new PublicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof PublicViewHolder) {
            ((PublicViewHolder) viewHolder).dateText.setText(StringUtils.safeText(items.get(position).date));
            ((PublicViewHolder) viewHolder).statusText.setText(StringUtils.safeText(items.get(position).desc));
            // A new handler is set on every bind, replacing the one left from the row's earlier
            // use. If the listener is null at tap time, nothing happens.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(items, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A private inner holder, so only this adapter can create and bind it. Both text views are
     * looked up once per created row.
     */
    private class PublicViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView statusText;

        public PublicViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.item_publicbrand_date);
            statusText = (TextView) itemView.findViewById(R.id.item_publicbrandstatus);
        }
    }


    public interface OnItemClickListener {
        /**
         * The caller gets the adapter's own list and indexes it with the position that was
         * captured when the row was bound.
         */
        void onItemClick(List<BrandPublicationList> items, int position);
    }
}

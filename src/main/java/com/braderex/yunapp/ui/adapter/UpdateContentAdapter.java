/*
 * Lists version-update lines in item_update_content_item rows, each row showing its item's
 * toString(). Row 0 is always bound with its text view hidden, so the list's first element is
 * never displayed. For example, a list of four strings shows three visible lines, from index 1 to
 * index 3. The list passed in is held by reference.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新，数据适配器
 */
public class UpdateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw List, so elements of any type are accepted and only their toString() is used. The
     * constructor replaces this empty list, so a null argument makes getItemCount throw.
     */
    private List items = new ArrayList<>();
    private Context context;

    public UpdateContentAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_content_item, parent, false);
        return new UpdateContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UpdateContentViewHolder) {
            if (items != null && items.size() > 0) {
                // Row 0 is hidden. Every other row is explicitly made VISIBLE again, because a
                // holder last used for row 0 may be recycled to another position.
                if (position == 0) {
                    ((UpdateContentViewHolder) holder).contentText.setVisibility(View.GONE);
                } else {
                    ((UpdateContentViewHolder) holder).contentText.setVisibility(View.VISIBLE);
                    ((UpdateContentViewHolder) holder).contentText.setText(StringUtils.toSafeString(items.get(position).toString()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Private, because only this adapter creates and binds these holders.
     */
    private  class UpdateContentViewHolder extends RecyclerView.ViewHolder{

        public TextView contentText;

        public UpdateContentViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_update_item);
        }
    }
}

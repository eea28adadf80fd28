/*
 * Always reports six rows, each an inflated item_equity_content layout whose text view the holder
 * looks up. Binding sets no data, so every row shows what the layout itself defines.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

public class EquityContentAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * No list is held; the context only supplies the LayoutInflater.
     */
    public EquityContentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public EquityContentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_equity_content, parent, false);
        return new EquityContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final EquityContentViewHolder viewHolder = (EquityContentViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public class EquityContentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public EquityContentViewHolder(final View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_equity_content);
        }
    }
}

/*
 * Shows one card per equity level, with its name, expiry and a nested list of item rows drawn by
 * EquitiesItemAdapter. Each bind gives the card's RecyclerView a new LinearLayoutManager and, when
 * the level has a list, a new item adapter. A level whose list is null still counts as a row, but
 * its card is hidden.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;

import java.util.List;

public class EquitiesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EquitiesBean> equities;

    /**
     * equities must not be null, because getItemCount calls size on it directly.
     */
    public EquitiesAdapter(Context context, List<EquitiesBean> equities) {
        this.context = context;
        this.equities = equities;
    }
    @NonNull
    @Override
    public EquitiesAdapter.EquitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EquitiesViewHolder viewHolder = new EquitiesAdapter.EquitiesViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.item_equities, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquitiesViewHolder viewHolder = (EquitiesViewHolder) holder;
        viewHolder.nameView.setText(equities.get(position).getLevelName() + "");
        viewHolder.dateView.setText(equities.get(position).getExpirTime()+" 到期");

        viewHolder.listView.setLayoutManager(new LinearLayoutManager(context));
        if (equities.get(position).getList()!=null){
            EquitiesItemAdapter itemAdapter = new EquitiesItemAdapter(context, equities.get(position).getList());
            viewHolder.listView.setAdapter(itemAdapter);
            // Visibility is set in both branches because holders are reused: a card hidden for a
            // level without a list must be shown again when its holder is bound to a level that
            // has one. GONE removes the card from layout instead of leaving an empty gap.
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.itemView.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return equities.size();
    }

    public static class EquitiesViewHolder extends BaseViewHolder {
        public TextView nameView;
        public TextView levelView;
        public TextView dateView;
        public RecyclerView listView;

        public EquitiesViewHolder(Context context, View view) {
            super(context, view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            levelView = (TextView) view.findViewById(R.id.tv_jib);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            listView = (RecyclerView) view.findViewById(R.id.recycler);
        }
    }
}

/*
 * Fills the rows of one equity card: each row shows a category with a total and a remaining count,
 * each passed through StringUtils.nullToEmpty. Either number shows 不限 instead when its value is
 * exactly the string "100000". EquitiesAdapter builds one of these per card with that level's
 * list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;

import java.util.List;

public class EquitiesItemAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<EquitiesBean.ListBean> items;

    /**
     * items must not be null, since getItemCount calls size on it.
     */
    public EquitiesItemAdapter(Context context, List<EquitiesBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public EquitiesItemAdapter.EquitiesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquitiesItemAdapter.EquitiesItemViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_equities_recyview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquitiesItemAdapter.EquitiesItemViewHolder viewHolder = (EquitiesItemAdapter.EquitiesItemViewHolder) holder;
        viewHolder.nameView.setText(StringUtils.nullToEmpty(items.get(position).getCategory()));

        // The comparison is on the string, not a number: "100000" shows 不限, while "5" is passed on
        // as is. Calling equals on the literal sends a null total to the else branch instead of
        // failing here.
        if ("100000".equals(items.get(position).getTotal())){
            viewHolder.numView.setText("不限" );
        }else {
            viewHolder.numView.setText(StringUtils.nullToEmpty(items.get(position).getTotal() ));
        }

        if ("100000".equals(items.get(position).getCount())){

            viewHolder.remainNumView.setText("不限" );
        }else {
            viewHolder.remainNumView.setText(StringUtils.nullToEmpty(items.get(position).getCount() ) );
        }


    }

    @Override
    public int getItemCount() {
        // Both branches yield items.size(), so an empty list gives 0 rows either way.
        return items.size()==0?0:items.size();
    }

    public static class EquitiesItemViewHolder extends BaseViewHolder {
        public TextView nameView;
        public TextView numView;
        public TextView remainNumView;

        public EquitiesItemViewHolder(Context context, View view) {
            super(context, view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            numView = (TextView) view.findViewById(R.id.tv_sb_num);
            remainNumView = (TextView) view.findViewById(R.id.tv_sb_shengyu_num);
        }
    }
}

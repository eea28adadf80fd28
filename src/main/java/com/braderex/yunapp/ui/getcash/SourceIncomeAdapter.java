/*
 * Shows one row per income source, with a logo, a name and a summed amount. The RecyclerView
 * overrides hand off to createIncomeViewHolder, which inflates item_source_income, and to
 * bindIncomeViewHolder, which fills an IncomeViewHolder from the item at the position. Items come
 * from the list reference given to the constructor, which SourceIncomeActivity keeps clearing and
 * extending.
 */
package com.braderex.yunapp.ui.getcash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IncomeSourceBean;

import java.util.ArrayList;
import java.util.List;

public class SourceIncomeAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only IncomeViewHolder.
        bindIncomeViewHolder((IncomeViewHolder) holder,position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createIncomeViewHolder(parent,viewType);
    }

    private List<IncomeSourceBean> items = new ArrayList<>();
    private Context context;

    public SourceIncomeAdapter(Context context, List<IncomeSourceBean> items){
        this.context=context;
        // Keeps the caller's list rather than a copy, so getItemCount follows that list's size.
        this.items = items;
    }

    @NonNull
    public IncomeViewHolder createIncomeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_source_income, parent, false);
        return new IncomeViewHolder(view);
    }

    public void bindIncomeViewHolder(@NonNull IncomeViewHolder holder, int position) {
        // Loading the logo is passed to ImageLoader with the item's appImag value and the row's
        // logo view.
        ImageLoader.loadImage(context,items.get(position).appImag,holder.logoView);
        holder.nameView.setText(StringUtils.nullToEmpty(items.get(position).cdName));
        // Adding a char to a String concatenates them, so the currency sign goes in front of the
        // amount text: "15.00" becomes "￥15.00".
        String amount = '￥'+StringUtils.nullToEmpty(items.get(position).incomeAmountSum);
        holder.amountView.setText(amount);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public class IncomeViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView nameView;
        public TextView amountView;

        /**
         * Looks up the three views once for each inflated row.
         */
        public IncomeViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_income_logo);
            nameView = (TextView) itemView.findViewById(R.id.tv_cdname);
            amountView = (TextView) itemView.findViewById(R.id.tv_income_amount);
        }
    }
}

/*
 * Binds the item lines of a combined order, one ZuHeDetailBean.CdInfo per row, using the same row
 * layout as ConfirPayChildAdapter. Each row shows the name, the price, the product name, the
 * quantity, a summary with the quantity and sumPrice, the taxes and a logo image. Only the taxes
 * tips label is clickable, and its tap goes to SubmitClickListener without any row data.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ZuHeDetailBean;

import java.util.List;

public class ConfirPayChild3Adapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZuHeDetailBean.CdInfo> cdInfoList;
    private Double totalPrice;
    private Double totalFee;
    private SubmitClickListener submitClickListener;

    public ConfirPayChild3Adapter(Context context, List<ZuHeDetailBean.CdInfo> cdInfoList, Double totalPrice, Double totalFee) {
        this.context=context;
        this.cdInfoList=cdInfoList;
        this.totalPrice=totalPrice;
        this.totalFee=totalFee;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public Child3ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_confir_pay_child, parent, false);
        return new Child3ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((Child3ViewHolder) holder,position);
    }

    public void bindHolder(@NonNull Child3ViewHolder holder, int position) {
        ZuHeDetailBean.CdInfo goodBean=cdInfoList.get(position);

        holder.setText(R.id.tv_title, StringUtils.nonNull(goodBean.getCdName()));

        // The unit price is shown from realPrice through nonNull only, with no formatPrice pass.
        holder.setText(R.id.tv_money,"¥"+StringUtils.nonNull(goodBean.realPrice));

        holder.setText(R.id.tv_type_sub, StringUtils.nonNull(goodBean.getProductName()));
        holder.setText(R.id.tv_count,"x"+StringUtils.nonNull(String.valueOf(goodBean.getBuyNum())));


        // For example, a buyNum of 2 makes the summary read 共2件商品.
        holder.setText(R.id.tv_count_sum,"共"+StringUtils.nonNull(String.valueOf(goodBean.getBuyNum()))+"件商品");
        // sumPrice and taxes are converted with toString before formatting, so both must be
        // non-null when a row is bound.
        holder.setText(R.id.tv_money_sum,"¥"+ StringUtils.formatPrice(goodBean.sumPrice.toString()));


        holder.setOnClickListener(R.id.tv_taxes_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding is still called.
                if (submitClickListener!=null){
                    submitClickListener.SubmitClick();
                }
            }
        });
        holder.setText(R.id.tv_taxes,"¥"+ StringUtils.formatPrice(goodBean.taxes.toString()));


        RoundImageView roundImageView=(RoundImageView) holder.getView(R.id.img_logo);
        // Uses the application context for loading, and the same failure image serves as both
        // placeholder and error image.
        ImageLoader.loadImageWithPlaceholders(context.getApplicationContext(),goodBean.getAppImag(),roundImageView, R.mipmap.failure_default,R.mipmap.failure_default);

    }

    @Override
    public int getItemCount() {
        return cdInfoList == null ? 0 : cdInfoList.size();
    }

    public void setSubmitClickListener(SubmitClickListener listener) {
        this.submitClickListener = listener;
    }

    public static class Child3ViewHolder extends BaseViewHolder{
        public Child3ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface SubmitClickListener {
        void SubmitClick();
    }
}

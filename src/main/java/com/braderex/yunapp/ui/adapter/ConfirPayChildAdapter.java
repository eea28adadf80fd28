/*
 * Binds the goods of one store on the order confirmation page, one GwcBean per row.
 * ConfirPayAdapter creates one of these for each store row. Each row shows the name, the formatted
 * price, the product name, the quantity, a summary with the quantity and sumPrice, the taxes and a
 * logo. A tap on the taxes tips label goes to SubmitClickListener, which ConfirPayAdapter relays
 * to its own listener.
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
import com.braderex.yunapp.bean.GwcBean;

import java.util.List;

public class ConfirPayChildAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, for a store with no entry in the parent's map, in which case getItemCount gives
     * zero rows.
     */
    private List<GwcBean> goodsList;
    private Double totalPrice;
    private Double totalFee;
    private SubmitClickListener submitClickListener;

    public ConfirPayChildAdapter(Context context, List<GwcBean> goodsList, Double totalPrice, Double totalFee) {
        this.context=context;
        this.goodsList=goodsList;
        this.totalPrice=totalPrice;
        this.totalFee=totalFee;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ChildViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_confir_pay_child, parent, false);
        return new ChildViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChildViewHolder) holder,position);
    }

    public void bindHolder(@NonNull ChildViewHolder holder, int position) {
        GwcBean goodBean=goodsList.get(position);

        holder.setText(R.id.tv_title, StringUtils.nonNull(goodBean.getCdName()));

        // The unit price from getPrice goes through formatPrice, while sumPrice and taxes below
        // are converted with toString first, so those two must be non-null.
        holder.setText(R.id.tv_money,"¥"+StringUtils.formatPrice(goodBean.getPrice()));

        holder.setText(R.id.tv_type_sub, StringUtils.nonNull(goodBean.getProductName()));
        holder.setText(R.id.tv_count,"x"+StringUtils.nonNull(String.valueOf(goodBean.getBuyNum())));


        // For example, a buyNum of 3 makes the summary read 共3件商品.
        holder.setText(R.id.tv_count_sum,"共"+StringUtils.nonNull(String.valueOf(goodBean.getBuyNum()))+"件商品");
        holder.setText(R.id.tv_money_sum,"¥"+ StringUtils.formatPrice(goodBean.sumPrice.toString()));


        holder.setOnClickListener(R.id.tv_taxes_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so the parent's relay works even if its own listener is
                // set later.
                if (submitClickListener!=null){
                    submitClickListener.SubmitClick();
                }
            }
        });
        holder.setText(R.id.tv_taxes,"¥"+ StringUtils.formatPrice(goodBean.taxes.toString()));


        RoundImageView roundImageView=(RoundImageView) holder.getView(R.id.img_logo);
        // Uses the application context, with the failure image as both placeholder and error
        // image.
        ImageLoader.loadImageWithPlaceholders(context.getApplicationContext(),goodBean.getAppImag(),roundImageView, R.mipmap.failure_default,R.mipmap.failure_default);

    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public void setSubmitClickListener(SubmitClickListener listener) {
        this.submitClickListener = listener;
    }

    public static class ChildViewHolder extends BaseViewHolder{
        public ChildViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface SubmitClickListener {
        void SubmitClick();
    }
}

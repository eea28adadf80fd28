/*
 * Builds an order confirmation list with one row per store, and each row holds its own nested
 * RecyclerView of that store's goods. bindHolder looks up the goods in goodsMap by the store's id
 * and hands them, with totalPrice and totalFee, to a new ConfirPayChildAdapter. A tap on a child
 * row's taxes tips passes up through the child's SubmitClickListener to this adapter's listener,
 * so the screen registers one callback here.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GwcBean;
import com.braderex.yunapp.bean.StoreInfo;

import java.util.List;
import java.util.Map;

public class ConfirPayAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StoreInfo> storeList;
    /**
     * Keyed by StoreInfo id. A store with no entry gets a null goods list, which the child adapter
     * shows as zero rows.
     */
    private Map<String, List<GwcBean>> goodsMap;
    private Double totalPrice;
    private Double totalFee;
    private SubmitClickListener submitClickListener;

    public ConfirPayAdapter(Context context, List<StoreInfo> storeList, Map<String, List<GwcBean>> map, Double totalPrice, Double totalFee) {
        this.context=context;
        this.goodsMap=map;
        this.storeList=storeList;
        this.totalPrice=totalPrice;
        this.totalFee=totalFee;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public StoreViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_confir_pay, parent, false);
        return new StoreViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only StoreViewHolder instances.
        bindHolder((StoreViewHolder) holder,position);
    }

    public void bindHolder(@NonNull StoreViewHolder holder, int position) {
        List<GwcBean> goodsList=goodsMap.get(storeList.get(position).getId());
        holder.setText(R.id.tv_title, StringUtils.nonNull(storeList.get(position).getName()));
        RecyclerView recyclerView=(RecyclerView) holder.getView(R.id.recylerview);
        // Focus in touch mode and nested scrolling are turned off on the inner list, so the outer
        // list handles scrolling for the whole page.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // A new child adapter is created on every bind, so a recycled store row never keeps the
        // goods of the store it showed before.
        ConfirPayChildAdapter adapter=new ConfirPayChildAdapter(context,goodsList,totalPrice,totalFee);
        adapter.setSubmitClickListener(new ConfirPayChildAdapter.SubmitClickListener() {
            @Override
            public void SubmitClick() {
                // The field is read at click time, so a listener set after binding is still
                // called.
                if (submitClickListener!=null){
                    submitClickListener.SubmitClick();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return storeList == null ? 0 : storeList.size();
    }

    public void setSubmitClickListener(SubmitClickListener listener) {
        this.submitClickListener = listener;
    }

    public static class StoreViewHolder extends BaseViewHolder{
        public StoreViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface SubmitClickListener {
        void SubmitClick();
    }
}

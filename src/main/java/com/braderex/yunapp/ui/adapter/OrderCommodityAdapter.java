/*
 * Shows one row per order detail entry in a RecyclerView, inflating item_detail_order_commodity
 * and filling five text views from the entry at the bound position. The list given to the
 * constructor is kept as the same object, and the class has no update method, so a caller that
 * changes that list must notify the adapter itself.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartOrderDetailBean;

import java.util.ArrayList;
import java.util.List;


public class OrderCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty list set here is always replaced by the constructor argument, so the row count
     * comes from the caller's list.
     */
    List<SmartOrderDetailBean.GoodOrder.DetailListBean> orderDetails = new ArrayList<>();

    public OrderCommodityAdapter(Context context, List<SmartOrderDetailBean.GoodOrder.DetailListBean> orderDetails) {
        this.context = context;
        this.orderDetails = orderDetails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_order_commodity, parent, false);
        return new OrderCommodityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only OrderCommodityHolder is ever created, so this check passes for every row. The name
        // line joins cdName and productName with no separator, price and quantity get a leading ¥
        // and x, and totalAccount and sellingPrice are shown without a prefix.
        if (holder instanceof OrderCommodityHolder) {
            ((OrderCommodityHolder) holder).nameText.setText(StringUtils.toText(orderDetails.get(position).cdName) + StringUtils.toText(orderDetails.get(position).productName));
            ((OrderCommodityHolder) holder).priceText.setText("\u00A5"+StringUtils.toText(orderDetails.get(position).price));
            ((OrderCommodityHolder) holder).numText.setText("x"+StringUtils.toText(orderDetails.get(position).buyNum));
            ((OrderCommodityHolder) holder).totalText.setText(StringUtils.toText(orderDetails.get(position).totalAccount));
            ((OrderCommodityHolder) holder).sellingPriceText.setText(StringUtils.toText(orderDetails.get(position).sellingPrice));
        }
    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
    }

    /**
     * Looks up the five text views once, when the row is created, so binding does not repeat the
     * findViewById calls.
     */
    public class OrderCommodityHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView numText;
        public TextView totalText;
        public TextView sellingPriceText;

        public OrderCommodityHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_smart_commodity_name);
            priceText = (TextView) view.findViewById(R.id.tv_shangpin_jine);
            numText = (TextView) view.findViewById(R.id.tv_shangpin_shuliang);
            totalText = (TextView) view.findViewById(R.id.tv_shifukuan_jine);
            sellingPriceText = (TextView) view.findViewById(R.id.tv_hetong_jines);

        }
    }
}

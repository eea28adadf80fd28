/*
 * Lists the commodities included in an equity plan. Each row is built from item_inside_equity and
 * shows a name, a price, a count and a buy button. One adapter-wide buyEnabled flag, switched by
 * setBuyEnabled, decides for every row whether the button gets the enabled background and a click
 * handler, or the grey background and no clicks. Buy taps go to an optional listener along with
 * the row position and the full item list.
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
import com.braderex.yunapp.bean.HuiXinFangAnBean;

import java.util.ArrayList;
import java.util.List;

public class InSideEquityAdapter extends RecyclerView.Adapter<InSideEquityAdapter.InSideEquityViewHolder> {

    private OnItemBuyClickListener onItemBuyClickListener;
    /**
     * Package-private, and replaced by the constructor's list, which is kept by reference.
     */
    List<HuiXinFangAnBean.IncludeCommodityList> items = new ArrayList<>();
    private Context context;
    /**
     * Defaults to false, so the buttons start disabled until setBuyEnabled(true) is called.
     */
    private boolean buyEnabled = false;

    public InSideEquityAdapter(Context context, List<HuiXinFangAnBean.IncludeCommodityList> items) {
        this.context = context;
        this.items = items;
    }

    /**立即购买的按钮是否可用*/
    public void setBuyEnabled(boolean b) {
        buyEnabled = b;
        // The flag applies to every row, so all of them are rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InSideEquityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inside_equity, parent, false);
        return new InSideEquityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InSideEquityViewHolder holder, final int position) {
        holder.name.setText(StringUtils.safeText(items.get(position).productName));
        // A full-width yen sign is put in front of the price string as it is, with no amount
        // formatting.
        holder.price.setText("￥" + StringUtils.safeText(items.get(position).price));
        holder.count.setText(StringUtils.safeText(items.get(position).count));

        if (!buyEnabled) {
            //是否购买的按钮被禁用
            holder.buyButton.setBackground(context.getResources().getDrawable(R.drawable.bg_999999_4dp));
            holder.buyButton.setClickable(false);
        } else {
            // When buying is enabled, clickable is restored and a new listener bound to this
            // position is attached on each bind.
            holder.buyButton.setClickable(true);
            holder.buyButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_ff9400_4dp));
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemBuyClickListener != null) {
                        onItemBuyClickListener.OnBuyClick(position, items);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemBuyClickListener(OnItemBuyClickListener oListener) {
        onItemBuyClickListener = oListener;
    }

    public class InSideEquityViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView price;
        public TextView count;
        public TextView buyButton;

        public InSideEquityViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.tv_inside_equity_name);
            this.price = v.findViewById(R.id.tv_insice_price);
            this.count = v.findViewById(R.id.tv_recommend_buy_nums);
            this.buyButton = v.findViewById(R.id.tv_project_buy);

        }
    }

    /**
     * Called with the tapped row's position and the adapter's item list.
     */
    public interface OnItemBuyClickListener {
        public void OnBuyClick(int position, List<HuiXinFangAnBean.IncludeCommodityList> items);
    }
}

/*
 * Shows coupons on the home screen with name, amount, threshold and a "get now" button whose
 * background reflects each coupon's claim state. Two lists work together: coupons, from the
 * constructor, drives the row count, the text and the clicks, while couponStates, supplied later
 * through setCouponStates, only picks the button background and is indexed by the same position.
 * Until states arrive the list is empty and the button keeps the background from its layout. Row
 * taps pass the position and the whole coupon list to the listener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponMoreListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeCouponAdapter extends RecyclerView.Adapter {

    public List<CouponMoreListBean.CouponMoreList> coupons = new ArrayList<>();
    /**
     * Indexed in parallel with coupons; it starts empty so that binds before setCouponStates skip
     * the background step.
     */
    private List<CouponMoreListBean.CouponMoreList> couponStates = new ArrayList<>();

    public class HomeCouponViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout wrapLayout;
        public TextView nameView;
        public TextView moneyView;
        public TextView wildView;
        public LinearLayout getNowButton;

        public HomeCouponViewHolder(View itemView) {
            super(itemView);
            wrapLayout = (LinearLayout)itemView.findViewById(R.id.linear_coupon_wrap);
            nameView = (TextView)itemView.findViewById(R.id.tv_home_coupon_name);
            moneyView = (TextView)itemView.findViewById(R.id.tv_coupon_money);
            wildView = (TextView)itemView.findViewById(R.id.tv_home_coupon_wild);
            getNowButton = (LinearLayout) itemView.findViewById(R.id.linear_get_now);
        }
    }

    public Context context;
    public OnItemClickListener itemClickListener;

    public HomeCouponAdapter(Context context,List<CouponMoreListBean.CouponMoreList> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HomeCouponViewHolder instances.
        onBindItemViewHolder((HomeCouponViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @NonNull
    public HomeCouponViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_home,parent,false);
        return new HomeCouponViewHolder(view);
    }

    public void onBindItemViewHolder(@NonNull HomeCouponViewHolder holder, final int position) {
        // The whole row is the tap target, and the listener receives the full list together with
        // the position so it can pick the entry itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(position,coupons);
                }
            }
        });
        holder.nameView.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
        // "#.#" keeps at most one decimal, so "30.00" shows as "30" and "5.5" stays "5.5".
        DecimalFormat df = new DecimalFormat("#.#");
        // Uses the same "#.#" rounding as the dialog adapter, so "30.00" shows as "30". An empty
        // amount clears the text.
        if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
            // Non-numeric amount text makes Double.valueOf throw NumberFormatException.
            String money = df.format(Double.valueOf(coupons.get(position).couponAmount));
            holder.moneyView.setText(NumberUtils.formatMoney(money));
        } else {
            holder.moneyView.setText("");
        }
        // The threshold goes only through formatMoney, wrapped as "满…元可用".
        holder.wildView.setText("满"+NumberUtils.formatMoney(coupons.get(position).thresholdAmount)+"元可用");
        //业务状态
        if  (couponStates != null && couponStates.size() > 0) {
            // A true isGetCoupon selects home_coupon_right; false selects home_coupon_right2.
            if (couponStates.get(position).isGetCoupon) {
                holder.getNowButton.setBackground(context.getResources().getDrawable(R.mipmap.home_coupon_right));
            } else {
                holder.getNowButton.setBackground(context.getResources().getDrawable(R.mipmap.home_coupon_right2));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from coupons alone, never from couponStates.
        return coupons.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        public void OnItemClick(int position,List<CouponMoreListBean.CouponMoreList> coupons);
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so the new backgrounds appear
     * immediately.
     */
    public void setCouponStates(List<CouponMoreListBean.CouponMoreList> couponStates) {
        this.couponStates = couponStates;
        notifyDataSetChanged();
    }
}

/*
 * Lists coupons in a dialog with amount, spending threshold, name and validity range, plus a use
 * button per row that reports the position and coupon to a listener. onCreateViewHolder and
 * onBindViewHolder forward to the typed onCreateItemViewHolder and onBindItemViewHolder, which
 * work with CouponViewHolder directly. The coupon list is a public field replaced by the
 * constructor argument, and getItemCount and binding both read whichever list it currently holds.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponMoreListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GetCouponDialogAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, but the constructor overwrites it with the caller's list; because
     * it is public, callers can also read or swap it.
     */
    public List<CouponMoreListBean.CouponMoreList> coupons = new ArrayList<>();

    public class CouponViewHolder extends RecyclerView.ViewHolder{
        public TextView moneyView;
        public TextView limitView;
        public TextView kindNameView;
        public TextView dateView;
        public TextView useButton;

        public CouponViewHolder(View itemView) {
            super(itemView);
            moneyView = (TextView)itemView.findViewById(R.id.tv_hongbao_money);
            limitView = (TextView)itemView.findViewById(R.id.tv_hongbao_limit);
            kindNameView = (TextView)itemView.findViewById(R.id.tv_hongbao_kind_name);
            dateView = (TextView)itemView.findViewById(R.id.tv_hongbao_indate);
            useButton = (TextView)itemView.findViewById(R.id.tv_use_hongbao);
        }
    }

    private Context context;
    /**
     * Public as well as settable through setClickListener; it is read when the button is tapped,
     * not when the row is bound.
     */
    public OnGetCouponClickListener clickListener;

    public GetCouponDialogAdapter(Context context,List<CouponMoreListBean.CouponMoreList> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CouponViewHolder instances.
        onBindItemViewHolder((CouponViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @NonNull
    public CouponViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_getcoupon_dialog,parent,false);
        return new CouponViewHolder(view);
    }

    public void onBindItemViewHolder(@NonNull final CouponViewHolder holder, final int position) {
        // The "#.#" pattern keeps at most one decimal and drops trailing zeros, so "30.00" becomes
        // "30" and "5.5" stays "5.5".
        DecimalFormat df = new DecimalFormat("#.#");
        // An empty amount clears the money text.
        if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
            // Double.valueOf throws NumberFormatException if the amount is not numeric text.
            String money = df.format(Double.valueOf(coupons.get(position).couponAmount));
            holder.moneyView.setText(NumberUtils.formatMoney(money));
        } else {
            holder.moneyView.setText("");
        }
        // The threshold skips the "#.#" step and goes straight through formatMoney inside the
        // "满…元可用" wording.
        holder.limitView.setText("满"+NumberUtils.formatMoney(coupons.get(position).thresholdAmount)+"元可用");
        holder.kindNameView.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
        // Start and end are formatted separately and joined with " - ".
        holder.dateView.setText(DateUtils2.formatDate(coupons.get(position).startTime)+" - "+DateUtils2.formatDate(coupons.get(position).endTime));
        // Rebound on every bind so the captured position and coupon match the row's current
        // content.
        holder.useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnGetCouponClick(position,coupons.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the public field holds at the time of the call.
        return coupons.size();
    }

    public void setClickListener(OnGetCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Delivers both the position and the coupon object, so the receiver does not need its own copy
     * of the list.
     */
    public interface OnGetCouponClickListener{
        public void OnGetCouponClick(int position, CouponMoreListBean.CouponMoreList coupon);
    }
}

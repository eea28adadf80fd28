/*
 * Shows a list of coupons in a RecyclerView, one item_coupon_more row per entry. RecyclerView gets
 * rows from onCreateViewHolder, which hands off to createCouponViewHolder to inflate the layout.
 * It fills them through onBindViewHolder, which hands off to bindView to set the amount, name and
 * threshold texts from coupons. A second list, couponStates, is optional: once setCouponStates
 * supplies a non-empty one, bindView also picks each row's background from it by the same
 * position. Row taps go to whatever listener setOnItemClickListener installed, if any.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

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

public class CouponMoreListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing data; the constructor replaces the initial empty list with the caller's list itself,
     * not a copy, so getItemCount and bindView read that same list object.
     */
    private List<CouponMoreListBean.CouponMoreList> coupons = new ArrayList<>();
    /**
     * Received-state per coupon, read by row position; when non-empty it must be at least as long
     * as coupons, since bindView indexes it with each row's position.
     */
    private List<CouponMoreListBean.CouponMoreList> couponStates = new ArrayList<>();

    public CouponMoreListAdapter(Context mContext, List<CouponMoreListBean.CouponMoreList> list) {
        this.context = mContext;
        this.coupons = list;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView moneyText;
        public TextView kindText;
        public TextView thresholdText;
        public LinearLayout getNowLayout;

        public CouponViewHolder(View view) {
            super(view);
            moneyText = (TextView) view.findViewById(R.id.tv_morecoupon_money);
            kindText = (TextView) view.findViewById(R.id.tv_morecoupon_kind);
            thresholdText = (TextView) view.findViewById(R.id.tv_morecoupon_wild);
            getNowLayout = (LinearLayout) view.findViewById(R.id.linear_get_now);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CouponViewHolder.
        bindView((CouponViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    @NonNull
    public CouponViewHolder createCouponViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_more, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * The click handler keeps the position it was bound with and reports that index with the
     * coupon at it; the size check keeps get from running on an empty list.
     */
    public void bindView(@NonNull final CouponViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (coupons != null && coupons.size() > 0) {
                        itemClickListener.OnItemClick(position, coupons.get(position));
                    }
                }

            }
        });
        // The pattern keeps at most one decimal and drops trailing zeros: "12.50" parses to 12.5
        // and prints "12.5", "10.00" prints "10", and "3.14" rounds to "3.1". couponAmount must
        // parse as a number, since Double.valueOf throws NumberFormatException otherwise.
        DecimalFormat df = new DecimalFormat("#.#");
        // moneyText shows the amount when present and is cleared otherwise.
        if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
            String str = df.format(Double.valueOf(coupons.get(position).couponAmount));
            holder.moneyText.setText(NumberUtils.formatMoney(str));
        } else {
            holder.moneyText.setText("");
        }

        holder.kindText.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
        // The threshold is passed through NumberUtils.formatMoney unparsed and placed between
        // fixed label text before and after it.
        holder.thresholdText.setText("满" + NumberUtils.formatMoney(coupons.get(position).thresholdAmount) + "元可用");
        // With no state data the background is not touched, so a row keeps what the layout or its
        // previous binding gave it.
        if (couponStates != null && couponStates.size() > 0) {
            if (couponStates.get(position).isGetCoupon) {
                holder.getNowLayout.setBackground(context.getResources().getDrawable(R.mipmap.home_coupon_right));
            } else {
                holder.getNowLayout.setBackground(context.getResources().getDrawable(R.mipmap.home_coupon_right2));
            }
        }

    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * 自定义接口，用于回调条目点击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, CouponMoreListBean.CouponMoreList couponState);
    }

    public OnItemClickListener itemClickListener;

    /**
     * 设置条目点击事件的监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置各红包是否已经领取的状态
     */
    public void setCouponStates(List<CouponMoreListBean.CouponMoreList> couponStates) {
        this.couponStates = couponStates;
        notifyDataSetChanged();
    }
}

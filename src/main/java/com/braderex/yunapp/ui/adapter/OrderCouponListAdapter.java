/*
 * Shows the coupons that can be applied to an order as RecyclerView rows. Each row shows the
 * amount, name, spending threshold and validity dates. Its border and check icon show whether the
 * coupon is selected. A row counts as selected when its bean's isSelected flag is already true, or
 * when its userCouponId equals that of the first entry in selectedCoupons. A tap passes the bound
 * position and the whole coupon list to OnItemClickListener. A new selection is pushed back
 * through setSelectedCoupons or updateCoupons, and both rebind every row.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderCouponListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor replaces this default list, and getItemCount calls size() on it without a
     * null check, so the list passed in must not be null.
     */
    private List<CouponOrderListBean> coupons = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    /**
     * Only the element at index 0 is compared during binding, so at most one coupon is matched
     * against this list.
     */
    private List<CouponOrderListBean> selectedCoupons = new ArrayList<>();

    public OrderCouponListAdapter(Context context, List<CouponOrderListBean> dataList) {
        this.context = context;
        this.coupons = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public OrderCouponViewHolder createItemViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_couponlist, parent, false);
        return new OrderCouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindItem((OrderCouponViewHolder) holder, position);
    }

    public void bindItem(@NonNull OrderCouponViewHolder holder, final int position) {
        // The click listener is replaced on every bind because it captures this bind's position;
        // it passes the adapter's current coupons list, not a copy.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(position, coupons);
                }
            }
        });
        //优惠券是否是选中
        if (coupons != null && coupons.size() > 0) {
            // A match sets isSelected on the bean itself, and the branch below reads only that
            // flag to pick the border and icon.
            if (selectedCoupons != null && selectedCoupons.size() > 0 && selectedCoupons.get(0).userCouponId.equals(coupons.get(position).userCouponId)) {
                coupons.get(position).isSelected = true;
            }

            if (coupons.get(position).isSelected) {
                holder.wrapLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_border_white_ff6600_6dp));
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.wrapLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_border_white_e6e6e6_6dp));
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
        }
        // "#.#" keeps at most one decimal digit and drops a trailing zero, so "50.00" becomes "50"
        // and "12.5" stays "12.5" before formatAmount runs.
        DecimalFormat df = new DecimalFormat("#.#");
        //面额价格显示处理
        if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
            String couponPrice = df.format(Double.valueOf(coupons.get(position).couponAmount));
            holder.priceText.setText(NumberUtils.formatAmount(couponPrice));
        } else {
            holder.priceText.setText("");
        }
        //优惠券种类
        holder.kindText.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
        //适用范围（金额门槛使用）
        String thresholdPrice = NumberUtils.formatAmount(coupons.get(position).thresholdAmount);
        holder.thresholdText.setText("满" + thresholdPrice + "元可用");
        //优惠券时间范围
        String startTime = DateUtils2.formatDate(coupons.get(position).startTime);
        String endTime = DateUtils2.formatDate(coupons.get(position).endTime);
        // Both dates go through DateUtils2.formatDate and are joined as "start - end".
        holder.timeText.setText(startTime + " - " + endTime);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Caches the six row views looked up once per inflated row, so binding does no findViewById
     * calls.
     */
    public class OrderCouponViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText;
        public TextView kindText;
        public TextView thresholdText;
        public TextView timeText;
        public ImageView selectedIcon;
        public RelativeLayout wrapLayout;

        public OrderCouponViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView)itemView.findViewById(R.id.tv_order_coupon_price);
            thresholdText = (TextView)itemView.findViewById(R.id.tv_order_coupon_wild);
            kindText = (TextView)itemView.findViewById(R.id.tv_order_coupon_kind);
            timeText = (TextView)itemView.findViewById(R.id.tv_order_coupon_time);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected_order_coupon);
            wrapLayout = (RelativeLayout)itemView.findViewById(R.id.rel_order_coupon_wrap);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void OnItemClick(int position, List<CouponOrderListBean> couponList);
    }

    /**
     * Replaces both lists and redraws all rows, which reruns the selection match; coupons must not
     * be null because getItemCount reads its size.
     */
    public void updateCoupons(List<CouponOrderListBean> coupons, List<CouponOrderListBean> selectedCoupons) {
        this.coupons = coupons;
        this.selectedCoupons = selectedCoupons;
        notifyDataSetChanged();
    }

    /**
     * 刷新选中优惠券
     */
    public void setSelectedCoupons(List<CouponOrderListBean> selectedCoupons) {
        this.selectedCoupons = selectedCoupons;
        // A full refresh is used because any visible row may gain a match against the new first
        // selected coupon.
        notifyDataSetChanged();
    }
}

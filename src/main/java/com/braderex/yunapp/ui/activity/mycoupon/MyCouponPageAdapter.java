/*
 * Renders a RecyclerView list of coupons in which all rows share one status, chosen by couponType:
 * "1" usable, "2" used, "3" expired. The RecyclerView hooks delegate to onCreateItem and
 * onBindItem, and the ViewHolder caches the seven row views once per inflated row. The adapter
 * keeps the caller's list itself, so a caller can change the list and then notify to refresh the
 * rows. Only usable rows show the use button, and a click on it reports the position and the
 * coupon to the listener set through setOnUseClickListener.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyCouponPageListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyCouponPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list and does not copy it, so
     * getItemCount and binding always read the caller's current contents.
     */
    private List<MyCouponPageListBean.CouponListBean> coupons = new ArrayList<>();
    /**
     * Any value other than "1", "2" or "3" makes onBindItem change nothing, so a recycled row
     * keeps whatever it showed before.
     */
    public String couponType;
    /**
     * When this is null, clicks on the use button are ignored.
     */
    public OnUseClickListener onUseClickListener;

    public MyCouponPageAdapter(Context context, List<MyCouponPageListBean.CouponListBean> coupons, String couponType) {
        this.context = context;
        this.coupons = coupons;
        this.couponType = couponType;
    }

    public ViewHolder onCreateItem(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_couponlist_page, parent, false);
        return new ViewHolder(view);
    }

    public void onBindItem(@NonNull ViewHolder holder, final int position) {
        // "#.#" keeps at most one decimal digit and drops a trailing zero. For example, "12.50"
        // gives "12.5", "10.00" gives "10" and "3.46" gives "3.5".
        DecimalFormat df = new DecimalFormat("#.#");
        // usable
        if ("1".equals(couponType)) {
            holder.hongbaoLeftBg.setBackground(context.getResources().getDrawable(R.mipmap.hongbao_bg_left));
            holder.statusView.setVisibility(View.GONE);
            holder.useButton.setVisibility(View.VISIBLE);
            // The listener captures the position as it was at bind time and looks up the coupon at
            // that index when clicked.
            holder.useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUseClickListener != null) {
                        onUseClickListener.OnClick(position, coupons.get(position));
                    }
                }
            });
            // Cleared first so that a reused row whose coupon has no amount does not keep the
            // previous row's amount.
            holder.moneyView.setText("");
            // An empty amount leaves moneyView blank. A non-numeric one makes Double.valueOf
            // throw NumberFormatException.
            if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
                String formatNum = df.format(Double.valueOf(coupons.get(position).couponAmount));
                holder.moneyView.setText(NumberUtils.formatMoney(formatNum));
            }
            // The threshold goes straight to formatMoney without the one-decimal rounding that df
            // applies to the amount.
            holder.limitView.setText("满" + NumberUtils.formatMoney(coupons.get(position).thresholdAmount) + "元可用");
            holder.kindView.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
            holder.dateView.setText(DateUtils2.formatDate(coupons.get(position).startTime) + " - " + DateUtils2.formatDate(coupons.get(position).endTime));
            // used
        } else if ("2".equals(couponType)) {
            holder.hongbaoLeftBg.setBackground(context.getResources().getDrawable(R.mipmap.hongbao_bg_left));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setImageResource(R.mipmap.hongbao_used);
            holder.moneyView.setText("");
            holder.useButton.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
                String formatNum = df.format(Double.valueOf(coupons.get(position).couponAmount));
                holder.moneyView.setText(NumberUtils.formatMoney(formatNum));
            }
            holder.limitView.setText("满" + NumberUtils.formatMoney(coupons.get(position).thresholdAmount) + "元可用");
            holder.kindView.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
            holder.dateView.setText(DateUtils2.formatDate(coupons.get(position).startTime) + " - " + DateUtils2.formatDate(coupons.get(position).endTime));
            // expired
        } else if ("3".equals(couponType)) {
            holder.hongbaoLeftBg.setBackground(context.getResources().getDrawable(R.mipmap.hongbao_bg_left_past));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setImageResource(R.mipmap.hongbao_past);
            holder.moneyView.setText("");
            holder.useButton.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(coupons.get(position).couponAmount)) {
                String formatNum = df.format(Double.valueOf(coupons.get(position).couponAmount));
                holder.moneyView.setText(NumberUtils.formatMoney(formatNum));
            }
            holder.limitView.setText("满" + NumberUtils.formatMoney(coupons.get(position).thresholdAmount) + "元可用");
            holder.kindView.setText(StringUtils.nullToEmpty(coupons.get(position).couponName));
            holder.dateView.setText(DateUtils2.formatDate(coupons.get(position).startTime) + " - " + DateUtils2.formatDate(coupons.get(position).endTime));
        }
   }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list, so it changes as soon as the caller edits that list.
        return coupons.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        onBindItem((ViewHolder) holder, position);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. It looks up the views once,
     * so binding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout hongbaoLeftBg;
        public TextView moneyView;
        public TextView limitView;
        public TextView kindView;
        public TextView dateView;
        public ImageView statusView;
        public TextView useButton;

        public ViewHolder(View itemView) {
            super(itemView);
            hongbaoLeftBg = itemView.findViewById(R.id.linear_hongbao_left_bg);
            moneyView = itemView.findViewById(R.id.tv_hongbao_money);
            limitView = itemView.findViewById(R.id.tv_hongbao_limit);
            kindView = itemView.findViewById(R.id.tv_hongbao_kind_name);
            dateView = itemView.findViewById(R.id.tv_hongbao_indate);
            statusView = itemView.findViewById(R.id.iv_hongbao_status);
            useButton = itemView.findViewById(R.id.tv_use_hongbao);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns clicks off.
     */
    public void setOnUseClickListener(OnUseClickListener listener) {
        onUseClickListener = listener;
    }

    public interface OnUseClickListener {
        void OnClick(int position, MyCouponPageListBean.CouponListBean couponBean);
    }

}

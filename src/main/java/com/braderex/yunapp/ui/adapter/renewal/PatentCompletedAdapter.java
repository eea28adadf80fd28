/*
 * Lists completed patent renewal orders, one row per PayBean, showing the order number, patent
 * name and number, creation time, total amount, renewal period and an invoice button.
 * onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and bindItem. Each bind
 * resets the invoice button, shows it according to invoiceStatus, and wires the row and invoice
 * taps to OnItemClickListener, which receives the whole list and the tapped position. Set the
 * listener before rows are bound, because the row click is wired only when a listener is present
 * at bind time.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalListBean;

import java.util.List;

public class PatentCompletedAdapter extends RecyclerView.Adapter<PatentCompletedAdapter.PatentCompletedViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * May be null. getItemCount then reports zero, so bindItem is never reached.
     */
    private List<PatentRenewalListBean.PayBean> items;


    public PatentCompletedAdapter(Context context, List<PatentRenewalListBean.PayBean> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public PatentCompletedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final PatentCompletedViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public PatentCompletedViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context, not the parent's, and not attached to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_patent_completed, parent, false);
        return new PatentCompletedViewHolder(view);
    }

    public void bindItem(PatentCompletedViewHolder holder, final int position) {
        PatentRenewalListBean.PayBean bean = items.get(position);
        holder.orderNoView.setText(StringUtils.toText(bean.orderNo));
        holder.titleView.setText(StringUtils.toText(bean.applyGoodsName));
        holder.applicationNumView.setText(StringUtils.toText(bean.applyGoodsNo));
        holder.timeView.setText(StringUtils.toText(bean.createTimeFormat));
        holder.moneyView.setText("¥" + StringUtils.toText(bean.totalAmount));
        // The start and end timestamps are each formatted by DateUtils2 and joined with " 至 ".
        holder.validityPeriodView.setText(
                DateUtils2.formatDate(bean.renewStartTime) + " 至 " + DateUtils2.formatDate(bean.renewEndTime));
        //根据状态来判断是否显示[发票]按钮
        holder.invoiceView.setVisibility(View.GONE);
        holder.invoiceView.setOnClickListener(null);
        // A null status leaves the button hidden and without a listener.
        if (bean.invoiceStatus != null) {
            // "0" shows the 开具发票 label in green. "1", "2" and "3" share the 查看发票 label in blue.
            // Any other value leaves the label hidden.
            switch (bean.invoiceStatus) {
                case "0":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("开具发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#2ecc71"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_2ecc71_4dp);
                    break;
                case "1":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                case "2":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                case "3":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;

            }
            // The tap listener is attached for any non-null status, including values the switch
            // leaves hidden.
            holder.invoiceView.setTag(position);
            holder.invoiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at this bind together with the full list.
                    onItemClickListener.OnItemFaClick(items, position);
                }
            });
        }

        // The row click is wired only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no row click until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(items, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * Called for a tap anywhere on the row, with the full list and the row index.
         */
        void OnItemClick(List<PatentRenewalListBean.PayBean> list, int position);

        /**
         * Called for a tap on the invoice button, with the full list and the row index.
         */
        void OnItemFaClick(List<PatentRenewalListBean.PayBean> list, int position);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class PatentCompletedViewHolder extends RecyclerView.ViewHolder {

        public TextView orderNoView;
        public TextView titleView;
        public TextView applicationNumView;
        public TextView moneyView;
        public TextView timeView;
        public TextView validityPeriodView;
        public TextView invoiceView;

        public PatentCompletedViewHolder(View view) {
            super(view);
            orderNoView = (TextView) view.findViewById(R.id.tv_order_num);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            applicationNumView = (TextView) view.findViewById(R.id.tv_application_num);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            moneyView = (TextView) view.findViewById(R.id.tv_noney);
            validityPeriodView = (TextView) view.findViewById(R.id.tv_validity_period);
            invoiceView = (TextView) view.findViewById(R.id.tv_fapiao);
        }


    }
}

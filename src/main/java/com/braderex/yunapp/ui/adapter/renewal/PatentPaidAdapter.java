/*
 * Binds the user's paid patent-renewal orders into RecyclerView rows. Each row shows order number,
 * goods name and number, creation time, amount, renewal validity range, a colored status label and
 * an invoice button. The host hands in the list and a read-only flag, then registers callbacks
 * through the three setters. The item-click callback must be set before rows are bound for row
 * taps to be wired. The complete-info, refund and invoice callbacks are read only when a tap
 * happens, so they can be set at any time.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalListBean;

import java.util.List;

/**
 * One row per PayBean; the row layout is item_patent_paid.
 */
public class PatentPaidAdapter extends RecyclerView.Adapter<PatentPaidAdapter.PaidViewHolder> {
    private Context context;
    private List<PatentRenewalListBean.PayBean> payList;
    private OnReFundClickListener reFundListener;
    private boolean readOnly;   //只读模式下不响应补全信息点击


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that same list
     * show up once the host calls a notify method.
     */
    public PatentPaidAdapter(Context context, List<PatentRenewalListBean.PayBean> payList, boolean readOnly) {
        this.context = context;
        this.payList = payList;
        this.readOnly = readOnly;
    }

    @Override
    public PaidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params are resolved.
        return new PaidViewHolder(LayoutInflater.from(context).inflate(R.layout.item_patent_paid, parent, false));
    }

    @Override
    public void onBindViewHolder(PaidViewHolder holder, final int position) {
        // The final position is captured by every listener below, so each click reports the index
        // the row had when it was last bound.
        final PatentRenewalListBean.PayBean bean = payList.get(position);

        holder.orderNoView.setText(StringUtils.safeText(bean.orderNo));
        holder.titleView.setText(StringUtils.safeText(bean.applyGoodsName));
        holder.applicationNumView.setText(StringUtils.safeText(bean.applyGoodsNo));
        holder.timeView.setText(StringUtils.safeText(bean.createTimeFormat));
        // Prepends the yen sign to the amount text; for example a totalAmount of "120.00" displays
        // as "¥120.00".
        holder.moneyView.setText("\u00a5" + StringUtils.safeText(bean.totalAmount));
        // 有效期
        holder.validityPeriodView.setText(DateUtils2.formatDate(bean.renewStartTime) + " 至 " + DateUtils2.formatDate(bean.renewEndTime));

        // In read-only mode no listener is attached here. The callback field is read inside
        // onClick, so a listener set after binding still takes effect.
        if (!readOnly) {
            holder.completeInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (completeInfoListener != null) {
                        completeInfoListener.CompleteInfoClick(position);
                    }
                }
            });
        }

        //1 处理中，2 审核中，3 审核未通过，4 待补差价，5 审核中（已补差价），6 处理中（请联系客服提交恢复），7 退款申请中，8 退款处理中，9 已退款
        if ("1".equals(bean.orderDealStatus)) {
            holder.statusView.setText("处理中");
            holder.statusView.setTextColor(Color.parseColor("#4F89F5"));
            // Every listed status hides the refund view with INVISIBLE rather than GONE, which
            // keeps its space so the row layout does not shift between statuses. Because the
            // status is compared as a string, a null or unlisted value matches no branch and
            // leaves the label and refund view as the holder already had them.
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("2".equals(bean.orderDealStatus)) {
            holder.statusView.setText("审核中");
            holder.statusView.setTextColor(Color.parseColor("#FF6600"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("3".equals(bean.orderDealStatus)) {
            holder.statusView.setText("审核未通过");
            holder.statusView.setTextColor(Color.parseColor("#666666"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("4".equals(bean.orderDealStatus)) {
            holder.statusView.setText("待补差价");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("5".equals(bean.orderDealStatus)) {
            holder.statusView.setText("审核中（已补差价）");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("6".equals(bean.orderDealStatus)) {
            holder.statusView.setText("处理中，请联系客服提交恢复");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("7".equals(bean.orderDealStatus)) {
            holder.statusView.setText("退款申请中");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("8".equals(bean.orderDealStatus)) {
            holder.statusView.setText("退款处理中");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        } else if ("9".equals(bean.orderDealStatus)) {
            holder.statusView.setText("已退款");
            holder.statusView.setTextColor(Color.parseColor("#E61E1E"));
            holder.refundView.setVisibility(View.INVISIBLE);
        }

        // The refund callback receives the bean itself as well as its position, so the receiver
        // needn't look it up in the list.
        holder.refundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reFundListener != null) {
                    reFundListener.onReFundClick(bean, position);
                }
            }
        });
        // Wired only if the listener already exists at bind time. The whole list and the index are
        // passed, and the receiver picks the order out itself.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.OnItemClick(payList, position);
                }
            });
        }

        // The invoice button, its line_fa container and the view_fa view are shown or hidden
        // together.
        if(bean.invoiceStatus != null){
            switch (bean.invoiceStatus) {
                // "0" shows a green-outlined "开具发票" button; "1", "2" and "3" all show the same
                // blue-outlined "查看发票" button.
                case "0":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.faLayout.setVisibility(View.VISIBLE);
                    holder.faView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("开具发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#2ecc71"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_2ecc71_4dp);
                    break;
                case "2":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.faLayout.setVisibility(View.VISIBLE);
                    holder.faView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                case "1":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.faLayout.setVisibility(View.VISIBLE);
                    holder.faView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                case "3":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.faLayout.setVisibility(View.VISIBLE);
                    holder.faView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                // Any other non-null value changes nothing, so the three views keep whatever state
                // the reused holder last had.
                default:
                    break;
            }
        }else {
            // A null invoice status removes the button and its surrounding views from the layout
            // entirely.
            holder.invoiceView.setVisibility(View.GONE);
            holder.faLayout.setVisibility(View.GONE);
            holder.faView.setVisibility(View.GONE);
        }

        // The tag stores the bound position, but the listener below uses the captured position
        // instead.
        holder.invoiceView.setTag(position);
        holder.invoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener registered through setOnItemClickListener at the moment of
                // the tap.
                itemClickListener.OnItemFaClick(payList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return null == payList ? 0 : payList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on cached
     * references.
     */
    public class PaidViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNoView;
        public TextView titleView;
        public TextView applicationNumView;
        public TextView statusView;
        public TextView timeView;
        public TextView moneyView;
        public TextView validityPeriodView;
        public TextView refundView;
        public TextView invoiceView;
        public View faView;
        public LinearLayout faLayout;
        public TextView completeInfoView;

        public PaidViewHolder(View view) {
            super(view);
            orderNoView = (TextView) view.findViewById(R.id.tv_order_num);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            applicationNumView = (TextView) view.findViewById(R.id.tv_application_num);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            moneyView = (TextView) view.findViewById(R.id.tv_noney);
            invoiceView = (TextView) view.findViewById(R.id.tv_fapiao);
            validityPeriodView = (TextView) view.findViewById(R.id.tv_validity_period);
            refundView = (TextView) view.findViewById(R.id.tv_refund);
            completeInfoView = (TextView) view.findViewById(R.id.tv_completeinfo);
            faLayout = (LinearLayout) view.findViewById(R.id.line_fa);
            faView = view.findViewById(R.id.view_fa);
        }
    }

    /**
     * Stays null until setCompleteInfoClickListener is called; the complete-info click checks for
     * null before calling it.
     */
    private OnCompleteInfoClickListener completeInfoListener;

    public void setCompleteInfoClickListener(OnCompleteInfoClickListener listener) {
        this.completeInfoListener = listener;
    }

    public interface OnCompleteInfoClickListener {
        void CompleteInfoClick(int position);
    }

    /**
     * Serves two events: a tap on the whole row and a tap on the invoice button.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(List<PatentRenewalListBean.PayBean> list, int position);
        void OnItemFaClick(List<PatentRenewalListBean.PayBean> list, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setReFundClickListener(OnReFundClickListener listener) {
        this.reFundListener = listener;
    }

    /**
     * Called when the refund view is tapped, with the bound bean and its position.
     */
    public interface OnReFundClickListener {
        void onReFundClick(PatentRenewalListBean.PayBean bean, int position);
    }
}

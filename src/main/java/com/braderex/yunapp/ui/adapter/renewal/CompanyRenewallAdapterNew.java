/*
 * Shows renewal fee items as a plain flat list, one row per RenewalChildBean, with no group rows.
 * onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and bindItem, which
 * fill in the title, application code, a selection mark, and the fees for the payment year chosen
 * in childIndexes, keyed by adapter position. Tapping the mark flips isSelect on the bean in the
 * shared items list, tells the listener and redraws the row. Tapping the year area reports the
 * bean so the caller can change the year. The listener keeps the expandable adapter's
 * group-and-child shape, so each position argument here carries the same flat position.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;

import java.util.List;

/**
 * Description:RecyclerView适配器
 */
public class CompanyRenewallAdapterNew extends RecyclerView.Adapter<CompanyRenewallAdapterNew.CompanyRenewalNewViewHolder> {

    private Context context;
    /**
     * Maps an adapter position to the index of the chosen year in that item's
     * feeShouldPayInforList. Each bound position needs an entry, because the value is cast to int
     * on read.
     */
    private SparseArray childIndexes;
    /**
     * Shared with the caller. Selection changes are written straight into these beans, and
     * getItemCount reads the size without a null check, so the list must not be null.
     */
    private List<RenewalChildBean> items;
    private LayoutInflater inflater;
    /**
     * May stay null; both callbacks check it before calling.
     */
    private OnExpandItemClickListener onExpandItemClickListener; // 子条目点击监听器


    public CompanyRenewallAdapterNew(Context context, List<RenewalChildBean> items,
                                     SparseArray childIndexes) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.childIndexes = childIndexes;
    }

    //设置item点击监听器
    public void setOnExpandItemClickListener(OnExpandItemClickListener onExpandItemClickListener) {
        this.onExpandItemClickListener = onExpandItemClickListener;
    }

    /**
     * 子条目点击监听器
     */
    public interface OnExpandItemClickListener {
        public void onChildSelectYearClick(RenewalChildBean childBean, int groupPosition, int childPosition, int flatPosition);

        public void onGroupSelectClick(boolean isSelect, int groupPosition, int flatPosition);
    }

    @NonNull
    @Override
    public CompanyRenewalNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyRenewalNewViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public CompanyRenewalNewViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is not consulted.
        View view = inflater.inflate(R.layout.item_renewal_pay_select, parent, false);
        return new CompanyRenewalNewViewHolder(view);
    }


    public void bindItem(@NonNull final CompanyRenewalNewViewHolder holder, int position) {
        final int flatPosition = position;
        final RenewalChildBean childBean = items.get(position);
        holder.titleView.setText(StringUtils.toText(childBean.title));
        holder.numView.setText(StringUtils.toText(childBean.applyCode));
        // The mark is set on every bind because a recycled holder keeps the previous item's state.
        if (childBean.isSelect) {
            holder.selectView.setSelected(true);
        } else {
            holder.selectView.setSelected(false);
        }
        // The position is stored in a tag on every bind. The listener below is attached only once
        // per holder and must read the row it now shows.
        holder.selectView.setTag(R.id.tag_first, flatPosition);
        if (!holder.selectView.hasOnClickListeners()) {
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that NumberUtils.isFastClick(500) flags are dropped, so a quick double
                    // tap cannot flip the mark twice.
                    if (view instanceof ImageView && !NumberUtils.isFastClick(500)) {

                        ImageView selectView = (ImageView) view;
                        int flatPosition = (int) view.getTag(R.id.tag_first);
                        RenewalChildBean bean = items.get(flatPosition);
                        // A selected mark is cleared and an unselected one is set. The listener
                        // hears the new state before the bean flag changes.
                        if (selectView.isSelected()) {
                            if (onExpandItemClickListener != null) {
                                // Both position arguments get the flat position because this list
                                // has no groups.
                                onExpandItemClickListener.onGroupSelectClick(false, flatPosition, flatPosition);
                            }
                            bean.isSelect = false;
                        } else {
                            if (onExpandItemClickListener != null) {
                                onExpandItemClickListener.onGroupSelectClick(true, flatPosition, flatPosition);
                            }
                            bean.isSelect = true;
                        }
                        // Redraws the row so bindItem shows the mark from the updated flag.
                        notifyItemChanged(flatPosition);

                    }

                }
            });
        }

        holder.applyTimeView.setText(StringUtils.toText(childBean.applyDate));
        int currentItemIndex = (int) childIndexes.get(position);
        // The chosen index picks the year shown. For example, if childIndexes holds 1 at position
        // 3, row 3 shows the year from entry 1 of its own fee list.
        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(currentItemIndex);
        // The annual fee shows the bean's moneySum, not a field of the chosen year entry.
        holder.annualFeeView.setText("¥" + StringUtils.toText(childBean.moneySum));
        //取出第一年的印花税、滞纳金以及恢复费
        PatentRenewalCompanyBean.PayBean firstPayItem = childBean.feeShouldPayInforList.get(0);
        // Reading entry 0 requires a non-empty fee list for every item.
        holder.stampDutyView.setText("¥" + StringUtils.toText(firstPayItem.stampDuty));
        holder.latePaymentView.setText("¥" + StringUtils.toText(firstPayItem.feeOverdue));
        holder.recoveryFeeView.setText("¥" + StringUtils.toText(firstPayItem.recoverFee));
        holder.yearView.setText("第 " + StringUtils.toText(payBean.year) + " 年");

        // All three tags hold the same position. The listener reads them back under three names
        // and passes that one value as the group, flat and child position.
        holder.yearLayout.setTag(R.id.tag_first, position);
        holder.yearLayout.setTag(R.id.tag_second, position);
        holder.yearLayout.setTag(R.id.tag_three, position);
        if (!holder.yearLayout.hasOnClickListeners()) {
            holder.yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = (int) v.getTag(R.id.tag_first);
                    int flatPosition = (int) v.getTag(R.id.tag_second);
                    int childPosition = (int) v.getTag(R.id.tag_three);
                    // The bean is fetched at click time, so the listener gets the item currently
                    // at that position.
                    RenewalChildBean bean = items.get(groupPosition);
                    if (onExpandItemClickListener != null) {
                        onExpandItemClickListener.onChildSelectYearClick(bean, groupPosition, flatPosition, childPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once at creation so bindItem does not search the layout on every
     * bind.
     */
    public static class CompanyRenewalNewViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectView;
        public TextView titleView;
        public TextView numView;
        public TextView moneyView;
        public ImageView arrowView;
        public ImageView logoView;
        public TextView applyTimeView;
        public TextView annualFeeView;
        public TextView stampDutyView;
        public TextView latePaymentView;
        public TextView recoveryFeeView;
        public TextView yearView;
        public LinearLayout yearLayout;
        public TextView validityPeriodView;

        CompanyRenewalNewViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            selectView = (ImageView) itemView.findViewById(R.id.iv_select);

            applyTimeView = (TextView) itemView.findViewById(R.id.tv_apply_time);
            stampDutyView = (TextView) itemView.findViewById(R.id.tv_stamp_duty);
            annualFeeView = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            latePaymentView = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFeeView = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
            // In item_renewal_pay_select, ll_year must be a LinearLayout, or this cast throws.
            yearLayout = (LinearLayout) itemView.findViewById(R.id.ll_year);

        }

    }


}

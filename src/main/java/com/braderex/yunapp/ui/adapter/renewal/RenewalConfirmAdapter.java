/*
 * Shows the renewals chosen for payment as a read-only expandable list with no click handling.
 * Each group row shows a total built from its first child, and each child row shows the fee
 * breakdown and the year range for the chosen pay entry. The expandable base adapter inflates the
 * views, creates RenewalConfirmViewHolder and calls the two bind methods. The chosen pay-entry
 * index for each group is read from the caller's childPositions list.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;

import java.util.List;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

public class RenewalConfirmAdapter extends drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter<RenewalGroupBean, RenewalChildBean, RenewalConfirmAdapter.RenewalConfirmViewHolder> {
    private Context context;
    /**
     * The same list given to the base adapter; onBindGroupHolder reads it to reach a group's first
     * child.
     */
    private List<RecyclerViewData> groups;
    private LayoutInflater inflater;
    /**
     * Holds one Integer per group position: that group's chosen pay-entry index. A list shorter
     * than the group count, or a null element, fails in onBindChildpHolder.
     */
    private List<Integer> childPositions;//每个适配器的年份选择position集合

    public RenewalConfirmAdapter(Context context, List<RecyclerViewData> dataList
                                 , List<Integer> childPositions) {
        super(context, dataList);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = dataList;
        this.childPositions = childPositions;
    }

    @Override
    public View getGroupView(ViewGroup viewGroup) {
        // Inflates the confirm-screen group layout without attaching it.
        return inflater.inflate(R.layout.item_renewal_confirm_grop, viewGroup, false);
    }

    @Override
    public View getChildView(ViewGroup viewGroup) {
        // Inflates the confirm-screen child layout without attaching it.
        return inflater.inflate(R.layout.item_renewal_confirm_child, viewGroup, false);
    }

    @Override
    public RenewalConfirmViewHolder createRealViewHolder(Context context, View itemView, int viewType) {
        return new RenewalConfirmViewHolder(context, itemView, viewType);
    }

    //根据子item和父item渲染视图，哪个需要自己铺
    @Override
    public void onBindGroupHolder(RenewalConfirmViewHolder holder, int groupPosition, int flatPosition, RenewalGroupBean groupBean) {
        holder.title.setText(StringUtils.toDisplayText(groupBean.title));
        holder.number.setText(StringUtils.toDisplayText(groupBean.applyNum));

        // The group total needs at least one child in the group and at least one pay entry in that
        // child.
        RecyclerViewData group = groups.get(groupPosition);
        RenewalChildBean childBean = (RenewalChildBean) group.getChild(0);
        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(0);
        // The total is moneySum plus the recovery fee and late fee of entry 0. For example, 900 +
        // 0 + 45 shows ¥945.
        double father = childBean.moneySum + payBean.recoverFee;
        double son = father + payBean.feeOverdue;//总额
        holder.money.setText("¥" + StringUtils.toDisplayText(son));

    }

    @Override
    public void onBindChildpHolder(RenewalConfirmViewHolder holder, int groupPosition, int flatPosition, int childIndex, RenewalChildBean childBean) {
        //设值
        holder.applyTime.setText(StringUtils.toDisplayText(childBean.applyDate));
        // The Integer is unboxed into payPosition, which then picks the entry for the year and
        // validity text.
        int payPosition = childPositions.get(groupPosition);
        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(payPosition);
        holder.annualFee.setText("¥" + StringUtils.toDisplayText(childBean.moneySum));
        // The late and recovery fees always come from entry 0, matching the entry used in the
        // group total.
        PatentRenewalCompanyBean.PayBean bean = childBean.feeShouldPayInforList.get(0);
        holder.latePayment.setText("¥" + StringUtils.toDisplayText(bean.feeOverdue));
        holder.recoveryFee.setText("¥" + StringUtils.toDisplayText(bean.recoverFee));

        // Index 0 shows a single year. Any later index shows a range from entry 0's year to the
        // chosen entry's year; for example, years 3 and 5 give "第3年 至 第5年".
        if (payPosition == 0) {
            // toDisplayText here wraps the whole sentence after the year has been concatenated, so
            // the year value itself is not passed through it.
            holder.year.setText(StringUtils.toDisplayText("第 " + payBean.year + " 年"));
        } else {
            String startYear = bean.year;
            String endYear = payBean.year;
            holder.year.setText("第" + startYear + "年 至 第" + endYear + "年");
        }
        // The validity dates come from the chosen entry, not from entry 0.
        holder.validityPeriod.setText(StringUtils.toDisplayText(payBean.renewStartTime) + " 至 " + StringUtils.toDisplayText(payBean.renewEndTime));
    }

    /**
     * Serves both group and child rows; fields whose ids are not in the inflated layout are left
     * null, and each bind method touches only its own layout's fields.
     */
    public static class RenewalConfirmViewHolder extends drawthink.expandablerecyclerview.holder.BaseViewHolder {
        public ImageView logo;
        public TextView title;
        public TextView number;
        public TextView money;
        public TextView applyTime;
        public TextView annualFee;//年费
        public TextView latePayment;//滞纳金
        public TextView recoveryFee;//恢复费
        public TextView year;//专利年限
        public TextView validityPeriod;//有效期
        public ImageView arrow;

        public RenewalConfirmViewHolder(Context context, View itemView, int viewType) {
            super(context, itemView, viewType);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            number = (TextView) itemView.findViewById(R.id.tv_num);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

            applyTime = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFee = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            latePayment = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFee = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            year = (TextView) itemView.findViewById(R.id.tv_year);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
        }

        @Override
        public int getGroupViewResId() {
            // Both of these methods return the same root id for group and child rows.
            return R.id.rl_root;
        }

        @Override
        public int getChildViewResId() {
            return R.id.rl_root;
        }
    }
}

/*
 * Binds a flat list of patent renewal payment rows into the item_renewal_pay layout, one row per
 * RenewalChildBean. A parallel list of selected indexes chooses, for each row, which entry of the
 * patent's feeShouldPayInforList ends the chosen year range. The year range text and validity
 * period follow that entry, while stamp duty, late fee and recovery fee are read from the first
 * entry. Both lists are kept by reference, so changes the caller makes show once the RecyclerView
 * rebinds.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;

import java.util.List;

public class RenewalPayAdapter extends RecyclerView.Adapter<RenewalPayAdapter.RenewalPayHolder> {

    private LayoutInflater inflater;
    private List<RenewalChildBean> children;
    /**
     * Must have an entry for every position of children; each value is an index into that child's
     * feeShouldPayInforList.
     */
    private List<Integer> selectedIndexes;

    public RenewalPayAdapter(Context context, List<RenewalChildBean> children, List<Integer> selectedIndexes) {
        inflater = LayoutInflater.from(context);
        this.children = children;
        this.selectedIndexes = selectedIndexes;
    }

    @NonNull
    @Override
    public RenewalPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RenewalPayHolder(inflater.inflate(R.layout.item_renewal_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RenewalPayHolder holder, final int position) {
        final RenewalChildBean data = children.get(position);
        holder.applyDate.setText(StringUtils.toText(data.applyDate));

        final int selectedIndex = selectedIndexes.get(position);
        // With years 3, 4, 5 in the list and a selected index of 2, this entry is year 5.
        final PatentRenewalCompanyBean.PayBean selectedYear = data.feeShouldPayInforList.get(selectedIndex);

        // The annual fee cell shows the bean's moneySum rather than a value from the selected
        // entry.
        holder.annualFee.setText("¥" + StringUtils.toText(data.moneySum));
        PatentRenewalCompanyBean.PayBean defaultYear = data.feeShouldPayInforList.get(0);
        holder.stampDuty.setText("¥" + StringUtils.toText(defaultYear.stampDuty));
        holder.latePayment.setText("¥" + StringUtils.toText(defaultYear.feeOverdue));
        holder.recoveryFee.setText("¥" + StringUtils.toText(defaultYear.recoverFee));
        // Index 0 shows the single year, such as 第 3 年; index 2 in the example above shows 第 3 年 至
        // 第 5 年, running from entry 0 to the selected entry.
        if (selectedIndex == 0) {
            holder.year.setText(StringUtils.toText("第 " + selectedYear.year + " 年"));
        } else {
            String first = defaultYear.year;
            String last = selectedYear.year;
            holder.year.setText("第 " + first + " 年 至 " + "第 " + last + " 年");
        }
        holder.validityPeriod.setText(StringUtils.toText(selectedYear.renewStartTime) + " —— " + StringUtils.toText(selectedYear.renewEndTime));

        holder.title.setText(StringUtils.toText(data.title));
        holder.num.setText(StringUtils.toText(data.applyCode));
        PatentRenewalCompanyBean.PayBean fee = data.feeShouldPayInforList.get(0);
        // These fields are numeric, so no parsing is needed: moneySum 300, recoverFee 20 and
        // feeOverdue 10 give a total of 330.
        double money = data.moneySum + fee.recoverFee;
        double total = money + fee.feeOverdue;
        holder.money.setText("¥" + StringUtils.toText(total));
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public static class RenewalPayHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView num;
        public TextView money;
        public ImageView logo;

        public TextView applyDate;
        public TextView annualFee;
        public TextView stampDuty;
        public TextView latePayment;
        public TextView recoveryFee;
        public TextView year;
        public TextView validityPeriod;
        public ImageView arrow;

        public RenewalPayHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            logo = (ImageView) itemView.findViewById(R.id.iv_logo);

            applyDate = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFee = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            stampDuty = (TextView) itemView.findViewById(R.id.tv_stamp_duty);
            latePayment = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFee = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            year = (TextView) itemView.findViewById(R.id.tv_year);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
        }
    }
}

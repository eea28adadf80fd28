/*
 * Binds a flat list of pending-payment patents into the same item_renewal_pay row layout that
 * RenewalPayAdapter uses, one row per PatentInfo. Each row shows the patent's name and application
 * code, its order time, the fee strings prefixed with ¥, the covered year range, the renewal
 * validity period and a total computed from three of the fees. The list is held by reference, and
 * the item count is its size.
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
import com.braderex.yunapp.bean.ToBePaidBean;

import java.util.List;

public class ToBePaidAdapter extends RecyclerView.Adapter<ToBePaidAdapter.ToBePaidHolder> {

    private LayoutInflater inflater;
    private List<ToBePaidBean.PatentInfo> patents;

    public ToBePaidAdapter(Context context, List<ToBePaidBean.PatentInfo> patents) {
        inflater = LayoutInflater.from(context);
        this.patents = patents;
    }

    @NonNull
    @Override
    public ToBePaidHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToBePaidHolder(inflater.inflate(R.layout.item_renewal_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToBePaidHolder holder, final int position) {
        final ToBePaidBean.PatentInfo patent = patents.get(position);

        holder.applyDate.setText(StringUtils.toText(patent.orderTime));

        // Each fee is shown as its raw text; only the total below parses fees to numbers.
        holder.annualFee.setText("¥" + StringUtils.toText(patent.shouldPayPayment));
        holder.stampDuty.setText("¥" + StringUtils.toText(patent.stampDuty));
        holder.latePayment.setText("¥" + StringUtils.toText(patent.feeOverdue));
        holder.recoveryFee.setText("¥" + StringUtils.toText(patent.recoverFee));
        // The year list must hold at least one entry: one entry shows 第 3 年, and entries 3, 4, 5
        // show 第 3 年 至 第 5 年, taken from the first and last entries.
        int size = patent.year.size();
        if (size == 1) {
            holder.year.setText(StringUtils.toText("第 " + patent.year.get(0) + " 年"));
        } else {
            String first = patent.year.get(0);
            String last = patent.year.get(size - 1);
            holder.year.setText("第 " + first + " 年 至 " + "第 " + last + " 年");
        }
        holder.validityPeriod.setText(StringUtils.toText(patent.renewStartTime) + " —— " + StringUtils.toText(patent.renewEndTime));
        // Stamp duty is shown but left out of the total: shouldPayPayment 100, recoverFee 20 and
        // feeOverdue 5 give 125 whatever the stamp duty is.
        double money = StringUtils.toDouble(patent.shouldPayPayment) + StringUtils.toDouble(patent.recoverFee) + StringUtils.toDouble(patent.feeOverdue);
        holder.money.setText("¥" + StringUtils.toText(money));

        holder.title.setText(StringUtils.toText(patent.patentName));
        holder.num.setText(StringUtils.toText(patent.applyCode));
    }

    @Override
    public int getItemCount() {
        return patents.size();
    }

    /**
     * Looks up the same view ids as RenewalPayHolder, since both holders wrap item_renewal_pay.
     */
    public static class ToBePaidHolder extends RecyclerView.ViewHolder {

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

        public ToBePaidHolder(View itemView) {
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

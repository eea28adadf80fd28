/*
 * Shows one card per PatentOrderInfoBean.RenewOrderDetailList entry, inflating
 * item_patent_detail_info and filling eleven text views: goods name, application number and date,
 * five fee amounts, the renewal year, the validity span and a subtotal. Each bind reads fields
 * straight from the entry at the position. The list stays the caller's object and there is no
 * update method, so changes must be followed by notify calls from outside.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentOrderInfoBean;

import java.util.ArrayList;
import java.util.List;


public class RenewOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty list set here is always replaced by the constructor argument.
     */
    private List<PatentOrderInfoBean.RenewOrderDetailList> renewOrderDetails = new ArrayList<>();

    public RenewOrderDetailAdapter(Context context, List<PatentOrderInfoBean.RenewOrderDetailList> renewOrderDetails) {
        this.context = context;
        this.renewOrderDetails = renewOrderDetails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_patent_detail_info, parent, false);
        return new RenewOrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only RenewOrderDetailHolder is ever created, so this check passes for every row.
        if (holder instanceof RenewOrderDetailHolder) {
            ((RenewOrderDetailHolder) holder).goodsNameText.setText(StringUtils.toText(renewOrderDetails.get(position).applyGoodsName));
            ((RenewOrderDetailHolder) holder).applyNoText.setText(StringUtils.toText(renewOrderDetails.get(position).applyGoodsNo));
            ((RenewOrderDetailHolder) holder).applyDateText.setText(StringUtils.toText(renewOrderDetails.get(position).applicationDate));
            ((RenewOrderDetailHolder) holder).annualFeeText.setText("\u00A5" + StringUtils.toText(renewOrderDetails.get(position).guanFee));
            ((RenewOrderDetailHolder) holder).stampDutyText.setText("\u00A5"+StringUtils.toFeeText(renewOrderDetails.get(position).stampDuty));
            ((RenewOrderDetailHolder) holder).agencyFeeText.setText("\u00A5" + StringUtils.toText(renewOrderDetails.get(position).zhiNaJinFee));
            ((RenewOrderDetailHolder) holder).recoverFeeText.setText("\u00A5" + StringUtils.toText(renewOrderDetails.get(position).recoverFee));
            ((RenewOrderDetailHolder) holder).taxText.setText("\u00A5" + StringUtils.toText(renewOrderDetails.get(position).tax));
            ((RenewOrderDetailHolder) holder).limitYearText.setText("第 " + StringUtils.toText(renewOrderDetails.get(position).orderLimit) + " 年");
            ((RenewOrderDetailHolder) holder).validityText.setText(StringUtils.toText(renewOrderDetails.get(position).renewStartTimeStr) + "——" + StringUtils.toText(renewOrderDetails.get(position).renewEndTimeStr));
            ((RenewOrderDetailHolder) holder).totalAmountText.setText(StringUtils.toText(renewOrderDetails.get(position).totalAmount));
        }
    }

    @Override
    public int getItemCount() {
        return renewOrderDetails.size();
    }

    /**
     * Looks up all eleven views once per created row, and exposes them as public fields for
     * onBindViewHolder to write.
     */
    public class RenewOrderDetailHolder extends RecyclerView.ViewHolder {
        public TextView goodsNameText;
        public TextView applyNoText;
        public TextView applyDateText;
        public TextView annualFeeText;
        public TextView stampDutyText;
        public TextView agencyFeeText;
        public TextView recoverFeeText;
        public TextView taxText;
        public TextView limitYearText;
        public TextView validityText;
        public TextView totalAmountText;
        public RenewOrderDetailHolder(View view) {
            super(view);
            goodsNameText = (TextView) view.findViewById(R.id.tv_zhuanli_mingcheng);
            applyNoText = (TextView) view.findViewById(R.id.tv_shengqinghao);
            applyDateText = (TextView) view.findViewById(R.id.tv_shengqingri);
            annualFeeText = (TextView) view.findViewById(R.id.tv_nianfei_money);
            stampDutyText = (TextView) view.findViewById(R.id.tv_stamp_duty);
            agencyFeeText = (TextView) view.findViewById(R.id.tv_zhinajin);
            recoverFeeText = (TextView) view.findViewById(R.id.tv_huifufei);
            taxText = (TextView) view.findViewById(R.id.tv_shuifei);
            limitYearText = (TextView) view.findViewById(R.id.tv_xufeinianxian);
            validityText = (TextView) view.findViewById(R.id.tv_youxiaoqi);
            totalAmountText = (TextView) view.findViewById(R.id.tv_xiaoji_jine);

        }
    }
}

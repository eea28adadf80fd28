/*
 * Lists payment records of type PayMentBean.FeeOriginal in item_renewal_record rows, showing fee
 * name, amount, date and payer number. updateData can later swap in a new list, which also
 * replaces the Context used for inflating and rebinds every row.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PayMentBean;

import java.util.List;


public class RenewalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<PayMentBean.FeeOriginal> feeOriginals;

    public RenewalRecordAdapter(Context context, List<PayMentBean.FeeOriginal> feeOriginals) {
        this.context = context;
        this.feeOriginals = feeOriginals;
    }

    /**
     * Replaces both the Context and the list, then calls notifyDataSetChanged so every visible row
     * rebinds from the new list. Holders created earlier keep views inflated with the old Context.
     */
    public void updateData(Context context, List<PayMentBean.FeeOriginal> feeOriginals) {
        this.context = context;
        this.feeOriginals = feeOriginals;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_renewal_record, parent, false);
        return new RenewalRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RenewalRecordHolder) {
            // The getter values go to setText directly, without the StringUtils.toText step the
            // other adapters use.
            PayMentBean.FeeOriginal record = feeOriginals.get(position);
            ((RenewalRecordHolder) holder).feeNameText.setText(record.getFeeName());
            ((RenewalRecordHolder) holder).paymentAmountText.setText(record.getPaymentAmount());
            ((RenewalRecordHolder) holder).paymentDateText.setText(record.getPaymentDate());
            ((RenewalRecordHolder) holder).receiptNumberText.setText(record.getPayerNumber());
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list passed to the constructor or to updateData must be
        // non-null.
        return feeOriginals.size();
    }

    /**
     * The holder is private, so only this adapter creates and binds it.
     */
    private class RenewalRecordHolder extends RecyclerView.ViewHolder {
        public TextView feeNameText;
        public TextView paymentAmountText;
        public TextView paymentDateText;
        public TextView receiptNumberText;
        public RenewalRecordHolder(View view) {
            super(view);
            feeNameText = (TextView) view.findViewById(R.id.tv_fee_name);
            paymentAmountText = (TextView) view.findViewById(R.id.tv_payment_amount);
            paymentDateText = (TextView) view.findViewById(R.id.tv_payment_date);
            receiptNumberText = (TextView) view.findViewById(R.id.tv_receipt_number);
        }
    }
}

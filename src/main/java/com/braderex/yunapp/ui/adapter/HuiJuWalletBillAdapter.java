/*
 * Lists wallet bill records in RecyclerView rows built from item_huiju_wallet_bill. Each row has a
 * header and a bottom detail block that can be collapsed. Whether the detail block shows is read
 * from each record's isMore field on every bind. The adapter does not change that field itself; it
 * only reports taps on the arrow icon to an OnMoreClickListener, along with the position and the
 * whole record list. setRecords swaps in a new list and redraws all rows.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiJuWalletRecordBean;

import java.util.ArrayList;
import java.util.List;

public class HuiJuWalletBillAdapter extends RecyclerView.Adapter<HuiJuWalletBillAdapter.HuiJuWalletBillViewHolder> {


    private boolean expanded = false;//已经收起


    private OnMoreClickListener onMoreClickListener;
    private Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, kept by
     * reference.
     */
    private List<HuiJuWalletRecordBean.RecordListBean> records = new ArrayList<>();

    public HuiJuWalletBillAdapter(Context context, List<HuiJuWalletRecordBean.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Replaces the list reference without copying it and rebinds every row, so the expand and
     * collapse state comes from the new records.
     */
    public void setRecords(List<HuiJuWalletRecordBean.RecordListBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HuiJuWalletBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huiju_wallet_bill, parent, false);
        return new HuiJuWalletBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuiJuWalletBillViewHolder holder, final int position) {
        // Example: isMore "1" collapses the details and leaves the arrow at 0 degrees, while
        // isMore "0" or empty shows the details with the arrow turned 180 degrees. Both branches
        // set visibility and rotation, so a reused holder never keeps a previous row's state.
        if (!StringUtils.isEmpty(records.get(position).isMore) && !"0".equals(records.get(position).isMore)) {
            holder.bottomWrap.setVisibility(View.GONE);
            holder.moreIcon.setRotation(0);
        } else {
            holder.bottomWrap.setVisibility(View.VISIBLE);
            holder.moreIcon.setRotation(180);
        }
        // The listener receives the list itself. A handler that edits a record's isMore still has
        // to notify the adapter before the row redraws.
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.OnMoreClick(position, records);
                }
            }
        });
        holder.walletTitleDesc.setText(StringUtils.safeText(records.get(position).bizTypeDesc));
        // createTime is shown exactly as received, with no date formatting here.
        holder.billTime.setText(StringUtils.safeText(records.get(position).createTime));
        holder.runningNumber.setText(StringUtils.safeText(records.get(position).bookSerialNo));
        holder.channel.setText(StringUtils.safeText(records.get(position).channel));
        // "T-I" fills the main contract number from conNumber, and "T-P" fills the contract number
        // from bizConNumber. Other change types leave both fields empty.
        holder.mainContractNum.setText("");
        holder.contactNum.setText("");
        if (!StringUtils.isEmpty(records.get(position).changeType) && "T-I".equals(records.get(position).changeType)) {
            holder.mainContractNum.setText(StringUtils.safeText(records.get(position).conNumber));
        } else if (!StringUtils.isEmpty(records.get(position).changeType) && "T-P".equals(records.get(position).changeType)) {
            holder.contactNum.setText(StringUtils.safeText(records.get(position).bizConNumber));
        }
        // Balance and change amount are shown as raw strings, with no currency sign or formatting.
        holder.canUseBalance.setText(StringUtils.safeText(records.get(position).afterBalance));
        holder.recordMoney.setText(StringUtils.safeText(records.get(position).changeAmt));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

    public class HuiJuWalletBillViewHolder extends RecyclerView.ViewHolder {


        public ImageView moreIcon;
        public LinearLayout bottomWrap;
        public TextView walletTitleDesc;
        public TextView billTime;
        public TextView runningNumber;
        public TextView channel;
        public TextView contactNum;
        public TextView canUseBalance;
        public TextView recordMoney;
        public TextView mainContractNum;

        public HuiJuWalletBillViewHolder(View view) {
            super(view);
            this.moreIcon = view.findViewById(R.id.iv_more);
            this.bottomWrap = view.findViewById(R.id.linear_bottom_wrap);
            this.walletTitleDesc = view.findViewById(R.id.tv_wallet_title_desc);
            this.billTime = view.findViewById(R.id.tv_wallet_bill_time);
            this.runningNumber = view.findViewById(R.id.tv_deal_running_number);
            this.channel = view.findViewById(R.id.tv_channel);
            this.contactNum = view.findViewById(R.id.tv_contact_num);
            this.canUseBalance = view.findViewById(R.id.tv_can_use_balance);
            this.recordMoney = view.findViewById(R.id.tv_record_money);
            this.mainContractNum = view.findViewById(R.id.tv_main_contract_num);

        }
    }

    /**
     * Called with the tapped row's position and the adapter's current record list.
     */
    public interface OnMoreClickListener {
        public void OnMoreClick(int position, List<HuiJuWalletRecordBean.RecordListBean> items);
    }
}

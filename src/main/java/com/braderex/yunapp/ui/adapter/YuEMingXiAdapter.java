/*
 * Lists balance transactions from BillListInfoBean.BillList records, showing a name, a formatted
 * creation time and a signed, coloured amount in each row. The sign and the colour come from the
 * record's transType code. A tap hands the full list and the bound position to an optional
 * OnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BillListInfoBean;

import java.util.List;

/**
 * 明细Adapter
 */

public class YuEMingXiAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BillListInfoBean.BillList> bills;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener itemClickListener;

    public YuEMingXiAdapter(Context context, List<BillListInfoBean.BillList> bills) {
        this.context = context;
        this.bills = bills;
    }

    public interface OnItemClickListener{
        /**
         * Receives the whole backing list rather than a single record, so the handler looks up the
         * entry itself by index.
         */
        void onItemClick(List<BillListInfoBean.BillList> list, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = null;

        view = LayoutInflater.from(context).inflate(R.layout.item_yu_e_ming_xi, parent, false);
        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BillListInfoBean.BillList bill = bills.get(position);
        viewHolder.titleView.setText(StringUtils.safeText(bill.transResName));

        // A non-empty createTime must be text that Long.parseLong accepts, or binding throws
        // NumberFormatException. When createTime is empty, the time view keeps whatever text it
        // already had.
        if(!StringUtils.isEmpty(bill.createTime)){
            String time = DateUtils2.formatTime(Long.parseLong(bill.createTime));
            viewHolder.timeView.setText(time);
        }

        // Types "1" and "4" put a plus sign before the text of updateMoney and use the tab_select
        // colour; types "2" and "3" use a minus sign and textColor. A null or any other code sets
        // neither the text nor the colour, leaving what the reused view last showed.
        if (bill.transType!=null&&bill.transType.equals("1")) {
            viewHolder.moneyView.setText("+"+StringUtils.toText(bill.updateMoney));
            viewHolder.moneyView
                    .setTextColor(context.getResources().getColor(
                            R.color.tab_select));
        } else if (bill.transType!=null&&bill.transType.equals("2")) {
            viewHolder.moneyView.setText("-"+StringUtils.toText(bill.updateMoney));
            viewHolder.moneyView
                    .setTextColor(context.getResources().getColor(
                            R.color.textColor));
        }else if(bill.transType!=null&&bill.transType.equals("3")){
            viewHolder.moneyView.setText("-"+StringUtils.toText(bill.updateMoney));
            viewHolder.moneyView
                    .setTextColor(context.getResources().getColor(
                            R.color.textColor));
        }else if(bill.transType!=null&&bill.transType.equals("4")){
            viewHolder.moneyView.setText("+"+StringUtils.toText(bill.updateMoney));
            viewHolder.moneyView
                    .setTextColor(context.getResources().getColor(
                            R.color.tab_select));
        }

        // The tag is set here, but the handler below uses the position captured at bind time.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    // position is the value captured when this row was bound; because each bind
                    // replaces the handler, it stays in step with the row.
                    itemClickListener.onItemClick(bills, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // bills must not be null, since size is called on it directly.
        return bills.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView moneyView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}

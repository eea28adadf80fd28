/*
 * Shows overdue fee periods as table rows with the maintenance fee, start date, overdue fee and
 * end date. The header row inside each item is shown only for the first item. A null or empty list
 * still produces one row, with a visible header and "--" in all four cells. Every row, the
 * placeholder row included, reports taps to the listener with the list and the bind-time index.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PayMentBean;

import java.util.List;

public class PayOverCostInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Kept as given, possibly null. getItemCount and onBindViewHolder both test it for null or
     * empty each time rather than relying on a saved state.
     */
    private List<PayMentBean.FeeOverdue> overdueList ;

    public PayOverCostInfoAdapter(Context context, List<PayMentBean.FeeOverdue> overdueList){
            this.context = context;
            this.overdueList = overdueList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_overpayment,parent,false);
        return  new PayOverCostInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is typed on the base holder, so this check makes the cast below valid.
        if (holder instanceof PayOverCostInfoViewHolder) {
              // This matches the test in getItemCount, so real data is bound only when every index
              // is inside the list.
              if (overdueList != null && overdueList.size() != 0){
                  // Visibility is set in both directions because recycled holders keep the header
                  // state of their previous row.
                  if (position == 0) {
                      ((PayOverCostInfoViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
                  }else{
                      ((PayOverCostInfoViewHolder) holder).titleRow.setVisibility(View.GONE);
                  }
                  ((PayOverCostInfoViewHolder) holder).moneyText.setText(StringUtils.toDisplayText(overdueList.get(position).maintainFee));
                  ((PayOverCostInfoViewHolder) holder).startText.setText(StringUtils.toDisplayText(overdueList.get(position).beginDate));
                  ((PayOverCostInfoViewHolder) holder).overdueFeeText.setText(StringUtils.toDisplayText(overdueList.get(position).overdueFee));
                  ((PayOverCostInfoViewHolder) holder).endText.setText(StringUtils.toDisplayText(overdueList.get(position).endDate));
              }else{
                  // Reached only at index 0, since the count is 1 whenever the list is null or
                  // empty.
                  if (position == 0) {
                      ((PayOverCostInfoViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
                  }else{
                      ((PayOverCostInfoViewHolder) holder).titleRow.setVisibility(View.GONE);
                  }
                  ((PayOverCostInfoViewHolder) holder).moneyText.setText("--");
                  ((PayOverCostInfoViewHolder) holder).startText.setText("--");
                  ((PayOverCostInfoViewHolder) holder).overdueFeeText.setText("--");
                  ((PayOverCostInfoViewHolder) holder).endText.setText("--");
              }
              // The listener is attached on every bind, even for the placeholder row, where it
              // receives position 0 and a null or empty list.
              holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (itemClickListener != null){
                          itemClickListener.onItemClick(overdueList,position);
                      }
                  }
              });
        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, null gives 1, an empty list gives 1, and two overdue entries give 2.
        return overdueList != null && overdueList.size() != 0 ? overdueList.size() : 1;
    }

    private class PayOverCostInfoViewHolder extends RecyclerView.ViewHolder{

        public TextView moneyText;
        public TextView  startText;
        public TextView overdueFeeText;
        public TextView endText;
        public TableRow titleRow;

        public PayOverCostInfoViewHolder(View view) {
            super(view);
            moneyText = (TextView) view.findViewById(R.id.tv_pay_money);
            startText = (TextView) view.findViewById(R.id.tv_overpay_starttime);
            overdueFeeText = (TextView) view.findViewById(R.id.tv_overpay_money);
            endText = (TextView) view.findViewById(R.id.tv_pay_enddate);
            // Each item layout has its own header row, which is hidden on every row except the
            // first.
            titleRow = (TableRow) view.findViewById(R.id.row_title);
        }

    }

    public interface OnItemClickListener{
         /**
          * The list is passed whole, and the listener must guard against null or empty when the
          * placeholder row is tapped.
          */
         void onItemClick(List<PayMentBean.FeeOverdue> overdueList , int position);
    }
}

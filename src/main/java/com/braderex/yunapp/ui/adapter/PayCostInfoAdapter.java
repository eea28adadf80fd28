/*
 * Shows paid fees as table rows with the payer number, fee name, amount and date. Every row has a
 * header row that is visible only on the first item. When the fee list is null or empty, the
 * adapter still reports one row, which shows the header and "--" in each cell. Taps on any row,
 * including that placeholder row, go to the listener with the list and the index.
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

public class PayCostInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<PayMentBean.FeeOriginal> feeList;
  private OnItemClickListener itemClickListener;

  public PayCostInfoAdapter(Context context, List<PayMentBean.FeeOriginal> shouldPayList){
    this.context = context;
    this.feeList = shouldPayList;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_payment,parent,false);
    return  new PayCostInfoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The holder is declared as the base type, so this check guards the cast to the private holder
    // class.
    if (holder instanceof PayCostInfoViewHolder) {
        // This is the same null-or-empty test as in getItemCount, so this branch runs only when
        // the row count equals the list size.
        if (feeList != null && feeList.size()!= 0){
            // The header is shown or hidden on every bind so that a recycled holder does not carry
            // it into a later row. For example, with three fees it appears once, above index 0.
            if (position == 0){
                ((PayCostInfoViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
            }else{
                ((PayCostInfoViewHolder) holder).titleRow.setVisibility(View.GONE);
            }
            ((PayCostInfoViewHolder) holder).numText.setText(StringUtils.toDisplayText(feeList.get(position).getPayerNumber()));
            ((PayCostInfoViewHolder) holder).descText.setText(StringUtils.toDisplayText(feeList.get(position).feeName));
            ((PayCostInfoViewHolder) holder).moneyText.setText(StringUtils.toDisplayText(feeList.get(position).paymentAmount));
            ((PayCostInfoViewHolder) holder).dateText.setText(StringUtils.toDisplayText(feeList.get(position).paymentDate));
        }else{
            // This placeholder path is only reached at position 0, because the count is 1 here.
            if (position == 0){
                ((PayCostInfoViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
            }else {
                ((PayCostInfoViewHolder) holder).titleRow.setVisibility(View.GONE);
            }
            ((PayCostInfoViewHolder) holder).numText.setText("--");
            ((PayCostInfoViewHolder) holder).descText.setText("--");
            ((PayCostInfoViewHolder) holder).moneyText.setText("--");
            ((PayCostInfoViewHolder) holder).dateText.setText("--");
        }

        // In the placeholder case the listener gets a null or empty list with position 0, so it
        // must check the list before indexing it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(feeList,position);
                }
            }
        });
    }

  }

  public void setItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }


  @Override
  public int getItemCount() {
    // For example, a null or empty list gives 1 row and four fees give 4 rows.
    return feeList != null && feeList.size() != 0? feeList.size():1;
  }

  /**
   * Private, so outside code only sees the holders as RecyclerView.ViewHolder.
   */
  private class PayCostInfoViewHolder extends  RecyclerView.ViewHolder{

    public TextView numText;
    public TextView descText;
    public TextView moneyText;
    public TextView dateText;
    public TableRow titleRow;

    public PayCostInfoViewHolder(View view) {
      super(view);
        numText = (TextView) view.findViewById(R.id.tv_paycost_num);
        descText = (TextView) view.findViewById(R.id.tv_paycost_moneydesc);
        moneyText = (TextView) view.findViewById(R.id.tv_paycost_money);
        dateText = (TextView) view.findViewById(R.id.tv_paycost_date);
        titleRow = (TableRow) view.findViewById(R.id.row_title);
    }
  }

  public interface OnItemClickListener{
      void onItemClick(List<PayMentBean.FeeOriginal> mValues, int position);
  }
}

/*
 * Shows fees that are due as table rows with the fee name, amount due and due date. The header row
 * inside each item is visible only for the first item. A null or empty list yields one placeholder
 * row with the header and "--" in each cell. Row taps pass the list and the bind-time index to the
 * listener set by setItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class PayShouldCostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private OnItemClickListener itemClickListener;
  /**
   * The empty initial list is overwritten by the constructor argument, which may be null, so the
   * later checks cover null as well as empty.
   */
  private List<PayMentBean.FeeShouldPay> shouldPayList = new ArrayList<PayMentBean.FeeShouldPay>();


  public PayShouldCostAdapter(Context context, List<PayMentBean.FeeShouldPay> shouldPayList){
      this.context = context;
      this.shouldPayList = shouldPayList;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_shouldpayment,parent,false);
    return new PayShouldCostViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
    // The holder arrives as the base type, and this check guards the cast.
    if (holder instanceof PayShouldCostViewHolder) {

        // The same condition as in getItemCount, so data is read only at indexes inside the list.
        if ( shouldPayList != null && shouldPayList.size() != 0){
            // The header is set both ways on every bind, so a recycled first row does not leave
            // its header on a later row.
            if (position == 0){
                ((PayShouldCostViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
            }else{
                ((PayShouldCostViewHolder) holder).titleRow.setVisibility(View.GONE);
            }
            ((PayShouldCostViewHolder) holder).descText.setText(StringUtils.toDisplayText(shouldPayList.get(position).feeName));
            ((PayShouldCostViewHolder) holder).moneyText.setText(StringUtils.toDisplayText(shouldPayList.get(position).shouldPayPayment));
            ((PayShouldCostViewHolder) holder).dateText.setText(StringUtils.toDisplayText(shouldPayList.get(position).shouldPayDate));
        }else{
            // Only position 0 reaches this branch, because the count is then 1.
            if (position == 0) {
                ((PayShouldCostViewHolder) holder).titleRow.setVisibility(View.VISIBLE);
            }else{
                ((PayShouldCostViewHolder) holder).titleRow.setVisibility(View.GONE);
            }
            ((PayShouldCostViewHolder) holder).descText.setText("--");
            ((PayShouldCostViewHolder) holder).moneyText.setText("--");
            ((PayShouldCostViewHolder) holder).dateText.setText("--");
        }

        // A placeholder tap sends position 0 together with the null or empty list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(shouldPayList,position);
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
    // For example, five due fees give 5 rows, and a null or empty list gives 1.
    return shouldPayList != null && shouldPayList.size() != 0? shouldPayList.size():1;
  }

  private class PayShouldCostViewHolder extends RecyclerView.ViewHolder{

    public TextView descText;
    public TextView moneyText;
    public TextView  dateText;
    public TableRow titleRow;

    public PayShouldCostViewHolder(View view) {
      super(view);
      descText = (TextView) view.findViewById(R.id.tv_pay_desc);
      moneyText = (TextView) view.findViewById(R.id.tv_paycost_money);
      dateText = (TextView) view.findViewById(R.id.tv_paycost_date);
      // The header row belongs to each item layout and is hidden for every item after the first.
      titleRow = (TableRow) view.findViewById(R.id.row_title);
    }
  }



  public interface OnItemClickListener{
       void onItemClick(List<PayMentBean.FeeShouldPay> shouldPayList, int position);
  }
}

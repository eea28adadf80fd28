/*
 * Binds a list of excluded commodities to rows that show name, price and count, each row with a
 * buy button. One adapter-wide flag decides whether the buttons are active. setBuyEnabled changes
 * that flag and rebinds every row. A tap on an active button goes to the listener set through
 * setBuyClickListener, which receives the tapped index and the whole list.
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
import com.braderex.yunapp.bean.HuiXinFangAnBean;

import java.util.ArrayList;
import java.util.List;

public class OutSideEquityAdapter extends RecyclerView.Adapter<OutSideEquityAdapter.OutSideEquityViewHolder> {
  private Context context;
  /**
   * The empty initial list is replaced by the constructor argument, so the adapter reads the
   * caller's list directly and sees the caller's later changes to it.
   */
  private List<HuiXinFangAnBean.ExcludeCommodityList> excludeList = new ArrayList<HuiXinFangAnBean.ExcludeCommodityList>();
  private OnItemBuyClickListener buyClickListener;
  /**
   * Starts false, so every button stays inactive until setBuyEnabled(true) is called.
   */
  private boolean buyEnabled = false;

  public OutSideEquityAdapter(Context context, List<HuiXinFangAnBean.ExcludeCommodityList> excludeList) {
    this.context = context;
    this.excludeList = excludeList;
  }


  public void setBuyEnabled(boolean buyEnabled){
      this.buyEnabled = buyEnabled;
      // A full rebind is needed because the flag affects every visible row, not a single one.
      notifyDataSetChanged();
  }

  @NonNull
  @Override
  public OutSideEquityAdapter.OutSideEquityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // This adapter reuses the item_inside_equity layout, and the holder finds its views by that
    // layout's ids.
    View view =LayoutInflater.from(context).inflate(R.layout.item_inside_equity,parent,false);
    return new OutSideEquityViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull OutSideEquityAdapter.OutSideEquityViewHolder holder, final int position) {
       holder.nameText.setText(StringUtils.toDisplayText(excludeList.get(position).productName));
       // The currency sign is put in front of whatever toDisplayText returns for the price.
       holder.priceText.setText("￥"+StringUtils.toDisplayText(excludeList.get(position).price));
       holder.countText.setText(StringUtils.toDisplayText(excludeList.get(position).count));

      // Both branches set the background and the clickability, because a recycled holder would
      // otherwise keep the button state of the row it showed before.
      if (!buyEnabled){
          holder.buyButton.setBackground(context.getResources().getDrawable(R.drawable.bg_999999_4dp));
          holder.buyButton.setClickable(false);
      } else{
          holder.buyButton.setClickable(true);
          holder.buyButton.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_ff9400_4dp));
          // The position is fixed at bind time, so the adapter must be notified after the list
          // changes before that index matches the tapped row again.
          holder.buyButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Taps made before a listener is set do nothing.
                  if (buyClickListener != null){
                      buyClickListener.OnBuyClick(position,excludeList);
                  }
              }
          });
      }

      }

  @Override
  public int getItemCount() {
    return excludeList.size();
  }

  public void setBuyClickListener(OnItemBuyClickListener listener){
      this.buyClickListener = listener;
  }

  public interface OnItemBuyClickListener{
      /**
       * Receives the tapped index and the adapter's own list, so the caller looks up the item
       * itself.
       */
      void OnBuyClick(int position, List<HuiXinFangAnBean.ExcludeCommodityList> mValues);
  }

  public class OutSideEquityViewHolder extends RecyclerView.ViewHolder{

      public TextView nameText;
      public TextView priceText;
      public TextView countText;
      public TextView buyButton;

      public OutSideEquityViewHolder(View view) {
          super(view);
          nameText = (TextView) view.findViewById(R.id.tv_inside_equity_name);
          priceText = (TextView) view.findViewById(R.id.tv_insice_price);

          countText = (TextView) view.findViewById(R.id.tv_recommend_buy_nums);

          buyButton = (TextView) view.findViewById(R.id.tv_project_buy);
      }
  }

}

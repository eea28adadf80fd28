/*
 * Draws a vertical timeline of order steps, one row per string in the list. Binding only toggles
 * the connector lines, so the list's length sets how many rows appear and a null list shows none.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.List;

public class OrderDetailAdapter2 extends RecyclerView.Adapter {

  private Context context;
  private List<String> items;

  public OrderDetailAdapter2(Context context, List<String> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((OrderDetailHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateHolder(parent, viewType);
  }

  public OrderDetailHolder inflateHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
    return new OrderDetailHolder(itemView);
  }

  public void bindHolder(OrderDetailHolder holder, int position) {
    // The first row hides its top line and the last row its bottom line, so the line never extends
    // past either end; with a single item both are hidden.
    if (position == 0) {
      holder.topLine.setVisibility(View.INVISIBLE);
    } else {
      holder.topLine.setVisibility(View.VISIBLE);
    }
    if (position == getItemCount() - 1) {
      holder.bottomLine.setVisibility(View.INVISIBLE);
    } else {
      holder.bottomLine.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  /**
   * Holds the two connector lines and the row's text views, looked up once when the holder is
   * created.
   */
  public static class OrderDetailHolder extends RecyclerView.ViewHolder {
    public View topLine;
    public View bottomLine;
    public TextView timeView, stateNameView;

    public OrderDetailHolder(View itemView) {
      super(itemView);
      topLine = itemView.findViewById(R.id.item_patent_top_line);
      bottomLine = itemView.findViewById(R.id.item_patent_bottom_line);
      timeView = (TextView) itemView.findViewById(R.id.law_dy_time);
      stateNameView = (TextView) itemView.findViewById(R.id.law_state_name);
    }


  }

}

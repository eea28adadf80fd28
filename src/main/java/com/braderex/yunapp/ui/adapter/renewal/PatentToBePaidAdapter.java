/*
 * Binds the user's unpaid renewal orders into RecyclerView rows, each holding its own nested list
 * of patents through ToBePaidListAdapter. A row shows the order number, a countdown view, an
 * invoice button whose label depends on the invoice status, and a pay button. The pay button opens
 * ConfirmOrderActivity with that order. Taps on the order header or the nested-list area go to the
 * host's item callback, and invoice taps go to its invoice callback. The item callback must be
 * registered before binding for the area taps to be wired.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ToBePaidBean;
import com.braderex.yunapp.ui.activity.patentrenewal.ConfirmOrderActivity;
import com.braderex.yunapp.ui.view.CountDownTextView;

import java.io.Serializable;
import java.util.List;

public class PatentToBePaidAdapter extends RecyclerView.Adapter<PatentToBePaidAdapter.ToBePaidViewHolder> {
    private Context context;
    private List<ToBePaidBean> toBePaidList;

    public PatentToBePaidAdapter(Context context, List<ToBePaidBean> toBePaidList) {
        this.context = context;
        this.toBePaidList = toBePaidList;
    }

    @Override
    public ToBePaidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the parent row layout; attachToRoot is false because RecyclerView adds the view
        // itself.
        return new ToBePaidViewHolder(LayoutInflater.from(context).inflate(R.layout.item_patent_to_be_paid_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(ToBePaidViewHolder holder, final int position) {
        // The header and the wrapper around the nested list get the same handler, so tapping
        // either part reports the same row.
        if (itemClickListener != null) {
            holder.itemOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClick(toBePaidList, position);
                }
            });
            holder.recyclerWrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClick(toBePaidList, position);
                }
            });
        }

        ToBePaidBean bean = toBePaidList.get(position);
        holder.orderNoView.setText(StringUtils.safeText(bean.outTradeNo));

        // The bound position is stored in the tag so the click handler can read it back from the
        // view.
        holder.payView.setTag(position);
        holder.payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = (Integer) v.getTag();
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                // Extras sent to ConfirmOrderActivity are formtype 1, the whole ToBePaidBean under
                // "list", its outTradeNo as "orderNum" and its orderPayType as "payOrderType". The
                // cast to Serializable fails at tap time unless ToBePaidBean implements it.
                intent.putExtra("formtype", 1);
                intent.putExtra("list", (Serializable) toBePaidList.get(postion));
                intent.putExtra("orderNum", toBePaidList.get(postion).outTradeNo);
                intent.putExtra("payOrderType", toBePaidList.get(position).orderPayType);
                context.startActivity(intent);
            }
        });

        holder.remainingTimeView.setListener(new CountDownTextView.IOnCompleted() {
            @Override
            public void onCompleted() {

            }
        });

        // "0" shows a green "开具发票" button and "2" a green "修改发票" button. "1" and "3" are styled
        // blue but set to GONE, so they never appear.
        if(bean.invoiceStatus != null){
            switch (bean.invoiceStatus) {
                case "0":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("开具发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#2ecc71"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_2ecc71_4dp);
                    break;
                case "2":
                    holder.invoiceView.setVisibility(View.VISIBLE);
                    holder.invoiceView.setText("修改发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#2ecc71"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_2ecc71_4dp);
                    break;
                case "1":
                    holder.invoiceView.setVisibility(View.GONE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                case "3":
                    holder.invoiceView.setVisibility(View.GONE);
                    holder.invoiceView.setText("查看发票");
                    holder.invoiceView.setTextColor(Color.parseColor("#4f89f5"));
                    holder.invoiceView.setBackgroundResource(R.drawable.bg_border_white_4f89f5_4dp);
                    break;
                // Any other non-null value leaves the button as the reused holder last had it.
                default:
                    break;
            }
        }else{
            // A null invoice status hides the button.
            holder.invoiceView.setVisibility(View.GONE);
        }

        holder.invoiceView.setTag(position);
        holder.invoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener registered through setOnItemClickListener when the tap
                // happens.
                itemClickListener.OnItemFaClick(toBePaidList, position);
            }
        });

        // A new nested adapter is built on every bind from the order's patent list and orderTime.
        // Its layout manager was already set once in the holder constructor.
        ToBePaidListAdapter adapter = new ToBePaidListAdapter(context, bean.patentInfoList, bean.orderTime);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null == toBePaidList ? 0 : toBePaidList.size();
    }

    /**
     * Inner, non-static class, so the constructor can use the adapter's context for the nested
     * list's layout manager.
     */
    public class ToBePaidViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView applicationNumView;
        public TextView statusView;
        public TextView timeView;
        public TextView moneyView;
        public View dividerView;
        public TextView orderNoView;
        public RecyclerView recyclerView;
        public CountDownTextView remainingTimeView;
        public TextView invoiceView;
        public TextView payView;
        public LinearLayout recyclerWrapLayout;
        public LinearLayout itemOrderLayout;

        public ToBePaidViewHolder(View view) {
            super(view);
            orderNoView = (TextView) view.findViewById(R.id.tv_order_num);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            // The nested list needs a layout manager before an adapter is attached; setting it
            // here does this once per inflated row instead of on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            remainingTimeView = (CountDownTextView) view.findViewById(R.id.tv_remaining_time);
            invoiceView = (TextView) view.findViewById(R.id.tv_fapiao);
            payView = (TextView) view.findViewById(R.id.tv_pay);
            recyclerWrapLayout = (LinearLayout) view.findViewById(R.id.linear_recycler_wrap);
            itemOrderLayout = (LinearLayout) view.findViewById(R.id.linear_item_order);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; the row-area taps are wired only if it is
     * set before binding.
     */
    private OnItemClickListener itemClickListener;

    /**
     * OnItemClick reports a tap on the order area and OnItemFaClick a tap on the invoice button,
     * each with the full list and the row index.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<ToBePaidBean> list, int position);
        void OnItemFaClick(List<ToBePaidBean> list, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

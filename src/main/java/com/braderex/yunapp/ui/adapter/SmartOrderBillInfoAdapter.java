/*
 * Shows a list of account-bill rows for an order, each with a tappable label and an amount field,
 * and writes typed amounts straight back into the matching list item. The list is held by
 * reference and swapped whole by setBills or updateBills, both of which redraw every row. A tap on
 * a label is only reported to the listener with the row position, and the listener decides what to
 * pick. Each bind detaches the amount watcher left on a recycled row before filling the field, so
 * text set for one item does not land in another.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IndustryIsSelectId;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:创建订单的账户账单项
 */
public class SmartOrderBillInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference: the adapter keeps the caller's list itself, and amount edits change its
     * items in place.
     */
    private List<IndustryIsSelectId> bills = new ArrayList<>();
    private OnBillItemClickListener billItemClickListener;//点击事件监听器

    public SmartOrderBillInfoAdapter(Context context, List<IndustryIsSelectId> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setBills(List<IndustryIsSelectId> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    public void updateBills(List<IndustryIsSelectId> data) {
        bills = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_billinfo, parent, false);
        BillItemHolder billItemHolder = new BillItemHolder(view);

        return billItemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Log.e("TAG000", "++++" + position);
        // Captured for the watcher below, so every amount edit writes into the item this row was
        // bound to.
        final IndustryIsSelectId selectIdBean = bills.get(position);
        if (holder instanceof BillItemHolder) {
            Log.e("TAG000", "-------------" + holder.getLayoutPosition());
            if (bills != null) {

                // A label needs both a book name and a resource id; if either is missing, the row
                // shows the prompt to pick an account bill.
                if (!StringUtils.isEmpty(bills.get(position).bookName)
                        && !StringUtils.isEmpty(bills.get(position).resId)) {

                    if (bills.get(position).bookName.contains("-")) {

                        try {
                            // A name such as "Cash-1234.5" is shown as "Cash - 1234.50": only the
                            // first two pieces are read, and the balance is rounded half-up to two
                            // places. If the balance piece does not parse as a number, the raw
                            // name is shown instead.
                            String str[] = bills.get(position).bookName.split("-");
                            String title = str[0];
                            String balance = str[1];
                            DecimalFormat df = new DecimalFormat("#,##0.00");
                            BigDecimal balanceDouble = BigDecimal.valueOf(Double.valueOf(balance));

                            ((BillItemHolder) holder).billText.setText(title + " - " + balanceDouble.setScale(2, BigDecimal.ROUND_HALF_UP));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            ((BillItemHolder) holder).billText.setText(bills.get(position).bookName);
                        }

                    } else {
                        ((BillItemHolder) holder).billText.setText(bills.get(position).bookName);
                    }

                } else {
                    ((BillItemHolder) holder).billText.setText("请选择账户-账单");
                }

                ((BillItemHolder) holder).billItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (billItemClickListener != null) {
                            // The position is the one captured when the row was bound.
                            billItemClickListener.OnBillItemClick(position);
                        }
                    }
                });
            }

            // The previous watcher is kept in the field's tag; removing it first stops the setText
            // below from writing this item's amount into the item the row showed before.
            if (((BillItemHolder) holder).amountEdit.getTag() != null && ((BillItemHolder) holder).amountEdit.getTag() instanceof TextWatcher) {
                ((BillItemHolder) holder).amountEdit.removeTextChangedListener((TextWatcher) ((BillItemHolder) holder).amountEdit.getTag());
            }

            ((BillItemHolder) holder).amountEdit.setText(bills.get(position).amount);

            // Only afterTextChanged acts: it copies the field text into the item, storing an empty
            // string when the field is cleared.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        selectIdBean.amount = "";
                    } else {
                        selectIdBean.amount = s.toString();
                    }
                }
            };
            ((BillItemHolder) holder).amountEdit.addTextChangedListener(textWatcher);

            ((BillItemHolder) holder).amountEdit.setTag(textWatcher);

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id stays with a slot rather than with an item when the
        // list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        if (bills != null && bills.size() == 5) {
            return 5;
        }
        return bills.size();
    }

    /**
     * Holds the row's tappable layout, label and amount field, looked up once per inflated view.
     */
    public class BillItemHolder extends RecyclerView.ViewHolder {
        public EditText amountEdit;
        public TextView billText;
        public RelativeLayout billItemLayout;

        public BillItemHolder(View itemView) {
            super(itemView);
            billItemLayout = itemView.findViewById(R.id.rel_company_bill_item);
            amountEdit = itemView.findViewById(R.id.edit_fenpei_jine);
            billText = itemView.findViewById(R.id.tv_company_bill);
        }
    }

    /**
     * 点击接口
     */
    public interface OnBillItemClickListener {
        void OnBillItemClick(int position);
    }

    /**
     * 设置监听器
     *
     * @param billItemClickListener
     */
    public void setOnBillItemClickListener(OnBillItemClickListener billItemClickListener) {
        // One listener is kept; a later call replaces it, and null stops the reporting.
        this.billItemClickListener = billItemClickListener;
    }
}

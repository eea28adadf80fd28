/*
 * Shows a list of account entries from an order detail, each as a name label above an editable
 * amount field rounded to two decimals. The constructor keeps the caller's list by reference, so
 * the row count and contents follow whatever that list holds when RecyclerView asks. Every row
 * uses the same layout and the same holder type.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartOrderDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument, which may be null; getItemCount then
     * reports zero rows, so binding is never reached for a null list.
     */
    private List<SmartOrderDetailBean.AccountLists> accounts = new ArrayList<>();
    private Context context;

    public BillAdapter(Context context, List<SmartOrderDetailBean.AccountLists> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_company_bill, parent, false);
        return new BillViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates BillViewHolder, so this check guards the cast and always
        // passes here.
        if (holder instanceof BillViewHolder) {

            BillViewHolder viewHolder = (BillViewHolder) holder;
            viewHolder.billNameView.setText(StringUtils.nullToEmpty(accounts.get(position).bookName));

            // A null or empty amount clears the field.
            if (!StringUtils.isEmpty(accounts.get(position).amount)) {

                try {
                    // The string is parsed as a double and rounded half-up to two places, so
                    // "12.345" shows as 12.35 and "7" as 7.00. A non-numeric string throws
                    // NumberFormatException, and the field shows 0 instead.
                    BigDecimal b = BigDecimal.valueOf(Double.valueOf(accounts.get(position).amount));
                    viewHolder.amountEdit.setText(String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    viewHolder.amountEdit.setText("0");
                }

            } else {
                // Holders are recycled, so the field is cleared explicitly; otherwise a reused row
                // would keep the previous account's amount.
                viewHolder.amountEdit.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    /**
     * The two views are looked up once per inflated row and reused on every bind.
     */
    public class BillViewHolder extends RecyclerView.ViewHolder {

        private TextView billNameView;
        private EditText amountEdit;

        public BillViewHolder(View itemView) {
            super(itemView);

            billNameView = (TextView) itemView.findViewById(R.id.tv_company_bill);
            amountEdit = (EditText) itemView.findViewById(R.id.edit_fenpei_jine);
        }
    }
}

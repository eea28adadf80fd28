/*
 * Renders bank cards as rows showing bank name, card type and a masked account number, over a
 * background that alternates between red and blue artwork. Binding picks the background from
 * position parity and fills the texts from the card at that position. It then installs a click
 * handler that passes the bound position and the whole card list to the listener. The list is held
 * by reference, so changes to it show only after the caller notifies the adapter.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.NewBankListInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this initial empty list with its argument, so the caller's list is
     * the one read by getItemCount and binding.
     */
    private List<NewBankListInfoBean.BankListBeans> bankCards = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public BankCardListAdapter(Context context, List<NewBankListInfoBean.BankListBeans> bankCards) {
        this.context = context;
        this.bankCards = bankCards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bankcard_list, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BankCardViewHolder) {
            // Even positions get red and odd ones blue, so rows 0, 1 and 2 show red, blue, red.
            // The colour depends on position rather than card data, so inserting a card changes
            // the colour of every later row once those rows are rebound.
            if (position % 2 == 0) {
                // 红色
                ((BankCardViewHolder) holder).cardLayout.setBackground(context.getResources().getDrawable(R.mipmap.bank_bg_red));
            } else {
                // 蓝色
                ((BankCardViewHolder) holder).cardLayout.setBackground(context.getResources().getDrawable(R.mipmap.bank_bg_blue));
            }

            ((BankCardViewHolder) holder).bankNameText.setText(StringUtils.displayText(bankCards.get(position).belongBank));
            ((BankCardViewHolder) holder).cardTypeText.setText(StringUtils.displayText(bankCards.get(position).cardType));

            // Only the last four characters of bankNo are shown, after a fixed mask. For example,
            // "6222020012345678" shows as "*** *** *** 5678". When bankNo is empty, the account
            // text is cleared.
            if (!StringUtils.isEmpty(bankCards.get(position).bankNo)) {
                // length() - 4 is the start index of the tail. For a 16-character number that is
                // 16 - 4 = 12, which keeps characters 12 to 15.
                String forthNum = bankCards.get(position).bankNo.substring(bankCards.get(position).bankNo.length() - 4);
                ((BankCardViewHolder) holder).accountNumText.setText("*** *** *** " + forthNum);
            } else {
                ((BankCardViewHolder) holder).accountNumText.setText("");
            }
            // The handler is replaced on every bind. The position it captures is the one this row
            // was bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the listener may be set after binding.
                    if (itemClickListener != null) {
                        itemClickListener.OnItemClick(position, bankCards);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class BankCardViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cardLayout;
        public TextView bankNameText;
        public TextView cardTypeText;
        public TextView accountNameText;
        public TextView accountNumText;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.rel_banklist_bg1);
            bankNameText = (TextView) itemView.findViewById(R.id.tv_bank_name);
            cardTypeText = (TextView) itemView.findViewById(R.id.tv_bankcard_type);
            accountNameText = (TextView) itemView.findViewById(R.id.tv_bank_account_name);
            accountNumText = (TextView) itemView.findViewById(R.id.tv_bankcard_account_num);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, List<NewBankListInfoBean.BankListBeans> bankCards);

    }
}

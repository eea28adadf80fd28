/*
 * Displays investment events in RecyclerView rows, one per entry, each filling seven text views
 * with round, amount, investor, product, industry, business and date. onCreateViewHolder and
 * onBindViewHolder forward to createItemHolder and bindItemHolder, which use the context and list
 * given to the constructor. Every field goes through StringUtils.toDisplayText before it is shown.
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
import com.braderex.yunapp.bean.InvestmentEntity;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be non-null, since getItemCount calls size on it with no guard.
     */
    private List<InvestmentEntity.Investment> investments;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns an InvestmentHolder.
        bindItemHolder((InvestmentHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public InvestmentAdapter(Context context, List<InvestmentEntity.Investment> investments) {
        this.context = context;
        this.investments = investments;
    }

    @NonNull
    public InvestmentHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, with attachToRoot
        // false so RecyclerView attaches the row.
        return new InvestmentHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_investment, parent, false));
    }

    public void bindItemHolder(@NonNull InvestmentHolder holder, int position) {
        // Each entry must be non-null; its fields are read with no check.
        InvestmentEntity.Investment i = investments.get(position);
        // No field is set raw; each is converted by StringUtils.toDisplayText, so how empty values
        // look is decided there.
        holder.code.setText(StringUtils.toDisplayText(i.investmentEventRound));
        holder.money.setText(StringUtils.toDisplayText(i.investmentEventAmount));
        holder.investor.setText(StringUtils.toDisplayText(i.investmentEventInvestor));
        holder.product.setText(StringUtils.toDisplayText(i.investmentEventProduct));
        holder.industry.setText(StringUtils.toDisplayText(i.investmentEventIndustry));
        holder.business.setText(StringUtils.toDisplayText(i.investmentEventBusiness));
        holder.date.setText(StringUtils.toDisplayText(i.investmentEventDate));
    }


    @Override
    public int getItemCount() {
        // Item count follows the list directly, so changes to the caller's list show up only after
        // the adapter is notified.
        return investments.size();
    }

    public static class InvestmentHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are private but still reachable from bindItemHolder because the holder is
         * nested in the adapter.
         */
        private TextView code, money, investor, product, industry, business, date;

        public InvestmentHolder(View itemView) {
            super(itemView);
            code = (TextView) itemView.findViewById(R.id.tv_code);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            investor = (TextView) itemView.findViewById(R.id.tv_touzifang);
            product = (TextView) itemView.findViewById(R.id.tv_chanpin);
            industry = (TextView) itemView.findViewById(R.id.tv_hangye);
            business = (TextView) itemView.findViewById(R.id.tv_yewu);
            date = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}

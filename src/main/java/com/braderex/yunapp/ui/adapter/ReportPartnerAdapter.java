/*
 * Shows partner rows from an annual report, each with name, subscribed capital, date and type, and
 * paid contribution, date and type, and hands taps to an optional listener along with the list and
 * index. Seven fields of each PartnerInfo map one-to-one onto seven TextViews, each value passing
 * through StringUtils.nullToEmpty. A null list gives an empty view.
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
import com.braderex.yunapp.bean.AnnualReportsBean;

import java.util.List;

public class ReportPartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null is accepted and shows no rows.
     */
    private List<AnnualReportsBean.PartnerInfo> partners;
    private OnItemClickListener itemClickListener;
    public ReportPartnerAdapter(Context context, List<AnnualReportsBean.PartnerInfo> partners) {
        this.context = context;
        this.partners = partners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params with attach false; RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_partnerinfo, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subscribed fields go to capitalView, subscribeDateView and subscribeTypeView; the
        // contribution fields go to contributionView, contributionDateView and
        // contributionTypeView, whose ids end in _real.
        if (holder instanceof PartnerViewHolder) {
            ((PartnerViewHolder) holder).partnerNameView.setText(StringUtils.nullToEmpty(partners.get(position).partnerName));
            ((PartnerViewHolder) holder).capitalView.setText(StringUtils.nullToEmpty(partners.get(position).subscribedCapital));
            ((PartnerViewHolder) holder).subscribeDateView.setText(StringUtils.nullToEmpty(partners.get(position).subscribedDate));
            ((PartnerViewHolder) holder).subscribeTypeView.setText(StringUtils.nullToEmpty(partners.get(position).subscribedType));
            ((PartnerViewHolder) holder).contributionView.setText(StringUtils.nullToEmpty(partners.get(position).contribution));
            ((PartnerViewHolder) holder).contributionDateView.setText(StringUtils.nullToEmpty(partners.get(position).contributionDate));
            ((PartnerViewHolder) holder).contributionTypeView.setText(StringUtils.nullToEmpty(partners.get(position).contributionType));
            // A fresh listener on each bind replaces the one from the previous position when the
            // holder is recycled; the listener field is read at click time, so it may be set after
            // binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(partners,position);
                    }
                }
            });
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(List<AnnualReportsBean.PartnerInfo> infos, int position);
    }
    @Override
    public int getItemCount() {
        // Zero for a null list, so no row is bound while partners is null.
        return partners == null ? 0 : partners.size();
    }
    /**
     * Fields are private but still readable in onBindViewHolder because that method belongs to the
     * enclosing class.
     */
    public class PartnerViewHolder extends RecyclerView.ViewHolder{
        private TextView partnerNameView;
        private TextView capitalView;
        private TextView subscribeDateView;
        private TextView subscribeTypeView;
        private TextView contributionView;
        private TextView contributionDateView;
        private TextView contributionTypeView;
        public PartnerViewHolder(View itemView) {
            super(itemView);
            partnerNameView = itemView.findViewById(R.id.report_tv_partnername);
            capitalView = itemView.findViewById(R.id.report_tv_companymoney);
            subscribeDateView = itemView.findViewById(R.id.report_tv_paytime);
            subscribeTypeView = itemView.findViewById(R.id.report_tv_paystyle);
            contributionView = itemView.findViewById(R.id.report_tv_paymoneynum);
            contributionDateView = itemView.findViewById(R.id.report_tv_paytime_real);
            contributionTypeView = itemView.findViewById(R.id.report_tv_paystyle_real);
        }
    }
}

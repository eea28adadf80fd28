/*
 * Shows a fixed two-row list of risk categories, risky trademarks and risky patents. Each row
 * takes its icon and title from the static arrays at the same index, the row count comes from
 * TRADEMARK_ICONS, and taps report the row position through onItemClick.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;

/**
 * 风险商标专利 适配器
 */
public class CompanyRiskAdapter extends RecyclerView.Adapter {

    /**
     * Its length sets getItemCount, so RISK_TITLES needs at least as many entries or binding
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TRADEMARK_ICONS = {R.mipmap.cominfo_risk_trademark,
            R.mipmap.cominfo_risk_patent};
    private static final String[] RISK_TITLES = {"风险商标","风险专利"};
    private static final int[] GRAY_ICONS = {R.mipmap.cominfo_risk_trademark_gray,
            R.mipmap.cominfo_risk_patent_gray};
    private RecyclerViewItemClickListener itemClickListener;

    private Context context;
    private CompanyCountEntity companyCount;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CompanyRiskAdapter(Context context, CompanyCountEntity companyCount) {
        this.context = context;
        this.companyCount = companyCount;


    }


    /**
     * viewType is passed through but unused; every row shares one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRiskHolder(parent, viewType);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRiskHolder only returns RiskHolder.
        bindRiskHolder((RiskHolder)holder, position);

    }

    @Override
    public int getItemCount() {
        return TRADEMARK_ICONS.length;
    }


    public RiskHolder createRiskHolder(ViewGroup parent, int viewType) {
        return new RiskHolder(LayoutInflater.from(context).inflate(R.layout.item_companyinfo_risk,
                parent, false));
    }


    public void bindRiskHolder(RiskHolder holder, int position) {
        holder.logoImage.setImageResource(TRADEMARK_ICONS[position]);
        holder.titleText.setText(RISK_TITLES[position]);
        // Only the count text's colour is set, from cominfo_riskinfo_color; its text stays as
        // inflated.
        holder.itemNumText.setTextColor(context.getResources().getColor(R.color.cominfo_riskinfo_color));
    }


    public class RiskHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView logoImage;
        public TextView itemNumText;

        public RiskHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            logoImage = (ImageView) itemView.findViewById(R.id.img_logo);
            itemNumText = (TextView) itemView.findViewById(R.id.tv_item_num);
            // Clicks report getLayoutPosition, so 0 is the trademark row and 1 the patent row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                       itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}

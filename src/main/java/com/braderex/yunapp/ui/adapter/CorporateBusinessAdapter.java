/*
 * Lists a company's products as plain text rows, one per CompanyBusinessEntity.Business,
 * delegating creation and binding to createBusinessHolder and bindBusinessHolder.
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
import com.braderex.yunapp.bean.CompanyBusinessEntity;

import java.util.List;

public class CorporateBusinessAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CompanyBusinessEntity.Business> businesses;

    public CorporateBusinessAdapter(Context context, List<CompanyBusinessEntity.Business> businesses) {
        super();
        this.context = context;
        this.businesses = businesses;

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is unused; all rows share item_corporate_business.
        return createBusinessHolder(parent, viewType);
    }

    @NonNull
    public BusinessHolder createBusinessHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessHolder(LayoutInflater.from(context).inflate(R.layout.item_corporate_business,
                parent, false));
    }

    /**
     * As coded, productName goes to the name view, productIntroduction to typeText and
     * productCategory to descriptionText (tv_miaoshu), each through StringUtils.toDisplayText.
     */
    public void bindBusinessHolder(@NonNull BusinessHolder holder, int position) {
        CompanyBusinessEntity.Business business = businesses.get(position);
        holder.nameText.setText(StringUtils.toDisplayText(business.productName));
        holder.typeText.setText(StringUtils.toDisplayText(business.productIntroduction));
        holder.descriptionText.setText(StringUtils.toDisplayText(business.productCategory));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBusinessHolder((BusinessHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // businesses must be non-null, since it is read here with no null check.
        return businesses.size();
    }

    /**
     * Static holder that looks up the three text views once per inflated row.
     */
    public static class BusinessHolder extends RecyclerView.ViewHolder{
        private TextView nameText, typeText, descriptionText;
        public BusinessHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            descriptionText = (TextView) itemView.findViewById(R.id.tv_miaoshu);
        }
    }
}

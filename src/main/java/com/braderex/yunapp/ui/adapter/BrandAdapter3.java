/*
 * Binds a list of trademark records to rows of the item_transaction_logo layout. For each position
 * it reads one Brand and writes its name, registration number, applicant company, class, status
 * and date into text views by id, then loads the record's image into the logo view. Text is
 * written through the holder's id-based setText, inherited from SearchHistoryFragment.
 * getItemCount and onBindViewHolder both read the list passed to the constructor, which is kept by
 * reference and not copied, so after changing it the caller must notify the adapter.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IntellectualTransactionBean;

import java.util.List;

/**
 * 商标（交易平台）
 */

public class BrandAdapter3 extends RecyclerView.Adapter<BrandAdapter3.BrandViewHolder> {
    private Context context;
    /**
     * The caller's list object itself. It must not be null, because getItemCount calls size() on
     * it without a check.
     */
    private List<IntellectualTransactionBean.Brand> brands;

    public BrandAdapter3(Context context,List<IntellectualTransactionBean.Brand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_transaction_logo,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
       // RecyclerView passes only positions below the size that getItemCount reports, so this get
       // stays within the list.
       IntellectualTransactionBean.Brand brand = brands.get(position);
        holder.setText(R.id.tv_title, StringUtils.toSafeString(brand.brandName));
        holder.setText(R.id.tv_regist_num,StringUtils.toSafeString(brand.regNo));
        holder.setText(R.id.tv_applicant,StringUtils.toSafeString(brand.companyName));
        // The class number is shown with the suffix 类 appended, so a typeNum of 25 displays as
        // "25类".
        holder.setText(R.id.tv_type,StringUtils.toSafeString(brand.typeNum)+"类");
        holder.setText(R.id.tv_status,StringUtils.toSafeString(brand.brandStatus));
        holder.setText(R.id.tv_time,StringUtils.toSafeString(brand.applyDate));
        ImageView imageView = ((ImageView) holder.getView(R.id.iv_logo));
        // The application context is passed instead of the adapter's context, and the same mipmap
        // icon is given for both drawable arguments.
        ImageLoader.loadImage(context.getApplicationContext(),brand.imageUrl,imageView, R.mipmap.icon_item_logo_normal, R.mipmap.icon_item_logo_normal);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Empty subclass that gives the adapter a concrete holder type. Its constructor passes the
     * context and the row view straight to SearchHistoryFragment.
     */
    public static class BrandViewHolder extends SearchHistoryFragment {
        public BrandViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

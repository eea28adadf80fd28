/*
 * Binds product entries to cards showing an icon, industry, product name and category, and hands
 * the tapped entry itself to an optional listener. The list can be swapped with setProducts, and a
 * null list yields no rows. Images go through ImageLoader with the same drawable passed for both
 * fallback arguments.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductBean.ListBean> products;
    private OnItemClickListener itemClickListener;

    public ProductAdapter(Context context, List<ProductBean.ListBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Only replaces the reference; a notifyDataSetChanged or narrower notify call is needed
     * afterwards, or RecyclerView keeps the old rows and count.
     */
    public void setProducts(List<ProductBean.ListBean> products) {
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof and null checks make bind do nothing for any other holder type or a
        // missing list.
        if (holder instanceof ProductViewHolder && products != null) {
            // The bean is fetched once and captured, so a tap delivers the object that was bound
            // even if the list is replaced later.
            final ProductBean.ListBean bean = products.get(position);
            // Icon falls back to product_info_icon in both fallback arguments; below, legalRepView
            // receives the industry and companyView the category, each passed through nullToEmpty.
            ImageLoader.display(context, bean.getIcon(), ((ProductViewHolder) holder).iconView,
                    R.mipmap.product_info_icon, R.mipmap.product_info_icon);
            ((ProductViewHolder) holder).legalRepView.setText(StringUtils.nullToEmpty(bean.getIndustry()));
            ((ProductViewHolder) holder).nameView.setText(StringUtils.nullToEmpty(bean.getProductName()));
            ((ProductViewHolder) holder).companyView.setText(StringUtils.nullToEmpty(bean.getProductCategory()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductBean.ListBean bean);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when products is null.
        return (products != null && products.size() >= 0) ? products.size() : 0;
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView iconView;
        public TextView nameView;
        public TextView companyView;
        public TextView legalRepView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.bus_icon);
            nameView = itemView.findViewById(R.id.bus_name);
            companyView = itemView.findViewById(R.id.tv_gongsi);
            legalRepView = itemView.findViewById(R.id.tv_faren);
        }
    }
}

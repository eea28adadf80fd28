package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class ProductCopyrightAdapter extends RecyclerView.Adapter<ProductCopyrightAdapter.ProductCopyrightViewHolder> {

    private Context context;
    private List<ProductCopyrightEntity.ProductCopyright> copyrights;
    /**
     * Optional. While it is null, taps on rows are ignored.
     */
    private RecyclerViewItemClickListener listener;

    public ProductCopyrightAdapter(Context context, List<ProductCopyrightEntity.ProductCopyright> copyrights) {
        this.context = context;
        this.copyrights = copyrights;
    }

    /**
     * Can be called before or after rows exist. Each holder's click handler reads this field when
     * the click happens instead of keeping its own copy, so a new listener takes effect for rows
     * that already exist.
     */
    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductCopyrightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCopyrightViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_copy_right, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductCopyrightViewHolder holder, int position) {
        // With a null list getItemCount returns 0, so binding is not normally reached. This check
        // keeps a null list from throwing here.
        if (copyrights != null) {
            ProductCopyrightEntity.ProductCopyright copyright = copyrights.get(position);
            holder.nameText.setText(copyright.getProductName());
            holder.authorText.setText(copyright.getProductAuthor());
            holder.regIdText.setText(copyright.getRegId());
            holder.dateText.setText(copyright.getRegDate());
        }
    }

    @Override
    public int getItemCount() {
        return copyrights == null ? 0 : copyrights.size();
    }

    public class ProductCopyrightViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView regIdText;
        public TextView authorText;
        public TextView dateText;

        public ProductCopyrightViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_patent_name);
            regIdText = (TextView) itemView.findViewById(R.id.item_cr_nub);
            authorText = (TextView) itemView.findViewById(R.id.item_cr_author);
            dateText = (TextView) itemView.findViewById(R.id.item_cr_register);

            // Attached once per holder at creation. getLayoutPosition gives the row's position as
            // last laid out, which can differ from the adapter position while updates are still
            // pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}

package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class WorkCopyRightScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list makes the adapter show no rows.
     */
    private List<ProductCopyrightEntity.ProductCopyright> productList;
    private OnItemClickListener itemClickListener;

    public WorkCopyRightScreenAdapter(Context context, List<ProductCopyrightEntity.ProductCopyright> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_softwarescreen, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductViewHolder) {

            // Guards binding against a null list, which getItemCount already reports as zero rows.
            if (productList == null) {
                return;
            }

            // Declared final so the anonymous click listener can capture it and report this exact
            // record.
            final ProductCopyrightEntity.ProductCopyright product = productList.get(position);
            ((ProductViewHolder) holder).nameView.setText(StringUtils.nullToEmpty(product.getProductName()));
            ((ProductViewHolder) holder).dateView.setText(StringUtils.nullToEmpty(product.getRegDate()));
            ((ProductViewHolder) holder).signNumView.setText(StringUtils.nullToEmpty(product.getRegId()));
            ((ProductViewHolder) holder).kindView.setText(StringUtils.nullToEmpty(product.getType()));
            ((ProductViewHolder) holder).firstDateView.setText(StringUtils.nullToEmpty(product.getCompletionDate()));
            ((ProductViewHolder) holder).versionView.setText(StringUtils.nullToEmpty(""));
            ((ProductViewHolder) holder).authorView.setText(StringUtils.nullToEmpty(product.getProductAuthor()));
            ((ProductViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the record bound at this position together with the position itself.
                    itemClickListener.onItemClick(product, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called for it.
        return productList == null ? 0 : productList.size();
    }

    /**
     * Replaces any earlier listener; each row's click handler reads this field when tapped, not
     * when bound.
     */
    public void setItemClickListener(WorkCopyRightScreenAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the tapped record directly, so the listener does not need to look it up by
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(ProductCopyrightEntity.ProductCopyright product, int position);
    }

    /**
     * Caches the seven text views of item_softwarescreen, each looked up once per holder.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView dateView;
        private TextView signNumView;
        private TextView kindView;
        private TextView firstDateView;
        private TextView versionView;
        private TextView authorView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.software_tv_title);
            dateView = (TextView) itemView.findViewById(R.id.softscreen_date);
            signNumView = (TextView) itemView.findViewById(R.id.softscreen_signnum);
            kindView = (TextView) itemView.findViewById(R.id.softscreen_kind);
            firstDateView = (TextView) itemView.findViewById(R.id.softscreen_firstdate);
            versionView = (TextView) itemView.findViewById(R.id.softscreen_version_num);
            authorView = (TextView) itemView.findViewById(R.id.softscreen_author);

        }
    }
}

package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.util.HighlightUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class ProductCopyrightAdapter extends RecyclerView.Adapter {
    private List<ProductCopyrightEntity.ProductCopyright> copyrights;
    private Context context;
    private String keyword;
    /**
     * One entry per char of the keyword, built once in the constructor and reused for every row.
     */
    private String [] keywordChars;

    public ProductCopyrightAdapter(Context context, String keyword, List<ProductCopyrightEntity.ProductCopyright> copyrights) {
        this.context = context;
        this.copyrights = copyrights;
        this.keyword = keyword;
        // A null keyword throws here, and an empty one gives an empty array. For example, 软件
        // becomes {"软", "件"}. Splitting is by UTF-16 char, so a character outside the Basic
        // Multilingual Plane becomes two entries.
        char[] chars = this.keyword.toCharArray();
        keywordChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            keywordChars[i] = chars[i] + "";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public CopyrightHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyrightHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_copy_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CopyrightHolder) holder, position);
    }
    /**
     * Fills one row by view id. Name and author get character highlighting, the three dates pass
     * through StringUtils.toDisplayText, and registration number and type are set as received.
     */
    public void bindItem(@NonNull CopyrightHolder holder, int position) {
        ProductCopyrightEntity.ProductCopyright item = copyrights.get(position);
        holder.setText(R.id.item_patent_name, HighlightUtils.highlightChars(item.getProductName(),keywordChars));//产品名称
        holder.setText(R.id.item_cr_nub, item.getRegId());//登记号
        holder.setText(R.id.item_cr_author, HighlightUtils.highlightChars(item.getProductAuthor(),keywordChars));//作者
        holder.setText(R.id.item_cr_register, StringUtils.toDisplayText(item.getRegDate()));//登记日期
        holder.setText(R.id.tv_type, item.getType());//产品类别
        holder.setText(R.id.tv_time_complete, StringUtils.toDisplayText(item.getCompletionDate()));//创作完成日期
        holder.setText(R.id.tv_time_release, StringUtils.toDisplayText(item.getFirstPublicationDate()));//首次发布日期

    }
    @Override
    public int getItemCount() {
        return copyrights.size();
    }

    public static class CopyrightHolder extends BaseViewHolder {

        public CopyrightHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

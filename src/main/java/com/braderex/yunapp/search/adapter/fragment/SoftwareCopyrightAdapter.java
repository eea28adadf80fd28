package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.util.HighlightUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class SoftwareCopyrightAdapter extends RecyclerView.Adapter {
    private List<SoftwareCopyrightEntity.SoftweareCoryright> softwareCopyrights;
    private Context context;
    private String keyword;
    /**
     * Built once from the keyword and shared by every bind.
     */
    private String [] keywordChars;

    public SoftwareCopyrightAdapter(Context context, String keyword, List<SoftwareCopyrightEntity.SoftweareCoryright> softwareCopyrights) {
        this.context = context;
        this.softwareCopyrights = softwareCopyrights;
        this.keyword = keyword;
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
    public SoftwareCopyrightHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoftwareCopyrightHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_search_soft_copy_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made here.
        bindItem((SoftwareCopyrightHolder) holder, position);

    }
    /**
     * Fills one row by view id. Name and author are highlighted per character, the date fields and
     * type number pass through StringUtils.toDisplayText, and registration number and version are
     * set as received.
     */
    public void bindItem(@NonNull SoftwareCopyrightHolder holder, int position) {
        SoftwareCopyrightEntity.SoftweareCoryright item = softwareCopyrights.get(position);
        holder.setText(R.id.tv_copy_right_name, HighlightUtils.highlightChars(item.getSoftName(),keywordChars));//著作权名称
        holder.setText(R.id.item_cr_author, HighlightUtils.highlightChars(item.getSoftAuthor(),keywordChars));//作者
        holder.setText(R.id.item_cr_nub, item.getRegId());//登记号
        holder.setText(R.id.item_cr_register, StringUtils.toDisplayText(item.getFirstDate()));//登记日期
        holder.setText(R.id.tv_type, StringUtils.toDisplayText(item.getTypeNum()));//软件类别
        holder.setText(R.id.tv_copyright_version, item.getVersion());//版本号
        holder.setText(R.id.tv_time_release, StringUtils.toDisplayText(item.getFirstDate()));//首次发布日期

    }

    public static class SoftwareCopyrightHolder extends BaseViewHolder {

        public SoftwareCopyrightHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list held by reference, so the row count follows the caller's list.
        return softwareCopyrights.size();
    }
}

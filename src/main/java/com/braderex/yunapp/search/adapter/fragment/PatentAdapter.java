/*
 * Lists patent results in a RecyclerView, one row per IntellBrandEntityPatent.Brand, reusing the
 * item_intellectual_brand row layout. The framework callbacks only cast and forward to
 * createHolder and bindItem, which set the patent name, number and date and hide the view with id
 * view.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.IntellBrandEntityPatent;

import java.util.List;

public class PatentAdapter extends RecyclerView.Adapter {
    private List<IntellBrandEntityPatent.Brand> patents;
    private Context context;
    private String keyword;

    public PatentAdapter(Context context, String keyword, List<IntellBrandEntityPatent.Brand> patents) {
        this.context = context;
        this.keyword = keyword;
        this.patents = patents;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public PatentHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the trademark list, and bindItem fills the patent ids within
        // it.
        return new PatentHolder(context, LayoutInflater.from(context)
            .inflate(R.layout.item_intellectual_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItem((PatentHolder) holder, position);
    }
    /**
     * Fills one row from the item at the adapter position. Only the name passes through
     * StringUtils.toDisplayText; the number and date are set as received.
     */
    public void bindItem(@NonNull PatentHolder holder, int position) {
        IntellBrandEntityPatent.Brand item = patents.get(position);
        holder.setText(R.id.item_patent_name, StringUtils.toDisplayText(item.getPatentName()));
        holder.setText(R.id.item_patent_nub, item.getPatentNoNew());
        holder.setText(R.id.item_patent_apply_time, item.getPatentDate());
        // Hidden on every bind; nothing in this adapter makes it visible again.
        holder.getView(R.id.view).setVisibility(View.GONE);

    }
    @Override
    public int getItemCount() {
        return patents.size();
    }

    public static class PatentHolder extends BaseViewHolder {

        public PatentHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

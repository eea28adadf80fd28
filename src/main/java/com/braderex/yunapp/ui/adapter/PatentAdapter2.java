/*
 * Binds a list of patent records to rows of the item_transaction_patent layout. Each row gets six
 * text fields, written by view id through the holder's setText inherited from
 * SearchHistoryFragment. The row count and the row data both come from the list passed to the
 * constructor, which is held by reference. That list cannot be null, and the caller must notify
 * the adapter after changing it.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IntellectualTransactionBean;

import java.util.List;

/**
 * 专利(交易平台)
 */

public class PatentAdapter2 extends RecyclerView.Adapter<PatentAdapter2.PatentViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in. getItemCount calls size() on it directly.
     */
    private List<IntellectualTransactionBean.Patent> patents;

    public PatentAdapter2(Context context, List<IntellectualTransactionBean.Patent> patents) {
        this.context = context;
        this.patents = patents;
    }

    @NonNull
    @Override
    public PatentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatentViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_transaction_patent,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatentViewHolder holder, int position) {
        // Each field passes through StringUtils.toSafeString before display. The legal status and
        // the number come from the bean's ...New fields.
        IntellectualTransactionBean.Patent patent = patents.get(position);
        holder.setText(R.id.tv_title, StringUtils.toSafeString(patent.patentName));
        holder.setText(R.id.tv_type,StringUtils.toSafeString(patent.patentType));
        holder.setText(R.id.patent_applystatus,StringUtils.toSafeString(patent.patentLegalStatusNew));
        holder.setText(R.id.tv_apply_num,StringUtils.toSafeString(patent.patentNoNew));
        holder.setText(R.id.tv_applicant,StringUtils.toSafeString(patent.patentApplyName));
        holder.setText(R.id.tv_apply_date,StringUtils.toSafeString(patent.patentDate));

    }

    @Override
    public int getItemCount() {
        return patents.size();
    }

    /**
     * Empty subclass so the adapter has a concrete holder type. The context and row view go
     * unchanged to SearchHistoryFragment.
     */
    public static class PatentViewHolder extends SearchHistoryFragment {
        public PatentViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

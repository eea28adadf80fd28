/*
 * Binds a list of domain records to rows of item_domain. Each bind takes the record at that
 * position, stores its id as the row view's tag, and fills five text views with the StringUtils
 * display text of the record's fields. The constructor stores the caller's list itself, so the
 * caller's later changes to it show after a notify call.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.DomainEntity;

import java.util.List;

/**
 * Rows of the domain search results: domain, record number, site name, check date and host. Each
 * row's view carries the record's id as its tag, which the result tab reads on a tap.
 */
public class DomainResultAdapter extends RecyclerView.Adapter<DomainResultAdapter.DomainViewHolder> {

    private Context context;
    private String keyword;
    private List<DomainEntity.ListBean> domains;

    /**
     * The keyword is stored, but none of the rows shown here read it.
     */
    public DomainResultAdapter(Context context, String keyword, List<DomainEntity.ListBean> domains) {
        this.context = context;
        this.keyword = keyword;
        this.domains = domains;
    }

    @Override
    public DomainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DomainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_domain, parent, false));
    }

    @Override
    public void onBindViewHolder(DomainViewHolder holder, int position) {
        DomainEntity.ListBean bean = domains.get(position);
        // The tag is set on every bind because holders are recycled. Without it, a reused row
        // would keep the previous record's id.
        holder.itemView.setTag(bean.getId());
        holder.domainText.setText(StringUtils.toDisplayText(bean.getDomain()));
        holder.recordNumberText.setText(StringUtils.toDisplayText(bean.getRecordNumber()));
        holder.siteNameText.setText(StringUtils.toDisplayText(bean.getSiteName()));
        holder.checkTimeText.setText(StringUtils.toDisplayText(bean.getCheckTime()));
        holder.hostText.setText(StringUtils.toDisplayText(bean.getHost()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return domains == null ? 0 : domains.size();
    }

    /**
     * Looks up the five text views once per inflated row, so each bind only sets text.
     */
    static class DomainViewHolder extends RecyclerView.ViewHolder {
        TextView domainText;
        TextView recordNumberText;
        TextView siteNameText;
        TextView checkTimeText;
        TextView hostText;

        DomainViewHolder(View itemView) {
            super(itemView);
            domainText = (TextView) itemView.findViewById(R.id.tv_domain_name);
            recordNumberText = (TextView) itemView.findViewById(R.id.item_domain_code_txt);
            siteNameText = (TextView) itemView.findViewById(R.id.item_web_name_txt);
            checkTimeText = (TextView) itemView.findViewById(R.id.item_do_register);
            hostText = (TextView) itemView.findViewById(R.id.tv_zhuceren);
        }
    }
}

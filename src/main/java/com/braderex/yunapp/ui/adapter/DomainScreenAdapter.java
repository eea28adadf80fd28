/*
 * Binds domain registration entries to cards showing the domain, site name, operating status,
 * check time, record number and host, each passed through StringUtils.toDisplayText. A null list
 * yields zero rows. A null entry is skipped, so that row gets no new text or click handler in that
 * bind. Taps give the listener both the bean and its bound position, and the listener is read only
 * when the tap happens.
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
import com.braderex.yunapp.bean.EntDomainEntity;

import java.util.List;

public class DomainScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * May be null, because getItemCount and onBindViewHolder both check for it.
     */
    private List<EntDomainEntity.ListBean> domains;

    /**
     * Stores the list reference without copying it, so later changes to that list show after the
     * RecyclerView is notified.
     */
    public DomainScreenAdapter(Context mContext, List<EntDomainEntity.ListBean> domains) {
        this.context = mContext;
        this.domains = domains;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself while keeping the layout
        // params from item_domainscreen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_domainscreen, parent, false);
        return new DomainScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only builds DomainScreenViewHolder, so the type check passes. The
        // null-list check matters only if binding happens while domains is null.
        if (holder instanceof DomainScreenViewHolder && domains != null) {
            // Declared final so the click handler below can capture this exact bean.
            final EntDomainEntity.ListBean bean = domains.get(position);
            // When the entry is null, none of the text or click setup below runs for this row.
            if (bean != null) {
                ((DomainScreenViewHolder) holder).titleView.setText("域名：" + StringUtils.toDisplayText(bean.getDomain()));
                ((DomainScreenViewHolder) holder).siteNameView.setText(StringUtils.toDisplayText(bean.getSiteName()));
                ((DomainScreenViewHolder) holder).statusView.setText(StringUtils.toDisplayText(bean.getOperatingStatus()));
                ((DomainScreenViewHolder) holder).registerDateView.setText(StringUtils.toDisplayText(bean.getCheckTime()));
                ((DomainScreenViewHolder) holder).licenceNumberView.setText(StringUtils.toDisplayText(bean.getRecordNumber()));
                ((DomainScreenViewHolder) holder).registrantView.setText(StringUtils.toDisplayText(bean.getHost()));
                // The handler captures the bean and position from this bind and checks for the
                // listener only when tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(bean, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so RecyclerView makes no bind calls.
        return domains == null ? 0 : domains.size();
    }

    public class DomainScreenViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are private, but Java lets the enclosing adapter read them, which onBindViewHolder
         * does through the cast.
         */
        private TextView titleView;
        private TextView siteNameView;
        private TextView statusView;
        private TextView registerDateView;
        private TextView licenceNumberView;
        private TextView registrantView;

        public DomainScreenViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.domain_tv_title);
            siteNameView = (TextView) itemView.findViewById(R.id.domain_tv_webname);
            statusView = (TextView) itemView.findViewById(R.id.domain_tv_status);
            registerDateView = (TextView) itemView.findViewById(R.id.domain_tv_registerdate);
            licenceNumberView = (TextView) itemView.findViewById(R.id.domain_tv_licencenum);
            registrantView = (TextView) itemView.findViewById(R.id.domain_tv_registerpeople);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped entry and the position it was bound at.
         */
        void onItemClick(EntDomainEntity.ListBean object, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mItemclickListener) {
        this.itemClickListener = mItemclickListener;
    }
}

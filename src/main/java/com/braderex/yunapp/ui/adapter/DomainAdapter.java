/*
 * Shows one domain record per row: onCreateViewHolder inflates item_domain, the holder finds five
 * text views, onBindViewHolder copies the domain, site name, record number, check time and host of
 * the list entry at that position, and a row click is passed to the listener set through
 * setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * description：域名信息对应的Adapter
 */
public class DomainAdapter extends RecyclerView.Adapter<DomainAdapter.DomainViewHolder> {
    private Context context;
    private List<EntDomainEntity.ListBean> beans;
    private RecyclerViewItemClickListener itemClickListener;

    /**
     * The list is kept by reference, not copied; a null list gives zero rows, and the context only
     * supplies the LayoutInflater.
     */
    public DomainAdapter(Context context,List<EntDomainEntity.ListBean> beans){
          this.context=context;
          this.beans=beans;
    }

    /**
     * 设置一个回调方法给子空间
     */
    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        // Can be set or replaced at any time, since the row click handler reads this field when
        // the click happens.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 创建一个新的view并返回一个ViewHolder的实例
     */
    @Override
    public DomainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DomainViewHolder holder = new DomainViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_domain, parent, false));
        return holder;
    }

    /**
     * 提供数据并将其绑定到ViewHolder，用来更新list中每一项的内容
     */
    @Override
    public void onBindViewHolder(DomainViewHolder holder, int position) {
        // position lies in 0 to getItemCount() minus 1, so the lookup stays inside the list.
        EntDomainEntity.ListBean bean = beans.get(position);
        holder.domainText.setText(bean.getDomain());
        holder.siteNameText.setText(bean.getSiteName());
        holder.recordNumberText.setText(bean.getRecordNumber());
        holder.checkTimeText.setText(bean.getCheckTime());
        holder.hostText.setText(bean.getHost());
    }

    /**
     * 返回item的总数量
     */
    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * 对RecyclerView中元素的引用
     */
    public class DomainViewHolder extends RecyclerView.ViewHolder {
        /**
         * 域名,备案号,网站名称,审核时间,主办人
         */
        public TextView domainText;
        public TextView recordNumberText;
        public TextView siteNameText;
        public TextView checkTimeText;
        public TextView hostText;

        public DomainViewHolder(View itemView) {
            super(itemView);
            domainText = (TextView) itemView.findViewById(R.id.tv_domain_name);
            recordNumberText = (TextView) itemView.findViewById(R.id.item_domain_code_txt);
            siteNameText = (TextView) itemView.findViewById(R.id.item_web_name_txt);
            checkTimeText = (TextView) itemView.findViewById(R.id.item_do_register);
            hostText = (TextView) itemView.findViewById(R.id.tv_zhuceren);
            // Attached once per holder rather than per bind, so getLayoutPosition is read at click
            // time to report the row the holder shows now; with no listener set, clicks do
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

}

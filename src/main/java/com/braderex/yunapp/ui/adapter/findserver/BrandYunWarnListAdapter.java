/*
 * Lists early-warning entries one per row, each with a name and an image from imageId.
 * newViewHolder inflates the row layout, and WarnListViewHolder keeps references to its title and
 * image views. bindItem sets those views from the entry and registers a click handler that calls
 * the optional listener with the entry and its position.
 */
package com.braderex.yunapp.ui.adapter.findserver;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.findService.EarlyWarningFragment;

import java.util.List;

/**
 * 品牌云列表数据适配器
 */
public class BrandYunWarnListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EarlyWarningFragment.WarnBean> items;
    /**
     * Left null unless setOnItemClickListener is called, in which case clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(EarlyWarningFragment.WarnBean item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BrandYunWarnListAdapter(Context context, List<EarlyWarningFragment.WarnBean> items) {
        this.context = context;
        this.items = items;
    }

    public WarnListViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Uses attachToRoot false; RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_server_warn, parent, false);
        return new WarnListViewHolder(view);
    }

    /**
     * position is final so the click handler can capture it and report the value it had at this
     * bind.
     */
    public void bindItem(WarnListViewHolder holder, final int position) {
        final EarlyWarningFragment.WarnBean item = items.get(position);
        holder.titleView.setText(item.name);
        //图片加载
        ImageLoader.load(context, item.imageId, holder.logoView,
                R.mipmap.icon_findserver_img_default, R.mipmap.icon_findserver_img_default);
        // A new handler is set on each bind, so a recycled row never reports its earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since newViewHolder only returns WarnListViewHolder.
        bindItem((WarnListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's title and image views so binding does no view lookups.
     */
    public class WarnListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;//标题
        public OvalImageView logoView;//图标

        public WarnListViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            logoView = (OvalImageView) itemView.findViewById(R.id.img_logo);
        }
    }

}

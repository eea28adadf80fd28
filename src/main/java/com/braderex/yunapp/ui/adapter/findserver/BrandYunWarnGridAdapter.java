/*
 * Shows early-warning entries in a grid, each cell with a name and an image loaded from imageId.
 * newViewHolder inflates the cell, and WarnGridViewHolder caches its title and image views.
 * bindItem fills those views and routes clicks to the optional listener, passing the entry and its
 * bind-time position.
 */
package com.braderex.yunapp.ui.adapter.findserver;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView2;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.findService.EarlyWarningFragment;

import java.util.List;

/**
 * 品牌云列表数据适配器
 */
public class BrandYunWarnGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EarlyWarningFragment.WarnBean> items;
    /**
     * Optional; when null, tapping a cell has no effect.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(EarlyWarningFragment.WarnBean item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BrandYunWarnGridAdapter(Context context, List<EarlyWarningFragment.WarnBean> items) {
        this.context = context;
        this.items = items;
    }

    public WarnGridViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_server_warn_grid, parent, false);
        return new WarnGridViewHolder(view);
    }

    /**
     * position is final so the click handler can capture it; the listener gets the value from this
     * bind.
     */
    public void bindItem(WarnGridViewHolder holder, final int position) {
        final EarlyWarningFragment.WarnBean item = items.get(position);
        holder.titleView.setText(item.name);
        //图片加载
        ImageLoader.load(context, item.imageId, holder.logoView,
                R.mipmap.icon_findserver_img_default, R.mipmap.icon_findserver_img_default);
        // Each bind sets a fresh handler, replacing the one left by the cell's previous item.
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
        // Safe to cast because newViewHolder builds only WarnGridViewHolder.
        bindItem((WarnGridViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the title and image views once per cell rather than on each bind.
     */
    public class WarnGridViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;//标题
        public OvalImageView2 logoView;//图标

        public WarnGridViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            logoView = (OvalImageView2) itemView.findViewById(R.id.img_logo);
        }
    }
}

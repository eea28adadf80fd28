/*
 * Fills a vertical list of service items, each row showing a name, an image from appImag, and
 * optional regular-price and member-price blocks. newViewHolder inflates the list-row layout, and
 * ListViewHolder caches the row's views. bindItem copies one entry into those views and attaches a
 * click handler that passes the entry and its position to the listener set through
 * setOnItemClickListener. The RecyclerView callbacks simply delegate to these two methods.
 */
package com.braderex.yunapp.ui.adapter.findserver;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.OvalImageView;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;

import java.util.List;

/**
 * 品牌云列表数据适配器
 */
public class BrandYunListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FindServerResultEntity.ResultEntity> items;
    /**
     * Null until setOnItemClickListener is called; while it is null, clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(FindServerResultEntity.ResultEntity item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BrandYunListAdapter(Context context, List<FindServerResultEntity.ResultEntity> items) {
        this.context = context;
        this.items = items;
    }

    public ListViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_server, parent, false);
        return new ListViewHolder(view);
    }

    /**
     * position is declared final for capture by the click handler, which reports the position from
     * this bind.
     */
    public void bindItem(ListViewHolder holder, final int position) {
        final FindServerResultEntity.ResultEntity item = items.get(position);
        holder.titleView.setText(item.cdName);
        //图片加载
        ImageLoader.load(context, item.appImag, holder.logoView,
                R.mipmap.icon_findserver_img_default, R.mipmap.icon_findserver_img_default);
        // Visibility is set on both paths because rows are recycled. A row hidden for an item
        // without cdPrice must be made visible again for the next item that has one. The sales
        // line is filled only inside the price branch.
        if (StringUtils.isEmpty(item.cdPrice)) {
            holder.commonPriceLayout.setVisibility(View.GONE);
        } else {
            holder.commonPriceLayout.setVisibility(View.VISIBLE);
            // A count above one adds 起 to mark a starting price. For example, skuCount 2 shows "¥
            // " then the formatted price then 起; skuCount 1 shows no suffix.
            if (item.skuCount > 1) {
                holder.priceView.setText("¥ " + StringUtils.toSafeString(NumberUtils.formatPrice(item.cdPrice)) + "起");
            } else {
                holder.priceView.setText("¥ " + StringUtils.toSafeString(NumberUtils.formatPrice(item.cdPrice)));
            }
            holder.salesView.setText("已售: " + StringUtils.toSafeString(item.salesCount) + "件");
        }
        //会员价列表
        if (StringUtils.isEmpty(item.memberPrice)) {
            // This block is hidden or shown on its own, based only on memberPrice, so a row can
            // show either price block, both, or neither.
            holder.memberPriceLayout.setVisibility(View.GONE);
        } else {
            holder.memberPriceLayout.setVisibility(View.VISIBLE);
            holder.memberPriceView.setText(StringUtils.formatPriceText("¥ " +
                    StringUtils.toSafeString(NumberUtils.formatPrice(item.memberPrice))));
        }
        // Replaced on every bind, so the handler always refers to the row's current item.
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
        // The cast is valid because newViewHolder creates only ListViewHolder instances.
        bindItem((ListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once; its member and regular price containers use the list layout's
     * own ids.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;//标题
        public TextView priceView;//价格
        public OvalImageView logoView;//图标
        public TextView salesView;//已售
        public TextView memberPriceView;//会员价
        public LinearLayout memberPriceLayout;
        public RelativeLayout commonPriceLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            logoView = (OvalImageView) itemView.findViewById(R.id.img_logo);
            salesView = (TextView) itemView.findViewById(R.id.tv_sales);
            memberPriceView = (TextView) itemView.findViewById(R.id.tv_price_member);
            memberPriceLayout = (LinearLayout) itemView.findViewById(R.id.linear_price_member);
            commonPriceLayout = (RelativeLayout) itemView.findViewById(R.id.rel_common_price_list);
        }
    }

}

/*
 * Fills a grid of service items, each cell showing a name, an image from appImag, and optional
 * regular-price and member-price blocks. newViewHolder inflates the grid-cell layout, and
 * GridViewHolder finds the cell's views once. bindItem writes one entry into those views and sets
 * a click handler. The handler forwards the entry and its position to the listener registered
 * through setOnItemClickListener. onCreateViewHolder and onBindViewHolder only delegate to these
 * two methods.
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
import com.braderex.common.util.OvalImageView2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;

import java.util.List;

/**
 * 品牌云列表数据适配器
 */
public class BrandYunGridAdapter extends RecyclerView.Adapter
{
    private Context context;
    private List<FindServerResultEntity.ResultEntity> items;
    /**
     * May stay null; clicks on cells are then ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener
    {
        void onItemClick(FindServerResultEntity.ResultEntity item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public BrandYunGridAdapter(Context context, List<FindServerResultEntity.ResultEntity> items)
    {
        this.context = context;
        this.items = items;
    }

    public GridViewHolder newViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the cell to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_server_grid, parent, false);
        return new GridViewHolder(view);
    }

    /**
     * position is final so the click handler can capture it. The listener receives the position
     * from this bind call.
     */
    public void bindItem(GridViewHolder holder, final int position)
    {
        final FindServerResultEntity.ResultEntity item = items.get(position);
        holder.titleView.setText(item.cdName);
        //图片加载
        ImageLoader.load(context, item.appImag, holder.logoView, R.mipmap.icon_findserver_img_default, R.mipmap.icon_findserver_img_default);
        // Both branches set visibility explicitly because holders are reused. Without the VISIBLE
        // branch, a cell hidden for an item with an empty cdPrice would stay hidden when rebound
        // to an item that has a price. The sales count is written only when a price is shown.
        if(StringUtils.isEmpty(item.cdPrice)){
            holder.commonPriceLayout.setVisibility(View.GONE);
        }else{
            holder.commonPriceLayout.setVisibility(View.VISIBLE);
            // With more than one SKU, the price is marked as a starting price. For example,
            // skuCount 3 gives "¥ " plus the formatted price plus 起, while skuCount 1 or 0 leaves
            // out the suffix.
            if(item.skuCount>1){
                holder.priceView.setText("¥ " + StringUtils.toSafeString(NumberUtils.formatPrice(item.cdPrice))+"起");
            }else{
                holder.priceView.setText("¥ " + StringUtils.toSafeString(NumberUtils.formatPrice(item.cdPrice)));
            }
            holder.salesView.setText("已售: " + StringUtils.toSafeString(item.salesCount) + "件");
        }
        // The member-price block follows the same show/hide rule, keyed on memberPrice and
        // independent of the regular price. Its text goes through formatPriceText after the ¥
        // prefix is added.
        if (StringUtils.isEmpty(item.memberPrice)) {
            holder.memberPriceLayout.setVisibility(View.GONE);
        } else {
            holder.memberPriceLayout.setVisibility(View.VISIBLE);
            holder.memberPriceView.setText(StringUtils.formatPriceText("¥ " + StringUtils.toSafeString(NumberUtils.formatPrice(item.memberPrice))));
        }
        // Each bind installs a new listener that replaces the earlier one, so a recycled cell
        // reports the item it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever returns a GridViewHolder.
        bindItem((GridViewHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Holds the cell's views, found by id once; the ids used here differ from those of the list
     * row's price layouts.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;//标题
        public TextView priceView;//价格
        public OvalImageView2 logoView;//图标
        public TextView salesView;//已售数量
        public TextView memberPriceView;//会员价
        public LinearLayout memberPriceLayout;
        public RelativeLayout commonPriceLayout;

        public GridViewHolder(View itemView)
        {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            logoView = (OvalImageView2) itemView.findViewById(R.id.img_logo);
            memberPriceView = (TextView) itemView.findViewById(R.id.tv_price_member);
            salesView = (TextView) itemView.findViewById(R.id.tv_sales);
            commonPriceLayout = (RelativeLayout) itemView.findViewById(R.id.rl_common_price);
            memberPriceLayout = (LinearLayout) itemView.findViewById(R.id.ll_member_price);
        }
    }
}

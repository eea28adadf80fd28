/*
 * Lists services with an image, a title and a price in each row; the price gets the suffix 起 when
 * the item has more than one SKU. Click handling is wired once per row view in the
 * ServiceViewHolder constructor rather than on every bind. That handler reads itemClickListener
 * and the row's layout position at click time, so the listener can be set before or after rows are
 * shown. onCreateViewHolder and onBindViewHolder delegate to the public buildViewHolder and
 * bindServiceViewHolder.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<FindServerResultEntity.ResultEntity> serviceList;

    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public ServiceAdapter(Context context, List<FindServerResultEntity.ResultEntity> items) {

        this.context = context;
        serviceList = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns the ServiceViewHolder built
        // by buildViewHolder.
        bindServiceViewHolder((ServiceViewHolder) holder, position);
    }

    public ServiceViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_comdetail_service, parent, false);
        return new ServiceViewHolder(root);
    }

    public void bindServiceViewHolder(ServiceViewHolder holder, int position) {
        FindServerResultEntity.ResultEntity bean = serviceList.get(position);
        holder.titleText.setText(StringUtils.formatText(bean.cdName));
        // With cdPrice 99, skuCount 3 gives "¥99起", while skuCount 1 or 0 gives "¥99".
        if (bean.skuCount > 1) {
            holder.priceText.setText("¥" + bean.cdPrice + "起");
        } else {
            holder.priceText.setText("¥" + bean.cdPrice);
        }

        ImageLoader.loadImage(context, bean.appImag, holder.logoImage);
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so the adapter can be created before data arrives, and
        // bindServiceViewHolder is never called in that state.
        return serviceList == null ? 0 : serviceList.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public OvalImageView logoImage;
        public TextView titleText;
        public TextView priceText;
        public TextView subtitleText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            logoImage = (OvalImageView) itemView.findViewById(R.id.img_logo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition gives the row's position in the current layout when
                        // tapped, not the position from its last bind.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}

/*
 * Lists search results as rows showing a name, a price and a remote image, reusing the
 * item_home_intellectual row layout. Each ResultEntity is bound by its position in the list. The
 * price gains a 起 suffix when the entity has more than one SKU. Taps are forwarded to an optional
 * RecyclerViewItemClickListener with the row's current position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * 找服务等服务列表Adapter
 */

public class SearchResultAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FindServerResultEntity.ResultEntity> results;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(RecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    public SearchResultAdapter(Context context, List<FindServerResultEntity.ResultEntity> results) {
        this.context = context;
        // May be null, in which case getItemCount reports zero rows.
        this.results = results;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_home_intellectual, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        FindServerResultEntity.ResultEntity bean = results.get(position);
        viewHolder.titleView.setText(StringUtils.toText(bean.cdName));
        // skuCount must be non-null, because intValue is called on it. With cdPrice 99 and
        // skuCount 3 the label reads "¥ 99起"; with skuCount 1 it reads "¥ 99".
        if(bean.skuCount.intValue()>1){
            viewHolder.priceView.setText("¥ "+bean.cdPrice+"起");
        }else{
            viewHolder.priceView.setText("¥ "+bean.cdPrice);
        }

        // The image is fetched through ImageLoader from the entity's appImag value into the oval
        // logo view.
        ImageLoader.loadImage(context, bean.appImag, viewHolder.logoView);
    }

    @Override
    public int getItemCount() {
        return results==null?0:results.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public TextView extraView;
        public OvalImageView2 logoView;
        public ViewHolder(final View itemView) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            priceView = (TextView)itemView.findViewById(R.id.tv_price);
            // The shared layout's img_logo view is cast to OvalImageView2, so that layout must
            // declare this view type under that id.
            logoView = (OvalImageView2) itemView.findViewById(R.id.img_logo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }
}

/*
 * Shows a list of CdInfo entries as rows, each with a name and a logo, in a RecyclerView that uses
 * one layout and one holder type for every row. The items list is shared by binding, counting and
 * the click callback, and setItems can replace it. Taps go to a single OnItemClickListener. The
 * last row hides the holder's imageView, and every other row shows it.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ZuHeDetailBean.CdInfo;

import java.util.List;

public class BrandCloudZuHeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null: binding then does nothing and getItemCount returns 0.
     */
    private List<CdInfo> items;
    private OnItemClickListener listener;

    public BrandCloudZuHeAdapter(Context context, List<CdInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must call a notify method
     * afterwards for the rows to change.
     */
    public void setItems(List<CdInfo> items) {
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_zu_he_cloud, parent, false);
        return new CloudViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CloudViewHolder) {
            if (this.items != null) {
                final CloudViewHolder holder = (CloudViewHolder) viewHolder;
                // The click handler below does not use cdInfo. It reads items again at click time
                // with the position captured here, so it reports whatever entry sits at that index
                // then.
                final CdInfo cdInfo = items.get(position);
                // A null name or image shows an empty name or the default logo.
                if (cdInfo.getCdName() != null) {
                    holder.nameText.setText("" + cdInfo.getCdName());
                } else {
                    holder.nameText.setText("");
                }
                if (cdInfo.getAppImag() != null) {
                    ImageLoader.loadWithDefault(context, cdInfo.getAppImag(), holder.logoView, R.mipmap.commodity_default, R.mipmap.commodity_default);
                } else {
                    holder.logoView.setImageResource(R.mipmap.commodity_default);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(items.get(position), holder, position);
                        }
                    }
                });
                // Only the last row hides imageView; other rows show it.
                if (position == items.size() - 1) {
                    holder.imageView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null and its size otherwise, so three entries give 3 rows.
        return this.items != null ? (this.items.size() >= 0 ? this.items.size() : 0) : 0;
    }

    /**
     * The views are looked up once per created row. logoView receives the loaded image, and
     * imageView only has its visibility switched per row.
     */
    public class CloudViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public OvalImageView4 logoView;


        public CloudViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.image1);
            logoView = (OvalImageView4) itemView.findViewById(R.id.image_zhu);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped entry, the row's holder and the position that was captured when the
         * row was bound.
         */
        void onItemClick(CdInfo cdInfo, CloudViewHolder viewHolder, int position);
    }
}

/*
 * Shows a list of brand logos in a RecyclerView, one row per brand entry. onCreateViewHolder and
 * onBindViewHolder hand off to inflateHolder and bindHolder, which inflate the row layout and load
 * each brand's image URL into its logo view. The brand list is kept by reference from the
 * constructor, so it must be non-null before the view asks for the item count.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.util.ImageLoadUtil;
import com.braderex.yunapp.R;

import java.util.List;

public class BrandImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BrandInfoEntity.BrandInfo> brands;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BrandHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BrandImageAdapter(Context context, List<BrandInfoEntity.BrandInfo> brands) {
        this.context = context;
        this.brands = brands;
    }

    @NonNull
    public BrandHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_refund_all, parent, false);
        return (new BrandHolder(context,view));
    }

    public void bindHolder(@NonNull BrandHolder holder, int position) {
        BrandInfoEntity.BrandInfo entity = brands.get(position);
        ImageView imageView = (ImageView) holder.getView(R.id.img_logo);
        // The image is loaded through the application context, and the same placeholder resource
        // is passed for both image arguments, so a missing or failed load shows the brand
        // placeholder.
        ImageLoadUtil.loadImage(context.getApplicationContext(), entity.getImgurl(), imageView, R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);
    }

    @Override
    public int getItemCount() {
        return (brands.size());
    }

    public static class BrandHolder extends BaseViewHolder {

        public BrandHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}

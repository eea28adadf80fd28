/*
 * Supplies banner pages built from image URLs to an MZBanner carousel. createView inflates the
 * same banner_home_item layout and keeps its image view, and onBind then has Glide load each
 * position's URL into that view.
 */
package com.braderex.yunapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braderex.yunapp.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class UrlBannerViewHolder implements MZViewHolder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
        // Kept for onBind, which therefore needs createView to have run first.
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
}

    @Override
    public void onBind(Context context, int position, String alrUrl){
        // Glide.with ties the load to the given context's lifecycle, and RoundedCorners(24) rounds
        // the decoded bitmap's corners with a radius of 24 pixels.
        Glide.with(context).load(alrUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(imageView);
    }
}

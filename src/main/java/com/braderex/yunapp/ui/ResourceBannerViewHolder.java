/*
 * Supplies banner pages built from drawable resource ids to an MZBanner carousel: createView
 * inflates one banner_home_item page and keeps its image view, and onBind then shows the resource
 * id given for each position in it.
 */
package com.braderex.yunapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.braderex.yunapp.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class ResourceBannerViewHolder implements MZViewHolder<Integer> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
        // Kept for onBind, which needs createView to have run first.
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Integer data){
        // The Integer is used as a drawable resource id and is unboxed here, so a null item fails
        // with an exception.
        imageView.setImageResource(data);
}

}

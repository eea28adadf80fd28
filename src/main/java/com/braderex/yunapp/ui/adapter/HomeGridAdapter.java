/*
 * Builds the home page service grid from two static parallel arrays, one of icon resources and one
 * of titles, so each position shows the icon and the title at the same index. Taps are forwarded
 * to an optional ItemOnClickListener together with the tapped position. With no listener set, a
 * tap does nothing.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemOnClickListener;

/**
 * 首页的服务GridView
 */

public class HomeGridAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Optional; it is null until setOnItemClickListener is called and is checked before each use.
     */
    private ItemOnClickListener itemClickListener;

    public HomeGridAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemOnClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_home_grid_view, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Both arrays are read at the same index; for example, position 2 shows icon_leida with
        // the title 雷达监控.
        viewHolder.logoView.setImageResource(iconResIds[position]);
        viewHolder.titleView.setText(titles[position]);
        // The tag stores the bound position so that a click handler can read it back from the view
        // after the holder is reused.
        viewHolder.itemView.setTag(position);
        if(!viewHolder.itemView.hasOnClickListeners()){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(view, (int)view.getTag());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows iconResIds alone, so titles must have at least as many entries;
        // both arrays hold eight.
        return iconResIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView logoView;
        public ViewHolder(final View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            logoView = (ImageView) itemView.findViewById(R.id.img_logo);

            // Reports getLayoutPosition at tap time, which reflects where the row currently sits
            // rather than where it was first bound.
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

    /**
     * Index i here pairs with titles[i], so entries must be added to or removed from both arrays
     * together and in the same order.
     */
    private static final int[] iconResIds = new int[]{R.mipmap.icon_zhuanlixufei, R.mipmap.icon_zhinengtijian, R.mipmap.icon_leida, R.mipmap.icon_zhichantuoguan,
            R.mipmap.icon_baoxianxiang, R.mipmap.icon_shendutijian, R.mipmap.icon_shangbifuwu, R.mipmap.icon_zhuanlifuwu};
    private static final String[] titles = new String[]{"专利续费", "智能体检", "雷达监控", "知产托管", "保险箱", "深度体检", "商标服务", "专利服务"};
}

/*
 * Renders home-screen message rows; every row shows a title, a logo from a drawable resource id
 * and an unread badge, and the last row additionally shows a time and detail text. getItemViewType
 * returns 1 for the last position and 0 otherwise. onCreateItemViewHolder inflates the layout for
 * that type, and onBindItemViewHolder uses the same type to decide whether to fill the time and
 * detail views. Views are reached through BaseViewHolder's id-based setText, setVisible and
 * getView.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.bean.BaseBean;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;

import java.util.List;

public class HomeMsgAdapter extends RecyclerView.Adapter {

    /**
     * Holds one message row's data; count defaults to 0, so the badge stays hidden unless a count
     * is set.
     */
    public static class MsgBean extends BaseBean {
        public String title;
        public String detail;
        public int imgRes;
        /**
         * Boxed Integer; the comparisons below unbox it, so it must not be set to null.
         */
        public Integer count = 0;
        public long time;
    }

    public static class HomeMsgViewHolder extends BaseViewHolder {

        public HomeMsgViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    private Context context;
    private List<MsgBean> messages;

    public HomeMsgAdapter(Context context, List<MsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HomeMsgViewHolder.
        onBindItemViewHolder((HomeMsgViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @NonNull
    public HomeMsgViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the standard row layout; any other type gets the customer-service layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_msg, parent, false);
            return new HomeMsgViewHolder(context, view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_msg_kefu, parent, false);
            return new HomeMsgViewHolder(context, view);
        }
    }

    public void onBindItemViewHolder(@NonNull HomeMsgViewHolder holder, int position) {
        MsgBean bean = messages.get(position);
        // Only the last row's layout is filled with time and detail; standard rows never touch
        // those ids.
        if (getItemViewType(position) == 1) {
            holder.setText(R.id.tv_time, DateUtils2.formatTime(bean.time));
            holder.setText(R.id.tv_details, StringUtils.formatText(bean.detail));
        }
        // Badge rule: 0 hides it, 1 to 99 show the number, and anything above shows "99+", so 150
        // shows "99+".
        if (bean.count == 0) {
            holder.setVisible(R.id.tv_count, false);
        } else {
            holder.setVisible(R.id.tv_count, true);
            if (bean.count > 99)
                holder.setText(R.id.tv_count, "99+");
            else
                holder.setText(R.id.tv_count, bean.count.toString());
        }
        holder.setText(R.id.tv_title, bean.title);
        RoundImageView img = (RoundImageView)holder.getView(R.id.img_logo);
        // Passes the application context to the loader instead of the activity context.
        ImageLoader.loadImageResource(context.getApplicationContext(), bean.imgRes, img, R.mipmap.failure_default, R.mipmap.failure_default);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the last item uses the customer service layout
        if (position == messages.size()-1) {
            return 1;
        } else {
            return 0;
        }
    }
}

/*
 * Lists logo notices in a RecyclerView, each row showing a date and a line made of the issue
 * number and description. onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder, which use the context and list given to the constructor.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.LogoInfoPublic;

import java.util.List;

public class LogoNoticeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<LogoInfoPublic> logos;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns a LogoNoticeHolder.
        bindItemHolder((LogoNoticeHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LogoNoticeAdapter(Context context, List<LogoInfoPublic> logos) {
        this.context = context;
        this.logos = logos;
    }

    @NonNull
    public LogoNoticeHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoNoticeHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_logo_info_notice2, parent, false));
    }

    public void bindItemHolder(@NonNull LogoNoticeHolder holder, int position) {
        LogoInfoPublic logo = logos.get(position);
        // A null entry clears both texts so a recycled row shows nothing stale.
        if (logo != null) {
            String date = logo.date;
            String desc = logo.desc;
            int code = logo.code;
            holder.date.setText(date);
            // Builds the content line from the issue number and description; code 12 with desc "x"
            // shows "第12期 x".
            holder.content.setText("第" + code + "期 " + desc);
        } else {
            holder.date.setText("");
            holder.content.setText("");
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView uses item ids only when stable ids are
        // enabled.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return logos == null ? 0 : logos.size();
    }

    public static class LogoNoticeHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private TextView content;

        public LogoNoticeHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.item_logo_info_notice_date_txt);
            content = (TextView) itemView.findViewById(R.id.item_logo_info_notice_content_txt);
        }
    }
}

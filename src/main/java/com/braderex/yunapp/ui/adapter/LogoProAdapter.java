/*
 * Shows a list of logo service entries in a RecyclerView, one text row per entry combining its
 * code and name. onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder, which use the constructor's context and list.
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
import com.braderex.yunapp.bean.LogoInfoService;

import java.util.List;

public class LogoProAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, which getItemCount reports as no rows.
     */
    private List<LogoInfoService> services;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns a LogoProHolder.
        bindItemHolder((LogoProHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LogoProAdapter(Context context, List<LogoInfoService> services) {
        this.context = context;
        this.services = services;
    }

    @NonNull
    public LogoProHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoProHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_logo_info_pro, parent, false));
    }

    public void bindItemHolder(@NonNull LogoProHolder holder, int position) {
        LogoInfoService service = services.get(position);
        // A null entry clears the text so a recycled row does not keep an older entry.
        if (service != null) {
            String code = service.code;
            String name = service.name;
            // Code and name are joined with one space, so code "35" and name "x" give "35 x"; a
            // null field appears as the text "null" through string concatenation.
            holder.codeName.setText(code + " " + name);
        } else {
            holder.codeName.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return services == null ? 0 : services.size();
    }

    public static class LogoProHolder extends RecyclerView.ViewHolder {
        private TextView codeName;

        public LogoProHolder(View itemView) {
            super(itemView);
            codeName = (TextView) itemView.findViewById(R.id.item_logo_info_pro_txt);
        }
    }
}

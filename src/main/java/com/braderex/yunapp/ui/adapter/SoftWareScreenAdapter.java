package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

public class SoftWareScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Can be null; getItemCount then reports 0 and onBindViewHolder skips binding.
     */
    private List<SoftwareCopyrightEntity.SoftweareCoryright> items;

    public SoftWareScreenAdapter(Context context, List<SoftwareCopyrightEntity.SoftweareCoryright> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType plays no part here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_softwarescreen, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The null check on items matters only if binding ever runs after items is null, since a
        // null list yields zero rows.
        if (holder instanceof ItemViewHolder && items != null) {
            // Declared final so the click handler below can capture the record bound to this row.
            final SoftwareCopyrightEntity.SoftweareCoryright item = items.get(position);
            ((ItemViewHolder) holder).title.setText(StringUtils.toDisplayText(item.getSoftName()));
            ((ItemViewHolder) holder).date.setText(StringUtils.toDisplayText(item.getSuccessDate()));//成功日期
            ((ItemViewHolder) holder).signNum.setText(StringUtils.toDisplayText(item.getRegId()));//登记号
            ((ItemViewHolder) holder).kind.setText(StringUtils.toDisplayText(item.getTypeNum()));//分类号
            ((ItemViewHolder) holder).firstDate.setText(StringUtils.toDisplayText(item.getFirstDate()));//首次发表日期
            ((ItemViewHolder) holder).version.setText(StringUtils.toDisplayText(item.getVersion()));//版本号
            ((ItemViewHolder) holder).author.setText(StringUtils.toDisplayText(item.getSoftAuthor()));//作者
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the record captured at bind time together with that bind-time
                    // position.
                    listener.onItemClick(item,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Private, but the outer adapter can still set them because Java lets an enclosing class
         * reach a nested class's private members.
         */
        private TextView title, date, signNum, kind, firstDate, version, author;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.software_tv_title);
            date = view.findViewById(R.id.softscreen_date);
            signNum = view.findViewById(R.id.softscreen_signnum);
            kind = view.findViewById(R.id.softscreen_kind);
            firstDate = view.findViewById(R.id.softscreen_firstdate);
            version = view.findViewById(R.id.softscreen_version_num);
            author = view.findViewById(R.id.softscreen_author);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(SoftwareCopyrightEntity.SoftweareCoryright entry,int position);
    }
}

/*
 * Lists folder beans in a RecyclerView, one item_safebox_list row each, showing the folder name
 * and its file count in parentheses. The overridden onCreateViewHolder and onBindViewHolder
 * delegate to createFolderViewHolder and bindFolderViewHolder. A row tap sends the row's index to
 * the listener set through setOnItemClickListener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BoxFloderBean;

import java.util.List;

public class SafeBoxListAdapter extends RecyclerView.Adapter {
    private List<BoxFloderBean.Bean> beans;
    private Context context;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FolderViewHolder instances.
        bindFolderViewHolder((FolderViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFolderViewHolder(parent, viewType);
    }

    public SafeBoxListAdapter(List<BoxFloderBean.Bean> beans, Context context) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    public FolderViewHolder createFolderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_safebox_list, parent, false);
        return new FolderViewHolder(view);
    }

    public void bindFolderViewHolder(@NonNull FolderViewHolder holder, int position) {
        BoxFloderBean.Bean bean = beans.get(position);
        holder.titleView.setText(StringUtils.safeText(bean.name));
        // The count is wrapped in parentheses after passing through StringUtils.safeCount, so if
        // safeCount gives 5 the row shows (5).
        holder.countView.setText("(" + StringUtils.safeCount(bean.fileCount) + ")");
        // The click handler reads the index back from this tag, so it must be set on every bind;
        // it holds an Integer, which the cast to int in the handler unboxes.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes to that list need a notify
        // call before the RecyclerView sees them.
        return beans.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView countView;

        FolderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_filelist_title);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(SafeBoxListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

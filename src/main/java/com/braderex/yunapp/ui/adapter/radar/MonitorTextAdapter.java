/*
 * Displays a list of strings in a RecyclerView, one ExpandableTextView per row. RecyclerView calls
 * onCreateViewHolder, which uses createItemViewHolder to inflate item_monitor_text. It then calls
 * onBindViewHolder, which casts the holder and passes it to bindViewHolder to set that row's
 * string. Row count and contents come from the list given to the constructor.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.braderex.common.view.ExpandableTextView;
import com.braderex.yunapp.R;

import java.util.List;

public class MonitorTextAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> texts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place this adapter builds
        // holders, and it always returns MonitorTextViewHolder.
        bindViewHolder((MonitorTextViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MonitorTextAdapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    public MonitorTextViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView itself
        // attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_monitor_text, parent, false);
        return new MonitorTextViewHolder(view);
    }

    public void bindViewHolder(MonitorTextViewHolder holder, final int position) {
        // position must lie in 0..size-1, which RecyclerView keeps by asking getItemCount first.
        String text = texts.get(position);
        holder.textView.setText(text);
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public class MonitorTextViewHolder extends RecyclerView.ViewHolder {
        public ExpandableTextView textView;
        public ImageButton expandButton;

        public MonitorTextViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so rebinding a recycled row skips findViewById.
            textView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
            expandButton = (ImageButton) view.findViewById(R.id.expand_collapse);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String[] texts, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


}

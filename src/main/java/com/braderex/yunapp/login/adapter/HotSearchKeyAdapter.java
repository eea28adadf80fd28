/*
 * Shows up to six hot search keywords in a RecyclerView and gives each cell an equal share of a
 * fixed row width. getItemCount caps the count and also records displayCount. Each new
 * KeywordViewHolder divides totalWidth by displayCount, so the count must be computed before any
 * holder is created, which RecyclerView does. onBindViewHolder stores the position as the item
 * view's tag, and the shared onClick reads that tag back so the listener learns which keyword was
 * tapped.
 */
package com.braderex.yunapp.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.login.model.KeyWordEntity;

import java.util.List;

public class HotSearchKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener {
    /**
     * Receives the tapped position; while it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    private LayoutInflater inflater;
    private Context context;
    private List<KeyWordEntity> keywords;
    /**
     * Pixel width of the whole row, split evenly among the keywords that are shown.
     */
    private int totalWidth;
    /**
     * Set by getItemCount and read by every view holder as the divisor of totalWidth.
     */
    private int displayCount;

    public HotSearchKeyAdapter(Context context, List<KeyWordEntity> keywords, int totalWidth) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.keywords = keywords;
        this.totalWidth = totalWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_hot_search, null);
        KeywordViewHolder holder = new KeywordViewHolder(view);
        // This one adapter instance handles clicks for all items, and the position comes from the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag holds the boxed bound position, so the cast unboxes the adapter position of
            // the tapped cell.
            listener.onItemClick((int) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeywordViewHolder keywordHolder = (KeywordViewHolder) holder;
        keywordHolder.keywordText.setText(keywords.get(position).getKeyword());
        // The tag is set again on every bind so that a recycled view reused for another position
        // reports the new one.
        keywordHolder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int defaultCount = 0;

    @Override
    public int getItemCount() {
        // at most six keywords are shown; displayCount also splits the row width
        if (keywords != null && keywords.size() >= 6) {
            // Example: ten keywords give six cells, and with totalWidth 720 each cell is 120 wide.
            displayCount = 6;
            defaultCount = displayCount;
        } else {
            // With fewer than six keywords all of them are shown, so four keywords at totalWidth
            // 720 give cells 180 wide.
            displayCount = (keywords == null ? 0 : keywords.size());
            defaultCount = (keywords == null ? 0 : keywords.size());
        }
        return defaultCount;
    }

    private class KeywordViewHolder extends RecyclerView.ViewHolder {

        private TextView keywordText;

        public KeywordViewHolder(View view) {
            super(view);
            keywordText = (TextView) view.findViewById(R.id.tv_hot_searchkey);
            // Integer division drops the remainder, so 700 over 6 gives 116 per cell and leaves 4
            // pixels unused.
            int width = totalWidth / displayCount;
            // The cast holds only because the keyword text sits inside a LinearLayout in
            // item_hot_search.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) keywordText.getLayoutParams();
            params.width = width;
            keywordText.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

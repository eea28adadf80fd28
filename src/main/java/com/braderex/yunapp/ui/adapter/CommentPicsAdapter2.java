/*
 * Sets up a one-row list that picks between a multi-picture layout and a single-picture layout by
 * view type. getItemCount always reports one row, so getItemViewType always returns 1. As a
 * result, onCreateViewHolder inflates the single-picture layout into an OnePicViewHolder. Binding
 * dispatches on the holder's class.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class CommentPicsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> unusedItems = new ArrayList<>();
    private Context context;

    public CommentPicsAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // View type 0 selects the multi-picture layout, and any other value selects the
        // single-picture one.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_comment_pics, parent, false);
            holder = new MultiPicViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_comment_pic_one, parent, false);
            holder = new OnePicViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultiPicViewHolder) {
        } else if (holder instanceof OnePicViewHolder) {
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 gives type 1 (single picture), and a count of 2 or more gives 0. A count of
        // 0 also falls back to 0.
        int totalCount = getItemCount();

        if (totalCount > 0) {
            return totalCount == 1 ? 1 : 0;
        }

        return 0;
    }

    /**
     * Each holder looks up its one image view once, when it is created, so binds do not repeat the
     * lookup.
     */
    public class MultiPicViewHolder extends RecyclerView.ViewHolder {

        private ImageView picsView;

        public MultiPicViewHolder(View itemView) {
            super(itemView);
            picsView = itemView.findViewById(R.id.iv_commentpics);
        }
    }

    public class OnePicViewHolder extends RecyclerView.ViewHolder {

        private ImageView picView;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_commentpic_one);
        }
    }
}

/*
 * Drives a picture grid of up to nine cells for a comment form: the chosen picture paths, then one
 * "add" cell while there is still room. getItemCount caps the count at nine, getItemViewType picks
 * which cell is the add cell, and onCreateViewHolder inflates a different layout for each type.
 * Taps are not handled here. The add cell reports to OnCommentPicAddClickListener and each delete
 * icon reports its position to OnCommentPicDelClickListener, so the caller edits the list and
 * hands it back through setPicList.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, which may be null. getItemCount
     * handles the null case.
     */
    private List<String> picList = new ArrayList<>();
    public Context context;
    private OnCommentPicAddClickListener addClickListener;
    private OnCommentPicDelClickListener delClickListener;

    public CommentPicAdapter(Context context,List<String> picList) {
        this.context = context;
        this.picList = picList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType comes from getItemViewType: 0 builds the add cell and any other value builds a
        // picture cell.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_add, parent, false);
            holder = new AddViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_select, parent, false);
            holder = new PicViewHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicViewHolder) {
            // picList.get(position) is reached only for picture cells, which getItemViewType gives
            // to positions before the add cell.
            ImageLoader.loadImage(context,picList.get(position), ((PicViewHolder) holder).picView,R.mipmap.failure_default);
            ((PicViewHolder) holder).delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding is
                    // still called.
                    if (delClickListener!=null){
                        delClickListener.onDelCommentPicClick(position);
                    }
                }
            });

        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(addClickListener!=null){
                        addClickListener.onAddCommentPicClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still shows the add cell alone.
        if(picList==null){
            return 1;
        }

        // For example, 3 pictures give 4 cells (3 pictures plus add), and 8 pictures give 9. With
        // 9 or more pictures the count stays at 9 with no add cell, so pictures past the ninth are
        // not shown.
        if (picList.size() < 9) {
            return picList.size()+1;
        } else {
            return 9;
        }
    }

    // type 0 is the "add" item in the last position, type 1 a picture
    @Override
    public int getItemViewType(int position) {
        // For example, with 8 pictures the count is 9 and position 8 is the add cell. With 9
        // pictures every position is a picture. With 3 pictures the count is 4 and only position 3
        // is the add cell. A null picList never reaches picList.size(), because its count is 1.
        int count = getItemCount();
        if(count==9){
            if(picList.size()==8){
                if(position==(count-1)){
                    return 0;
                }else{
                    return 1;
                }
            }else{
                return 1;
            }
        }else{
            if(position==(count-1)){
                return 0;
            }else{
                return 1;
            }
        }
    }

    public void setOnAddClickListener(OnCommentPicAddClickListener listener){
        this.addClickListener=listener;
    }
    public void setOnDelClickListener(OnCommentPicDelClickListener listener){
        this.delClickListener=listener;
    }

    /**
     * Replaces the list and redraws every cell, which makes the add cell appear or disappear as
     * the number of pictures changes.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private ImageView delView;
        private RelativeLayout rootLayout;



        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
            delView = (ImageView) itemView.findViewById(R.id.iv_delpic);
            rootLayout = (RelativeLayout)itemView.findViewById(R.id.rl_root);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout addLayout;

        public AddViewHolder(View itemView) {
            super(itemView);
            addLayout = (LinearLayout) itemView.findViewById(R.id.ll_add);

        }
    }

    public interface OnCommentPicAddClickListener{
        void onAddCommentPicClick();

    }
    public interface OnCommentPicDelClickListener{
        void onDelCommentPicClick(int position);

    }
}

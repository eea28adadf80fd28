/*
 * Shows up to three picked pictures in a RecyclerView, followed by an add tile while fewer than
 * three are held. getItemCount and getItemViewType together decide how many rows there are and
 * where the add tile goes. onCreateViewHolder inflates one layout per view type, and
 * onBindViewHolder fills picture rows from picList and wires their clicks. Delete-icon and
 * whole-picture clicks go to one OnPicDelClickListener along with the position and the current
 * list, while add-tile clicks go to OnPicAddClickListener. The flag string "0" hides both the
 * delete icons and the add tile.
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

import java.util.List;

public class UploadPayOrderPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives both the delete-icon click and the whole-picture click; while it is null, both
     * clicks do nothing.
     */
    private OnPicDelClickListener picDelClickListener;
    private OnPicAddClickListener picAddClickListener;
    public Context context;
    /**
     * Image sources handed to ImageLoader, one per picture row, held by reference, so changes made
     * by the caller show after the next notify.
     */
    private List<String> picList;
    /**
     * Exactly "0" hides the delete icons and the add tile; any other value, including null, shows
     * them.
     */
    private String hideDeleteFlag = "";


    public UploadPayOrderPicAdapter(Context context, List<String> picList, String hideDeleteFlag) {
        this.context = context;
        this.picList = picList;
        this.hideDeleteFlag = hideDeleteFlag;
    }

    /**
     * Swaps in a new list and rebinds every row, which also recomputes the row count and where the
     * add tile sits.
     */
    public void setPicList(List<String> picList){
        this.picList = picList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // View type 0 is the add tile and any other type is a picture row, matching the values
        // getItemViewType returns.
        if (viewType == 0){
            //添加按钮
            view = LayoutInflater.from(context).inflate(R.layout.item_material_add, parent, false);
            viewHolder = new AddButtonViewHolder(view);
        }else {
            //设置图片
            view = LayoutInflater.from(context).inflate(R.layout.item_material_picselect, parent, false);
            viewHolder = new PicViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof PicViewHolder){
            if (picList != null && picList.size() > 0) {

                if ("0".equals(hideDeleteFlag)) {
                    ((PicViewHolder) holder).deleteView.setVisibility(View.GONE);
                } else {
                    ((PicViewHolder) holder).deleteView.setVisibility(View.VISIBLE);
                }

                // Position maps straight to a picList index, because picture rows always come
                // before the add tile.
                ImageLoader.loadImage(context, picList.get(position), ((PicViewHolder) holder).picView,R.mipmap.commodity_default );

                // 删除按钮点击效果
                ((PicViewHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picDelClickListener != null) {
                            // Passes the position captured at bind time together with the live
                            // list, not a copy.
                            picDelClickListener.OnPicDelClick(position, picList);
                        }
                    }
                });
                 // 整体点击效果
                ((PicViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picDelClickListener != null) {
                            picDelClickListener.OnPicClick(position, picList);
                        }
                    }
                });
            }
        }else if(holder instanceof AddButtonViewHolder){
            // 隐藏按钮
            if ("0".equals(hideDeleteFlag)) {
                ((AddButtonViewHolder) holder).addLayout.setVisibility(View.GONE);
            } else {
                ((AddButtonViewHolder) holder).addLayout.setVisibility(View.VISIBLE);
            }

            ((AddButtonViewHolder) holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile sits at index picList.size(), so the position here equals the
                    // number of pictures held, e.g. 2 when two pictures are shown and 0 when the
                    // list is null or empty.
                    picAddClickListener.onAddPicClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still shows one row: the add tile alone.
        if(picList == null){
            return 1;
        }else {
            // Caps the rows at three: 0 to 2 pictures get one extra row for the add tile (2
            // pictures give 3 rows), while 3 or more pictures show only the first three and no add
            // tile.
            return picList.size()<3?picList.size()+1:3;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // 0 为添加按钮，只在图片不足三张时作为最后一项出现
        int itemViewType = 0;

        int itemCount = getItemCount();
        // A count of 3 comes either from 2 pictures plus the add tile or from 3 or more pictures;
        // picList.size() tells the two apart.
        if (itemCount == 3) {
            if (picList.size() == 2) {
                if (position != itemCount - 1) {
                    itemViewType = 1;
                }
            } else {
                // Three or more pictures: every row is a picture, type 1.
                itemViewType = 1;
            }
        } else if (position != itemCount - 1) {
            // Below three rows, only the last row is the add tile, e.g. 1 picture gives row 0 a
            // picture and row 1 the add tile.
            itemViewType = 1;
        }
        return itemViewType;
    }


    // 删除点击效果
    public void setPicDelClickListener(OnPicDelClickListener listener) {
        picDelClickListener = listener;
    }
    // 添加按钮点击效果
    public void setPicAddClickListener(OnPicAddClickListener listener) {
        picAddClickListener = listener;
    }
    // 绑定原料添加按钮点击效果
    public void bindPicAddClickListener(OnPicAddClickListener listener) {
        picAddClickListener = listener;
    }

    /**
     * Holds the picture, its delete icon and the root layout that takes whole-row clicks, each
     * looked up once by id.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        //原料图片
        private ImageView picView;
        //删除按钮
        private ImageView deleteView;
        //原料item根view
        private RelativeLayout rootLayout;

        public PicViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_select_pic);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delpic);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

    public static class AddButtonViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout addLayout;


        public AddButtonViewHolder(View itemView) {
            super(itemView);
            addLayout = (LinearLayout) itemView.findViewById(R.id.ll_add);
        }
    }

    /**
     * Handles both clicks on a picture row: OnPicDelClick for the delete icon and OnPicClick for
     * the rest of the row.
     */
    public interface OnPicDelClickListener {
        void OnPicDelClick(int position, List<String> picList);

        void OnPicClick(int position, List<String> picList);
    }


    /**
     * onAddPicClick gets the add tile's position, which equals the current number of pictures.
     */
    public interface OnPicAddClickListener {
        void onAddPicClick(int position);
    }


}

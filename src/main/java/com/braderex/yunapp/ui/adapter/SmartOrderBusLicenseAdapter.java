/*
 * Shows up to five picked license images, followed by an add tile while fewer than five are
 * present. getItemCount and getItemViewType together decide the layout: type 0 is the add tile and
 * type 1 an image, and onCreateViewHolder inflates a different layout for each. Taps on the add
 * tile, on an image, or on its delete icon are only forwarded to the matching listener with the
 * bound position. The adapter never changes the list itself, so callers pass the new list to
 * setLicenses to redraw.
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

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class SmartOrderBusLicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the adapter only reads it.
     */
    private List<String> licenses = new ArrayList<>();
    private OnItemClickListener itemClickListener;//点击图片事件监听器
    private OnAddClickListener addClickListener;//点击添加按钮事件监听器
    private OnDelClickListener delClickListener;//删除事件监听器

    public SmartOrderBusLicenseAdapter(Context context, List<String> licenses) {
        this.context = context;
        this.licenses = licenses;
    }

    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_smart_bus_license_add, parent, false);
            holder = new AddHolder(view);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_smart_bus_license, parent, false);
            holder = new LicenseHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AddHolder) {//添加按钮
            ((AddHolder) holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.OnAddClick();
                    }
                }
            });

        } else if (holder instanceof LicenseHolder) {//添加的图片

            // The position is used directly as the list index, since the add tile, when present,
            // is the last item.
            ImageLoader.loadImage(context, licenses.get(position), ((LicenseHolder) holder).picImage);

            ((LicenseHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delClickListener != null) {
                        delClickListener.OnDelClick(position);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Hands over the whole list together with the tapped index.
                        itemClickListener.OnItemClick(position, licenses);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // A null or empty list shows only the add tile.
        if (licenses == null || (licenses != null && licenses.size() == 0)) {
            return 1;
        }
        // Example: 2 images give 3 items (two images, then the add tile), 4 give 5, and 5 or more
        // are capped at 5 with no add tile, so images past the fifth are not shown.
        return licenses.size() >= 5 ? 5 : licenses.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the add tile and 1 for an image; onCreateViewHolder relies on exactly
        // these two values.
        final int count = getItemCount();
        if (count == 5) {//共5项
            if (licenses.size() == 4) {//4张图片，最后一项为添加按钮
                return position == count - 1 ? 0 : 1;
            } else {//5张图片，无添加按钮
                return 1;
            }
        }

        // Below five items the add tile is always last: with 2 images, position 2 is type 0 and
        // positions 0 and 1 are type 1.
        return position == count - 1 ? 0 : 1;
    }

    /**
     * 添加图片点击加号按钮
     */
    public class AddHolder extends RecyclerView.ViewHolder {
        public LinearLayout addLayout;

        public AddHolder(View itemView) {
            super(itemView);
            addLayout = itemView.findViewById(R.id.ll_add);
        }
    }

    /**
     * 已添加图片布局
     */
    public class LicenseHolder extends RecyclerView.ViewHolder {
        public ImageView deleteImage;
        public ImageView picImage;

        public LicenseHolder(View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.iv_select_pic);
            deleteImage = itemView.findViewById(R.id.iv_delpic);
        }
    }

    /**
     * 点击添加按钮事件监听器
     */
    public interface OnAddClickListener {
        void OnAddClick();
    }

    /**
     * 点击删除事件监听器
     */
    public interface OnDelClickListener {
        void OnDelClick(int pos);
    }

    /**
     * 点击图片事件监听器
     */
    public interface OnItemClickListener {
        void OnItemClick(int pos, List<String> fileList);
    }

    /**
     * 设置点击添加按钮监听器
     *
     * @param listener
     */
    public void setOnAddClickListener(OnAddClickListener listener) {
        // Each of these setters keeps a single listener, replacing any earlier one.
        this.addClickListener = listener;
    }

    /**
     * 设置点击删除监听器
     *
     * @param listener
     */
    public void setOnDelClickListener(OnDelClickListener listener) {
        this.delClickListener = listener;
    }

    /**
     * 设置点击图片监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

/*
 * Shows coupon commodity categories as chips, and the highlighted chip can be chosen in two ways.
 * setSelectedId stores an id and a mode flag. bindItem first styles a row as selected when its
 * category id equals the stored id, then, if the flag is false, overwrites that style with the
 * row's own isSelected flag. So with the flag true only the id decides, and with it false only the
 * item flags decide. Taps pass the bound position to the listener, and updateCategories and
 * setSelectedId both rebind every row.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CategoryOne;

import java.util.ArrayList;
import java.util.List;

public class CouponCommodityFilterAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by reference from the constructor and updateCategories, and must not be null
     * because getItemCount calls size on it.
     */
    private List<CategoryOne.Bean> categories = new ArrayList<>();
    private Context context;
    /**
     * Compared in bindItem by calling equals on each category's id, so it only decides the
     * highlight while useSelectedId is true.
     */
    private String selectedId = "";
    /**
     * False by default, so until setSelectedId is called with true, each item's isSelected flag
     * decides its style.
     */
    private boolean useSelectedId;
    public OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CouponCommodityViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CouponCommodityFilterAdapter(Context context, List<CategoryOne.Bean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void updateCategories(List<CategoryOne.Bean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @NonNull
    public CouponCommodityViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_commodity, parent, false);
        return new CouponCommodityViewHolder(view);
    }

    public void bindItem(@NonNull CouponCommodityViewHolder holder, final int position) {
        // The handler captures the position from this bind and reads the listener field only when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(position);
                }
            }
        });
        holder.nameView.setText(categories.get(position).categoryName);
        // equals is called on the category's id, so every category needs a non-null id, while a
        // null selectedId simply matches no row.
        if (categories.get(position).id.equals(selectedId)) {
            holder.wrapView.setBackground(context.getResources().getDrawable(R.drawable.bg_ff6600_14dp));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
        } else {
            holder.wrapView.setBackground(context.getResources().getDrawable(R.drawable.bg_e6e6e6_14dp));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.grey_color2));
        }
        // Without the selected id, the item's own selection flag decides the style
        if (!useSelectedId) {
            // Example: with useSelectedId false, an item whose isSelected is true but whose id
            // differs from selectedId is first painted unselected above, then repainted selected
            // here.
            if (categories.get(position).isSelected) {
                holder.wrapView.setBackground(context.getResources().getDrawable(R.drawable.bg_ff6600_14dp));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
            } else {
                holder.wrapView.setBackground(context.getResources().getDrawable(R.drawable.bg_e6e6e6_14dp));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.grey_color2));
            }
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * wrapView carries the chip background and nameView carries the text colour, and bindItem sets
     * both on every bind.
     */
    public class CouponCommodityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout wrapView;

        public CouponCommodityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
            wrapView = (LinearLayout) itemView.findViewById(R.id.linear_item_coupon_wrap);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Example: setSelectedId("12", true) highlights only the category whose id is "12". Passing
     * false keeps the stored id, but the item flags then decide. Every row is rebound either way.
     */
    public void setSelectedId(String id, boolean use) {
        this.selectedId = id;
        this.useSelectedId = use;
        notifyDataSetChanged();
    }
}

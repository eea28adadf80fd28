/*
 * Shows coupon "wild" filter options in the same row layout the kind filter uses, with a check
 * icon and black text marking the chosen row. bindItem styles a row by comparing its position with
 * selectedPosition, then, when useSelectedPosition is false, replaces that style with the row's
 * CouponWildFilterBean isSelected flag. Taps hand the listener the bound position and the
 * adapter's current list. updateFilters and setSelectedPosition both rebind every row, so calling
 * them in either order ends with the same rendering.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponWildFilterBean;

import java.util.ArrayList;
import java.util.List;

public class CouponWildFilterAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, assigned by reference from the constructor and updateFilters.
     * getItemCount calls size on it, so it must be non-null.
     */
    private List<CouponWildFilterBean> wildFilters = new ArrayList<>();
    private Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Starts at -1, which no row position equals, so no row is highlighted by position until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * While false, the position check in bindItem is always overridden by each item's own
     * isSelected flag.
     */
    private boolean useSelectedPosition;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CouponWildViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CouponWildFilterAdapter(Context context, List<CouponWildFilterBean> wildFilters) {
        this.context = context;
        this.wildFilters = wildFilters;
    }

    public void updateFilters(List<CouponWildFilterBean> wildFilters) {
        this.wildFilters = wildFilters;
        notifyDataSetChanged();
    }

    @NonNull
    public CouponWildViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_filter, parent, false);
        return new CouponWildViewHolder(view);
    }

    public void bindItem(@NonNull CouponWildViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The list passed is this adapter's field itself, so the listener sees and can
                    // change the same bean objects that rows are bound from.
                    itemClickListener.OnItemClick(position, wildFilters);
                }
            }
        });
        // Example: after setSelectedPosition(0, true), row 0 shows the icon with black text and
        // rows 1 and up hide it with the default text colour.
        if (position == selectedPosition) {
            holder.selectedIconView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.selectedIconView.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        holder.nameView.setText(wildFilters.get(position).getName());
        // Without the selected position, the item's own selection flag decides the style
        if (!useSelectedPosition) {
            // Example: with useSelectedPosition false, a row at selectedPosition whose bean is not
            // flagged is first drawn selected above, then redrawn unselected here.
            if (wildFilters.get(position).isSelected) {
                holder.selectedIconView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.selectedIconView.setVisibility(View.GONE);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.textColor));
            }
        }
    }

    @Override
    public int getItemCount() {
        return wildFilters.size();
    }

    /**
     * Looks up the check icon and name text by id once per inflated view, so bindItem only sets
     * their state.
     */
    public class CouponWildViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedIconView;
        public TextView nameView;

        public CouponWildViewHolder(View itemView) {
            super(itemView);
            selectedIconView = (ImageView) itemView.findViewById(R.id.iv_is_selected);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, List<CouponWildFilterBean> wildFilters);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stores both values and then rebinds all rows. Passing false leaves the position stored but
     * makes the bean flags decide.
     */
    public void setSelectedPosition(int position, boolean useSelectedPosition) {
        this.selectedPosition = position;
        this.useSelectedPosition = useSelectedPosition;
        notifyDataSetChanged();
    }
}

/*
 * Shows coupon kind options as a list in which a chosen row shows a check icon and black text. The
 * selection comes either from selectedPosition, when useSelectedPosition is true, or from each
 * CouponKindFilterBean's isSelected flag. bindItem applies the position-based style first and, if
 * the flag is false, overwrites it with the item's own flag. A tap gives the listener the bound
 * position along with the adapter's current list, and setSelectedPosition and updateKinds redraw
 * every row.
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
import com.braderex.yunapp.bean.CouponKindFilterBean;

import java.util.ArrayList;
import java.util.List;

public class CouponKindFilterAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list reference, set by the constructor and updateKinds, and must not be
     * null because getItemCount calls size on it.
     */
    private List<CouponKindFilterBean> kinds = new ArrayList<>();
    private Context context;
    public OnItemClickListener itemClickListener;
    /**
     * -1 matches no adapter position, so by default no row is highlighted by position.
     */
    private int selectedPosition = -1;
    /**
     * False by default, so until setSelectedPosition is called with true, the items' isSelected
     * flags decide the style.
     */
    private boolean useSelectedPosition;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CouponKindViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CouponKindFilterAdapter(Context context, List<CouponKindFilterBean> kinds) {
        this.context = context;
        this.kinds = kinds;
    }

    @NonNull
    public CouponKindViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_filter, parent, false);
        return new CouponKindViewHolder(view);
    }

    public void bindItem(@NonNull CouponKindViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the adapter's own list field, the same object rows are bound from, so
                    // changes the listener makes to those items show after the next rebind.
                    itemClickListener.OnItemClick(position, kinds);
                }
            }
        });
        // Example: with selectedPosition 2 and useSelectedPosition true, row 2 shows the icon and
        // black text while every other row hides the icon.
        if (position == selectedPosition) {
            holder.selectedIconView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.selectedIconView.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        holder.nameView.setText(kinds.get(position).getName());
        // Without the selected position, the item's own selection flag decides the style
        if (!useSelectedPosition) {
            // Example: with useSelectedPosition false and selectedPosition -1, an item whose
            // isSelected is true is drawn unselected above and then shown with the icon here.
            if (kinds.get(position).isSelected) {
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
        return kinds.size();
    }

    public class CouponKindViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedIconView;
        public TextView nameView;

        public CouponKindViewHolder(View itemView) {
            super(itemView);
            // Both ids come from item_coupon_filter, the layout this adapter inflates for every
            // row.
            selectedIconView = (ImageView) itemView.findViewById(R.id.iv_is_selected);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, List<CouponKindFilterBean> kinds);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Stores the position and mode and then rebinds every row. Passing false keeps the position,
     * but the item flags then decide.
     */
    public void setSelectedPosition(int position, boolean useSelectedPosition) {
        this.selectedPosition = position;
        this.useSelectedPosition = useSelectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference but keeps selectedPosition, so that index now refers to the same
     * slot in the new list.
     */
    public void updateKinds(List<CouponKindFilterBean> kinds) {
        this.kinds = kinds;
        notifyDataSetChanged();
    }
}

/*
 * Lists VIP membership levels with price, count, name, description, contact number and expiry
 * time, plus a checkbox that mirrors each level's aBoolean flag. onCreateViewHolder and
 * onBindViewHolder delegate to the public createLevelViewHolder and bindLevel. Taps on the
 * checkbox are reported with the level, the holder, the current adapter position and the box's new
 * checked state. The adapter never writes aBoolean, so the listener must update that flag to keep
 * rows consistent after a rebind.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class BrandCloudAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CommodityDetailBean.VipMemberLevel> levels;

    private OnItemClickListener itemClickListener;

    /**
     * Only replaces the reference and does not notify. The caller must trigger a refresh for rows
     * to change.
     */
    public void setLevels(List<CommodityDetailBean.VipMemberLevel> levels) {
        this.levels = levels;
    }

    public BrandCloudAdapter(Context context, List<CommodityDetailBean.VipMemberLevel> levels) {
        this.context = context;
        this.levels = levels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLevelViewHolder(parent, viewType);
    }

    @NonNull
    public  BrandCloudViewHolder createLevelViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_cloud, parent, false);
        return new BrandCloudViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
           // The cast holds because onCreateViewHolder only creates BrandCloudViewHolder.
           bindLevel((BrandCloudViewHolder) holder, position);
    }

    public void bindLevel(@NonNull final BrandCloudViewHolder holder, final int position) {
            String price = levels.get(position).price;
            // A missing price shows as "¥ --". Any other value is prefixed, so a price of "99" is
            // passed to priceText as "¥ 99".
            if (price == null) {
                holder.moneyText.setText(StringUtils.priceText("¥ --"));
            } else {
                holder.moneyText.setText(StringUtils.priceText("¥ " + price));
            }
            holder.numText.setText("" + StringUtils.displayText(levels.get(position).count));
            holder.nameText.setText(StringUtils.displayText(levels.get(position).levelName));
            holder.describeText.setText(StringUtils.displayText(levels.get(position).describe));
            holder.contactNumText.setText(StringUtils.displayText(levels.get(position).conNo));
            holder.dateText.setText(StringUtils.displayText(levels.get(position).expirTime));
            // The checked state is reset from the flag on every bind, so a recycled box never
            // keeps another level's state. No checked-change listener is used, so these setChecked
            // calls trigger no callback.
            if (levels.get(position).aBoolean) {
                // 选中状态
                holder.checkBox.setChecked(true);
            } else if (!levels.get(position).aBoolean) {
                holder.checkBox.setChecked(false);
            }
            // A click listener runs after the box has toggled itself, so isChecked() in the
            // handler already returns the new state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at tap time rather than from the captured bind position, so the level
                    // looked up matches where the row is now.
                    int chosenPosition = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(levels.get(chosenPosition), holder, chosenPosition, ((CheckBox) v).isChecked());
                    }
                }
            });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null or empty, otherwise its size.
        return levels != null && levels.size() > 0 ? levels.size() : 0;
    }

    public class BrandCloudViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView moneyText;
        public TextView numText;
        public TextView dateText;
        public AutofitTextView describeText;
        public CheckBox checkBox;
        public TextView contactNumText;

        public BrandCloudViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            describeText = (AutofitTextView) itemView.findViewById(R.id.tv_describe);
            checkBox = (CheckBox) itemView.findViewById(R.id.determine_chekbox);
            contactNumText = (TextView) itemView.findViewById(R.id.tv_contact_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CommodityDetailBean.VipMemberLevel memberLevel, BrandCloudViewHolder holder, int position, boolean isChecked);
    }
}

/*
 * Lists membership levels, each row showing price, count, level name and description. The logo
 * image's selected state mirrors the level's aBoolean flag. setLevels swaps the list, and a null
 * list gives a count of zero so no rows bind. Taps pass the level, its holder and the bind
 * position to the listener, so the caller can change that row's views directly.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;

import java.util.List;

public class BrandCloud2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CommodityDetailBean.MemberLevel> levels;
    private OnItemClickListener itemClickListener;

    /**
     * Only replaces the reference. Rows keep their old content until the caller calls a notify
     * method.
     */
    public void setLevels(List<CommodityDetailBean.MemberLevel> levels) {
        this.levels = levels;
    }

    public BrandCloud2Adapter(Context context, List<CommodityDetailBean.MemberLevel> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_cloud2, parent, false);
        return new BrandCloud2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandCloud2ViewHolder) {
            // Binding is skipped entirely when the list reference is null.
            if (levels != null) {
                ((BrandCloud2ViewHolder) holder).moneyText.setText(StringUtils.priceText("¥ "+levels.get(position).price));
                ((BrandCloud2ViewHolder) holder).numText.setText(""+ StringUtils.displayText(levels.get(position).count));
                ((BrandCloud2ViewHolder) holder).nameText.setText(StringUtils.displayText(levels.get(position).levelName));
                ((BrandCloud2ViewHolder) holder).describeText.setText(StringUtils.displayText(levels.get(position).describe));
                // The flag is read from the bean on every bind. Setting aBoolean and then
                // notifying updates the image's selected state, which state-list drawables can
                // display.
                if (levels.get(position).aBoolean) {
                    ((BrandCloud2ViewHolder) holder).logoImage.setSelected(true);
                } else if(!levels.get(position).aBoolean) {
                    ((BrandCloud2ViewHolder) holder).logoImage.setSelected(false);
                }
                // The row itself is the tap target. A new handler is installed on each bind,
                // capturing this row's position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Passing the holder lets the listener update this row's views
                            // immediately without waiting for a rebind.
                            itemClickListener.onItemClick(levels.get(position), (BrandCloud2ViewHolder) holder, position);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero whenever no list is set. Otherwise it is the size of the current list.
        return levels != null && levels.size() >= 0 ? levels.size() : 0;
    }

    public class BrandCloud2ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView nameText;
        public TextView moneyText;
        public TextView numText;
        public TextView dateText;
        public TextView describeText;

        public BrandCloud2ViewHolder(View itemView) {
            super(itemView);
            logoImage = (ImageView) itemView.findViewById(R.id.im_sb);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            describeText = (TextView) itemView.findViewById(R.id.tv_describe);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CommodityDetailBean.MemberLevel memberLevel, BrandCloud2ViewHolder holder, int position);

    }
}

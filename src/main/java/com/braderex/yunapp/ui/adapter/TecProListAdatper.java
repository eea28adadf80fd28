/*
 * Lists technology project entries with title, first apply date, region, level, applying unit, a
 * coloured status badge and an icon. Rows come from items, which addItems appends to and clear
 * empties in place, each followed by a full redraw. onCreateViewHolder and onBindViewHolder
 * delegate to createItemViewHolder and bindItem. bindItem maps the numeric declare state to a
 * label, colour and background, and a row tap sends the bound entry to the listener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TechProItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TecProListAdatper extends RecyclerView.Adapter {
    private Context context;
    /**
     * The context-only constructor starts this as an empty list; the other constructor keeps the
     * caller's list reference as given.
     */
    private List<TechProItemEntity.ListBean> items;
    private OnItemClickListener listener;

    public TecProListAdatper(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public TecProListAdatper(Context context, List<TechProItemEntity.ListBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is passed along without being used.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are built and it
        // always returns ItemViewHolder.
        bindItem(((ItemViewHolder) holder), position);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, area, reg, main;
        ImageView icon;
        TextView status;


        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tec_pro_item_title);
            time = (TextView) view.findViewById(R.id.tec_pro_time_text);
            area = (TextView) view.findViewById(R.id.tec_pro_area_text);
            reg = (TextView) view.findViewById(R.id.tec_pro_reg_text);
            main = (TextView) view.findViewById(R.id.tec_pro_main_text);
            icon = (ImageView) view.findViewById(R.id.tec_image_icon);
            status = (TextView) view.findViewById(R.id.tec_pro_item_status);
        }
    }

    /**
     * Inflates tech_pro_list_item for every row regardless of viewType.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.tech_pro_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Appends to the current list in place, so a list handed to the constructor grows too; then
     * every row is redrawn.
     */
    public void addItems(ArrayList<TechProItemEntity.ListBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place when one exists and redraws, which leaves zero rows.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final TechProItemEntity.ListBean item = items.get(position);

        holder.title.setText(item.getProduct());
        // Only the first apply date is shown. A null or empty applyDates gives an empty time.
        String timeStr = item.getApplyDates() != null && !item.getApplyDates().isEmpty() ? NumberUtils.formatDate("" + String.valueOf(item.getApplyDates().get(0))) : null;
        holder.time.setText(timeStr == null ? "" : timeStr);
        String city = item.getCity() == null ? "" : item.getCity();
        // Province and city joined by a space; a null city becomes empty, leaving the province
        // with a trailing space, while a null province is printed as the text "null" by string
        // concatenation.
        holder.area.setText(item.getProvince() + " " + city);
        holder.reg.setText(item.getLevel());
        holder.main.setText(item.getApplyUnit());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        // Defaults are set on every bind so a recycled holder never keeps a previous row's status
        // text, colour or background.
        String statusStr = "";
        Drawable background = null;
        int textcolor = 0;

        // parseInt throws NumberFormatException for a null or non-numeric value; numbers outside 1
        // to 6 keep the defaults, giving empty text, colour 0 (fully transparent) and no
        // background.
        switch (Integer.parseInt(item.getIfDeclare())) {
            case 1:
                statusStr = "即将申报";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_1);
                background = context.getResources().getDrawable(R.drawable.tec_status);
                break;
            case 2:
                statusStr = "即将截止";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_2);
                background = context.getResources().getDrawable(R.drawable.tec_status1);
                break;
            case 3:
                statusStr = "申报中";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_3);
                background = context.getResources().getDrawable(R.drawable.tec_status2);
                break;
            case 4:
                statusStr = "常年培育";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_4);
                background = context.getResources().getDrawable(R.drawable.tec_status3);
                break;
            case 5:
                statusStr = "明年可申报";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_5);
                background = context.getResources().getDrawable(R.drawable.tec_status4);
                break;
            case 6:
                statusStr = "已过期";
                textcolor = context.getResources().getColor(R.color.tec_pro_status_6);
                background = context.getResources().getDrawable(R.drawable.tec_status5);
                break;
        }
        holder.status.setText(statusStr);
        holder.status.setTextColor(textcolor);
        holder.status.setBackgroundDrawable(background);

        // The same doc mipmap is passed for both drawable arguments.
        ImageLoader.loadImageWithPlaceholder(context, item.getImgSmallUrl(), holder.icon,
                R.mipmap.doc, R.mipmap.doc);
    }

    /**
     * While no listener is set, row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 条目点击处理器
     */
    public interface OnItemClickListener {
        /**
         * Receives the entry captured when the row was bound.
         */
        void onItemClick(TechProItemEntity.ListBean item);

    }
}

/*
 * Shows CateGrayLevelBean titles as service tiles and keeps each tile's selection in selectedMap,
 * keyed by list position. initSelected marks every position of the current data as unselected.
 * onBindViewHolder reads the map to choose the highlighted or plain background, the text colour
 * and whether the check icon shows. Clicks only go out as positions through OnItemClickListener,
 * and the adapter never writes selectedMap itself. A caller that wants a tile highlighted updates
 * selectedMap and then notifies the adapter to redraw.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CateGrayLevelBean;

import java.util.List;

public class ChooseServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CateGrayLevelBean> data;
    /**
     * Public so callers can set entries after a click. A position missing from the map reads as
     * false through SparseBooleanArray.get.
     */
    public SparseBooleanArray selectedMap;
    private OnItemClickListener itemClickListener;

    public ChooseServiceItemAdapter(Context context, List<CateGrayLevelBean> data) {
        this.context = context;
        this.data = data;
        // Must run after data is assigned, because initSelected sizes the map from data.size().
        initSelected();
    }

    /**
     * Replaces the list without touching selectedMap, so earlier selections stay on the same
     * positions in the new list unless initSelected is called as well.
     */
    public void setData(List<CateGrayLevelBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Discards any earlier selection and puts false for positions 0 to data.size()-1. For example,
     * 3 items give keys 0, 1 and 2, and an empty list gives an empty map.
     */
    public void initSelected() {
        selectedMap = new SparseBooleanArray();
        for(int i = 0; i < data.size(); i++)
        {
            selectedMap.put(i, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_service, parent, false);
        return new ServiceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ServiceItemViewHolder) {

            holder.itemView.setSelected(selectedMap.get(position));
            ((ServiceItemViewHolder) holder).titleView.setText(StringUtils.nonNull(data.get(position).title));

            // Both branches set the background, the icon visibility and the text colour, so a
            // recycled holder never keeps the styling of the row it showed before.
            if(selectedMap.get(position))
            {
                ((ServiceItemViewHolder) holder).titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_border_service_xuxian1));
                ((ServiceItemViewHolder) holder).selectedView.setVisibility(View.VISIBLE);
                ((ServiceItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
            }else{
                ((ServiceItemViewHolder) holder).titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_border_service_xuxian0));
                ((ServiceItemViewHolder) holder).selectedView.setVisibility(View.GONE);
                ((ServiceItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            }

            // The listener is attached during binding, so one set after rows are bound reaches
            // those rows only when they are bound again. The position passed on is the one
            // captured at bind time.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.OnItemClick(position);
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the title and the check icon once for each inflated row, so binding does no view
     * searches.
     */
    private class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView selectedView;

        public ServiceItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_choose_service);
            selectedView = (ImageView)itemView.findViewById(R.id.iv_serviceitem_selected);
        }
    }

    public void setOnItemClickListener(ChooseServiceItemAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}

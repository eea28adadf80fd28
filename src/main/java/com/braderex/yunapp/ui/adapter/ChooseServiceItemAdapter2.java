/*
 * Shows the same selectable service tiles as ChooseServiceItemAdapter, but the rows come from the
 * nested categroyJsonData list of the first element of data, not from data itself. selectedMap is
 * keyed by positions in that nested list and starts all false. Binding reads the map to style each
 * row, and clicks go out as positions through OnItemClickListener without changing the map. There
 * is no setData, so the list given to the constructor is the one shown.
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
import com.braderex.yunapp.bean.CategroyItemBean;

import java.util.List;

public class ChooseServiceItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<CategroyItemBean> data;

    /**
     * Public so callers can mark a tile selected and redraw. Keys are indices into the first
     * element's categroyJsonData.
     */
    public SparseBooleanArray selectedMap;
    private OnItemClickListener itemClickListener;

    public ChooseServiceItemAdapter2(Context context, List<CategroyItemBean> data) {
        this.context = context;
        this.data = data;

        // Requires data to hold at least one element, because initSelected reads data.get(0).
        initSelected();
    }


    /**
     * For example, if the first element holds 4 entries, keys 0 to 3 are set to false. Entries
     * belonging to any later elements of data are never read.
     */
    public void initSelected() {
        selectedMap = new SparseBooleanArray();
        for(int i = 0; i < data.get(0).categroyJsonData.size(); i++)
        {
            selectedMap.put(i, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_service, parent, false);
        return new ServiceItemViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ServiceItemViewHolder2) {

            holder.itemView.setSelected(selectedMap.get(position));
            ((ServiceItemViewHolder2) holder).titleView.setText(StringUtils.nonNull(data.get(0).categroyJsonData.get(position).threeTitle));

            // Both branches set all three visual properties, so recycled rows show only this
            // position's state.
            if(selectedMap.get(position))
            {
                ((ServiceItemViewHolder2) holder).titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_border_service_xuxian1));
                ((ServiceItemViewHolder2) holder).selectedView.setVisibility(View.VISIBLE);
                ((ServiceItemViewHolder2) holder).titleView.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
            }else{
                ((ServiceItemViewHolder2) holder).titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_border_service_xuxian0));
                ((ServiceItemViewHolder2) holder).selectedView.setVisibility(View.GONE);
                ((ServiceItemViewHolder2) holder).titleView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            }

            // Bound only if a listener is already set. The click reports the position within the
            // nested list.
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
        // Counts the nested list of the first element. A null data gives 0 rows.
        return data!=null?data.get(0).categroyJsonData.size():0;
    }


    private class ServiceItemViewHolder2 extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView selectedView;

        public ServiceItemViewHolder2(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_choose_service);
            selectedView = (ImageView)itemView.findViewById(R.id.iv_serviceitem_selected);
        }
    }

    public void setOnItemClickListener(ChooseServiceItemAdapter2.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}

/*
 * Shows each entry of a contract apply detail list as one RecyclerView row with the commodity name
 * and, when the count string is anything other than empty, "0" or "1", an "x" count.
 * onCreateViewHolder inflates item_commodity through createItemHolder, and onBindViewHolder passes
 * the matching row to bindItem, which reads the list the constructor stored.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractApplyDetailBean;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter {
    private List<ContractApplyDetailBean.ApplyDetailBean> details;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place rows are made here, and it
        // always returns a CommodityViewHolder.
        bindItem((CommodityAdapter.CommodityViewHolder) holder, position);
    }

    /**
     * Keeps the given list itself, not a copy, so getItemCount and bindItem follow later changes
     * to it once the adapter is notified; the list must not be null, or getItemCount throws.
     */
    public CommodityAdapter(Context context, List<ContractApplyDetailBean.ApplyDetailBean> datas) {
        this.context = context;
        this.details = datas;
    }


    @NonNull
    public CommodityViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    public void bindItem(@NonNull CommodityViewHolder holder, int position) {
        // The name is always set. The count text is cleared, then filled only when buyNum is neither
        // empty, "0" nor "1"; for example, "3" shows "x3".
        holder.numsView.setText("");
        if (!StringUtils.isEmpty(details.get(position).buyNum)) {
            if ("0".equals(details.get(position).buyNum) || "1".equals(details.get(position).buyNum)) {
                holder.nameView.setText(StringUtils.safeString(details.get(position).cdName));
            } else {
                holder.nameView.setText(StringUtils.safeString(details.get(position).cdName));

                holder.numsView.setText("x" + details.get(position).buyNum);

            }
        } else {
            holder.nameView.setText(StringUtils.safeString(details.get(position).cdName));
        }

    }


    @Override
    public int getItemCount() {
        return details.size();
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numsView;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            // Both text views are found once per inflated row, so binding does no view lookups.
            nameView = (TextView) itemView.findViewById(R.id.tv_contract_commodity);
            numsView = (TextView) itemView.findViewById(R.id.tv_nums);

        }
    }

}

/*
 * Lists trademarks found similar to a brand. Each row shows the brand name, application code,
 * application date and similarity rate from one ApproxList entry. Rows come from a single layout
 * and are filled by position. Tapping one passes the whole list and the bound position to the
 * listener set through setOnItemClickListener. The list is kept by reference and not null-checked,
 * so the caller must supply a non-null list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandDetailInfoEntity;

import java.util.List;

public class BrandApproxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BrandDetailInfoEntity.BrandApproxList.ApproxList> approxList;

    private OnItemClickListener itemClickListener;

    public BrandApproxAdapter(Context context, List<BrandDetailInfoEntity.BrandApproxList.ApproxList> approxList) {
        this.context = context;
        this.approxList = approxList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approx, parent, false);
        return new ApproxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Always true here, because onCreateViewHolder only creates ApproxViewHolder.
        if (holder instanceof ApproxViewHolder) {
            ((ApproxViewHolder) holder).nameText.setText(StringUtils.displayText(approxList.get(position).brandName));
            ((ApproxViewHolder) holder).registerNumText.setText(StringUtils.displayText(approxList.get(position).applyCode));
            ((ApproxViewHolder) holder).applyDateText.setText(StringUtils.displayText(approxList.get(position).applyDate));
            ((ApproxViewHolder) holder).percentText.setText(StringUtils.displayText(approxList.get(position).approxRate));
            // A new handler replaces the old one on each bind, so a recycled row reports its
            // current position rather than the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so setting the listener after binding still takes effect.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(approxList, position);
                    }
                }
            });

        }
    }

    /**
     * Only one listener is kept, and calling again replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor. New entries appear only after the caller
        // notifies the adapter.
        return approxList.size();
    }

    private class ApproxViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView registerNumText;
        public TextView applyDateText;
        public TextView percentText;

        public ApproxViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_approxname);
            registerNumText = (TextView) itemView.findViewById(R.id.tv_approxregister_num);
            applyDateText = (TextView) itemView.findViewById(R.id.tv_approx_applydate);
            percentText = (TextView) itemView.findViewById(R.id.tv_approx_percent);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<BrandDetailInfoEntity.BrandApproxList.ApproxList> approxList, int position);

    }
}

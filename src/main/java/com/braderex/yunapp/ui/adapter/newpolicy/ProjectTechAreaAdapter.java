/*
 * Shows technical fields as a single-choice list whose rows display the field names. On each bind
 * the position is written to the row view's tag and a click handler is attached; the handler reads
 * the tag, shifts the selection into previousPosition and selectedPosition, and refreshes both
 * rows before calling the listener with the chosen field and its name. The highlight color is
 * chosen on bind by comparing the position with selectedPosition.
 */
package com.braderex.yunapp.ui.adapter.newpolicy;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyConditionBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTechAreaAdapter extends RecyclerView.Adapter<ProjectTechAreaAdapter.ProjectTechAreaViewHolder>{
    private List<PolicyConditionBean.TechnicalFieldList> areas = new ArrayList<>();
    private Context context;
    /**
     * Any negative value would work as the empty-selection marker; it equals no position, so every
     * row starts unhighlighted.
     */
    private int selectedPosition = -5;
    private int previousPosition = -5;
    private OnClickListener clickListener;
    private String title;

    public ProjectTechAreaAdapter(Context context, List<PolicyConditionBean.TechnicalFieldList> areas, String title) {
        this.context = context;
        this.title = title;
        this.areas = areas;
    }

    public void setItemClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ProjectTechAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter_industry2, parent, false);
        return new ProjectTechAreaViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectTechAreaViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, StringUtils.safeString(areas.get(position).name));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position from the tag keeps it current for recycled views. Example:
                // tapping row 4 and then row 1 leaves previous at 4 and selected at 1, and rows 1
                // and 4 are rebound so the highlight moves from 4 to 1.
                int tag = (int) v.getTag();
                previousPosition = selectedPosition;
                selectedPosition = tag;
                notifyItemChanged(selectedPosition);
                // Guards the first selection, when no earlier row is highlighted and
                // previousPosition is still negative.
                if (previousPosition >= 0) {
                    notifyItemChanged(previousPosition);
                }
                if (clickListener != null) {
                    clickListener.itemClick(areas.get(tag), areas.get(tag).name);
                }

            }
        });

        holder.getConvertView().setTag(position);

        // Both colors are set explicitly so a reused view drops the highlight of its earlier row.
        if (selectedPosition == position) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF9400"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return areas == null ? 0 : areas.size();
    }


    public static class ProjectTechAreaViewHolder extends SearchHistoryFragment {
        public ProjectTechAreaViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface OnClickListener {
        void itemClick(PolicyConditionBean.TechnicalFieldList techArea, String techName);
    }
}

/*
 * Shows project levels as a single-choice list with each row's text set to the level name. Each
 * bind stores the position as the row view's tag; a tap reads it back, moves selectedPosition,
 * refreshes the new and old rows with notifyItemChanged, and passes the level and its name to the
 * listener. Rebinding those rows applies the highlight, so the selection lives only in the
 * adapter's fields.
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

/**
 * 项目级别
 */

public class ProjectLevelAdapter extends RecyclerView.Adapter<ProjectLevelAdapter.ProjectLevelViewHolder>{
    private List<PolicyConditionBean.LevelList> levels = new ArrayList<>();
    private Context context;
    /**
     * -5 only marks "nothing chosen": being negative, it matches no row, so all rows start in the
     * default color.
     */
    private int selectedPosition = -5;
    private int previousPosition = -5;
    private OnClickListener clickListener;
    private String title;

    public ProjectLevelAdapter(Context context, List<PolicyConditionBean.LevelList> levels, String title) {
        this.context = context;
        this.title = title;
        this.levels = levels;
    }

    public void setItemClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ProjectLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter_industry2, parent, false);
        return new ProjectLevelViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectLevelViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, StringUtils.safeString(levels.get(position).name));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is reset on every bind, so a recycled view yields the position it now
                // shows. Example: a first tap on row 2 leaves previous at -5, sets selected to 2
                // and refreshes only row 2; a later tap on row 0 sets previous 2, selected 0 and
                // refreshes rows 0 and 2.
                int tag = (int) v.getTag();
                previousPosition = selectedPosition;
                selectedPosition = tag;
                notifyItemChanged(selectedPosition);
                // Skips the refresh while previousPosition still holds the negative marker.
                if (previousPosition >= 0) {
                    notifyItemChanged(previousPosition);
                }
                if (clickListener != null) {
                    clickListener.itemClick(levels.get(tag), levels.get(tag).name);
                }

            }
        });

        holder.getConvertView().setTag(position);

        // Both branches set a color, so a recycled view never keeps the highlight from the row it
        // showed before.
        if (selectedPosition == position) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF9400"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public static class ProjectLevelViewHolder extends SearchHistoryFragment {
        public ProjectLevelViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface OnClickListener {
        void itemClick(PolicyConditionBean.LevelList levels, String levelName);
    }
}

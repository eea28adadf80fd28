/*
 * Shows audit states as a single-choice list, one row per state name. The row's position is kept
 * in its view tag; a tap reads that tag, records the old and new selection, asks the RecyclerView
 * to rebind both rows, and hands the chosen state and its name to the listener. The selected row
 * is drawn in a highlight color and all others in the default color, decided anew on each bind.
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

public class ProjectStatusAdapter extends RecyclerView.Adapter<ProjectStatusAdapter.ProjectStatusViewHolder>{
    private List<PolicyConditionBean.AuditStateList> states = new ArrayList<>();
    private Context context;
    /**
     * Negative start value that no position equals, so no state is highlighted until the first
     * tap.
     */
    private int selectedPosition = -5;
    private int previousPosition = -5;
    private OnClickListener clickListener;
    private String title;

    public ProjectStatusAdapter(Context context, List<PolicyConditionBean.AuditStateList> states, String title) {
        this.context = context;
        this.title = title;
        this.states = states;
    }

    public void setItemClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ProjectStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter_industry2, parent, false);
        return new ProjectStatusViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectStatusViewHolder holder, final int position) {
        holder.setText(R.id.tv_name, StringUtils.safeString(states.get(position).name));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag comes from the last bind of this view, not from the position captured by
                // the closure. Example: with row 1 selected, tapping row 3 sets previous to 1 and
                // selected to 3, then refreshes rows 3 and 1 so only row 3 stays highlighted.
                int tag = (int) v.getTag();
                previousPosition = selectedPosition;
                selectedPosition = tag;
                notifyItemChanged(selectedPosition);
                // On the first tap previousPosition is still negative, so only the new row is
                // refreshed.
                if (previousPosition >= 0) {
                    notifyItemChanged(previousPosition);
                }
                if (clickListener != null) {
                    clickListener.itemClick(states.get(tag), states.get(tag).name);
                }

            }
        });

        holder.getConvertView().setTag(position);

        // Setting a color in both branches clears any highlight a recycled view carried from
        // another row.
        if (selectedPosition == position) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF9400"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }


    }

    @Override
    public int getItemCount() {
        return states == null ? 0 : states.size();
    }


    public static class ProjectStatusViewHolder extends SearchHistoryFragment {
        public ProjectStatusViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface OnClickListener {
        void itemClick(PolicyConditionBean.AuditStateList state, String stateName);
    }
}

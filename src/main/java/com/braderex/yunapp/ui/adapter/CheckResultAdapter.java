/*
 * Displays check results, one row per CheckResult, each with a name and a verdict of 风险 when the
 * item is risky or 安全 otherwise. The state view's selected flag follows the same verdict, so any
 * state-dependent styling in the layout can tell the two apart. The list is held by reference and
 * may be null, which shows zero rows.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.List;

public class CheckResultAdapter extends RecyclerView.Adapter<CheckResultAdapter.CheckResultViewHolder> {

    private List<CheckResult> items;

    public CheckResultAdapter(List<CheckResult> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CheckResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckResultViewHolder holder, int position) {
        final CheckResult item = items.get(position);

        holder.nameView.setText(item.name);
        // Both branches set the selected state and the text, so a recycled row never keeps the
        // previous item's verdict.
        if (item.risky) {
            holder.stateView.setSelected(true);
            holder.resultView.setText("风险");
        } else {
            holder.stateView.setSelected(false);
            holder.resultView.setText("安全");
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The holder is static, so it holds no reference to the adapter; its four views are looked up
     * once per inflated row.
     */
    public static class CheckResultViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView stateView;
        public TextView resultView;
        public ImageView pullIcon;

        public CheckResultViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
            resultView = (TextView) itemView.findViewById(R.id.tv_result);
            pullIcon = (ImageView) itemView.findViewById(R.id.iv_pull);
        }
    }

    /**
     * The caller fills this mutable record. risky defaults to false, so an item whose flag is
     * never set shows as 安全.
     */
    public static class CheckResult {
        public boolean risky;
        public String name;
    }
}

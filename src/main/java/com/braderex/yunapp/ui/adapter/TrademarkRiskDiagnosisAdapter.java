/*
 * Shows a checkbox and a label for each item and copies each checkbox click into the item's
 * selected flag. It then tells an optional CheckInterface which position changed and what its new
 * state is. Binding restores the checkbox from that flag, so a recycled row shows the stored state
 * and not its previous one.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TrademarkRiskBean;

import java.util.List;

public class TrademarkRiskDiagnosisAdapter extends RecyclerView.Adapter<TrademarkRiskDiagnosisAdapter.CheckViewHolder> {

    private Context context;
    private List<TrademarkRiskBean> items;
    private CheckInterface checkListener;

    public TrademarkRiskDiagnosisAdapter(Context context, List<TrademarkRiskBean> items) {
        this.items = items;
        this.context = context;
    }

    public void setCheckListener(CheckInterface checkListener){
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public CheckViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trademark_risk_diagnosis, parent, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(@NonNull CheckViewHolder holder, int position) {
        TrademarkRiskBean itemBean = items.get(position);
        // A null item skips all binding, so the recycled holder keeps the label, state and
        // listener from its last bind.
        if (itemBean != null) {
            // The position goes into a tag because the listener reads it at click time to find
            // which item to update.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox selectCheck = (CheckBox) v;
                    int tag = (int) v.getTag();
                    // The click has already toggled the box when onClick runs, so isChecked is the
                    // new state. It is stored in the bean so that later binds restore it.
                    items.get(tag).selected = selectCheck.isChecked();
                    selectCheck.setChecked(selectCheck.isChecked());
                    if (checkListener != null) {
                        checkListener.checkChild(tag, selectCheck.isChecked());
                    }
                }
            });

            holder.label.setText(itemBean.typeName);
            // setChecked does not fire the click listener set above, so restoring the state here
            // sends no callback.
            holder.checkBox.setChecked(itemBean.selected);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView label;

        CheckViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
            label = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * Called after the item's selected flag has been updated, with the item's position and its new
     * checked state.
     */
    public interface CheckInterface {
        void checkChild(int position, boolean isChecked);
    }
}

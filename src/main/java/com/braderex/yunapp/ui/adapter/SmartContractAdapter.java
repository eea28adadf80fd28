/*
 * Shows a list of image strings as item_smart_contract rows, each loading its image through
 * ImageLoader and carrying a checkbox. Checked rows are remembered as positions in
 * checkedPositions, which outlives the recycled views and is reapplied on each bind.
 * setShowCheckBox switches checkbox visibility for all rows and rebinds them. Toggling a box adds
 * or removes its position and calls the check-change listener, while a tap on the row goes to the
 * separate item-click listener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmartContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items = new ArrayList<>();
    private Context context;
    private OnItemCheckChangeListener checkChangeListener;
    private SmartContractItemClickListener itemClickListener;
    private boolean showCheckBox;
    /**
     * Check state is kept here by position rather than in the recycled CheckBox views, so a row
     * scrolled away and back keeps its check.
     */
    private Set<Integer> checkedPositions = new HashSet<>();

    public SmartContractAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Rebinds every row so each checkbox picks up the new visibility.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smart_contract, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContractViewHolder) {
            // Loads the row's image, then detaches the old listener before restoring the check
            // from checkedPositions: setChecked would otherwise fire the listener left from the
            // holder's earlier position and add or remove the wrong index.
            ImageLoader.loadImage(context, items.get(position), ((ContractViewHolder) holder).imageView);
            ((ContractViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
            ((ContractViewHolder) holder).checkBox.setChecked(checkedPositions.contains(position));
            ((ContractViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The set keeps each position at most once, so a repeated check changes
                    // nothing and removing an absent position is a no-op; the position is the one
                    // captured at this bind.
                    if (isChecked) {
                        checkedPositions.add(position);
                        if (checkChangeListener != null) {
                            checkChangeListener.onCheckChangeListener(position);
                        }
                    } else {
                        checkedPositions.remove(position);
                        if (checkChangeListener != null) {
                            checkChangeListener.OnCheckChangeListener2(position);
                        }
                    }
                }
            });
            // INVISIBLE hides the box but keeps its space, so rows keep the same layout whether or
            // not checkboxes are shown.
            if (showCheckBox) {
                ((ContractViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
            } else {
                ((ContractViewHolder) holder).checkBox.setVisibility(View.INVISIBLE);
            }
        }
        // Set for every holder, outside the type check, and reports the bound position to
        // itemClickListener regardless of the check state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ContractViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView imageView;

        public ContractViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_fileitem);
            imageView = (ImageView) itemView.findViewById(R.id.iv_contract_item);
        }
    }

    /**
     * Both methods receive the position captured when the row was bound.
     */
    public interface OnItemCheckChangeListener {
        // Called when an item's checkbox becomes checked
        void onCheckChangeListener(int position);

        // Called when an item's checkbox becomes unchecked
        void OnCheckChangeListener2(int position);
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface SmartContractItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(SmartContractItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

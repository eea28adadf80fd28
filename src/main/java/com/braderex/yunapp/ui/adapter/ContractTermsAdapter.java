/*
 * Shows contract change terms as selectable text chips in a RecyclerView. onCreateViewHolder
 * passes to inflateViewHolder, and onBindViewHolder casts the holder and passes to bindItem, which
 * sets the name and picks one of two styles from each item's isSelected flag. Taps are reported to
 * the listener as the row's position. The adapter never changes isSelected itself, so the caller
 * must update the flags and then rebind, for example through updateTerms, for a tap to change the
 * look.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HeTongXiuGaiNewBean;

import java.util.ArrayList;
import java.util.List;

public class ContractTermsAdapter extends RecyclerView.Adapter {
    /**
     * The constructor and updateTerms assign the caller's list reference without copying it, so
     * getItemCount and bindItem always read that list, and it must not be null.
     */
    private List<HeTongXiuGaiNewBean.HeTongChangeList> terms = new ArrayList<>();
    private Context context;
    /**
     * Public, so it can be assigned directly or through setOnItemClickListener; while it is null,
     * taps do nothing.
     */
    public OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail because onCreateViewHolder only ever returns
        // ContractTermsViewHolder.
        bindItem((ContractTermsViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ContractTermsAdapter(Context context, List<HeTongXiuGaiNewBean.HeTongChangeList> terms) {
        this.context = context;
        this.terms = terms;
    }

    /**
     * Rebinds every row, which refreshes each row's selection style and the position its click
     * handler reports.
     */
    public void updateTerms(List<HeTongXiuGaiNewBean.HeTongChangeList> terms) {
        this.terms = terms;
        notifyDataSetChanged();
    }

    @NonNull
    public ContractTermsViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params declared in the item XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract_terms, parent, false);
        return new ContractTermsViewHolder(view);
    }

    public void bindItem(@NonNull ContractTermsViewHolder holder, final int position) {
        holder.nameView.setText(StringUtils.toDisplayText(terms.get(position).name));
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // style of the row it showed before.
        if (terms.get(position).isSelected) {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_border_ff6600_6dp));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
        } else {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_f2f2f2_6dp));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.grey_color2));
        }
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets the event; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    public class ContractTermsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ContractTermsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_contract_terms_name);
        }
    }

    /**
     * Receives the adapter position of the tapped term.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

/*
 * Shows a list of similar trademark entries in a RecyclerView, one row per LogoInfoSame.ListBean
 * with four text fields, and reports row taps to an optional listener as the tapped position.
 * onCreateViewHolder inflates a row and SimilarViewHolder looks up its text views once, then
 * onBindViewHolder fills them for each position. Each row view gets one click listener, which
 * reads the position from the view's tag; every bind refreshes that tag.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.LogoInfoSame;

import java.util.List;

public class LogoInfoSimilarAdapter extends RecyclerView.Adapter<LogoInfoSimilarAdapter.SimilarViewHolder> {

    private Context context;
    /**
     * Held by reference; may be null, in which case getItemCount reports no rows.
     */
    private List<LogoInfoSame.ListBean> beans;
    private IOnItemClick itemClickListener;

    public LogoInfoSimilarAdapter(Context context, List<LogoInfoSame.ListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Can be set or replaced at any time, because the row click handler reads this field only when
     * a tap happens.
     */
    public void setOnItemClickListener(IOnItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SimilarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_logo_info_similar, parent, false);
        return new SimilarViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarViewHolder holder, int position) {
        LogoInfoSame.ListBean bean = beans.get(position);
        if (bean != null) {
            String name = bean.brandName;
            String code = bean.applyCode;
            String time = bean.applyDate;
            String nub = bean.approxRate;
            holder.nameView.setText(name);
            holder.codeView.setText(code);
            holder.timeView.setText(time);
            holder.numberView.setText(nub);
        } else {
            holder.nameView.setText("");
            holder.codeView.setText("");
            holder.timeView.setText("");
            holder.numberView.setText("");
        }
        // Refreshed on every bind so a recycled row reports its current position, not the one it
        // had when its listener was attached.
        holder.itemView.setTag(position);
        // Attaches at most one listener per row view; later binds reuse it and rely on the tag set
        // above.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int position = (int) v.getTag();
                        itemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    public interface IOnItemClick {
        public void onClick(int position);
    }


    public static class SimilarViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView codeView;
        private TextView timeView;
        private TextView numberView;

        public SimilarViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.same_logo_name);
            codeView = (TextView) itemView.findViewById(R.id.same_logo_code);
            timeView = (TextView) itemView.findViewById(R.id.same_logo_time);
            numberView = (TextView) itemView.findViewById(R.id.same_logo_nub);
        }
    }
}

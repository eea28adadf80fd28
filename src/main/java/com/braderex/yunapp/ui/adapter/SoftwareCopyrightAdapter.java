package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class SoftwareCopyrightAdapter extends RecyclerView.Adapter<SoftwareCopyrightAdapter.SoftwareCopyrightViewHolder> {

    private Context context;
    private List<SoftwareCopyrightEntity.SoftweareCoryright> copyrights;
    /**
     * Optional. While it is null, row taps do nothing.
     */
    private RecyclerViewItemClickListener listener;

    public SoftwareCopyrightAdapter(Context context, List<SoftwareCopyrightEntity.SoftweareCoryright> copyrights) {
        this.context = context;
        this.copyrights = copyrights;
    }

    /**
     * Each holder reads this field when a click happens, so a listener set after rows exist still
     * receives taps from those rows.
     */
    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SoftwareCopyrightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoftwareCopyrightViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_copy_right, parent, false));
    }

    @Override
    public void onBindViewHolder(SoftwareCopyrightViewHolder holder, int position) {
        // With a null list the count is 0, so binding is not normally reached. This check keeps a
        // null list from throwing here.
        if (copyrights != null) {
            SoftwareCopyrightEntity.SoftweareCoryright coryright = copyrights.get(position);
            holder.softNameText.setText(coryright.getSoftName());
            holder.regIdText.setText(coryright.getRegId());
            holder.authorText.setText(coryright.getSoftAuthor());
            // The date shown comes from getSuccessDate and is written into the view whose id is
            // item_cr_register.
            holder.dateText.setText(coryright.getSuccessDate());
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, otherwise the list's current size.
        return copyrights == null ? 0 : copyrights.size();
    }

    public class SoftwareCopyrightViewHolder extends RecyclerView.ViewHolder {

        public TextView softNameText;
        public TextView regIdText;
        public TextView authorText;
        public TextView dateText;

        public SoftwareCopyrightViewHolder(View itemView) {
            super(itemView);
            softNameText = (TextView) itemView.findViewById(R.id.item_patent_name);
            regIdText = (TextView) itemView.findViewById(R.id.item_cr_nub);
            authorText = (TextView) itemView.findViewById(R.id.item_cr_author);
            dateText = (TextView) itemView.findViewById(R.id.item_cr_register);

            // Registered once per holder. getLayoutPosition reflects the last layout pass and can
            // lag behind pending adapter changes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}

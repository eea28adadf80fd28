/*
 * Adapter that lists lawsuits in a RecyclerView, one row per entry with judgement document, case
 * type, case number, cause and date. onCreateViewHolder inflates the row layout into a holder that
 * caches five text views. onBindViewHolder fills them through StringUtils.toDisplayText from the
 * entry at the given position and wires a tap to the OnItemClickListener with that position.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindLegalActionBean;

import java.util.List;

public class LawSuitAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<FindLegalActionBean.LegalActionListBean> items;
    private OnItemClickListener clickListener;

    public LawSuitAdapter(Context context, List<FindLegalActionBean.LegalActionListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_law_suit, viewGroup,false);
        return new LawSuitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Always true for holders made by onCreateViewHolder; other holder types are left as they
        // are.
        if(viewHolder instanceof LawSuitViewHolder){
            ((LawSuitViewHolder) viewHolder).suitNameView.setText(StringUtils.toDisplayText(items.get(position).judgementDocument));
            ((LawSuitViewHolder) viewHolder).kindView.setText(StringUtils.toDisplayText(items.get(position).caseType));
            ((LawSuitViewHolder) viewHolder).numberView.setText(StringUtils.toDisplayText(items.get(position).caseNum));
            ((LawSuitViewHolder) viewHolder).causeView.setText(StringUtils.toDisplayText(items.get(position).cause));
            ((LawSuitViewHolder) viewHolder).dateView.setText(StringUtils.toDisplayText(items.get(position).date));

            // A fresh listener on each bind keeps the position of that bind, so the reported index
            // is the one the row had when last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.OnItemClick( position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return items.size();
    }

    /**
     * Looks up its five text views once per inflated row.
     */
    private class LawSuitViewHolder extends RecyclerView.ViewHolder{

        private TextView suitNameView;
        private TextView kindView;
        private TextView numberView;
        private TextView causeView;
        private TextView dateView;

        public LawSuitViewHolder(@NonNull View itemView) {
            super(itemView);
            suitNameView = (TextView) itemView.findViewById(R.id.law_tv_suitname);
            kindView = (TextView) itemView.findViewById(R.id.law_tv_kind);
            numberView = (TextView) itemView.findViewById(R.id.law_tv_number);
            causeView = (TextView) itemView.findViewById(R.id.law_tv_cause);
            dateView = (TextView) itemView.findViewById(R.id.law_tv_date);
        }
    }

    /**
     * Bound listeners read this field when tapped, so a replacement works from the next tap on.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Receives only the row position, not the lawsuit entry.
     */
    public interface OnItemClickListener{
        void OnItemClick( int position);
    }
}

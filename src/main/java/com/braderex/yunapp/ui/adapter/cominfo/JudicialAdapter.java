/*
 * Adapter that lists judicial assistance records in a RecyclerView, one row per entry showing its
 * personToEnforcement, equityData, executiveDocumentNum and type fields. onCreateViewHolder
 * inflates the row layout into a holder that caches four text views. onBindViewHolder writes each
 * field through StringUtils.toDisplayText and sets a tap listener that sends the bound position to
 * the OnItemClickListener.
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
import com.braderex.yunapp.bean.JudicialAidBean;

import java.util.List;

public class JudicialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<JudicialAidBean.JudicialListBean>items;
    private OnItemClickListener clickListener;

    public JudicialAdapter(Context context, List<JudicialAidBean.JudicialListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_judicial_aid, viewGroup,false);
        return new JudicialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Always true for holders from onCreateViewHolder; any other holder type is skipped.
        if (viewHolder instanceof JudicialViewHolder){
            ((JudicialViewHolder) viewHolder).personView.setText(StringUtils.toDisplayText(items.get(position).personToEnforcement));
            ((JudicialViewHolder) viewHolder).equityView.setText(StringUtils.toDisplayText(items.get(position).equityData));
            ((JudicialViewHolder) viewHolder).docNumView.setText(StringUtils.toDisplayText(items.get(position).executiveDocumentNum));
            ((JudicialViewHolder) viewHolder).typeView.setText(StringUtils.toDisplayText(items.get(position).type));

            // Replaced on each bind and keeps that bind's position, so the index reported is the
            // row's index when last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.OnItemClick(position);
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
     * Looks up its four text views once per inflated row.
     */
    private class JudicialViewHolder extends RecyclerView.ViewHolder{

        private TextView personView;
        private TextView equityView;
        private TextView docNumView;
        private TextView typeView;

        public JudicialViewHolder(@NonNull View itemView) {
            super(itemView);
            personView = (TextView) itemView.findViewById(R.id.tv_person_enforcement);
            equityView = (TextView) itemView.findViewById(R.id.tv_shareholder_money_num);
            docNumView = (TextView) itemView.findViewById(R.id.tv_notice_reference_number);
            typeView = (TextView) itemView.findViewById(R.id.tv_judicial_kindstatus);

        }
    }

    /**
     * Each bound listener reads this field at tap time, so a new listener applies on the next tap.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnItemClickListener{
        void OnItemClick( int position);
    }

}

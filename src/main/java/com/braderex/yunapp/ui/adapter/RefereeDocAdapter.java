/*
 * Lists judgment documents with title, case number, judgment date, cause and the party's role, and
 * forwards taps together with the whole list and the tapped index. Each row's role label is chosen
 * from isPlaintiff. The list is read directly by both count and bind, so it must not be null.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandJudgmentBean;

import java.util.List;

public class RefereeDocAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Must be non-null; getItemCount calls size() without a check.
     */
    private List <BrandJudgmentBean.JudgmentBean> items;
    private OnItemClickListener itemClickListener;
    public RefereeDocAdapter(Context context, List<BrandJudgmentBean.JudgmentBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refereedoc, parent, false);
        return new RefereeDocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check skips binding for any other holder type; only RefereeDocViewHolder
        // is created here.
        if (holder instanceof RefereeDocViewHolder) {
            ((RefereeDocViewHolder) holder).titleView.setText(StringUtils.nullToEmpty(items.get(position).writName));
            ((RefereeDocViewHolder) holder).recordNumView.setText(StringUtils.nullToEmpty(items.get(position).caseNum));
            ((RefereeDocViewHolder) holder).timeView.setText(StringUtils.nullToEmpty(items.get(position).judgmentDate));
            ((RefereeDocViewHolder) holder).typeView.setText(StringUtils.nullToEmpty(items.get(position).caseCause));
            // True shows 原告 and false shows 被告; since both branches set the text, a recycled row
            // never keeps the previous role.
            if(items.get(position).isPlaintiff){
                ((RefereeDocViewHolder) holder).peopleTypeView.setText(StringUtils.nullToEmpty("原告"));
            }else{
                ((RefereeDocViewHolder) holder).peopleTypeView.setText(StringUtils.nullToEmpty("被告"));
            }

            // Position is captured at bind time; the listener receives the full list so it can
            // read the tapped entry or its neighbours.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(items,position);
                    }
                }
            });
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public interface OnItemClickListener{
        /**
         * Receives the adapter's own list reference and the index of the tapped row.
         */
        void onItemClick(List<BrandJudgmentBean.JudgmentBean> items, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    private class RefereeDocViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView recordNumView;
        public TextView timeView;
        public TextView typeView;
        public TextView peopleTypeView;
        public RefereeDocViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.doc_tv_title);
            recordNumView = itemView.findViewById(R.id.redoc_tv_recordnum);
            timeView = itemView.findViewById(R.id.redoc_tv_time);
            typeView = itemView.findViewById(R.id.redoc_tv_type);
            peopleTypeView = itemView.findViewById(R.id.redoc_tv_peopletype);
        }
    }
}

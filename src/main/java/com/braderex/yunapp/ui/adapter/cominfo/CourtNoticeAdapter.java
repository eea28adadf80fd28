/*
 * Adapter that lists court notices in a RecyclerView, one row per entry with defendant, notice
 * type, court and announcement time. onCreateViewHolder inflates the row layout into a
 * CourtNoticeViewHolder, which looks up its four text views once. onBindViewHolder fills them
 * through StringUtils.toDisplayText from the entry at the given position and wires a tap to the
 * OnItemClickListener, passing that position.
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
import com.braderex.yunapp.bean.CourtNoticeBean;

import java.util.List;

public class CourtNoticeAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null for the adapter's
     * whole life.
     */
    private List<CourtNoticeBean.CourtNoticeListBean> items;
    private OnItemClickListener clickListener;

    public CourtNoticeAdapter(Context context, List<CourtNoticeBean.CourtNoticeListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_court_notice, viewGroup,false);
        // The row is inflated with the parent for its layout params but is not attached; the
        // RecyclerView attaches it itself.
        return new CourtNoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Always true for holders made by onCreateViewHolder; a holder of any other type is left
        // untouched.
        if (viewHolder instanceof CourtNoticeViewHolder){
            ((CourtNoticeViewHolder) viewHolder).defendantView.setText(StringUtils.toDisplayText(items.get(position).defendant));
            ((CourtNoticeViewHolder) viewHolder).noticeKindView.setText(StringUtils.toDisplayText(items.get(position).announcementType));
            ((CourtNoticeViewHolder) viewHolder).peopleView.setText(StringUtils.toDisplayText(items.get(position).court));
            ((CourtNoticeViewHolder) viewHolder).dateView.setText(StringUtils.toDisplayText(items.get(position).announcementTime));

            // A fresh listener replaces the old one on each bind and keeps the position of that
            // bind, so the index reported is the one the row had when it was last bound.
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

    private class CourtNoticeViewHolder extends RecyclerView.ViewHolder{

        private TextView defendantView;
        private TextView noticeKindView;
        private TextView peopleView;
        private TextView dateView;

        public CourtNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            defendantView = (TextView) itemView.findViewById(R.id.court_tv_name);
            noticeKindView = (TextView) itemView.findViewById(R.id.tv_notice_kind);
            peopleView = (TextView) itemView.findViewById(R.id.tv_notice_people);
            dateView = (TextView) itemView.findViewById(R.id.tv_notice_date);

        }
    }

    /**
     * Each bound listener reads this field at tap time, so a replacement takes effect on the next
     * tap without a rebind.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnItemClickListener{
        /**
         * Receives only the position, not the entry itself.
         */
        void OnItemClick( int position);
    }
}

/*
 * Adapter that lists court session announcements in a RecyclerView, one row per entry with cause,
 * case number, plaintiff, defendant and session date. onCreateViewHolder inflates the row layout
 * into a holder that caches five text views. onBindViewHolder fills them from the entry at the
 * given position, passing each value through StringUtils.toDisplayText and cutting the session
 * date at its first space. It also wires a tap to the HearAnnounceClickListener with that
 * position.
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
import com.braderex.yunapp.bean.OpenSessionAnnounceBean;

import java.util.List;

public class HearAnnouncementAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder use it without a check.
     */
    private List<OpenSessionAnnounceBean.OpenAnnounceListBean> announcements;
    private HearAnnounceClickListener clickListener;

    public HearAnnouncementAdapter(Context context,List<OpenSessionAnnounceBean.OpenAnnounceListBean> announcements) {
        this.context = context;
        this.announcements = announcements;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hear_announcement, viewGroup,false);
        return new HearAnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The defendant field is converted with toString() before display when it is present.
        if (viewHolder instanceof  HearAnnouncementViewHolder){
            ((HearAnnouncementViewHolder) viewHolder).nameView.setText(StringUtils.toDisplayText(announcements.get(position).cause));
            ((HearAnnouncementViewHolder) viewHolder).numView.setText(StringUtils.toDisplayText(announcements.get(position).caseNum));
            ((HearAnnouncementViewHolder) viewHolder).plaintiffView.setText(StringUtils.toDisplayText(announcements.get(position).plaintiff));
            ((HearAnnouncementViewHolder) viewHolder).defendantView.setText(StringUtils.toDisplayText(announcements.get(position).defendant == null ? null : announcements.get(position).defendant.toString()));
            // A null session date is shown the same way as the other missing fields.
            if (announcements.get(position).openSessionDate != null) {
                // Only the text before the first space is kept, so a value such as "A B" shows
                // "A"; a value with no space is shown whole.
                if(announcements.get(position).openSessionDate.contains(" ")) {
                    // With a leading space the first piece is empty, and that empty string is what
                    // reaches toDisplayText.
                    String time = announcements.get(position).openSessionDate.split(" ")[0];
                    ((HearAnnouncementViewHolder) viewHolder).dateView.setText(StringUtils.toDisplayText(time));
                }else{
                    ((HearAnnouncementViewHolder) viewHolder).dateView.setText(StringUtils.toDisplayText(announcements.get(position).openSessionDate));
                }
            } else {
                ((HearAnnouncementViewHolder) viewHolder).dateView.setText(StringUtils.toDisplayText(announcements.get(position).openSessionDate));
            }
            // A new listener is set on every bind and keeps the bind-time position.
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
        return announcements.size();
    }

    /**
     * Caches the five text views once per inflated row.
     */
    private class HearAnnouncementViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView numView;
        private TextView plaintiffView;
        private TextView defendantView;
        private TextView dateView;

        public HearAnnouncementViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.hear_announce_tv_name);
            numView = (TextView) itemView.findViewById(R.id.tv_announce_num);
            plaintiffView = (TextView) itemView.findViewById(R.id.tv_announce_plaintiff);
            defendantView = (TextView) itemView.findViewById(R.id.tv_announce_defendant);
            dateView = (TextView) itemView.findViewById(R.id.tv_announce_date);
        }
    }

    /**
     * Each bound listener reads this field when clicked, so a replacement takes effect on the next
     * tap.
     */
    public void setOnItemClickListener(HearAnnounceClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Gets only the position of the tapped row.
     */
    public interface HearAnnounceClickListener {
        void OnItemClick( int position);
    }
}

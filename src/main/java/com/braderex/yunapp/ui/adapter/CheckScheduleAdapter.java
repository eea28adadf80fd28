/*
 * Shows check schedule entries as rows of bill number, agent name, follow-up user and logo, using
 * one layout and one holder type. The items list must be non-null, because getItemCount and
 * binding read it directly. A tap reports only the bound position to OnItemClickListener. The tap
 * handler is installed during binding only when a listener is already set.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckScheduleBean;

import java.util.List;

public class CheckScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CheckScheduleBean> items;
    private OnItemClickListener listener;

    public CheckScheduleAdapter(Context context, List<CheckScheduleBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ScheduleViewHolder) {
            // The handler is attached only if listener is set at bind time. To cover every row,
            // setOnItemClickListener needs to be called before the rows bind.
            if (listener != null)
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            ((ScheduleViewHolder) viewHolder).numText.setText(StringUtils.safeText(items.get(position).billNo));
            ((ScheduleViewHolder) viewHolder).personText.setText(StringUtils.safeText(items.get(position).billAgentName));
            ((ScheduleViewHolder) viewHolder).telText.setText(StringUtils.safeText(items.get(position).billFollowUser));
            // Loads through the application context and passes failure_default for both
            // default-image arguments.
            ImageLoader.loadWithDefault(context.getApplicationContext(), items.get(position).appImag, ((ScheduleViewHolder) viewHolder).logoView, R.mipmap.failure_default, R.mipmap.failure_default);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Private holder whose text and logo views are found once when the row view is created.
     */
    private class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private TextView numText;
        private TextView personText;
        private TextView telText;
        private RoundImageView logoView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            numText = (TextView) itemView.findViewById(R.id.tv_num_check);
            personText = (TextView) itemView.findViewById(R.id.tv_person_check);
            telText = (TextView) itemView.findViewById(R.id.tv_tel_check);
            logoView = (RoundImageView) itemView.findViewById(R.id.img_logo_check);
        }
    }

    /**
     * Stores the listener without rebinding rows, so rows that are already bound keep the handler
     * they had.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the row position that was captured when that row was bound.
         */
        void onItemClick(int position);
    }
}

/*
 * Shows a patent's legal status history as a timeline, newest first, by reading the status list
 * from its end. Each row gets the formatted date, status name and description, with connector
 * lines hidden at the two ends and extra bottom space under the last row. The holder captures the
 * layout's original bottom margin so rows that stop being last can be restored when recycled.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentInfo;

import java.util.List;

public class PatentLegalStatusAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PatentInfo.PtLegalStatus> statuses;

    public PatentLegalStatusAdapter(Context context, List<PatentInfo.PtLegalStatus> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LegalStatusHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public LegalStatusHolder inflateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_patent_law, parent, false);
        return new LegalStatusHolder(itemView);
    }

    public void bindHolder(LegalStatusHolder holder, int position) {

        // The top line is hidden on the first row and the bottom line on the last; with one status
        // both are hidden.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.bottomInfoLayout.getLayoutParams();
            // The last row gets a 48dp bottom margin converted to pixels; every other row resets
            // to defaultBottomMargin, needed because a recycled holder may still carry the 48dp
            // from an earlier last-row binding.
            lp.bottomMargin = DensityUtil.dp2px(context,48f);
            holder.bottomInfoLayout.setLayoutParams(lp);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.bottomInfoLayout.getLayoutParams();
            lp.bottomMargin = holder.defaultBottomMargin;
            holder.bottomInfoLayout.setLayoutParams(lp);
        }

        // Positions map in reverse: with 5 statuses, position 0 shows index 4 and position 4 shows
        // index 0.
        PatentInfo.PtLegalStatus status = statuses.get( statuses.size() - position - 1);


        // legalDate must be non-null. An 8-character value is split 4-2-2 with dashes, so
        // "12345678" becomes "1234-56-78"; any other length is shown as is.
        if (status.legalDate.length() == 8) {
            String date = status.legalDate.substring(0, 4) + "-" + status.legalDate.substring(4, 6) +
                    "-" + status.legalDate.substring(6, status.legalDate.length());

            holder.dateView.setText(date);
        } else {

            holder.dateView.setText(status.legalDate);
        }

        holder.stateNameView.setText(status.legalStatus);
        holder.contentView.setText(status.legalStatusInfo);
    }

    @Override
    public int getItemCount() {
        return statuses != null ? statuses.size() : 0;
    }

    public static class LegalStatusHolder extends RecyclerView.ViewHolder {
        public View topLine;
        public View bottomLine;
        public TextView dateView, stateNameView, contentView;
        public LinearLayout bottomInfoLayout;
        /**
         * Read from the inflated layout before any binding changes it, so it holds the margin
         * defined in the row layout.
         */
        private int defaultBottomMargin;

        public LegalStatusHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.item_patent_top_line);
            bottomLine = itemView.findViewById(R.id.item_patent_bottom_line);
            dateView = (TextView) itemView.findViewById(R.id.law_dy_time);
            stateNameView = (TextView) itemView.findViewById(R.id.law_state_name);
            contentView = (TextView) itemView.findViewById(R.id.law_state_content);
            bottomInfoLayout = itemView.findViewById(R.id.bottom_lawinfo);
            defaultBottomMargin = ((LinearLayout.LayoutParams) bottomInfoLayout.getLayoutParams()).bottomMargin;
        }


    }

}

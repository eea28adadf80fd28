/*
 * Lists annual reports as rows whose text is the report year followed by 年年报, and passes taps back
 * to a listener. Binding fills only the year text. The click handler gives the listener the full
 * list and the bound position, and the listener looks up the chosen report itself.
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
import com.braderex.yunapp.bean.AnnualReportsBean;

import java.util.List;

public class AnnualReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AnnualReportsBean> reports;
    private OnItemClickListener itemClickListener;

    public AnnualReportAdapter(Context context, List<AnnualReportsBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_annual_report, parent, false);
        return new ReportViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReportViewHolder) {
            ((ReportViewHolder) holder).yearNameText.setText(StringUtils.displayText(reports.get(position).reportYear) + "年年报");
            // A new handler replaces the old one on every bind, so a recycled row reports its new
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so setOnItemClickListener may be called before or after
                    // binding.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(reports, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list is read by reference, so it must not be null. Additions appear only after the
        // caller notifies the adapter.
        return reports.size();
    }

    private class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView viewText;
        public TextView yearNameText;

        public ReportViewHolder(View itemView) {
            super(itemView);
            yearNameText = (TextView) itemView.findViewById(R.id.report_tv_yearname);
            viewText = (TextView) itemView.findViewById(R.id.tv_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<AnnualReportsBean> reports, int position);

    }
}

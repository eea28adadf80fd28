/*
 * Draws a vertical step track for an invoice, one row per title string, and marks the steps
 * reached according to a status code. The status is fixed at construction, and bindItem compares
 * it with "1", "2" and "3" to colour the first, second and last rows as done by setting the dot
 * image, the title colour and, on rows that have one, the line below. Row 0 hides its upper line
 * and the last row hides its lower one, so the lines join the dots into one track.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceProgressAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    private Context context;
    private String status;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceProgressAdapter.ProgressViewHolder) holder, position);

    }

    /**
     * The list is kept by reference and the status is set only here, so showing another status
     * needs a new adapter.
     */
    public InvoiceProgressAdapter(Context context, List<String> datas, String status) {
        this.context = context;
        this.items = datas;
        this.status = status;
    }

    @NonNull
    public ProgressViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    public void bindItem(@NonNull ProgressViewHolder holder, int position) {

        holder.titleView.setText(items.get(position));
        // The first row is done for status "1", "2" or "3", status "2" also completes row 1, and
        // only "3" completes the last row; for example, status "2" with four titles marks rows 0
        // and 1 and leaves rows 2 and 3 plain.
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
            if ("1".equals(status) || "2".equals(status) || "3".equals(status) ) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
        } else if (position == 1) {
            if ("2".equals(status) || "3".equals(status) ) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
        }
        else if (position == items.size() - 1) {
            if ("3".equals(status)) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
            // No step follows the last row, so its lower line is hidden; its colour is also reset
            // to the plain line colour.
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.title_line_color));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView topLine;
        public TextView bottomLine;
        public ImageView dotView;
        public TextView titleView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            topLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            bottomLine = (TextView) itemView.findViewById(R.id.tvBottomLine);
            titleView = (TextView) itemView.findViewById(R.id.tvAcceptTitle);
            dotView = (ImageView) itemView.findViewById(R.id.ivDot);
        }
    }

}

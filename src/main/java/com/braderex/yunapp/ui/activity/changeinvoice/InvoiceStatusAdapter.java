/*
 * Draws an invoice's status steps as a vertical track, one row per title, marking the steps
 * reached according to invoiceStatus on the bean passed in. It uses the item_invoice_progress
 * layout and the same four row views as InvoiceProgressAdapter, with its own rules: row 0 is
 * always done, row 1 is done for status "1", "2" or "3", row 2 for "1" or "3", and a last row
 * after row 2 only for "3". Rows past the first read the bean when bound, so invoice must not be
 * null by then.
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
import com.braderex.yunapp.bean.InvoicedetailBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceStatusAdapter extends RecyclerView.Adapter {

    private List<String> items = new ArrayList<>();
    private Context context;
    private InvoicedetailBean invoice;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceStatusAdapter.StatusViewHolder) holder, position);

    }

    /**
     * Keeps references to the list and the bean, so a change to invoice.invoiceStatus shows on
     * rows bound after the change.
     */
    public InvoiceStatusAdapter(Context context, List<String> datas, InvoicedetailBean invoice) {
        this.context = context;
        this.items = datas;
        this.invoice = invoice;
    }

    @NonNull
    public StatusViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_progress, parent, false);
        return new StatusViewHolder(view);
    }

    public void bindItem(@NonNull StatusViewHolder holder, int position) {

        holder.titleView.setText(items.get(position));
        // Row 0 is marked done whatever the status, and its upper line is hidden because no step
        // comes before it.
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
            holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
            holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));


        } else if (position == 1) {
            // Status "2" completes row 1 but not row 2, so status "2" with four titles marks rows
            // 0 and 1 only, while "1" or "3" also reaches row 2.
            if ("2".equals(invoice.invoiceStatus) || "1".equals(invoice.invoiceStatus) || "3".equals(invoice.invoiceStatus) ) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
        } else if (position == 2) {

            // With three titles row 2 is also the last row and never reaches the last-row branch
            // below, so this check hides its lower line itself whether or not the step is done;
            // for example, three titles with status "1" mark all three rows, while status "2"
            // leaves row 2 plain with no trailing line.
            if (items.size() == 3) {
                if ("1".equals(invoice.invoiceStatus) || "3".equals(invoice.invoiceStatus) ) {
                    holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                    holder.bottomLine.setVisibility(View.GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                } else {
                    holder.bottomLine.setVisibility(View.GONE);
                }

            } else {
                // With four or more titles row 2 is a middle row, so its lower line stays and
                // takes the done colour when the step is reached.
                if ("1".equals(invoice.invoiceStatus) || "3".equals(invoice.invoiceStatus) ) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
            }

        } else if (position == items.size() - 1) {
            // Only status "3" completes a last row after row 2, and rows between 2 and the last
            // get only their title; with two titles, row 1 is last but takes the position 1
            // branch, so its lower line stays shown.
            if ("3".equals(invoice.invoiceStatus) ) {
                holder.dotView.setImageResource(R.mipmap.fapiao_progress_yes);
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_fapiao_progress_done));
            }
            // The line is hidden after any done colour set above and then reset to the plain line
            // colour, so on this row only its visibility has an effect.
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.title_line_color));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView topLine;
        public TextView bottomLine;
        public ImageView dotView;
        public TextView titleView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            topLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            bottomLine = (TextView) itemView.findViewById(R.id.tvBottomLine);
            titleView = (TextView) itemView.findViewById(R.id.tvAcceptTitle);
            dotView = (ImageView) itemView.findViewById(R.id.ivDot);
        }
    }


}

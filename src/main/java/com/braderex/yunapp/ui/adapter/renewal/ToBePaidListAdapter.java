/*
 * Shows a list of pending-payment patents that collapses to its first two entries plus a toggle
 * row whenever there are more than two. getItemCount and getItemViewType together decide the rows:
 * view type 1 is a patent row bound from patents at the same position, and view type 0 is the
 * toggle row, which always comes after the patents shown. Tapping the toggle flips the shared
 * expanded flag, changes its label and calls notifyDataSetChanged, so the count and types are
 * recomputed. Every patent row shows the same dateText.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ToBePaidBean;

import java.util.List;

public class ToBePaidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ToBePaidBean.PatentInfo> patents;
    /**
     * Read by getItemCount and getItemViewType and changed only by the toggle row's click
     * listener; the list starts collapsed.
     */
    private boolean expanded = false;
    private String dateText;


    public class PatentHolder extends RecyclerView.ViewHolder {

        public TextView orderNum;
        public TextView title;
        public TextView applicationNum;
        public TextView time;
        public TextView payAmount;
        public TextView validityPeriod;

        public PatentHolder(View itemView) {
            super(itemView);
            orderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            applicationNum = (TextView) itemView.findViewById(R.id.tv_application_num);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            payAmount = (TextView) itemView.findViewById(R.id.tv_noney);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
        }
    }

    public class MoreHolder extends RecyclerView.ViewHolder {

        public TextView moreButton;

        public MoreHolder(View itemView) {
            super(itemView);
            moreButton = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    public ToBePaidListAdapter(Context context, List<ToBePaidBean.PatentInfo> patents, String dateText) {
        this.context = context;
        this.patents = patents;
        this.dateText = dateText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is the toggle row; every other type builds a patent row.
        if (viewType == 0) {
            holder = new MoreHolder(LayoutInflater.from(context).inflate(R.layout.item_patent_to_be_paid_more, parent, false));
        } else {
            holder = new PatentHolder(LayoutInflater.from(context).inflate(R.layout.item_patent_to_be_paid, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PatentHolder) {
            PatentHolder patentHolder = (PatentHolder) holder;
            // Type 1 positions are always below patents.size(): 0 and 1 when collapsed, 0 to count
            // minus 1 when expanded.
            ToBePaidBean.PatentInfo data = patents.get(position);
            patentHolder.title.setText(StringUtils.toText(data.patentName));
            patentHolder.applicationNum.setText(StringUtils.toText(data.applyCode));
            patentHolder.time.setText(StringUtils.toText(dateText));
            patentHolder.validityPeriod.setText(StringUtils.toText(data.renewStartTime) + " 至 " + StringUtils.toText(data.renewEndTime));
            patentHolder.payAmount.setText("¥" + StringUtils.toText(data.payPayment));
        } else if (holder instanceof MoreHolder) {
            MoreHolder moreHolder = (MoreHolder) holder;
            // Holders are recycled, so the listener is attached only the first time a toggle
            // holder is bound; it writes the adapter's own expanded field, so one listener per
            // holder is enough.
            if (!moreHolder.moreButton.hasOnClickListeners()) {
                moreHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View moreButton) {
                        TextView view = (TextView) moreButton;
                        if (expanded) {
                            view.setText("查看更多");
                            expanded = false;
                        } else {
                            // 收缩 labels the expanded state and 查看更多 the collapsed one;
                            // notifyDataSetChanged then rebinds every row with the new count.
                            view.setText("收缩");
                            expanded = true;
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // For 5 patents, collapsed gives 3 rows (two patents and the toggle) and expanded gives 6
        // (all five and the toggle). With 0 to 2 patents the count is the list size and no toggle
        // row appears; a null list gives 0.
        int ret = 0;
        if (patents != null) {
            ret = patents.size();
            if (ret > 2) {
                if (expanded) {
                    ret++;
                } else {
                    ret = 3;
                }
            } else {
                ret = patents.size();
            }
        }
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount: for 5 patents the toggle is at position 5 when expanded and at
        // position 2 when collapsed, and every other position is type 1. With 2 or fewer patents,
        // every position is a patent row.
        int type = 0;
        int count = patents.size();
        if (count > 2) {
            if (expanded) {
                if (position != count) {
                    type = 1;
                }
            } else {
                if (position != 2) {
                    type = 1;
                }
            }
        } else {
            type = 1;
        }
        return type;
    }
}

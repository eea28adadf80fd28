/*
 * Lists technology projects with a title, a funding range in 万元, the first apply date or "常年培育",
 * and a status badge whose text, colour and background come from the numeric ifDeclare code 1 to
 * 6. There are two tap paths. A tap on the row goes to the RecyclerViewItemClickListener with its
 * position, and a tap on the inner LinearLayout records an analytics event and then calls
 * OnIntelligateListener with the project and position. The list may be null, which gives zero
 * rows, and setPolicies replaces it without notifying the adapter.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.TechnologyProject;

import java.util.List;

public class HomePolicyAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and may be null; getItemCount treats null as empty.
     */
    private List<TechnologyProject.ListBean> policies;
    private Context context;
    private RecyclerViewItemClickListener itemClickListener;
    private OnIntelligateListener intelligateListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PolicyViewHolder instances.
        onBindItemViewHolder((PolicyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public HomePolicyAdapter(Context context, List<TechnologyProject.ListBean> policies) {
        this.context = context;
        this.policies = policies;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter to redraw.
     */
    public void setPolicies(List<TechnologyProject.ListBean> policies) {
        this.policies = policies;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PolicyViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_policy,parent,false);
        return new PolicyViewHolder(view);
    }

    /**
     * The position is final because the inner-layout click handler captures it together with the
     * bound project.
     */
    public void onBindItemViewHolder(PolicyViewHolder holder, final int position) {
        final TechnologyProject.ListBean tech = policies.get(position);
        StringUtils.formatText(tech.level);
        holder.titleView.setText(tech.product);
        boolean hasMin = false;
        boolean hasMax = false;
        hasMin = !TextUtils.isEmpty(tech.minMoney);
        hasMax = !TextUtils.isEmpty(tech.maxMoney);
        // Each amount drops its last three characters before 万元 is added: min "10.00" and max
        // "50.00" give "10--50万元", only min "10.00" gives "10万元", and neither gives "--".
        if (hasMin == true && hasMax == true) {
            holder.moneyView.setText(tech.minMoney.substring(0,tech.minMoney.length()-3)+"--"+tech.maxMoney.substring(0,tech.maxMoney.length()-3)+"万元");
        } else if (hasMin == true) {
            holder.moneyView.setText(tech.minMoney.substring(0,tech.minMoney.length()-3)+"万元");
        } else if (hasMax == true) {
            holder.moneyView.setText(tech.maxMoney.substring(0,tech.maxMoney.length()-3)+"万元");
        } else {
            holder.moneyView.setText("--");
        }

        // Only the first apply date is shown; a null or empty list, or a null first entry, shows
        // "常年培育" instead.
        if (tech.applyDates != null && tech.applyDates.size() > 0 &&
                tech.applyDates.get(0) != null) {
            String app = tech.applyDates.get(0).toString();
            holder.applyTimeView.setText(NumberUtils.formatApplyDate(app));
        } else {
            holder.applyTimeView.setText("常年培育");
        }

        // These defaults apply to codes outside 1 to 6, giving empty text, colour 0 (fully
        // transparent) and a null background, so a reused row does not keep the previous badge.
        String status = "";
        int color = 0;
        Drawable drawable = null;
        // ifDeclare is numeric text; a non-numeric value makes parseInt throw
        // NumberFormatException.
        switch (Integer.parseInt(tech.ifDeclare)){
            case 1:
                status = "即将申报";
                // Codes 1 and 5 share the same colour and border drawable and differ only in their
                // text.
                color = context.getResources().getColor(R.color.tec_pro_status_4);
                drawable = context.getResources().getDrawable(R.drawable.bg_border_white_ff9400_4dp);
                break;
            case 2:
                status = "即将截止";
                color = context.getResources().getColor(R.color.tec_pro_status_9);
                drawable = context.getResources().getDrawable(R.drawable.bg_border_white_e60000_4dp);
                break;
            case 3:
                status = "正在申报";
                color = context.getResources().getColor(R.color.tec_pro_status_10);
                drawable = context.getResources().getDrawable(R.drawable.bg_btn_ff6600_4dp);
                break;
            case 4:
                status = "常年培育";
                color = context.getResources().getColor(R.color.tec_pro_status_11);
                drawable = context.getResources().getDrawable(R.drawable.bg_border_white_74a5ff_4dp);
                break;
            case 5:
                status = "明年可申报";
                color = context.getResources().getColor(R.color.tec_pro_status_4);
                drawable = context.getResources().getDrawable(R.drawable.bg_border_white_ff9400_4dp);
                break;
            case 6:
                status = "已过期";
                color = context.getResources().getColor(R.color.dialog_color);
                drawable = context.getResources().getDrawable(R.drawable.bg_border_white_666666_4dp);
                break;
            default:
                break;
        }
        holder.statusView.setText(status);
        holder.statusView.setTextColor(color);
        holder.statusView.setBackground(drawable);
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
        // Rebound on every bind so the captured project and position match this row; the analytics
        // event is recorded only when a listener is set.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intelligateListener != null) {
                    MobclickAgent.onEvent(context,"zhuanlixufei");
                    intelligateListener.onIntelligateClick(tech,position);
                }
            }
        });
        // Saves the bound position on the row view as its tag, which the bind-time row click
        // handler reads back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return policies == null ? 0:policies.size();
    }

    /**
     * Caches the row's views and installs the row click listener once per inflated view.
     */
    public class PolicyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView moneyView;
        public TextView applyTimeView;
        public TextView statusView;
        public LinearLayout linearLayout;

        public PolicyViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            moneyView = (TextView)itemView.findViewById(R.id.tv_money);
            applyTimeView = (TextView)itemView.findViewById(R.id.tv_apply_time);
            statusView = (TextView)itemView.findViewById(R.id.tec_pro_item_status);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.linear);
            // getLayoutPosition is read when the tap happens, so the reported position stays
            // current even if rows move without rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setIntelligateListener(OnIntelligateListener intelligateListener) {
        this.intelligateListener = intelligateListener;
    }

    /**
     * Receives the bound project object along with its position, so the receiver does not need to
     * look it up again.
     */
    public interface OnIntelligateListener{
        public void onIntelligateClick(TechnologyProject.ListBean technology,int position);
    }
}

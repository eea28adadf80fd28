/*
 * Adapter that shows policy project rows in a RecyclerView, each with a title, a money range in 万元
 * and an application time. The RecyclerView calls onCreateViewHolder, which inflates one layout
 * through createPolicyViewHolder, then onBindViewHolder, which casts the holder and hands it to
 * bindViewHolder to fill the views from the item at that position. The item list comes from the
 * constructor or from setItems and may be null, which shows no rows. Taps go with the row's
 * position to the listener set by setOnItemClickListener; while no listener is set, taps do
 * nothing.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.TechnologyProject;

import java.util.List;

public class CompanyPolicyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared by getItemCount and bindViewHolder. It may be null, but then getItemCount reports
     * zero, so bindViewHolder is never asked for a row.
     */
    private List<TechnologyProject.ListBean> items;
    private RecyclerViewItemClickListener clickListener;
    private OnIntelligateListener intelligateListener;

    public void setOnIntelligateListener(OnIntelligateListener listener) {
        this.intelligateListener = listener;
    }

    public interface OnIntelligateListener {
        void onIntelligateClick(TechnologyProject.ListBean item, int position);
    }

    /**
     * Swaps only the list reference. The RecyclerView is not told, so the caller must call a
     * notify method such as notifyDataSetChanged before the new rows appear.
     */
    public void setItems(List<TechnologyProject.ListBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The view type is ignored because every row uses the same policy layout.
        return createPolicyViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createPolicyViewHolder is the only place holders are made.
        PolicyViewHolder holder = (PolicyViewHolder) viewHolder;
        bindViewHolder(holder, i);
    }

    public CompanyPolicyAdapter(Context context, List<TechnologyProject.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    public class PolicyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView moneyView;
        public TextView applyTimeView;
        public TextView unusedView;
        public LinearLayout unusedLayout;

        public PolicyViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            applyTimeView = (TextView) itemView.findViewById(R.id.tv_apply_time);
            // Installed once per holder. getLayoutPosition is read when the tap happens, so the
            // reported index follows the row even after it moves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public PolicyViewHolder createPolicyViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_comdetail_policy, parent, false);
        return new PolicyViewHolder(v);
    }

    public void bindViewHolder(PolicyViewHolder holder, int position) {
        TechnologyProject.ListBean listBean = items.get(position);
        StringUtils.toInt(listBean.level);
        holder.titleView.setText(listBean.product);
        boolean isMinExist = !TextUtils.isEmpty(listBean.minMoney);
        boolean isMaxExist = !TextUtils.isEmpty(listBean.maxMoney);
        // Each amount loses its last three characters before 万元 is added, so each present amount
        // must be at least three characters long or substring throws. For example, min "10.00" and
        // max "50.00" show "10--50万元".
        if (isMinExist == true && isMaxExist == true) {
            holder.moneyView.setText(listBean.minMoney.substring(0, listBean.minMoney.length() - 3) + "--" + listBean.maxMoney.substring(0, listBean.maxMoney.length() - 3) + "万元");
        } else if (isMinExist == true) {
            holder.moneyView.setText(listBean.minMoney.substring(0, listBean.minMoney.length() - 3) + "万元");
        } else if (isMaxExist == true) {
            holder.moneyView.setText(listBean.maxMoney.substring(0, listBean.maxMoney.length() - 3) + "万元");
        } else {
            // With neither bound present, the row shows a dash pair instead of an amount.
            holder.moneyView.setText("--");
        }

        // A null or empty date list shows the year-round label. Otherwise only the first date is
        // formatted and shown.
        if (listBean.applyDates == null || listBean.applyDates.isEmpty()) {
            holder.applyTimeView.setText("常年培育");
        } else {
            // toString() lets the date list hold any element type, and the text that formatDate
            // returns is shown as it is.
            String applyTime = listBean.applyDates.get(0).toString();
            applyTime = NumberUtils.formatDate(applyTime);
            holder.applyTimeView.setText(applyTime);
        }
        // Status resources are looked up but not applied to any view
        switch (Integer.parseInt(listBean.ifDeclare)) {
            case 1:
                context.getResources().getColor(R.color.tec_pro_status_4);
                context.getResources().getDrawable(R.mipmap.new_tec_status3);
                break;
            case 2:
                context.getResources().getColor(R.color.tec_pro_status_9);
                context.getResources().getDrawable(R.mipmap.new_tec_status2);
                break;
            case 3:
                context.getResources().getColor(R.color.tec_pro_status_10);
                context.getResources().getDrawable(R.mipmap.new_tec_status5);
                break;
            case 4:
                context.getResources().getColor(R.color.tec_pro_status_11);
                context.getResources().getDrawable(R.mipmap.new_tec_status1);
                break;
            case 5:
                context.getResources().getColor(R.color.tec_pro_status_4);
                context.getResources().getDrawable(R.mipmap.new_tec_status4);
                break;
            case 6:
                context.getResources().getColor(R.color.dialog_color);
                context.getResources().getDrawable(R.mipmap.new_tec_status6);
                break;
            default:
                break;
        }
        // A listener is added here only when the view has none yet. This one reads the row index
        // from the view's tag, so the tag must be refreshed on every bind, as the last line of
        // this method does.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        //注意这里使用getTag方法获取数据
                        clickListener.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

}

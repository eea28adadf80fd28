/*
 * Binds radar dynamic entries to rows that show the type label, the entry name, the change status
 * and either a single added value or a before/after pair that can be collapsed. The expand state
 * and whether the toggle is needed are stored on each entry bean, so they survive view recycling.
 * Tapping the toggle flips the state and rebinds the row. Tapping the row opens the trademark or
 * patent detail screen, depending on the type code. setMode controls the title and takes effect on
 * the next bind.
 */
package com.braderex.yunapp.ui.adapter.radar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarDynamicBean;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;

import java.util.List;

public class MonitorDynamicResAdapter extends RecyclerView.Adapter<MonitorDynamicResAdapter.DynamicResViewHolder> {

    private Context context;
    private List<RadarDynamicBean.Dynamic> dynamics;
    private OnItemClickListener clickListener;

    /**
     * 0显示标题，1不显示标题
     */
    private int mode = 0;

    public MonitorDynamicResAdapter(Context context, List<RadarDynamicBean.Dynamic> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
    }

    @Override
    public DynamicResViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_monitor_dynamic_res, parent, false);

        return new DynamicResViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DynamicResViewHolder holder, final int position) {
        final RadarDynamicBean.Dynamic dynamic = dynamics.get(position);

        // The title written here is replaced by ipName further down, so in mode 0 the row ends up
        // showing ipName.
        if (mode == 1) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setText(StringUtils.formatText(dynamic.enterpriseName));
        }

        // updateStatusTime, type and monitoredItemStatus must be non-null; they are dereferenced
        // with no check.
        String time = DateUtils2.formatTimestamp(dynamic.updateStatusTime.longValue());
        holder.timeText.setText(time);

        String content = StringUtils.nullToEmpty(dynamic.monitoredRearItem);
        switch (dynamic.type) {
            case "1":
                holder.typeText.setText("【商标】");
                holder.typeText.setTextColor(Color.parseColor("#FF9400"));

                break;
            case "2":
                holder.typeText.setText("【专利】");
                holder.typeText.setTextColor(Color.parseColor("#4F89F5"));

                break;
            case "3":
                holder.typeText.setText("【工商司法】");
                holder.typeText.setTextColor(Color.parseColor("#AC71E9"));

                break;
            case "4":
                holder.typeText.setText("【软件著作权】");
                holder.typeText.setTextColor(Color.parseColor("#FF6600"));
                break;
            case "5":
                holder.typeText.setText("【域名】");
                holder.typeText.setTextColor(Color.parseColor("#E61E1E"));
                break;
            case "6":
                holder.typeText.setText("【作品著作权】");
                holder.typeText.setTextColor(Color.parseColor("#A08DFF"));
                break;
        }
        holder.titleText.setText(dynamic.ipName);
        holder.changeTitleText.setText(dynamic.monitoredItemStatus);
        // A status beginning with "新增" marks a newly added item. It has no before value, so only
        // the new value is shown, and the toggle is never needed.
        if (dynamic.monitoredItemStatus.startsWith("新增")) {
            holder.changeContainer.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(StringUtils.nullToEmpty(dynamic.monitoredRearItem));
            dynamic.needShowExpandLayout = false;

        } else {
            holder.changeContainer.setVisibility(View.VISIBLE);
            holder.contentText.setVisibility(View.GONE);
            holder.beforeText.setText(StringUtils.nullToEmpty(dynamic.monitoredForntItem));
            holder.afterText.setText(StringUtils.nullToEmpty(dynamic.monitoredRearItem));

            // Replaced on every bind, so the row uses the current holder and entry. The toggle
            // calls updateExpandState with the old state and then flips the flag, and
            // notifyItemChanged rebinds the row. That rebind calls updateExpandState again with
            // the new state, and the new state is what the user ends up seeing.
            holder.expandMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateExpandState(holder, dynamic);
                    dynamic.isExpanded = !dynamic.isExpanded;

                    // The position was captured at bind time, so the wrong row would be refreshed
                    // if items were inserted or removed without a rebind.
                    notifyItemChanged(position);
                }
            });
            //如果没有变更前或者变更后超过40个字符
            if (StringUtils.nullToEmpty(dynamic.monitoredForntItem).length() < 40 && StringUtils.nullToEmpty(dynamic.monitoredRearItem).length() < 40) {
                dynamic.needShowExpandLayout = false;
            } else {
                dynamic.needShowExpandLayout = true;
            }
        }

        // Runs on every bind so that a recycled holder takes this entry's line limits and
        // indicator, not those of the entry it showed before.
        updateExpandState(holder, dynamic);

        if (dynamic.needShowExpandLayout) {
            holder.expandMoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.expandMoreLayout.setVisibility(View.GONE);
        }

        // Type "3" and unknown types do nothing when tapped. The trademark and patent branches
        // build the same intents as the title link used elsewhere.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               switch (dynamic.type){
                   case "1":
                       Intent intent = new Intent(context, LogoDetailInfoActivity.class);
                       intent.putExtra("id", dynamic.ipNumber + "_" + dynamic.categoryNumber);
                       intent.putExtra("brandName", dynamic.ipName);
                       // The trademark screen starts only when the context is an Activity; the
                       // patent branch below starts its screen with no such check.
                       if (context instanceof Activity) {
                           context.startActivity(intent);
                       }
                       break;
                   case "2":
                       Intent intent2 = new Intent(context, PatentInfoActivity.class);
                       Bundle bundle = new Bundle();
                       bundle.putString("patent_id", dynamic.ipNumber);
                       bundle.putString("type", "1");
                       bundle.putString("bottomType", "1");
                       intent2.putExtras(bundle);
                       context.startActivity(intent2);
                       break;
                   case "3":
                       break;
               }
            }
        });
    }

    /**
     * Collapsed, both texts are limited to three lines ending in an ellipsis. Expanded, the line
     * limit is lifted and the ellipsis is removed. The indicator text and arrow icon change to
     * match.
     */
    private void updateExpandState(DynamicResViewHolder holder, RadarDynamicBean.Dynamic dynamic) {
        if (dynamic.isExpanded) {
            holder.expandIndicator.setText("收起");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_shrink_blue);
            // setCompoundDrawables uses the drawable's existing bounds, so the bounds must be set
            // first or the icon would not show at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.expandIndicator.setCompoundDrawables(null, null, drawable, null);
            holder.beforeText.setMaxLines(Integer.MAX_VALUE);
            holder.beforeText.setEllipsize(null);
            holder.afterText.setMaxLines(Integer.MAX_VALUE);
            holder.afterText.setEllipsize(null);
        } else {
            holder.expandIndicator.setText("展开");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_expand_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.expandIndicator.setCompoundDrawables(null, null, drawable, null);
            holder.beforeText.setMaxLines(3);
            holder.beforeText.setEllipsize(TextUtils.TruncateAt.END);
            holder.afterText.setMaxLines(3);
            holder.afterText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    public class DynamicResViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView titleText;
        public TextView typeText;
        public TextView timeText;
        public TextView changeTitleText;
        public TextView contentText;
        public TextView beforeText;
        public TextView afterText;
        public LinearLayout changeContainer;
        public LinearLayout expandMoreLayout;
        public TextView expandIndicator;

        public DynamicResViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            changeTitleText = (TextView) itemView.findViewById(R.id.change_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            beforeText = (TextView) itemView.findViewById(R.id.before_text);
            afterText = (TextView) itemView.findViewById(R.id.after_text);
            changeContainer = (LinearLayout) itemView.findViewById(R.id.change_container);
            expandMoreLayout = (LinearLayout) itemView.findViewById(R.id.expand_more);
            expandIndicator = (TextView) itemView.findViewById(R.id.expand_indicator);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String[] infos, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

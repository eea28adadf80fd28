/*
 * Binds policy project rows into a RecyclerView: a title with the keyword highlighted, applicant
 * unit, level, province, declaration date and a colored status badge. In expanded mode each row
 * registers a global layout listener that stretches its tv_view1 filler from its on-screen top to
 * the bottom of the display. The listener stores that height in the adapter-wide listHeight, which
 * later binds read to decide whether the filler is shown. Each holder keeps its registered
 * listener so bindItem can remove it before reusing the holder, and setExpanded switches the mode
 * and rebinds all rows.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.HighlightUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyListBean;

import java.util.List;

public class PolicyListAdapter extends RecyclerView.Adapter {
    private List<PolicyListBean.PolicyList> policies;
    private Context context;
    private String keyword;
    /**
     * When true, rows add the filler and its layout listener; it changes only through setExpanded,
     * so every row is rebound with the new value.
     */
    private boolean expanded = false ;
    /**
     * Shared by all rows: the last height any row's listener computed, or 0 until one has run.
     */
    private int listHeight=0;

    public PolicyListAdapter(Context context, String keyword, List<PolicyListBean.PolicyList> policies) {
        this.context = context;
        this.keyword = keyword;
        this.policies = policies;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each row adds or drops its layout
     * listener under the new mode.
     */
    public void setExpanded(boolean expanded){
        this.expanded = expanded ;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public PolicyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new PolicyHolder(context, LayoutInflater.from(context)
            .inflate(R.layout.tech_pro_list_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PolicyHolder) holder, position);
    }
    public void bindItem(@NonNull final PolicyHolder holder, int position) {
        // A recycled holder may still carry the listener from its previous position. Removing it
        // first keeps one listener per holder; otherwise old listeners would keep resizing the
        // filler.
        if (holder.layoutListener != null) {
            holder.relativeTop.getViewTreeObserver().removeGlobalOnLayoutListener(holder.layoutListener);
            holder.layoutListener = null;
        }
        if (expanded){
            final int[] location = new int[2];
            // Stretch the filler view down to the bottom of the screen once it has been laid out
            holder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.tvView.getLocationOnScreen(location);
                    // A y of 0 is skipped, and the listener stays registered to try again on the
                    // next layout pass.
                    if (location[1] != 0 ){
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.tvView.getLayoutParams();
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

                        int heightPixels = metrics.heightPixels;
                        // Example: on a 1920 px display with the filler's top at y 1500,
                        // listHeight is 420 and the filler becomes 420 px tall.
                        listHeight = heightPixels-location[1];
                        params.height = listHeight;
                        holder.tvView.setLayoutParams(params);
                    }

                }
            };
            holder.relativeTop.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener);

            // Filler visibility depends on list size. One item shows it; with two items only the
            // second row shows it; three items depend on listHeight; four or more hide it.
            if (policies.size() == 1){
                holder.tvView.setVisibility(View.VISIBLE);
            }else if (policies.size() == 2){
                if (position==0){
                    holder.tvView.setVisibility(View.GONE);
                }else {
                    holder.tvView.setVisibility(View.VISIBLE);
                }
            }else if (policies.size()==3){
                // listHeight comes from earlier layout passes, so the first bind of a three-item
                // list sees 0 and hides the filler. A later bind after a 420 px result shows it.
                if (listHeight>10){
                    holder.tvView.setVisibility(View.VISIBLE);
                }else {
                    holder.tvView.setVisibility(View.GONE);
                }

            }else{
                holder.tvView.setVisibility(View.GONE);
            }

        }else {
            // Collapsed mode hides the filler in every row, and the listener removed above is not
            // added again.
            holder.tvView.setVisibility(View.GONE);
        }
        PolicyListBean.PolicyList item = policies.get(position);

        // Only the title is highlighted, using the whole keyword as one string; the other fields
        // are set as received.
        holder.setText(R.id.tec_pro_item_title, HighlightUtils.highlightKeyword(item.projectName,keyword));
        holder.setText(R.id.tec_pro_main_text, item.applyUnit);
        holder.setText(R.id.tec_pro_reg_text, item.level);
        holder.setText(R.id.tec_pro_area_text, item.province);
        holder.setText(R.id.tec_pro_time_text, item.declareDateStr);
        String stateStr;
        int color;
        Drawable drawable;
        // An empty state and any unrecognized state both fall back to 常年培育 with tec_pro_status_11
        // and new_tec_status1, the same as an explicit 常年培育. The other three known states each get
        // their own color and drawable.
        if(StringUtils.isEmpty(item.stateStr)){
            stateStr = "常年培育";
            color = context.getResources().getColor(R.color.tec_pro_status_11);
            drawable =context.getResources().getDrawable(  R.mipmap.new_tec_status1);
        }else if("即将申报".equals(item.stateStr)){
            stateStr = "即将申报" ;
            color = context.getResources().getColor(R.color.tec_pro_status_4);
            drawable = context.getResources().getDrawable(R.mipmap.new_tec_status3);
        }else if("正在申报".equals(item.stateStr)){
            stateStr = "正在申报" ;
            color = context.getResources().getColor(R.color.tec_pro_status_10);
            drawable = context.getResources().getDrawable(R.mipmap.new_tec_status5);
        }else if("已结束申报".equals(item.stateStr)){
            stateStr = "已结束申报" ;
            color = context.getResources().getColor(R.color.dialog_color);
            drawable =context.getResources().getDrawable(  R.mipmap.new_tec_status6);
        }else if("常年培育".equals(item.stateStr)){
            stateStr = "常年培育" ;
            color = context.getResources().getColor(R.color.tec_pro_status_11);
            drawable =context.getResources().getDrawable( R.mipmap.new_tec_status1);
        }else{
            stateStr = "常年培育";
            color = context.getResources().getColor(R.color.tec_pro_status_11);
            drawable = context.getResources().getDrawable(R.mipmap.new_tec_status1);
        }
        // Text, color and background are all set on every bind, so a recycled row keeps none of
        // the previous item's badge.
        holder.setText(R.id.tec_pro_item_status, stateStr);
        holder.setTextColor(R.id.tec_pro_item_status, color);
        holder.setBackground(R.id.tec_pro_item_status,drawable);
    }
    @Override
    public int getItemCount() {
        return policies.size();
    }

    public static class PolicyHolder extends BaseViewHolder {
        TextView tvView;
        RelativeLayout relativeTop ;
        /**
         * The listener this holder currently has registered on relativeTop, or null, so the next
         * bind can remove it.
         */
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public PolicyHolder(Context context, View itemView) {
            super(context, itemView);
            tvView = (TextView) itemView.findViewById(R.id.tv_view1);
            relativeTop = (RelativeLayout) itemView.findViewById(R.id.relative_tec_top);
        }
    }
}

/*
 * Binds RiskBrandBean.BrandRegRisk entries into item_logo_risk rows, each showing a similar-brand
 * count, a type name and a colored risk badge picked from the grade string. Each bind tags both
 * the tv_register button and the row view with the position. Their click handlers read those tags
 * to call onRegisterClick or onItemClick on the optional IOnClickListener.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskBrandBean;

import java.util.List;

/**
 * brand risk adapter
 */
public class BrandRiskAdapter extends RecyclerView.Adapter<BrandRiskAdapter.BrandRiskViewHolder>{

    private Context context;
    private List<RiskBrandBean.BrandRegRisk> risks;
    private IOnClickListener listener;

    public BrandRiskAdapter(Context context, List<RiskBrandBean.BrandRegRisk> risks) {
        this.context = context;
        this.risks = risks;
    }

    public void setListener(IOnClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrandRiskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandRiskViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_logo_risk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandRiskViewHolder holder, int position) {

        RiskBrandBean.BrandRegRisk risk = risks.get(position);

        //相似商标
        String text = "共"+risk.count+"个近似商标";
        // risk.count is a string, and the span runs from just after the leading 共 to its length
        // plus one. For example, count "12" gives "共12个近似商标" with "12" colored over indices 1 to
        // 3.
        SpannableString s = new SpannableString(text);
        int start = 1;
        int end = risk.count.length()+1;
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#F2530F")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_simlar_logo, s);
        // 标题
        holder.setText(R.id.tv_title, StringUtils.toDisplayText(risk.typeName));
        //风险状态
        if ("高风险注册".equals(risk.grade)) {
            holder.setText(R.id.tv_status, "高风险");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#D20200"));
            holder.setBackgroundRes(R.id.tv_status, R.mipmap.btn_high_risk_bg);
        } else if ("可尝试注册".equals(risk.grade)) {
            holder.setText(R.id.tv_status, "可尝试");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#F2530F"));
            holder.setBackgroundRes(R.id.tv_status, R.mipmap.btn_can_try_bg);
        } else {

            // Any grade other than the two checked above, including null, gets the low-risk text,
            // color and background. The equals calls are made on the literals, so a null grade
            // does not throw.
            holder.setText(R.id.tv_status, "低风险");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF9400"));
            holder.setBackgroundRes(R.id.tv_status, R.mipmap.btn_low_risk_bg);
        }

        // 注册建议
        holder.setTag(R.id.tv_register, position);
        // Handlers are replaced on every bind, and reading the position from the tag ties each
        // callback to the row most recently bound into this holder.
        holder.setOnClickListener(R.id.tv_register, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onRegisterClick((Integer) view.getTag());
                }
            }
        });

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onItemClick((Integer) view.getTag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return risks.size();
    }

    public static class BrandRiskViewHolder extends SearchHistoryFragment {

        public BrandRiskViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

    }

    /**
     * onItemClick fires for a tap anywhere on the row and onRegisterClick for the tv_register
     * button. Both receive the position stored as a tag at bind time.
     */
    public interface IOnClickListener{

        void onItemClick(int position);

        void onRegisterClick(int position);
    }
}

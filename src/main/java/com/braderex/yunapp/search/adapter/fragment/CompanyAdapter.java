/*
 * Binds SBCompany.ListBean records into item_company rows. Each row shows the company name
 * highlighted by the keyword's characters, a status icon, legal person, registration date,
 * registered capital with its unit, a gaoXin marker and a logo. Three action areas report taps
 * through separate listener interfaces, each given the company and position captured when the row
 * was bound. When a logo fails to load, a text badge appears on one of six rotating backgrounds,
 * and positionColors remembers the chosen index per position so getColorIndex can return it. The
 * row view's tag holds the company id.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.HighlightUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchRequestBase;
import com.braderex.yunapp.search.bean.SBCompany;

import java.util.List;

/**
 * company adapter
 */

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {

    private Context context;
    private List<SBCompany.ListBean> companies;
    private String keyword;
    private String[] keywordChars;
    private OnMonitorClickListener monitorListener;
    private OnIntelligateListener intelligateListener;
    private OnRenewClickListener renewListener;

    /**
     * The keyword must be non-null. It is split into one-character strings, so "ab" gives {"a",
     * "b"}, and these are what HighlightUtils.highlight receives for the company name.
     */
    public CompanyAdapter(Context context, List<SBCompany.ListBean> companies, String keyword) {
        this.context = context;
        this.companies = companies;
        this.keyword = keyword;
        char[] chars = this.keyword.toCharArray();
        keywordChars = new String[chars.length];
        for(int i = 0; i < chars.length; i++){
            keywordChars[i] = chars[i]+"";
        }
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CompanyViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_company, parent, false));
    }

    /**
     * colorIndex counts logo load failures across all bindings of this adapter and only ever
     * increases. positionColors maps a position to the background index used for its badge.
     */
    private int colorIndex = 0;
    private SparseIntArray positionColors = new SparseIntArray();

    /**
     * This returns 0 for a position whose logo never failed, which is the same value as the first
     * background, so the result alone cannot tell the two cases apart.
     */
    public int getColorIndex(int position){
        return positionColors.get(position, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull final CompanyViewHolder holder, final int position) {

        // company and position are final so the click handlers below can capture them. Each bind
        // installs new handlers, so a recycled holder reports the company it currently shows.
        final SBCompany.ListBean company = companies.get(position);
        //公司名称
        holder.setText(R.id.company_name, HighlightUtils.highlight(company.getOrgName(), keywordChars));
        //监控
        holder.monitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monitorListener != null){
                    // The holder's monitorText and monitorIcon are handed to the listener along
                    // with the company, giving it this row's views directly.
                    monitorListener.onMonitorClick(company, position, holder.monitorText, holder.monitorIcon);
                }
            }
        });
        //智能体检
        holder.intelligentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(intelligateListener != null){
                    intelligateListener.onIntelligateClick(company, position);
                }
            }
        });
        //专利续案
        holder.renewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(renewListener != null){
                    renewListener.onRenewClick(company, position);
                }
            }
        });

        //企业状态
        String status = company.getEnterpriseStatus();
        //监控标示
        if (company.getIsMonitor() == 1) {
            // Only an isMonitor value of 1 counts as monitored; every other value gets the join
            // label and icon.
            holder.setText(R.id.comlist_look_monitor, "查看监控");
            holder.monitorIcon.setImageResource(R.mipmap.comlist_check_monito);
        } else {
            holder.setText(R.id.comlist_look_monitor, "加入监控");
            holder.monitorIcon.setImageResource(R.mipmap.join_monitor);
        }
        //企业状态图标
        if ("存续".equals(status)) {
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_renew);
        }else if ("注销".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_logout);
        }else if ("吊销".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_revoke);
        }else if ("迁出".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_moveout);
        }else if ("停业".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_closed);
        }else if ("其他".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_other);
        }else if ("在业".equals(status)){
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_employed);
        }else {
            // A null or unrecognized status uses the same icon as "其他". The comparisons call
            // equals on the literals, so a null status does not throw.
            holder.setBackgroundRes(R.id.company_status,R.mipmap.icon_company_item_other);
        }


        // 法人
        holder.setText(R.id.legal_per_txt, StringUtils.toDisplayText(company.getCorporation()));
        // 成立日期
        holder.setText(R.id.build_time_txt, StringUtils.toDisplayText(company.getRegDate()));
        // 注册资本
        if(TextUtils.isEmpty(company.getRegCapital()) || company.getRegCapital().equals("null")) {
            // The capital counts as missing when it is empty, null or the string "null", and the
            // unit is treated the same way. With no capital the text is "--" alone or "--" plus
            // the unit, so unit "美元" gives "--美元"; 万元 is not added here.
            if(TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")){
                holder.setText(R.id.register_money_txt,  "--");
            }else{
                holder.setText(R.id.register_money_txt,  "--"+company.getRegCapitalUnit());
            }
        }else {
            // A capital of exactly "0" or "-" skips formatting. "0" shows as "0万元" and "-" as
            // "--万元" when no unit is given; otherwise the given unit replaces 万元.
            if(company.getRegCapital().equals("0")){
                if(TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")){
                    holder.setText(R.id.register_money_txt,  "0"+"万元");
                }else{
                    holder.setText(R.id.register_money_txt,  "0"+company.getRegCapitalUnit());
                }
            }else if(company.getRegCapital().equals("-")){
                if(TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")){
                    holder.setText(R.id.register_money_txt,  "--"+"万元");
                }else{
                    holder.setText(R.id.register_money_txt,  "--"+company.getRegCapitalUnit());
                }
            }else{
                // Without a unit the formatted capital gets the 万元 suffix. An empty unit and
                // "null" both count as missing.
                if(TextUtils.isEmpty(company.getRegCapitalUnit()) || company.getRegCapitalUnit().equals("null")){
                    holder.setText(R.id.register_money_txt,  NumberUtils.formatNumber(company.getRegCapital()) + "万元");
                }else{
                    holder.setText(R.id.register_money_txt,  NumberUtils.formatNumber(company.getRegCapital()) + company.getRegCapitalUnit());
                }
            }
        }

        ImageView logoView = (ImageView) holder.getView(R.id.logo_icon);
        // The badge is hidden before every load because the holder may have shown it for a
        // previous company; only the failure callback makes it visible again.
        holder.nameText.setVisibility(View.INVISIBLE);
        //logo图，加载失败时显示简称
        ImageLoader.loadImageWithListener(context.getApplicationContext(), company.getOrgLogo(), logoView,
                R.mipmap.company_default2, R.mipmap.company_default2, new SearchRequestBase(company.orgNameSimple, position){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {

                        holder.nameText.setVisibility(View.VISIBLE);
                        // The badge text and the recorded position come from fields of the
                        // SearchRequestBase, which was built with the company's orgNameSimple and
                        // this position.
                        holder.nameText.setText(this.keyword);

                        // The modulo keeps the index within the first six entries of
                        // ImageResIds.IMAGE_RES_IDS: failures 1 to 6 get indices 0 to 5, and the
                        // seventh wraps to 0. The index follows load order rather than position,
                        // so rebinding a row can give it a different color, and that overwrites
                        // its stored entry.
                        int currentIndex = colorIndex % 6;
                        holder.nameText.setBackgroundResource(ImageResIds.IMAGE_RES_IDS[currentIndex]);
                        positionColors.put(this.selectedPosition, currentIndex);
                        colorIndex++;
                        // Returning false, per Glide's listener contract, leaves error handling to
                        // the target, so company_default2 is still applied to logoView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        String id = company.getId();

        // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not gaoXin
        // is set.
        if(company.gaoXin){
            holder.gaoxinText.setVisibility(View.VISIBLE);
        }else{
            holder.gaoxinText.setVisibility(View.INVISIBLE);
        }

        // Unlike the other adapters here, this row tag is the company id string rather than the
        // position.
        holder.getItemView().setTag(id);
    }

    public void setMonitorClickListener(OnMonitorClickListener listener){
        this.monitorListener = listener;
    }

    public void setIntelligateListener(OnIntelligateListener listener) {
        this.intelligateListener = listener;
    }

    public void setRenewClickListener(OnRenewClickListener listener){
        this.renewListener = listener;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public static class CompanyViewHolder extends SearchHistoryFragment{

        public LinearLayout monitorLayout;
        public LinearLayout intelligentLayout;
        public TextView monitorText;
        public ImageView monitorIcon;
        public LinearLayout renewLayout;
        public TextView gaoxinText;
        public TextView nameText;

        /**
         * Each view is looked up once here, and the bind code and click handlers use these fields
         * instead of searching the row.
         */
        public CompanyViewHolder(Context context, View itemView) {
            super(context, itemView);

            monitorLayout = (LinearLayout) itemView.findViewById(R.id.linear_check_monito);
            intelligentLayout = (LinearLayout) itemView.findViewById(R.id.linear_intelligent_checkup);
            monitorText = (TextView) itemView.findViewById(R.id.comlist_look_monitor);
            monitorIcon = (ImageView) itemView.findViewById(R.id.iv_look_monitor);
            renewLayout = (LinearLayout) itemView.findViewById(R.id.linear_patent_renew);
            gaoxinText = (TextView) itemView.findViewById(R.id.tv_gaoxin);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnMonitorClickListener{

        void onMonitorClick(SBCompany.ListBean company, int position, TextView monitorText, ImageView monitorIcon);
    }

    public interface OnIntelligateListener{

        void onIntelligateClick(SBCompany.ListBean company, int position);
    }

    public interface OnRenewClickListener{

        void onRenewClick(SBCompany.ListBean company, int position);
    }
}

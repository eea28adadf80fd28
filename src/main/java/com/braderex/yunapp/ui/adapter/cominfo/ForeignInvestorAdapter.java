/*
 * Adapter that lists invested companies in a RecyclerView. Each row shows an entry's name,
 * corporation, status badge, registration date, registered capital, invested amount, rate and a
 * short name avatar. onCreateViewHolder inflates the row layout into a holder that caches its
 * eight text views. onBindViewHolder fills them from the entry at the given position and wires a
 * tap to the OnItemClickListener. Along the way, the status text picks a label, background and
 * color, the capital and unit strings are joined with fixed fallbacks, and the avatar background
 * cycles through six images using colorIndex, a counter shared by every bind.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.ImageResIds;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindInvestmentBean;

import java.util.List;

public class ForeignInvestorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null, since getItemCount and every bind read it without a check.
     */
    private List<FindInvestmentBean.InvestmentBean> investors;
    /**
     * Counts how many non-empty names have been bound since the adapter was built. It is never
     * reset, so it depends on the order of binds, not on position.
     */
    private int colorIndex=0;
    private OnItemClickListener clickListener;

    public ForeignInvestorAdapter(Context context,List<FindInvestmentBean.InvestmentBean> investors){
        this.context = context;
        this.investors = investors;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foreign_investor,viewGroup,false);
        return new ForeignInvestorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders always come from onCreateViewHolder, so this check passes for every bind.
        if (viewHolder instanceof ForeignInvestorViewHolder){
            ((ForeignInvestorViewHolder) viewHolder).companyNameView.setText(StringUtils.toDisplayText(investors.get(position).investmentOrgName));
            ((ForeignInvestorViewHolder) viewHolder).behalfView.setText(StringUtils.toDisplayText(investors.get(position).investmentCorporation));
            // Each known status text gets its own label, background and text color. Any other
            // non-null text shows as "其它". A null status clears the badge.
            if (investors.get(position).investmentStatus != null) {
                // Calling equals on the literal keeps the match exact and case-sensitive, so text
                // with extra spaces or other wording falls through to the 其它 branch.
                if ("存续".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("存续");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.cunxu_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.cunxu_status_color));
                } else if ("吊销".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("吊销");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.diaoxiao_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
                } else if ("迁出".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("迁出");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.qianchu_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.cominfo_riskinfo_color));
                } else if ("停业".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("停业");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.tingye_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.dialog_color));
                } else if ("注销".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("注销");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.zhuxiao_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.zhuxiao_status_color));
                } else if ("在业".equals(investors.get(position).investmentStatus)) {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("在业");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.zaiye_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.cunxu_status_color));
                }else {
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setText("其它");
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(context.getResources().getDrawable(R.drawable.qita_status));
                    (((ForeignInvestorViewHolder) viewHolder).statusView).setTextColor(context.getResources().getColor(R.color.tec_pro_indicator_bg));
                }
            } else {
                (((ForeignInvestorViewHolder) viewHolder).statusView).setText("");
                (((ForeignInvestorViewHolder) viewHolder).statusView).setBackground(null);
            }


            ((ForeignInvestorViewHolder) viewHolder).regTimeView.setText(StringUtils.toDisplayText(investors.get(position).investmentRegDate));

            // An empty capital or the literal text "null" shows "--" whatever the unit is, so both
            // inner branches give the same result.
            if (TextUtils.isEmpty(investors.get(position).investmentRegCapital) || investors.get(position).investmentRegCapital.equals("null")) {
                if (TextUtils.isEmpty(investors.get(position).investmentUnit) || investors.get(position).investmentUnit.equals("null")) {
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("--");
                } else {
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("--");
                }
            } else if (investors.get(position).investmentRegCapital.equals("0")){
                // A zero capital keeps the unit when one is given, so a unit "X" shows "0X"; an
                // empty or "null" unit gives "0万元".
                if (TextUtils.isEmpty(investors.get(position).investmentUnit) || investors.get(position).investmentUnit.equals("null")) {
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("0万元");
                }else{
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("0"+investors.get(position).investmentUnit);
                }

            }else if (investors.get(position).investmentRegCapital.equals("-")){
                // A single dash follows the same unit rule as zero, giving "-万元" when the unit is
                // empty or "null".
                if (TextUtils.isEmpty(investors.get(position).investmentUnit) || investors.get(position).investmentUnit.equals("null")) {
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("-万元");
                }else{
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText("-"+investors.get(position).investmentUnit);
                }

            }else {

                // Any other capital is joined to the unit as it stands. For example, "500" with an
                // empty unit shows "500万元". An empty or "null" unit falls back to 万元 here.
                if (TextUtils.isEmpty(investors.get(position).investmentUnit) || investors.get(position).investmentUnit.equals("null")) {
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText(investors.get(position).investmentRegCapital+"万元");
                }else{
                    (((ForeignInvestorViewHolder) viewHolder).moneyView).setText(investors.get(position).investmentRegCapital+investors.get(position).investmentUnit);
                }
            }
            (((ForeignInvestorViewHolder) viewHolder).moneyNumsView).setText(StringUtils.toDisplayText(investors.get(position).investmentAmount));
            (((ForeignInvestorViewHolder) viewHolder).percentView).setText(StringUtils.toDisplayText(investors.get(position).investmentRate));


            // The avatar shows at most the first four characters of the company name. An empty
            // name clears the avatar for this bind and does not advance colorIndex.
            String name = investors.get(position).investmentOrgName;
            if(!StringUtils.isEmpty(name)){
                // Names of four characters or fewer are kept whole, while "ABCDEF" becomes "ABCD".
                if(name.length()>4) {
                    name = name.substring(0, 4);
                }
                (((ForeignInvestorViewHolder) viewHolder).nameView).setText(name);
                // The background cycles through the first six entries of IMAGE_RES_IDS, so that
                // array needs at least six. For example, the seventh non-empty name bound
                // (colorIndex 6) uses index 0 again.
                int index =  colorIndex % 6;
                (((ForeignInvestorViewHolder) viewHolder).nameView).setBackgroundResource(ImageResIds.IMAGE_RES_IDS[index]);
                // Advanced only after a name is shown, so a recycled row that is bound again may
                // get a different color than before.
                colorIndex++;
            }else {
                (((ForeignInvestorViewHolder) viewHolder).nameView).setText("");
                (((ForeignInvestorViewHolder) viewHolder).nameView).setBackgroundResource(0);
            }

            // Replaced on every bind and holding the position of that bind, so the reported index
            // is the row's index at its last bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.OnItemClick( position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return investors.size();
    }

    /**
     * Caches the eight text views once per inflated row so that binds do not search the layout
     * again.
     */
    private class ForeignInvestorViewHolder extends RecyclerView.ViewHolder{

        private TextView companyNameView;
        private TextView behalfView;
        /**
         * Its text and background are set by the status branch on every bind, and its text color
         * is set whenever the status is non-null.
         */
        private TextView statusView;
        private TextView regTimeView;
        private TextView moneyView;
        private TextView moneyNumsView;
        private TextView percentView;
        private TextView nameView;

        public ForeignInvestorViewHolder(@NonNull View itemView) {
            super(itemView);
            companyNameView = (TextView)itemView.findViewById(R.id.foreign_tv_companyname);
            behalfView = (TextView)itemView.findViewById(R.id.investor_tv_behalf);
            statusView =(TextView)itemView.findViewById(R.id.investor_tv_status);
            regTimeView = (TextView)itemView.findViewById(R.id.investor_tv_regtime);
            moneyView = (TextView)itemView.findViewById(R.id.investor_tv_money);
            moneyNumsView = (TextView)itemView.findViewById(R.id.investor_tv_money_nums);
            percentView = (TextView)itemView.findViewById(R.id.investor_tv_percent);
            // Shows at most four characters of the company name over a cycled background image.
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
    /**
     * Each bound listener reads this field at tap time, so a replacement takes effect on the next
     * tap.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Gets only the position; mapping it back to an entry is left to the receiver.
     */
    public interface OnItemClickListener{
        void OnItemClick( int position);
    }
}

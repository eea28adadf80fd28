/*
 * Renders each equity level as a card and marks whether its counts meet the thresholds held in
 * static fields of QuanYiSelectDiaogActivity. On each bind the level's list is scanned once into
 * four counters keyed by category keywords, the 品牌 count is folded into the 版权 counter, and all
 * four comparisons must pass for the card to read 权益数量足够. A level whose aBoolean is set gets the
 * quanyi_background_bj background and orange text on top of that result. Taps forward the bean,
 * the holder and the position to an optional listener.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.ui.activity.QuanYiSelectDiaogActivity;

import java.util.List;

public class QuanYiSelectAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    /**
     * May be null, in which case no rows are shown; replace it through setEquities.
     */
    private List<EquitiesBean> equities;
    private Context context;
    private OnItemClickListener itemClickListener;
    public QuanYiSelectAdapter(Context context, List<EquitiesBean> equities) {
        this.context = context;
        this.equities = equities;
    }

    /**
     * Only swaps the reference; a notify call is needed afterwards for the list to refresh.
     */
    public void setEquities(List<EquitiesBean> equities) {
        this.equities = equities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quanyi, parent, false);
        return new QuanYiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuanYiViewHolder && equities != null) {
            final QuanYiViewHolder holder1 = (QuanYiViewHolder) holder;
            holder1.nameView.setText(StringUtils.nullToEmpty(equities.get(position).getLevelName()));
            // Must be non-null: the loop below calls size() on it.
            List<EquitiesBean.ListBean> list =  equities.get(position).getList();
            int jiage = 0;
            int shangbiaoNum = 0;
            int pinpaiNum = 0;
            int banquanNum = 0;
            // Each entry is matched against the keywords in the order 专利, 品牌, 版权, 科技 using
            // contains, so a category holding two keywords counts only under the first, and one
            // matching none is ignored.
            for(int i=0;i<list.size();i++){
                if(list.get(i).getCategory().contains("专利")){
                    // A count containing 不限 sets the counter to 50; any other count must parse as
                    // an integer, so "12" gives 12 while text such as "12件" makes Integer.valueOf
                    // throw NumberFormatException.
                    if(list.get(i).getCount().contains("不限")){
                        shangbiaoNum = 50;
                    }else if(!list.get(i).getCount().contains("不限")){
                        // Assignment, not addition: a second entry of the same category replaces
                        // the earlier value.
                        shangbiaoNum = Integer.valueOf( list.get(i).getCount());
                    }
                }else if(list.get(i).getCategory().contains("品牌")){
                    if(list.get(i).getCount().contains("不限")){
                        // 品牌 and 版权 are counted separately and 品牌 is added to 版权 after the
                        // loop, so 品牌 "3" and 版权 "2" give pinpaiNum 3 and banquanNum 5 in
                        // either list order.
                        pinpaiNum = 50;
                    }else if(!list.get(i).getCount().contains("不限")){
                        pinpaiNum = Integer.valueOf( list.get(i).getCount());
                    }
                }else if(list.get(i).getCategory().contains("版权")){
                    if(list.get(i).getCount().contains("不限")){
                        banquanNum = 50;
                    }else if(!list.get(i).getCount().contains("不限")){
                        banquanNum = Integer.valueOf( list.get(i).getCount());
                    }
                }else if(list.get(i).getCategory().contains("科技")){
                    if(list.get(i).getCount().contains("不限")){
                        jiage = 50;
                    }else if(!list.get(i).getCount().contains("不限")){
                        jiage = Integer.valueOf( list.get(i).getCount());
                    }
                }
            }
            // From here banquanNum holds 版权 plus 品牌, e.g. 版权 "2" and 品牌 "不限" give 52.
            banquanNum += pinpaiNum;
            // All four must hold; for example 专利 "5", 品牌 "3", 版权 "2" and 科技 "不限" give shangbiaoNum
            // 5, pinpaiNum 3, banquanNum 5 and jiage 50, which pass against shangbiaoCount 4,
            // pinPaiCount 3, zhuanliCount 5 and kejiCount 1, but fail once zhuanliCount is 6.
            if(banquanNum >= QuanYiSelectDiaogActivity.shangbiaoCount &&
                    pinpaiNum >= QuanYiSelectDiaogActivity.pinPaiCount &&
                    shangbiaoNum >= QuanYiSelectDiaogActivity.zhuanliCount &&
                    jiage >= QuanYiSelectDiaogActivity.kejiCount ) {
                // This branch and the else each set background, text and colour, so a recycled
                // card never keeps the previous level's style.
                holder1.bgLayout.setBackgroundResource(R.drawable.shangbiao_background_bj);
                holder1.describeView.setText("权益数量足够");
                holder1.describeView.setTextColor(Color.parseColor("#666666"));
            }else{

                holder1.describeView.setText("权益数量不足");
                holder1.bgLayout.setBackgroundResource(R.drawable.shangbiao_background_bj2);
                holder1.describeView.setTextColor(Color.parseColor("#666666"));
            }

            // A set aBoolean overrides the background chosen above with quanyi_background_bj in
            // both outcomes and switches the text colour; the wording still follows the same
            // four-way test.
            if(equities.get(position).aBoolean){
                if(banquanNum >= QuanYiSelectDiaogActivity.shangbiaoCount &&
                        pinpaiNum >= QuanYiSelectDiaogActivity.pinPaiCount &&
                        shangbiaoNum >= QuanYiSelectDiaogActivity.zhuanliCount &&
                        jiage >= QuanYiSelectDiaogActivity.kejiCount ) {
                    holder1.bgLayout.setBackgroundResource(R.drawable.quanyi_background_bj);
                    holder1.describeView.setText("权益数量足够");
                    holder1.describeView.setTextColor(Color.parseColor("#ff6600"));
                }else{
                    holder1.describeView.setText("权益数量不足");
                    holder1.bgLayout.setBackgroundResource(R.drawable.quanyi_background_bj);
                    holder1.describeView.setTextColor(Color.parseColor("#ff6600"));

                }
            }
            // Holder and position are captured at bind time and passed with the bean, so the
            // listener can restyle this card directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(equities.get(position),holder1,position);
                    }
                }
            });
            // Contact number and expiry time are both passed through nullToEmpty before display.
            holder1.contactView.setText(StringUtils.nullToEmpty(equities.get(position).conNo));
            holder1.dateView.setText(StringUtils.nullToEmpty(equities.get(position).expirTime));

        }
    }

    public void setOnItemClickListener(QuanYiSelectAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(EquitiesBean bean, QuanYiViewHolder holder, int position);
    }

    @Override
    public int getItemCount() {
        // Zero when equities is null, otherwise its size.
        return (equities != null && equities.size() >= 0) ? equities.size() : 0;
    }

    public class QuanYiViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView moneyView;
        public TextView numView;
        public TextView dateView;
        public CheckBox checkBox;
        public  TextView describeView;
        public LinearLayout bgLayout;
        public TextView contactView;

        public QuanYiViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            moneyView = itemView.findViewById(R.id.tv_money);
            numView = itemView.findViewById(R.id.tv_num);
            dateView = itemView.findViewById(R.id.tv_date);
            describeView = itemView.findViewById(R.id.tv_describe);
            checkBox = itemView.findViewById(R.id.determine_chekbox);
            bgLayout = itemView.findViewById(R.id.linear_bj);
            contactView = itemView.findViewById(R.id.tv_contact_num);
        }
    }
}

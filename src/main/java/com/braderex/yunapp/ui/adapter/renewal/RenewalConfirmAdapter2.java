/*
 * Binds a two-level expandable list of renewal confirmations on top of the expandable list
 * library's BaseRecyclerViewAdapter. Each group row shows a title, an application number and a
 * total amount, and each child row shows one patent's fees, year range and renewal validity
 * period. Group and child rows inflate different layouts but share ConfirmPatentHolder, which
 * looks up the views of both layouts. The list handed to the constructor is also kept as groups,
 * so group binding can read a group's children directly.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RenewalGroupBean;
import com.braderex.yunapp.bean.ToBePaidBean;

import java.util.List;

public class RenewalConfirmAdapter2 extends drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter<RenewalGroupBean, ToBePaidBean.PatentInfo, RenewalConfirmAdapter2.ConfirmPatentHolder> {

    private LayoutInflater inflater;
    /**
     * Same list reference as the one given to the base class, so its indexes match groupPosition
     * in the bind callbacks; entries are used as RecyclerViewData.
     */
    private List<drawthink.expandablerecyclerview.bean.RecyclerViewData> groups;

    public RenewalConfirmAdapter2(Context context, List list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
        groups = list;
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_renewal_confirm_grop, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_renewal_confirm_child, parent, false);
    }

    @Override
    public ConfirmPatentHolder createRealViewHolder(Context context, View view, int viewType) {
        return new ConfirmPatentHolder(context, view, viewType);
    }

    @Override
    public void onBindGroupHolder(ConfirmPatentHolder holder, int groupPosition, int childPosition, RenewalGroupBean item) {
        holder.title.setText(StringUtils.toText(item.title));
        holder.num.setText(StringUtils.toText(item.applyNum));
        // the group total is taken from the group's first patent
        ToBePaidBean.PatentInfo data = (ToBePaidBean.PatentInfo) groups.get(groupPosition).getChild(0);
        double money = StringUtils.toDouble(data.shouldPayPayment) + StringUtils.toDouble(data.recoverFee);
        double total = StringUtils.toDouble(data.feeOverdue) + money;
        holder.money.setText("¥" + StringUtils.toText(total));
    }

    @Override
    public void onBindChildpHolder(ConfirmPatentHolder holder, int groupPosition, int childPosition, int position, ToBePaidBean.PatentInfo item) {
        holder.applyTime.setText(StringUtils.toText(item.orderTime));
        holder.annualFee.setText("¥" + StringUtils.toText(item.shouldPayPayment));
        holder.latePayment.setText("¥" + StringUtils.toText(item.feeOverdue));
        holder.recoveryFee.setText("¥" + StringUtils.toText(item.recoverFee));
        // The year list must hold at least one entry. One entry shows a single year, such as 第 3
        // 年, and more entries show the first to the last, so years 3, 4, 5 show 第3年 至 第5年 with the
        // middle year left out.
        int size = item.year.size();
        if (size == 1) {
            holder.year.setText(StringUtils.toText("第 " + item.year.get(0) + " 年"));
        } else {
            String s = item.year.get(0);
            String s1 = item.year.get(size - 1);
            holder.year.setText("第" + s + "年 至 " + "第" + s1 + "年");
        }
        // Child rows join the start and end dates with 至, while RenewalPayAdapter and
        // ToBePaidAdapter join them with ——.
        holder.validityPeriod.setText(StringUtils.toText(item.renewStartTime) + " 至 " + StringUtils.toText(item.renewEndTime));
    }

    /**
     * 续费确认列表分组与子项共用的ViewHolder
     */
    public static class ConfirmPatentHolder extends drawthink.expandablerecyclerview.holder.BaseViewHolder {

        public TextView title;
        public TextView num;
        public TextView money;
        public ImageView logo;
        public ImageView arrow;
        public TextView applyTime;
        public TextView annualFee;
        public TextView latePayment;
        public TextView recoveryFee;
        public TextView year;
        public TextView validityPeriod;

        /**
         * Holds the views of both the group and the child layout. findViewById returns null for
         * ids absent from the inflated layout, so group binding should touch only title, num and
         * money, and child binding only the fee, year and period fields. createRealViewHolder
         * passes the view type as the third argument.
         */
        public ConfirmPatentHolder(Context context, View itemView, int groupViewClickId) {
            super(context, itemView, groupViewClickId);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

            applyTime = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFee = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            latePayment = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFee = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            year = (TextView) itemView.findViewById(R.id.tv_year);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
        }

        /**
         * @return 根布局rl_root的id
         */
        @Override
        public int getChildViewResId() {
            return R.id.rl_root;
        }

        /**
         * @return 根布局rl_root的id
         */
        @Override
        public int getGroupViewResId() {
            return R.id.rl_root;
        }
    }
}

/*
 * Shows the current year's installment payments as RecyclerView rows built from
 * item_hui_fen_qi_list. onBindViewHolder turns each PaidListBean's string fields into display
 * text: periods become labels, millisecond strings become dates and amounts become yuan figures.
 * It then picks the repay button and the status label from balanceStatus. Holders are reused, so
 * every bind first resets the button, the status label and the repay-time text. A tap on the repay
 * button looks the bean up again by the position stored in the button's tag and passes it to the
 * listener, if one is set.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiFenQiThisYearBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 汇分期当年分期列表
 */

public class HuiFenQiAdapter extends RecyclerView.Adapter<HuiFenQiAdapter.HuiFenQiViewHolder> {

    private Context context;
    private List<HuiFenQiThisYearBean.PaidListBean> items;

    /**
     * Optional. While it is null, repay taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HuiFenQiAdapter(Context context, List<HuiFenQiThisYearBean.PaidListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HuiFenQiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hui_fen_qi_list, parent, false);
        return new HuiFenQiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HuiFenQiViewHolder holder, final int position) {
            // Example: with period "3" and allPeriod "12", the period view reads "-3期" and the
            // label reads "第3/12期：".
            HuiFenQiThisYearBean.PaidListBean paidListBean = items.get(position);
            holder.title.setText(StringUtils.safeText(paidListBean.cdName));
            holder.period.setText("-" + StringUtils.safeText(paidListBean.period) + "期");
            holder.periodLabel.setText("第" + StringUtils.safeText(paidListBean.period) + "/"+StringUtils.safeText(paidListBean.allPeriod)+"期：");
            holder.skuName.setText(StringUtils.safeText(paidListBean.productName));

            holder.orderNums.setText(StringUtils.safeText(paidListBean.downPaymentDetailNum));
            // createTime must be a decimal millisecond string, because Long.parseLong throws
            // NumberFormatException on anything else. Empty clears the time field.
            if(!StringUtils.isEmpty(paidListBean.createTime)){
                holder.time.setText(StringUtils.safeText(DateUtils2.formatDate(Long.parseLong(paidListBean.createTime))));
            }else {
                holder.time.setText("");
            }
            // Amounts are reformatted only when they contain a decimal point. A value like "100"
            // is shown as given, and an empty value clears the field.
            if(!StringUtils.isEmpty(paidListBean.amountPayable) && paidListBean.amountPayable.contains(".")){
                holder.periodMoney.setText("¥"+StringUtils.safeText(NumberUtils.formatAmount(paidListBean.amountPayable)));
            }else {
                holder.periodMoney.setText(StringUtils.isEmpty(paidListBean.amountPayable) ? "" : "¥"+StringUtils.safeText(paidListBean.amountPayable));
            }
            // insTotalAccount follows the same decimal-point rule but gets no yuan sign. Its
            // non-decimal value goes straight through safeText, with no separate empty branch.
            if(!StringUtils.isEmpty(paidListBean.insTotalAccount) && paidListBean.insTotalAccount.contains(".")){
                holder.amount.setText(StringUtils.safeText(NumberUtils.formatAmount(paidListBean.insTotalAccount)));
            }else {
                holder.amount.setText(StringUtils.safeText(paidListBean.insTotalAccount));
            }

            // balanceStatus "0" shows the repay button and a due-date-based label, and "1" marks
            // the row as paid off. Any other value, including empty, hides the button and the
            // label.
            holder.repayButton.setVisibility(View.INVISIBLE);
            // The button, status label and repay-time text are reset before branching. Without
            // this, a recycled row would keep the label or date of the item it showed before.
            holder.overdueLabel.setVisibility(View.INVISIBLE);
            holder.repayTime.setText("");
            if(!StringUtils.isEmpty(paidListBean.balanceStatus) && paidListBean.balanceStatus.equals("0")){
                holder.repayButton.setVisibility(View.VISIBLE);
                // An empty overdueTime hides the label. A negative difference means the due time
                // is still ahead, so the label is
                // hidden but keeps its space. At or after that time it reads "逾期还款".
                if(StringUtils.isEmpty(paidListBean.overdueTime) || System.currentTimeMillis()-Long.parseLong(paidListBean.overdueTime)<0){
                    holder.overdueLabel.setVisibility(View.INVISIBLE);
                }else {
                    holder.overdueLabel.setText("逾期还款");
                    holder.overdueLabel.setVisibility(View.VISIBLE);
                    holder.overdueLabel.setTextColor(context.getResources().getColor(R.color.yuqi_text_color));
                }
                // SimpleDateFormat accepts a Number as epoch milliseconds and formats it in the
                // device's default time zone. The due date is shown even when the overdue label
                // stays hidden.
                if(!StringUtils.isEmpty(paidListBean.overdueTime)){
                    String overdueTime = new SimpleDateFormat(" MM 月 dd 日").format(Long.parseLong(paidListBean.overdueTime));
                    holder.repayTime.setText("请于"+overdueTime+"之前还款");
                }
            }else if(!StringUtils.isEmpty(paidListBean.balanceStatus) && paidListBean.balanceStatus.equals("1")){
                holder.repayButton.setVisibility(View.INVISIBLE);
                holder.overdueLabel.setText("已还清");
                holder.overdueLabel.setVisibility(View.VISIBLE);
                holder.overdueLabel.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                // The repayment date for paid rows includes the year. An empty paymentTime leaves
                // the repay-time text blank from the reset above.
                if(!StringUtils.isEmpty(paidListBean.paymentTime)){
                    String paymentTime = new SimpleDateFormat("yyyy 年 MM 月 dd 日").format(Long.parseLong(paidListBean.paymentTime));
                    holder.repayTime.setText("还款日: "+paymentTime);
                }
            }

            // The position is stored in the tag so the click handler can read the row index from
            // the clicked view instead of from the bound parameter.
            holder.repayButton.setTag(position);
            holder.repayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        HuiFenQiThisYearBean.PaidListBean paidListBean = items.get((Integer )v.getTag());
                        onItemClickListener.onItemClick(paidListBean);
                    }
                }
            });

    }

    public void setOnItemClickListener(OnItemClickListener oListener) {
        onItemClickListener = oListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static holder that looks up every view of item_hui_fen_qi_list once per inflated row.
     */
    public static class HuiFenQiViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView period;
        public TextView periodLabel;
        public TextView periodMoney;
        public TextView issueTime;
        public TextView amount;
        public TextView repayTime;
        public TextView repayButton;
        public ImageView image;
        public TextView time;
        public TextView overdueLabel;
        public TextView skuName;
        public TextView orderNums;

        public HuiFenQiViewHolder(View v) {
            super(v);
            time = (TextView)v.findViewById(R.id.tv_time);
            overdueLabel = (TextView)v.findViewById(R.id.tv_yu_qi);
            title = (TextView)v.findViewById(R.id.tv_title);
            period = (TextView)v.findViewById(R.id.tv_fen_qi);
            periodLabel = (TextView)v.findViewById(R.id.tv_qi);
            periodMoney = (TextView)v.findViewById(R.id.tv_fen_qi_money);
            issueTime = (TextView)v.findViewById(R.id.tv_xia_fa_time);
            amount = (TextView)v.findViewById(R.id.tv_money);
            repayTime = (TextView)v.findViewById(R.id.tv_huan_kuan_time);
            repayButton = (TextView)v.findViewById(R.id.tv_huan_kuan);
            image = (ImageView) v.findViewById(R.id.img_hui_fen_qi);
            skuName = (TextView)v.findViewById(R.id.tv_sku_name);
            orderNums = (TextView)v.findViewById(R.id.tv_ordernums);
        }
    }

    /**
     * Receives the PaidListBean of the row whose repay button was tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(HuiFenQiThisYearBean.PaidListBean bean);
    }

}

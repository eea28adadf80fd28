/*
 * Shows installment items still awaiting payment, built from item_hui_fen_qi_waitpaylist and
 * LastListBean entries. Binding follows the same text rules as the current-year list, with two
 * differences. The repay-time line is removed with GONE when there is no due time, and binding
 * only ever sets the status label invisible. The repay button's tag carries the position, so a tap
 * can look the bean up and hand it to the optional listener.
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
import com.braderex.yunapp.bean.HuiFenQiLastBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 汇分期 待支付
 */

public class HuiFenQiWaitPayAdapter extends RecyclerView.Adapter<HuiFenQiWaitPayAdapter.HuiFenQiWaitPayViewHolder> {

    private Context context;
    private List<HuiFenQiLastBean.LastListBean> items;

    private OnItemClickListener onItemClickListener;

    public HuiFenQiWaitPayAdapter(Context context, List<HuiFenQiLastBean.LastListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public HuiFenQiWaitPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hui_fen_qi_waitpaylist, parent, false);
        return new HuiFenQiWaitPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HuiFenQiWaitPayViewHolder holder, final int position) {
        // Times must be decimal millisecond strings, and amounts are reformatted only when they
        // contain a decimal point. Otherwise the field shows the raw value, or nothing when empty.
        HuiFenQiLastBean.LastListBean paidListBean = items.get(position);
        // The title and the period inside the label go through safeString, while the other text
        // fields use safeText.
        holder.title.setText(StringUtils.safeString(paidListBean.cdName));
        holder.period.setText("-" + StringUtils.safeText(paidListBean.period) + "期");
        holder.periodLabel.setText("第" + StringUtils.safeString(paidListBean.period) + "/"+StringUtils.safeText(paidListBean.allPeriod)+"期：");
        holder.skuName.setText(StringUtils.safeText(paidListBean.productName));
        holder.orderNums.setText(StringUtils.safeText(paidListBean.downPaymentDetailNum));
        if(!StringUtils.isEmpty(paidListBean.createTime)){
            String s = DateUtils2.formatDate(Long.parseLong(paidListBean.createTime));
            holder.time.setText(StringUtils.safeText(s));
        }else {
            holder.time.setText("");
        }
        if(!StringUtils.isEmpty(paidListBean.amountPayable) && paidListBean.amountPayable.contains(".")){
            String s = NumberUtils.formatAmount(paidListBean.amountPayable);
            holder.periodMoney.setText("¥"+StringUtils.safeText(s));
        }else {
            // Example: amountPayable "200" shows "¥200" without a safeText call on this branch,
            // and "" shows nothing.
            holder.periodMoney.setText(StringUtils.isEmpty(paidListBean.amountPayable) ? "" : "¥" + paidListBean.amountPayable);
        }
        if(!StringUtils.isEmpty(paidListBean.insTotalAccount) && paidListBean.insTotalAccount.contains(".")){
            String s = NumberUtils.formatAmount(paidListBean.insTotalAccount);
            holder.amount.setText(StringUtils.safeText(s));
        }else {
            // A non-decimal insTotalAccount is shown raw without a yuan sign, and an empty one
            // clears the field.
            holder.amount.setText(StringUtils.isEmpty(paidListBean.insTotalAccount) ? "" : paidListBean.insTotalAccount);
        }

        // GONE removes the line from the layout when there is no due time. VISIBLE has to be set
        // again on the other branch because an earlier bind may have hidden this holder's line.
        // This date includes the year and has no spaces, unlike the current-year list.
        if(!StringUtils.isEmpty(paidListBean.overdueTime)){
            holder.repayTime.setVisibility(View.VISIBLE);
            String overdueTime = new SimpleDateFormat("yyyy年MM月dd日").format(Long.parseLong(paidListBean.overdueTime));
            holder.repayTime.setText("请于"+overdueTime+"之前还款");
        }else {
            holder.repayTime.setVisibility(View.GONE);
        }
        // balanceStatus "0" shows the button and hides the label. "1" hides both, although it
        // still sets the paid-off text and grey color on the hidden label. Any other value,
        // including empty, shows the button and leaves the label's visibility as the layout or an
        // earlier bind left it.
        if(!StringUtils.isEmpty(paidListBean.balanceStatus) && paidListBean.balanceStatus.equals("0")){
            holder.repayButton.setVisibility(View.VISIBLE);
            holder.overdueLabel.setVisibility(View.INVISIBLE);
        }else if(!StringUtils.isEmpty(paidListBean.balanceStatus) && paidListBean.balanceStatus.equals("1")){
            holder.repayButton.setVisibility(View.INVISIBLE);
            holder.overdueLabel.setText("已还清");
            holder.overdueLabel.setVisibility(View.INVISIBLE);
            holder.overdueLabel.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
        }else {
            holder.repayButton.setVisibility(View.VISIBLE);
        }

        // The tag is overwritten on every bind, so after recycling it matches the row currently
        // shown.
        holder.repayButton.setTag(position);
        holder.repayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    HuiFenQiLastBean.LastListBean paidListBean = items.get((Integer )v.getTag());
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
     * Static holder that uses the same view ids as the current-year row and looks them up once per
     * inflated row.
     */
    public static class HuiFenQiWaitPayViewHolder extends RecyclerView.ViewHolder {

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

        public HuiFenQiWaitPayViewHolder(View v) {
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
     * Receives the LastListBean of the row whose repay button was tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(HuiFenQiLastBean.LastListBean bean);
    }

}

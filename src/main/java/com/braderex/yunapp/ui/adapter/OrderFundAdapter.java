/*
 * Lists refund records, filling each row with the order number, product names, reason, price,
 * refund time, status label and product image. onBindViewHolder reads every field from the record
 * at the bound position and formats price and time before display. The record list is used by
 * reference and must be non-null, since getItemCount calls size on it directly.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.FormatUtil;
import com.braderex.common.util.ImageLoadUtil;
import com.braderex.common.util.StringUtil;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OrderFundInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderFundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderFundInfoBean.FundInfoList> fundInfos;

    public OrderFundAdapter(Context context, List<OrderFundInfoBean.FundInfoList> fundInfos){
        this.context = context;
        this.fundInfos = fundInfos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderfund,parent,false);
        return new OrderFundHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates OrderFundHolder, so this check passes for every holder
        // made by this adapter.
        if(holder instanceof OrderFundHolder){
            ((OrderFundHolder)holder).orderNumView.setText(StringUtil.safeText(fundInfos.get(position).orderNum));
            ((OrderFundHolder)holder).titleView.setText(StringUtil.safeText(fundInfos.get(position).cdName));
            ((OrderFundHolder)holder).tipsView.setText(StringUtil.safeText(fundInfos.get(position).productName));
            ((OrderFundHolder)holder).reasonView.setText(StringUtil.safeText(fundInfos.get(position).reason));
            // A null price shows empty text; otherwise FormatUtil's result gets a leading ¥ sign.
            if(fundInfos.get(position).price!= null){
                String s = FormatUtil.formatPrice(fundInfos.get(position).price);
                ((OrderFundHolder)holder).priceView.setText("¥"+StringUtil.safeText(s));
            }else{
                ((OrderFundHolder)holder).priceView.setText(StringUtil.safeText(""));
            }
            // A null refundTime clears the date text so a recycled row does not keep the previous
            // record's date.
            if(fundInfos.get(position).refundTime != null){
                // A fresh SimpleDateFormat is built per bind, and the pattern is applied in the
                // device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long s;
                try {
                    // refundTime is treated as milliseconds since the epoch; a non-numeric value
                    // such as "abc" throws NumberFormatException and is shown unchanged instead.
                    s = Long.parseLong(fundInfos.get(position).refundTime);
                    Date d =new Date(s);
                    String timeString=sdf.format(d);
                    ((OrderFundHolder)holder).dateView.setText(StringUtil.safeText(timeString));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ((OrderFundHolder)holder).dateView.setText(StringUtil.safeText(fundInfos.get(position).refundTime));
                }
            }else{
                ((OrderFundHolder)holder).dateView.setText("");
            }
            // orderStatus must be non-null. Codes "1", "2" and "3" each map to their own label,
            // and any other value shows empty text.
            if(fundInfos.get(position).orderStatus.equals("1")){
                ((OrderFundHolder)holder).statusView.setText("退款中");
            }else if(fundInfos.get(position).orderStatus.equals("2")){
                ((OrderFundHolder)holder).statusView.setText("同意");
            }else if(fundInfos.get(position).orderStatus.equals("3")){
                ((OrderFundHolder)holder).statusView.setText("驳回");
            }else{
                ((OrderFundHolder)holder).statusView.setText("");
            }
            // The logo loads with the failure image as both placeholder and error image, using the
            // adapter's context rather than the application context.
            ImageLoadUtil.loadImage(context,fundInfos.get(position).pcImag,((OrderFundHolder)holder).logoView, R.mipmap.failure_default,R.mipmap.failure_default);
        }
    }

    @Override
    public int getItemCount() {
        return fundInfos.size();
    }

    /**
     * Inner holder caching the row's views, found by ID once when the row is inflated.
     */
    private class OrderFundHolder extends RecyclerView.ViewHolder {
        private TextView orderNumView,titleView,tipsView,
                reasonView,priceView,dateView,statusView,countView;
        private RoundImageView logoView;
        public OrderFundHolder(View itemView) {
            super(itemView);
            orderNumView = itemView.findViewById(R.id.tv_num);
            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            reasonView = itemView.findViewById(R.id.tv_yuanyiyi);
            priceView = itemView.findViewById(R.id.tv_money);
            dateView = itemView.findViewById(R.id.tv_date);
            statusView = itemView.findViewById(R.id.tv_status_explain);
            countView = itemView.findViewById(R.id.tv_count);
            logoView = itemView.findViewById(R.id.img_logo);
        }
    }
}

/*
 * Shows submitted smart-service order records in item_smart_order rows. Each row shows the
 * contract number, name, party, goods type, amount in 元, creation time and a coloured status
 * label. The creation time is parsed as a millisecond timestamp and formatted as a date-time
 * string, and the raw value is shown if that fails. The status code picks the label's text and
 * colour, or hides the label. Only the first row shows its separator area. All values are read
 * from the list passed to the constructor, which is held by reference.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartOrderListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 智能化服务交单记录适配器
 */
public class SmartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument. A null argument therefore leaves
     * the field null, and getItemCount would throw.
     */
    private List<SmartOrderListBean.SmartOrderList> smartOrders = new ArrayList<>();
    private Context context;


    public SmartOrderAdapter(Context context ,List<SmartOrderListBean.SmartOrderList> smartOrders) {
        this.context = context;
        this.smartOrders = smartOrders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smart_order,parent,false);
        return new SmartOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // True for every holder, because onCreateViewHolder only ever returns a
        // SmartOrderViewHolder.
        if (holder instanceof SmartOrderViewHolder) {
            //合同编号
            ((SmartOrderViewHolder) holder).conNoText.setText(StringUtils.toSafeString(smartOrders.get(position).conNo));
            //合同名称
            ((SmartOrderViewHolder) holder).conNameText.setText(StringUtils.toSafeString(smartOrders.get(position).conName));
            //甲方名称
            ((SmartOrderViewHolder) holder).partyNameText.setText(StringUtils.toSafeString(smartOrders.get(position).partyName));
            //商品种类
            ((SmartOrderViewHolder) holder).goodsTypeText.setText(StringUtils.toSafeString(smartOrders.get(position).goodsType));
            //合同金额
            ((SmartOrderViewHolder) holder).conCountText.setText(StringUtils.toSafeString(smartOrders.get(position).conCount)+"元");
            //创建时间
            try {
                // Long.valueOf treats createTime as epoch milliseconds. A null or non-numeric
                // value makes it throw NumberFormatException, which the catch below handles. The
                // formatter uses the device's default time zone and locale.
                String date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(smartOrders.get(position).createTime));
                ((SmartOrderViewHolder) holder).createTimeText.setText(StringUtils.toSafeString(date));
            }catch (Exception ex){
                // Falls back to the unparsed createTime string, so the row still shows something
                // when parsing fails.
                ex.printStackTrace();
                ((SmartOrderViewHolder) holder).createTimeText.setText(StringUtils.toSafeString(smartOrders.get(position).createTime));
            }
            //状态（0审核中，1已交单，2已驳回，其他隐藏）
            ((SmartOrderViewHolder) holder).statusText.setVisibility(View.VISIBLE);
            // Visibility is set back to VISIBLE just before this check because a recycled holder
            // may have been hidden by an earlier row. The null branch and the unknown-code branch
            // hide the label again. For example, status "3" ends up GONE.
            if (smartOrders.get(position).status != null){
                // Codes are compared as strings. "1", "0" and "2" each choose their own label text
                // and colour resource.
                if ("1".equals(smartOrders.get(position).status)){
                    ((SmartOrderViewHolder) holder).statusText.setText("已交单 ");
                    ((SmartOrderViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.renew_statusbar));
                }else if ("0".equals(smartOrders.get(position).status)){
                    ((SmartOrderViewHolder) holder).statusText.setText("审核中");
                    ((SmartOrderViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.jie_jue_fangan));
                }else  if ("2".equals(smartOrders.get(position).status)){
                    ((SmartOrderViewHolder) holder).statusText.setText("已驳回");
                    ((SmartOrderViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.color_bohui));
                }else {
                    ((SmartOrderViewHolder) holder).statusText.setVisibility(View.GONE);
                }
            }else {
                ((SmartOrderViewHolder) holder).statusText.setVisibility(View.GONE);
            }


            //仅第一条记录显示分隔区域
            if (position == 0){
                ((SmartOrderViewHolder) holder).areaView.setVisibility(View.VISIBLE);
            }else{
                ((SmartOrderViewHolder) holder).areaView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() on the stored list with no null check.
        return smartOrders.size();
    }

    /**
     * Holds one reference per displayed field so binding does not need to look views up again.
     */
    public class SmartOrderViewHolder extends RecyclerView.ViewHolder{

        public TextView conNoText;
        public TextView conNameText;
        public TextView partyNameText;
        public TextView goodsTypeText;
        public TextView conCountText;
        public TextView createTimeText;
        public TextView statusText;
        /**
         * A plain View. It is only shown or hidden, never filled with text.
         */
        public View areaView;

        /**
         * All eight lookups run once, when the row is created, using the ids of the
         * item_smart_order layout.
         */
        public SmartOrderViewHolder(View itemView) {
            super(itemView);
            areaView = itemView.findViewById(R.id.view_area);
            conNoText = itemView.findViewById(R.id.tv_hetongbianma);
            conNameText = itemView.findViewById(R.id.tv_hetongmingcheng);
            partyNameText = itemView.findViewById(R.id.tv_jiafang_name);
            goodsTypeText = itemView.findViewById(R.id.tv_shangpin_kind);
            conCountText = itemView.findViewById(R.id.tv_hetong_money);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            statusText = itemView.findViewById(R.id.tv_hetong_status);
        }
    }
}

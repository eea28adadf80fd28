/*
 * Lists related orders as selectable rows, one GuanLianOrderBean per row. The selected flag is
 * stored on each bean, so it survives view recycling and can be read back from orderList. Binding
 * fills the texts, the logo and the checkbox state from the bean. Tapping the checkbox flips both
 * the bean and the view, then reports the new state to SelectClickListener. The callback carries
 * no position, only the selected flag and quantity values.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GuanLianOrderBean;

import java.util.List;

public class ConfirPaySubAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GuanLianOrderBean> orderList;
    private SelectClickListener selectClickListener;


    public ConfirPaySubAdapter(Context context, List<GuanLianOrderBean> orderList) {
        this.context=context;
        this.orderList=orderList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public SubViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_confir_pay_sub, parent, false);
        return new SubViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((SubViewHolder) holder,position);
    }

    public void bindHolder(@NonNull final SubViewHolder holder, final int position) {

        final GuanLianOrderBean bean=orderList.get(position);
        holder.setText(R.id.tv_title, StringUtils.nonNull(bean.cdName));

        holder.setText(R.id.tv_type_sub, StringUtils.nonNull(bean.productName));
        holder.setText(R.id.tv_money,"¥"+StringUtils.formatPrice(bean.price));
        holder.setText(R.id.tv_order_num,StringUtils.nonNull(bean.orderNum));

        // Any exception here, such as a null buyNum, is caught. tv_count is then cleared so the
        // recycled holder does not show another row's quantity.
        try {
            holder.setText(R.id.tv_count,"x"+StringUtils.nonNull(bean.buyNum.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_count,"");
        }

        // The view state is restored from the bean on each bind, and the position is stored as a
        // tag so the click handler below acts on the row this holder currently shows.
        holder.getView(R.id.iv_select).setSelected(bean.selected);
        holder.getView(R.id.iv_select).setTag(position);
        holder.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag, not the bind argument. The tag is rewritten on
                // each bind, so it matches the holder's current row.
                int position=(int)v.getTag();
                final GuanLianOrderBean orderBean=orderList.get(position);
                // The toggle follows the view's current selected state, which bind set from
                // bean.selected. For example, an unselected row becomes selected and its
                // bean.selected turns true.
                if(holder.getView(R.id.iv_select).isSelected()){
                    orderBean.selected=false;
                    holder.getView(R.id.iv_select).setSelected(false);

                }else{
                    orderBean.selected=true;
                    holder.getView(R.id.iv_select).setSelected(true);

                }

                if (selectClickListener!=null){
                    // buyNum fills both numeric parameters, unboxed once to a double and once to
                    // an int.
                    selectClickListener.onItemSelect(orderBean.selected,orderBean.buyNum,orderBean.buyNum);
                }

            }
        });



        ImageView roundImageView=(ImageView) holder.getView(R.id.img_logo);
        ImageLoader.loadImageWithPlaceholders(context.getApplicationContext(),bean.appImag,roundImageView, R.mipmap.failure_default,R.mipmap.failure_default);

    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    public void setSelectClickListener(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    public static class SubViewHolder extends BaseViewHolder{
        public SubViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface SelectClickListener {
        /**
         * isCheck is the row's new selected flag after the toggle.
         */
        void onItemSelect(boolean isCheck, double taxes, int qty);
    }
}

/*
 * Lists contracts as rows, one per GuanLianHTBean, each with a checkbox, a picture, a name and an
 * order number. RecyclerView's create and bind calls delegate to inflateViewHolder and bindItem. A
 * checkbox tap writes the new state into the bean's selected field. It then reports the position
 * and state through CheckInterface when a listener has been set.
 */
package com.braderex.yunapp.ui.adapter.zuhe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GuanLianHTBean;

import java.util.List;

/**
 * 绑定合同
 */
public class HeTongConfirPayAdapter extends RecyclerView.Adapter<HeTongConfirPayAdapter.ContractViewHolder> {
    private Context context;
    private List<GuanLianHTBean> items;
    /**
     * Optional: taps still update the beans when this listener is null.
     */
    private CheckInterface checkListener;

    @Override
    public void onBindViewHolder(@NonNull ContractViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public
    @NonNull
    ContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HeTongConfirPayAdapter(Context context, List<GuanLianHTBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * 设置选中状态监听
     * @param checkListener
     */
    public void setCheckListener(CheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    public
    @NonNull
    HeTongConfirPayAdapter.ContractViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zuhe2_product, parent, false);
        return new ContractViewHolder(view);
    }

    public void bindItem(@NonNull ContractViewHolder holder, int position) {
        GuanLianHTBean bean = items.get(position);
        if (bean != null) {
            // The position rides on the checkbox tag, so the handler reads the position the box
            // was last bound to. The handler is also replaced on each bind.
            holder.checkBox.setTag(position);
            // The state comes from the bean before the click listener is attached, and setChecked
            // does not fire an OnClickListener.
            holder.checkBox.setChecked(bean.selected);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkBox1= (CheckBox) view;
                    int groupPosition= (int) view.getTag();
                    // The bean is updated before the listener call, so the callback can read the
                    // current selections from items.
                    items.get(groupPosition).selected=checkBox1.isChecked();
                    checkBox1.setChecked(checkBox1.isChecked());
                    if(checkListener != null){
                        checkListener.checkChild(groupPosition,checkBox1.isChecked());
                    }

                }
            });
            holder.nameView.setText(bean.cdName);
            holder.orderNumView.setText(bean.orderNum);
            ImageLoader.loadImage(context, bean.appImag, holder.picture
                    , R.mipmap.commodity_default, R.mipmap.commodity_default);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; null entries still take up a row, with nothing bound to it.
        return items.size();
    }


    static class ContractViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        OvalImageView4 picture;
        TextView nameView;
        TextView orderNumView;

        ContractViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            picture = (OvalImageView4) view.findViewById(R.id.iv_adapter_list_pic);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            orderNumView = (TextView) view.findViewById(R.id.tv_order_num);
        }
    }

    public interface CheckInterface {
        /**
         * Receives the adapter position and the checkbox's new state.
         */
        public void checkChild(int childPosition,boolean selected);
    }
}

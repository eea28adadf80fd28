/*
 * Shows coupon categories from CouponCategoryOne as tappable labels. The row at selectedPosition
 * gets orange text, an orange background and the view's selected flag, while the other rows are
 * grey and unselected. A tap flips the label's selected state and colour, then passes the tapped
 * category and its index to an optional OnItemClickListener. The caller decides the highlighted
 * row through setSelectedPosition, which takes effect on the next bind.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponCategoryOne;

import java.util.List;

public class YunFilterAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<CouponCategoryOne> categories;
    /**
     * Optional; when it is null, a tap still toggles the label but nothing is reported.
     */
    private OnItemClickListener itemClickListener;
    /**
     * -1 marks no row. Since bind compares each position against this value, a value outside the
     * list also leaves every row grey.
     */
    private int selectedPosition = -1;

    public YunFilterAdapter2(Context context, List<CouponCategoryOne> categories) {
        this.context = context;
        this.categories = categories;
    }

    public interface OnItemClickListener{
        void onItemClick(CouponCategoryOne entity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Stores the index without notifying, so the caller has to trigger a rebind for the highlight
     * to move.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_yun_filter, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final CouponCategoryOne entity = categories.get(position);
        viewHolder.titleView.setText(entity.categoryName);
        // The click handler stays with this holder across rebinds, so it looks up the index here
        // instead of using the bound position.
        viewHolder.titleView.setTag(position);
        // For example, with selectedPosition 2, row 2 binds selected and every other row binds
        // unselected, whatever was toggled on the view before.
        viewHolder.titleView.setSelected(position==selectedPosition);
        if(selectedPosition!=-1){
            if(position==selectedPosition){
                viewHolder.titleView.setTextColor(Color.parseColor("#FF9400"));
                viewHolder.titleView.setBackgroundResource(R.drawable.bg_ff9400_15dp);
            }else{
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.titleView.setBackgroundResource(R.drawable.bg_e1e1e1_15dp);
            }
        }else{
            viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
            viewHolder.titleView.setBackgroundResource(R.drawable.bg_e1e1e1_15dp);
        }

        // Only the first bind of a holder attaches a handler; later binds reuse it.
        if(!viewHolder.titleView.hasOnClickListeners()){
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView)view;
                    // The tap toggles the view's selected state and text colour directly, without
                    // touching selectedPosition or the background drawable. Rebinding resets
                    // the selected flag from selectedPosition.
                    if(view.isSelected()){
                        view.setSelected(false);
                        textView.setTextColor(Color.parseColor("#333333"));
                    }else{
                        view.setSelected(true);
                        textView.setTextColor(Color.parseColor("#FF9400"));
                    }
                    if(itemClickListener!=null){
                        // Because the tag is rewritten on each bind, this index matches the row
                        // the view currently shows; for example, a holder moved from row 4 to row
                        // 1 reports 1.
                        int index = (int)view.getTag();
                        itemClickListener.onItemClick(categories.get(index), index);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // categories must not be null, since size is called on it directly.
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
        }
    }
}

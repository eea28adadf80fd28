/*
 * Shows seven fixed membership-level cards, one for each background in LEVEL_ICONS. Each card's
 * select button shows, through its text and background, whether it is the selected level, and only
 * the third card (position 2) shows the recommendation icon. The selection is a single index held
 * in the adapter. The caller changes it with setSelectedPosition and must then refresh the rows
 * itself, because the setter does not notify. Row taps are only reported to the click listener and
 * do not change the selection.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;

public class VipComboAdapter extends RecyclerView.Adapter<VipComboAdapter.VipComboViewHolder> {

    private Context context;
    private CompanyCountEntity companyCount;
    //等级1~7对应的背景
    private static final int[] LEVEL_ICONS ={
            R.mipmap.level_one,R.mipmap.level_two,R.mipmap.level_three,R.mipmap.level_four,R.mipmap.level_five,R.mipmap.level_six,R.mipmap.level_seven
    };

    /**
     * Optional. While it is null, card taps are ignored.
     */
    private RecyclerViewItemClickListener listener;

    /**
     * The value -1 means no level has been chosen yet. The first onBindViewHolder changes it to 2,
     * so card 2 then stays selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public VipComboAdapter(Context context) {
        this.context = context;
    }

    public VipComboAdapter(Context context, CompanyCountEntity companyCount) {
        this.context = context;
        this.companyCount = companyCount;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The value is not range-checked. Setting 7, for example, matches no card, so all seven show
     * 选择. Setting -1 makes the next bind choose 2 again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public VipComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipComboViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vipcombo_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(VipComboViewHolder holder, int position) {
        // Indexing LEVEL_ICONS directly stays in bounds because getItemCount returns
        // LEVEL_ICONS.length, so position runs from 0 to 6.
        holder.comboLayout.setBackground(context.getResources().getDrawable(LEVEL_ICONS[position]));
        // Trace of the first bind: the field is -1, so it becomes 2. The card at position 2 then
        // gets 已选择 with the bg_btn_4f89f5_12dp background, and every other card gets 选择 with the
        // bg_btn_ff9400_12dp background.
        if (selectedPosition == -1){
            //尚未选择时默认选中第三项
            selectedPosition = 2;
            if (selectedPosition == position){
                holder.selectText.setText("已选择");
                holder.selectText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_4f89f5_12dp));
            }else {
                holder.selectText.setText("选择");
                holder.selectText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_ff9400_12dp));
            }
        }else {
            // Once an index is set, the card with that position is marked 已选择 and every other card
            // is reset to 选择. This keeps recycled holders from keeping a stale mark.
            if (selectedPosition == position){
                holder.selectText.setText("已选择");
                holder.selectText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_4f89f5_12dp));
            }else {
                holder.selectText.setText("选择");
                holder.selectText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_ff9400_12dp));
            }
        }

        // The recommendation icon is tied to the fixed position 2, whatever the current selection
        // is.
        if (position == 2){
            holder.recommendIcon.setVisibility(View.VISIBLE);
        }else {
            holder.recommendIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Seven cards, the length of the background array.
        return LEVEL_ICONS.length;
    }

    public class VipComboViewHolder extends RecyclerView.ViewHolder {

        public TextView selectText;
        public ImageView recommendIcon;
        public RelativeLayout comboLayout;

        public VipComboViewHolder(View itemView) {
            super(itemView);

            selectText = (TextView) itemView.findViewById(R.id.viplevel_select);
            recommendIcon = (ImageView) itemView.findViewById(R.id.iv_recommd_tips);
            comboLayout = (RelativeLayout) itemView.findViewById(R.id.rel_vipcombo);

            // Reports the tapped card's layout position. Changing the selection is left to whoever
            // receives the callback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v,getLayoutPosition());
                    }
                }
            });

        }
    }
}

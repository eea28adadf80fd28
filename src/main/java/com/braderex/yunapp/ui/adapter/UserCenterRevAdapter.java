/*
 * Binds a second, longer menu of user-page rows from parallel iconIds and titles arrays, using the
 * same item layout as UserCenterAdapter but its own per-position rules for the right text,
 * divider, row body and a more icon. Row 5 shows only while UserUtils.isAuthenticated is true. Row
 * 7 shows rightValue with the more icon and a divider, row 8 the stored company, and row 9 a
 * completion label driven by showStatus and completed. Each of the four value setters stores its
 * value and rebinds all rows, and a tap on a row reports its position to a listener typed by
 * UserCenterAdapter's interface.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;

public class UserCenterRevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private int[] iconIds;
    private String[] titles;
    /**
     * Typed by UserCenterAdapter's nested interface, so one listener object can serve both menu
     * adapters.
     */
    private UserCenterAdapter.UserCenterItemClickListener itemClickListener;
    /**
     * Chooses row 9's label and color while showStatus is true.
     */
    private boolean completed = false;
    /**
     * While false, row 9 hides its right text.
     */
    private boolean showStatus = false;
    private String authStatus = "";
    /**
     * Text shown in row 7; it starts as "0", and a null value shows as empty text.
     */
    private String rightValue = "0";

    public UserCenterRevAdapter(Context context, int[] iconIds, String[] titles) {
        this.context = context;
        this.iconIds = iconIds;
        this.titles = titles;
    }

    /**
     * Rebinds every row, though only row 7 reads this value.
     */
    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
        notifyDataSetChanged();
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        notifyDataSetChanged();
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as UserCenterAdapter, so the holder looks up the same view ids, plus the
        // more icon.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_center, parent, false);
        return new UserCenterRevViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UserCenterRevViewHolder) {
            ((UserCenterRevViewHolder) holder).iconView.setImageResource(iconIds[position]);
            ((UserCenterRevViewHolder) holder).titleView.setText(titles[position]);
            ((UserCenterRevViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
            // The row body is reset to visible just above, which undoes row 5's hide when a holder
            // is recycled; the right text and divider are set in the branches below.
            if(position==0){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position==1){

                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);

            }else if(position==2){

                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);

            }else if(position == 3){

                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);

            }else if(position == 4){

                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);

            }else if(position == 5){
                // When authenticated, the body, right text and divider are set as for the plain
                // rows; otherwise only the body is hidden, which collapses the row's content.
                if(UserUtils.isAuthenticated(context)){//已实名认证
                    ((UserCenterRevViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
                    ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                    ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
                }else {//未认证
                    ((UserCenterRevViewHolder) holder).itemLayout.setVisibility(View.GONE);
                }
            }else if(position == 6){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 7){
                ((UserCenterRevViewHolder) holder).moreIconView.setVisibility(View.VISIBLE);
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.VISIBLE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                ((UserCenterRevViewHolder) holder).rightTextView.setText(StringUtils.nullToEmpty(rightValue));
            }else if(position == 8){
                // Clearing the text to "" when the company is empty keeps a recycled holder from
                // showing an earlier row's company.
                String userCompany = UserUtils.getUserCompany(context);
                if (StringUtils.isEmpty(userCompany)) {
                    ((UserCenterRevViewHolder) holder).rightTextView.setText("");
                } else {
                    ((UserCenterRevViewHolder) holder).rightTextView.setText(userCompany);
                }
                ((UserCenterRevViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.VISIBLE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }
            else if(position == 9){
                // When showStatus is false, the right text is hidden; its text and color are left
                // unchanged.
                if(showStatus){
                    // Unlike UserCenterAdapter, the right text is made visible only after the
                    // label is chosen, and only in this branch.
                    if(completed){
                        ((UserCenterRevViewHolder) holder).rightTextView.setText("已完善");
                        ((UserCenterRevViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.renew_statusbar));
                    }else {
                        ((UserCenterRevViewHolder) holder).rightTextView.setText("未完善");
                        ((UserCenterRevViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.zhuxiao_status_color));
                    }
                    ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.VISIBLE);
                }else {
                    ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                }
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 10){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);

            }else if(position == 11){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 12){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 13){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 14){
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterRevViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            else {
                ((UserCenterRevViewHolder) holder).rightTextView.setVisibility(View.GONE);
            }
            // The listener is reattached on each bind, so a tap reports the position from this
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The row count comes from iconIds, and titles is indexed by the same position, so it
        // needs at least as many entries.
        return iconIds.length;
    }

    /**
     * Stores the listener called from each row tap; while it is null, taps have no effect.
     */
    public void setItemClickListener (UserCenterAdapter.UserCenterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the item_user_center views by id, plus the more icon that row 7 makes visible.
     */
    private class UserCenterRevViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView rightTextView;
        private View lineView;
        private View dividerView;
        private RelativeLayout itemLayout;
        private ImageView moreIconView;


        public UserCenterRevViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_userlist_icon);
            titleView = (TextView) itemView.findViewById(R.id.iv_userlist_text);
            lineView = itemView.findViewById(R.id.mine_lineview);
            rightTextView = (TextView) itemView.findViewById(R.id.mine_tv_righttxt);
            dividerView = itemView.findViewById(R.id.view_division);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rel_itemview);
            moreIconView = (ImageView) itemView.findViewById(R.id.iv_more_mine);
        }
    }

    /**
     * Has the same single method as UserCenterAdapter.UserCenterItemClickListener, but
     * setItemClickListener takes that type, not this one.
     */
    public interface UserCenterItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Binds a fixed menu of user-page rows, where row i takes icon iconIds[i] and title titles[i], and
 * each position has its own rules for the right-hand text, the line, the divider and the row body.
 * Row 2 fills in the stored user balance, row 8 the stored company, and row 9 a completed or
 * not-completed label. Row 7 collapses its body when authStatus is "1". The setters for
 * showStatus, completed and authStatus each store the value and rebind every row, so the next bind
 * picks up the change. A tap on any row sends that row's position to the item click listener.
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

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;

/**
 * Title:我的界面适配器<br>
 */
public class UserCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * The row count comes from this array, and titles must have at least as many entries, because
     * each bound row reads titles[position].
     */
    private int[] iconIds;
    private String[] titles;
    private UserCenterItemClickListener itemClickListener;
    /**
     * Chooses row 9's label and color; it is read only while showStatus is true.
     */
    private boolean completed = false;
    /**
     * While false, row 9 hides its right text instead of showing a completion label.
     */
    private boolean showStatus = false;
    /**
     * Only the exact value "1" collapses row 7's body; null, empty or any other value leaves the
     * row shown.
     */
    private String authStatus = "";


    /**
     * Keeps both arrays by reference; iconIds[i] and titles[i] together describe row i.
     */
    public UserCenterAdapter(Context context, int[] iconIds, String[] titles) {
        this.context = context;
        this.iconIds = iconIds;
        this.titles = titles;
    }

    /**
     * Rebinds all rows, because row 9 reads this flag only when it is bound.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so row 9 redraws its label and color from the new value.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so row 7 re-applies its collapse rule.
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout; the differences between positions are made in
        // onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_center, parent, false);
        return new UserCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder creates only UserCenterViewHolder, so this check holds for every row
        // this adapter creates.
        if (holder instanceof UserCenterViewHolder) {
            ((UserCenterViewHolder) holder).iconView.setImageResource(iconIds[position]);
            ((UserCenterViewHolder) holder).titleView.setText(titles[position]);
            ((UserCenterViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            ((UserCenterViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
            // The line and the row layout start visible. Each branch sets only the views it names.
            // Any other view keeps the visibility left by the last row bound to this recycled holder.
            if(position==0){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position==1){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position==2){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);

                //我的余额
                String userBalance = UserUtils.getUserBalance(context);
                // A non-empty balance containing "." is formatted; any other non-empty balance, such
                // as "12", is shown as it is. A null result from formatting is shown as
                // empty text.
                if (!StringUtils.isEmpty(userBalance)) {
                    if(userBalance.contains(".")){
                        String userMoney = NumberUtils.formatNumber(userBalance);
                        ((UserCenterViewHolder) holder).rightTextView.setText(StringUtils.nullToEmpty(userMoney));
                    }else {
                        ((UserCenterViewHolder) holder).rightTextView.setText(userBalance);
                    }
                }
                ((UserCenterViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
            }else if(position == 3){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }
            else if(position == 4){
                ((UserCenterViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 5){
                ((UserCenterViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 6){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 7){

                // Only authStatus equal to "1" collapses the row body; the divider is made visible
                // in both branches, so a collapsed row still leaves its divider.
                if(!StringUtils.isEmpty(authStatus)&&authStatus.equals("1")){
                    ((UserCenterViewHolder) holder).itemLayout.setVisibility(View.GONE);
                    ((UserCenterViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                    ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                }else {
                    ((UserCenterViewHolder) holder).itemLayout.setVisibility(View.VISIBLE);
                    ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
                    ((UserCenterViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                }
            }else if(position == 8){
                // Writing "" when StringUtils.isEmpty reports the company empty clears any text a
                // recycled holder carried over from another row.
                String userCompany = UserUtils.getUserCompany(context);
                if (StringUtils.isEmpty(userCompany)) {
                    ((UserCenterViewHolder) holder).rightTextView.setText("");
                } else {
                    ((UserCenterViewHolder) holder).rightTextView.setText(userCompany);
                }
                ((UserCenterViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.cominfo_gray));
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.VISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }
            else if(position == 9){
                // When showStatus is false, the right text is hidden; its text and color are left
                // unchanged.
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.VISIBLE);
                if(showStatus){
                    // completed picks both the label and its color resource: renew_statusbar when
                    // complete, zhuxiao_status_color when not.
                    if(completed){
                        ((UserCenterViewHolder) holder).rightTextView.setText("已完善");
                        ((UserCenterViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.renew_statusbar));
                    }else {
                        ((UserCenterViewHolder) holder).rightTextView.setText("未完善");
                        ((UserCenterViewHolder) holder).rightTextView.setTextColor(context.getResources().getColor(R.color.zhuxiao_status_color));
                    }
                }else {
                    ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                }
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 10){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 11){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.GONE);
            }else if(position == 12){
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((UserCenterViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }else {
                ((UserCenterViewHolder) holder).rightTextView.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and captures this bind's position, so a
            // holder reused for another row reports the new position after it is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on a row do nothing.
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One row per icon; the arrays are held by reference and no setter here replaces them.
        return iconIds.length;
    }

    public void setItemClickListener (UserCenterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives only the row position, so the listener must know which position holds which menu
     * entry.
     */
    public interface UserCenterItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Each holder caches the six views of item_user_center, looked up once by id when the holder
     * is built.
     */
    private class UserCenterViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView rightTextView;
        private View lineView;
        private View dividerView;
        private RelativeLayout itemLayout;


        public UserCenterViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_userlist_icon);
            titleView = (TextView) itemView.findViewById(R.id.iv_userlist_text);
            lineView = itemView.findViewById(R.id.mine_lineview);
            rightTextView = (TextView) itemView.findViewById(R.id.mine_tv_righttxt);
            dividerView = itemView.findViewById(R.id.view_division);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rel_itemview);
        }
    }

}

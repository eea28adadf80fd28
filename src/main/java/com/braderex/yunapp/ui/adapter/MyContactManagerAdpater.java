/*
 * Binds contract records into rows built from item_contact_manager, filling five text views and
 * setting up one action button whose label, colours and click target depend on the record's line
 * status and flag. The adapter keeps the caller's list by reference, and setItemFlag changes an
 * entry in place and then redraws every row. Five separate optional listeners are set through
 * their own setters, and each click handler does nothing while its listener is null. Handlers
 * capture the position given to onBindViewHolder. Some handlers also pass the whole list, so the
 * receiver can read the record itself.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContactManagerBean;

import java.util.List;

/**
 * 我的页面合同管理Adapter
 */

public class MyContactManagerAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to load the drawables and colours for the action button.
     */
    private Context context;
    /**
     * Shared with the caller and passed whole to the item, check-contract and apply-detail
     * listeners.
     */
    private List<ContactManagerBean> contacts;
    private OnItemClickListener itemClickListener;//条目点击事件
    private OnGetContractClickListener getContractListener;//获取合同点击事件
    private OnScheduleClickListener scheduleListener;//合同进度点击事件
    private OnCheckContractListener checkContractListener;//查看合同点击事件
    private OnCheckApplyDetailListener applyDetailListener;//申领详情点击事件

    public MyContactManagerAdpater(Context context, List<ContactManagerBean> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Sets the record's flag to "1". On the next bind this moves its button from the
     * paper-contract request form to the apply-detail form. set puts the same object back at pos,
     * and notifyDataSetChanged rebinds all rows, not only pos. A pos outside the list throws
     * IndexOutOfBoundsException from get.
     */
    public void setItemFlag(int pos) {
        ContactManagerBean tb = contacts.get(pos);
        tb.setFlag("1");
        contacts.set(pos, tb);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_manager, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ContactViewHolder, so this check passes for every
        // holder it makes. Inside, industryTypeView receives the follow-up user name and
        // signTimeView the follow-up user phone, whatever their names suggest.
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).contactNumView.setText(StringUtils.safeText(contacts.get(position).getConno()));
            ((ContactViewHolder) holder).contactNameView.setText(StringUtils.safeText(contacts.get(position).getCustName()));
            ((ContactViewHolder) holder).industryTypeView.setText(StringUtils.safeText(contacts.get(position).getFollowUserName()));
            ((ContactViewHolder) holder).orderNumView.setText(StringUtils.safeText(contacts.get(position).getOrderNo()));
            ((ContactViewHolder) holder).signTimeView.setText(StringUtils.safeText(contacts.get(position).getFollowUserTel()));

            // Listeners are set again on every bind because holders are recycled; each handler
            // keeps the position from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, contacts);
                    }
                }
            });
            ((ContactViewHolder) holder).checkContractView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkContractListener != null) {
                        checkContractListener.onCheckContract(position, contacts);
                    }
                }
            });
            // The button has three cases. Status "0" picks a form by flag. Status "1" shows a
            // progress button. Any other status, including null, uses the same flag rule as "0".
            // The null check comes before equals, so a missing status reaches the final else
            // instead of throwing.
            if (contacts.get(position).getLineStatus() != null && contacts.get(position).getLineStatus().equals("0")) {
                // Flag "0" gives the orange paper-contract request button, which reports only the
                // position. Any other flag gives the blue apply-detail button, which also passes
                // the list.
                if (contacts.get(position).getFlag().equals("0")) {
                    ((ContactViewHolder) holder).contractButton.setText("申请纸质合同");
                    ((ContactViewHolder) holder).contractButton.setBackground(context.getResources().getDrawable(R.drawable.bg_border_white_ff9400_4dp));
                    ((ContactViewHolder) holder).contractButton.setTextColor(context.getResources().getColor(R.color.tab_select));
                    ((ContactViewHolder) holder).contractButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getContractListener != null) {
                                getContractListener.onGetContractClick(position);
                            }
                        }
                    });
                } else {
                    ((ContactViewHolder) holder).contractButton.setText("申领合同进度");
                    ((ContactViewHolder) holder).contractButton.setBackground(context.getResources().getDrawable(R.drawable.bg_border_4f89f5_4dp));
                    ((ContactViewHolder) holder).contractButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    ((ContactViewHolder) holder).contractButton.setOnClickListener(new View.OnClickListener() {
                        // Reached only when the flag is not "0", for example after setItemFlag has
                        // set it to "1".
                        @Override
                        public void onClick(View v) {
                            if (applyDetailListener != null) {
                                applyDetailListener.onCheckApplyDetailInfo(position, contacts);
                            }
                        }
                    });
                }
            } else if (contacts.get(position).getLineStatus() != null && contacts.get(position).getLineStatus().equals("1")) {
                ((ContactViewHolder) holder).contractButton.setText("查看进度");
                ((ContactViewHolder) holder).contractButton.setBackground(((ContactViewHolder) holder).defaultButtonBackground);
                ((ContactViewHolder) holder).contractButton.setTextColor(((ContactViewHolder) holder).defaultButtonTextColors);
                ((ContactViewHolder) holder).contractButton.setOnClickListener(new View.OnClickListener() {
                    // This branch reports only the position, to the schedule listener.
                    @Override
                    public void onClick(View v) {
                        if (scheduleListener != null) {
                            scheduleListener.onScheduleClick(position);
                        }
                    }
                });
            } else {
                // Same flag rule as the status "0" branch, used for every status other than "0"
                // and "1".
                if (contacts.get(position).getFlag().equals("0")) {
                    ((ContactViewHolder) holder).contractButton.setText("申请纸质合同");
                    ((ContactViewHolder) holder).contractButton.setBackground(context.getResources().getDrawable(R.drawable.bg_border_white_ff9400_4dp));
                    ((ContactViewHolder) holder).contractButton.setTextColor(context.getResources().getColor(R.color.tab_select));
                    ((ContactViewHolder) holder).contractButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getContractListener != null) {
                                getContractListener.onGetContractClick(position);
                            }
                        }
                    });
                } else {
                    ((ContactViewHolder) holder).contractButton.setText("申领合同进度");
                    ((ContactViewHolder) holder).contractButton.setBackground(context.getResources().getDrawable(R.drawable.bg_border_4f89f5_4dp));
                    ((ContactViewHolder) holder).contractButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    ((ContactViewHolder) holder).contractButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (applyDetailListener != null) {
                                applyDetailListener.onCheckApplyDetailInfo(position, contacts);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Each setter replaces the one listener of its kind; passing null turns that click off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnGetContractClickListener(OnGetContractClickListener getContractListener) {
        this.getContractListener = getContractListener;
    }

    public void setOnScheduleClickListener(OnScheduleClickListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    public void setOnCheckContractListener(OnCheckContractListener checkContractListener) {
        this.checkContractListener = checkContractListener;
    }

    public void setOnCheckApplyDetailListener(OnCheckApplyDetailListener applyDetailListener) {
        this.applyDetailListener = applyDetailListener;
    }

    /**
     * Resolves the row's views once per inflated row; the action button is a TextView whose look
     * is reset on each bind.
     */
    private class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView contactNumView;
        private TextView contactNameView;
        private TextView industryTypeView;
        private TextView orderNumView;
        private TextView signTimeView;
        private TextView contractButton;//获取、或者查看合同进度的button
        private TextView checkContractView;//查看合同
        private Drawable defaultButtonBackground;
        private ColorStateList defaultButtonTextColors;

        public ContactViewHolder(View itemView) {
            super(itemView);

            contactNumView = (TextView) itemView.findViewById(R.id.tv_contactNum);
            contactNameView = (TextView) itemView.findViewById(R.id.tv_contact_name);
            industryTypeView = (TextView) itemView.findViewById(R.id.tv_industry_contact_type);
            orderNumView = (TextView) itemView.findViewById(R.id.tv_contact_ordernum);
            signTimeView = (TextView) itemView.findViewById(R.id.tv_contact_signtime);
            contractButton = (TextView) itemView.findViewById(R.id.tv_get_contract);
            // Saves the layout's own background and text colours before any bind changes them. The
            // status "1" branch puts them back when a recycled holder last showed an orange or
            // blue button.
            defaultButtonBackground = contractButton.getBackground();
            defaultButtonTextColors = contractButton.getTextColors();
            checkContractView = (TextView) itemView.findViewById(R.id.tv_check_contract);
        }
    }


    /**
     * Receives the position and the adapter's list, so the receiver reads the record from the same
     * list the rows show.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<ContactManagerBean> contacts);
    }

    /**
     * Receives only the position; the receiver can pass it to setItemFlag to switch that row to
     * the apply-detail form.
     */
    public interface OnGetContractClickListener {
        void onGetContractClick(int position);
    }

    /**
     * Receives only the position of a row whose line status is "1".
     */
    public interface OnScheduleClickListener {
        void onScheduleClick(int position);
    }

    public interface OnCheckContractListener {
        void onCheckContract(int position, List<ContactManagerBean> contacts);
    }

    /**
     * Fired from the button when the flag is not "0", with the position and the adapter's list.
     */
    public interface OnCheckApplyDetailListener{
        void onCheckApplyDetailInfo(int position, List<ContactManagerBean> contacts);
    }
}

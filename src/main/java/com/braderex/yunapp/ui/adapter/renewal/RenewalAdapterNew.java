/*
 * Shows renewal entries as a flat, non-expandable RecyclerView list, where each row combines the
 * title and tick of a group row with the fee and year details of a child row. onCreateViewHolder
 * and onBindViewHolder hand off to inflateViewHolder and bindViewHolder. The list position is used
 * everywhere a group, flat or child index is needed, and it also serves as the key into
 * childPositions. As in the expandable adapter, positions go into view tags and the once-attached
 * click listeners read them back to call whichever listener is set.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;

import java.util.List;

/**
 * The raw RecyclerView.Adapter type means the holder is passed untyped, so onBindViewHolder casts
 * it to RenewalNewViewHolder.
 */
public class RenewalAdapterNew extends RecyclerView.Adapter{
    private Context context;
    /**
     * The same list the caller holds; getItemCount and the click handlers read it directly, so
     * changes to it must be followed by the matching notify call.
     */
    private List<RenewalChildBean> childList;
    private LayoutInflater inflater;
    private OnItemOpenListener openListener;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener deleteListener;
    private RenewalAdapterNew.OnExpandItemClickListener expandListener;
    /**
     * Keyed by list position here, not by group position; every position bound needs an Integer
     * value, or the int cast in bindViewHolder throws.
     */
    private SparseArray childPositions;//每个适配器的年份选择position集合

    @Override
    public int getItemCount() {
        // Reads the list's current size on every call.
        return childList.size();
    }

    /**
     * Unlike the expandable adapter, there is no base constructor to call, so the list is stored
     * only in this field.
     */
    public RenewalAdapterNew(Context context, List<RenewalChildBean> childList, SparseArray childPositions) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.childList = childList;
        this.childPositions = childPositions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are created.
        bindViewHolder((RenewalNewViewHolder) holder,position);

    }

    public void setOnItemOpenListener(OnItemOpenListener openListener) {
        this.openListener = openListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnExpandItemClickListener(OnExpandItemClickListener expandListener) {
        this.expandListener = expandListener;
    }

    public RenewalNewViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving attachment to the RecyclerView.
        View item = inflater.inflate(R.layout.item_renewal_pay_del, parent, false);
        return new RenewalNewViewHolder(item);
    }

    public void bindViewHolder(@NonNull RenewalNewViewHolder holder, int position) {
        RenewalChildBean childBean = childList.get(position);

        holder.applyTime.setText(StringUtils.toDisplayText(childBean.applyDate));
        // payPosition selects the pay entry used for the year text and must be a valid index into
        // feeShouldPayInforList.
        int payPosition = (int) childPositions.get(position);
        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(payPosition);
        holder.annualFee.setText("¥" + StringUtils.toDisplayText(childBean.moneySum));
        // Stamp duty, late fee and recovery fee come from entry 0. For example, with payPosition 3
        // the year shows entry 3 while these fees still show entry 0.
        PatentRenewalCompanyBean.PayBean bean = childBean.feeShouldPayInforList.get(0);
        holder.stampDuty.setText("¥" + StringUtils.toDisplayText(bean.stampDuty));
        holder.latePayment.setText("¥" + StringUtils.toDisplayText(bean.feeOverdue));
        // When the recovery fee's text equals "0.0", only the amount is shown; any other text gets
        // the appended ¥230 service-fee note.
        if ("0.0".compareTo(bean.recoverFee.toString()) == 0) {
            holder.recoveryFee.setText("¥" + StringUtils.toDisplayText(bean.recoverFee));
        } else {
            holder.recoveryFee.setText("¥" + StringUtils.toDisplayText(bean.recoverFee) + "(含服务费¥230)");
        }
        holder.yearView.setText("第 " + StringUtils.toDisplayText(payBean.year) + " 年");
        // All three tags hold the same list position, so onChildSelectYearClick receives that
        // position as groupPosition, childPosition and childIndex alike.
        holder.yearLayout.setTag(R.id.tag_first, position);
        holder.yearLayout.setTag(R.id.tag_second, position);
        holder.yearLayout.setTag(R.id.tag_three, position);
        if (!holder.yearLayout.hasOnClickListeners()) {//年限选择
            holder.yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int prient = (int) v.getTag(R.id.tag_first);
                    int childpos = (int) v.getTag(R.id.tag_second);
                    int childrood = (int) v.getTag(R.id.tag_three);
                    // The bean is read from childList at click time, because this listener
                    // survives rebinding to other positions.
                    RenewalChildBean bean = childList.get(prient);
                    if (expandListener != null) {
                        expandListener.onChildSelectYearClick(bean, prient, childpos, childrood);
                    }
                }
            });
        }

        // The title and number come from the child bean itself, since this flat row has no
        // separate group bean.
        holder.title.setText(StringUtils.toDisplayText(childBean.title));
        holder.number.setText(StringUtils.toDisplayText(childBean.applyCode));

        if (childBean.isSelect) {//设置选择状态
            holder.selectView.setSelected(true);
        } else {
            holder.selectView.setSelected(false);
        }
        // Both tags hold the position; the handler uses the first to find the bean and the second
        // to refresh the row.
        holder.selectView.setTag(R.id.tag_first, position);
        holder.selectView.setTag(R.id.tag_second, position);
        if (!holder.selectView.hasOnClickListeners()) {//选择对钩
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof ImageView) {
                        // The toggle runs only when NumberUtils.isFastClick(500) returns false, so
                        // a tap it reports as fast is dropped without changing state or calling
                        // the listener.
                        if(!NumberUtils.isFastClick(500)) {
                            ImageView imageView = (ImageView) v;
                            int groupPosition = (int) v.getTag(R.id.tag_first);
                            int flatPosition = (int) v.getTag(R.id.tag_second);
                            RenewalChildBean bean = childList.get(groupPosition);
                            // The new state is the opposite of the view's current state and is
                            // given to the listener before the bean's isSelect changes.
                            if (imageView.isSelected()) {
                                if (expandListener != null) {
                                    expandListener.onGroupSelectClick(false, groupPosition, flatPosition);
                                }
                                bean.isSelect = false;
                            } else {
                                if (expandListener != null) {
                                    expandListener.onGroupSelectClick(true, groupPosition, flatPosition);
                                }
                                bean.isSelect = true;
                            }
                            // The refresh makes bindViewHolder set the tick again from the bean's
                            // updated isSelect.
                            notifyItemChanged(flatPosition);
                        }
                    }
                }
            });
        }
        holder.swipeLayout.setTag(R.id.tag_second, position);
        // This listener is set again on each bind. It reads tag_first when the swipe state
        // changes, and that tag is set later in this method.
        holder.swipeLayout.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
            @Override
            public void onStatusChanged(View view, SwipeListLayout.Status status) {
                if (status == SwipeListLayout.Status.Close) {
                    //没有展开
                    if (openListener != null) {
                        openListener.onItemOpen(false, (int) view.getTag(R.id.tag_first));
                    }
                } else {
                    //展开
                    if (openListener != null) {
                        openListener.onItemOpen(true, (int) view.getTag(R.id.tag_first));
                    }
                }
            }

            @Override
            public void onStartCloseAnimation() {

            }

            @Override
            public void onStartOpenAnimation() {

            }
        });
        // The delete button's plain tag holds the list position forwarded to onItemDelete.
        holder.deleteView.setTag(position);
        if (!holder.deleteView.hasOnClickListeners()) {//删除按钮
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete((int) v.getTag());
                    }
                }
            });
        }
        // This tag is read both by the row click handler and by the swipe-status listener above.
        holder.swipeLayout.setTag(R.id.tag_first, position);
        if (!holder.swipeLayout.hasOnClickListeners()) {//主体点击事件
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((int) v.getTag(R.id.tag_first), v);
                    }
                }
            });
        }
    }

    /**
     * Only the views of the single row layout are looked up; validityPeriod and arrow are never
     * assigned here.
     */
    public static class RenewalNewViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView number;
        public ImageView selectView;
        public SwipeListLayout swipeLayout;
        public TextView deleteView;
        public ImageView arrow;
        public TextView validityPeriod;
        public TextView applyTime;
        public TextView annualFee;
        public TextView stampDuty;//印花税
        public TextView latePayment;//滞纳金
        public TextView recoveryFee;//恢复费
        public TextView yearView;//专利年限
        public ImageView logo;

        public LinearLayout yearLayout;

        public RenewalNewViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            number = (TextView) itemView.findViewById(R.id.tv_num);
            selectView = (ImageView) itemView.findViewById(R.id.iv_select);
            swipeLayout = (SwipeListLayout) itemView.findViewById(R.id.sl_layout);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            logo = (ImageView) itemView.findViewById(R.id.iv_logo);

            applyTime = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFee = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            stampDuty = (TextView) itemView.findViewById(R.id.tv_stamp_duty);
            latePayment = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFee = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
            yearLayout = (LinearLayout) itemView.findViewById(R.id.ll_year);
        }
    }

    public interface OnExpandItemClickListener {
        /**
         * From this adapter, all three int arguments carry the same list position.
         */
        void onChildSelectYearClick(RenewalChildBean bean, int groupPosition, int childPosition, int childIndex);

        /**
         * From this adapter, both int arguments carry the list position.
         */
        void onGroupSelectClick(boolean isSelect, int groupPositon, int childIndex);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnItemOpenListener {
        void onItemOpen(boolean isOpen, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}

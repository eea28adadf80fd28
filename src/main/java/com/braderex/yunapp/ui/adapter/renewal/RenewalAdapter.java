/*
 * Shows patent renewal entries as an expandable list in which each group row carries a title,
 * application number, a select tick and a swipe-out delete button, and each child row shows the
 * fee breakdown for one chosen renewal year. The expandable base adapter inflates the views,
 * builds a RenewalViewHolder and calls onBindGroupHolder or onBindChildpHolder for each row. Row
 * positions are written into view tags while binding, and click listeners attached once per view
 * read them back at click time. Taps are forwarded to the four listener interfaces, which are null
 * until their setters run. The caller owns childPositions and must hold an Integer for every group
 * before a child row binds.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;

import java.util.List;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

/**
 * Binds RenewalGroupBean data to group rows and RenewalChildBean data to child rows, using one
 * holder type for both kinds of row.
 */
public class RenewalAdapter extends drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter<RenewalGroupBean, RenewalChildBean, RenewalAdapter.RenewalViewHolder> {
    private Context context;
    /**
     * The same list handed to the base adapter; the click handlers index it by group position to
     * reach the bean behind a row, so it must stay in step with what is displayed.
     */
    private List<RecyclerViewData> dataList;
    private LayoutInflater inflater;
    /**
     * The listener fields below stay null until set, and every callback checks for null first, so
     * a missing listener turns that tap into a no-op.
     */
    private OnItemOpenListener openListener;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener deleteListener;
    private OnExpandItemClickListener expandListener;
    /**
     * Holds the chosen pay-entry index for each group, keyed by group position. onBindChildpHolder casts
     * each value to int, so every group that shows a child needs an Integer here. A missing key
     * returns null, and the cast then throws.
     */
    private SparseArray childPositions;//每个适配器的年份选择position集合

    public RenewalAdapter(Context context, List<RecyclerViewData> dataList, SparseArray childPositions) {
        super(context, dataList);
        // The inflater is created once here and reused by getGroupView and getChildView for each
        // new row view.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = dataList;
        this.childPositions = childPositions;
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

    @Override
    public View getGroupView(ViewGroup viewGroup) {
        // Inflates the group row without attaching it, because the RecyclerView attaches it
        // itself.
        return inflater.inflate(R.layout.item_renewal_grop, viewGroup, false);
    }

    @Override
    public View getChildView(ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_renewal_child, viewGroup, false);
    }

    @Override
    public RenewalViewHolder createRealViewHolder(Context context, View itemView, int viewType) {
        return new RenewalViewHolder(context, itemView, viewType);
    }

    //根据子item和父item渲染视图，哪个需要自己铺
    @Override
    public void onBindGroupHolder(RenewalViewHolder holder, int groupPosition, int flatPosition, RenewalGroupBean groupBean) {
        // Each bind rewrites every piece of row state (texts, selection, tags), because a recycled
        // holder still carries the values of the row it showed before.
        holder.title.setText(StringUtils.toDisplayText(groupBean.title));
        holder.number.setText(StringUtils.toDisplayText(groupBean.applyNum));

        // The tick state is taken from the bean rather than kept in the view, so a recycled view
        // cannot show another group's selection.
        if (groupBean.isSelect) {//设置选择状态
            holder.selectView.setSelected(true);
        } else {
            holder.selectView.setSelected(false);
        }
        // Positions go into tags because the click listener below is attached only once per view
        // and is then reused for whatever row the holder shows later; it has to read the current
        // position at click time.
        holder.selectView.setTag(R.id.tag_first, groupPosition);
        holder.selectView.setTag(R.id.tag_second, flatPosition);
        // hasOnClickListeners stops a second listener being stacked on the view each time the
        // holder is rebound.
        if (!holder.selectView.hasOnClickListeners()) {//选择对钩
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof ImageView) {
                        ImageView imageView = (ImageView) v;
                        // These tags were written in onBindGroupHolder before any click can
                        // happen, so the unboxing casts find Integers.
                        int groupPosition = (int) v.getTag(R.id.tag_first);
                        int flatPosition = (int) v.getTag(R.id.tag_second);
                        RecyclerViewData data = dataList.get(groupPosition);
                        RenewalGroupBean bean = (RenewalGroupBean) data.getGroupData();
                        // The new state is the opposite of what the view shows now. The listener
                        // gets that new value before bean.isSelect is changed. For example, a
                        // ticked view sends false and then clears the flag.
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
                        // Rebinding this flat position makes onBindGroupHolder set the tick again
                        // from the updated bean.
                        notifyItemChanged(flatPosition);
                    }
                }
            });
        }
        holder.swipeLayout.setTag(R.id.tag_second, flatPosition);
        // Unlike the click listeners, this listener is replaced on every bind. It reads tag_first
        // only when the swipe state changes, and by then the setTag at the end of this method has
        // stored the group position.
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
        // The plain tag holds the group position, which the delete handler passes on unchanged.
        holder.deleteView.setTag(groupPosition);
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
        // tag_first on the swipe layout is read by both the swipe-status listener and the row
        // click handler.
        holder.swipeLayout.setTag(R.id.tag_first, groupPosition);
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
     * Looks up every view id for both row kinds. findViewById returns null for an id that is not
     * in the inflated layout, so each bind method uses only the fields that belong to its own
     * layout.
     */
    public static class RenewalViewHolder extends drawthink.expandablerecyclerview.holder.BaseViewHolder {
        public ImageView logo;
        public TextView title;
        public TextView number;
        public ImageView selectView;
        public SwipeListLayout swipeLayout;
        public TextView deleteView;
        public ImageView arrow;

        public TextView applyTime;
        public TextView annualFee;//年费
        public TextView latePayment;//滞纳金
        public TextView recoveryFee;//恢复费
        public TextView yearView;//专利年限
        public TextView validityPeriod;//有效期
        public RelativeLayout yearLayout;//年限布局

        public RenewalViewHolder(Context context, View itemView, int viewType) {
            super(context, itemView, viewType);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            number = (TextView) itemView.findViewById(R.id.tv_num);
            selectView = (ImageView) itemView.findViewById(R.id.iv_select);
            swipeLayout = (SwipeListLayout) itemView.findViewById(R.id.sl_layout);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

            applyTime = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFee = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            latePayment = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFee = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
            yearLayout = (RelativeLayout) itemView.findViewById(R.id.rl_year);
            validityPeriod = (TextView) itemView.findViewById(R.id.tv_validity_period);
        }

        @Override
        public int getGroupViewResId() {
            return R.id.rl_root;
        }

        @Override
        public int getChildViewResId() {
            return R.id.sl_layout;
        }
    }

    @Override
    public void onBindChildpHolder(RenewalViewHolder holder, int groupPosition, int flatPosition, int childIndex, RenewalChildBean childBean) {
        //设值
        holder.applyTime.setText(StringUtils.toDisplayText(childBean.applyDate));
        int payPosition = (int) childPositions.get(groupPosition);
        // The stored index picks which pay entry supplies the year and validity text, so it must
        // be within feeShouldPayInforList.
        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(payPosition);
        holder.annualFee.setText("¥" + StringUtils.toDisplayText(childBean.moneySum));
        // Late and recovery fees always come from the first pay entry, whatever year is chosen.
        // For example, with payPosition 2 the year text comes from entry 2 and the late fee from
        // entry 0, while the annual fee shows the child's moneySum.
        PatentRenewalCompanyBean.PayBean bean = childBean.feeShouldPayInforList.get(0);
        holder.latePayment.setText("¥" + StringUtils.toDisplayText(bean.feeOverdue));
        // The recovery fee text is compared with "0.0". When it matches, only the amount is shown;
        // otherwise a note that the amount includes a ¥230 service fee is appended.
        if ("0.0".compareTo(bean.recoverFee.toString()) == 0) {
            holder.recoveryFee.setText("¥" + StringUtils.toDisplayText(bean.recoverFee));
        } else {
            holder.recoveryFee.setText("¥" + StringUtils.toDisplayText(bean.recoverFee) + "(含服务费¥230)");
        }
        holder.yearView.setText("第 " + StringUtils.toDisplayText(payBean.year) + " 年");
        holder.validityPeriod.setText(StringUtils.toDisplayText(payBean.renewStartTime) + " 至 " + StringUtils.toDisplayText(payBean.renewEndTime));
        // Three tags hold the group position, the flat position and the child index, because the
        // year listener is attached only once per view and must read the row it currently shows.
        holder.yearLayout.setTag(R.id.tag_first, groupPosition);
        holder.yearLayout.setTag(R.id.tag_second, flatPosition);
        holder.yearLayout.setTag(R.id.tag_three, childIndex);
        if (!holder.yearLayout.hasOnClickListeners()) {//年限选择
            holder.yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int prient = (int) v.getTag(R.id.tag_first);
                    int childpos = (int) v.getTag(R.id.tag_second);
                    int childrood = (int) v.getTag(R.id.tag_three);
                    // The child bean is fetched again from dataList at click time instead of using
                    // the childBean captured on the first bind, which may belong to a different
                    // row by now.
                    RecyclerViewData data = dataList.get(prient);
                    RenewalChildBean bean = (RenewalChildBean) data.getChild(childrood);
                    if (expandListener != null) {
                        expandListener.onChildSelectYearClick(bean, prient, childpos, childrood);
                    }
                }
            });
        }
    }

    /**
     * The adapter passes the flat position as the third argument of onGroupSelectClick and as
     * childPosition in onChildSelectYearClick.
     */
    public interface OnExpandItemClickListener {
        void onChildSelectYearClick(RenewalChildBean bean, int groupPosition, int childPosition, int childIndex);

        void onGroupSelectClick(boolean isSelect, int groupPositon, int childIndex);
    }

    public interface OnItemDeleteListener {
        /**
         * Receives the group position stored in the delete button's tag.
         */
        void onItemDelete(int position);
    }

    public interface OnItemOpenListener {
        /**
         * Receives true when the swipe layout reports any status other than Close, together with
         * the group position.
         */
        void onItemOpen(boolean isOpen, int position);
    }

    public interface OnItemClickListener {
        /**
         * Receives the group position and the swipe layout that was tapped.
         */
        void onItemClick(int position, View view);
    }
}

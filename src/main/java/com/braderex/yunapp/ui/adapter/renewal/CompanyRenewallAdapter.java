/*
 * Shows a two-level list of company renewal groups with fee rows beneath them, built on the
 * expandable RecyclerView base adapter from the drawthink library. The base class calls
 * getGroupView or getChildView to inflate a row, createRealViewHolder to wrap it in the one shared
 * holder type, and then onBindGroupHolder or onBindChildpHolder to fill it. The group check mark
 * flips isSelect on the group bean held in the shared groups list and reports the new state to the
 * listener. A tap on a child's year area only reports the tapped child. The caller-supplied
 * childIndexes map, keyed by group position, picks which payment-year entry each child row shows.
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
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;

import java.util.List;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

/**
 * Description:RecyclerView适配器
 */
public class CompanyRenewallAdapter extends drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter<RenewalGroupBean, RenewalChildBean, CompanyRenewallAdapter.CompanyRenewalViewHolder> {
    private Context context;
    /**
     * Maps a group position to the index of the chosen entry in each of that group's children's
     * feeShouldPayInforList. The value is cast to int on read, so every group whose children get
     * bound needs an entry here.
     */
    private SparseArray childIndexes;
    /**
     * This is the same list handed to the base adapter. Click handlers look beans up in it by
     * group position, so changes written here show after the next bind.
     */
    private List<RecyclerViewData> groups;
    private LayoutInflater inflater;
    /**
     * May stay null; each callback checks it before calling.
     */
    private OnExpandItemClickListener onExpandItemClickListener; // 子条目点击监听器


    public CompanyRenewallAdapter(Context context, List<RecyclerViewData> groups, SparseArray childIndexes) {
        super(context,groups);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.childIndexes = childIndexes;
    }

    //设置item点击监听器
    public void setOnExpandItemClickListener(OnExpandItemClickListener onExpandItemClickListener) {
        this.onExpandItemClickListener = onExpandItemClickListener;
    }

    /**
     * 子条目点击监听器
     */
    public interface OnExpandItemClickListener {
        public void onChildSelectYearClick(RenewalChildBean childBean, int groupPosition, int childPosition, int flatPosition);
        public void onGroupSelectClick(boolean isSelect, int groupPosition, int flatPosition);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        // Inflated against the parent but not attached, so RecyclerView can add the row itself.
        return inflater.inflate(R.layout.item_renewal_company_grop, parent, false);
    }

    @Override
    public CompanyRenewalViewHolder createRealViewHolder(Context context, View view, int viewType) {
        // One holder class serves both group and child rows, so in each layout the lookups for
        // views that layout lacks come back null.
        return new CompanyRenewalViewHolder(context, view, viewType);
    }

    @Override
    public void onBindGroupHolder(final CompanyRenewalViewHolder holder, final int groupPosition, final int flatPosition, RenewalGroupBean groupData) {
        holder.titleView.setText(StringUtils.toText(groupData.title));
        holder.numView.setText(StringUtils.toText(groupData.applyNum));
        // The mark is set on every bind because a recycled holder still shows the selection of the
        // group it held before.
        if (groupData.isSelect) {
            holder.selectView.setSelected(true);
        } else {
            holder.selectView.setSelected(false);
        }
        // Positions go into view tags on every bind. The click listener is attached only once per
        // holder, so it reads the tags to act on the row the holder shows now.
        holder.selectView.setTag(R.id.tag_first, groupPosition);
        holder.selectView.setTag(R.id.tag_second, flatPosition);
        // hasOnClickListeners stops a recycled holder from getting a new listener object on each
        // bind.
        if (!holder.selectView.hasOnClickListeners()) {
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view instanceof ImageView) {

                            ImageView selectView = (ImageView) view;
                            int groupPosition = (Integer) view.getTag(R.id.tag_first);
                            // The flat position is taken from the holder at click time, not from
                            // tag_second, so it follows the row's current place in the list.
                            int flatPosition = holder.getAdapterPosition();
                        RenewalGroupBean bean= (RenewalGroupBean) groups.get(groupPosition).getGroupData();
                            // The view's current selected state sets the direction: a selected
                            // mark is cleared and an unselected one is set. The listener hears the
                            // new state before the bean flag is changed.
                            if (selectView.isSelected()) {
                                if (onExpandItemClickListener != null) {
                                    onExpandItemClickListener.onGroupSelectClick(false, groupPosition,flatPosition);
                                }
                                bean.isSelect = false;
                            } else {
                                if (onExpandItemClickListener != null) {
                                    onExpandItemClickListener.onGroupSelectClick(true, groupPosition,flatPosition);
                                }
                                bean.isSelect = true;
                            }
                            // Rebinding the row makes onBindGroupHolder redraw the mark from the
                            // updated bean flag.
                            notifyItemChanged(flatPosition);

                    }

                }
            });
        }

    }


    @Override
    public View getChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_renewal_company_child, parent, false);
    }

    @Override
    public void onBindChildpHolder(CompanyRenewalViewHolder holder, int groupPosition, int childPosition, int flatPosition, RenewalChildBean childData) {
        holder.applyTimeView.setText(StringUtils.toText(childData.applyDate));
       // 选择的年份的索引值
        int currentDataIndex = (int) childIndexes.get(groupPosition);
        // Picks the year chosen for this group. For example, if childIndexes holds 2 for group 0,
        // each child of group 0 shows entry 2 of its own fee list, so each of those lists needs at
        // least three entries.
        PatentRenewalCompanyBean.PayBean payBean = childData.feeShouldPayInforList.get(currentDataIndex);
        holder.annualFeeView.setText("¥" + StringUtils.toText(childData.moneySum));
        // Late fee and recovery fee always come from entry 0, whatever year is chosen, so the fee
        // list must not be empty.
        PatentRenewalCompanyBean.PayBean firstData = childData.feeShouldPayInforList.get(0);
        holder.latePaymentView.setText("¥" + StringUtils.toText(firstData.feeOverdue));
        holder.recoveryFeeView.setText("¥" + StringUtils.toText(firstData.recoverFee));
        holder.yearView.setText("第 " + StringUtils.toText(payBean.year) + " 年");
        holder.validityPeriodView.setText(StringUtils.toText(payBean.renewStartTime) + " 至 " + StringUtils.toText(payBean.renewEndTime));
        // The three positions are stored in tags for the same reason as on the group mark: the
        // listener below is attached once and must read the row it currently shows.
        holder.yearLayout.setTag(R.id.tag_first,groupPosition);
        holder.yearLayout.setTag(R.id.tag_second,childPosition);
        holder.yearLayout.setTag(R.id.tag_three,flatPosition);
        if (!holder.yearLayout.hasOnClickListeners()) {
            holder.yearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = (Integer) v.getTag(R.id.tag_first);
                    int childPosition = (Integer) v.getTag(R.id.tag_second);
                    int flatPosition = (Integer) v.getTag(R.id.tag_three);
                    // The bean is fetched from groups at click time rather than captured from this
                    // bind, so the listener gets the child now at that position.
                    RenewalChildBean bean = (RenewalChildBean) groups.get(groupPosition).getChild(childPosition);
                    if (onExpandItemClickListener != null) {
                        onExpandItemClickListener.onChildSelectYearClick(bean, groupPosition, childPosition, flatPosition);
                    }
                }
            });
        }


    }

    /**
     * Holds view references for both row kinds. Each field is filled only when its id exists in
     * the inflated layout.
     */
    public static class CompanyRenewalViewHolder extends drawthink.expandablerecyclerview.holder.BaseViewHolder {
        public ImageView selectView;
        public TextView titleView;
        public TextView numView;
        public TextView moneyView;
        public ImageView arrowView;
        public ImageView logoView;
        public TextView applyTimeView;
        public TextView annualFeeView;
        public TextView latePaymentView;
        public TextView recoveryFeeView;
        public TextView yearView;
        public RelativeLayout yearLayout;
        public TextView validityPeriodView;

        public CompanyRenewalViewHolder(Context context, View itemView, int viewType) {
            super(context, itemView, viewType);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            selectView = (ImageView) itemView.findViewById(R.id.iv_select);

            applyTimeView = (TextView) itemView.findViewById(R.id.tv_apply_time);
            annualFeeView = (TextView) itemView.findViewById(R.id.tv_annual_fee);
            latePaymentView = (TextView) itemView.findViewById(R.id.tv_late_payment);
            recoveryFeeView = (TextView) itemView.findViewById(R.id.tv_recovery_fee);
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
            yearLayout = (RelativeLayout) itemView.findViewById(R.id.rl_year);
            validityPeriodView = (TextView) itemView.findViewById(R.id.tv_validity_period);

        }

        @Override
        public int getChildViewResId() {
            // Both view kinds report the same root id, rl_root, to the base holder.
            return R.id.rl_root;
        }

        @Override
        public int getGroupViewResId() {
            return R.id.rl_root;
        }


    }


}

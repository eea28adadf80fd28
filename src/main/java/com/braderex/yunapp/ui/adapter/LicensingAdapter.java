/*
 * Feeds an ExpandableListView whose groups are change records showing the change item, last date
 * and an arrow indicator, and whose children come from each record's list. getGroupView inflates
 * or reuses a group row, stores its indicator ImageView in a SparseArray keyed by group position
 * and then calls setIndicatorState, which reads that map to choose the up or down arrow, so the
 * indicator can only be set for groups already drawn. Child rows use a licensing layout whose five
 * text views are cached in a tag holder. Expanding logs and forwards the group position to the
 * listener set through setOnGroupExpandedListener; collapsing only logs.
 */
package com.braderex.yunapp.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.listener.OnGroupExpandedListener;

import java.util.List;

public class LicensingAdapter extends BaseExpandableListAdapter {

    private static final String logTag = "IndicatorExpandableList";
    private List<ChangeRecordEntity> records;
    private OnGroupExpandedListener groupExpandedListener;
    /**
     * Holds the indicator view last bound for each group position; a put replaces the older entry
     * for that key and nothing removes entries.
     */
    private SparseArray<ImageView> indicatorViews;

    public LicensingAdapter(List<ChangeRecordEntity> records) {
        this.records = records;
        indicatorViews = new SparseArray<>();
    }


    public void setOnGroupExpandedListener(OnGroupExpandedListener listener) {
        groupExpandedListener = listener;
    }

    /**
     * 改变指示器的图片
     *
     * @param groupPosition 要改变的group指示器图片的位置
     * @param isExpanded    需要改变成怎样的indicator图片
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        // SparseArray.get returns null for a missing key, so this must only be called for
        // positions that getGroupView has already stored.
        if (isExpanded) {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.expand_up);//展开的箭头
        } else {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.expand_down);//折叠的箭头
        }
    }

    @Override
    public int getGroupCount() {
        // The records list must be non-null; it has no guard.
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list is counted as zero children, which keeps the group collapsible with
        // nothing under it.
        return records.get(groupPosition).list == null ? 0 : records.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, so the list is non-null whenever a
        // child exists.
        return records.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids and child ids are just their positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Caches the group row's views on the row's tag so a recycled row skips findViewById.
     */
    private static class ChangeRecordGroupHolder {
        TextView labelTitle;
        TextView labelTime;
        ImageView indicator;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChangeRecordGroupHolder holder;
        // A new row is inflated and its holder attached; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expand_group_indicator, parent, false);
            holder = new ChangeRecordGroupHolder();
            holder.labelTitle = (TextView) convertView.findViewById(R.id.label_group_indicator);
            holder.labelTime = (TextView) convertView.findViewById(R.id.label_group_indicator_time);
            holder.indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (ChangeRecordGroupHolder) convertView.getTag();
        }
        holder.labelTitle.setText(records.get(groupPosition).changeItem);
        holder.labelTime.setText(records.get(groupPosition).lastDate);
        // Storing the indicator before calling setIndicatorState is needed because that method
        // looks the view up in this map.
        indicatorViews.put(groupPosition, holder.indicator);
        //根据isExpand的值来进行指示器的具体设置
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    /**
     * Caches the five text views of a licensing child row.
     */
    private static class LicensingChildHolder {
        TextView time;
        TextView code;
        TextView registeredCapital;
        TextView icbcCode;
        TextView authority;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LicensingChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expand_child_licensing, parent, false);

            // The holder is built only when a new row is inflated; recycled rows reuse the one
            // already in their tag.
            holder = new LicensingChildHolder();
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.registeredCapital = (TextView) convertView.findViewById(R.id.tv_ziben);
            holder.icbcCode = (TextView) convertView.findViewById(R.id.tv_icbc_code);
            holder.authority = (TextView) convertView.findViewById(R.id.tv_jiguan);
            convertView.setTag(holder);
        }else {
            holder = (LicensingChildHolder) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Logs on every expand, then notifies the listener only if one has been set.
        LogUtil2.log(logTag, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (groupExpandedListener != null) {
            groupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapse is logged only; the listener hears about expansion alone.
        LogUtil2.log(logTag, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }
}

/*
 * Feeds an ExpandableListView with change records: each group row shows the change item and its
 * last date with an arrow indicator, and each child row shows a before and after entry from the
 * group's list. getGroupView inflates or reuses a group row, stores its indicator ImageView in a
 * SparseArray keyed by group position, then calls setIndicatorState, which looks the view up in
 * that map to pick the up or down arrow. Children are counted and fetched from each record's list
 * field. Expanding a group logs and forwards the position to the listener set through
 * setOnGroupExpandedListener; collapsing only logs.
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

public class ChangeRecordAdapter extends BaseExpandableListAdapter {
    private static final String logTag = "IndicatorExpandableList";
    private List<ChangeRecordEntity> records;
    private OnGroupExpandedListener groupExpandedListener;

    /**
     * Maps group position to the indicator view last bound for it; each put replaces the entry for
     * that key and entries are never removed.
     */
    private SparseArray<ImageView> indicatorViews;

    public ChangeRecordAdapter(List<ChangeRecordEntity> records) {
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
        // SparseArray.get returns null for a key never stored, so groupPosition must be one whose
        // group view has already been built by getGroupView.
        if (isExpanded) {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.expand_up);//展开的箭头
        } else {
            indicatorViews.get(groupPosition).setImageResource(R.mipmap.expand_down);//折叠的箭头
        }
    }

    @Override
    public int getGroupCount() {
        // The records list must be non-null; it is used directly with no guard.
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A record whose child list is null counts as having no children.
        return records.get(groupPosition).list == null ? 0 : records.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for childPosition below getChildrenCount, so the list is non-null whenever
        // there is a child to fetch.
        return records.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply their positions.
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChangeRecordGroupHolder holder;
        // A fresh row is inflated and its views cached in a tag holder; a recycled row reuses that
        // holder.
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
        // The map entry must be stored before setIndicatorState runs, because that method reads
        // the view from the map.
        indicatorViews.put(groupPosition, holder.indicator);
        //根据isExpand的值来进行指示器的具体设置
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChangeRecordChildHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expand_child, parent, false);
            holder = new ChangeRecordChildHolder();
            holder.title1 = (TextView) convertView.findViewById(R.id.tv_title1);
            holder.time1 = (TextView) convertView.findViewById(R.id.tv_time1);
            holder.content1 = (TextView) convertView.findViewById(R.id.tv_content1);
            holder.title2 = (TextView) convertView.findViewById(R.id.tv_title2);
            holder.time2 = (TextView) convertView.findViewById(R.id.tv_time2);
            holder.content2 = (TextView) convertView.findViewById(R.id.tv_content2);

            convertView.setTag(holder);
        } else {
            holder = (ChangeRecordChildHolder) convertView.getTag();
        }

        // Titles appear only on the first two children of a group: positions 0 and 1 show them,
        // position 2 and later hide them; both branches set visibility because a recycled row
        // keeps its previous state.
        if (childPosition==0||childPosition==1){
            holder.title1.setVisibility(View.VISIBLE);
            holder.title2.setVisibility(View.VISIBLE);
        }else {
            holder.title1.setVisibility(View.GONE);
            holder.title2.setVisibility(View.GONE);
        }

        // Both the before and after lines take their date from the same child entry's changeDate
        // field.
        holder.time1.setText("变更前：" + records.get(groupPosition).list.get(childPosition).changeDate);
        holder.content1.setText(records.get(groupPosition).list.get(childPosition).changeBefore);
        holder.time2.setText("变更后：" + records.get(groupPosition).list.get(childPosition).changeDate);
        holder.content2.setText(records.get(groupPosition).list.get(childPosition).changeAfter);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Logging happens on every expand, whether or not a listener is set.
        LogUtil2.log(logTag, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (groupExpandedListener != null) {
            groupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Collapse is only logged; no listener is told about it.
        LogUtil2.log(logTag, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    private static class ChangeRecordGroupHolder {
        TextView labelTitle;
        TextView labelTime;
        ImageView indicator;
    }

    private static class ChangeRecordChildHolder {
        TextView title1,time1,content1,title2,time2,content2;
    }
}

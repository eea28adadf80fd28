/*
 * Shows a fixed five-step checklist as an expandable list. Each group row shows a numbered title,
 * the number of checks in it and an up or down arrow. Expanding a group reveals a single child row
 * that lays that group's checks out in a four-column grid of icons and labels through
 * RiskCheckAdapter. All content comes from three constant tables indexed by group, so nothing is
 * loaded or changed at run time.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class RiskCheckExpandAdapter extends BaseExpandableListAdapter {
    private String[] groupTitles = {
            "1、商标可注册类别检测", "2、注册风险系数评分检测",
            "3、近似商标检测", "4、近似商标状态检测",
    "5、被驳回近似商标检测"};
    /**
     * childTitles and childIcons must stay aligned: for every group the row lengths match (3, 4,
     * 3, 2 and 2), and the icon at each index belongs to the label at that index, since
     * getChildView reads both with the same indices.
     */
    private String[][] childTitles = {
            {"低风险注册\n类别检测", "可尝试注册\n类别检测", "高风险注册\n类别检测"},
            {"商标主要状态\n及数量检测", "商标类别\n统计检测", "最高风险\n系数检测", "最低风险\n系数检测"},
            {"注册年限\n检测", "近似商标所属\n公司检测", "公司风险商标\n数量检测"}
            , {"商标风险\n状态检测", "可尝试注册\n类别检测"},
            {"低风险注册\n类别检测", "可尝试注册\n类别检测"}
    };
    private int[][] childIcons = {
            {R.mipmap.ic_check1, R.mipmap.ic_check2, R.mipmap.ic_check3},
            {R.mipmap.ic_check4, R.mipmap.ic_check5, R.mipmap.ic_check6,R.mipmap.ic_check7},
            {R.mipmap.ic_check8, R.mipmap.ic_check9, R.mipmap.ic_check10},
            {R.mipmap.ic_check11, R.mipmap.ic_check12},
            {R.mipmap.ic_check13, R.mipmap.ic_check14}
    };

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has one child, the grid row, however many checks it holds; the checks live
        // inside that grid, not as separate children.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With a child count of one, only childPosition 0 is requested, so this returns the
        // group's first label.
        return childTitles[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, which stay stable because the tables never change.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A recycled group view carries its GroupHolder in its tag, so the view lookups run only
        // when a view is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_list_group, parent, false);
            holder = new GroupHolder();
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.root);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        if (isExpanded) {
            holder.indicatorView.setImageResource(R.mipmap.expand_up);
        } else {
            holder.indicatorView.setImageResource(R.mipmap.expand_down);
        }
        holder.titleView.setText(groupTitles[groupPosition]);
        // Example: group index 1 has four labels, so the count reads 共4项.
        holder.countView.setText("共" + childTitles[groupPosition].length + "项");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_list_child, parent, false);
            holder = new ChildHolder();
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.root);
            holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Each call builds a new layout manager, item list and RiskCheckAdapter, so a recycled
        // child view taken from another group is fully rebuilt for this one.
        GridLayoutManager manager = new GridLayoutManager(parent.getContext(), 4);
        holder.recyclerView.setLayoutManager(manager);
        List<RiskCheckAdapter.RiskCheckItem> list = new ArrayList<>();
        for (int i = 0; i < childTitles[groupPosition].length; i++) {
            RiskCheckAdapter.RiskCheckItem item = new RiskCheckAdapter.RiskCheckItem();
            item.iconRes = childIcons[groupPosition][i];
            item.text = childTitles[groupPosition][i];
            list.add(item);
        }
        RiskCheckAdapter adapter = new RiskCheckAdapter(list);
        holder.recyclerView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        LinearLayout rootLayout;
        TextView titleView;
        TextView countView;
        ImageView indicatorView;

    }

    static class ChildHolder {
        LinearLayout rootLayout;
        RecyclerView recyclerView;
    }
}

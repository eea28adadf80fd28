/*
 * Shows an expandable list backed by one flat list, in which each group is followed by its
 * children while expanded. initRecyclerView fills the adapter with six placeholder groups of one
 * child each and expands group 0. ExpandableAdapter maps each entry's view type to a group or
 * child holder. Tapping a group calls toggleGroup, which either inserts the group's children right
 * after it or removes every child whose parent has the same itemId, then redraws the whole list.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.Iterator;

public class JudicialAidDetailActivity extends BaseActivity {

    /**
     * Distinct view-type codes; items and holders return them from getViewType, and the adapter's
     * switch statements branch on them.
     */
    private final int viewTypeGroup = 0xF01;
    private final int viewTypeChild = 0xF02;

    @BindView(R.id.recycler_judicial_aid)
    public RecyclerView recyclerView;

    /**
     * The adapter's own methods also use this field for notifyDataSetChanged, so it must be
     * assigned before expandGroupById or toggleGroup runs.
     */
    private ExpandableAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_judicial_aid_detail;
    }

    @Override
    public void initViews() {
        //自定义事件
        MobclickAgent.onEvent(this, "sifa_xiezhuxiangqing_activity");
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps this same list, so groups added below and children inserted later
        // change what it displays.
        ArrayList<ListItem> items = new ArrayList();
        adapter = new ExpandableAdapter(items);
        recyclerView.setAdapter(adapter);

        // Creates six groups with ids 0 to 5. Every child gets itemId 0, but collapsing matches
        // children by their parent's itemId, not their own.
        for(int i = 0; i< 6; i++){
            GroupItem groupItem = new GroupItem();
            groupItem.itemId = i;
            groupItem.title = "测试数据";
            ChildItem childItem = new ChildItem();
            childItem.itemId = 0;
            childItem.parent = groupItem;
            groupItem.addChild(childItem);
            adapter.addGroup(groupItem);
        }
       // Runs after all groups are added. With one child per group the list becomes group 0, its
       // child, then groups 1 to 5, which is seven rows.
       adapter.expandGroupById(0);
    }

    public class ExpandableAdapter extends RecyclerView.Adapter {
        private ArrayList<ListItem> items;

        public ExpandableAdapter(ArrayList<ListItem> items) {
            this.items = items;
        }

        public void addGroup(GroupItem groupItem) {
            items.add(groupItem);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((BaseViewHolder2) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getViewType();
        }

        /**
         * Scans every item and inserts each matching group's children right after it; the inserted
         * entries are child-typed, so the loop steps over them. For example, expanding 0 on G0 to
         * G5 gives G0, C0, G1 to G5. If no group matches, only the redraw happens.
         */
        public void expandGroupById(int groupId) {
            int position = 0;
            for (int i =0; i < items.size(); i ++){
                ListItem listItem = items.get(i);
                if (listItem.getViewType() == viewTypeGroup){
                    GroupItem group = (GroupItem) listItem;
                    if (group.itemId == groupId){
                        position = i;
                        items.addAll(position + 1, group.children);
                        group.expanded = true;
                    }
                }
             }
            adapter.notifyDataSetChanged();
        }
        /**
         * position must be the group's current index, because insertion happens at position + 1.
         * Collapsing ignores position and removes every child whose parent's itemId equals this
         * group's.
         */
        private void toggleGroup(GroupItem groupItem, int position) {
            groupItem.expanded = !groupItem.expanded;
            if (groupItem.expanded) {
                items.addAll(position + 1, groupItem.children);
            } else {
                // Iterator.remove lets entries be deleted during the scan without a
                // ConcurrentModificationException.
                Iterator<JudicialAidDetailActivity.ListItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    ListItem item = iterator.next();
                    if (item.getViewType() == viewTypeChild) {
                        if (((ChildItem) item).parent.itemId == groupItem.itemId) {
                            iterator.remove();
                        }
                    }
                }
            }
            // A full redraw rebinds the visible rows, which also refreshes the positions captured
            // by the group click listeners.
            adapter.notifyDataSetChanged();
        }

        public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
            View v;
            BaseViewHolder2 viewHolder = null;
            // Only the two known view types produce a holder; any other value returns null.
            switch (viewType) {
                case viewTypeGroup:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_judicial_aid, parent, false);
                    viewHolder = new GroupViewHolder(v);
                    break;
                case viewTypeChild:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_judicial_aid, parent, false);
                    viewHolder = new ChildViewHolder(v);
                    break;
            }
            return viewHolder;
        }

        public void bindItemViewHolder(BaseViewHolder2 holder, final int position) {

            int type = getItemViewType(position);
            ListItem item = items.get(position);
            switch (type) {
                case viewTypeGroup:
                    final GroupItem groupItem = (GroupItem) item;
                    GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                    groupViewHolder.titleView.setText(groupItem.title);
                    // The listener captures the position at bind time; toggleGroup's full redraw
                    // rebinds the rows, so this value is replaced after each change.
                    groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            toggleGroup(groupItem, position);
                        }
                    });
                    // Only the row at position 0 hides its divider.
                    if (position == 0){
                        groupViewHolder.divider.setVisibility(View.GONE);
                    }else {
                        groupViewHolder.divider.setVisibility(View.VISIBLE);
                    }
                    // The arrow follows expanded, which toggleGroup flips before redrawing.
                    if (groupItem.expanded) {
                        groupViewHolder.arrowView.setImageResource(R.mipmap.expand_up);
                    } else {
                        groupViewHolder.arrowView.setImageResource(R.mipmap.expand_down);
                    }
                    break;
                case viewTypeChild:
                    ChildItem childItem = (ChildItem) item;
                    ChildViewHolder childViewHolder = (ChildViewHolder) holder;

                    break;
            }
        }
    }

    /**
     * Looks up the title, arrow and divider views once for each inflated group row.
     */
    private class GroupViewHolder extends BaseViewHolder2 {
        private TextView titleView;
        private ImageView arrowView;
        private View divider;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.epedge_tv_title);
            arrowView = (ImageView) itemView.findViewById(R.id.epedge_iv_pullup);
            divider = itemView.findViewById(R.id.view_penaly);
        }

        @Override
        public int getViewType() {
            return viewTypeGroup;
        }

    }

    private class ChildViewHolder extends BaseViewHolder2 {
        public TextView timeView;
        public TextView typeView;
        public TextView legalPersonView;
        public TextView organView;
        public TextView remarkView;
        public TextView contentView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.penalty_time);
            typeView = (TextView) itemView.findViewById(R.id.penalty_type);
            legalPersonView = (TextView) itemView.findViewById(R.id.penalty_legal_person);
            organView = (TextView) itemView.findViewById(R.id.penalty_organ);
            remarkView = (TextView) itemView.findViewById(R.id.penalty_remark);
            contentView = (TextView) itemView.findViewById(R.id.penalty_content);
        }

        @Override
        public int getViewType() {
            return viewTypeChild;
        }
    }

    /**
     * Common base for rows; itemId identifies groups when expanding and collapsing.
     */
    private abstract class ListItem {
        public int itemId;

        public abstract int getViewType();
    }

    /**
     * Keeps its children apart from the adapter's flat list; expanded records whether they are
     * currently inserted there.
     */
    public class GroupItem extends ListItem {
        public String title;
        public boolean expanded = false;
        public ArrayList<ChildItem> children = new ArrayList<>();

        @Override
        public int getViewType() {
            return viewTypeGroup;
        }

        public void addChild(ChildItem child) {
            children.add(child);
        }
    }

    private class ChildItem extends ListItem {
        /**
         * Back reference that toggleGroup uses to find which group a child belongs to.
         */
        public GroupItem parent;

        @Override
        public int getViewType() {
            return viewTypeChild;
        }

    }

    /**
     * Holders report the same view-type codes as the items they display.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract int getViewType();
    }

}

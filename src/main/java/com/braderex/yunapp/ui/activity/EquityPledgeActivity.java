/*
 * Shows the equity pledge records for the id passed in the launching intent as an expandable list,
 * with one group row per record and one detail child row under it. initData creates the presenter
 * and requests page 1 in pages of 20. The callback fills pledgeList, then either rebuilds the
 * adapter or extends it, and advances pageIndex. Pull-to-refresh and load-more from the base class
 * arrive as loadFirstPage and loadNextPage. Both reuse the same request and use loadingNextPage to
 * tell the callback whether to replace or append. Child rows hold no data and read their text from
 * pledgeList at the parent group's index.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquityPledgeBean;
import com.braderex.yunapp.presenter.EquityPledgePresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EquityPledgeActivity extends RefreshActivity{

    /**
     * Created in initData; until then loadFirstPage and loadNextPage do nothing.
     */
    private EquityPledgePresenter presenter;
    /**
     * Last response from the presenter; refresh and paging only send requests while it is
     * non-null, and a null response sets it back to null.
     */
    private EquityPledgeBean pledgeBean;
    /**
     * Set once a next page is requested so that onSuccess appends; only loadFirstPage clears it
     * again.
     */
    private boolean loadingNextPage;

    @BindView(R.id.pledge_titlenum)
    public TextView pledgeTitleNum;

    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;

    @BindView(R.id.text_1)
    public TextView text_1;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * View type ids for group and child rows; they are used as switch case labels, so they must
     * stay constant and distinct.
     */
    private final int groupType = 0x00000F01;
    private final int childType = 0x00000F02;
    private abstract class BaseItem{
        public int position;
        public abstract int getItemType();
    }
    /**
     * Header row of one record: position is the record's index in pledgeList, and expanded decides
     * both the arrow icon and whether the children sit in the adapter list.
     */
    public class GroupItem extends BaseItem{
        public String regNo;
        public String regDate;
        public boolean expanded = false;
        @Override
        public int getItemType(){
            return groupType;
        }

        /**
         * showPledgeList and appendPledgeGroups put exactly one ChildItem here; these items are
         * inserted after the group when it expands.
         */
        public ArrayList<ChildItem> children = new ArrayList<>();
        public void addChild(ChildItem e) {
            children.add(e);
        }
    }
    /**
     * Detail row of a record; its own position is always 0, and all its text comes from pledgeList
     * at parent.position.
     */
    private class ChildItem extends BaseItem{
        public GroupItem parent;
        @Override
        public int getItemType(){
            return childType;
        }
    }
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder{
        public BaseViewHolder2(View v){ super(v);}
        public abstract int getItemType();
    }
    private class GroupViewHolder extends BaseViewHolder2{
        private TextView titleView;
        private TextView timeView;
        private ImageView arrowView;
        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.epedge_tv_title);
            timeView = (TextView) itemView.findViewById(R.id.epedge_tv_time);
            arrowView = (ImageView) itemView.findViewById(R.id.epedge_iv_pullup);
        }

        @Override
        public int getItemType() {
            return groupType;
        }
    }
    private class ChildViewHolder extends  BaseViewHolder2 {
        public TextView signTime;
        public TextView money;
        public TextView people;
        public TextView idNum;
        public TextView copyrightPeople;
        public TextView copyrightPeopleNum;
        public TextView notes;
        public ChildViewHolder(View itemView) {
            super(itemView);
            signTime = (TextView) itemView.findViewById(R.id.pledge_sign_time);
            money = (TextView) itemView.findViewById(R.id.pledge_money);
            people = (TextView) itemView.findViewById(R.id.pledge_people);
            idNum = (TextView) itemView.findViewById(R.id.pledge_idnum);
            copyrightPeople = (TextView) itemView.findViewById(R.id.pledge_copyright_people);
            copyrightPeopleNum = (TextView) itemView.findViewById(R.id.pledge_copyright_peoplenum);
            notes = (TextView) itemView.findViewById(R.id.pledge_notes);
        }

        @Override
        public int getItemType() {
            return childType;
        }
    }
    /**
     * Adapts a flat list that holds every group plus the children of expanded groups, in display
     * order. Expanding inserts children right after their group, and collapsing removes them.
     */
    public class PledgeAdapter extends RecyclerView.Adapter<BaseViewHolder2>{
        private ArrayList<BaseItem> items;

        /**
         * Uses the caller's list directly, so addGroup, expandAll and toggleGroup change what is
         * shown.
         */
        public PledgeAdapter(ArrayList<BaseItem> mItems){
            this.items = mItems;
        }
        public void addGroup(GroupItem item) {
            items.add(item);
        }

        @Override
        public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            // An unknown view type falls through and returns a null holder.
            switch (viewType) {
                case groupType:
                    View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_epedge, parent, false);
                    return new GroupViewHolder(groupView);
                case childType:
                    View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_pledge, parent, false);
                    return new ChildViewHolder(childView);
                default:
                    break;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder2 holder, int position) {
            int type = getItemViewType(position);
            final BaseItem item = this.items.get(position);
            // Child text comes from the activity's pledgeList, so parent.position must still be a
            // valid index there.
            final List<EquityPledgeBean.PledgeBean> list = pledgeList;
            switch (type) {
                case groupType:
                    final GroupItem groupItem = (GroupItem) item;
                    GroupViewHolder groupViewHolder =(GroupViewHolder) holder;
                    groupViewHolder.titleView.setText(groupItem.regNo);
                    groupViewHolder.timeView.setText(groupItem.regDate);
                    // The listener keeps this bind's position, which toggleGroup uses as the
                    // insertion point for the children.
                    groupViewHolder.itemView.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            toggleGroup(groupItem, position);
                        }
                    });
                    if (groupItem.expanded) {
                        groupViewHolder.arrowView.setImageResource(R.mipmap.expand_up);
                    } else {
                        groupViewHolder.arrowView.setImageResource(R.mipmap.expand_down);
                    }
                    break;
                case childType:
                    ChildItem childItem = (ChildItem) item;
                    ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                    // Example: for the child of the third record, parent.position is 2, so every
                    // field below reads pledgeList.get(2).
                    childViewHolder.signTime.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).pledgedRegDate));
                    childViewHolder.money.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).pledgedAmount));
                    childViewHolder.people.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).pledgor));
                    childViewHolder.idNum.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).pledgorIdNo));
                    childViewHolder.copyrightPeople.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).mortgagee));
                    childViewHolder.copyrightPeopleNum.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).mortgageeIdNo));
                    childViewHolder.notes.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).pledgedRemark));
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item model picks the type, which routes each row to the matching case in
            // onCreateViewHolder and onBindViewHolder.
            return items.get(position).getItemType();
        }

        /**
         * Expands the group whose record index equals num by inserting its children right after
         * it. Example: G0, G1, G2 with num 0 becomes G0, C0, G1, G2, and the loop then steps over
         * C0 because it is not a group. expanded is not checked first, so a second call inserts
         * the children again.
         */
        public void expandAll(int num) {
            for (int i = 0; i < items.size(); i++) {
                BaseItem item = items.get(i);
                if (item.getItemType() == groupType) {
                    GroupItem groupItem = (GroupItem) item;
                    if (groupItem.position == num) {
                        items.addAll(i + 1, groupItem.children);
                        groupItem.expanded = true;
                    }
                }
            }
            // Notifies the activity's adapter field, which showPledgeList sets to this instance
            // before it calls expandAll.
            adapter.notifyDataSetChanged();
        }

        /**
         * Expanding inserts at position + 1, just after the clicked group. Collapsing scans the
         * whole list and drops each child whose parent has the same record index. Example: with
         * G0, C0, G1, collapsing G0 leaves G0, G1.
         */
        private void toggleGroup(GroupItem groupItem, int position) {
            groupItem.expanded = !groupItem.expanded;

            if (groupItem.expanded) {
                items.addAll(position + 1, groupItem.children);
            } else {
                Iterator<BaseItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    BaseItem item = iterator.next();
                    if (item.getItemType() == childType && ((ChildItem) item).parent.position == groupItem.position) {
                        iterator.remove();
                    }
                }
            }
            // Rebinding everything also redraws the clicked group's arrow.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sent with every request; getStringExtra yields null when the intent has no "id" extra.
     */
    private String recordId = "";

    /**
     * Page to request next, starting at 1; onSuccess increments it after each handled response, so
     * loadNextPage asks for the page after the last one received.
     */
    private Integer pageIndex = 1;
    /**
     * Every record loaded so far across pages; group items index into this list.
     */
    private List<EquityPledgeBean.PledgeBean> pledgeList = new ArrayList<>();
    /**
     * Stays null until the first showPledgeList; onSuccess uses that to choose between building
     * and appending.
     */
    private PledgeAdapter adapter;


    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        super.initViews();
        // Stays visible until onSuccess or onError hides it.
        showLoading();
        text_1.setText("暂无股权出质");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            recordId = intent.getStringExtra("id");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    protected void loadFirstPage() {
        // Nothing happens until the first response has set pledgeBean. Clearing loadingNextPage and
        // resetting pageIndex to 1 makes onSuccess replace the list rather than append.
        if (presenter != null) {
            loadingNextPage = false;
            // Stops the refresh indicator at once; the callback also calls finishRefresh when the
            // reload answers.
            mRecyclerView.refreshComplete(0);
            if (pledgeBean != null) {
                pageIndex = 1;
                presenter.requestEquityPledge(recordId, pageIndex.toString(), "20", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null && pledgeBean != null) {
            // Requests the page pageIndex points to; the flag set next makes onSuccess append the
            // result.
            presenter.requestEquityPledge(recordId, pageIndex.toString(), "20", this);
            loadingNextPage = true;
        }
    }
    private void showPledgeList(List<EquityPledgeBean.PledgeBean> pledgeList) {
        // Each call builds a new layout manager, item list and adapter, so any earlier expanded
        // state is lost.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ArrayList<BaseItem> greetings = new ArrayList<>();

        adapter = new PledgeAdapter(greetings);
        // The wrapper goes onto the list, while the adapter field keeps the inner PledgeAdapter
        // for expandAll and toggleGroup.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        // one group per pledge record, each with a single detail child
        for (int i = 0;i < pledgeList.size(); i++) {
            GroupItem sub_i = new GroupItem();
            sub_i.position = i;
            sub_i.regNo = pledgeList.get(i).pledgedRegNo;
            sub_i.regDate = pledgeList.get(i).pledgedRegDate;
            ChildItem pie_i = new ChildItem();
            pie_i.position = 0;
            pie_i.parent = sub_i;
            sub_i.addChild(pie_i);
            adapter.addGroup(sub_i);
        }
        // Opens the first record's details; with no records nothing is inserted.
        adapter.expandAll(0);
    }
    /**
     * Adds collapsed groups for the records from index from onward and keeps the existing groups
     * and their state. Example: with from 20 and 40 records, groups 20 to 39 are added.
     */
    private void appendPledgeGroups(int from) {
        for (int i = from; i < pledgeList.size(); i++) {
            GroupItem sub_i = new GroupItem();
            sub_i.position = i;
            sub_i.regNo = pledgeList.get(i).pledgedRegNo;
            sub_i.regDate = pledgeList.get(i).pledgedRegDate;
            ChildItem pie_i = new ChildItem();
            pie_i.position = 0;
            pie_i.parent = sub_i;
            sub_i.addChild(pie_i);
            adapter.addGroup(sub_i);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "guquanchuzhi");
        presenter = new EquityPledgePresenter();
        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object bean) {
                finishRefresh();
                hideLoading();
                // Stored before any checks, so a null response also stops later refresh and paging
                // requests.
                pledgeBean = (EquityPledgeBean) bean;
                if (pledgeBean == null) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // A count of "0" with a non-null list shows the empty view but still goes on to
                // fill the list; only a null list stops here.
                if (pledgeBean.list == null || "0".equals(pledgeBean.count)) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    if (pledgeBean.list == null) {
                        return;
                    }
                }

                // An empty next page marks the list as having no more data, yet the rows are still
                // refreshed and pageIndex still advances.
                if (loadingNextPage) {
                    // Record count before the append, used as the index of the first new group.
                    int oldSize = pledgeList.size();
                    if (pledgeBean.list.size() == 0)
                        mRecyclerView.setNoMore(true);
                    else {
                        pledgeList.addAll(pledgeBean.list);
                    }
                    // If no list has been shown yet, it is built in full instead of extended.
                    if (adapter == null) {
                        showPledgeList(pledgeList);
                    } else {
                        appendPledgeGroups(oldSize);
                    }
                    // Keeps up to one off-screen row view per record, so scrolling back reuses
                    // them without rebinding.
                    mRecyclerView.setItemViewCacheSize(pledgeList.size());
                } else {
                    // First page or refresh: replaces every record and rebuilds the adapter.
                    pledgeList.clear();
                    pledgeList.addAll(pledgeBean.list);
                    pledgeTitleNum.setText(StringUtils.toDisplayText(pledgeBean.count));
                    showPledgeList(pledgeList);
                }
                // After a full reload this becomes 2, so the next loadNextPage asks for page 2.
                pageIndex++;
            }

            @Override
            public void onError(int i, String s) {
                finishRefresh();
                hideLoading();
                // The empty view appears only if nothing was loaded before; pageIndex is
                // unchanged, so the next attempt asks for the same page.
                if (pledgeList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        // First request: page 1, with 20 records per page.
        presenter.requestEquityPledge(recordId, pageIndex.toString(), "20", this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_pledge;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter exists only after initData has run.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

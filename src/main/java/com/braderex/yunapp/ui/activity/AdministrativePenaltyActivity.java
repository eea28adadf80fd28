/*
 * Displays a paged, expandable list of administrative penalty records for the id passed in the
 * launching intent. initData builds the presenter and requests page 1; the success callback
 * replaces penaltyList on refresh or appends to it on load more, then advances pageNum. Each
 * record becomes a GroupItem, whose position is its index in penaltyList, plus one ChildItem
 * pointing back to it, all kept in PenaltyAdapter's flat item list. Child rows read their details
 * from penaltyList at their parent's position, so group positions must match list indexes;
 * expanding a group inserts its child after it and collapsing removes it.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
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
import com.braderex.yunapp.bean.AdminStrativeBean;
import com.braderex.yunapp.presenter.AdministrativePunishmentPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.AdminstrativeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdministrativePenaltyActivity extends RefreshActivity  {

    @BindView(R.id.administrative_titlenum)
    public TextView administrativeTitleNum;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * View type codes shared by the items and the view holders; being final with constant
     * initializers they are constant expressions, which lets the adapter's switch statements use
     * them as case labels.
     */
    private final int GROUP_VIEW_TYPE = 0xf01;
    private final int CHILD_VIEW_TYPE = 0xf02;

    /**
     * Filled from the intent's "id" extra in initViews and sent with every page request.
     */
    private String recordId = "";//id
    /**
     * Page number of the next request: it starts at 1, is reset to 1 on refresh and rises by one
     * after each success that carries a list. For example, the first load asks for "1" and leaves
     * 2, so the next load more asks for "2".
     */
    private Integer pageNum = 1;
    private PenaltyAdapter penaltyAdapter;
    private AdminstrativeAdapter adminAdapter;
    private List<AdminStrativeBean.StrativeBean> penaltyList = new ArrayList<>();
    /**
     * Last response received; it stays null until a success returns data, and both the refresh and
     * load-more paths send nothing while it is null.
     */
    private AdminStrativeBean penaltyData;
    private AdministrativePunishmentPresenter presenter;
    /**
     * Set false by loadFirstPage and true by loadNextPage; onSuccess reads it to decide between
     * replacing the list and appending to it.
     */
    private boolean loadingMore; //判断是不是下拉刷新还是加载更多


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_administrative_penalty;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        // The loading indicator stays until onSuccess or onError calls hideLoading.
        showLoading();
        text_1.setText("暂无行政处罚");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if(intent != null) {
            // getStringExtra returns null when the extra is absent, so recordId can end up null
            // here despite its "" default.
            recordId = intent.getStringExtra("id");
        }

    }

    @Override
    protected void loadFirstPage() {
        // Does nothing before initData has created the presenter or before a first response has
        // set penaltyData.
        if(presenter != null) {
            // Clearing loadingMore makes onSuccess replace the list and update the title count,
            // and pageNum restarts at 1.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            if(penaltyData != null) {
                pageNum = 1;
                presenter.loadAdministrativePunishment(recordId,pageNum.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if(presenter != null) {
            if(penaltyData != null) {
                // Requests the page pageNum currently points at, which onSuccess advanced after
                // the previous load; the page size "10" matches the other requests.
                presenter.loadAdministrativePunishment(recordId,pageNum.toString(), "10", this);
                loadingMore = true;
            }
        }
    }

    @Override
    public void initData() {
        // Records an analytics event before the first request is sent.
        MobclickAgent.onEvent(getApplicationContext(),"xingzhengchufa");
        presenter = new AdministrativePunishmentPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The refresh state and loading indicator end before the data is examined, so they
                // clear on every successful callback, including empty ones.
                finishRefresh();
                hideLoading();
                penaltyData = (AdminStrativeBean) data;
                if(penaltyData == null) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    linearEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The empty view shows for a missing list or a count of "0"; when a list
                    // exists it is still merged below.
                    if(penaltyData.list==null||penaltyData.count.equals("0")){
                        linearEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // Without a list there is nothing to merge, and returning here also leaves
                    // pageNum unchanged.
                    if(penaltyData.list==null) {
                        return;
                    }
                    if(loadingMore) {
                        // An empty page marks the end of the data; pageNum is still incremented at
                        // the bottom.
                        if(penaltyData.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            // start is the index of the first new record. With 10 records loaded
                            // and 10 new ones, the loop builds groups 10 to 19, keeping each group
                            // position equal to its penaltyList index.
                            int start = penaltyList.size();
                            penaltyList.addAll(penaltyData.list);
                            // With no adapter yet, because showList has not run, the whole list is
                            // built from scratch instead.
                            if(penaltyAdapter == null) {
                                showList(penaltyList);
                            } else {
                                for (int i = start; i < penaltyList.size(); i++) {
                                    GroupItem parent = new GroupItem();
                                    parent.position = i;
                                    parent.title = penaltyList.get(i).punishmentDocumentNum;
                                    ChildItem child = new ChildItem();
                                    child.position = 0;
                                    child.parent = parent;
                                    parent.addChild(child);
                                    penaltyAdapter.addGroup(parent);
                                }
                                penaltyAdapter.notifyDataSetChanged();
                            }
                            // The view cache grows with the number of records loaded.
                            mRecyclerView.setItemViewCacheSize(penaltyList.size());
                        }
                    } else {
                        // Refresh path: the list is replaced, the title shows the response's total
                        // count, and showList rebuilds the adapter, leaving only the first group
                        // open.
                        penaltyList.clear();
                        penaltyList.addAll(penaltyData.list);

                        administrativeTitleNum.setText(penaltyData.count);// 设置行政处罚总数
                        showList(penaltyList);
                    }
                    // Runs after both the append and replace paths, so the next load more asks for
                    // the following page.
                    pageNum ++;
                }

            }

            @Override
            public void onError(int code, String msg) {
                // An error shows the empty view only when nothing is loaded. pageNum and the list
                // stay as they were.
                finishRefresh();
                hideLoading();
                if(penaltyList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        // Initial request for page 1; loadingMore is still false, so the response goes through the
        // replace path.
        presenter.loadAdministrativePunishment(recordId,pageNum.toString(),"10",this);
    }

    /**
     * Builds a new PenaltyAdapter over an empty item list, wraps it in an LRecyclerViewAdapter and
     * attaches it. It then adds one group with one child per record, in bean order, and expands
     * group 0. Groups start collapsed, so the item list holds only groups until expandGroup
     * inserts the first child; an empty bean attaches an empty adapter, and expandGroup(0) then
     * finds nothing.
     */
    private void showList(List<AdminStrativeBean.StrativeBean> bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ArrayList<BaseItem> frenquency = new ArrayList<BaseItem>();
        penaltyAdapter = new PenaltyAdapter(frenquency);
        // 创建头部和尾部Adapter的装饰类
        recyclerAdapter = new LRecyclerViewAdapter(penaltyAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        for (int i = 0; i < bean.size(); i++) {
            GroupItem parent = new GroupItem();
            parent.position = i;
            parent.title = bean.get(i).punishmentDocumentNum;
            ChildItem child = new ChildItem();
            child.position = 0;
            child.parent = parent;
            parent.addChild(child);
            penaltyAdapter.addGroup(parent);
        }

        penaltyAdapter.expandGroup(0);
    }

    /**
     * Header row: the record's document number, an arrow showing the expanded state, and a divider
     * hidden on the first row.
     */
    private class GroupViewHolder extends BaseViewHolder2 {
        private TextView titleView;
        private ImageView arrowView;
        private View dividerView;

        public GroupViewHolder(View root) {
            super(root);
            titleView = (TextView) root.findViewById(R.id.epedge_tv_title);
            arrowView = (ImageView) root.findViewById(R.id.epedge_iv_pullup);
            dividerView = root.findViewById(R.id.view_penaly);
        }

        @Override
        public int getItemType() {
            return GROUP_VIEW_TYPE;
        }
    }

    /**
     * Detail row with one TextView per displayed field of a penalty record.
     */
    private class ChildViewHolder extends BaseViewHolder2 {


        public TextView timeView;
        public TextView typeView;
        public TextView legalPersonView;
        public TextView organView;
        public TextView remarkView;
        public TextView contentView;

        public ChildViewHolder(View root) {
            super(root);
            timeView = (TextView) root.findViewById(R.id.penalty_time);
            typeView = (TextView) root.findViewById(R.id.penalty_type);
            legalPersonView = (TextView) root.findViewById(R.id.penalty_legal_person);
            organView = (TextView) root.findViewById(R.id.penalty_organ);
            remarkView = (TextView) root.findViewById(R.id.penalty_remark);
            contentView = (TextView) root.findViewById(R.id.penalty_content);
        }

        @Override
        public int getItemType() {
            return CHILD_VIEW_TYPE;
        }
    }

    /**
     * Common base so the adapter can pass either holder type through one bindItem method.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract int getItemType();
    }

    /**
     * position means different things: for a group it is the record's index in penaltyList, while
     * every child is given 0 and is located through parent instead.
     */
    private abstract class BaseItem {
        public int position;

        public abstract int getItemType();
    }

    public class GroupItem extends BaseItem {
        public String title;
        public boolean expanded = false;
        public ArrayList<ChildItem> children = new ArrayList<ChildItem>();

        @Override
        public int getItemType() {
            return GROUP_VIEW_TYPE;
        }

        public void addChild(ChildItem child) {
            children.add(child);
        }
    }

    private class ChildItem extends BaseItem {
        public GroupItem parent;

        @Override
        public int getItemType() {
            return CHILD_VIEW_TYPE;
        }
    }

    /**
     * Adapter over a flat list mixing GroupItems and the ChildItems of expanded groups;
     * getItemViewType reads each item's own type, so the list order is exactly the row order.
     */
    public class PenaltyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<BaseItem> items;

        public PenaltyAdapter(ArrayList<BaseItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void addGroup(GroupItem group) {
            items.add(group);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder2) holder, position);
        }

        /**
         * Inflates the group or child layout for the two type codes that the items report.
         */
        public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
            BaseViewHolder2 viewHolder = null;
            View view;
            switch (viewType) {
                case GROUP_VIEW_TYPE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_penalty, parent, false);
                    viewHolder = new GroupViewHolder(view);
                    break;
                case CHILD_VIEW_TYPE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_penalty, parent, false);
                    viewHolder = new ChildViewHolder(view);
                    break;
            }
            return viewHolder;
        }

        /**
         * position is also captured by the group click handler. Calling notifyDataSetChanged after
         * every toggle rebinds the rows, which refreshes each captured index.
         */
        public void bindItem(BaseViewHolder2 viewHolder, int position) {
            int type = getItemViewType(position);
            BaseItem item = items.get(position);
            final List<AdminStrativeBean.StrativeBean> penaltyListData =penaltyList;
            switch (type) {
                case GROUP_VIEW_TYPE:
                    final GroupItem group = (GroupItem) item;
                    GroupViewHolder holder = (GroupViewHolder) viewHolder;
                    holder.titleView.setText(group.title);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the flat index as it was at bind time; toggleGroup inserts
                            // the child right after that index.
                            toggleGroup(group, position);
                        }
                    });
                    if (position == 0) {
                        holder.dividerView.setVisibility(View.GONE);
                    } else {
                        holder.dividerView.setVisibility(View.VISIBLE);
                    }

                    if (group.expanded) {
                        holder.arrowView.setImageResource(R.mipmap.expand_up);
                    } else {
                        holder.arrowView.setImageResource(R.mipmap.expand_down);
                    }

                    break;
                case CHILD_VIEW_TYPE:
                    final ChildItem child = (ChildItem) item;
                    ChildViewHolder childViewHolder = (ChildViewHolder) viewHolder;
                    // Looks up the record through the child's parent rather than its own position,
                    // because the child's flat index shifts as groups above it open and close.
                    childViewHolder.timeView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).punishmentDate));
                    childViewHolder.typeView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).type));
                    childViewHolder.legalPersonView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).legalPerson));
                    childViewHolder.organView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).decisiveOrganization));
                    childViewHolder.remarkView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).remark));
                    childViewHolder.contentView.setText(StringUtils.toText(penaltyListData.get(child.parent.position).content));

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            BaseItem item = items.get(position);
            return item.getItemType();
        }

        /**
         * Matches by the group's record index, not its flat index, inserts its children directly
         * after it and marks it expanded. It notifies through the activity's penaltyAdapter field,
         * which is this adapter when called from showList because that field is assigned first.
         */
        public void expandGroup(int position) {
            for (int i = 0; i < items.size(); i++) {
                BaseItem item = items.get(i);
                if (item.getItemType() == GROUP_VIEW_TYPE) {
                    GroupItem group = (GroupItem) item;
                    if (group.position == position) {
                        items.addAll(i + 1, group.children);
                        group.expanded = true;
                    }
                }
            }
            penaltyAdapter.notifyDataSetChanged();
        }

        /**
         * Expanding inserts the children at position + 1; collapsing removes every child whose
         * parent has the same record index, wherever it sits. Example: items [G0, C0, G1]; tapping
         * G1 at index 2 gives [G0, C0, G1, C1], and then tapping G0 gives [G0, G1, C1].
         */
        private void toggleGroup(GroupItem group, int position) {
            group.expanded = !group.expanded;
            if (group.expanded) {
                items.addAll(position + 1, group.children);
            } else {
                Iterator<BaseItem> iter = items.iterator();
                while (iter.hasNext()) {
                    BaseItem item = iter.next();
                    if (item.getItemType() == CHILD_VIEW_TYPE && ((ChildItem) item).parent.position == group.position) {
                        iter.remove();
                    }
                }
            }
            penaltyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is only created in initData.
        if(presenter != null) {
            presenter.disposeAll();
        }
    }
}

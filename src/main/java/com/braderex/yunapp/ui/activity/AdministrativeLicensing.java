/*
 * Shows a paged list of licence records for the id passed in the starting Intent, each as a
 * tappable header that expands to one detail row. initData creates a LicenceInfoPresenter and its
 * callback, and the refresh hooks loadFirstPage and loadNextPage ask it for further pages. The
 * callback either replaces or appends to licences depending on loadingNextPage, then rebuilds the
 * whole list through showLicences. LicenceAdapter keeps a flat items list of GroupItem and
 * ChildItem rows, and child rows read their data from licences by their parent's index. page,
 * loadingNextPage, licences and licenceInfo are the state shared between the callback and the
 * paging hooks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.bean.LicenceInfoBean;
import com.braderex.yunapp.presenter.LicenceInfoPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdministrativeLicensing extends RefreshActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private LicenceInfoPresenter presenter;
    private LicenceInfoBean licenceInfo;
    private List<ChangeRecordEntity> records;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id.emptyview)
    public LinearLayout emptyview;

    private LicenceAdapter adapter;
    /**
     * Items and holders both return these two row type codes, and createItemViewHolder and
     * bindViewHolder switch on them, so they must stay distinct.
     */
    private final int VIEW_TYPE_GROUP = 0xf01;
    private final int VIEW_TYPE_CHILD = 0xf02;
    /**
     * Stays empty when there is no Intent; otherwise it takes the "id" extra, which Android
     * returns as null when absent.
     */
    private String licenceId = "";

    @Override
    public void initViews() {
        super.initViews();
        // The loading indicator stays up until the first callback, success or error, calls
        // hideLoading.
        showLoading();
        setStatusBarTransparent(toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            licenceId = intent.getStringExtra("id");
            ErrorViewHelper.setMargins(0, 0, DensityUtil.dpToPx(this, 8.0f), DensityUtil.dpToPx(this, 118.0f));
            ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AdministrativeLicensing.this, PatentChangeErrorActivity.class);
                    intent.putExtra("fromType", "3");
                    startActivity(intent);
                }
            });
        }
    }

    /*
     * 加载第一页数据
     */
    @Override
    protected void loadFirstPage() {
        // This does nothing until a first response has set licenceInfo. Clearing loadingNextPage
        // makes the next success replace licences instead of appending to them.
        if (null != presenter) {
            loadingNextPage = false;
            mRecyclerView.refreshComplete(0);
            if (null != licenceInfo) {
                // Resetting page to 1 restarts paging; the success callback then raises it to 2,
                // so the following loadNextPage asks for page 2.
                page = 1;
                presenter.loadLicenceInfo(licenceId, this, page.toString(), "10");
            }
        }
    }

    /*
     * 加载更多数据
     */
    @Override
    protected void loadNextPage() {
        // Requests page as it stands, which the last success has already advanced past the shown
        // page; a null licenceInfo, as left by a null response, blocks further paging.
        if (null != presenter && null != licenceInfo) {
            presenter.loadLicenceInfo(licenceId, this, page.toString(), "10");
            // The success callback reads this flag to append the result instead of replacing
            // licences; it stays true until loadFirstPage clears it.
            loadingNextPage = true;
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "sifaxiezhuxiangqing");
        presenter = new LicenceInfoPresenter();
        // The request passes page and the page size "10" as strings.
        presenter.loadLicenceInfo(licenceId, this, page.toString(), "10");
        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                finishRefresh();
                hideLoading();
                // The response is stored even when null, which then makes loadFirstPage and
                // loadNextPage skip their requests.
                licenceInfo = (LicenceInfoBean) o;
                // Empty view rules: shown for a null response or null list, shown for an empty
                // first page, hidden for a non-empty first page, and left as it is when a later
                // page arrives.
                if (licenceInfo != null && licenceInfo.list != null) {
                    if (loadingNextPage == false && licenceInfo.list.size() == 0) {
                        emptyview.setVisibility(View.VISIBLE);
                    } else if (loadingNextPage == false) {
                        emptyview.setVisibility(View.GONE);
                    }
                } else {
                    emptyview.setVisibility(View.VISIBLE);
                    // Returning here leaves licences and page untouched.
                    return;
                }
                if (loadingNextPage) {
                    // An empty later page marks the end of the list and adds nothing, though page
                    // still advances below.
                    if (licenceInfo.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        licences.addAll(licenceInfo.list);
                        // showLicences rebuilds the adapter from the full list, so groups other
                        // than the first are collapsed again after each page.
                        showLicences(licences);
                        mRecyclerView.setItemViewCacheSize(licences.size());
                    }
                } else {
                    // A first-page result replaces everything loaded before.
                    licences.clear();
                    licences.addAll(licenceInfo.list);
                    showLicences(licences);
                }
                // page advances after every accepted result, for example from 1 to 2 after the
                // first load.
                page++;
            }

            @Override
            public void onError(int i, String s) {
                // Errors leave licences and page unchanged. The empty view shows only when no
                // rows are loaded.
                finishRefresh();
                if (licences.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_licensing;
    }

    /**
     * licences holds every loaded row in arrival order. page is the next page to request.
     * loadingNextPage false means the next success replaces licences.
     */
    private List<LicenceInfoBean.LicenceListBean> licences = new ArrayList<>();
    private Integer page = 1;
    /**
     * Defaults to false, so the very first response is treated as a first page.
     */
    private boolean loadingNextPage;

    /**
     * Rebuilds the RecyclerView from scratch on each call: a new layout manager, a fresh
     * LicenceAdapter wrapped in LRecyclerViewAdapter, one GroupItem per licence each holding a
     * single ChildItem, and only group 0 expanded. For three licences, items ends as [G0, C0, G1,
     * G2].
     */
    private void showLicences(List<LicenceInfoBean.LicenceListBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ArrayList<BaseItem> gList = new ArrayList<>();
        adapter = new LicenceAdapter(gList);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);


        //构建分组数据
        for (int i = 0; i < list.size(); i++) {
            GroupItem groupItem = new GroupItem();
            // The group's position is its licence's index in list, which child rows later use to
            // find their data.
            groupItem.position = i;
            groupItem.name = list.get(i).licName;

            ChildItem childItem = new ChildItem();
            childItem.position = 0;
            childItem.parent = groupItem;

            groupItem.addChild(childItem);
            adapter.addGroup(groupItem);
        }
        // With an empty list there is no group 0, so nothing is expanded.
        adapter.expandGroup(0);
    }


    /**
     * Rows of the adapter's flat items list; getItemType tells which subclass a row is.
     */
    private abstract class BaseItem {
        /**
         * For a group, the index of its licence; every child gets 0 and is resolved through its
         * parent instead.
         */
        public int position;

        abstract public int getItemType();
    }

    //组
    public class GroupItem extends BaseItem {
        /**
         * Tracks whether the children are currently inserted into items; the pull icon is drawn
         * from it.
         */
        public boolean expanded = false;
        public ArrayList<ChildItem> children = new ArrayList<ChildItem>();
        public String name;

        @Override
        public int getItemType() {
            return VIEW_TYPE_GROUP;
        }

        public void addChild(ChildItem childItem) {
            children.add(childItem);
        }
    }

    //组孩子
    private class ChildItem extends BaseItem {
        /**
         * Link back to the group, used both to read the licence data and to find the children to
         * remove on collapse.
         */
        public GroupItem parent;

        @Override
        public int getItemType() {
            return VIEW_TYPE_CHILD;
        }
    }


    /**
     * Common holder type so bindViewHolder can take either holder; getItemType returns the same
     * codes as the items.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract int getItemType();
    }


    private class GroupViewHolder extends BaseViewHolder2 {
        private TextView timeView;
        private ImageView pullIcon;
        private View dividerView;

        public GroupViewHolder(View convertView) {
            super(convertView);
            // timeView shows the group name, pullIcon the expand state, and dividerView is hidden
            // on the top row.
            timeView = (TextView) convertView.findViewById(R.id.epedge_tv_time);
            pullIcon = (ImageView) convertView.findViewById(R.id.epedge_iv_pullup);
            dividerView = convertView.findViewById(R.id.view_penaly);
        }

        @Override
        public int getItemType() {
            return VIEW_TYPE_GROUP;
        }
    }

    private class ChildViewHolder extends BaseViewHolder2 {


        public TextView timeText;
        public TextView capitalText;
        public TextView codeText;
        public TextView organText;
        public TextView kindText;


        public ChildViewHolder(View v) {
            super(v);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            codeText = (TextView) v.findViewById(R.id.tv_code);
            capitalText = (TextView) v.findViewById(R.id.tv_ziben);
            kindText = (TextView) v.findViewById(R.id.tv_icbc_kind);
            organText = (TextView) v.findViewById(R.id.tv_jiguan);
        }


        @Override
        public int getItemType() {
            return VIEW_TYPE_CHILD;
        }
    }

    public class LicenceAdapter extends RecyclerView.Adapter {

        /**
         * Flat list of visible rows: groups in licence order, with a group's child placed right
         * after it while expanded. It is the same list showLicences created and fills through
         * addGroup.
         */
        private ArrayList<BaseItem> items;

        public LicenceAdapter(ArrayList<BaseItem> baseItems) {
            this.items = baseItems;

        }

        public void addGroup(GroupItem groupItem) {
            items.add(groupItem);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Inflates the layout for the row type; any other viewType returns null.
         */
        public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder2 holder = null;
            switch (viewType) {
                case VIEW_TYPE_GROUP:
                    View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_judicial_aid, parent, false);
                    holder = new GroupViewHolder(convertView);
                    break;
                case VIEW_TYPE_CHILD:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child_licensing, parent, false);
                    holder = new ChildViewHolder(v);
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((BaseViewHolder2) holder, position);
        }

        public void bindViewHolder(BaseViewHolder2 holder, final int position) {
            // position indexes items, so the type and the item come from the same row.
            final int type = getItemViewType(position);
            BaseItem item = items.get(position);
            final List<LicenceInfoBean.LicenceListBean> list = licences;
            switch (type) {
                case VIEW_TYPE_GROUP:
                    final GroupItem groupItem = (GroupItem) item;
                    final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                    groupViewHolder.timeView.setText(groupItem.name);
                    groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is captured at bind time; toggleGroup calls
                            // notifyDataSetChanged, which makes rows bind again with their new
                            // indexes.
                            toggleGroup(groupItem, position);
                        }

                    });
                    // Only the top row hides its divider.
                    if (position == 0) {
                        groupViewHolder.dividerView.setVisibility(View.GONE);
                    } else {
                        groupViewHolder.dividerView.setVisibility(View.VISIBLE);
                    }
                    if (groupItem.expanded) {
                        groupViewHolder.pullIcon.setImageResource(R.mipmap.expand_up);
                    } else {
                        groupViewHolder.pullIcon.setImageResource(R.mipmap.expand_down);
                    }
                    break;
                case VIEW_TYPE_CHILD:
                    ChildItem childItem = (ChildItem) item;
                    ChildViewHolder childViewHolder = (ChildViewHolder) holder;

                    // Each child reads the licence at its parent's index in licences: licNo goes
                    // to tv_time, licItem to tv_code, valFrom to tv_ziben, valTo to tv_icbc_kind
                    // and licAnth to tv_jiguan.
                    childViewHolder.timeText.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).licNo));
                    childViewHolder.codeText.setText(StringUtils.toDisplayText(StringUtils.toDisplayText(list.get(childItem.parent.position).licItem)));
                    childViewHolder.capitalText.setText(StringUtils.toDisplayText(StringUtils.toDisplayText(StringUtils.toDisplayText(list.get(childItem.parent.position).valFrom))));
                    childViewHolder.kindText.setText(StringUtils.toDisplayText(StringUtils.toDisplayText(StringUtils.toDisplayText(list.get(childItem.parent.position).valTo))));
                    childViewHolder.organText.setText(StringUtils.toDisplayText(list.get(childItem.parent.position).licAnth));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        //展开某一个group
        public void expandGroup(int groupPosition) {
            // Scans every row for the group with this position and inserts its children right
            // after it; as the loop continues, the type check skips the inserted children.
            for (int i = 0; i < items.size(); i++) {
                BaseItem baseItem = items.get(i);
                if (baseItem.getItemType() == VIEW_TYPE_GROUP) {
                    GroupItem item = (GroupItem) baseItem;
                    if (item.position == groupPosition) {
                        items.addAll(i + 1, item.children);
                        item.expanded = true;
                    }
                }
            }
            // Calls through the outer adapter field, which showLicences set to this adapter before
            // calling expandGroup.
            adapter.notifyDataSetChanged();
        }

        //关闭或者打开某一个group
        private void toggleGroup(GroupItem groupItem, int groupPosition) {
            // Expanding inserts the children right after the group's index in items. Collapsing
            // walks the whole list with an iterator, which allows removal while iterating, and
            // drops each child whose parent has this group's position. Example: from [G0, C0, G1],
            // tapping G1 at index 2 gives [G0, C0, G1, C1].
            groupItem.expanded = !groupItem.expanded;
            if (groupItem.expanded) {
                items.addAll(groupPosition + 1, groupItem.children);
            } else {
                Iterator<BaseItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    BaseItem next = iterator.next();
                    if (next.getItemType() == VIEW_TYPE_CHILD) {
                        ChildItem item = (ChildItem) next;
                        if (item.parent.position == groupItem.position) {
                            iterator.remove();
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}

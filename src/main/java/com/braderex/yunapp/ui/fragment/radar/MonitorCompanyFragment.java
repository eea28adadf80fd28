/*
 * Shows the user's monitored companies, loads them through RadarPresenter callbacks, and lets the
 * user open, swipe-open or delete a row, or add a company through a search screen. Each loaded
 * page arrives in the company callback. That callback replaces or appends to the companies list,
 * which is shared with MonitorCompanyAdapter, depending on loadingMore, and then refreshes the
 * adapter. Each delete reply is matched to its request through the deleteIds queue, so the removed
 * row is found by id rather than by a position that may have shifted. Returning from the search
 * screen reloads the first page, and result code 3 also tells the hosting RadarActivity that its
 * monitored set changed.
 */
package com.braderex.yunapp.ui.fragment.radar;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;
import com.braderex.yunapp.presenter.RadarPresenter;
import com.braderex.yunapp.ui.activity.SearCompanyActivity;
import com.braderex.yunapp.ui.activity.radar.RadarActivity;
import com.braderex.yunapp.ui.activity.radar.RadarDetailsActivity;
import com.braderex.yunapp.ui.adapter.radar.MonitorCompanyAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MonitorCompanyFragment extends BaseBindingFragment {

    @BindView(R.id.recylerview)
    NoRightScrollRecyerView mRecyclerView;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.tv_enterprise_num)
    TextView tvEnterpriseNum;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;
    //分页数据管理
    protected Integer pageIndex = 1;
    // 当前请求是否为加载更多
    protected boolean loadingMore = false;

    /**
     * Set only when the host is a RadarActivity and null otherwise, so every onChange call here is
     * guarded by a null check.
     */
    private IOnRadarCompanyChange radarChangeListener;

    private MonitorCompanyAdapter companyAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * The adapter is built on this same list instance, so it is changed in place with clear,
     * addAll and remove and never reassigned.
     */
    private List<RadarCompanyBeanNew.Company> companies = new ArrayList<>();


    private RadarPresenter presenter;
    /**
     * The delete callback finds the row again by the oldest pending id in deleteIds.
     */
    private int deletePosition = 0;
    /**
     * FIFO of enterprise ids with a delete request in flight: each onItemDelete appends one, and
     * each delete reply, success or error, polls one, pairing replies with requests in the order
     * they were sent.
     */
    private final LinkedList<String> deleteIds = new LinkedList<>();

    public static MonitorCompanyFragment newInstance() {
        return new MonitorCompanyFragment();
    }

    @Override
    protected void lazyLoad() {
        // The first load passes empty page and size strings, and loadingMore keeps its initial
        // false, so the reply replaces the list.
        presenter.loadRadarCompanyNew(getContext(), "", "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RadarActivity) {
            // The cast relies on RadarActivity implementing IOnRadarCompanyChange.
            radarChangeListener = (IOnRadarCompanyChange) context;
        }
    }

    @Override
    public void initView() {
        presenter = new RadarPresenter();
        presenter.setCompanyCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleCompanies((RadarCompanyBeanNew) data);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed load ends the refresh indicator and shows the empty layout without
                // touching the rows already held.
                stopRefreshing();
                mRecyclerView.setEmptyView(mEmptyView);
            }

            /**处理公司列表数据*/
            public void handleCompanies(RadarCompanyBeanNew response) {
                // A null response leaves the rows and counters unchanged and only shows the empty
                // layout.
                if (response != null) {
                    tvEnterpriseNum.setText(response.companyNumber);
                    tvChangeNum.setText(response.alterationTotalQuantity);

                    // In load-more mode an empty page marks the end of the list and keeps the
                    // existing rows; a non-empty page is appended.
                    if (loadingMore) {
                        if (response.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            companies.addAll(response.list);
                        }
                    } else {
                        // A first-page reply always replaces the rows; an empty one clears them
                        // and shows the empty layout.
                        if (response.list.size() == 0) {
                            mRecyclerView.setEmptyView(mEmptyView);
                            companies.clear();
                        } else {
                            companies.clear();
                            companies.addAll(response.list);
                        }
                    }

                    // Overwrites the companyNumber set above with the number of rows now held,
                    // e.g. 10 after a first page of 10 and 20 after an appended second page of 10.
                    tvEnterpriseNum.setText(companies.size()+"");

                    // Advances on every non-null reply, including an empty one, so after
                    // loadFirstPage sets 1 and its reply arrives, loadNextPage asks for page 2.
                    pageIndex++;
                    lRecyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                } else {
                    mRecyclerView.setEmptyView(mEmptyView);
                }
                stopRefreshing();
            }
        });
        presenter.setDelRadarCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Takes the oldest pending id and finds that row's current index, so the right row
                // is removed even if rows moved meanwhile; -1 means the row is gone and nothing is
                // removed. Example: deleting A at 2, then B at 5, queues [A, B]; A's reply removes
                // index 2, and B is then found at 4.
                deletePosition = indexOfCompany(deleteIds.poll());
                if (deletePosition >= 0) {
                mRecyclerView.setItemOpen(false, deletePosition);
                companies.remove(deletePosition);
                companyAdapter.notifyItemRemoved(deletePosition);
                // Rebinds the rows from the removed index onward, so the rows below pick up their
                // shifted positions.
                companyAdapter.notifyItemRangeChanged(deletePosition, companies.size());
                }
                ToastUtils.showToast(getContext(), "删除成功");

                // The counter, the host notification and the empty check run even when the id was
                // no longer in the list.
                tvEnterpriseNum.setText(companies.size()+"");
                if(radarChangeListener!=null){
                    radarChangeListener.onChange();
                }
                if (companies.size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Drops the failed id so the next reply pairs with the next request.
                deleteIds.poll();
            }
        });

        companyAdapter = new MonitorCompanyAdapter(getContext(), companies);
        lRecyclerAdapter = new LRecyclerViewAdapter(companyAdapter);
        companyAdapter.setOnItemOpenListener(new MonitorCompanyAdapter.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean isOpen, int position) {
                mRecyclerView.setItemOpen(isOpen, position);
            }
        });
        companyAdapter.setOnItemClickListener(new MonitorCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), RadarDetailsActivity.class);
                intent.putExtra("id", companies.get(position).enterpriseId);
                intent.putExtra("name", companies.get(position).orgName);
                startActivity(intent);
            }
        });
        companyAdapter.setOnItemDeleteListener(new MonitorCompanyAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                deletePosition = position;
                // The id is queued before the request is sent, so it is in place when the reply's
                // poll runs; deletePosition set above is replaced by the id lookup on success.
                deleteIds.add(companies.get(position).enterpriseId);
                presenter.deleteRadar(companies.get(position).enterpriseId,getContext());
            }
        });
        mRecyclerView.setAdapter(lRecyclerAdapter);
        //禁用LRecyclerView刷新、分页加载
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    private int indexOfCompany(String enterpriseId) {
        for (int i = 0; i < companies.size(); i++) {
            String id = companies.get(i).enterpriseId;
            // Null-safe equality: a null id matches only a row whose enterpriseId is null; -1 is
            // returned when nothing matches.
            if (enterpriseId == null ? id == null : enterpriseId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getContext(), "qiyesousuo");
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        text_1.setText("暂无监控企业");
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearCompanyActivity.class);
                intent.putExtra("key","示例科技");
                intent.putExtra("type","3");
                intent.putExtra("fromType",3);

                // onActivityResult treats request code 1 with result code 3 as a change to report
                // to the host.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_company;
    }

    @Override
    public void onDestroy() {
        presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 3 notifies the host and resets the list's load state; every
        // result still falls through to a first-page reload.
        if (requestCode == 1 && resultCode == 3) {
            if (radarChangeListener != null) {
                radarChangeListener.onChange();
            }
            mRecyclerView.resetState();

        }
        loadFirstPage();
    }

    /**
     * 结束刷新
     */
    protected void stopRefreshing() {
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * 加载第一页
     */
    protected void loadFirstPage() {
        // Switches to replace mode and page 1, so the reply clears the list instead of appending
        // to it.
        loadingMore = false;
        pageIndex = 1;
        presenter.loadRadarCompanyNew(getContext(), pageIndex.toString(), "10");
    }

    /**
     * 加载下一页
     */
    protected void loadNextPage() {
        loadingMore = true;
        // Uses the pageIndex already advanced by the previous reply, with a page size of 10.
        presenter.loadRadarCompanyNew(getContext(), pageIndex.toString(), "10");
    }

    /**
     * Implemented by the host activity to learn that the monitored set changed after a delete or
     * after returning from the search screen.
     */
    public interface IOnRadarCompanyChange {
        void onChange();
    }
}

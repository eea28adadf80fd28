/*
 * Shows a paged list of bills, building on the refresh and load-more handling inherited from
 * RefreshActivity. initData creates a BillListPresenter, requests a page of 10 at the current
 * pageNumber, registers one callback that handles every page response, and attaches an adapter
 * over the shared billList. loadFirstPage and loadNextPage set loadingMore before each request,
 * which tells the callback whether to replace the list or append to it. Both methods do nothing
 * until a first successful response has set billListInfo. Tapping a row opens
 * BillDetailInfoActivity with the list and the tapped position.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BillListInfoBean;
import com.braderex.yunapp.presenter.BillListPresenter;
import com.braderex.yunapp.ui.activity.mywallet.BillDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.YuEMingXiAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细页面
 */
public class YuEMingXiActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    private String titleName = "";

    private BillListPresenter presenter;
    private BillListInfoBean billListInfo;
    /**
     * This single list object is shared with the adapter, so the callback changes it in place and
     * then notifies the wrapper instead of replacing it.
     */
    private List<BillListInfoBean.BillList> billList = new ArrayList<>();

    private Intent intent;

    private YuEMingXiAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_yu_eming_xi;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();

        MobclickAgent.onEvent(getApplicationContext(), "yuemingxi");
        setStatusBarTransparent(tool_bar);
        // The loading indicator stays up until the callback's success or error path calls
        // hideLoading.
        showLoading();
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        intent = getIntent();
        if (intent != null) {
            titleName = intent.getStringExtra("titleName");
            // The title comes from the caller's "titleName" extra; the wallet screen sends "账单".
            tv_toolbar_title.setText(titleName);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            loadingMore = false;
            // refreshComplete(0) ends the pull indicator straight away, before any request is
            // sent.
            mRecyclerView.refreshComplete(0);
            if (billListInfo != null) {
                // The page resets to 1, and a successful reply moves pageNumber to 2, so the next
                // load-more asks for page 2.
                pageNumber = 1;
                presenter.loadBillList(this, pageNumber + "", "10");
            }
        }
    }

    @Override
    protected void loadNextPage() {
        // This request uses pageNumber as last advanced by the callback; with no earlier success,
        // billListInfo is null and nothing is sent.
        if (presenter != null && billListInfo != null) {
            loadingMore = true;
            presenter.loadBillList(this, pageNumber + "", "10");
        }
    }

    @Override
    public void initData() {
        presenter = new BillListPresenter();
        presenter.loadBillList(this, pageNumber + "", "10");
        presenter.setBillListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The refresh state and loading indicator are ended on every success, before the
                // response is checked.
                finishRefresh();

                hideLoading();
                billListInfo = (BillListInfoBean) obj;
                // A null response or a null list shows the empty view and leaves pageNumber
                // unchanged.
                if (billListInfo == null) {
                    mRecyclerView.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else if (billListInfo.list == null) {
                    mRecyclerView.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    // 判断是加载更多或者首次刷新
                    if (loadingMore) {
                        // On load-more, an empty page marks the end of the data; otherwise the new
                        // items are appended after the ones already shown.
                        if (billListInfo.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            billList.addAll(billListInfo.list);
                        }
                    } else {
                        // On a first load or a refresh, an empty page hides the list without
                        // clearing billList, so earlier items stay in memory.
                        if (billListInfo.list.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            empty_view.setVisibility(View.VISIBLE);
                        } else {
                            // The list is cleared before the first page is added, so a refresh
                            // replaces the old rows rather than duplicating them.
                            billList.clear();
                            billList.addAll(billListInfo.list);
                        }
                    }

                    // pageNumber advances after every non-null list, even an empty one; for
                    // example, an empty page 3 still moves it to 4.
                    pageNumber++;
                }
                // Notifies the wrapper adapter after every success, including the null-response
                // case.
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // An error hides the list and shows the empty view only when nothing is loaded yet.
                finishRefresh();
                hideLoading();
                if (billList.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter receives billList itself, so rows reflect whatever the callback put in that
        // list.
        adapter = new YuEMingXiAdapter(YuEMingXiActivity.this, billList);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        adapter.setOnItemClickListener(new YuEMingXiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<BillListInfoBean.BillList> billList, int pos) {

                Intent intent = new Intent(YuEMingXiActivity.this, BillDetailInfoActivity.class);
                // The list the adapter hands over is sent whole, along with the tapped index, and
                // it must be Serializable for this cast to work.
                intent.putExtra("billList", (Serializable) billList);
                intent.putExtra("pos", pos);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // presenter is null if initData never ran; disposeAll is called on it before the
            // activity's own teardown.
            presenter.disposeAll();
        }
        super.onDestroy();
    }
}

package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.WorkCopyRightScreenAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品著作权
 */
public class WorkCopyRightScreenActivity extends RefreshActivity {

    @BindView(R.id.list_view)
    public LRecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;

    /**
     * Created in initData, so the load methods do nothing until initData has run; onDestroy calls
     * disposeAll on it.
     */
    private SearchDataPresenter presenter;
    private CompanyDetailInfoBean companyInfo;
    /**
     * Rows shown by the list: cleared and refilled by a first-page response, extended by a
     * next-page response, and indexed by position in the item click handler.
     */
    private List<ProductCopyrightEntity.ProductCopyright> copyrights = new ArrayList<>();
    private ProductCopyrightEntity productCopyrightEntity;

    private WorkCopyRightScreenAdapter adapter;
    /**
     * Number of the next page to request, starting at 1. Each non-null response adds one; for
     * example, after the initial load it is 2, so loadNextPage asks for page 2.
     */
    private Integer page = 1;
    @BindView(R.id.tv_workright_num)
    public TextView tvWorkrightNum;

    /**
     * Tells the shared callback whether the pending response belongs to loadNextPage (append) or
     * to an initial or first-page load (replace).
     */
    private boolean loadingNextPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_copyright_screen;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        text_1.setText("暂无作品著作权");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // The loading indicator stays up until the callback's success or error path hides it.
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void loadFirstPage() {
        // Skips the request when initData has not yet created the presenter, or when no company
        // was passed.
        if (presenter != null) {
            // Clearing the flag before the request routes the response to the replace branch, and
            // page is reset so page 1 is fetched again.
            loadingNextPage = false;
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                page = 1;
                presenter.loadProductCopyrights(companyInfo.getEnterprise().orgName, page.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (companyInfo != null) {
                // page is not changed here: it already holds the next number, because the callback
                // increments it after each response.
                loadingNextPage = true;
                presenter.loadProductCopyrights(companyInfo.getEnterprise().orgName, page.toString(), "10", this);
            }
        }
    }

    @Override
    public void initData() {
        // The request at the end of this method reads this object's enterprise orgName.
        companyInfo = getIntent().getParcelableExtra("companyinfo");

        //获取查询到的作品著作权列表
        presenter = new SearchDataPresenter();
        presenter.setProductCopyrightCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((ProductCopyrightEntity) data);
            }

            // Handles first-page and next-page responses alike; loadingNextPage picks the branch. A
            // null entity only stops the indicators and leaves page unchanged.
            public void handleResult(ProductCopyrightEntity copyrightEntity) {
                finishRefresh();
                hideLoading();
                if (copyrightEntity != null) {
                    // A zero total shows the empty layout, but processing continues, so the
                    // adapter is still built and the count label set to 0.
                    if (copyrightEntity.getCount() == 0) {
                        linearEmpty.setVisibility(View.VISIBLE);
                        linearListview.setVisibility(View.GONE);
                    }
                    if (loadingNextPage) {
                        // An empty page marks the end of the list so further pulls stop; page is
                        // still incremented below.
                        if (copyrightEntity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            copyrights.addAll(copyrightEntity.getList());
                            // Refreshes through the wrapper assigned in the replace branch, so a
                            // first-page response must have arrived before this works.
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        copyrights.clear();
                        copyrights.addAll(copyrightEntity.getList());
                        adapter = new WorkCopyRightScreenAdapter(WorkCopyRightScreenActivity.this, WorkCopyRightScreenActivity.this.copyrights);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        // Shows the total count reported with the response, not the number of rows
                        // loaded so far.
                        tvWorkrightNum.setText("" + copyrightEntity.getCount());
                        mRecyclerView.setAdapter(recyclerAdapter);

                        //设置条目的点击事件
                        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (copyrights == null || copyrights.size() == 0) {
                                    return;
                                }

                                ProductCopyrightEntity.ProductCopyright
                                        clickCopyRight = copyrights.get(position);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from_screen", 2);
                                bundle.putSerializable("copyRight_info", clickCopyRight);
                                Intent intent = new Intent(WorkCopyRightScreenActivity.this, CopyRightInfoActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                    // Advances the page in both branches, including after an empty page.
                    page += 1;
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                finishRefresh();
                hideLoading();
                // An error keeps any rows already shown and leaves page unchanged, so the next
                // pull asks for the same page again; the empty layout appears only when nothing is
                // loaded.
                if (copyrights.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
            }
        });
        // This is the initial load. loadingNextPage is still false here, so the response takes the
        // replace branch.
        presenter.loadProductCopyrights(companyInfo.getEnterprise().orgName, page.toString(), "10", this);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Calls disposeAll so the presenter can release its pending requests when the screen
            // is destroyed.
            presenter.disposeAll();
        }
    }

}

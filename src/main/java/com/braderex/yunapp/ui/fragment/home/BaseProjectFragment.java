/*
 * Base for the home project-service screens: it declares the views bound from project_fragment,
 * sets up the LRecyclerView with a refresh header, a load-more footer and a vertical linear
 * layout, and forwards pull-to-refresh and load-more to the two abstract hooks that subclasses
 * implement. initData dereferences mRecyclerView, so binding must finish before it runs.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;

/**
 * <p>Description : 首页项目服务界面基类</p>
 */
public abstract class BaseProjectFragment extends BaseBindingFragment {

    /**
     * Each bound field must exist in project_fragment with a matching type, since the binder looks
     * them up as required views.
     */
    @BindView(R.id.fab)
    TextView fab;
    @BindView(R.id.ly_fangan)
    LinearLayout lyFangan;
    @BindView(R.id.tv_lishi)
    TextView tvLishi;
    @BindView(R.id.list_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ly_linear)
    RelativeLayout lyLinear;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.ly_layout)
    RelativeLayout lyLayout;
    @BindView(R.id.scrollView)
    NestedScrollViewForPull2Refresh scrollView;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.image_close1)
    ImageView imageClose1;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.im_sou)
    TextView imSou;

    /**
     * Never written in this class; scrollToTop only reads it.
     */
    protected boolean refreshing = false;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Subclasses decide what a refresh fetches; this class only routes the event.
                onRefreshData();
            }
        });
        // 加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
    }

    protected abstract void onRefreshData();

    protected abstract void onLoadMoreData();

    @Override
    public int getLayoutId() {
        return R.layout.project_fragment;
    }

    protected void scrollToTop() {
        // Both branches make the same refreshComplete(0) call: it runs when the list exists and no
        // refresh is flagged, or whenever refreshing is true.
        if (mRecyclerView != null && !refreshing) {
            mRecyclerView.refreshComplete(0);
        } else if(refreshing){
            mRecyclerView.refreshComplete(0);
        }
    }
}

/*
 * Shows a product's evaluation tab: a pull-to-refresh LRecyclerView, a short fixed list of sample
 * questions, three filter labels and a link to ask others. initData wires refresh and load-more to
 * onRefreshData and onLoadMoreData, which only set paging flags, and initView routes label clicks
 * to onClick. lazyLoad forces a refresh and records whether a network was present. While the
 * fragment is visible, a NetworkChange listener resets paging once a connection returns after a
 * load without one.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.evaluate.AskEveryOneActivity;
import com.braderex.yunapp.ui.activity.evaluate.QuestionDetailActivity;
import com.braderex.yunapp.ui.adapter.PingJiaAdapter;
import com.braderex.yunapp.ui.view.NetworkChange;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BrandCloudEvaluateFragment
 * @Description: 品牌评价 fragment
 */
public class BrandCloudEvaluateFragment extends BaseBindingFragment implements View.OnClickListener {
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.tv_gengduo)
    TextView tvGengduo;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_pingjia_num2)
    TextView tvPingjiaNum2;
    @BindView(R.id.tv_gengduo2)
    TextView tvGengduo2;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_tu)
    TextView tvTu;
    @BindView(R.id.line2)
    LinearLayout line2;
    /**
     * 标记是否在加载更多中
     */
    protected boolean loadingMore = false;
    /**
     * Paging starts at 1. onRefreshData resets it to 1, and nothing here advances it.
     */
    protected Integer pageNum = 1;
    private PingJiaAdapter adapter;
    private String commodityId;

    public BrandCloudEvaluateFragment() {
    }

    /**
     * onCreate reads the id back, and onClick passes it on when the "more" label opens
     * AskEveryOneActivity. Without it, that extra is null.
     */
    public static BrandCloudEvaluateFragment newInstance(String commodityId) {
        BrandCloudEvaluateFragment fragment = new BrandCloudEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commodityId = getArguments().getString("commodityId");
        }
    }

    @Override
    public void initData() {

        // Starts with the "all" label selected and orange, the same state onClick sets for tv_all.
        tvAll.setSelected(true);
        tvAll.setTextColor(Color.parseColor("#ff6600"));
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        //下拉刷新和加载更多
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These questions are fixed strings. They are not loaded for commodityId.
        List<String> list = new ArrayList<>();
        list.add("网上注册可靠吗？");
        list.add("申请麻烦吗？");
        list.add("多久拿到申请号啊？");
        adapter = new PingJiaAdapter(getContext(),list);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new PingJiaAdapter.OnItemClickListener() {
            // Ignores the clicked text and position and starts QuestionDetailActivity with no
            // extras, so every row opens the same screen.
            @Override
            public void onItemClick(String channelBeanList, int position) {
                //跳转到问答的详情页面
                Intent stor=new Intent(getContext(),QuestionDetailActivity.class);

                startActivity(stor);
            }
        });

    }

    @Override
    public void initView() {


        tvGengduo.setOnClickListener(this);
        tvGengduo2.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvZuixin.setOnClickListener(this);
        tvTu.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evalate;
    }

    @Override
    protected void lazyLoad() {
        // The refresh starts before networkState is set. The state is sampled at this moment, so
        // "2" means there was no network when the tab loaded.
        mRecyclerView.forceToRefresh();
        if (HttpUtils.isNetworkAvailable(getContext())) {
            networkState = "1";
        } else {
            networkState = "2";
        }
    }

    /**
     * Prepares for a fresh first page. loadingMore false marks that a refresh, not a load-more, is
     * in progress.
     */
    protected void onRefreshData() {
        loadingMore = false;
        pageNum = 1;
    }

    /**
     * Only marks the load-more state. pageNum is left as is.
     */
    protected void onLoadMoreData() {
        loadingMore = true;
    }

    /**
     * Ends the pending refresh or load-more on the list with a count of 0. Both branches make the
     * same call, and nothing happens while the view is unbound.
     */
    protected void scrollToTop() {
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * Only lazyLoad sets it, and the listener below acts only on "2".
     */
    private String networkState = "0";//0：未检测，1：加载时有网，2：加载时无网
    /**
     * Added when the fragment becomes visible and removed when it is hidden, so a hidden tab gets
     * no network callbacks.
     */
    private NetworkChange.OnNetWorkChange networkListener = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int wifi, int mobile, int none, int oldType, int newType) {
            // Refreshes only when oldType equals none, newType equals mobile or
            // wifi, and the last load ran without a network.
            if (oldType == none && (newType == mobile || newType == wifi) && networkState.equals("2")) {
                // Only resets paging state. networkState stays "2" until lazyLoad runs again, so
                // later reconnects can repeat this.
                onRefreshData();
            }
        }
    };

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            registerNetworkListener();
        } else {
            unregisterNetworkListener();
        }
    }

    private void registerNetworkListener() {
        NetworkChange.getInstance().addListener(networkListener);
    }

    private void unregisterNetworkListener() {
        NetworkChange.getInstance().removeListener(networkListener);
    }


    @Override
    public void onClick(View view) {
        // The three filter labels act as one choice. The clicked one becomes selected and orange
        // (#ff6600), and the other two become unselected and dark grey (#333333). Only their look
        // changes; no list is filtered here.
        switch (view.getId()) {
            case R.id.tv_all:
                //显示全部的品牌评价
                tvAll.setSelected(true);
                tvAll.setTextColor(Color.parseColor("#ff6600"));

                tvZuixin.setSelected(false);
                tvZuixin.setTextColor(Color.parseColor("#333333"));
                tvTu.setSelected(false);
                tvTu.setTextColor(Color.parseColor("#333333"));

                break;
            case R.id.tv_zuixin:
                //显示有最新的品牌评价
                tvZuixin.setSelected(true);
                tvZuixin.setTextColor(Color.parseColor("#ff6600"));

                tvAll.setSelected(false);
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvTu.setSelected(false);
                tvTu.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_tu:
                //显示有图的品牌评价
                tvTu.setSelected(true);
                tvTu.setTextColor(Color.parseColor("#ff6600"));

                tvAll.setSelected(false);
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvZuixin.setSelected(false);
                tvZuixin.setTextColor(Color.parseColor("#333333"));
                break;
            // Opens the ask screen for this commodity and passes the id taken from the arguments.
            case R.id.tv_gengduo:
                Intent intent=new Intent(getContext(), AskEveryOneActivity.class);
                intent.putExtra("commodityId",commodityId);
                startActivity(intent);

                break;
            default:
                break;
        }
    }
}

/*
 * Shows search results for one brand keyword as two switchable lists: a risk list grouped by
 * registration-risk band, and a paged list of matching brands. One CompanyBrandSearchPresenter
 * serves both lists. Refresh listeners call it with the shared mKeyword, mRiskCategory and
 * mFilterJson, and its callbacks refill the adapters' backing lists. EventBus events carry keyword
 * changes (LabelHolder, sticky) and filter changes (GHolder). While the fragment is hidden, these
 * only set mNormalDirty and mRiskDirty, and onVisibilityChanged reloads the list for the current
 * mode once it is shown again.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.refreshrecyclerview.CoustomLoadingFooter;
import com.braderex.common.view.refreshrecyclerview.RefreshHeaderView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskBrandBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.LogoTypeDetailListActivity;
import com.braderex.yunapp.search.adapter.fragment.BrandNormalAdapter;
import com.braderex.yunapp.search.adapter.fragment.BrandRiskAdapter;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.LabelHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers on EventBus in onCreate and unregisters in onDestroy, so keyword and filter events
 * arrive for the whole fragment lifetime, including while it is hidden or between view teardown
 * and destruction.
 */
public class BrandPageFragmentNew extends BaseBindingFragment implements FilterDataListener {

    /**
     * The bundle must hold a "keyword" string, because initData reads it from getArguments without
     * a null check.
     */
    public static BrandPageFragmentNew newInstance(Bundle bundle) {
        BrandPageFragmentNew brandPageFragment = new BrandPageFragmentNew();
        brandPageFragment.setArguments(bundle);
        return brandPageFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Wires both lists and both buttons. The count label shows mCount, which is 0 for a new
     * fragment or the value restored in onViewStateRestored.
     */
    @Override
    public void initData(){
        mKeyword = this.getArguments().getString("keyword");

        initRiskList();
        initNormalList();

        //切换风险列表与普通列表
        mDragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The normal panel's visibility decides the direction of the switch. The result is
                // stored in mRiskMode so that onVisibilityChanged and receiveKeyChange know which
                // list is on screen.
                if(rl_normal.isShown()) {
                    mRiskMode = true;

                    // INVISIBLE rather than GONE keeps the hidden panel attached with its rows, so
                    // switching back does not need a reload unless the list is dirty.
                    rl_normal.setVisibility(View.INVISIBLE);;
                    mRecyclerRiskView.setVisibility(View.VISIBLE);
                    // A refresh is forced only when the risk data is stale, for example after a
                    // keyword change arrived while the normal list was shown. Otherwise the rows
                    // already loaded are reused.
                    if(mRiskDirty) {
                       mRecyclerRiskView.forceToRefresh();
                    }
                    mDragView.setImageResource(R.mipmap.icon_normal_search);
                }
                else {
                    mRiskMode = false;

                    rl_normal.setVisibility(View.VISIBLE);;
                    mRecyclerRiskView.setVisibility(View.INVISIBLE);
                    if(mNormalDirty) {
                        mRecyclerNormalView.forceToRefresh();
                    }
                    mDragView.setImageResource(R.mipmap.icon_risk_search);
                }
            }
        });

        //过滤处理
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A TextHolder is posted on every tap, before any filter data. Cached filter data
                // is reposted only when the keyword has not changed since it was fetched.
                // Otherwise loadBrandGroups runs, and its result reaches getFilterData, which
                // posts the same kind of Pair.
                EventBus.getDefault().post(new TextHolder());
                if (mFilterData != null && !mFilterChanged) {
                    // The value 17 here is the same type value that filterResultEvent accepts from
                    // GHolder events.
                    EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 17), mFilterData));
                } else {
                    showLoading();
                    mDataManager.loadBrandGroups(mKeyword,getActivity());
                }
            }
        });

        data_nub_txt_unit.setText("条商标");
        data_nub_txt.setText(mCount.toString());
    }

    /**
     * Binds an Integer drawable resource id to one ImageView. createView must run before onBind,
     * because onBind uses the view that createView stores.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mBannerImage;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the root layout parameters of banner_item are not
            // applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mBannerImage = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i,Integer o){
            mBannerImage.setImageResource(o);
        }
    }

    /**
     * setupRiskPanel must run first, because it creates mDataManager, which setupNormalList uses
     * straight away.
     */
    @Override
    public void initView(){
        setupRiskPanel();
        setupNormalList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_list_risk;
    }

    /**
     * Presenter reply to loadBrandGroups. A non-null result is cached and clears mFilterChanged,
     * so the next filter tap reuses it. A null result only hides the loading view and leaves
     * mFilterChanged as it was, so the next tap fetches again.
     */
    @Override
    public void getFilterData(Object filterData) {
        hideLoading();
        mFilterData = filterData;
        if (mFilterData != null) {
            mFilterChanged = false;
            EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 17), mFilterData));
        }
    }

    /**
     * Only hides the loading view; any cached mFilterData and mFilterChanged are left unchanged.
     */
    @Override
    public void onError() {
        hideLoading();
    }

    /**
     * mHasLoaded records whether the fragment is currently visible. The event handlers reload
     * lists immediately when it is true and only mark them dirty when it is false. On becoming
     * visible, only the list for the current mode is reloaded, with its no-more flag reset so
     * paging can resume. The other list stays dirty until the toggle shows it.
     */
    @Override
    protected void onVisibilityChanged(boolean visibility) {
        if(visibility) {
            mHasLoaded = true;

            if(mRiskMode) {
                if(mRiskDirty) {
                    mRecyclerRiskView.setNoMore(false);
                    mRecyclerRiskView.forceToRefresh();
                }
            }
            else {
                if(mNormalDirty) {
                    mRecyclerNormalView.setNoMore(false);
                    mRecyclerNormalView.forceToRefresh();
                }
            }
        }
        else {
            mHasLoaded = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sticky LabelHolder posted earlier is delivered at registration. Because mHasLoaded is
        // still false then, receiveKeyChange only sets the keyword and flags and touches no views.
        EventBus.getDefault().register(this);
    }

    /**
     * Every pull-to-refresh requests the whole risk list for the current mKeyword and
     * mRiskCategory. The five empty strings are passed as fixed arguments.
     */
    private void initRiskList(){
        mRecyclerRiskView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerRiskView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataManager.loadRiskBrands(getContext(), mKeyword, "", "", "", "", "", mRiskCategory);
            }
        });

        RefreshHeaderView refreshHeader = RefreshViewFactory.createHeader(getContext());
        mRecyclerRiskView.setRefreshHeader(refreshHeader);

        CoustomLoadingFooter footer = RefreshViewFactory.createFooter(getContext());
        mRecyclerRiskView.setLoadMoreFooter(footer);

        // Inflated against the risk list for its layout parameters but not attached to it.
        // setupRiskPanel adds it to the wrapper adapter as the header row.
        mRiskHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_brand_list_risk_header, mRecyclerRiskView, false);

        //tabs
        tvAll = (TextView)mRiskHeaderView.findViewById(R.id.tv_all);
        tvTry = (TextView)mRiskHeaderView.findViewById(R.id.tv_try);
        tvHigh = (TextView)mRiskHeaderView.findViewById(R.id.tv_high);
        tvLow = (TextView)mRiskHeaderView.findViewById(R.id.tv_low);

        //设置搜索关键字
        tvName = (TextView)mRiskHeaderView.findViewById(R.id.tv_name);
        tvName.setText(mKeyword);

        tvLow1 = (TextView)mRiskHeaderView.findViewById(R.id.tv_low_1);
        tvLow2 = (TextView)mRiskHeaderView.findViewById(R.id.tv_low_2);
        tvLow3 = (TextView)mRiskHeaderView.findViewById(R.id.tv_low_3);
        tvLow4 = (TextView)mRiskHeaderView.findViewById(R.id.tv_low_4);

        tvHigh1 = (TextView)mRiskHeaderView.findViewById(R.id.tv_high_1);
        tvHigh2 = (TextView)mRiskHeaderView.findViewById(R.id.tv_high_2);
        tvHigh3 = (TextView)mRiskHeaderView.findViewById(R.id.tv_high_3);
        tvHigh4 = (TextView)mRiskHeaderView.findViewById(R.id.tv_high_4);

        tvTry1 = (TextView)mRiskHeaderView.findViewById(R.id.tv_try_1);
        tvTry2 = (TextView)mRiskHeaderView.findViewById(R.id.tv_try_2);
        tvTry3 = (TextView)mRiskHeaderView.findViewById(R.id.tv_try_3);
        tvTry4 = (TextView)mRiskHeaderView.findViewById(R.id.tv_try_4);

        // Each tab clears all tab backgrounds, highlights itself, stores its category string in
        // mRiskCategory and forces a refresh, whose listener sends that category to
        // loadRiskBrands. The all tab stores an empty category.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRiskTabs();
                tvAll.setBackground(getResources().getDrawable(R.drawable.bg_round_white_9dp));
                mRiskCategory = "";
                mRecyclerRiskView.forceToRefresh();
            }
        });

        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRiskTabs();
                tvTry.setBackground(getResources().getDrawable(R.drawable.bg_round_white_9dp));
                mRiskCategory = "可尝试注册";
                mRecyclerRiskView.forceToRefresh();
            }
        });

        tvHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRiskTabs();
                tvHigh.setBackground(getResources().getDrawable(R.drawable.bg_round_white_9dp));
                mRiskCategory = "高风险注册";
                mRecyclerRiskView.forceToRefresh();
            }
        });

        tvLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRiskTabs();
                tvLow.setBackground(getResources().getDrawable(R.drawable.bg_round_white_9dp));
                mRiskCategory = "低风险注册";
                mRecyclerRiskView.forceToRefresh();
            }
        });
    }

    /**
     * Clearing all four backgrounds before a tab sets its own leaves exactly one tab highlighted
     * after each tap.
     */
    private void resetRiskTabs() {
        tvAll.setBackground(null);
        tvTry.setBackground(null);
        tvHigh.setBackground(null);
        tvLow.setBackground(null);
    }

    /**
     * Creates the presenter shared by both lists. It also wraps mRiskAdapter in an
     * LRecyclerViewAdapter so that the header inflated in initRiskList can be added above the
     * rows. handleRiskBrands updates mRiskBrands in place and then notifies mRiskAdapter, which
     * was given that same list.
     */
    private void setupRiskPanel(){
        mDataManager = new CompanyBrandSearchPresenter();
        mRiskAdapter = new BrandRiskAdapter(getContext(), mRiskBrands);
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(mRiskAdapter);
        mRecyclerRiskView.setAdapter(wrapperAdapter);
        wrapperAdapter.addHeaderView(mRiskHeaderView);

        // Load-more stays off because handleRiskBrands replaces the whole list on each response
        // instead of appending pages.
        mRecyclerRiskView.setLoadMoreEnabled(false);

        mRiskAdapter.setListener(new BrandRiskAdapter.IOnClickListener() {
            @Override
            public void onItemClick(int position) {
                RiskBrandBean.BrandRegRisk brandRegRisk = mRiskBrands.get(position);

                Intent intent = new Intent(getActivity(), LogoTypeDetailListActivity.class);
                intent.putExtra("type", brandRegRisk.type);
                intent.putExtra("key_word", mKeyword);
                intent.putExtra("type_name", brandRegRisk.typeName);
                intent.putExtra("grade", brandRegRisk.grade);
                startActivity(intent);
            }

            @Override
            public void onRegisterClick(int position) {
                RiskBrandBean.BrandRegRisk brandRegRisk = mRiskBrands.get(position);
                Intent intent = new Intent(getActivity(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2");//商标注册加急的id
                intent.putExtra("commodityName", "商标注册加急");
                startActivity(intent);
            }
        });

        // Set once. The tabs, the toggle and keyword events all reuse it by forcing a refresh that
        // calls loadRiskBrands.
        mDataManager.setRiskBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleRiskBrands((RiskBrandBean)obj);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure, the header is stopped but mRiskDirty keeps its value, so a list
                // still marked dirty reloads on the next toggle or visibility change.
                finishRiskRefresh();
            }

            private void handleRiskBrands(RiskBrandBean result) {
                // Cleared before the null check, so a null result also counts as loaded and is not
                // retried until a keyword event marks the list dirty again.
                mRiskDirty = false;
                finishRiskRefresh();
                if(null != result) {

                   // A band with a count of 0 hides its four name labels with INVISIBLE, which
                   // keeps their space in the header. A nonzero count shows the labels and also
                   // makes the band's tab visible.
                   if (result.heightCount == 0) {
                        tvHigh1.setVisibility(View.INVISIBLE);
                        tvHigh2.setVisibility(View.INVISIBLE);
                        tvHigh3.setVisibility(View.INVISIBLE);
                        tvHigh4.setVisibility(View.INVISIBLE);
                    } else {
                        tvHigh1.setVisibility(View.VISIBLE);
                        tvHigh2.setVisibility(View.VISIBLE);
                        tvHigh3.setVisibility(View.VISIBLE);
                        tvHigh4.setVisibility(View.VISIBLE);
                        tvHigh.setVisibility(View.VISIBLE);
                    }

                    if (result.lowCount == 0) {
                        tvLow1.setVisibility(View.INVISIBLE);
                        tvLow2.setVisibility(View.INVISIBLE);
                        tvLow3.setVisibility(View.INVISIBLE);
                        tvLow4.setVisibility(View.INVISIBLE);
                    } else {
                        tvLow1.setVisibility(View.VISIBLE);
                        tvLow2.setVisibility(View.VISIBLE);
                        tvLow3.setVisibility(View.VISIBLE);
                        tvLow4.setVisibility(View.VISIBLE);
                        tvLow.setVisibility(View.VISIBLE);
                    }
                    if (result.canCount == 0) {
                        tvTry1.setVisibility(View.INVISIBLE);
                        tvTry2.setVisibility(View.INVISIBLE);
                        tvTry3.setVisibility(View.INVISIBLE);
                        tvTry4.setVisibility(View.INVISIBLE);
                    } else {
                        tvTry1.setVisibility(View.VISIBLE);
                        tvTry2.setVisibility(View.VISIBLE);
                        tvTry3.setVisibility(View.VISIBLE);
                        tvTry4.setVisibility(View.VISIBLE);
                        tvTry.setVisibility(View.VISIBLE);
                    }

                    // The rows are replaced in full, so results for one tab or keyword never mix
                    // with the previous ones.
                    mRiskBrands.clear();
                    mRiskBrands.addAll(result.brandRegRiskGroupbyVos);
                    mRiskAdapter.notifyDataSetChanged();

                    // Up to four names per band fill labels 1 to 4 in order. For example, a list
                    // of 2 sets labels 1 and 2 only, and labels 3 and 4 are cleared. A
                    // null list leaves all four untouched.
                    if (null != result.canList) {
                        tvTry1.setText("");
                        tvTry2.setText("");
                        tvTry3.setText("");
                        tvTry4.setText("");
                        int len = 4;
                        // size() > 3 is the same test as size() >= 4, so len is the smaller of the
                        // size and 4. A list of 6 fills all four labels and ignores the last two.
                        if (result.canList.size() > 3) {
                            len = 4;
                        } else {
                            len = result.canList.size();
                        }
                        for (int i = 0; i < len; i++) {
                            // The switch maps index i to the i-th label of the band. i never
                            // exceeds 3 because len is at most 4.
                            switch (i) {
                                case 0:
                                    tvTry1.setText(result.canList.get(i).name);
                                    break;
                                case 1:
                                    tvTry2.setText(result.canList.get(i).name);
                                    break;
                                case 2:
                                    tvTry3.setText(result.canList.get(i).name);
                                    break;
                                case 3:
                                    tvTry4.setText(result.canList.get(i).name);
                                    break;
                            }
                        }
                    }

                    // Same clearing, clamp to four and in-order fill as the try band, applied to
                    // the high band labels.
                    if (null != result.heightList) {
                        tvHigh1.setText("");
                        tvHigh2.setText("");
                        tvHigh3.setText("");
                        tvHigh4.setText("");
                        int len = 4;
                        if (result.heightList.size() > 3) {
                            len = 4;
                        } else {
                            len = result.heightList.size();
                        }
                        for (int i = 0; i < len; i++) {
                            switch (i) {
                                case 0:
                                    tvHigh1.setText(result.heightList.get(i).name);
                                    break;
                                case 1:
                                    tvHigh2.setText(result.heightList.get(i).name);
                                    break;
                                case 2:
                                    tvHigh3.setText(result.heightList.get(i).name);
                                    break;
                                case 3:
                                    tvHigh4.setText(result.heightList.get(i).name);
                                    break;
                            }
                        }
                    }

                    // Same clearing, clamp to four and in-order fill as the try band, applied to
                    // the low band labels.
                    if (null != result.lowList) {
                        tvLow1.setText("");
                        tvLow2.setText("");
                        tvLow3.setText("");
                        tvLow4.setText("");
                        int len = 4;
                        if (result.lowList.size() > 3) {
                            len = 4;
                        } else {
                            len = result.lowList.size();
                        }
                        for (int i = 0; i < len; i++) {
                            switch (i) {
                                case 0:
                                    tvLow1.setText(result.lowList.get(i).name);
                                    break;
                                case 1:
                                    tvLow2.setText(result.lowList.get(i).name);
                                    break;
                                case 2:
                                    tvLow3.setText(result.lowList.get(i).name);
                                    break;
                                case 3:
                                    tvLow4.setText(result.lowList.get(i).name);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Refresh and load-more send the same request with a fixed page size of "10". They differ only
     * in mIsLoadingMore and the page: refresh restarts at 1, while load-more asks for mPage, which
     * handleBrandInfo has already advanced.
     */
    private void initNormalList(){
        mRecyclerNormalView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerNormalView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before the request, because handleBrandInfo reads it to
                // choose between replacing and appending rows.
                mIsLoadingMore = false;
                mPage = 1;
                mDataManager.searchBrandPage(mKeyword, mPage.toString(),"10",mFilterJson,getActivity());
            }
        });
        mRecyclerNormalView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mIsLoadingMore = true;
                // After a refresh loads page 1, mPage is 2, so the first load-more requests page 2
                // and the next one requests page 3.
                mDataManager.searchBrandPage(mKeyword, mPage.toString(),"10",mFilterJson,getActivity());
            }
        });

        RefreshHeaderView refreshHeader = RefreshViewFactory.createHeader(getContext());
        mRecyclerNormalView.setRefreshHeader(refreshHeader);

        CoustomLoadingFooter footer = RefreshViewFactory.createFooter(getContext());
        mRecyclerNormalView.setLoadMoreFooter(footer);
    }

    /**
     * Registers this fragment as the presenter's filter listener so loadBrandGroups results reach
     * getFilterData. It then sets the paged-list callback and builds the adapter over mBrandInfos.
     */
    private void setupNormalList(){
        mDataManager.setFilterListener(this);
        mDataManager.setBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleBrandInfo((BrandInfoEntity)obj);
            }

            private void handleBrandInfo(BrandInfoEntity entity) {
                // The indicator is stopped before the null check so that a null entity does not
                // leave it running. A null entity also leaves mPage, mNormalDirty and the rows
                // unchanged.
                finishNormalRefresh();
                if(entity != null){
                    mNormalDirty = false;

                    // On load-more, an empty page sets no-more and keeps the existing rows, and
                    // any other page is appended. On refresh, the rows are replaced, an empty
                    // result shows mEmptyView, and the total count label is updated.
                    if(mIsLoadingMore){
                        if(entity.getList().size() == 0){
                            mRecyclerNormalView.setNoMore(true);
                        }else {
                            mBrandInfos.addAll(entity.getList());
                        }
                    }
                    else {
                        // The analytics event is sent only for first-page loads, so scrolling
                        // through more pages does not count as another search.
                        MobclickAgent.onEvent(getContext(), "shangbiaosousuo");

                        if(entity.getList().size() == 0){
                            mRecyclerNormalView.setEmptyView(mEmptyView);
                            mBrandInfos.clear();
                        }else {
                            mBrandInfos.clear();
                            mBrandInfos.addAll(entity.getList());
                        }
                        // mCount is kept across instance-state saves through onSaveInstanceState
                        // and onViewStateRestored.
                        mCount = entity.getCount();
                        data_nub_txt.setText(mCount.toString());
                    }

                    mNormalWrapperAdapter.getInnerAdapter().notifyDataSetChanged();
                    // mPage advances after every non-null response, including an empty load-more
                    // page. For example, an empty page 3 leaves mPage at 4.
                    mPage++;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failure stops the indicator and shows the empty view, but keeps the current
                // rows, mPage and mNormalDirty.
                finishNormalRefresh();
                mRecyclerNormalView.setEmptyView(mEmptyView);
            }
        });

        mNormalAdapter = new BrandNormalAdapter(getContext(), mKeyword, mBrandInfos);
        mNormalWrapperAdapter = new LRecyclerViewAdapter(mNormalAdapter);
        mRecyclerNormalView.setAdapter(mNormalWrapperAdapter);
        mNormalWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                //权限列表为空时直接查看详情，否则需具备商标详情查看权限
                if(LoginActivity.accountList.size() == 0){
                    Intent intent = new Intent(getActivity(),LogoDetailInfoActivity.class);
                    intent.putExtra("id",mBrandInfos.get(i).getId());
                    intent.putExtra("brandName",mBrandInfos.get(i).getBrandName());
                    startActivity(intent);
                } else {
                    // Every entry is compared with the exact permission string. A match opens the
                    // same detail screen, with the row's id and brand name, as the empty-list
                    // case. No match only shows a toast.
                    Boolean isStaff = false;
                    for (String s: LoginActivity.accountList) {
                        if(s.equals("商标详情查看")){
                            isStaff = true;
                        }
                    }
                    if(isStaff) {
                        Intent intent = new Intent(getActivity(),LogoDetailInfoActivity.class);
                        intent.putExtra("id",mBrandInfos.get(i).getId());
                        intent.putExtra("brandName",mBrandInfos.get(i).getBrandName());
                        startActivity(intent);
                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用导出数据功能!");
                    }
                }
            }
        });

    }

    //商标关键字修改
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveKeyChange(LabelHolder holder) {

        // Blank text is ignored, so an empty LabelHolder changes nothing. A new keyword sets
        // mFilterJson to empty, so the next normal request has no filter. It also sets
        // mFilterChanged, so the next filter tap fetches new groups instead of reposting
        // mFilterData.
        if(!StringUtils.isEmpty(holder.text)) {
            mKeyword = holder.text;
            mFilterJson = "";
            // When visible, the normal list reloads, and the risk list reloads if shown or is
            // otherwise marked dirty.
            if(mHasLoaded) {
                mRecyclerNormalView.setNoMore(false);
                mRecyclerNormalView.forceToRefresh();
                if(mRiskMode) {
                    mRecyclerRiskView.forceToRefresh();
                }
                else {
                    mRiskDirty = true;
                }
            }
            else {
                // While the fragment is hidden, both lists are only marked dirty, and
                // onVisibilityChanged later reloads the one for the current mode.
                mNormalDirty = true;
                mRiskDirty   = true;
            }
            mFilterChanged = true;
        }
    }

    /*过滤器数据更改*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // Only events whose type is 17, the same value this fragment posts in its FilterCondition,
        // are handled. Other types change nothing.
        if (holder == null) return;
        /*过滤事件处理*/
        if (holder.getValue().type == 17) {
            if (holder.getValue().action == 16) {//重置过滤条件
                mFilterJson = "";
            }
            else if (holder.getValue().action == 32) {//应用过滤条件
                List<SelectedEntity> filter = holder.getValue().selectedList;
                Map<String,String> param = new HashMap<String, String>();

                for (int i = 0; i < filter.size(); i++) {
                    param.put(filter.get(i).name,filter.get(i).text+"");
                }
                mFilterJson = new Gson().toJson(param);

                mKeyword = holder.getValue().keyword;
            }

            // Any type-17 event, whatever its action, reloads the normal list or marks it dirty.
            // The risk list is not touched, because mFilterJson is only sent with searchBrandPage.
            if(mHasLoaded) {
                mRecyclerNormalView.forceToRefresh();
            }
            else {
                mNormalDirty = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Presenter work is released together with the view, while the EventBus registration lasts
        // until onDestroy, matching the register call in onCreate.
        mDataManager.disposeAll();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // isRegistered keeps unregister from running for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both refresh and load-more completion end with refreshComplete(0). The null checks let it
     * run when the list view field is not bound.
     */
    protected void finishNormalRefresh() {
        if(null != mRecyclerNormalView && !mIsLoadingMore) {
            mRecyclerNormalView.refreshComplete(0);
        }
        else if(null != mRecyclerNormalView && mIsLoadingMore) {
            mRecyclerNormalView.refreshComplete(0);
        }
    }

    /**
     * Stops the risk list's refresh header after both success and failure, when the list view
     * field is bound.
     */
    protected void finishRiskRefresh() {

        if(null != mRecyclerRiskView) {
            mRecyclerRiskView.refreshComplete(0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the total count is saved. The keyword is read again from the fragment arguments in
        // initData.
        outState.putInt("count", mCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to 0 when the bundle has no "count" entry.
            mCount = savedInstanceState.getInt("count", 0);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /********************************************成员变量****************************************************/
    public static final String TAG = "BrandPageFragment";

    //数据&UI
    private TextView tvAll;
    private TextView tvTry;
    private TextView tvHigh;
    private TextView tvLow;

    private TextView tvName;

    private TextView tvLow1;
    private TextView tvLow2;
    private TextView tvLow3;
    private TextView tvLow4;

    private TextView tvHigh1;
    private TextView tvHigh2;
    private TextView tvHigh3;
    private TextView tvHigh4;

    private TextView tvTry1;
    private TextView tvTry2;
    private TextView tvTry3;
    private TextView tvTry4;

    protected LRecyclerViewAdapter mNormalWrapperAdapter;
    /**
     * Set by whichever of refresh or load-more fired last. handleBrandInfo reads it to append rows
     * or replace them.
     */
    protected boolean mIsLoadingMore = false;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented after each
     * non-null response.
     */
    protected Integer mPage = 1;

    @BindView(R.id.iv_switch)
    protected ImageView mDragView;

    @BindView(R.id.empty_view)
    protected View mEmptyView;

    @BindView(R.id.list_view_normal)
    protected LRecyclerView mRecyclerNormalView;
    /**
     * Starts true so that the first time the normal mode becomes visible, the list loads. It is
     * cleared on each non-null response.
     */
    protected boolean mNormalDirty = true;

    @BindView(R.id.list_view)
    protected LRecyclerView mRecyclerRiskView;
    /**
     * Starts true for the same reason for the risk list. It is cleared on each success callback,
     * even when the result is null.
     */
    protected boolean mRiskDirty = true;
    /**
     * Set when the keyword changes and cleared when non-null filter data arrives. It decides
     * whether the filter button reposts mFilterData or fetches again.
     */
    protected boolean mFilterChanged = false;
    /**
     * Holds the last value passed to onVisibilityChanged.
     */
    protected boolean mHasLoaded = false;

    /**
     * Given to BrandNormalAdapter and changed in place by handleBrandInfo. The item click handler
     * indexes it directly.
     */
    private List<BrandInfoEntity.BrandInfo> mBrandInfos = new ArrayList<>();

    public List<RiskBrandBean.BrandRegRisk> mRiskBrands = new ArrayList<>();
    /**
     * Sent with every risk request. The all tab sets it to an empty string, and each other tab
     * sets it to its own category string.
     */
    private String mRiskCategory = "";

    /**
     * Stays null until a keyword or filter event sets it, and is passed to searchBrandPage as is.
     */
    protected String mFilterJson;
    protected String mKeyword;
    protected Object mFilterData;

    /**
     * Starts true, so the risk list counts as the one on screen until the toggle is tapped.
     */
    private boolean mRiskMode = true;

    private View mRiskHeaderView;
    private View mPlaceholderView;

    /**
     * The one presenter used by both lists, the filter button and onDestroyView.
     */
    private CompanyBrandSearchPresenter  mDataManager;
    private BrandNormalAdapter  mNormalAdapter;
    private BrandRiskAdapter    mRiskAdapter;

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    @BindView(R.id.data_nub_txt_unit)
    public TextView data_nub_txt_unit;

    @BindView(R.id.filter_btn_txt)
    public TextView btn_filter;

    protected Integer mCount = 0;

    /**
     * Its isShown() result decides which way the toggle switches.
     */
    @BindView(R.id.rl_normal)
    protected RelativeLayout rl_normal;
}

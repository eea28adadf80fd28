/*
 * Shows one company's brand list in a RecyclerView, ten rows per page, and opens a brand's detail
 * screen on tap. Every request goes through an EnterprisePresenter, which answers through this
 * fragment's onDataLoaded or onError. onAttach loads page 1, a pull-up loads the next page, and
 * onRefresh or a matching FilterResultEvent reload page 1. These paths share page, isLoadMore and
 * brandList, and isLoadMore decides whether a reply is appended or replaces the list. The company
 * comes from the "companyinfo" Parcelable in the arguments, so create the fragment through
 * newInstance with that Bundle.
 */
package com.braderex.yunapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.event.FilterResultEvent;
import com.braderex.yunapp.listener.OnItemClickListener;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.presenter.EnterprisePresenter;
import com.braderex.yunapp.presenter.callback.DataCallback;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.adapter.BrandInfoAdapter;
import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapper;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the default EventBus from onStart until onDestroy, so filterResultEvent only
 * receives events while it is registered.
 */
public class LogoScreen extends BaseFragment implements OnItemClickListener, DataCallback<BrandInfoEntity> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;//筛选按钮

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    //下拉刷新view
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout mSwiperefresh;

    /**
     * Built on the first reply and on each reload; later pages only notify it. The RecyclerView
     * holds the EmptyWrapper around this adapter, not the adapter itself.
     */
    private BrandInfoAdapter adapter;
    private EnterprisePresenter presenter;
    private List<BrandInfoEntity.BrandInfo> brandList;//所有数据
    private BrandInfoEntity brandInfo;

    /**
     * The next page to request. It starts at 1 and rises by one on every reply, whether refresh or
     * load-more: after the first page-1 reply it is 2, so the first pull-up asks for page 2, and
     * that reply makes it 3.
     */
    private int page = 1;
    /**
     * Set by onLoading and cleared only by onRefresh or a filter event, so it stays true for every
     * later reply until one of those runs.
     */
    private boolean isLoadMore;

    /**
     * 45 labels, handed unchanged to each BrandInfoAdapter built in onDataLoaded.
     */
    public String[] industryNames = {"化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料",
            "医药制品", "金属材料器具", "机械设备", "手动机械", "软件产品、科学仪器", "医疗器械", "家用电器",
            "交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品", "绝缘材料", "皮革、雨伞",
            "非金属建材", "家具、非金属工艺品", "厨房器皿洁具", "袋篷绳网", "纺织用纱、线",
            "布料床上用品", "服装鞋帽", "服饰用品", "地毯挂毯", "玩具、体育用品", "肉、蛋、奶、食用油",
            "糖、茶、糕点、调味品", "新鲜蔬果", "饮料啤酒", "酒", "烟草烟具", "广告、销售、商业服务",
            "保险、金融、不动产服务", "安装修理、建筑装潢服务", "电讯、通信服务", "旅游、物流服务",
            "材料加工", "教育、娱乐服务", "科研服务", "餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"};

    /**
     * Returns null when there are no arguments or no "companyinfo" entry; every loader in this
     * class checks for null and then sends no request.
     */
    private CompanyInfoDetailEntity getCompanyInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return (CompanyInfoDetailEntity) bundle.getParcelable("companyinfo");
    }

    public static LogoScreen newInstance(Bundle bundle) {
        LogoScreen fragment = new LogoScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The row position comes back under the same "postion"
        // key that onItemClick sent, with 0 as the default, and that row's add status is replaced
        // before the row is redrawn.
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("postion", 0);
            String addstatus = data.getStringExtra("status");
            brandList.get(position).setAddStatus(addstatus);
            if (recyclerView != null) {
                // getAdapter returns the EmptyWrapper set in onDataLoaded, so the change notice
                // goes through the wrapper.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter has to exist before any request, because replies return through it. The
        // first load always asks for page 1 with ten rows.
        presenter = new EnterprisePresenter(this);
        CompanyInfoDetailEntity entity = getCompanyInfo();
        if (entity != null) {
            presenter.loadBrandList(entity.getEnterprise().getId(), "1", "10", getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onItemClick(View view, int position) {
        //品牌信息详情
        Intent intent = new Intent(getActivity(), LogoInfoActivity.class);
        // The position is sent along so that onActivityResult can find and update the same row
        // when the detail screen returns.
        intent.putExtra("id", brandList.get(position).getId());
        intent.putExtra("type", "1");
        intent.putExtra("postion", position);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDataLoaded(BrandInfoEntity brandinfo) {
        // A refresh reply stops the pull-down spinner and a load-more reply stops the pull-up one.
        // Only the refresh branch checks the view for null.
        if (mSwiperefresh != null && !isLoadMore) {
            mSwiperefresh.finishRefresh();
        } else if (isLoadMore) {
            mSwiperefresh.finishLoadmore();
        }
        page++;
        if (brandinfo != null) {
            this.brandInfo = brandinfo;
            // A reply is appended only when a list and an adapter already exist. Otherwise it
            // rebuilds everything, even when isLoadMore is set.
            if (isLoadMore && brandList != null && adapter != null) {
                brandList.addAll(brandinfo.getList());
                adapter.notifyDataSetChanged();
            } else {
                brandList = brandinfo.getList();
                adapter = new BrandInfoAdapter(getActivity(), brandList, presenter, industryNames);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // The number shown is the total count reported by the reply, not the size of
                // brandList.
                data_nub_txt.setText(brandinfo.getCount() + "");

                // The wrapper lets an empty list show empty_layout_known. It replaces the plain
                // adapter that was set just above.
                EmptyWrapper emptyAdapter = new EmptyWrapper<>(adapter);
                emptyAdapter.setEmptyView(R.layout.empty_layout_known);

                recyclerView.setAdapter(emptyAdapter);
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String errMsg) {
        if (mSwiperefresh != null && isLoadMore) {
            mSwiperefresh.finishLoadmore();
        }
        //消息含“成功”时重新加载第一页
        if (errMsg.contains("成功")) {
            CompanyInfoDetailEntity entity = getCompanyInfo();
            if (entity == null)
                return;
            presenter.loadBrandList(entity.getEnterprise().getId(), "1", "10", getActivity());
        }
        ToastUtil.show(getActivity(), errMsg);
    }

    @Override
    public void initView() {
        filterBtn.setVisibility(View.INVISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // setRefreshEnable(false) turns off pull-down refresh, and pull-up loading still drives
        // paging through onLoading.
        mSwiperefresh.setRefreshEnable(false);
        mSwiperefresh.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    isLoadMore = false;
                    // The spinner stops before the request. page is reset to 1, so the reply
                    // replaces the list and moves page back to 2.
                    mSwiperefresh.finishRefresh();
                    CompanyInfoDetailEntity entity = getCompanyInfo();
                    if (entity == null)
                        return;
                    page = 1;
                    presenter.loadBrandList(entity.getEnterprise().getId(), page + "", "10", getActivity());
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    CompanyInfoDetailEntity entity = getCompanyInfo();
                    if (entity == null)
                        return;
                    // Asks for the current value of page, which onDataLoaded has already moved one
                    // past the last page received. isLoadMore is set only after a request has been
                    // sent.
                    presenter.loadBrandList(entity.getEnterprise().getId(), page + "", "10", getActivity());
                    isLoadMore = true;
                }
            }

            @Override
            public void onRefreshPulStateChange(float fraction, int maxDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float fraction, int maxDistance) {

            }
        });

    }

    //筛选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(FilterResultEvent event) {
        // Only this exact message reloads page 1. The reply replaces the list, as on refresh.
        if (event.getMessage().equals("更新数据")) {
            CompanyInfoDetailEntity entity = getCompanyInfo();
            if (entity == null)
                return;
            // Resetting both values the same way onRefresh does means the first pull-up after this
            // reload asks for page 2.
            isLoadMore = false;
            page = 1;
            presenter.loadBrandList(entity.getEnterprise().getId(), "1", "10", getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber. onStart can run again
        // after onStop, and the fragment only unregisters in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

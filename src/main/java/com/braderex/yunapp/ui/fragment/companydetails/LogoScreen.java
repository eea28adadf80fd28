/*
 * Shows a paged list of trademarks for the company passed under "companyinfo", requested ten per
 * page by enterprise id. initView sets two presenter callbacks. One merges each page into
 * brandList, replacing it when isLoadMore is false and appending otherwise. The other handles
 * add-trademark results by setting that row's addStatus to "1". Row taps open LogoInfoActivity for
 * a result, and the returned status is written back into the same row. A FilterResultEvent from
 * EventBus can reload from page 1; registration happens in initView and unregistration in
 * onDestroy.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.event.FilterResultEvent;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.BrandAdapter2;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoScreen extends RefreshFragment implements RecyclerViewItemClickListener {
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    private SearchDataPresenter presenter;
    private BrandAdapter2 adapter;
    /**
     * Passed unchanged to every new BrandAdapter2 built on a first-page response.
     */
    public String[] industryTypes = {"化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料", "医药制品", "金属材料器具", "机械设备", "手动机械", "软件产品、科学仪器", "医疗器械", "家用电器", "交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品", "绝缘材料", "皮革、雨伞", "非金属建材", "家具、非金属工艺品", "厨房器皿洁具","袋篷绳网", "纺织用纱、线", "布料床上用品", "服装鞋帽", "服饰用品", "地毯挂毯", "玩具、体育用品", "肉、蛋、奶、食用油","糖、茶、糕点、调味品", "新鲜蔬果", "饮料啤酒", "酒", "烟草烟具", "广告、销售、商业服务", "保险、金融、不动产服务", "安装修理、建筑装潢服务", "电讯、通信服务", "旅游、物流服务", "材料加工", "教育、娱乐服务", "科研服务", "餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"};
    private List<BrandInfoEntity.BrandInfo> brandList = new ArrayList<>();
    /**
     * Next page to request. loadFirstPage and the filter event reset it to 1, and every non-null
     * page response advances it.
     */
    private Integer pageNum = 1;
    private boolean isLoadMore;

    public static LogoScreen newInstance(Bundle bundle) {
        LogoScreen logoScreen = new LogoScreen();
        logoScreen.setArguments(bundle);
        return logoScreen;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so events only reach the fragment between
        // initView and onDestroy.
        EventBus.getDefault().register(this);
        presenter = new SearchDataPresenter();
        presenter.setAddTrademarkCallBack(new AddTrademarkCallBack() {
            @Override
            public void onSuccess(Object data, String reqCode, int index) {
                // The success payload is shown as the toast text. index is a brandList index, so
                // the redrawn row is index + 1, e.g. index 0 redraws position 1.
                ToastUtils.show(getActivity().getApplicationContext(), (String) data);
                brandList.get(index).setAddStatus("1");
                if (mRecyclerView != null) {
                    mRecyclerView.getAdapter().notifyItemChanged(index + 1);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(getActivity().getApplicationContext(), errorMsg);
            }
        });
        presenter.setBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleBrandList((BrandInfoEntity) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Failure ends the refresh and shows errorMsg; brandList and pageNum are left
                // unchanged.
                finishRefresh();
                ToastUtils.show(getActivity().getApplicationContext(), errorMsg);
            }

            public void handleBrandList(BrandInfoEntity data) {
                finishRefresh();
                if (data != null) {
                    if (isLoadMore) {
                        // An empty load-more page flags the end of the data, and pageNum is
                        // advanced regardless.
                        if (data.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }  else {
                            brandList.addAll(data.getList());
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        brandList.clear();
                        brandList.addAll(data.getList());
                        // The adapter receives the same presenter whose add-trademark callback is
                        // set above, together with industryTypes.
                        adapter = new BrandAdapter2(getActivity(), brandList, presenter, industryTypes);
                        adapter.setOnItemClickListener(LogoScreen.this);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(data.getCount()+"");
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_known, null);
                        mRecyclerView.setEmptyView(view);
                        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(lRecyclerViewAdapter);
                    }
                    pageNum++;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        filterBtn.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Returns null when there are no arguments or no parcelable under "companyinfo". Every loader
     * in this class returns early on null.
     */
    private CompanyInfoDetailEntity getCompanyInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }

        return bundle.getParcelable("companyinfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void lazyLoad() {
        CompanyInfoDetailEntity entity = getCompanyInfo();
        if (entity == null)
            return;
        // Requests pageNum as it stands (1 on first show) with a page size of "10"; isLoadMore is
        // not touched.
        presenter.loadBrandPage(entity.getEnterprise().getId(), pageNum.toString(), "10", getActivity());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadMore = false;
            // isLoadMore is cleared before the request so the response rebuilds the list from
            // scratch.
            mRecyclerView.refreshComplete(0);
            CompanyInfoDetailEntity entity = getCompanyInfo();
            if (entity == null)
                return;
            pageNum = 1;
            presenter.loadBrandPage(entity.getEnterprise().getId(), pageNum.toString(), "10", getActivity());
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            CompanyInfoDetailEntity entity = getCompanyInfo();
            if (entity == null)
                return;
            // Sends the current pageNum, e.g. "2" after the first page arrived, then sets
            // isLoadMore so the reply is appended.
            presenter.loadBrandPage(entity.getEnterprise().getId(), pageNum.toString(), "10", getActivity());
            isLoadMore = true;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), LogoInfoActivity.class);
        intent.putExtra("id", brandList.get(position - 1).getId());
        intent.putExtra("type", "1");
        // The position travels under the key "postion", and onActivityResult reads it back under
        // that same spelling.
        intent.putExtra("postion", position);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The returned position maps back with the same minus-one
        // offset, e.g. position 3 updates brandList index 2 and redraws position 3.
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("postion", 0);
            String status = data.getStringExtra("status");
            brandList.get(position - 1).setAddStatus(status);
            if (mRecyclerView != null) {
                mRecyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View view, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(FilterResultEvent event) {
        // Only this exact message triggers a reload. It resets pageNum and reloads the first page,
        // and the response replaces the list.
        if (event.getMessage().equals("更新数据")) {
            CompanyInfoDetailEntity entity = getCompanyInfo();
            if (entity == null)
                return;
            isLoadMore = false;
            pageNum = 1;
            presenter.loadBrandPage(entity.getEnterprise().getId(), pageNum + "", "10", getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the event subscriber and then lets the presenter dispose its work. presenter
        // is null only if initView never ran.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

/*
 * Shows a paged list of brand entries for the company passed in the intent, with a total count, an
 * empty-state panel and a tap-through to a detail screen. initData reads the company, registers
 * the presenter's brand callback and asks for page 1. Later pages and pull-to-refresh arrive
 * through loadNextPage and loadFirstPage, overridden from RefreshActivity. The callback shares
 * pageIndex, isLoadingMore and brandList with those two methods. A first-page response replaces
 * the list and rebuilds the adapter, a load-more response appends to it, and every non-null
 * response moves pageIndex forward.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.LogoScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogoScreenActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;

    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;

    @BindView(R.id.tradelogo_tv_num)
    public TextView tradelogoTvNum;

    @BindView(R.id.text_1)
    public TextView text_1;

    private SearchDataPresenter presenter;

    private LogoScreenAdapter adapter;

    /**
     * True after a later page was requested; decides whether the next response appends or
     * replaces.
     */
    private boolean isLoadingMore;

    /**
     * Next page number to request; starts at 1 and is reset to 1 by loadFirstPage.
     */
    private Integer pageIndex = 1;

    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter built on the
     * first page also sees items appended later.
     */
    private List<BrandInfoEntity.BrandInfo> brandList = new ArrayList<>();

    private CompanyDetailInfoBean companyInfo;

    @Override
    public void initData() {


        MobclickAgent.onEvent(getApplicationContext(), "shagnbiaoxinxi");

        // If the extra is absent, companyInfo stays null and no brand request is ever sent.
        companyInfo = getIntent().getParcelableExtra("companyinfo");
        presenter = new SearchDataPresenter();
        presenter.setBrandCallBack(new IDataCallBack<BrandInfoEntity>() {
            @Override
            public void onSuccess(BrandInfoEntity brandInfoEntity) {
                handleBrandInfo(brandInfoEntity);
            }

            private void handleBrandInfo(final BrandInfoEntity brandInfo) {

                finishRefresh();
                hideLoading();

                // A null or empty first page shows the empty panel. During load more, an empty
                // page is not treated as no data; it is handled below as the end of the list.
                if ((brandInfo == null || brandInfo.getList().size() == 0) && !isLoadingMore) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }

                // A null response stops here, so pageIndex is not advanced.
                if (brandInfo == null) {
                    return;
                }

                // A zero total count shows the empty panel even during load more.
                if (brandInfo.getCount() == 0) {

                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);

                }


                if (isLoadingMore) {
                    if (brandInfo.getList().size() == 0) {
                        // An empty later page marks the list as complete, so no further load-more
                        // is offered.
                        mRecyclerView.setNoMore(true);
                    } else {
                        brandList.addAll(brandInfo.getList());
                        recyclerAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Cleared before adding, so a refresh replaces the old items instead of
                    // duplicating them.
                    brandList.clear();
                    brandList.addAll(brandInfo.getList());


                    // Each first-page response builds a new adapter and wrapper over the same
                    // brandList.
                    adapter = new LogoScreenAdapter(LogoScreenActivity.this, brandList, presenter, categoryNames);
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);

                    // Shows the total count, not the page size: a count of 23 with pages of 10
                    // displays "23".
                    tradelogoTvNum.setText(brandInfo.getCount() + "");

                    adapter.setOnItemClickListener(new LogoScreenAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BrandInfoEntity.BrandInfo bean, int postion) {

                            Intent it = new Intent(LogoScreenActivity.this, LogoDetailInfoActivity.class);
                            // Reads the clicked entry from brandList by position, not from the
                            // bean argument.
                            it.putExtra("id", brandList.get(postion).getId());
                            it.putExtra("type", "1");
                            it.putExtra("brandName", brandList.get(postion).getBrandName());

                            it.putExtra("postion", postion);
                            // Opens the detail screen with request code 1.
                            startActivityForResult(it, 1);

                        }
                    });
                }


                // Example: the first load uses pageIndex 1 and leaves it at 2, so the next
                // loadNextPage requests "2". An empty later page still advances it.
                pageIndex++;
            }


            @Override
            public void onError(int code, String msg) {
                finishRefresh();
                hideLoading();
                // The empty panel appears only if nothing has loaded yet; a failed load-more keeps
                // the current list on screen.
                if (brandList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }

            }
        });

        if (companyInfo != null) {

            // The first request needs both a company and its enterprise; page number and page size
            // 10 are passed as strings.
            if (companyInfo.getEnterprise() != null)
                presenter.loadBrandPage(companyInfo.getEnterprise().id, pageIndex.toString(), "10", LogoScreenActivity.this);

        }

    }


    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        text_1.setText("暂无商标");


        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Stays visible until the callback calls hideLoading on either success or error.
        showLoading();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LogoScreenActivity.this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_logoscreen;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    protected void loadFirstPage() {

        if (presenter != null) {
            isLoadingMore = false;
            // Ends the refresh state before the new first-page request is sent.
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                // Restarting at page 1, with isLoadingMore false, makes the response replace the
                // list.
                pageIndex = 1;
                presenter.loadBrandPage(companyInfo.getEnterprise().id, pageIndex + "", "10", LogoScreenActivity.this);
            }

        }
    }

    @Override
    protected void loadNextPage() {

        if (presenter != null) {

            if (companyInfo != null) {
                presenter.loadBrandPage(companyInfo.getEnterprise().id, pageIndex + "", "10", LogoScreenActivity.this);
                // Set after the request is issued, so the response is handled as an append.
                isLoadingMore = true;

            }
        }
    }


    /**
     * Forty-five category labels, in a fixed order, passed to each new LogoScreenAdapter.
     */
    public String[] categoryNames = new String[]{

            "化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料", "医药制品", "金属材料器具",
            "机械设备", "手动机械", "软件产品、科学仪器", "医疗器械", "家用电器",
            "交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品",
            "绝缘材料", "皮革、雨伞", "非金属建材", "家具、非金属工艺品", "厨房器皿洁具",
            "袋篷绳网", "纺织用纱、线", "布料床上用品", "服装鞋帽", "服饰用品",
            "地毯挂毯", "玩具、体育用品", "肉、蛋、奶、食用油", "糖、茶、糕点、调味品", "新鲜蔬果",
            "饮料啤酒", "酒", "烟草烟具", "广告、销售、商业服务", "保险、金融、不动产服务", "安装修理、建筑装潢服务",
            "电讯、通信服务", "旅游、物流服务", "材料加工", "教育、娱乐服务", "科研服务",
            "餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"
    };


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers destruction before initData created the presenter.
        if (null != presenter) {
            presenter.disposeAll();
        }

    }


}

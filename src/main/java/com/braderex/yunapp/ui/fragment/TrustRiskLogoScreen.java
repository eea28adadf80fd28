/*
 * Shows a company's brand records in a pull-to-refresh list that loads further pages on pull-up,
 * and lets the user remove a record from it. onCreate reads the company id and builds the
 * presenter. loadData asks for the first page. The listener set up in initView asks for page one
 * again on pull-down, or for the next page on pull-up. The fragment implements the view callbacks
 * that receive results, showTrustLogos and showError. These use loadingMore to stop the matching
 * spinner and then append to, or replace, the rows in items. items, adapter, page and loadingMore
 * are the state that these methods share.
 */
package com.braderex.yunapp.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.TrustLogoView;
import com.braderex.yunapp.presenter.TrustLogoPresenter;
import com.braderex.yunapp.model.TrustLogo;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * Description:信任风险--品牌信息
 */
public class TrustRiskLogoScreen extends BaseFragment implements TrustLogoView {

    /**
     * These three views are assigned directly by TrustRiskLogoScreen_ViewBinding from the inflated
     * layout, so they cannot be made private.
     */
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;
    private TrustLogoPresenter presenter;
    /**
     * Stays null when the fragment has no arguments or no "company_id" entry. loadData then sends
     * no request, but the pull-down and pull-up handlers pass the value on unchanged.
     */
    private String companyId = null;
    /**
     * Records whether the last request was a load-more. Responses and errors read it to pick
     * between finishLoadmore() and finishRefresh(), and to decide whether to append rows or replace them.
     */
    private boolean loadingMore;
    // 加载更多时请求的下一页页码
    private int page = 2;
    /**
     * Holds 45 category names, where index 0 is class 1. It is read only through getCategoryName
     * and categoryText.
     */
    String[] categories={"化工原料试剂",
            "颜料涂料",
            "日化用品",
            "工业油脂燃料",
            "医药制品",
            "金属材料器具",
            "机械设备",
            "手动机械",
            "软件产品、科学仪器",
            "医疗器械",
            "家用电器",
            "交通工具",
            "军火烟花",
            "珠宝钟表",
            "乐器",
            "书刊、办公用品",
            "绝缘材料",
            "皮革、雨伞",
            "非金属建材",
            "家具、非金属工艺品",
            "厨房器皿洁具",
            "袋篷绳网",
            "纺织用纱、线",
            "布料床上用品",
            "服装鞋帽",
            "服饰用品",
            "地毯挂毯",
            "玩具、体育用品",
            "肉、蛋、奶、食用油",
            "糖、茶、糕点、调味品",
            "新鲜蔬果",
            "饮料啤酒",
            "酒",
            "烟草烟具",
            "广告、销售、商业服务",
            "保险、金融、不动产服务",
            "安装修理、建筑装潢服务",
            "电讯、通信服务",
            "旅游、物流服务",
            "材料加工",
            "教育、娱乐服务",
            "科研服务",
            "餐饮、住宿服务",
            "医疗、园艺服务",
            "社交、法律服务"};
    /**
     * Null until the first non-empty result. After that it is the same list object the adapter
     * draws from, so adding to it or removing from it changes what is shown once the adapter is
     * notified.
     */
    private List<TrustLogo.ListBean> items;
    /**
     * Null until the first non-empty result arrives. Each later first-page result replaces it with
     * a new instance.
     */
    CommonAdapter adapter;

    /**
     * The arguments should carry "company_id", which onCreate reads.
     */
    public static TrustRiskLogoScreen newInstance(Bundle args) {
        TrustRiskLogoScreen screen = new TrustRiskLogoScreen();
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when newInstance was not used, and companyId then keeps its
        // null default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyId = bundle.getString("company_id", null);
        }
        // The presenter gets this fragment as its view, so its results arrive in the callbacks
        // below.
        presenter = new TrustLogoPresenter(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The list's own size does not change as rows come and go, so the RecyclerView can skip
        // re-measuring on content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // 添加分隔线
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's custom drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // Only onRefresh and onLoading do any work. The two drag-progress callbacks are left
        // empty.
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {

            @Override
            public void onRefreshPulStateChange(float percent, int dragDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int dragDistance) {

            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // Asks for page "1" again. Clearing loadingMore sends the response down the
                    // replace path, and resetting page means the next pull-up asks for page 2.
                    presenter.requestList(companyId, "1", "1","20",getActivity());
                    loadingMore = false;
                    page = 2;
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    // Sends the current page as text. page only advances when showTrustLogos
                    // handles a load-more response, so after a failure the next pull-up asks for
                    // the same page. For example, page 2 is requested, the call fails, and page 2
                    // is requested again.
                    presenter.requestList(companyId, "1", page + "", "20",getActivity());
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain refresh_view, list_view and error_data_txt, because the binding
        // requires all three.
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        // Requests the first page without touching page or loadingMore, so on a fresh screen the
        // response goes down the refresh path.
        super.loadData();
        if (companyId != null){
            presenter.requestList(companyId, "1", "1","20",getActivity());
        }
    }

    @Override
    protected void onVisibleHintChanged(boolean isVisibleToUser) {
        super.onVisibleHintChanged(isVisibleToUser);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showError(String error) {
        // Only the spinner for the failed request is stopped. The rows shown and the page counter
        // are left unchanged.
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        // A null message stops the spinner without showing a toast.
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        // Does nothing at all when the message is null. It also never stops a spinner, unlike
        // showError.
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            if (items == null || items.size()==0){
                noDataTxt.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * The index is zero-based, from 0 to 44. Any other value makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getCategoryName(int index){
        return categories[index];
    }

    /**
     * Echoes the text as received, not the parsed number. For example, "025" gives "025 类 服装鞋帽".
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and "0"
     * or "46" fail the range check, so all of these give "--".
     */
    private String categoryText(String category) {
        try {
            int n = Integer.parseInt(category);
            if (n >= 1 && n <= categories.length) {
                return category + " 类 " + getCategoryName(n - 1);
            }
        } catch (NumberFormatException e) {
            // falls through to the placeholder
        }
        return "--";
    }
    @Override
    public void showTrustLogos(TrustLogo trustLogo) {
        // page advances for every load-more response, including one with no rows. For example,
        // requesting page 2 and getting an empty list still sets page to 3.
        if (loadingMore) {
            refreshLayout.finishLoadmore();
            page++;
        } else {
            refreshLayout.finishRefresh();
        }
        // A null result still calls finishLoadmore(), even after finishRefresh() ran just above.
        if (trustLogo == null) {
            refreshLayout.finishLoadmore();
        } else {
            List<TrustLogo.ListBean> trustLogos = trustLogo.list;
            if (trustLogos != null && trustLogos.size() > 0) {
                noDataTxt.setVisibility(View.GONE);
                // Rows are appended only when this response answers a pull-up and a list is
                // already held.
                if (loadingMore && items != null) {
                    items.addAll(trustLogos);
                    adapter.notifyDataSetChanged();
                } else {
                    // A first-page result, or a load-more result when no list is held yet, swaps
                    // in the response list and a new adapter built on
                    // that same list. Later appends and removals change it in place.
                    items = trustLogos;
                    adapter = new CommonAdapter<TrustLogo.ListBean>(getContext(), R.layout.item_trust_logo, items) {
                        @Override
                        protected void convert(ViewHolder holder, final TrustLogo.ListBean logo, final int position) {
                            holder.setText(R.id.trust_logo_name_txt, logo.brandName);
                            // A null registration code or apply date is shown as "--". brandName
                            // is set exactly as received.
                            holder.setText(R.id.trust_logo_code_txt, (logo.regCode != null) ? logo.regCode : "--");
                            holder.setText(R.id.trust_logo_time_txt, (logo.applyDate != null) ? logo.applyDate : "--");
                            // brandCategory is parsed as an integer and one is subtracted for the
                            // table. For example, "25" shows "25 类 服装鞋帽". Text that is not a
                            // number from 1 to 45 shows "--".
                            holder.setText(R.id.trust_logo_sort_txt, categoryText(logo.brandCategory));
                            holder.setText(R.id.trust_logo_state_txt, (logo.brandStatus != null) ? logo.brandStatus : "--");
                            ImageView logoImageView = (ImageView) holder.getView(R.id.trust_logo);
                            // The placeholder image is shown while the logo loads and also when
                            // loading fails. The loaded image is center-cropped into the view.
                            ImageLoader.with(TrustRiskLogoScreen.this.getActivity()).load(logo.imgUrl).placeholder(R.mipmap.brandplaceholder).centerCrop().error(R.mipmap.brandplaceholder).into(logoImageView);
                            holder.getView(R.id.tv_tg).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.requestRemove(logo.brandId,"1",TrustRiskLogoScreen.this.getActivity());
                                    // The row leaves the local list as soon as the remove request
                                    // is sent, without waiting for its result. The row is found by
                                    // its item, not by its bound position. Brand rows pass "1";
                                    // patent rows pass "2".
                                    items.remove(logo);
                                    // The click listener has no such method, so this call reaches
                                    // the enclosing adapter that bound the row.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    // Setting a new adapter drops the previous one and its rows from the list.
                    recyclerView.setAdapter(adapter);

                }
            } else {
                // An empty or missing page keeps the rows already held and only redraws them. The
                // empty-state image appears only when nothing is held at all.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                if (items == null || items.size()==0){
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

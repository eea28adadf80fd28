/*
 * Shows a company's brand entries in a pull-to-refresh RecyclerView. Pages are fetched through
 * TrustLogoPresenter, which answers through the TrustLogoView callbacks. loadData and pull-down
 * refresh request page "1" and replace both the list and the adapter, while pull-up requests the
 * page held in page and appends to the list. The loadingMore flag, set by the two listeners, tells
 * onTrustLogoLoaded and onError which indicator to close and whether to append or replace. Each
 * row shows brandName, regCode, applyDate, a category label and brandStatus, and its tv_tg button
 * asks the presenter to remove the entry and drops it from the list at once.
 */
package com.braderex.yunapp.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.TrustLogo;
import com.braderex.yunapp.presenter.TrustLogoPresenter;
import com.braderex.yunapp.presenter.view.TrustLogoView;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.util.StringUtils;
import com.braderex.yunapp.util.ToastUtil;

import java.util.List;

public class TrustNormalLogoScreen extends BaseFragment implements TrustLogoView{
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;

    /**
     * The list the current adapter displays. Pull-up pages are appended into it and row clicks
     * remove items from it, so it must stay the same object the adapter was built with.
     */
    private List<TrustLogo.ListBean> logoList;
    /**
     * Stays null until the first non-empty page arrives, and is rebuilt on every load that
     * replaces the list.
     */
    CommonAdapter adapter;
    private TrustLogoPresenter presenter;
    /**
     * Set true once a pull-up load starts and false once a pull-down refresh starts. It keeps its
     * last value until the other listener runs; loadData does not touch it.
     */
    private boolean loadingMore;
    /**
     * Holds 45 labels in category order: index i is the label for category number i + 1, as read
     * by categoryText.
     */
    String[] categoryNames = {"化工原料试剂", "颜料涂料", "日化用品", "工业油脂燃料",
            "医药制品", "金属材料器具", "机械设备", "手动机械", "软件产品、科学仪器", "医疗器械",
            "家用电器", "交通工具", "军火烟花", "珠宝钟表", "乐器", "书刊、办公用品", "绝缘材料",
            "皮革、雨伞", "非金属建材", "家具、非金属工艺品", "厨房器皿洁具", "袋篷绳网", "纺织用纱、线",
            "布料床上用品", "服装鞋帽", "服饰用品", "地毯挂毯", "玩具、体育用品", "肉、蛋、奶、食用油",
            "糖、茶、糕点、调味品", "新鲜蔬果", "饮料啤酒", "酒", "烟草烟具", "广告、销售、商业服务",
            "保险、金融、不动产服务", "安装修理、建筑装潢服务", "电讯、通信服务", "旅游、物流服务", "材料加工",
            "教育、娱乐服务", "科研服务", "餐饮、住宿服务", "医疗、园艺服务", "社交、法律服务"};
    /**
     * Read from the "company_id" argument. When it is absent, loadData requests nothing, but the
     * refresh listeners still pass it on.
     */
    private String companyId = null;
    /**
     * Next page to request on pull-up. It starts at 2 because loadData and refresh fetch page "1",
     * and it rises only after a successful load while loadingMore is set, so a failed pull-up
     * retries the same page. For example, after page 1 a pull-up asks for "2" and success sets
     * page to 3.
     */
    private int page = 2;

    /**
     * onCreate reads the caller's "company_id" string from this Bundle.
     */
    public static TrustNormalLogoScreen newInstance(Bundle args) {
        TrustNormalLogoScreen fragment = new TrustNormalLogoScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            companyId = args.getString("company_id", null);
        }

        // The presenter gets this fragment as its view, so results come back through the callbacks
        // below.
        presenter = new TrustLogoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        // The third argument is the page number, the same slot onLoading fills from page.
        if(companyId != null)
            presenter.loadTrustLogos(companyId, "2", "1", "20", getActivity());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Takes a zero-based index; anything outside 0 to 44 throws ArrayIndexOutOfBoundsException.
     */
    public String getCategoryName(int i) {
        return categoryNames[i];
    }

    /**
     * A null or non-numeric value makes parseInt throw NumberFormatException, and a number outside
     * 1 to 45 skips the branch; both cases end in "--".
     */
    private String categoryText(String category) {
        try {
            int n = Integer.parseInt(category);
            if (n >= 1 && n <= categoryNames.length) {
                return category + " 类 " + getCategoryName(n - 1);
            }
        } catch (NumberFormatException e) {
            // falls through to the placeholder
        }
        return "--";
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividingLine = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividingLine.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividingLine);

        //编写下拉刷新、上拉加载更多的监听器
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefreshPulStateChange(float percent, int byDistanceY) {
                //在这里可以处理您自己的效果
            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // Resets page so that the next pull-up follows the fresh page 1.
                    page = 2;
                    presenter.loadTrustLogos(companyId, "2", "1", "20", getActivity());
                    loadingMore = false;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int byDistanceY) {
                //在这里可以处理您自己的效果
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    // page is not advanced here; onTrustLogoLoaded advances it only when the load
                    // succeeds.
                    presenter.loadTrustLogos(companyId, "2", "" + page, "20", getActivity());
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onTrustLogoLoaded(TrustLogo logo) {

        //刷新后要设置状态
        if (loadingMore) {
            refreshLayout.finishLoadmore();
            // Advances even when the page turns out empty, because this runs before the empty
            // check below.
            page++;
        } else {
            refreshLayout.finishRefresh();
        }

        // A null result closes the load-more indicator again and leaves the list, the adapter and
        // the placeholder unchanged.
        if (logo == null) {
            refreshLayout.finishLoadmore();
        } else {
            List<TrustLogo.ListBean> list = logo.list;
            // An empty page keeps the current list. The placeholder shows only if no list exists
            // yet or the existing list is already empty.
            if (list == null || list.size() <= 0) {

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (logoList == null || logoList.size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }

                return;
            }
            // A non-empty page hides the placeholder before either branch below runs.
            noDataTxt.setVisibility(View.GONE);

            if (loadingMore && logoList != null) {
                // Appends into the same list the adapter holds, so a plain notify is enough.
                logoList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // Replaces the list with the new page and wraps it in a fresh adapter. This branch
                // also handles a pull-up result that arrives before any list exists.
                logoList = list;
                adapter = new CommonAdapter<TrustLogo.ListBean>(getContext(), R.layout.item_trust_logo, logoList) {
                    @Override
                    protected void convert(ViewHolder holder, TrustLogo.ListBean item, final int position) {
                        holder.setText(R.id.trust_logo_name_txt, StringUtils.format(item.brandName));
                        holder.setText(R.id.trust_logo_code_txt, StringUtils.format(item.regCode));
                        holder.setText(R.id.trust_logo_time_txt, StringUtils.format(item.applyDate));
                        // brandCategory is 1-based text. For example, "3" reads index 2 and shows
                        // "3 类 日化用品". Text that is not a number from 1 to 45 shows "--".
                        holder.setText(R.id.trust_logo_sort_txt, categoryText(item.brandCategory));
                        holder.setText(R.id.trust_logo_state_txt, StringUtils.format(item.brandStatus));
                        // When brandName holds the literal text "null", "--" overwrites whatever
                        // the formatter produced.
                        if ("null".equals(item.brandName)) {
                            holder.setText(R.id.trust_logo_name_txt, "--");
                        }
                        ImageView logoImg = (ImageView) holder.getView(R.id.trust_logo);
                        // The brandplaceholder image shows while the logo loads and stays if the
                        // load fails.
                        ImageLoader.with(TrustNormalLogoScreen.this.getActivity())
                                    .load(item.imgUrl)
                                    .placeholder(R.mipmap.brandplaceholder)
                                    .centerCrop()
                                    .error(R.mipmap.brandplaceholder)
                                    .into(logoImg);

                        // Removes the row locally right after asking the presenter to remove it,
                        // without waiting for a result. The argument here is "1", where the patent
                        // screen passes "2".
                        holder.getView(R.id.tv_tg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.removeTrust(item.brandId, "1", TrustNormalLogoScreen.this.getActivity());
                                logoList.remove(item);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                };
                recyclerView.setAdapter(adapter);
            }

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {

        // Closes whichever indicator the last listener opened. The list and page are left as they
        // were, so the next pull-up repeats the same page.
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (errorMsg != null) {
            ToastUtil.show(getActivity(), errorMsg);

        }
    }

    @Override
    public void onNoLogoData(String noDataMsg) {
        // Does nothing for a null message. Otherwise it shows the placeholder only when no rows
        // are currently shown.
        if (noDataMsg != null) {
            ToastUtil.show(getActivity(), noDataMsg);

            adapter.notifyDataSetChanged();
            if (logoList == null || logoList.size() == 0) {
                noDataTxt.setVisibility(View.VISIBLE);
            }
        }
    }
}

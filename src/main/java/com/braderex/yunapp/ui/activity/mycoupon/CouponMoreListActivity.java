/*
 * Shows a paged list of coupons the user can claim, under a bar of four tabs: amount sort, usage
 * scope, coupon kind and a general filter. Every filter path writes into the activity's filter
 * fields and then calls loadFirstPage, which sends all of those fields to
 * MyCouponApi.requestMoreCoupons. The one list callback registered in initData either replaces or
 * appends to couponList depending on loadingMore, and advances pageNumber. The three filter popups
 * share the popupWindow field; showPopup creates it fresh for each open, and dismissing it nulls
 * the field and restores the tab styles. Tapping a list item runs a login check, claims that
 * coupon, then shows a GetCouponDialog or a toast with the result.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CategoryOne;
import com.braderex.yunapp.bean.CouponKindFilterBean;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.bean.CouponWildFilterBean;
import com.braderex.yunapp.presenter.FindServerPresenter;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.CouponCommodityFilterAdapter;
import com.braderex.yunapp.ui.adapter.CouponKindFilterAdapter;
import com.braderex.yunapp.ui.adapter.CouponWildFilterAdapter;
import com.braderex.yunapp.ui.dialog.GetCouponDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging comes from RefreshActivity, which supplies pageNumber, loadingMore, mRecyclerView and
 * recyclerAdapter and calls loadFirstPage and loadNextPage.
 */
public class CouponMoreListActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_my_coupon)
    public TextView tv_my_coupon;//我的卡券

    @BindView(R.id.linear_filter_money)
    public LinearLayout linearFilterMoney;
    @BindView(R.id.iv_filter_money)
    public ImageView iv_filter_money;
    @BindView(R.id.tv_filter_money)
    public TextView tvFilterMoney;

    @BindView(R.id.linear_filter_wild)
    public LinearLayout linearFilterWild;
    @BindView(R.id.tv_coupon_wild)
    public TextView tv_coupon_wild;
    @BindView(R.id.iv_coupon_wild)
    public ImageView iv_coupon_wild;

    @BindView(R.id.linear_filter_kind)
    public LinearLayout linearFilterKind;
    @BindView(R.id.tv_coupon_kind)
    public TextView tv_coupon_kind;
    @BindView(R.id.iv_coupon_kind)
    public ImageView iv_coupon_kind;

    @BindView(R.id.linear_filter)
    public LinearLayout linearFilter;
    @BindView(R.id.tv_coupon_filter)
    public TextView tv_coupon_filter;
    @BindView(R.id.iv_coupon_filter)
    public ImageView iv_coupon_filter;

    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;

    /**
     * Rebuilt on every non-empty first-page response, together with a new LRecyclerViewAdapter
     * wrapper.
     */
    private CouponMoreListAdapter moreListAdapter;
    /**
     * The popup currently on screen, or null. The onDismiss listener set in showPopup clears it,
     * so a non-null showing value means a filter popup is open.
     */
    private PopupWindow popupWindow;
    /**
     * false means the next money-tab click sorts ascending. Only toggleMoneySort flips it;
     * resetFilter leaves it alone.
     */
    private boolean isPriceAscending = false;
    /**
     * Set only by toggleMoneySort. While it is true, a click on the scope, kind or filter tab just
     * restores the tab styles and clears it, so that tab opens its popup on the following click.
     */
    private boolean filterOpen = false;
    /**
     * Both presenters are released in onDestroy through disposeAll.
     */
    private MyCouponApi couponPresenter = new MyCouponApi();
    private FindServerPresenter categoryPresenter = new FindServerPresenter();
    /**
     * The latest list response. Its list field is read without a null check.
     */
    private CouponMoreListBean couponListBean;
    /**
     * Backing list handed to CouponMoreListAdapter. A first page clears and refills it, and a
     * later page appends to it.
     */
    private List<CouponMoreListBean.CouponMoreList> couponList = new ArrayList<>();
    /**
     * Null means no bound is sent. Set from the filter popup and cleared by resetFilter or a blank field.
     */
    private Double lowestMoney;
    /**
     * Upper bound, with the same null rule as lowestMoney. Both are passed unchanged to
     * requestMoreCoupons.
     */
    private Double highestMoney;
    /**
     * Primitive copies of the two bounds, 0 when a bound is null. The filter confirm handler uses
     * them only to check the range.
     */
    private double lowestPrice;
    private double highestPrice = 0.0;
    /**
     * These strings and the two bounds make up the query sent by every list request. Each reset in
     * resetFilter restores them to "" or null.
     */
    private String typeFilter = "";
    private String wildFilter = "";
    private String kindFilter = "";
    private String commodityName = "";
    private String extraFilter = "";
    private String categoryId = "";
    private String sortOrder = "";

    /**
     * Used by showKeyboard to post the keyboard toggle onto the main message loop.
     */
    private Handler handler = new Handler();
    private InputMethodManager inputMethodManager;
    /**
     * Each popup layout is inflated once, on its first open, and reused by every later
     * PopupWindow.
     */
    private View wildPopupView;
    private View kindPopupView;
    private View filterPopupView;
    public RecyclerView wildRecycler;
    public RecyclerView kindRecycler;
    public RecyclerView commodityRecycler;
    public TextView wildResetView;
    public TextView wildConfirmView;
    public TextView kindResetView;
    public TextView kindConfirmView;
    public TextView filterResetView;
    public TextView filterConfirmView;
    public EditText lowestEdit;
    public EditText highestEdit;
    public EditText commodityNameEdit;
    private CouponWildFilterAdapter wildFilterAdapter;
    /**
     * Remembered scope selection, kept through dismissal. An index of -1 means nothing is chosen,
     * and confirm then skips restoring a highlight.
     */
    private String selectedWildId = "";
    private int selectedWildIndex = -1;
    private List<CouponWildFilterBean> wildFilters = new ArrayList<>();
    /**
     * Set true by an item click in the scope grid and cleared by reset or confirm.
     */
    private boolean wildChanged = false;
    private CouponKindFilterAdapter kindFilterAdapter;
    private List<CouponKindFilterBean> kindFilters = new ArrayList<>();
    /**
     * Remembered kind selection, with -1 meaning none. It works like the scope pair above.
     */
    private int selectedKindIndex = -1;
    private String selectedKindId = "";
    private boolean kindChanged = false;
    private CouponCommodityFilterAdapter commodityFilterAdapter;
    private List<CategoryOne.Bean> categories = new ArrayList<>();
    /**
     * Index into categories of the last tapped category, or -1 when none is chosen. The filter
     * confirm handler uses it to restore the highlight.
     */
    private int selectedCategoryIndex = -1;
    private boolean categoryChanged = false;
    /**
     * Set by resetFilter. Once it is true, initData skips its own initial request.
     */
    private boolean isFilterReload = false;
    /**
     * Held in a field so that the close-button listener created with it can dismiss the same
     * instance.
     */
    private GetCouponDialog hongbaoDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_more;
    }

    @Override
    protected boolean useImmersionBar() {
        // Turned off here so that initViews can make the status bar transparent behind the toolbar
        // itself.
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads "no red packets yet"; shown whenever emptyView is made visible.
        tv_emptytext.setText("暂无红包");
    }

    @Override
    protected void loadFirstPage() {
        if (couponPresenter != null) {
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            pageNumber = 1;
            // Page size is fixed at 10. Every current filter field is sent, including null bounds
            // and empty strings.
            couponPresenter.requestMoreCoupons(CouponMoreListActivity.this, pageNumber, 10, typeFilter, wildFilter, kindFilter, lowestMoney, highestMoney, commodityName, extraFilter, categoryId, sortOrder);
        }
    }

    @Override
    protected void loadNextPage() {
        if (couponPresenter != null) {
            couponPresenter.requestMoreCoupons(CouponMoreListActivity.this, pageNumber, 10, typeFilter, wildFilter, kindFilter, lowestMoney, highestMoney, commodityName, extraFilter, categoryId, sortOrder);

            // The success callback reads this flag to choose append over replace.
            loadingMore = true;
        }
    }

    @Override
    public void initData() {
        if (!isFilterReload) {
            couponPresenter.requestMoreCoupons(CouponMoreListActivity.this, pageNumber, 10, typeFilter, wildFilter, kindFilter, lowestMoney, highestMoney, commodityName, extraFilter, categoryId, sortOrder);
            showLoading();
        }
        // The presenter keeps this one callback for every list request, so first pages, next pages
        // and filter reloads all arrive here.
        couponPresenter.setMoreCouponCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                finishRefresh();
                hideLoading();
                if (o != null) {
                    couponListBean = (CouponMoreListBean) o;
                    if (couponListBean != null) {
                        // Next-page result: an empty page marks the list as finished, and anything
                        // else is appended in place without rebuilding the adapter.
                        if (loadingMore) {
                            if (couponListBean.list.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                couponList.addAll(couponListBean.list);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // First-page result: the list is refilled. A non-empty page gets a new
                            // layout manager and adapter, and an empty page hides the old rows
                            // through notify and shows emptyView.
                            couponList.clear();
                            couponList.addAll(couponListBean.list);
                            if (couponList != null && couponList.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(CouponMoreListActivity.this));
                                moreListAdapter = new CouponMoreListAdapter(CouponMoreListActivity.this, couponList);
                                recyclerAdapter = new LRecyclerViewAdapter(moreListAdapter);
                                mRecyclerView.setAdapter(recyclerAdapter);
                                moreListAdapter.setOnItemClickListener(new CouponMoreListAdapter.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position, CouponMoreListBean.CouponMoreList moreList) {
                                        // The tap is ignored unless the base-class login check
                                        // passes.
                                        if (checkLoginStatus(false)) {
                                            // The receive callback is registered after the request
                                            // starts and replaced on every tap, so only the latest
                                            // tap's handler is kept.
                                            couponPresenter.receiveCoupon(CouponMoreListActivity.this, moreList.id);
                                            couponPresenter.setReceiveCallback(new IDataCallBack() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // "0" selects the success form of the dialog. Its
                                                    // listener dismisses only on the close icon, so
                                                    // other views in the dialog do nothing here.
                                                    hongbaoDialog = new GetCouponDialog(CouponMoreListActivity.this, R.style.selfDefDialog, "0", new CustomDialogListener() {
                                                        @Override
                                                        public void OnClick(View v) {
                                                            switch (v.getId()) {
                                                                case R.id.iv_hongbao_close:
                                                                    hongbaoDialog.dismiss();
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                    hongbaoDialog.show();
                                                }

                                                @Override
                                                public void onError(int status, String error) {
                                                    // The two matched messages mean "already received"
                                                    // and "over the per-person limit". Both show the
                                                    // dialog in form "1", other errors are toasted, and
                                                    // an empty error gets a generic "claim failed, try
                                                    // later" toast.
                                                    if (!StringUtils.isEmpty(error) && (error.contains("您已经领取过了") || error.contains("红包领取个数超过每人限领"))) {
                                                        hongbaoDialog = new GetCouponDialog(CouponMoreListActivity.this, R.style.selfDefDialog, "1", new CustomDialogListener() {
                                                            @Override
                                                            public void OnClick(View v) {
                                                                switch (v.getId()) {
                                                                    case R.id.iv_hongbao_close:
                                                                        hongbaoDialog.dismiss();
                                                                        break;
                                                                }
                                                            }
                                                        });
                                                        hongbaoDialog.show();
                                                    } else if (StringUtils.isEmpty(error)) {
                                                        ToastUtils.showToast(CouponMoreListActivity.this, "领取失败，请稍后再试~");
                                                    } else {
                                                        ToastUtils.showToast(CouponMoreListActivity.this, error);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Advanced after any non-null response, empty pages included. This keeps
                        // the next loadNextPage one page ahead of the last one loaded.
                        pageNumber++;
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int status, String error) {
                hideLoading();
                if (couponList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the user's own coupon page after the same login check used for claiming.
        tv_my_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLoginStatus(false)) {
                    startActivity(new Intent(CouponMoreListActivity.this, MyCouponPageActivity.class));
                }
            }
        });

        // With a popup open, this tab only closes it; the sort changes only when no popup is
        // showing.
        linearFilterMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //金额排序
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    resetFilterStyles();
                } else {
                    toggleMoneySort();
                }

            }
        });

        // The scope, kind and filter tabs share this pattern; see filterOpen for why a click can
        // just clear styles.
        linearFilterWild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterOpen) {
                    resetFilterStyles();
                    filterOpen = false;
                } else {
                    toggleWildFilter();

                }
            }
        });
        linearFilterKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (filterOpen) {
                    resetFilterStyles();
                    filterOpen = false;
                } else {
                    toggleKindFilter();

                }
            }
        });

        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterOpen) {
                    resetFilterStyles();
                    filterOpen = false;
                } else {
                    toggleFilter();

                }
            }
        });
    }

    /**
     * Closes the popup if one is open. Otherwise it highlights this tab in orange with the
     * open-arrow icon and shows the scope popup. Dismissing also fires the onDismiss listener,
     * which resets the styles a second time.
     */
    private void toggleWildFilter() {
        if (popupWindow != null && popupWindow.isShowing()) {
            //弹窗打开状态下点击，重置按钮状态，将popupWindow关闭
            resetFilterStyles();
            popupWindow.dismiss();
        } else {
            //弹窗关闭状态，点击菜单项
            tv_coupon_wild.setTextColor(Color.parseColor("#FF6600"));
            iv_coupon_wild.setImageResource(R.mipmap.coupon_kind_more2);
            showWildPopup();
        }
    }

    private void toggleKindFilter() {
        if (popupWindow != null && popupWindow.isShowing()) {
            //弹窗打开状态下点击，重置按钮状态，将popupWindow关闭
            resetFilterStyles();
            popupWindow.dismiss();
        } else {
            //弹窗关闭状态，点击菜单项
            tv_coupon_kind.setTextColor(Color.parseColor("#FF6600"));
            iv_coupon_kind.setImageResource(R.mipmap.coupon_kind_more2);
            showKindPopup();
        }
    }

    private void toggleFilter() {
        if (popupWindow != null && popupWindow.isShowing()) {
            //弹窗打开状态下点击，重置按钮状态，将popupWindow关闭
            resetFilterStyles();
            popupWindow.dismiss();
        } else {
            //弹窗关闭状态，点击菜单项
            tv_coupon_filter.setTextColor(Color.parseColor("#FF6600"));
            iv_coupon_filter.setImageResource(R.mipmap.coupon_more_filter_selected);
            showFilterPopup();
        }
    }

    /**
     * Returns every tab label to the normal colour and the three popup icons to their closed form.
     * The money arrow is left as it is, so it keeps showing the current sort direction.
     */
    private void resetFilterStyles() {
        if (tvFilterMoney != null) {
            tvFilterMoney.setTextColor(Color.parseColor("#333333"));
        }
        if (tv_coupon_wild != null) {
            tv_coupon_wild.setTextColor(Color.parseColor("#333333"));
        }
        if (tv_coupon_kind != null) {
            tv_coupon_kind.setTextColor(Color.parseColor("#333333"));
        }
        if (tv_coupon_filter != null) {
            tv_coupon_filter.setTextColor(Color.parseColor("#333333"));
        }
        if (iv_coupon_wild != null) {
            iv_coupon_wild.setImageResource(R.mipmap.coupon_kind_more);
        }
        if (iv_coupon_kind != null) {
            iv_coupon_kind.setImageResource(R.mipmap.coupon_kind_more);
        }
        if (iv_coupon_filter != null) {
            iv_coupon_filter.setImageResource(R.mipmap.coupon_more_filter);
        }
    }

    /**
     * Builds the grid once: three columns, with vertical scrolling off so all options lay out at
     * full height. Each open then makes a new PopupWindow, a new adapter and new button listeners,
     * which replace the previous ones.
     */
    private void showWildPopup() {
        if (wildPopupView == null) {
            wildPopupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_coupon_wild, null);
            wildRecycler = wildPopupView.findViewById(R.id.recycler_coupon_wild);
            wildResetView = wildPopupView.findViewById(R.id.tv_coupon_reset);
            wildConfirmView = wildPopupView.findViewById(R.id.tv_coupon_confirm);
            GridLayoutManager manager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            wildRecycler.setLayoutManager(manager);
            wildRecycler.setNestedScrollingEnabled(false);
        }

        showPopup(wildPopupView, "");
        refreshWildFilters();

        // Reset clears the highlight on every option, then resetFilter("1") clears the scope code
        // and remembered index and reloads page 1.
        wildResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置
                dismissPopup();
                wildChanged = false;
                if (wildFilters != null && wildFilters.size() > 0) {
                    for (int i = 0; i < wildFilters.size(); i++) {
                        wildFilters.get(i).setSelected(false);
                        wildFilters.set(i, wildFilters.get(i));
                    }
                }
                resetFilter("1");
                resetFilterStyles();
            }
        });

        // Confirm maps the selected option name to its code only when no code has been set yet; an
        // item click normally sets it already. If several options were marked, the last one in the
        // list wins.
        wildConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                dismissPopup();
                if (StringUtils.isEmpty(wildFilter)) {
                    if (wildFilters != null && wildFilters.size() > 0) {
                        for (int i = 0; i < wildFilters.size(); i++) {
                            if (wildFilters.get(i).isSelected) {
                                // Index 0 "all categories" maps to "1", index 1 "chosen
                                // categories" to "2", and index 2 "chosen goods" to "3".
                                if ("全类目商品可用".equals(wildFilters.get(i).getName())) {
                                    wildFilter = "1";
                                } else if ("指定类目可用".equals(wildFilters.get(i).getName())) {
                                    wildFilter = "2";
                                } else if ("指定商品可用".equals(wildFilters.get(i).getName())) {
                                    wildFilter = "3";
                                } else {
                                    wildFilter = "";
                                }
                            }
                        }
                    }
                }
                loadFirstPage();
                resetFilterStyles();
                // After reloading, the highlight is rebuilt from the remembered index. All options
                // are cleared, and only that one is marked before the adapter is updated.
                if (wildFilterAdapter != null && !StringUtils.isEmpty(selectedWildId) && selectedWildIndex != -1) {
                    for (int i = 0; i < wildFilters.size(); i++) {
                        wildFilters.get(i).setSelected(false);
                        wildFilters.set(i, wildFilters.get(i));
                    }
                    wildFilters.get(selectedWildIndex).setSelected(true);
                    wildFilters.set(selectedWildIndex, wildFilters.get(selectedWildIndex));
                    wildFilterAdapter.updateFilters(wildFilters);
                }
                wildChanged = false;
            }
        });

    }

    /**
     * Same flow as showWildPopup for the coupon-kind grid. Reset calls resetFilter("2"), and
     * confirm reloads page 1.
     */
    private void showKindPopup() {
        if (kindPopupView == null) {
            kindPopupView = LayoutInflater.from(this).inflate(R.layout.popup_coupon_kind, null);
            kindRecycler = kindPopupView.findViewById(R.id.recycler_coupon_kind);
            kindResetView = kindPopupView.findViewById(R.id.tv_coupon_kind_reset);
            kindConfirmView = kindPopupView.findViewById(R.id.tv_coupon_kind_confirm);
            GridLayoutManager manager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            kindRecycler.setLayoutManager(manager);
        }

        showPopup(kindPopupView, "");
        refreshKindFilters();
        kindResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置
                dismissPopup();
                kindChanged = false;
                if (kindFilters != null && kindFilters.size() > 0) {
                    for (int i = 0; i < kindFilters.size(); i++) {
                        kindFilters.get(i).setSelected(false);
                        kindFilters.set(i, kindFilters.get(i));
                    }
                }
                resetFilter("2");
                resetFilterStyles();
            }
        });

        kindConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                dismissPopup();
                kindChanged = false;
                if (StringUtils.isEmpty(kindFilter)) {
                    if (kindFilters != null && kindFilters.size() > 0) {
                        for (int i = 0; i < kindFilters.size(); i++) {
                            if (kindFilters.get(i).isSelected) {
                                // The codes run opposite to list order. Index 0 "exclusive" maps
                                // to "3", index 1 "new user" to "2", and index 2 "ordinary" to
                                // "1".
                                if ("专属红包".equals(kindFilters.get(i).getName())) {
                                    kindFilter = "3";
                                } else if ("新人红包".equals(kindFilters.get(i).getName())) {
                                    kindFilter = "2";
                                } else if ("普通红包".equals(kindFilters.get(i).getName())) {
                                    kindFilter = "1";
                                } else {
                                    kindFilter = "";
                                }
                            }
                        }
                    }
                }

                loadFirstPage();
                resetFilterStyles();
                if (kindFilterAdapter != null && !StringUtils.isEmpty(selectedKindId) && selectedKindIndex != -1) {
                    for (int i = 0; i < kindFilters.size(); i++) {
                        kindFilters.get(i).setSelected(false);
                        kindFilters.set(i, kindFilters.get(i));
                    }
                    kindFilters.get(selectedKindIndex).setSelected(true);
                    kindFilters.set(selectedKindIndex, kindFilters.get(selectedKindIndex));
                    kindFilterAdapter.updateKinds(kindFilters);
                }
            }
        });
    }

    /**
     * The general filter popup holds amount fields, a name field and a category grid. It is the
     * only popup opened with the focusable flag, so its EditTexts can take keyboard input.
     */
    private void showFilterPopup() {
        if (filterPopupView == null) {
            filterPopupView = LayoutInflater.from(this).inflate(R.layout.popup_coupon_filter, null);
            commodityRecycler = filterPopupView.findViewById(R.id.recycler_coupon_commodity);
            filterResetView = filterPopupView.findViewById(R.id.tv_coupon_filter_reset);
            filterConfirmView = filterPopupView.findViewById(R.id.tv_coupon_filter_confirm);
            lowestEdit = filterPopupView.findViewById(R.id.edit_lowest_money);
            highestEdit = filterPopupView.findViewById(R.id.edit_highest_money);
            commodityNameEdit = filterPopupView.findViewById(R.id.edit_commodity_name);
            GridLayoutManager manager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commodityRecycler.setLayoutManager(manager);
        }

        showPopup(filterPopupView, "1");
        loadCategories();
        // Reset clears the three text fields and the category highlights. resetFilter("3") then
        // clears the amount, name, category and sort fields and reloads.
        filterResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置
                dismissPopup();
                categoryChanged = false;
                lowestEdit.setText("");
                highestEdit.setText("");
                commodityNameEdit.setText("");
                if (categories != null && categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setSelected(false);
                        categories.set(i, categories.get(i));
                    }
                }
                resetFilter("3");
                resetFilterStyles();
            }

        });
        // Confirm rebuilds the query from the text fields. The popup closes only when the amount
        // range passes the check below.
        filterConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                typeFilter = "";
                categoryChanged = false;
                // Double.valueOf throws on empty or non-numeric text. Each field is parsed on its
                // own, and a blank or bad field sends no bound.
                lowestMoney = null;
                highestMoney = null;
                try {
                    lowestMoney = Double.valueOf(lowestEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    highestMoney = Double.valueOf(highestEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                commodityName = commodityNameEdit.getText().toString().trim();
                if (lowestMoney == null) {
                    lowestPrice = 0;
                } else {
                    lowestPrice = lowestMoney;
                }
                if (highestMoney == null) {
                    highestPrice = 0;
                } else {
                    highestPrice = highestMoney;
                }
                // An empty categoryId is filled from the list's selected flags, and the last
                // selected entry wins.
                if (StringUtils.isEmpty(categoryId)) {
                    if (categories != null && categories.size() > 0) {
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).isSelected) {
                                categoryId = categories.get(i).id;
                            }
                        }
                    }
                }

                // Two blank bounds skip the range check. Otherwise the low value must be strictly
                // below the high value: 10 and 50 reload, while 30 and 30 or 50 and 10 show the
                // toast and leave the popup open.
                if (lowestPrice == 0 && highestPrice == 0) {
                    dismissPopup();
                    loadFirstPage();
                    resetFilterStyles();
                } else {
                    // A single blank bound counts as 0. A low of 20 with a blank high compares 20
                    // >= 0 and is refused, while a blank low with a high of 30 passes.
                    if (lowestPrice >= highestPrice) {
                        ToastUtils.showToast(CouponMoreListActivity.this, "最低金额不能大于最高金额");
                    } else {
                        dismissPopup();
                        loadFirstPage();
                        resetFilterStyles();
                        // Puts the tapped category's highlight back after the reload. The adapter
                        // exists whenever an index is set, because only its own click handler sets
                        // one.
                        if (selectedCategoryIndex != -1) {
                            categories.get(selectedCategoryIndex).isSelected = true;
                            categories.set(selectedCategoryIndex, categories.get(selectedCategoryIndex));
                            commodityFilterAdapter.updateCategories(categories);
                        }
                    }
                }

            }
        });
    }

    /**
     * "1" clears the scope choice, "2" the kind choice, and "3" the amount, name, category, extra
     * and sort fields. Any other value clears all of them. Every branch then marks a filter reload
     * and requests page 1.
     */
    private void resetFilter(String kind) {
        if ("1".equals(kind)) {
            wildFilter = "";
            selectedWildId = "";
            selectedWildIndex = -1;
        } else if ("2".equals(kind)) {
            kindFilter = "";
            selectedKindIndex = -1;
            selectedKindId = "";
        } else if ("3".equals(kind)) {
            typeFilter = "";
            lowestMoney = null;
            highestMoney = null;
            commodityName = "";
            extraFilter = "";
            categoryId = "";
            // Clearing sortOrder drops the amount sort, while isPriceAscending and the money arrow
            // keep their state.
            sortOrder = "";
            selectedCategoryIndex = -1;
            if (commodityFilterAdapter != null) {
                commodityFilterAdapter.setSelectedId("", false);
            }
        } else {
            typeFilter = "";
            wildFilter = "";
            kindFilter = "";
            lowestMoney = null;
            highestMoney = null;
            commodityName = "";
            extraFilter = "";
            categoryId = "";
            sortOrder = "";
            selectedWildId = "";
            selectedWildIndex = -1;
            selectedKindIndex = -1;
            selectedKindId = "";
            selectedCategoryIndex = -1;
        }
        isFilterReload = true;
        loadFirstPage();
    }


    /**
     * Appends three scope options with ids "0" to "2", all unselected. Callers run it only on an
     * empty list, so options are never duplicated.
     */
    public void initWildFilters() {
        for (int i = 0; i < 3; i++) {
            CouponWildFilterBean bean = new CouponWildFilterBean();
            bean.setId("" + i);
            if (i == 0) {
                bean.setName("全类目商品可用");
            } else if (i == 1) {
                bean.setName("指定类目可用");
            } else if (i == 2) {
                bean.setName("指定商品可用");
            }
            bean.setSelected(false);
            wildFilters.add(bean);
        }
    }

    /**
     * Builds the options on first use and then binds a fresh adapter to the reused grid, so
     * highlights come from each bean's selected flag.
     */
    private void refreshWildFilters() {
        if (wildFilters == null) {
            initWildFilters();
        } else if (wildFilters != null && wildFilters.size() == 0) {
            initWildFilters();
        }

        wildFilterAdapter = new CouponWildFilterAdapter(this, wildFilters);
        wildRecycler.setAdapter(wildFilterAdapter);
        wildFilterAdapter.setOnItemClickListener(new CouponWildFilterAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, List<CouponWildFilterBean> bean) {
                // A tap stores the code and the remembered index immediately. Closing the popup
                // with the tab instead of confirm keeps that code, so it goes out with the next
                // list request.
                wildChanged = true;
                wildFilterAdapter.setSelectedPosition(position, wildChanged);
                selectedWildId = bean.get(position).id;
                selectedWildIndex = position;
                if ("全类目商品可用".equals(bean.get(position).getName())) {
                    wildFilter = "1";
                } else if ("指定类目可用".equals(bean.get(position).getName())) {
                    wildFilter = "2";
                } else if ("指定商品可用".equals(bean.get(position).getName())) {
                    wildFilter = "3";
                } else {
                    wildFilter = "";
                }
            }
        });
    }

    /**
     * Appends three kind options with ids "0" to "2", all unselected, and only when the list is
     * empty.
     */
    public void initKindFilters() {
        for (int i = 0; i < 3; i++) {
            CouponKindFilterBean bean = new CouponKindFilterBean();
            bean.setId("" + i);
            if (i == 0) {
                bean.setName("专属红包");
            } else if (i == 1) {
                bean.setName("新人红包");
            } else if (i == 2) {
                bean.setName("普通红包");
            }
            bean.setSelected(false);
            kindFilters.add(bean);
        }
    }

    /**
     * Same as refreshWildFilters for kinds. A tap sets kindFilter right away from the option's
     * name.
     */
    private void refreshKindFilters() {
        if (kindFilters == null) {
            initKindFilters();
        } else if (kindFilters != null && kindFilters.size() == 0) {
            initKindFilters();
        }
        kindFilterAdapter = new CouponKindFilterAdapter(this, kindFilters);
        kindRecycler.setAdapter(kindFilterAdapter);
        kindFilterAdapter.setOnItemClickListener(new CouponKindFilterAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, List<CouponKindFilterBean> bean) {
                kindChanged = true;
                kindFilterAdapter.setSelectedPosition(position, kindChanged);
                selectedKindIndex = position;
                selectedKindId = bean.get(position).id;
                if ("专属红包".equals(kindFilters.get(position).getName())) {
                    kindFilter = "3";
                } else if ("新人红包".equals(kindFilters.get(position).getName())) {
                    kindFilter = "2";
                } else if ("普通红包".equals(kindFilters.get(position).getName())) {
                    kindFilter = "1";
                } else {
                    kindFilter = "";
                }
            }
        });
    }

    /**
     * Fetches categories only while the cached list is empty; otherwise the existing adapter is
     * refreshed from the cache. The callback is re-registered on every open.
     */
    private void loadCategories() {
        if (categories == null) {
            categoryPresenter.loadCategory(CouponMoreListActivity.this);
            showLoading();
        } else if (categories != null && categories.size() == 0) {
            categoryPresenter.loadCategory(CouponMoreListActivity.this);
            showLoading();
        } else {
            commodityFilterAdapter.updateCategories(categories);
        }

        categoryPresenter.setCategoryCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                CategoryOne categoryOne = (CategoryOne) o;
                if (categoryOne != null) {
                    if (categoryOne.categoryOne != null) {
                        // The server list replaces the cache and gets a new adapter. An empty list
                        // here makes the next open fetch again.
                        categories = categoryOne.categoryOne;
                        commodityFilterAdapter = new CouponCommodityFilterAdapter(CouponMoreListActivity.this, categories);
                        commodityRecycler.setAdapter(commodityFilterAdapter);
                        commodityFilterAdapter.setOnItemClickListener(new CouponCommodityFilterAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                // Choosing a category clears the name and extra fields, then
                                // stores the category id and index at once, before confirm.
                                categoryChanged = true;
                                commodityFilterAdapter.setSelectedId(categories.get(position).id, categoryChanged);
                                commodityName = "";
                                extraFilter = "";
                                categoryId = categories.get(position).id;
                                selectedCategoryIndex = position;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int status, String error) {
                // A failed category load closes the filter popup and restores the tab styles.
                dismissPopup();
                resetFilterStyles();
            }
        });
    }

    /**
     * Alternates the sort each call, starting with ascending on the first tap: "coupon_amount"
     * with an up arrow, then "coupon_amount desc" with a down arrow. It then highlights the tab
     * and reloads page 1.
     */
    private void toggleMoneySort() {
        if (isPriceAscending) {
            sortOrder = "coupon_amount desc";
            isPriceAscending = false;
            iv_filter_money.setImageResource(R.mipmap.icon_filter_arrow_down);
        } else {
            sortOrder = "coupon_amount";
            isPriceAscending = true;
            iv_filter_money.setImageResource(R.mipmap.icon_filter_arrow_up);
        }
        tvFilterMoney.setTextColor(Color.parseColor("#FF6600"));
        filterOpen = true;
        loadFirstPage();
    }

    private void showKeyboard(EditText editText) {
        // Posting with zero delay runs the toggle on a later turn of the main loop, after the
        // current event has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    /**
     * Creates a new full-width popup holding the given content and anchors it under the scope tab,
     * whichever tab opened it. Flag "1" makes it focusable so its text fields can receive input.
     */
    private void showPopup(View view, String flag) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        if ("1".equals(flag)) {
            popupWindow.setFocusable(true);
        }
        // Outside touches do not close the popup. The interceptor below consumes ACTION_OUTSIDE,
        // so only the tabs or the popup's buttons dismiss it.
        popupWindow.setOutsideTouchable(false);

        // A transparent background drawable is set so the popup window draws no background of its
        // own.
        ColorDrawable cd = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setAnimationStyle(0);

        popupWindow.setClippingEnabled(true);
        // Any dismissal, whether from a button, a tab or onDestroy, nulls the field and restores
        // the tab styles. The toggle checks depend on this.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                resetFilterStyles();
            }
        });

        popupWindow.showAsDropDown(linearFilterWild);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // consume touches outside the popup
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Used by every reset and confirm button. Through the dismiss listener it also nulls
     * popupWindow.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (couponPresenter != null) {
            couponPresenter.disposeAll();
        }
        if (categoryPresenter != null) {
            categoryPresenter.disposeAll();
        }
    }
}

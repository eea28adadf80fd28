/*
 * Shows one radar entry: a pie chart of new-item counts by category in a list header, and a paged,
 * filterable list of monitoring events beneath it, plus a button that adds or removes monitoring.
 * initData reads the radar id from the intent, registers presenter callbacks, then asks for the
 * first page of events and the chart data. Refreshes, load-more requests and filter picks all go
 * through refreshData or loadMoreData, which share pageNum and loadingMore with the event
 * callback. That flag decides whether a response replaces or extends dynamicList. The two filter
 * tabs share one popup.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.bean.RadarChartBean;
import com.braderex.yunapp.bean.RadarDynamicBean;
import com.braderex.yunapp.presenter.RadarPresenter;
import com.braderex.yunapp.search.model.EmptyMarker;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter;
import com.braderex.yunapp.ui.adapter.radar.MonitorDynamicResAdapter;
import com.braderex.yunapp.ui.adapter.radar.PieChartListAdapter;
import com.braderex.yunapp.ui.view.FixedLRecyclerView;
import com.braderex.yunapp.ui.view.PieChartWithLine;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 雷达详情页
 */

public class RadarDetailsActivity extends BaseActivity {
    
    /**
     * Intent extra keys read in initData: the radar id used by every presenter request, and the
     * title text.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    
    /**
     * A tab's position is sent as the category filter (position 3 sends "3"), and position 0 sends
     * an empty string, meaning no category filter.
     */
    private static final String[] categoryNames = {"全部", "商标", "专利", "工商司法", "软件著作权", "域名", "作品著作权"};
    /**
     * The position in this list is sent as the time filter as a string, so position 2 sends "2"
     * and position 0 sends "0".
     */
    private static final String[] timeRangeNames = {"时间不限", "近一周", "近一个月", "近三个月", "近半年", "近一年"};
    
    @BindView(R.id.recylerview)
    FixedLRecyclerView mRecyclerView;
    
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_dynamic)
    ImageView iv_dynamic;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rl_dynamic;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.btn_monitor)
    TextView btn_monitor;
    
    private PieChartWithLine pieChart;
    private RecyclerView pieChartList;
    
    /**
     * Next page to request; refreshData resets it to 1 and the event callback advances it after
     * each response with a list.
     */
    protected Integer pageNum = 1;
    /**
     * Set true by loadMoreData and false by refreshData; the event callback reads it to choose
     * between appending and replacing.
     */
    protected boolean loadingMore = false;
    private List<RadarDynamicBean.Dynamic> dynamicList = new ArrayList<>();
    private MonitorDynamicResAdapter monitorDynamicAdapter;
    private LRecyclerViewAdapter wrapAdapter;
    
    private PopupWindow filterPopup;
    private YunFilterAdapter dynamicFilterAdapter;
    private YunFilterAdapter timeFilterAdapter;
    /**
     * Current filter values sent with every refresh and load-more request; both stay empty until
     * the user picks an item.
     */
    private String dynamicTypeId = "";
    private String timeFilter = "";
    private View popupView;
    /**
     * Keys 0 and 1 are absent until a pick is made, so the tab handlers read them with a default
     * of 0 and highlight the first item.
     */
    private SparseArray<Integer> selectedFilterPositions = new SparseArray<>(2);// <0:动态类型position> <1:监控时间position>
    
    private RadarPresenter presenter;
    private String radarId;
    /**
     * Starts true, so the first tap on btn_monitor cancels monitoring; only the success callbacks
     * flip it.
     */
    private boolean monitored = true;// 是否已监控
    
    @Override
    protected boolean useImmersionBar() {
        return false;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_details;
    }
    
    @Override
    public void initViews() {
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createHeader(getApplicationContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createFooter(getApplicationContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        
        setStatusBarTransparent(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        text_1.setText("暂无监控动态");
        
        rl_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one popup exists for both tabs: if either is open, tapping either tab just
                // closes it and does not switch lists.
                if (filterPopup == null || !filterPopup.isShowing()) {// 展开
                    dynamicFilterAdapter.setSelectedPosition(selectedFilterPositions.get(0, 0));
                    showFilterPopup(dynamicFilterAdapter);
                    iv_dynamic.setImageResource(R.mipmap.icon_radar_arrow_up);
                    tv_dynamic.setTextColor(Color.parseColor("#FF9400"));
                    rl_dynamic.setBackgroundResource(R.drawable.bg_selected_filter);
                } else {// 收起
                    dismissFilterPopup();
                }
            }
        });
        
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup == null || !filterPopup.isShowing()) {// 展开
                    // Restores the time tab's last pick before the shared popup is filled with
                    // this adapter.
                    timeFilterAdapter.setSelectedPosition(selectedFilterPositions.get(1, 0));
                    showFilterPopup(timeFilterAdapter);
                    iv_time.setImageResource(R.mipmap.icon_radar_arrow_up);
                    tv_time.setTextColor(Color.parseColor("#FF9400"));
                    rl_time.setBackgroundResource(R.drawable.bg_selected_filter);
                } else {// 收起
                    dismissFilterPopup();
                }
                
            }
        });
        
        btn_monitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is hidden only from the add or cancel callbacks, not here.
                showLoading();
                if (!monitored) {// 添加监控
                    addMonitor();
                } else {
                    cancelMonitor();
                }
            }
        });
        
    }
    
    /**
     * 取消监控
     */
    private void cancelMonitor() {
        // The callback is registered before deleteRadar runs, so the response reaches the handler
        // set up here.
        presenter.setDelRadarCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A success with null data leaves the button and the monitored flag unchanged.
                if (data != null) {
                    ToastUtils.show(RadarDetailsActivity.this, data.toString());
                    btn_monitor.setText("加入监控");
                    btn_monitor.setTextColor(Color.WHITE);
                    btn_monitor.setBackgroundResource(R.drawable.bg_button_ff9400);
                    monitored = false;
                    hideLoading();
                    // Posts an EmptyMarker on the default EventBus once the state has changed, for
                    // any subscriber outside this screen.
                    EventBus.getDefault().post(new EmptyMarker());
                }
            }
            
            @Override
            public void onError(int i, String s) {
                ToastUtils.show(RadarDetailsActivity.this, s);
                hideLoading();
            }
        });
        presenter.deleteRadar(radarId, this);
        
    }
    
    /**
     * 添加监控
     */
    private void addMonitor() {
        // Set before addRadar so the response always reaches this callback.
        presenter.setAddRadarCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    ToastUtils.show(RadarDetailsActivity.this, data.toString());
                    btn_monitor.setText("取消监控");
                    btn_monitor.setTextColor(Color.parseColor("#333333"));
                    btn_monitor.setBackgroundResource(R.drawable.bg_button_e1e1e1);
                    // From here a further tap on btn_monitor goes to cancelMonitor.
                    monitored = true;
                    hideLoading();
                    EventBus.getDefault().post(new EmptyMarker());
                }
            }
            
            @Override
            public void onError(int i, String s) {
                ToastUtils.show(RadarDetailsActivity.this, s);
                hideLoading();
            }
        });
        presenter.addRadar(this, radarId);
        
    }
    
    @Override
    public void initData() {
        presenter = new RadarPresenter();
        // radarId comes only from the intent; every chart, event, add and delete request uses it.
        radarId = getIntent().getStringExtra(EXTRA_ID);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        tv_title.setText(StringUtils.nullToEmpty(name));
        
        // This one callback serves the first load, pull-to-refresh and load-more, since all call
        // the same presenter method.
        presenter.setDynamicCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleDynamicList((RadarDynamicBean) data);
            }
            
            @Override
            public void onError(int i, String s) {
                finishLoading();
            }
            
            private void handleDynamicList(RadarDynamicBean dynamicBean) {
                // A null list skips every change, including the page counter, but the loading
                // state is still finished below.
                if (dynamicBean.list != null) {
                    if (loadingMore) { // 加载更多
                        if (dynamicBean.list.size() == 0) { // 没有更多数据了
                            // An empty page during load-more marks the list as having no more data
                            // and keeps the existing items.
                            mRecyclerView.setNoMore(true);
                        } else {
                            dynamicList.addAll(dynamicBean.list);
                        }
                    } else { // 刷新,第一次加载
                        if (dynamicBean.list.size() == 0) {
                            // An empty first page or refresh shows the empty view and clears old
                            // items, so stale results from an earlier filter vanish.
                            mRecyclerView.setEmptyView(mEmptyView);
                            dynamicList.clear();
                        } else {
                            dynamicList.clear();
                            dynamicList.addAll(dynamicBean.list);
                        }
                    }
                    // Example: the first load or a refresh sets it to 2; a load-more that was sent
                    // with page 2 then sets it to 3, so the next request asks for page 3.
                    pageNum = loadingMore ? pageNum + 1 : 2;// 加载页数+1
                    wrapAdapter.getInnerAdapter().notifyDataSetChanged();
                }
                finishLoading();
            }
        });
        
        // Inflated with the list as parent for layout params but not attached; it is added as a
        // header only once chart data with a non-zero total arrives.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_monitor_details_header, mRecyclerView, false);
        pieChart = (PieChartWithLine) headerView.findViewById(R.id.piechart);
        pieChartList = (RecyclerView) headerView.findViewById(R.id.piechart_list);
        pieChartList.setLayoutManager(new LinearLayoutManager(this));
        
        monitorDynamicAdapter = new MonitorDynamicResAdapter(this, dynamicList);
        monitorDynamicAdapter.setMode(0);
        // The wrapper makes the list support headers; data changes are signalled on its inner
        // adapter, which holds dynamicList.
        wrapAdapter = new LRecyclerViewAdapter(monitorDynamicAdapter);
        
        mRecyclerView.setAdapter(wrapAdapter);
        // The first event load runs with page 1, page size 10 and no filters, before any chart
        // data or header exists.
        presenter.loadRadarDynamic(getApplicationContext(), radarId, pageNum.toString(), "10", "", "");// 加载关联动态
        
        List<FindServerFliterEntity.FliterEntity> dynamicTypeList = new ArrayList<>();
        for (int i = 0; i < categoryNames.length; i++) {
            FindServerFliterEntity.FliterEntity fliterEntity = new FindServerFliterEntity.FliterEntity();
            fliterEntity.categoryName = categoryNames[i];
            dynamicTypeList.add(fliterEntity);
        }
        dynamicFilterAdapter = new YunFilterAdapter(getApplicationContext(), dynamicTypeList);
        dynamicFilterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerFliterEntity.FliterEntity fliterEntity, int position) {
                // Remembering the position lets the tab highlight this item when the popup opens
                // again.
                selectedFilterPositions.put(0, position);
                if (position == 0) {
                    dynamicTypeId = "";
                } else {
                    // Example: picking "工商司法" (position 3) sets dynamicTypeId to "3".
                    dynamicTypeId = Integer.toString(position);
                }
                tv_dynamic.setText(categoryNames[position]);
                dismissFilterPopup();
                // forceToRefresh starts a new refresh through the listener from initViews, so
                // refreshData reloads page 1 with the new filter.
                mRecyclerView.forceToRefresh();
            }
        });
        
        List<FindServerFliterEntity.FliterEntity> timeTypeList = new ArrayList<>();
        for (int i = 0; i < timeRangeNames.length; i++) {
            FindServerFliterEntity.FliterEntity fliterEntity = new FindServerFliterEntity.FliterEntity();
            fliterEntity.categoryName = timeRangeNames[i];
            timeTypeList.add(fliterEntity);
        }
        timeFilterAdapter = new YunFilterAdapter(getApplicationContext(), timeTypeList);
        timeFilterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerFliterEntity.FliterEntity fliterEntity, int position) {
                selectedFilterPositions.put(1, position);
                // Unlike the category filter, position 0 here still sends "0" rather than an empty
                // string.
                timeFilter = Integer.toString(position);
                tv_time.setText(timeRangeNames[position]);
                dismissFilterPopup();
                mRecyclerView.forceToRefresh();
            }
        });
        
        // 处理图表数据
        presenter.setChartCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleChartData((RadarChartBean) data);
            }
            
            @Override
            public void onError(int i, String s) {
            }
            
            private void handleChartData(RadarChartBean chartBean) {
                // Locale.US keeps the decimal point a dot, so the string comparisons with "0.00"
                // below work whatever the device locale.
                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                if (chartBean != null) {
                    // A zero total hides the chart and its legend and skips the header, which also
                    // keeps the divisions below from dividing by zero.
                    if (chartBean.totalCount.intValue() == 0) {
                        pieChart.setVisibility(View.GONE);
                        pieChartList.setVisibility(View.GONE);
                    } else {
                        List<PieChartWithLine.PieSlice> pieSlices = new ArrayList<PieChartWithLine.PieSlice>();
                        PieChartWithLine.PieSlice slice;
                        // 专利
                        slice = new PieChartWithLine.PieSlice();
                        slice.color = Color.parseColor("#4F89F5");
                        slice.value = chartBean.newPatentCount.intValue();
                        // Share of the total as a percentage with two decimals: 3 new patents out
                        // of 8 gives 3f / 8 * 100 = 37.5, formatted "37.50" and shown as "37.50%".
                        String p1 = df.format((float) chartBean.newPatentCount.intValue() / chartBean.totalCount.intValue() * 100.0F);
                        // Categories whose share rounds to "0.00" are left out of both the chart
                        // and the list; 1 out of 100000 gives 0.001, which rounds to "0.00" and is
                        // dropped.
                        if (!p1.equals("0.00") && !p1.equals("0") && !p1.equals("0.0")) {
                            slice.unit = p1 + "%";
                            slice.label = "专利";
                            pieSlices.add(slice);
                        }
                        // 域名
                        slice = new PieChartWithLine.PieSlice();
                        slice.color = Color.parseColor("#9F8DFF");
                        slice.value = chartBean.newDomainCount.intValue();
                        String p2 = df.format((float) chartBean.newDomainCount.intValue() / chartBean.totalCount.intValue() * 100.0F);
                        if (!p2.equals("0.00") && !p2.equals("0") && !p2.equals("0.0")) {
                            slice.unit = p2 + "%";
                            slice.label = "域名";
                            pieSlices.add(slice);
                        }
                        // 版权
                        slice = new PieChartWithLine.PieSlice();
                        slice.color = Color.parseColor("#FF6602");
                        slice.value = chartBean.newCopyrightCount.intValue();
                        String p3 = df.format((float) chartBean.newCopyrightCount.intValue() / chartBean.totalCount.intValue() * 100.0F);
                        if (!p3.equals("0.00") && !p3.equals("0") && !p3.equals("0.0")) {
                            slice.unit = p3 + "%";
                            slice.label = "版权";
                            pieSlices.add(slice);
                        }
                        // 工商司法
                        slice = new PieChartWithLine.PieSlice();
                        slice.color = Color.parseColor("#AC71E9");
                        slice.value = chartBean.newEnterpriseCount.intValue();
                        String p4 = df.format((float) chartBean.newEnterpriseCount.intValue() / chartBean.totalCount.intValue() * 100.0F);
                        if (!p4.equals("0.00") && !p4.equals("0") && !p4.equals("0.0")) {
                            slice.unit = p4 + "%";
                            slice.label = "工商司法";
                            pieSlices.add(slice);
                        }
                        // 商标
                        slice = new PieChartWithLine.PieSlice();
                        slice.color = Color.parseColor("#FF9300");
                        slice.value = chartBean.newBrandCount.intValue();
                        String p5 = df.format((float) chartBean.newBrandCount.intValue() / chartBean.totalCount.intValue() * 100.0F);
                        if (!p5.equals("0.00") && !p5.equals("0") && !p5.equals("0.0")) {
                            slice.unit = p5 + "%";
                            slice.label = "商标";
                            pieSlices.add(slice);
                        }
                        // The radius is 45dp turned into pixels for the current screen.
                        pieChart.setRadius(DensityUtil.dip2px(RadarDetailsActivity.this, 45.0F));
                        // The chart gets only the slices kept above plus the full total, while
                        // each kept slice carries its raw count as value.
                        pieChart.setData(pieSlices, chartBean.totalCount.intValue());
                        PieChartListAdapter adapter = new PieChartListAdapter(pieSlices);
                        pieChartList.setAdapter(adapter);
                        
                        // The header is added only on the first chart response with a non-zero
                        // total, and the list is then reloaded from page 1; later responses only
                        // replace the chart and legend data.
                        if (wrapAdapter.getHeaderViewsCount() == 0) {
                            wrapAdapter.addHeaderView(headerView);
                            refreshData();
                        }
                        
                    }
                }
            }
        });
        
        // The chart request runs at the same time as the first event request, so either callback
        // may run first.
        presenter.loadRadarChart(getApplicationContext(), radarId);// 加载图表信息
    }
    
    @Override
    public void onDestroy() {
        // Teardown order: the presenter's disposeAll runs first, then any open popup is closed so
        // it does not stay attached after the activity, then the base class.
        presenter.disposeAll();
        dismissFilterPopup();
        super.onDestroy();
    }
    
    /**
     * Opens the shared filter popup under the filter bar, showing the given adapter's items in a
     * three-column grid.
     */
    private void showFilterPopup(final YunFilterAdapter adapter) {
        // popupView is inflated once and reused, and its grid is pointed at whichever adapter the
        // tab passes in.
        if (popupView == null)
            popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_filter, null);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(adapter);
        // The list inside is made visible again because the dismiss listener hides it.
        recyclerView.setVisibility(View.VISIBLE);
        
        ImageView img_up = (ImageView) popupView.findViewById(R.id.img_up);
        // Closes the popup from the arrow and the area below the list; filterPopup is not null
        // here because it is set further down before the popup is shown.
        img_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        popupView.findViewById(R.id.view_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        
        // A new PopupWindow is built on each opening, and the dismiss listener drops the old one.
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(popupView);
        filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        // An animation style of 0 means the popup opens and closes with no animation.
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);
        // On any dismissal both tabs get their normal arrow, colour and background back, whichever
        // tab opened the popup.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                // Clearing the field lets the tab handlers and dismissFilterPopup treat the popup
                // as closed.
                filterPopup = null;
                iv_dynamic.setImageResource(R.mipmap.icon_radar_arrow_down);
                rl_dynamic.setBackgroundResource(R.drawable.bg_normal_filter);
                tv_dynamic.setTextColor(Color.parseColor("#333333"));
                iv_time.setImageResource(R.mipmap.icon_radar_arrow_down);
                tv_time.setTextColor(Color.parseColor("#333333"));
                rl_time.setBackgroundResource(R.drawable.bg_normal_filter);
            }
        });
        // Drops the popup just below ll_filter, offset by 1dp converted to pixels.
        filterPopup.showAsDropDown(ll_filter, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed here, so the popup does not close when the user
                // touches elsewhere; it closes through the arrow, the area below, a tab tap or an
                // item pick.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    LogUtil2.log("ACTION_OUTSIDE");
                    return true;
                }
                LogUtil2.log("setTouchInterceptor");
                return false;
            }
        });
        
    }
    
    private void dismissFilterPopup() {
        // The check makes this harmless to call when no popup is open, as happens in onDestroy.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
    
    /**
     * Both branches end the list's current refresh or load-more state with refreshComplete(0);
     * this runs after every event response, success or error.
     */
    protected void finishLoading() {
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }
    
    /**
     * Restarts from page 1 with the current filters and marks the request as a refresh, so the
     * callback replaces the list.
     */
    protected void refreshData() {
        loadingMore = false;
        pageNum = 1;
        presenter.loadRadarDynamic(getApplicationContext(), radarId, pageNum.toString(), "10", dynamicTypeId, timeFilter);
    }
    
    /**
     * Asks for the page the last response moved pageNum to, with the same filters, and marks the
     * request so the callback appends its items.
     */
    protected void loadMoreData() {
        loadingMore = true;
        presenter.loadRadarDynamic(getApplicationContext(), radarId, pageNum.toString(), "10", dynamicTypeId, timeFilter);
    }
}

/*
 * Shows a paged list of monitoring updates under a header of five progress bars that chart
 * new-item counts, with two drop-down filters that narrow the list. initView creates the presenter
 * and its two callbacks, builds the header and both filter adapters, and asks for chart data.
 * initData wires pull-to-refresh, load-more and the two filter buttons. Refresh and load-more both
 * send pageIndex, categoryId and timeId to the presenter, and the list callback reads loadingMore
 * to decide whether to replace or append rows. Picking a filter stores its index, closes the popup
 * and forces a refresh from page 1.
 */
package com.braderex.yunapp.ui.fragment.radar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.bean.RadarChartBean;
import com.braderex.yunapp.bean.RadarDynamicBean;
import com.braderex.yunapp.presenter.RadarPresenter;
import com.braderex.yunapp.ui.adapter.YunFilterAdapter;
import com.braderex.yunapp.ui.adapter.radar.MonitorDynamicAdapter;
import com.braderex.yunapp.ui.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

public class MonitorDynamicFragment extends BaseBindingFragment {
    /**
     * The position in this array is also the category id sent to the presenter: index 0 sends an
     * empty id, and any other index sends its own number.
     */
    private static final String[] categoryNames = {"全部", "商标", "专利", "企业", "软件著作权", "域名", "作品著作权"};
    /**
     * The position in this array is sent as timeId, and index 0 is sent as "0".
     */
    private static final String[] timeNames = {"时间不限", "近一周", "近一个月", "近三个月", "近半年", "近一年"};
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rl_dynamic;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.iv_dynamic)
    ImageView iv_dynamic;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    private YunFilterAdapter categoryFilterAdapter;
    private YunFilterAdapter timeFilterAdapter;
    /**
     * The next page to request: refreshData resets it to 1, and each response with a non-null list
     * moves it up by one.
     */
    protected Integer pageIndex = 1;
    /**
     * Set by refreshData and loadMore before each request, so the list callback knows whether to
     * replace rows or append them.
     */
    protected boolean loadingMore = false;
    private  MonitorDynamicAdapter dynamicAdapter;
    private LRecyclerViewAdapter wrappedAdapter;
    /**
     * The same list instance is handed to MonitorDynamicAdapter, so the callback changes it in
     * place and then notifies the adapter.
     */
    private List<RadarDynamicBean.Dynamic> dynamicList = new ArrayList<>();
    private View filterView;
    private PopupWindow filterPopup;
    private RadarPresenter presenter;
    private NumberProgressBar companyProgress;
    private NumberProgressBar brandProgress;
    private NumberProgressBar patentProgress;
    private NumberProgressBar copyrightProgress;
    private NumberProgressBar domainProgress;
    /**
     * An empty string means no category filter; it is set only by the category popup.
     */
    private String categoryId = "";
    private String timeId = "";
    /**
     * Key 0 holds the chosen category position and key 1 the chosen time position, so the popup
     * can highlight the current choice when it reopens.
     */
    private SparseArray<Integer> selectedFilterIndexes = new SparseArray<>(2);
    private TextView countText1;
    private TextView countText2;
    private TextView countText3;
    private TextView countText4;
    private TextView countText5;

    public static  MonitorDynamicFragment newInstance(){
        return new MonitorDynamicFragment();
    }
    @Override
    protected void lazyLoad() {
        // Asks for the current page, ten rows, with empty category and time filters. It relies on
        // the presenter created in initView, and the result reaches the list callback registered
        // there.
        presenter.loadRadarDynamic(getContext(),"",pageIndex.toString(),"10","","");
    }

    @Override
    public void initView() {
        presenter = new RadarPresenter();
        //动态回调
        presenter.setDynamicCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleRadarDynamic((RadarDynamicBean) obj);
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // On failure the list is left as it was; only the refresh or load-more indicator
                // is stopped and the empty view is attached.
                stopRefreshing();
                mRecyclerView.setEmptyView(mEmptyView);
            }

            // A null list only shows the empty view. An empty page while loading more marks the
            // end of the data. An empty page on refresh clears the rows and shows the empty view.
            // Otherwise rows are appended or replace the old ones.
            private void  handleRadarDynamic(RadarDynamicBean entity){
                if(entity.list != null){
                    if (loadingMore){
                        if (entity.list.size() == 0){
                            mRecyclerView.setNoMore(true);
                        }else {
                            dynamicList.addAll(entity.list);
                        }
                    }else {
                        if (entity.list.size() == 0){
                            mRecyclerView.setEmptyView(mEmptyView);
                            dynamicList.clear();
                        }else {
                            dynamicList.clear();
                            dynamicList.addAll(entity.list);
                        }
                    }
                    // Runs for every non-null list, even an empty one: a refresh that gets rows
                    // moves pageIndex from 1 to 2, so the next loadMore asks for page "2".
                    pageIndex++;

                    // The wrapper also holds the header, so the inner adapter is notified about
                    // the row changes.
                    wrappedAdapter.getInnerAdapter().notifyDataSetChanged();
                }else{
                    mRecyclerView.setEmptyView(mEmptyView);
                }
                stopRefreshing();
            }
        });
        // Inflated against the list so its layout parameters are resolved, but not attached; the
        // wrapper adapter places it as the first item.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_monitor_dynamic_header, mRecyclerView, false);
        companyProgress = (NumberProgressBar) header.findViewById(R.id.pb_company);
        brandProgress = (NumberProgressBar) header.findViewById(R.id.pb_brand);
        patentProgress = (NumberProgressBar) header.findViewById(R.id.pb_patent);
        copyrightProgress = (NumberProgressBar) header.findViewById(R.id.pb_copyright);
        domainProgress = (NumberProgressBar) header.findViewById(R.id.pb_domain);

        countText1 = (TextView) header.findViewById(R.id.tv_1);
        countText2 = (TextView) header.findViewById(R.id.tv_2);
        countText3 = (TextView) header.findViewById(R.id.tv_3);
        countText4 = (TextView) header.findViewById(R.id.tv_4);
        countText5 = (TextView) header.findViewById(R.id.tv_5);

        dynamicAdapter = new MonitorDynamicAdapter(getContext(),dynamicList);
        wrappedAdapter = new LRecyclerViewAdapter(dynamicAdapter);
        // The header must be added to the wrapper before the wrapper is set on the list, so that
        // it scrolls with the rows.
        wrappedAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(wrappedAdapter);

        List<FindServerFliterEntity.FliterEntity> categoryEntityList = new ArrayList<>();
        // Each label becomes a filter entry whose list position matches its index in
        // categoryNames.
        for (int i = 0 ; i < categoryNames.length ;i ++){
            FindServerFliterEntity.FliterEntity entity = new FindServerFliterEntity.FliterEntity();
            entity.categoryName = categoryNames[i];
            categoryEntityList.add(entity);
        }
        categoryFilterAdapter = new YunFilterAdapter(getContext(),categoryEntityList);
        categoryFilterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerFliterEntity.FliterEntity entity, int pos) {
                selectedFilterIndexes.put(0, pos);
                if (pos == 0){
                    categoryId = "";
                }else{
                    // Choosing position 2 sends "2"; position 0, the first label, sends "" so that
                    // no category is applied.
                    categoryId = Integer.toString(pos);
                }
                tv_dynamic.setText(categoryNames[pos]);
                dismissFilterPopup();
                // Forces the list into a refresh, which goes through refreshData and so uses the
                // new categoryId from page 1.
                mRecyclerView.forceToRefresh();
            }
        });

        List<FindServerFliterEntity.FliterEntity> timeEntityList = new ArrayList<>();
        for (int i = 0 ; i < timeNames.length ;i ++){
            FindServerFliterEntity.FliterEntity entity = new FindServerFliterEntity.FliterEntity();
            entity.categoryName = timeNames[i];
            timeEntityList.add(entity);
        }
        timeFilterAdapter = new YunFilterAdapter(getContext(),timeEntityList);
        timeFilterAdapter.setOnItemClickListener(new YunFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindServerFliterEntity.FliterEntity entity, int pos) {
                selectedFilterIndexes.put(1, pos);
                // Unlike the category filter, position 0 is sent as "0" and not as an empty
                // string.
                timeId = Integer.toString(pos);
                tv_time.setText(timeNames[pos]);
                dismissFilterPopup();
                mRecyclerView.forceToRefresh();
            }
        });
        //监控统计
        presenter.setChartCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleRadarChart((RadarChartBean) obj);
            }

            @Override
            public void onError(int errorNo, String strMsg) {

            }
            // Rounds maxCount up to a scale shared by all five bars: below 10 the scale is 10; up
            // to 9999 the integer quotient of maxCount by the matching power of ten is taken, plus
            // one step; from 10000 up the scale is maxCount plus 1.
            private void handleRadarChart(RadarChartBean entity){
                int max;
                if (entity.maxCount < 10){
                    max = 10;
                }else if (entity.maxCount < 100){
                    // For maxCount 47, 47/10 is 4 in integer division, so max is (4+1)*10 = 50. A
                    // count of 40 also gives 50, so the longest bar never fills the whole track.
                    max = ((int) Math.ceil(entity.maxCount/10) + 1) * 10;
                }else if (entity.maxCount < 1000){
                    max = ((int) Math.ceil(entity.maxCount/100) + 1) * 100;
                }else if (entity.maxCount < 10000){
                    max = ((int) Math.ceil(entity.maxCount/1000) + 1) * 1000;
                }else{
                    max = entity.maxCount + 1;
                }
                LogUtil2.log("max:" + max);

                companyProgress.setMax(max);
                companyProgress.setProgress(entity.newEnterpriseCount);
                companyProgress.setBackground(getResources().getDrawable(R.drawable.shape_pb_bg_company));
                // The percentage uses integer arithmetic. With max 50, a count of 43 gives 4300/50
                // = 86, so the text turns white; a count of 42 gives 84 and keeps the bar's own
                // color.
                if (entity.newEnterpriseCount * 100 / max >= 85){
                    companyProgress.setProgressTextColor(getResources().getColor(R.color.white));
                }else if (entity.newEnterpriseCount * 100 / max == 100){
                    companyProgress.setProgressTextColor(getResources().getColor(R.color.white));
                    companyProgress.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }else{
                    companyProgress.setProgressTextColor(getResources().getColor(R.color.colorPrimary));
                }

                // The same scale, threshold and color steps repeat for each category, each with
                // its own background drawable and text color.
                brandProgress.setMax(max);
                brandProgress.setProgress(entity.newBrandCount);
                brandProgress.setBackground(getResources().getDrawable(R.drawable.shape_pb_bg_brand));
                if (entity.newBrandCount * 100 / max >= 85){
                    brandProgress.setProgressTextColor(getResources().getColor(R.color.white));
                }else if (entity.newBrandCount * 100 / max == 100){
                    brandProgress.setProgressTextColor(getResources().getColor(R.color.white));
                    brandProgress.setBackgroundColor(getResources().getColor(R.color.tab_select));
                }else{
                    brandProgress.setProgressTextColor(getResources().getColor(R.color.tab_select));
                }

                patentProgress.setMax(max);
                patentProgress.setProgress(entity.newPatentCount);
                patentProgress.setBackground(getResources().getDrawable(R.drawable.shape_pb_bg_patent));
                if (entity.newPatentCount * 100 / max >= 85){
                    patentProgress.setProgressTextColor(getResources().getColor(R.color.white));
                }else if (entity.newPatentCount * 100 / max == 100){
                    patentProgress.setProgressTextColor(getResources().getColor(R.color.white));
                    patentProgress.setBackgroundColor(getResources().getColor(R.color.renew_statusbar));
                }else{
                    patentProgress.setProgressTextColor(getResources().getColor(R.color.renew_statusbar));
                }

                copyrightProgress.setMax(max);
                copyrightProgress.setProgress(entity.newCopyrightCount);
                copyrightProgress.setBackground(getResources().getDrawable(R.drawable.shape_pb_bg_copyright));
                if (entity.newCopyrightCount * 100 / max >= 85){
                    copyrightProgress.setProgressTextColor(getResources().getColor(R.color.white));
                }else if (entity.newCopyrightCount * 100 / max == 100){
                    copyrightProgress.setProgressTextColor(getResources().getColor(R.color.white));
                    copyrightProgress.setBackgroundColor(getResources().getColor(R.color.jie_jue_fangan));
                }else{
                    copyrightProgress.setProgressTextColor(getResources().getColor(R.color.jie_jue_fangan));
                }

                domainProgress.setMax(max);
                domainProgress.setProgress(entity.newDomainCount);
                domainProgress.setBackground(getResources().getDrawable(R.drawable.shape_pb_bg_domain));
                if (entity.newDomainCount * 100 / max >= 85){
                    domainProgress.setProgressTextColor(getResources().getColor(R.color.white));
                }else if (entity.newDomainCount * 100 / max == 100){
                    domainProgress.setProgressTextColor(getResources().getColor(R.color.white));
                    domainProgress.setBackgroundColor(getResources().getColor(R.color.color_aff));
                }else{
                    domainProgress.setProgressTextColor(getResources().getColor(R.color.color_aff));
                }

                // Axis labels: five equal steps up to max
                int xText = max/5;
                // With max 50 the labels read 10, 20, 30, 40, 50. With max 12346, from maxCount
                // 12345, xText is 2469 and the last label reads 12345.
                countText1.setText(xText*1 + "");
                countText2.setText(xText*2 + "");
                countText3.setText(xText*3 + "");
                countText4.setText(xText*4 + "");
                countText5.setText(xText*5 + "");

            }
        });
        // Chart data is requested once, when the view is set up; it is not reloaded when the list
        // is refreshed or filtered.
        presenter.loadRadarChart(getContext(),"");

    }

    @Override
    public void initData() {
        // The header, footer and layout manager are set here, after initView has already set the
        // adapter.
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        text_1.setText("暂无监控动态");

        //初始化FilterView
        rl_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button opens the category popup or, if any popup is showing, only
                // closes it; closing runs the dismiss listener that resets the arrows and text
                // colors.
                if(filterPopup != null && filterPopup.isShowing()){
                    filterPopup.dismiss();
                }else {
                    // If no category has been chosen yet, get falls back to 0 and the first entry
                    // is highlighted.
                    categoryFilterAdapter.setSelectedPosition(selectedFilterIndexes.get(0, 0));
                    showFilterPopup(categoryFilterAdapter);
                    iv_dynamic.setImageResource(R.mipmap.icon_radar_arrow_up);
                    tv_dynamic.setTextColor(Color.parseColor("#FF9400"));
                }
            }
        });
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(filterPopup != null && filterPopup.isShowing()){
                    filterPopup.dismiss();
                }else {
                    timeFilterAdapter.setSelectedPosition(selectedFilterIndexes.get(1,0));
                    showFilterPopup(timeFilterAdapter);
                    iv_time.setImageResource(R.mipmap.icon_radar_arrow_up);
                    tv_time.setTextColor(Color.parseColor("#FF9400"));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_dynamic;
    }


    @Override
    public void onDestroy() {
        // Clears the presenter's pending work before the fragment goes away, so later results do
        // not reach this fragment's views.
        presenter.disposeAll();
        super.onDestroy();
    }

    /**
     * Both filters share one content view and swap its adapter. A new PopupWindow is built on
     * every call, and the dismiss listener sets filterPopup back to null, so a popup can be shown
     * again.
     */
    private void showFilterPopup(YunFilterAdapter adapter){
        // The content view is inflated only once and is reused for every popup that follows.
        if(filterView == null){
            filterView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_filter, null);
        }

        // The list gets the adapter passed in and is made visible again, because the dismiss
        // listener hides it.
        RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        ImageView ivUp = (ImageView) filterView.findViewById(R.id.img_up);
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the up arrow and the area below the list close the popup.
                filterPopup.dismiss();
            }
        });
        View viewDown = filterView.findViewById(R.id.view_down);
        viewDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });

        // Full width and wrapped height, so it hangs below the filter bar.
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(filterView);
        //设置弹出窗体的背景
        filterPopup.setBackgroundDrawable(new ColorDrawable(0));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        filterPopup.setAnimationStyle(0);
        filterPopup.setClippingEnabled(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recylerview);
                recyclerView.setVisibility(View.INVISIBLE);
                // Nulling the field makes the toggle checks in initData and dismissFilterPopup see
                // that no popup is open.
                filterPopup = null;
                iv_dynamic.setImageResource(R.mipmap.icon_radar_arrow_down);
                iv_time.setImageResource(R.mipmap.icon_radar_arrow_down);
                tv_dynamic.setTextColor(Color.parseColor("#333333"));
                tv_time.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Anchored under the whole filter bar, not under the button that was tapped.
        filterPopup.showAsDropDown(ll_filter);
        // Returning true consumes touches outside the popup, so they stop here and are not passed
        // on to the popup's own touch handling; all other touches go through.
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    LogUtil2.log("ACTION_OUTSIDE");
                    return true;
                }
                LogUtil2.log("setTouchInterceptor");
                return false;
            }
        });

    }

    /**
     * Used by both filter item handlers; it does nothing if no popup is open, and otherwise the
     * dismiss listener restores both filter buttons.
     */
    public void dismissFilterPopup(){
        if (filterPopup != null && filterPopup.isShowing()){
            filterPopup.dismiss();
        }
    }

    /**
     * 停止刷新与加载更多
     */
    protected void stopRefreshing() {
        // The list field can be null once the views are unbound, so that case is skipped; in every
        // other case the same refreshComplete(0) call ends the indicator.
        if (mRecyclerView != null) {
            if (!loadingMore){
                mRecyclerView.refreshComplete(0);
            }else if(loadingMore){
                mRecyclerView.refreshComplete(0);
            }
        }
    }
    /**
     * Starts again from page 1 with the current filters; the callback then replaces the rows.
     */
    protected void refreshData() {
        loadingMore = false;
        pageIndex = 1;
        presenter.loadRadarDynamic(getContext(),"",pageIndex.toString(),"10",categoryId,timeId);
    }
    /**
     * Asks for the page pageIndex points at; the callback appends the rows and moves pageIndex on.
     */
    protected void loadMore() {
        loadingMore = true;
        presenter.loadRadarDynamic(getContext(),"",pageIndex.toString(),"10",categoryId,timeId);
    }

    /**
     * Lets outside code start a refresh, which goes through the same listener path as
     * pull-to-refresh.
     */
    public void refreshList(){
        mRecyclerView.forceToRefresh();
    }
}

/*
 * Shows a paged company search result list for one keyword and lets the user narrow it with three
 * drop-down filters: area (province, then city, then district), industry, and an advanced group.
 * Each filter choice is kept in its own field. applyFilters merges them into a JSON map stored in
 * filterText and calls refreshData, which restarts paging at page 1 through
 * CompanySearchPresenter. The presenter answers through callbacks registered in initView, where
 * the result callback replaces or appends to the shared companies list that CompanyAdapter
 * renders. Row actions and data export are gated by login and by permission names in
 * LoginActivity.accountList, and EventBus events can mark a row as monitored or replace the filter
 * from outside.
 */
package com.braderex.yunapp.search.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.MessagePosEvent;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.fragment.AdvancedFilterAdapter;
import com.braderex.yunapp.search.adapter.fragment.CompanyAdapter;
import com.braderex.yunapp.search.adapter.fragment.IndustryFilterAdapter;
import com.braderex.yunapp.search.adapter.fragment.ProvinceFilterAdapter;
import com.braderex.yunapp.search.bean.SBCompany;
import com.braderex.yunapp.search.bean.SearchCityFilter;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;
import com.braderex.yunapp.search.bean.TechCityEntity;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.ui.activity.CompanyDetailInfoActivity;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity1;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalCompanyActivity;
import com.braderex.yunapp.ui.activity.radar.RadarDetailsActivity;
import com.braderex.yunapp.ui.dialog.UpdateCompanyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FilterDataListener so that, once registered with the presenter in initView, the
 * enterprise filter groups are delivered to getFilterData.
 */
public class CompanyFragment extends BaseSerachFragment implements FilterDataListener {
    public static final String TAG = "CompanyFragment";
    private TextView confirmButton;
    private TextView resetButton;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.iv_area)
    ImageView iv_area;
    @BindView(R.id.iv_business)
    ImageView iv_business;
    @BindView(R.id.rl_advanced)
    RelativeLayout rl_advanced;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.rl_business)
    RelativeLayout rl_business;
    @BindView(R.id.tv_advanced)
    TextView tv_advanced;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_business)
    TextView tv_business;
    /**
     * Rebuilt on every city-group reply, so its item listener and selection belong to the latest
     * province pick; null until a first province has been chosen.
     */
    private ProvinceFilterAdapter cityAdapter;
    /**
     * Current pick for each area level; null means no restriction at that level, and picking a
     * higher level clears the lower ones.
     */
    private SelectedEntity cityEntity;
    /**
     * Shared with CompanyAdapter, which is given this list in initView; the result callback clears
     * or extends it and then notifies the wrapping adapter, and the click handlers index into it
     * by row position.
     */
    private List<SBCompany.ListBean> companies = new ArrayList<>();
    @BindView(R.id.tv_no_find_wanted_company)
    TextView noFindWantedCompanyTv;
    private SelectedEntity districtEntity;
    private ProvinceFilterAdapter districtAdapter;
    /**
     * Monitor flag of the last tapped row, where 1 means already monitored; the item click
     * forwards it to the detail screen and the monitor button uses it to choose between radar
     * details and a new monitor request.
     */
    public int isMonitor = 0;
    private boolean initialLoad = true;
    private ProvinceFilterAdapter provinceAdapter;
    private SelectedEntity provinceEntity;
    /**
     * Item name (not display value) of the chosen province, reused as the province key when
     * districts are looked up for a city.
     */
    private String selectedProvince;
    private CompanyAdapter companyAdapter;
    private CompanySearchPresenter searchPresenter;
    /**
     * 弹出地区的popup
     */
    private View areaPopupView;
    /**
     * 弹出行业的popup
     */
    private View businessPopupView;
    /**
     * 弹出高级搜索的popup
     */
    private View advancedPopupView;
    /**
     * Filter groups from the last enterprise-filter reply; the group titled industry feeds the
     * industry popup and the whole list feeds the advanced popup. Null until the first reply,
     * which makes the next popup opening fetch them.
     */
    private List<SearchDrawer> drawers;
    private String selectedCity;
    /**
     * Province items from the first entry of the last area-group reply; null means they have not
     * been fetched yet.
     */
    private ArrayList<SearchCityFilter> cityFilters;
    private IndustryFilterAdapter industryAdapter;
    /**
     * Holds at most one entry, because every industry pick clears the list before adding.
     */
    private List<SelectedEntity> selectedIndustries = new ArrayList<>();
    /**
     * Replaced by the advanced adapter's selection on confirm and cleared on reset or when filter
     * groups are refetched.
     */
    private List<SelectedEntity> selectedAdvanced = new ArrayList<>();
    @BindView(R.id.top_data_nub_ly)
    public LinearLayout top_data_nub_ly;
    private AdvancedFilterAdapter advancedAdapter;

    /**
     * The one popup currently shown; its dismiss listener sets it back to null, so the bar
     * handlers treat null as closed and build a new window.
     */
    private PopupWindow filterPopup;
    /**
     * Assigned only when the matching popup view is first inflated; the city and district
     * callbacks set adapters on these without a null check, relying on the area popup having been
     * opened to make the pick that triggers them.
     */
    private RecyclerView provinceRecycler, cityRecycler, districtRecycler, industryRecycler, advancedRecycler;

    /**
     * Callers must put the search keyword under "keyword" in the bundle; onAttach reads it from
     * the arguments.
     */
    public static CompanyFragment newInstance(@NonNull Bundle bundle) {
        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        keyword = getArguments().getString("keyword");
        // The presenter is created here, so every later step that registers callbacks or sends
        // requests needs the fragment to be attached first.
        searchPresenter = new CompanySearchPresenter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public void initData() {
        super.initData();
        // When the base class already holds a positive result count, the header button becomes the
        // export button; otherwise the header is hidden and the list shows the empty view.
        if(dataCount > 0){
            data_nub_txt_unit.setText("个企业");
            btn_filter.setText("导出数据");
            btn_filter.setTextSize(12);

            Drawable drawable= getResources().getDrawable(R.mipmap.load_comdate);
            btn_filter.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            btn_filter.setCompoundDrawablePadding(4);
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Export is allowed only if the permission list contains the exact export
                    // permission name; this handler does not check login, unlike the one installed
                    // after each first-page reply.
                    Boolean isTag = false;
                    for(String key : LoginActivity.accountList){
                        String str = "导出企业数据";
                        if(key.equals(str)){
                            isTag = true;
                        }
                    }
                    if(isTag){
                        showExportDialog();
                    }else{
                        ToastUtils.show(getContext(),"您当前暂时不能使用导出数据功能!");
                    }

                }
            });

        }else{
            top_data_nub_ly.setVisibility(View.GONE);
            mRecyclerView.setEmptyView(mEmptyView);
        }

        // Export results always end the loading indicator; a non-empty server message is shown as
        // it is, otherwise a generic success text.
        searchPresenter.setDownloadCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if(data != null){
                    String message =  data.toString();//大数据导出返回提示信息
                    if(StringUtils.isEmpty(message)){
                        ToastUtils.show(getContext(),"导出数据成功!");
                    }else{
                        ToastUtils.show(getContext(),message);
                    }
                }else{
                    ToastUtils.show(getContext(),"导出数据成功!");
                }
            }

            @Override
            public void onError(int i, String s) {
                // A null error text falls back to a generic failure toast.
                if(s != null){
                    ToastUtils.show(getContext(),s);
                }else{
                    ToastUtils.show(getContext(),"数据导出失败，请稍后再试~");
                }
                hideLoading();
            }
        });



        // Each filter bar toggles: if any popup is open, even one opened by another bar, the tap
        // only closes it and restores the grey colors, so switching to a different filter takes
        // two taps.
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示地区popup
                if (filterPopup != null && filterPopup.isShowing()) {
                    resetFilterColors();
                    filterPopup.dismiss();
                } else {
                    // Highlights the tapped bar in blue with an up arrow until resetFilterColors
                    // runs.
                    tv_area.setTextColor(Color.parseColor("#128BED"));
                    iv_area.setImageResource(R.mipmap.icon_search_arrow_up);
                    showAreaFilter();
                }
            }
        });
        rl_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示行业的popup
                if (filterPopup != null && filterPopup.isShowing()) {
                    resetFilterColors();
                    filterPopup.dismiss();
                } else {
                    tv_business.setTextColor(Color.parseColor("#128BED"));
                    iv_business.setImageResource(R.mipmap.icon_search_arrow_up);
                    showBusinessFilter();
                }
            }
        });
        rl_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示高级搜索的popup
                if (filterPopup != null && filterPopup.isShowing()) {
                    resetFilterColors();
                    filterPopup.dismiss();
                } else {
                    tv_advanced.setTextColor(Color.parseColor("#128BED"));
                    img_filter.setImageResource(R.mipmap.icon_search_arrow_up);
                    showAdvancedFilter();
                }
            }
        });
        // Lets a logged-in user with the detail-view permission request the company named by the
        // current keyword; the dialog returns an id that opens the detail screen, or an empty id
        // that shows the updating toast.
        noFindWantedCompanyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkLogin(false)){
                    Boolean isTag = false;
                    for(String key : LoginActivity.accountList){
                        String str = "企业详情查看";
                        if(key.equals(str)){
                            isTag = true;
                        }
                    }
                    if(isTag){
                        new UpdateCompanyDialog(getContext()).setCompanyName(keyword).setCompanyListener(new UpdateCompanyDialog.CompanyListener() {
                            @Override
                            public void onResult(String companyId) {
                                if (!StringUtils.isEmpty(companyId)) {
                                    Intent intent = new Intent(getActivity(), CompanyDetailInfoActivity.class);
                                    intent.putExtra("id", companyId);
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtils.show(getActivity(), "该企业数据正在更新中，暂时无法查看详情");
                                }
                            }
                        }).show();

                    }else{
                        // Without the permission both a toast and the upgrade dialog appear.
                        ToastUtils.show(getContext(),"您当前暂时不能使用企业详情查看功能!");
                        showUpgradeDialog("您当前会员级别过低，不能使用企业详情查看功能，请升级会员等级！");
                    }
                }



            }
        });
    }


    /**
     * Asks for an e-mail address and starts an export with size 50 for the current keyword and
     * filterText; the download callback set in initData reports the result.
     */
    private void showExportDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view_f = LayoutInflater.from(getContext()).inflate(R.layout.dialog_load_cominfo, null);
        final EditText report_edittext = (EditText) view_f.findViewById(R.id.report_edittext);
        TextView report_cancel = (TextView) view_f.findViewById(R.id.report_cancel);
        TextView report_submit = (TextView) view_f.findViewById(R.id.report_submit);

        final Dialog dialog = builder.create();
        // AlertDialog installs its own content when first shown, so the custom layout is set on
        // the window after show(); setting it earlier would be overwritten.
        dialog.show();
        dialog.getWindow().setContentView(view_f);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field; clearing
        // it lets the soft keyboard open for the e-mail EditText.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        report_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        report_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String basisClient = report_edittext.getText().toString().trim();
                // Blank input and malformed addresses are rejected with a toast and keep the
                // dialog open; only a valid address dismisses it and shows the loading indicator.
                if (basisClient.equals("")) {
                    ToastUtils.show(getContext(),"请输入您的邮箱地址");
                } else if (!NumberUtils.isEmail(basisClient)) {
                    ToastUtils.show(getContext(),"请输入正确的邮箱地址");
                } else{

                    int exportSize = 50;
                    dialog.dismiss();
                    showLoading();
                    // The export uses the same filterText as the visible list, so it follows the
                    // filters currently applied.
                    searchPresenter.downloadCompanyData(getContext(),keyword,basisClient,exportSize,"",filterText);
                }

            }
        });


    }

    /**
     * Restores all three bars to grey with down arrows; used by the bar toggles, the back handling
     * and applyFilters whenever a popup closes there.
     */
    private void resetFilterColors() {
        tv_area.setTextColor(Color.parseColor("#666666"));
        iv_area.setImageResource(R.mipmap.icon_search_arrow_down);
        tv_business.setTextColor(Color.parseColor("#666666"));
        iv_business.setImageResource(R.mipmap.icon_search_arrow_down);

        tv_advanced.setTextColor(Color.parseColor("#666666"));
        img_filter.setImageResource(R.mipmap.icon_search_arrow_down);
    }

    /**
     * activity 处理返回按钮事件 关闭显示的popup弹窗
     */
    public boolean dismissFilterPopup() {
        // Returns true only when a popup was actually closed, so the activity can consume the back
        // press in that case and handle it normally otherwise.
        boolean needIntercept = false;
        if (filterPopup != null && filterPopup.isShowing()) {
            resetFilterColors();
            filterPopup.dismiss();
            needIntercept = true;
        }
        return needIntercept;
    }

    @Override
    protected void refreshData() {
        // Restarts at page 1 with 10 rows per page; clearing loadingMore makes the result callback
        // replace the list instead of appending.
        loadingMore = false;
        pageNo = 1;
        searchPresenter.searchCompany(keyword, pageNo.toString(), "10", filterText, getActivity());

    }

    @Override
    protected void loadMoreData() {
        // Requests the page that the last successful reply advanced pageNo to. Example: after the
        // first page loads pageNo is 2, so load-more asks for page 2 and, on success, moves pageNo
        // to 3.
        loadingMore = true;
        //加载更多
        searchPresenter.searchCompany(keyword, pageNo.toString(), "10", filterText, getActivity());
    }


    @Override
    public void initView() {
        // One callback serves first pages and load-more pages; the loadingMore flag set by
        // refreshData or loadMoreData tells them apart.
        searchPresenter.setCompanyCallback(new IDataCallBack<SBCompany>() {
            @Override
            public void onSuccess(SBCompany data) {
                onCompanyLoaded(data);
            }

            private void onCompanyLoaded(SBCompany data) {
                // Runs for every non-error reply, before the data is checked.
                resetScrollPosition();
                MobclickAgent.onEvent(getContext(), "qiyesousuo");

                // A null body or null list shows a failure toast and leaves the list and pageNo
                // unchanged.
                if (data != null && data.getList() != null) {
                    needsRefresh = false;
                    if (loadingMore) {
                        // An empty load-more page marks the end of the list; pageNo still advances
                        // below.
                        if (data.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            companies.addAll(data.getList());
                        }
                    } else {
                        //判断是否有数据
                        if (data.getList().size() == 0) {
                            mRecyclerView.setEmptyView(mEmptyView);
                            companies.clear();
                        } else {
                            companies.clear();
                            companies.addAll(data.getList());
                        }
                        // The total count drives the header: null or 0 hides the header and export
                        // button, any positive value shows them and rebinds the export click
                        // handler.
                        dataCount = data.getCount();
                        data_nub_txt.setText(String.valueOf(dataCount));
                        if(dataCount == null){
                            top_data_nub_ly.setVisibility(View.GONE);
                            data_nub_txt_unit.setVisibility(View.INVISIBLE);
                            btn_filter.setVisibility(View.INVISIBLE);
                        }else if(dataCount != null && dataCount == 0){
                            top_data_nub_ly.setVisibility(View.GONE);
                            data_nub_txt_unit.setVisibility(View.INVISIBLE);
                            btn_filter.setVisibility(View.INVISIBLE);

                        }else{
                            data_nub_txt_unit.setVisibility(View.VISIBLE);
                            btn_filter.setVisibility(View.VISIBLE);
                            top_data_nub_ly.setVisibility(View.VISIBLE);
                            btn_filter.setText("导出数据");
                            btn_filter.setTextSize(12);
                            Drawable drawable= getResources().getDrawable(R.mipmap.load_comdate);
                            btn_filter.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                            btn_filter.setCompoundDrawablePadding(4);
                            btn_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Here export requires login; an empty permission list opens
                                    // the export dialog directly, while a non-empty list must
                                    // contain the export permission name.
                                    if(checkLogin(false)){

                                        if(LoginActivity.accountList.size() == 0){
                                            showExportDialog();
                                        }else{
                                            Boolean isTag = false;
                                            for(String key : LoginActivity.accountList){
                                                String str = "导出企业数据";
                                                if(key.equals(str)){
                                                    isTag = true;
                                                }
                                            }
                                            if(isTag){
                                                showExportDialog();
                                            }else{
                                                ToastUtils.show(getContext(),"您当前暂时不能使用导出数据功能!");
                                            }
                                        }

                                    }
                                }
                            });

                        }


                    }
                    // Notifies the inner CompanyAdapter through the LRecyclerViewAdapter wrapper
                    // so the rows redraw from companies.
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // pageNo advances on every non-null reply, whether it was a first page or an
                    // appended one.
                    pageNo++;
                } else
                    Toast.makeText(getContext(), "搜索失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(int errCode, String msg) {
                // Errors only reset the scroll position, log the analytics event and show the
                // empty view; the list, pageNo and loadingMore stay as they were.
                resetScrollPosition();
                MobclickAgent.onEvent(getContext(), "qiyesousuo");
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        // Registers this fragment to receive the filter groups in getFilterData.
        searchPresenter.setFilterDataListener(this);
        // CompanyAdapter renders companies and is wrapped by LRecyclerViewAdapter; row clicks are
        // set on the wrapper, while the row buttons report through CompanyAdapter listeners.
        companyAdapter = new CompanyAdapter(getContext(), companies, keyword);
        adapter = new LRecyclerViewAdapter(companyAdapter);
        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes companies directly, so it has to match the list order the
                // adapter renders.
                String id = companies.get(position).getId();
                isMonitor = companies.get(position).getIsMonitor();
                if (checkLogin(false)) {
                    Boolean isTag = false;
                    for(String key : LoginActivity.accountList){
                        String str = "企业详情查看";
                        if(key.equals(str)){
                            isTag = true;
                        }
                    }
                    // With the detail permission and a non-empty id, the detail screen receives
                    // the id, monitor flag, row position, both names and the row's color index,
                    // and is started with request code 1.
                    if(isTag){
                        if (!StringUtils.isEmpty(id)) {
                            Intent intent = new Intent(getActivity(), CompanyDetailInfoActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("isMonitor", isMonitor);
                            intent.putExtra("position", position);
                            intent.putExtra("companyName", companies.get(position).getOrgName());
                            intent.putExtra("orgNameSimple", companies.get(position).orgNameSimple);
                            intent.putExtra("bgPos", companyAdapter.getColorIndex(position));
                            startActivityForResult(intent, 1);

                        } else {
                            ToastUtils.show(getActivity(), "该企业数据正在更新中，暂时无法查看详情");
                        }
                    }else{
                        ToastUtils.show(getContext(),"您当前暂时不能使用企业详情查看功能!");
                    }

                }
            }
        });
        companyAdapter.setRenewClickListener(new CompanyAdapter.OnRenewClickListener() {
            @Override
            public void onRenewClick(SBCompany.ListBean comInfo, int pos) {
                if (checkLogin(false)) {
                    MobclickAgent.onEvent(getActivity(), "qiyexufei");
                    Intent intent = new Intent(getActivity(), PatentRenewalCompanyActivity.class);
                    // The renewal screen opens only when the row has both an id and a name;
                    // otherwise the tap does nothing after the analytics event.
                    if (comInfo != null && comInfo.getId() != null && comInfo.getOrgName() != null) {
                        intent.putExtra("company_id", comInfo.getId());
                        intent.putExtra("companyName", comInfo.getOrgName());
                        startActivity(intent);
                    }
                }
            }
        });
        companyAdapter.setIntelligateListener(new CompanyAdapter.OnIntelligateListener() {
            @Override
            public void onIntelligateClick(SBCompany.ListBean comInfo, int pos) {
                if(checkLogin(false)){
                    // Requires a non-empty check authority; having the new-report permission name
                    // opens IntelligentCheckActivity, and lacking it opens
                    // IntelligentCheckActivity1.
                    if (!StringUtils.isEmpty(UserUtils.getCheckAuthority(getContext()))) {
                        MobclickAgent.onEvent(getActivity(), "qiyetijian");
                        Boolean isTag = false;
                        for(String key : LoginActivity.accountList){
                            String str = "查看新版报告";
                            if(key.equals(str)){
                                isTag = true;
                            }
                        }
                        if(isTag){
                            Intent intent = new Intent(getActivity(), IntelligentCheckActivity.class);
                            intent.putExtra("company_id", comInfo.getId());
                            startActivityForResult(intent, 1);
                        }else{
                            Intent intent = new Intent(getActivity(), IntelligentCheckActivity1.class);
                            intent.putExtra("company_id", comInfo.getId());
                            startActivityForResult(intent, 1);
                        }


                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用智能体检功能!");
                    }
                }

            }
        });
        companyAdapter.setMonitorClickListener(new CompanyAdapter.OnMonitorClickListener() {
            @Override
            public void onMonitorClick(final SBCompany.ListBean comInfo, int pos, final TextView tv, final ImageView ivTag) {
                if (checkLogin(false)) {
                    final String id = comInfo.getId();
                    isMonitor = comInfo.getIsMonitor();
                    // A row already monitored (flag 1) opens radar details if the user has a
                    // monitor authority; any other flag value submits a monitor request for this
                    // row.
                    if (isMonitor == 1) {
                        if (!StringUtils.isEmpty(UserUtils.getMonitorAuthority(getContext()))) {
                            MobclickAgent.onEvent(getActivity(), "qiyejiankong");
                            Intent intent = new Intent(getActivity(), RadarDetailsActivity.class);
                            intent.putExtra("id", comInfo.getId());
                            intent.putExtra("name", comInfo.getOrgName());
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getContext(), "您当前暂时不能使用雷达监控功能!");
                        }

                    } else {
                        monitorCompany(id, tv, ivTag, comInfo);
                    }
                }
            }
        });

        searchPresenter.setAreaListCallback(new IListCallBack<TechCityEntity>() {
            @Override
            public void onSuccess(List<TechCityEntity> list) {
                // The area reply's first entry holds the province list; a null or empty reply
                // gives an empty list so the province adapter is still built.
                if (list != null && list.size() > 0) {
                    cityFilters = list.get(0).nameCounts;
                } else {
                    cityFilters = new ArrayList<>();
                }
                initProvinceAdapter();

            }

            // Errors leave the province list as it was.
            @Override
            public void onError(int errCode, String msg) {
            }
        });
        searchPresenter.setCityListCallback(new IListCallBack<TechCityEntity>() {
            @Override
            public void onSuccess(List<TechCityEntity> list) {
                if (list != null && list.size() > 0) {
                    // City groups arrive after a province pick; a fresh adapter and listener are
                    // built each time and placed into cityRecycler.
                    cityAdapter = new ProvinceFilterAdapter(getContext(), list.get(0).nameCounts);
                } else {
                    cityAdapter = new ProvinceFilterAdapter(getContext(), new ArrayList<SearchCityFilter>());
                }
                cityAdapter.setItemClickListener(new ProvinceFilterAdapter.OnClickListener() {
                    @Override
                    public void itemClick(SearchCityFilter data) {
                        // Any city choice clears the district, because districts depend on the
                        // city.
                        districtEntity = null;
                        // '不限' drops the city but keeps the province, closes the popup and
                        // searches at province level.
                        if ("不限".equals(data.name)) {
                            cityEntity = null;
                            closePopup();
                            applyFilters();
                        } else {
                            SelectedEntity selectedEntity = new SelectedEntity();
                            selectedEntity.count = data.count;
                            // The entity name is the filter key written into filterText and its
                            // text is the item's display value; the district request below uses
                            // the item's name instead.
                            selectedEntity.name = "city";
                            selectedEntity.text = data.value;
                            cityEntity = selectedEntity;
                            tv_area.setText(data.value);
                            JSONObject jo = new JSONObject();
                            selectedCity = data.name;
                            // Builds {"province": selectedProvince, "city": item name} for the
                            // district lookup; on a JSON error no lookup is sent.
                            try {
                                jo.put("province", selectedProvince);
                                jo.put("city", data.name);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            // Clears a district highlight left from the previous city before the
                            // new district list arrives; the popup stays open so a district can be
                            // picked.
                            if (districtAdapter != null) districtAdapter.resetSelection();
                            searchPresenter.loadDistrictGroups(keyword, jo.toString(), getContext().getApplicationContext());
                        }
                    }
                });
                cityRecycler.setAdapter(cityAdapter);
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
        searchPresenter.setDistrictListCallback(new IListCallBack<TechCityEntity>() {
            @Override
            public void onSuccess(List<TechCityEntity> list) {
                if (list != null && list.size() > 0) {
                    districtAdapter = new ProvinceFilterAdapter(getContext(), list.get(0).nameCounts);
                } else {
                    districtAdapter = new ProvinceFilterAdapter(getContext(), new ArrayList<SearchCityFilter>());
                }
                districtAdapter.setItemClickListener(new ProvinceFilterAdapter.OnClickListener() {
                    @Override
                    public void itemClick(SearchCityFilter data) {
                        // Any district choice, '不限' included, completes the area filter: the popup
                        // closes and the search reruns.
                        if ("不限".equals(data.name)) {
                            districtEntity = null;
                        } else {
                            SelectedEntity selectedEntity = new SelectedEntity();
                            selectedEntity.count = data.count;
                            selectedEntity.name = "district";
                            selectedEntity.text = data.value;
                            districtEntity = selectedEntity;
                            tv_area.setText(data.value);
                        }
                        closePopup();
                        applyFilters();
                    }
                });
                districtRecycler.setAdapter(districtAdapter);
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }

    /**
     * Marks the row at the event's position as monitored and redraws only that row; the position
     * has to be a valid index in companies.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void posEvent(MessagePosEvent event) {
        companies.get(event.position).setIsMonitor(1);
        companyAdapter.notifyItemChanged(event.position);
    }

    /**
     * Each request gets its own presenter, so its callback stays bound to this row's text, icon and
     * comInfo even when another row is tapped before the reply. Setting isMonitor to 1 makes the next tap on the row open the radar details. A null
     * success reply changes nothing.
     */
    private void monitorCompany(String id, final TextView tv, final ImageView ivTag, final SBCompany.ListBean comInfo) {
        CompanySearchPresenter monitorPresenter = new CompanySearchPresenter();
        monitorPresenter.setMonitorCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    ToastUtils.show(getContext(), data.toString());
                    tv.setText("查看监控");
                    ivTag.setImageResource(R.mipmap.comlist_check_monito);
                    comInfo.setIsMonitor(1);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // A failed request leaves the row's flag unchanged, so the next tap on the row
                // submits the request again.
                ToastUtils.show(getContext(), "监控失败");
            }
        });
        monitorPresenter.submitMonitor(id, getContext());
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_company;
    }

    @Override
    public void getFilterData(Object obj) {
        // Receiving groups clears hasKeyChange, so later popup openings reuse drawers until the
        // keyword changes again.
        hasKeyChange = false;//从接口加载数据以后，重置hasKeyChange状态
        if (obj != null) {
            // The object is used as a list of SearchDrawer; only groups titled industry go to the
            // industry adapter, while all groups, that one included, go to the advanced adapter.
            drawers = (ArrayList) obj;
            // Each adapter is built only if its popup has been inflated; otherwise
            // loadIndustryFilter builds it from drawers when that popup opens.
            if (industryRecycler != null) {
                for (SearchDrawer drawer : drawers) {
                    if ("industry".equals(drawer.title)) {
                        setupIndustryAdapter(drawer.nameCounts, drawer.title);
                    }
                }
            }
            if (advancedRecycler != null) {
                advancedAdapter = new AdvancedFilterAdapter(getContext(), drawers);
                advancedRecycler.setAdapter(advancedAdapter);
            }
        }
    }

    @Override
    public void onError() {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // Only events with filterType 16 are handled: notifyType 16 clears the filter, notifyType
        // 32 rebuilds filterText from the event's selections and takes over its keyword, and other
        // values keep the current filter; every handled event leads to a refresh.
        if (holder != null && holder.getValue().filterType == 16) {
            if (holder.getValue().notifyType == 16) {
                filterText = "";
            } else if (holder.getValue().notifyType == 32) {
                List<SelectedEntity> pick = holder.getValue().selectedList;
                // Later selections with the same name overwrite earlier ones, and each text is
                // turned into a string by the concatenation.
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < pick.size(); i++) {
                    map.put(pick.get(i).name, pick.get(i).text + "");
                }
                Gson gson = new Gson();
                filterText = gson.toJson(map);
                keyword = holder.getValue().keyword;
            }
            // A visible fragment reloads at once; a hidden one sets needsRefresh, which the result
            // callback clears after the next successful reply.
            if (visible) {
                showLoading();
                refreshData();
            } else {
                needsRefresh = true;
            }

        }
    }

    @Override
    public void onDestroy() {
        searchPresenter.disposeAll();
        // Closing the popup here also runs its dismiss listener, which sets filterPopup back to
        // null.
        closePopup();
        super.onDestroy();
    }

    /**
     * 显示地区的菜单
     */
    private void showAreaFilter() {
        // The area view and its three lists are inflated once and reused; only the PopupWindow
        // around them is recreated by showPopup.
        if (areaPopupView == null) {
            areaPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_city_filter, null);
            provinceRecycler = (RecyclerView) areaPopupView.findViewById(R.id.recylerview_provice);
            provinceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            cityRecycler = (RecyclerView) areaPopupView.findViewById(R.id.recylerview_city);
            cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            districtRecycler = (RecyclerView) areaPopupView.findViewById(R.id.recylerview_dirtect);
            districtRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        showPopup(areaPopupView);
        // Data loads after the popup is shown, so the province list fills in when the presenter
        // replies, or at once from cached cityFilters.
        loadAreaFilter();
    }

    /**
     * 显示行业菜单
     */
    private void showBusinessFilter() {
        if (businessPopupView == null) {
            businessPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_industry_filter, null);
            industryRecycler = (RecyclerView) businessPopupView.findViewById(R.id.recylerview_industry);
            industryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        showPopup(businessPopupView);
        loadIndustryFilter();
    }

    /**
     * 显示高级搜索的弹屏
     */
    private void showAdvancedFilter() {
        if (advancedPopupView == null) {
            advancedPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_advanced_filter, null);

            advancedRecycler = (RecyclerView) advancedPopupView.findViewById(R.id.recylerview_advanced);
            advancedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            resetButton = (TextView) advancedPopupView.findViewById(R.id.tv_reset_btn);
            confirmButton = (TextView) advancedPopupView.findViewById(R.id.tv_confire_btn);
            // Reset drops every advanced selection and reruns the search immediately; area and
            // industry picks stay in effect.
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (advancedAdapter != null) {
                        advancedAdapter.clearSelection();
                        selectedAdvanced.clear();
                        closePopup();
                        applyFilters();
                    }
                }
            });
            // Confirm replaces selectedAdvanced with the adapter's current selection; both buttons
            // do nothing until the advanced adapter exists.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (advancedAdapter != null) {
                        selectedAdvanced = advancedAdapter.getSelectedEntities();
                        closePopup();
                        applyFilters();
                    }
                }
            });
        }
        showPopup(advancedPopupView);
        // The advanced popup shares the enterprise-filter groups with the industry popup, so it
        // loads through the same method.
        loadIndustryFilter();
    }

    private void loadIndustryFilter() {
        // Fetches groups when none are cached or the keyword changed, first clearing industry and
        // advanced picks made against the previous groups; otherwise both adapters are rebuilt
        // from the cache.
        if (drawers == null || hasKeyChange) {
            selectedIndustries.clear();
            selectedAdvanced.clear();
            searchPresenter.loadEnterpriseFilter(keyword, getActivity());

        } else {
            if (industryRecycler != null) {
                for (SearchDrawer drawer : drawers) {
                    if ("industry".equals(drawer.title)) {
                        setupIndustryAdapter(drawer.nameCounts, drawer.title);
                    }
                }
            }
            if (advancedRecycler != null) {
                advancedAdapter = new AdvancedFilterAdapter(getContext(), drawers);
                advancedRecycler.setAdapter(advancedAdapter);
            }
        }
    }

    /**
     * 加載地區的筛选数据
     */
    private void loadAreaFilter() {
        // Province groups are fetched with an empty filter when not cached or after a keyword
        // change; the reply reaches initProvinceAdapter through the area callback.
        if (cityFilters == null || hasKeyChange) {
            searchPresenter.loadAreaGroups(keyword, "", getContext().getApplicationContext());
        } else {
            initProvinceAdapter();
        }
    }

    private void initProvinceAdapter() {
        // The province adapter and its listener are created once; later calls only give it the
        // current cityFilters.
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceFilterAdapter(getContext(), cityFilters);
            provinceAdapter.setItemClickListener(new ProvinceFilterAdapter.OnClickListener() {
                @Override
                public void itemClick(SearchCityFilter pick) {
                    // Every province choice resets city and district.
                    cityEntity = null;
                    districtEntity = null;
                    // '不限' clears the whole area filter and searches at once; a real province
                    // keeps the popup open and loads its cities.
                    if ("不限".equals(pick.name)) {
                        provinceEntity = null;
                        closePopup();
                        applyFilters();
                    } else {
                        selectedProvince = pick.name;
                        SelectedEntity selectedEntity = new SelectedEntity();
                        selectedEntity.count = pick.count;
                        selectedEntity.name = "province";
                        selectedEntity.text = pick.value;
                        provinceEntity = selectedEntity;
                        tv_area.setText(pick.value);
                        applyFilterValue("province", pick.name);
                    }
                }
            });
            provinceRecycler.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.setData(cityFilters);
        }
    }

    /**
     * Builds a one-key JSON filter such as {"province": item name} for the city lookup, and clears
     * city and district highlights left from the previous province before requesting cities; a
     * JSON error sends nothing.
     */
    private void applyFilterValue(String name, String value) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        //视图置于默认选和 不限
        if (cityAdapter != null)
            cityAdapter.resetSelection();
        if (districtAdapter != null)
            districtAdapter.resetSelection();
        searchPresenter.loadCityGroups(keyword, jo.toString(), getContext());
    }

    /**
     * Every filter popup, whichever bar opened it, drops down below the area bar.
     */
    private void showPopup(View popupView) {
        /**
         * 新建弹出窗口的实例 popupWindow - 必选参数。 width - 软键盘不弹出的情况下，Popup窗口的宽度。 height -
         * 软键盘不弹出的情况下， Popup窗口的高度。
         */
        filterPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        filterPopup.setContentView(popupView);
        // A transparent ColorDrawable(0) gives the window the background that PopupWindow needs
        // for its outside-touch handling.
        filterPopup.setBackgroundDrawable(new ColorDrawable(0));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        filterPopup.setAnimationStyle(0); // 不启用动画
        filterPopup.setClippingEnabled(true);
        // Nulling the field on dismiss lets the bar toggles and closePopup see that no popup is
        // open.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterPopup = null;
            }
        });
        filterPopup.showAsDropDown(rl_area);
        // Outside touches are consumed before the window's default handling, so tapping behind the
        // popup does not close it; it closes through a bar, a selection, back handling or
        // onDestroy.
        filterPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilt from the group's items each time groups are delivered or the popup opens; the group
     * title becomes the filter key of each pick.
     */
    private void setupIndustryAdapter(ArrayList<SearchDrawerFilter> drawerModels, String tag) {
        industryAdapter = new IndustryFilterAdapter(getContext(), drawerModels, tag);
        industryAdapter.setItemClickListener(new IndustryFilterAdapter.OnClickListener() {
            @Override
            public void itemClick(SearchDrawerFilter pick, String tag) {
                // Single choice: any pick clears the previous one, and '不限' leaves no industry
                // filter; either way the popup closes and the search reruns.
                if ("不限".equals(pick.name)) {
                    selectedIndustries.clear();
                } else {
                    selectedIndustries.clear();
                    SelectedEntity selectedEntity = new SelectedEntity();
                    selectedEntity.count = pick.count;
                    selectedEntity.name = tag;
                    selectedEntity.text = pick.value;
                    selectedIndustries.add(selectedEntity);
                    tv_business.setText(pick.value);
                }
                closePopup();
                applyFilters();
            }
        });
        industryRecycler.setAdapter(industryAdapter);
    }

    private void applyFilters() {
        resetFilterColors();
        SelectedEntity entity;
        Map<String, String> map = new HashMap<>();
        if (provinceEntity != null) {
            entity = provinceEntity;
            map.put(entity.name, entity.text);
        }
        if (cityEntity != null) {
            entity = cityEntity;
            map.put(entity.name, entity.text);
        }
        if (districtEntity != null) {
            entity = districtEntity;
            map.put(entity.name, entity.text);
        }
        for (int i = 0; i < selectedIndustries.size(); i++) {
            entity = selectedIndustries.get(i);
            map.put(entity.name, entity.text);
        }
        for (int i = 0; i < selectedAdvanced.size(); i++) {
            entity = selectedAdvanced.get(i);
            map.put(entity.name, entity.text);
        }
        Gson gson = new Gson();
        filterText = gson.toJson(map);
        refreshData();
    }

    private void closePopup() {
        //关闭弹框
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * 关闭Popup
     *
     * @return true:成功
     */
    public boolean dismissPopupWindow() {
        // Same check as dismissFilterPopup but without restoring the bar colors; the result tells
        // whether a popup was closed.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return true;
        }
        return false;
    }


}

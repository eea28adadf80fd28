/*
 * Shows a paged, filterable list of policy projects for a search keyword and a city, and opens a
 * detail screen when an entry is tapped. A device location fix, a city picker result, or any
 * filter change leads to refreshData, which asks the TechnologySearchPresenter for page 1 with
 * every current filter value. Its policy callback fills policyList and advances pageNo, so
 * loadMoreData fetches the following page. Four header buttons open drop-down popups whose options
 * come from a PolicyPresenter request made on first open and then cached in conditionBean. A
 * choice in a popup is stored in SelectedEntity lists, turned into query values by applyFilters,
 * and the list reloads.
 */
package com.braderex.yunapp.ui.fragment.newpolicy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.activity.LocationHelper;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyConditionBean;
import com.braderex.yunapp.bean.PolicyListBean;
import com.braderex.yunapp.presenter.PolicyPresenter;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.fragment.AdvancedFilterAdapter;
import com.braderex.yunapp.search.adapter.fragment.PolicyListAdapter;
import com.braderex.yunapp.search.presenter.TechnologySearchPresenter;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;
import com.braderex.yunapp.search.fragment.BaseSerachFragment;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.activity.newpolicy.ChooseCityListActivity;
import com.braderex.yunapp.ui.activity.newpolicy.SubscribeContentActivity;
import com.braderex.yunapp.ui.adapter.newpolicy.ProjectLevelAdapter;
import com.braderex.yunapp.ui.adapter.newpolicy.ProjectStatusAdapter;
import com.braderex.yunapp.ui.adapter.newpolicy.ProjectTechAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields such as keyword, pageNo, loadingMore, mRecyclerView and adapter come from
 * BaseSerachFragment. initData must run before initView, because initView registers callbacks on
 * the presenter that initData creates.
 */
public class PolicyFragment extends BaseSerachFragment implements FilterDataListener {
    public static final String TAG = "PolicyFragment";

    @BindView(R.id.rl_project_level)
    public RelativeLayout rl_project_level;
    @BindView(R.id.rl_project_status)
    public RelativeLayout rl_project_status;
    @BindView(R.id.rl_tech_field)
    public RelativeLayout rl_tech_field;
    @BindView(R.id.rl_advanced)
    public RelativeLayout rl_advanced;
    @BindView(R.id.tv_project_level)
    public TextView tv_project_level;
    @BindView(R.id.tv_project_status)
    public TextView tv_project_status;
    @BindView(R.id.tv_tech_field)
    public TextView tv_tech_field;
    @BindView(R.id.tv_advanced)
    public TextView tv_advanced;
    @BindView(R.id.tv_choose_city_list)
    public TextView tv_choose_city_list;
    @BindView(R.id.iv_project_level)
    public ImageView iv_project_level;
    @BindView(R.id.iv_project_status)
    public ImageView iv_project_status;
    @BindView(R.id.iv_tech_field)
    public ImageView iv_tech_field;
    @BindView(R.id.img_advanced)
    public ImageView img_advanced;

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filter_btn_txt;
    @BindView(R.id.linear_exchange_city)
    public LinearLayout linear_exchange_city;
    /**
     * Supplies the filter options (conditions), not the list itself; its result arrives in the
     * callback set in initView.
     */
    private PolicyPresenter presenter;
    private PolicyConditionBean conditionBean;
    private List<PolicyListBean.PolicyList> policyList = new ArrayList<>();
    private PolicyListAdapter policyListAdapter;
    /**
     * Drawers shown in the advanced popup. fillAdvancedFilters rebuilds this list in place, while
     * getFilterData replaces it with the presenter's list, so whichever runs last decides what the
     * popup shows.
     */
    private List<SearchDrawer> filterList = new ArrayList<>();
    /**
     * Scratch holder used only by fillAdvancedFilters; each loop assigns a fresh
     * SearchDrawerFilter before adding it, so no two options share an instance.
     */
    private SearchDrawerFilter tempFilter;
    // "1" once a filter has been applied; the list callback then hides the loading view
    private String listLoaded = "0";

    private LocationHelper locationHelper;

    // Filter popups
    private PopupWindow popupWindow;
    /**
     * Each popup view is inflated on its first open and kept, so its click listeners are wired
     * only once.
     */
    private View levelPopupView, statusPopupView, techPopupView, advancedPopupView;
    private RecyclerView levelRecycler, statusRecycler, techRecycler, advancedRecycler;
    private ProjectLevelAdapter levelAdapter;
    private ProjectStatusAdapter statusAdapter;
    private ProjectTechAreaAdapter techAreaAdapter;
    private AdvancedFilterAdapter filterAdapter;
    /**
     * These belong only to the advanced popup and are looked up when that view is inflated.
     */
    private TextView resetButton, confirmButton;

    // Filter data lists
    private List<SearchDrawer> drawerList = new ArrayList<>();
    /**
     * The level, status and tech lists hold at most one entry each, because their click handlers
     * clear before adding; applyFilters reads only index 0.
     */
    private List<SelectedEntity> levelSelected = new ArrayList<>();
    private List<SelectedEntity> statusSelected = new ArrayList<>();
    private List<SelectedEntity> techSelected = new ArrayList<>();
    /**
     * Replaced by the adapter's selection on confirm and emptied on reset; applyFilters matches
     * its entries to query fields by name.
     */
    private List<SelectedEntity> advancedSelected = new ArrayList<>();

    // Advanced filter drawers
    private SearchDrawer createYearDrawer = new SearchDrawer();
    /**
     * The nine advanced drawers are reused across calls: fillAdvancedFilters overwrites their
     * titles and option lists each time instead of creating new objects.
     */
    private SearchDrawer revenueDrawer = new SearchDrawer();
    private SearchDrawer legalDrawer = new SearchDrawer();
    private SearchDrawer patentDrawer = new SearchDrawer();
    private SearchDrawer doctorDrawer = new SearchDrawer();
    private SearchDrawer expertDrawer = new SearchDrawer();
    private SearchDrawer constructDrawer = new SearchDrawer();
    private SearchDrawer studyDrawer = new SearchDrawer();
    private SearchDrawer taxDrawer = new SearchDrawer();

    // Loads the policy list and reports filter data
    private TechnologySearchPresenter listPresenter;

    // State
    private String locationProvince = "";
    private String locationCityName = "";
    private String locationDistrict = "";
    /**
     * Passed to the city picker, and restored from it when the picker returns with result code 3.
     */
    private boolean locationSuccess = false;
    /**
     * Set by each header tap before its popup opens and read again when condition data arrives, so
     * a late response fills the popup of the most recently tapped header.
     */
    private int selectedType = 0; // 1=level, 2=status, 3=tech, 4=advanced

    // Current filter values
    private String levelId = "";
    /**
     * Each holds the name of the chosen level, status or tech entry; an empty string means no
     * restriction.
     */
    private String statusId = "";
    private String techId = "";
    /**
     * Filled by applyFilters from the advanced selection; an empty string leaves that field
     * unconstrained in the query.
     */
    private String createYearValue = "";
    private String revenueValue = "";
    private String legalValue = "";
    private String patentValue = "";
    private String doctorValue = "";
    private String expertValue = "";
    private String constructValue = "";
    private String studyValue = "";
    private String taxValue = "";
    /**
     * City sent with every page query; set by a successful location fix and by the city picker.
     */
    private String cityName = "";

    public PolicyFragment() {
    }

    /**
     * The bundle must carry "keyword", which onAttach reads back; a missing key leaves keyword
     * null.
     */
    public static PolicyFragment newInstance(@NonNull Bundle args) {
        PolicyFragment fragment = new PolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments set through newInstance, since getArguments returns null when none
        // were set.
        Bundle arguments = getArguments();
        keyword = arguments.getString("keyword");
        // Created here, before initView registers its filter and list callbacks on it.
        listPresenter = new TechnologySearchPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Must exist before initView, which attaches the condition callback to it.
        presenter = new PolicyPresenter();
        locationHelper = new LocationHelper(getContext());
        locationHelper.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 marks a successful fix in the AMap location API; only then
                // does the located city replace cityName and the list reload.
                if (aMapLocation.getErrorCode() == 0) {
                    locationProvince = aMapLocation.getProvince();
                    locationCityName = aMapLocation.getCity();
                    locationDistrict = aMapLocation.getDistrict();
                    locationSuccess = true;
                    tv_choose_city_list.setText(locationCityName);
                    cityName = locationCityName;
                    refreshData();
                } else {
                    // On failure cityName keeps its previous value and no reload is made.
                    locationSuccess = false;
                    tv_choose_city_list.setText("定位失败");
                }
            }
        });
        locationHelper.startLocation();

        // Level filter options
        String[] levelNames = {"不限", "国家级", "省/直辖市级", "市/区级", "县/区级"};
        List<SearchDrawerFilter> levelFilters = new ArrayList<>();
        for (int i = 0; i < levelNames.length; i++) {
            SearchDrawerFilter filter = new SearchDrawerFilter();
            filter.name = levelNames[i];
            filter.value = levelNames[i];
            filter.count = i;
            levelFilters.add(filter);
        }
        SearchDrawer levelDrawer = new SearchDrawer();
        levelDrawer.title = "project_level";
        levelDrawer.titleCn = "项目级别";
        // The cast through Object skips the compile-time generic check; it succeeds at runtime
        // because levelFilters is an ArrayList.
        levelDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) levelFilters;
        drawerList.add(levelDrawer);

        // Filter button clicks
        rl_project_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                if (popupWindow != null && popupWindow.isShowing()) {
                    resetFilterColors();
                    popupWindow.dismiss();
                } else {
                    tv_project_level.setTextColor(Color.parseColor("#FF9400"));
                    iv_project_level.setImageResource(R.mipmap.icon_search_arrow_up);
                    showLevelPopup(conditionBean);
                }
            }
        });
        rl_project_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                if (popupWindow != null && popupWindow.isShowing()) {
                    resetFilterColors();
                    popupWindow.dismiss();
                } else {
                    tv_project_status.setTextColor(Color.parseColor("#FF9400"));
                    iv_project_status.setImageResource(R.mipmap.icon_search_arrow_up);
                    showStatusPopup(conditionBean);
                }
            }
        });
        rl_tech_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 3;
                if (popupWindow != null && popupWindow.isShowing()) {
                    resetFilterColors();
                    popupWindow.dismiss();
                } else {
                    tv_tech_field.setTextColor(Color.parseColor("#FF9400"));
                    iv_tech_field.setImageResource(R.mipmap.icon_search_arrow_up);
                    showTechPopup(conditionBean);
                }
            }
        });
        rl_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 4;
                if (popupWindow != null && popupWindow.isShowing()) {
                    resetFilterColors();
                    popupWindow.dismiss();
                } else {
                    tv_advanced.setTextColor(Color.parseColor("#FF9400"));
                    img_advanced.setImageResource(R.mipmap.icon_search_arrow_up);
                    showAdvancedPopup(conditionBean);
                }
            }
        });

        filter_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription screen opens only when checkLogin(false) passes.
                if (checkLogin(false)) {
                    Intent intent = new Intent(getContext(), SubscribeContentActivity.class);
                    startActivity(intent);
                }
            }
        });

        linear_exchange_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 ties this picker to onActivityResult; the current city and
                // location state are sent so the picker can show them.
                Intent intent = new Intent(getContext(), ChooseCityListActivity.class);
                intent.putExtra("isLocationSuccess", locationSuccess);
                intent.putExtra("locationCity", cityName);
                startActivityForResult(intent, 1);
            }
        });

    }



    /**
     * Builds the advanced popup once, then shows it and fills it from cached or freshly requested
     * condition data. Reset and confirm do nothing until filterAdapter exists, which only happens
     * once advanced data has been bound.
     */
    private void showAdvancedPopup(PolicyConditionBean conditionBean) {
        if (advancedPopupView == null) {
            advancedPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_pro_advanced, null);
            advancedRecycler = advancedPopupView.findViewById(R.id.recylerview_advanced);
            View blankView = advancedPopupView.findViewById(R.id.view_advance_blank);
            advancedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            resetButton = advancedPopupView.findViewById(R.id.tv_pro_reset_btn);
            confirmButton = advancedPopupView.findViewById(R.id.tv_pro_confire_btn);

            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing both the adapter and advancedSelected keeps the popup and the query
                    // in step; applyFilters then blanks all nine advanced values.
                    if (filterAdapter != null) {
                        filterAdapter.clearSelection();
                        advancedSelected.clear();
                        dismissPopup();
                        applyFilters();
                    }
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterAdapter != null) {
                        // Takes the adapter's list as the new selection; applyFilters maps each
                        // entry's name to one of the nine query fields.
                        advancedSelected = filterAdapter.getSelectedEntities();
                        dismissPopup();
                        applyFilters();
                    }
                }
            });
            // Tapping the blank area closes the popup without changing any filter.
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilterColors();
                    dismissPopup();
                }
            });
        }
        // The popup appears first; if conditions are not cached yet, it stays empty until the
        // request returns and the initView callback fills it.
        showPopup(advancedPopupView);
        refreshPopupData(conditionBean);
    }

    /**
     * Same lazy pattern as the other popups: inflate once, make the blank area close it, then show
     * and fill.
     */
    private void showTechPopup(PolicyConditionBean conditionBean) {
        if (techPopupView == null) {
            techPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tech_field, null);
            View blankView = techPopupView.findViewById(R.id.view_tech_blank);
            techRecycler = techPopupView.findViewById(R.id.recylerview_tech_field);
            techRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilterColors();
                    dismissPopup();
                }
            });
        }
        showPopup(techPopupView);
        refreshPopupData(conditionBean);
    }

    private void showStatusPopup(PolicyConditionBean conditionBean) {
        if (statusPopupView == null) {
            statusPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_project_status, null);
            View blankView = statusPopupView.findViewById(R.id.view_status_blank);
            statusRecycler = statusPopupView.findViewById(R.id.recylerview_project_status);
            statusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilterColors();
                    dismissPopup();
                }
            });
        }
        showPopup(statusPopupView);
        refreshPopupData(conditionBean);
    }

    private void showLevelPopup(PolicyConditionBean conditionBean) {
        if (levelPopupView == null) {
            levelPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_project_level, null);
            View blankView = levelPopupView.findViewById(R.id.view_level_blank);
            levelRecycler = levelPopupView.findViewById(R.id.recylerview_project_level);
            levelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilterColors();
                    dismissPopup();
                }
            });
        }
        showPopup(levelPopupView);
        refreshPopupData(conditionBean);
    }

    /**
     * With no cached conditions it requests them and shows loading, leaving the initView callback
     * to fill whichever popup selectedType names. With cached conditions it fills directly, always
     * passing an empty preselected name.
     */
    private void refreshPopupData(PolicyConditionBean conditionBean) {
        if (conditionBean == null) {
            presenter.requestPolicyCondition(getContext());
            showLoading();
        } else if (selectedType == 1) {
            loadLevels(conditionBean.levelList, "");
        } else if (selectedType == 2) {
            loadAuditStates(conditionBean.auditStateList, "");
        } else if (selectedType == 3) {
            loadTechFields(conditionBean.technicalFieldList, "");
        } else if (selectedType == 4) {
            fillAdvancedFilters(conditionBean);
        }
    }

    /**
     * Does nothing until the advanced popup has been inflated. It rebuilds the nine drawers from
     * the condition lists in a fixed order; a null list yields a drawer with no options. The title
     * keys set here are the names applyFilters looks for.
     */
    private void fillAdvancedFilters(PolicyConditionBean bean) {
        if (advancedRecycler != null) {
            // Titles of the advanced filter drawers
            createYearDrawer.title = "create_year";
            createYearDrawer.titleCn = "成立年限";
            revenueDrawer.titleCn = "营业总收入";
            revenueDrawer.title = "take_money";
            legalDrawer.titleCn = "企业是否独立法人资格";
            legalDrawer.title = "search_faren_zige";
            patentDrawer.titleCn = "有效实用新型专利或软著数";
            patentDrawer.title = "search_utility_patent";
            doctorDrawer.titleCn = "博士人数";
            doctorDrawer.title = "search_doctor";
            expertDrawer.titleCn = "特殊津贴专家/院士或特聘教授";
            expertDrawer.title = "search_expert";
            constructDrawer.titleCn = "在建项目";
            constructDrawer.title = "search_isbuilding";
            studyDrawer.titleCn = "在研项目";
            studyDrawer.title = "search_study";
            taxDrawer.titleCn = "税务增收方式";
            taxDrawer.title = "search_tax";

            // Create year options
            List<SearchDrawerFilter> createYearFilters = new ArrayList<>();
            if (bean.establishYearsList != null) {
                for (int i = 0; i < bean.establishYearsList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.establishYearsList.get(i).name;
                    tempFilter.value = bean.establishYearsList.get(i).value;
                    createYearFilters.add(tempFilter);
                }
            }
            // Revenue options
            List<SearchDrawerFilter> revenueFilters = new ArrayList<>();
            if (bean.revenueScaleList != null) {
                for (int i = 0; i < bean.revenueScaleList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.revenueScaleList.get(i).name;
                    tempFilter.value = bean.revenueScaleList.get(i).value;
                    revenueFilters.add(tempFilter);
                }
            }
            // Legal options
            List<SearchDrawerFilter> legalFilters = new ArrayList<>();
            if (bean.isIndependenceLegalList != null) {
                for (int i = 0; i < bean.isIndependenceLegalList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.isIndependenceLegalList.get(i).name;
                    tempFilter.value = bean.isIndependenceLegalList.get(i).value;
                    legalFilters.add(tempFilter);
                }
            }
            // Patent options
            List<SearchDrawerFilter> patentFilters = new ArrayList<>();
            if (bean.utilityModelsPatentNumberList != null) {
                for (int i = 0; i < bean.utilityModelsPatentNumberList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.utilityModelsPatentNumberList.get(i).name;
                    tempFilter.value = bean.utilityModelsPatentNumberList.get(i).value;
                    patentFilters.add(tempFilter);
                }
            }
            // Doctor options
            List<SearchDrawerFilter> doctorFilters = new ArrayList<>();
            if (bean.doctorEmployeeList != null) {
                for (int i = 0; i < bean.doctorEmployeeList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.doctorEmployeeList.get(i).name;
                    tempFilter.value = bean.doctorEmployeeList.get(i).value;
                    doctorFilters.add(tempFilter);
                }
            }
            // Expert options
            List<SearchDrawerFilter> expertFilters = new ArrayList<>();
            if (bean.expertEmployeeList != null) {
                for (int i = 0; i < bean.expertEmployeeList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.expertEmployeeList.get(i).name;
                    tempFilter.value = bean.expertEmployeeList.get(i).value;
                    expertFilters.add(tempFilter);
                }
            }
            // Construct options
            List<SearchDrawerFilter> constructFilters = new ArrayList<>();
            if (bean.isConstructProjectList != null) {
                for (int i = 0; i < bean.isConstructProjectList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.isConstructProjectList.get(i).name;
                    tempFilter.value = bean.isConstructProjectList.get(i).value;
                    constructFilters.add(tempFilter);
                }
            }
            // Study options
            List<SearchDrawerFilter> studyFilters = new ArrayList<>();
            if (bean.isStudyProjectList != null) {
                for (int i = 0; i < bean.isStudyProjectList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.isStudyProjectList.get(i).name;
                    tempFilter.value = bean.isStudyProjectList.get(i).value;
                    studyFilters.add(tempFilter);
                }
            }
            // Tax options
            List<SearchDrawerFilter> taxFilters = new ArrayList<>();
            if (bean.taxTypeList != null) {
                for (int i = 0; i < bean.taxTypeList.size(); i++) {
                    tempFilter = new SearchDrawerFilter();
                    tempFilter.name = bean.taxTypeList.get(i).name;
                    tempFilter.value = bean.taxTypeList.get(i).value;
                    taxFilters.add(tempFilter);
                }
            }

            // Assign options to the existing drawer objects
            createYearDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) createYearFilters;
            revenueDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) revenueFilters;
            legalDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) legalFilters;
            patentDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) patentFilters;
            doctorDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) doctorFilters;
            expertDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) expertFilters;
            constructDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) constructFilters;
            studyDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) studyFilters;
            taxDrawer.nameCounts = (ArrayList<SearchDrawerFilter>) (Object) taxFilters;

            // Cleared first so repeated opens do not append duplicate drawers; the popup always
            // lists these nine in this order.
            filterList.clear();
            filterList.add(createYearDrawer);
            filterList.add(revenueDrawer);
            filterList.add(legalDrawer);
            filterList.add(patentDrawer);
            filterList.add(doctorDrawer);
            filterList.add(expertDrawer);
            filterList.add(constructDrawer);
            filterList.add(studyDrawer);
            filterList.add(taxDrawer);

            // A new adapter is made on every fill and bound to the recycler, replacing the
            // previous one.
            filterAdapter = new AdvancedFilterAdapter(getContext(), filterList);
            advancedRecycler.setAdapter(filterAdapter);
        }
    }

    /**
     * Creates a new PopupWindow on every open, full width (-1 is MATCH_PARENT) and content height
     * (-2 is WRAP_CONTENT), anchored under the level header for all four filters.
     */
    private void showPopup(View contentView) {
        popupWindow = new PopupWindow(-1, -2);
        popupWindow.setContentView(contentView);
        // A background drawable, here transparent, is needed for the window to receive outside
        // touches on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(0);
        popupWindow.setClippingEnabled(true);
        // Clearing the field on dismiss lets the header handlers and dismissPopupIfShowing treat a
        // closed popup as absent.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(rl_project_level);
        // Returning true for ACTION_OUTSIDE consumes touches outside the popup before its own
        // handling, so they do not close it; it closes through the blank area, a selection, or a
        // header tap.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    /**
     * Restores all four headers to grey text with down arrows, whichever popup was open.
     */
    private void resetFilterColors() {
        tv_project_level.setTextColor(Color.parseColor("#666666"));
        iv_project_level.setImageResource(R.mipmap.icon_search_arrow_down);
        tv_project_status.setTextColor(Color.parseColor("#666666"));
        iv_project_status.setImageResource(R.mipmap.icon_search_arrow_down);
        tv_tech_field.setTextColor(Color.parseColor("#666666"));
        iv_tech_field.setImageResource(R.mipmap.icon_search_arrow_down);
        tv_advanced.setTextColor(Color.parseColor("#666666"));
        img_advanced.setImageResource(R.mipmap.icon_search_arrow_down);
    }

    @Override
    public void initView() {
        // Runs when conditions arrive for a popup opened before they were cached. Storing the
        // result in conditionBean lets later opens skip the request.
        presenter.setPolicyConditionCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                conditionBean = (PolicyConditionBean) o;
                // Load popup data based on which popup is currently selected
                if (selectedType == 1) {
                    loadLevels(conditionBean.levelList, "");
                } else if (selectedType == 2) {
                    loadAuditStates(conditionBean.auditStateList, "");
                } else if (selectedType == 3) {
                    loadTechFields(conditionBean.technicalFieldList, "");
                } else if (selectedType == 4) {
                    fillAdvancedFilters(conditionBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
            }
        });

        // Wire up the listPresenter for filter data callbacks
        listPresenter.setFilterListener(this);

        // Wire up the listPresenter for policy list data
        listPresenter.setPolicyCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // On success a fresh query replaces policyList, a load-more appends to it, and
                // pageNo moves one past the page just loaded.
                PolicyListBean datas = (PolicyListBean) o;
                resetScrollPosition();
                policyListAdapter.setExpanded(false);
                if ("1".equals(listLoaded)) {
                    hideLoading();
                }
                if (datas != null) {
                    // Update result count
                    if (datas.count != null) {
                        data_nub_txt.setText(datas.count);
                    }

                    // In load-more mode an empty page marks the end of data; otherwise its rows
                    // are appended.
                    if (loadingMore) {
                        if (datas.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            policyList.addAll(datas.list);
                        }
                        policyListAdapter.setExpanded(true);
                    } else {
                        /*** 项目搜索 ***/
                        MobclickAgent.onEvent(getContext(), "xiangmusousuo");
                        // A fresh query that returns nothing empties the list and shows the empty
                        // view.
                        if (datas.list.size() == 0) {
                            policyList.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        } else {
                            policyList.clear();
                            policyList.addAll(datas.list);
                        }

                        // Lists of one or two entries are shown expanded; larger fresh lists stay
                        // collapsed after the setExpanded(false) above.
                        if (policyList.size() == 1 || policyList.size() == 2) {
                            policyListAdapter.setExpanded(true);
                        }
                    }
                    needsRefresh = false;
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Example: refreshData sends page 1 and success makes pageNo 2; the next
                    // loadMoreData sends page 2 and success makes it 3. A null result leaves
                    // pageNo unchanged.
                    pageNo = pageNo + 1;
                }

            }

            @Override
            public void onError(int i, String s) {
                // An error keeps the current list and page number and shows the empty view.
                LogUtil2.log("TAG", "");
                hideLoading();
                resetScrollPosition();

                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        // Initialize the list adapter
        policyListAdapter = new PolicyListAdapter(getContext(),keyword, policyList);
        adapter = new LRecyclerViewAdapter(policyListAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both login checks must pass before the detail screen opens; the entry is looked
                // up by position in policyList, and a missing declare date is sent as "--".
                if (checkLogin(true)) {
                    PolicyListBean.PolicyList data = policyList.get(position);
                    String time = data.declareDateStr == null ? "--" : data.declareDateStr;
                    String tecProId = String.valueOf(data.id);
                    if (checkLogin(false)) {
                        Intent intent = new Intent(getActivity(), TecProDetailActivity.class);
                        intent.putExtra("tecProId", tecProId);
                        intent.putExtra("time", time);
                        intent.putExtra("province", data.province);
                        intent.putExtra("city", data.city);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Check if any filter popup is open and dismiss it.
     * @return true if a popup was dismissed, false otherwise
     */
    public boolean dismissPopupIfShowing() {
        // Unlike dismissPopup, this also resets the header colours.
        if (popupWindow != null && popupWindow.isShowing()) {
            resetFilterColors();
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_policy;
    }

    @Override
    protected void refreshData() {
        loadingMore = false;
        pageNo = 1;
        listPresenter.queryPolicyPage(getActivity(), keyword,
                levelId, statusId, techId, createYearValue, revenueValue,
                legalValue, patentValue, doctorValue, expertValue, constructValue, studyValue,
                taxValue, "", cityName, "", String.valueOf(pageNo), "10", "", "");
    }

    @Override
    protected void loadMoreData() {
        // Sends the same filters with the current pageNo, which the last success has already
        // advanced.
        loadingMore = true;
        listPresenter.queryPolicyPage(getActivity(), keyword,
                levelId, statusId, techId, createYearValue, revenueValue,
                legalValue, patentValue, doctorValue, expertValue, constructValue, studyValue,
                taxValue, "", cityName, "", String.valueOf(pageNo), "10", "", "");
    }

    // FilterDataListener callback -- populate advanced filter data
    @Override
    public void getFilterData(Object obj) {
        // Replaces filterList with the presenter's drawers and rebuilds the advanced adapter only
        // if the advanced popup has been inflated; a null object changes nothing but hasKeyChange.
        hasKeyChange = false;
        if (obj != null) {
            hideLoading();
            filterList = (List<SearchDrawer>) obj;
            // Refresh the advanced popup list if it has been created
            if (advancedRecycler != null) {
                filterAdapter = new AdvancedFilterAdapter(getContext(), filterList);
                advancedRecycler.setAdapter(filterAdapter);
            }
        }
    }

    /**
     * Single-choice flow: 不限 clears the selection and restores the header label, while any other
     * entry becomes the only selected item, using the adapter-supplied name as the query id and
     * the entry's value as the header text. Either way the popup closes and the list reloads.
     */
    private void loadTechFields(List<PolicyConditionBean.TechnicalFieldList> techList, String selectedName) {
        techAreaAdapter = new ProjectTechAreaAdapter(getContext(), techList, selectedName);
        techAreaAdapter.setItemClickListener(new ProjectTechAreaAdapter.OnClickListener() {
            @Override
            public void itemClick(PolicyConditionBean.TechnicalFieldList bean, String name) {
                if ("不限".equals(bean.name)) {
                    techSelected.clear();
                    tv_tech_field.setText("技术领域");
                } else {
                    techSelected.clear();
                    SelectedEntity ele = new SelectedEntity();
                    ele.name = name;
                    ele.text = bean.value;
                    techSelected.add(ele);
                    tv_tech_field.setText(bean.value);
                }
                dismissPopup();
                applyFilters();
            }
        });
        techRecycler.setAdapter(techAreaAdapter);
    }

    /**
     * Same single-choice flow as loadTechFields, applied to audit states and the status header.
     */
    private void loadAuditStates(List<PolicyConditionBean.AuditStateList> stateList, String selectedName) {
        statusAdapter = new ProjectStatusAdapter(getContext(), stateList, selectedName);
        statusAdapter.setItemClickListener(new ProjectStatusAdapter.OnClickListener() {
            @Override
            public void itemClick(PolicyConditionBean.AuditStateList bean, String name) {
                if ("不限".equals(bean.name)) {
                    statusSelected.clear();
                    tv_project_status.setText("项目状态");
                } else {
                    statusSelected.clear();
                    SelectedEntity ele = new SelectedEntity();
                    ele.name = name;
                    ele.text = bean.value;
                    statusSelected.add(ele);
                    tv_project_status.setText(bean.value);
                }
                dismissPopup();
                applyFilters();
            }
        });
        statusRecycler.setAdapter(statusAdapter);
    }

    /**
     * Same single-choice flow as loadTechFields, applied to levels and the level header.
     */
    private void loadLevels(List<PolicyConditionBean.LevelList> levelList, String selectedName) {
        levelAdapter = new ProjectLevelAdapter(getContext(), levelList, selectedName);
        levelAdapter.setItemClickListener(new ProjectLevelAdapter.OnClickListener() {
            @Override
            public void itemClick(PolicyConditionBean.LevelList bean, String name) {
                if ("不限".equals(bean.name)) {
                    levelSelected.clear();
                    tv_project_level.setText("项目级别");
                } else {
                    levelSelected.clear();
                    SelectedEntity ele = new SelectedEntity();
                    ele.name = name;
                    ele.text = bean.value;
                    levelSelected.add(ele);
                    tv_project_level.setText(bean.value);
                }
                dismissPopup();
                applyFilters();
            }
        });
        levelRecycler.setAdapter(levelAdapter);
    }

    /**
     * Level, status and tech use only the first entry's name. Advanced entries are matched by
     * drawer title, and unknown titles are ignored. Advanced values whose titles are absent from
     * advancedSelected are cleared; an empty list clears all nine. The list always reloads from
     * page 1 afterwards.
     */
    private void applyFilters() {
        // Every apply returns all headers to grey, whichever popup triggered it.
        resetFilterColors();
        // Collect current filter selections
        if (levelSelected != null && levelSelected.size() > 0) {
            levelId = levelSelected.get(0).name;
        } else {
            levelId = "";
        }
        if (statusSelected != null && statusSelected.size() > 0) {
            statusId = statusSelected.get(0).name;
        } else {
            statusId = "";
        }
        if (techSelected != null && techSelected.size() > 0) {
            techId = techSelected.get(0).name;
        } else {
            techId = "";
        }
        // Blanking first means an advanced field missing from the selection is cleared rather than
        // kept from the last apply.
        createYearValue = revenueValue = legalValue = patentValue = doctorValue = expertValue = constructValue = studyValue = taxValue = "";
        if (advancedSelected != null && advancedSelected.size() > 0) {
            // If two entries share a name, the later one wins.
            for (int i = 0; i < advancedSelected.size(); i++) {
                if (advancedSelected.get(i).name.equals("create_year")) {
                    createYearValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("take_money")) {
                    revenueValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_faren_zige")) {
                    legalValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_utility_patent")) {
                    patentValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_doctor")) {
                    doctorValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_expert")) {
                    expertValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_isbuilding")) {
                    constructValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_study")) {
                    studyValue = advancedSelected.get(i).text;
                } else if (advancedSelected.get(i).name.equals("search_tax")) {
                    taxValue = advancedSelected.get(i).text;
                }
            }
        } else {
            createYearValue = "";
            revenueValue = "";
            legalValue = "";
            patentValue = "";
            doctorValue = "";
            expertValue = "";
            constructValue = "";
            studyValue = "";
            taxValue = "";
        }
        // Trigger data refresh
        refreshData();
        // Set only after refreshData has sent the request; from now on each list success hides the
        // loading view shown next.
        listLoaded = "1";
        showLoading();
    }

    private void dismissPopup() {
        // Leaves header colours unchanged, so callers that need grey headers call
        // resetFilterColors or go through applyFilters.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void onError() {
        // A filter-data failure only hides the loading view.
        hideLoading();
    }

    /**
     * Handles the city returned by ChooseCityListActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three picker results for request code 1: RESULT_OK with a non-empty city, code 2
        // with a chosen city, and code 3 restoring the located city and location state. Each path
        // reloads the list, except RESULT_OK with an empty city.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("city");
            if (!StringUtils.isEmpty(city)) {
                tv_choose_city_list.setText(city);
                cityName = city;
                refreshData();
            }
        } else if (requestCode == 1 && resultCode == 2) {
            // This path applies the returned city without an emptiness check.
            String city = data.getStringExtra("resultCity");
            tv_choose_city_list.setText(city);
            cityName = city;
            refreshData();
        } else if (requestCode == 1 && resultCode == 3) {
            // When the restored city is empty the header reads 定位失败, but the list still reloads
            // with an empty city.
            cityName = data.getStringExtra("locationCity");
            locationSuccess = data.getBooleanExtra("isLocationSuccess", false);
            if (!StringUtils.isEmpty(cityName)) {
                tv_choose_city_list.setText(cityName);
            } else {
                tv_choose_city_list.setText("定位失败");
            }
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the popup, disposing the presenter's requests and destroying the location client
        // release them together with the fragment.
        dismissPopup();
        if (listPresenter != null) {
            listPresenter.disposeAll();
        }
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }
}

/*
 * Runs a keyword search screen: a text field, a bottom tab bar over a pager of six result
 * fragments, and a right-side filter drawer whose list is swapped between several adapters. A
 * keyword from the launching intent, the Enter key or a picked history entry is saved to search
 * history, and the pager is built once with that keyword in each fragment's arguments. Later Enter
 * searches keep the fragments and broadcast the new keyword over EventBus instead. The fragments
 * drive the drawer through EventBus: one event opens it and starts the first region load, another
 * supplies filter groups, another asks for sub-region lists. The reset and finish buttons post the
 * chosen filters back, and the drawer list's tag records which filter type is on show. On start, a
 * reminder dialog may be shown at most once per day of month.
 */
package com.braderex.yunapp.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.TabPagerAdapter;
import com.braderex.common.bean.MessagePosEvent;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.db.IQueryCallback;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RenewEnterpriseBean;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.search.model.CodedValue;
import com.braderex.yunapp.search.model.FilterCommand;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.LabelHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.activity.HotSearchHistoryActivity;
import com.braderex.yunapp.search.activity.TechSearchHistoryActivity;
import com.braderex.yunapp.search.adapter.FilterDrawerAdapter;
import com.braderex.yunapp.search.adapter.PatentGroupAdapter;
import com.braderex.yunapp.search.presenter.CompanyPatentSearchPresenter;
import com.braderex.yunapp.search.presenter.CompanySearchPresenter;
import com.braderex.yunapp.search.presenter.TechnologySearchPresenter;
import com.braderex.yunapp.search.bean.PatentGroupEntity;
import com.braderex.yunapp.search.bean.TechCityEntity;
import com.braderex.yunapp.search.fragment.BrandPageFragmentNew;
import com.braderex.yunapp.search.fragment.CompanyFragment;
import com.braderex.yunapp.search.fragment.CopyrightFragment;
import com.braderex.yunapp.search.fragment.DomainFragment;
import com.braderex.yunapp.search.fragment.PatentFragment;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.fragment.newpolicy.PolicyFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    /**
     * Views below are bound by ButterKnife from the layout returned by getLayoutId, so they are
     * null until binding has run.
     */
    @BindView(R.id.yun_search_view)
    public EditText mSearchView;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_bottom_layout)
    public TabLayout mBottomLayout;
    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchtextDelete;

    /**
     * Locked closed in initView, so it only opens through receiveOpenDrawerEvent.
     */
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    /**
     * Its tag holds the filter type of the adapter on show (16, 17, 18, 21 or 23); reset and
     * finish read it to choose an adapter.
     */
    @BindView(R.id.drawer_list_view)
    public RecyclerView mDrawListView;
    //重置按钮
    @BindView(R.id.reset_btn)
    public TextView resetBtn;
    //完成按钮
    @BindView(R.id.finish_btn)
    public TextView finishBtn;
    /**
     * Tapping it hides the keyboard and closes the screen.
     */
    @BindView(R.id.right_filter_text)
    public TextView right_filter_text;

    private String[] searchTabs;
    /**
     * Rebuilt on every setupTabsAndPager call; the order of entries sets both the tab order and
     * searchType.
     */
    private List<Fragment> fragments;
    /**
     * Kept equal to the field text by the TextWatcher, so it can differ from the last searched
     * word until Enter is pressed.
     */
    private String keyword;

    /**
     * Created with the activity, so the day read from it in onStart is the day the activity was
     * created.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * One drawer adapter per filter type; each is created lazily by the presenter callbacks or
     * filterEvent.
     */
    private FilterDrawerAdapter companyAdapter = null;
    private FilterDrawerAdapter brandAdapter = null;
    private FilterDrawerAdapter domainAdapter = null;
    private FilterDrawerAdapter techProjectAdapter = null;
    /**
     * Last region list returned for the technology project filter, reused when filterEvent builds
     * that adapter.
     */
    private List<TechCityEntity> techProjectCities = new ArrayList<>();
    private List<TechCityEntity> companyCities = new ArrayList<>();
    private int dayOfMonth = -1;
    /**
     * Set by a later Enter search and consumed by the next patent setGroups call, which gets true
     * once and then false.
     */
    private boolean patentResetPending = false;
    /**
     * These three flags are true while the matching region list still needs its top level loaded;
     * receiveOpenDrawerEvent loads only while a flag is true.
     */
    private boolean patentFirstLoad = true;
    private boolean techProjectFirstLoad = true;
    private boolean companyFirstLoad = true;
    /**
     * True until setupTabsAndPager first runs; while true, Enter builds the pager instead of
     * broadcasting the keyword.
     */
    private boolean fragmentsPending = true;

    /**
     * Used instead of the typed keyword when defaultKeywordPos is not -1, both to build the pager
     * and in patent drawer commands.
     */
    private static final String defaultSearchKeyword = "示例云帆数据服务集团";
    public RenewEnterpriseBean renewEnterprise;
    /**
     * Intent extra keys read in initView; the value stored under defaultKeywordKey is read into
     * defaultKeywordPos.
     */
    public static final String fromTypeKey = "from_type";
    public static final String selectPositionKey = "select_postion";
    public static final String showDefaultKey = "show_default";

    public static final String defaultKeywordKey = "default_keyword";
    /**
     * Written only by onActivityResult.
     */
    private int selectedPosition = -1;
    private int defaultKeywordPos = -1;
    /**
     * Page index plus one, updated on page change; tags saved history entries and picks the
     * history screen.
     */
    private int searchType = 1;

    /**
     * Non-zero makes clearing the field jump to a history screen and finish this one.
     */
    private int fromType = 0;
    /**
     * Passed unchanged to every fragment in its argument bundle.
     */
    private int whichPos = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A "key" extra overrides "searchKey" and is saved to history right away, under searchType
        // 1 since no page has been chosen yet.
        String searchKey = getIntent().getStringExtra("key");
        // With no extras the pager is not built here, fragmentsPending stays true, and the first
        // Enter builds it.
        if (intent.getExtras() != null) {
            keyword = intent.getStringExtra("searchKey");
            // This local shadows the field of the same name and only picks the starting page.
            final int selectedPosition = intent.getIntExtra(selectPositionKey, -1);
            fromType = intent.getIntExtra(fromTypeKey, 0);
            defaultKeywordPos = intent.getIntExtra(defaultKeywordKey, -1);

            whichPos = intent.getIntExtra("whichPos", 0);
            if (searchKey != null) {
                keyword = searchKey;
                saveSearchHistory(keyword, searchType);
            }

            // Example: defaultKeywordPos 3 with keyword "abc" builds the pager on the default
            // keyword; defaultKeywordPos -1 with "abc" builds it on "abc"; -1 with an empty
            // keyword falls back to the default.
            if (defaultKeywordPos == -1) {
                if (!StringUtils.isEmpty(keyword)) {
                    setupTabsAndPager(keyword, selectedPosition);
                } else {
                    setupTabsAndPager(defaultSearchKeyword, selectedPosition);
                }
            } else {
                setupTabsAndPager(defaultSearchKeyword, selectedPosition);
            }

            // A non-zero flag leaves the field empty, so the default keyword search runs without
            // showing its text.
            int flag = intent.getIntExtra(showDefaultKey, 0);
            if (0 == flag) {
                mSearchView.setText(keyword);
            }
            mSearchView.setSelection(mSearchView.getText().length());
        }

        // Keeps the drawer from being swiped open by the user.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // With no keyword the field takes focus and the keyboard is forced visible so the user can
        // type at once.
        if (StringUtils.isEmpty(keyword)) {
            //显示软键盘
            mSearchView.setFocusable(true);
            mSearchView.setFocusableInTouchMode(true);
            mSearchView.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        //输入框过滤空格和换行
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insert only when it is exactly one space or one newline; a pasted
                // string such as "a b" passes whole. Returning null keeps the source unchanged.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };

        mSearchView.setFilters(new InputFilter[]{filter});

        //搜索回车监听
        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the search once per key press; returning false
                // still lets the field handle the key itself.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            // Leaves default keyword mode, so later drawer commands carry the
                            // typed keyword.
                            defaultKeywordPos = -1;
                            final String key = mSearchView.getText().toString();
                            mSearchView.setSelection(key.length());
                            // An empty field shows a toast and consumes the key without searching.
                            if (StringUtils.isEmpty(key)) {
                                ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            }
                            keyword = key;
                            saveSearchHistory(key, searchType);
                            NumberUtils.hideSoftInput(SearchActivity.this, mSearchView);
                            // First search builds the pager; after that the fragments stay and get
                            // the keyword via LabelHolder. Raising the first-load flags makes the
                            // next drawer opening reload region lists for the new keyword, and
                            // patentResetPending tells the next patent setGroups to reset.
                            if (fragmentsPending) {
                                setupTabsAndPager(key, -1);
                            } else {
                                patentResetPending = true;
                                patentFirstLoad = true;
                                techProjectFirstLoad = true;
                                companyFirstLoad = true;
                                EventBus.getDefault().post(new LabelHolder(key));
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //点击X 清除输入框
        imgSearchtextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing text runs afterTextChanged with an empty field, which can leave this
                // screen when fromType is non-zero.
                mSearchView.setText("");
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {//TextWatcher是一个接口
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hidden before every change; afterTextChanged shows it again only when text
                // remains.
                imgSearchtextDelete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                keyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {//文本变化之后的状态回调
                if (editable.length() > 0) {
                    imgSearchtextDelete.setVisibility(View.VISIBLE);
                } else {
                    // Chooses a history screen from the current page: searchType 1 goes to hot
                    // history, 5 to technology history, any other value to the general history
                    // screen with the type as an extra; this screen then finishes.
                    if (fromType != 0) {
                        /*跳到搜索历史页面*/
                        if (searchType == 1) {
                            startActivity(new Intent(SearchActivity.this, HotSearchHistoryActivity.class));
                        } else if (searchType == 5) {
                            startActivity(new Intent(SearchActivity.this, TechSearchHistoryActivity.class));
                        } else {
                            Intent intent = new Intent(SearchActivity.this, SearchHistoryActivity.class);
                            intent.putExtra("type", searchType);
                            startActivity(intent);
                        }
                        finish();
                    }
                }
            }
        });
        mDrawListView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize is safe here because the list size is fixed by the drawer layout, not by
        // its adapter contents.
        mDrawListView.setHasFixedSize(true);

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset needs a keyword, since the posted command carries it for the reload.
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                    return;
                }
                if (mDrawListView != null) {
                    // A null tag means no filter list has been shown yet, so reset does nothing.
                    if (mDrawListView.getTag() != null) {
                        int which = (int) mDrawListView.getTag();
                        // Tag values map to adapters: 16 company, 17 brand, 18 patent, 21 domain,
                        // 23 technology project.
                        if (which == 16) {
                            companyAdapter.clearSelection();
                        } else if (which == 17) {
                            brandAdapter.clearSelection();
                        } else if (which == 18) {
                            patentGroupAdapter.clearSelections();
                        } else if (which == 21) {
                            domainAdapter.clearSelection();
                        } else if (which == 23) {
                            techProjectAdapter.clearSelection();
                        }
                        // In default keyword mode the patent filter (18) keeps searching the
                        // default keyword; every other case uses the current keyword.
                        if (defaultKeywordPos != -1 && which == 18) {
                            // Reset posts command code 16 with no selections; finish posts code 32
                            // with the chosen entities.
                            EventBus.getDefault().post(new GHolder(new FilterCommand(16, which, null, defaultSearchKeyword)));
                        } else {
                            EventBus.getDefault().post(new GHolder(new FilterCommand(16, which, null, keyword)));
                        }
                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    }
                }
            }
        });
        right_filter_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberUtils.hideSoftInput(getApplicationContext(), view);
                finish();
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                    return;
                }
                if (mDrawListView != null) {
                    if (mDrawListView.getTag() != null) {
                        // Stays null when the tag matches none of the five values, and the command
                        // is then posted with null selections.
                        List<SelectedEntity> selectedEntities = null;
                        int which = (int) mDrawListView.getTag();
                        if (which == 16) {
                            selectedEntities = companyAdapter.getSelectedEntities();
                        } else if (which == 17) {
                            selectedEntities = brandAdapter.getSelectedEntities();
                        } else if (which == 18) {
                            selectedEntities = patentGroupAdapter.getSelectedItems();
                        } else if (which == 21) {
                            selectedEntities = domainAdapter.getSelectedEntities();
                        } else if (which == 23) {
                            selectedEntities = techProjectAdapter.getSelectedEntities();
                        }
                        if (defaultKeywordPos != -1 && which == 18) {
                            EventBus.getDefault().post(new GHolder(new FilterCommand(32, which, selectedEntities, defaultSearchKeyword)));
                        } else {
                            EventBus.getDefault().post(new GHolder(new FilterCommand(32, which, selectedEntities, keyword)));
                        }
                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registered before any fragment can post; onDestroy unregisters.
        EventBus.getDefault().register(this);

        //专利页面接口
        patentGroupPresenter = new CompanyPatentSearchPresenter(new IListCallBack<PatentGroupEntity>() {
            @Override
            public void onSuccess(List<PatentGroupEntity> patentGroupEntities) {
                if (patentGroupEntities != null && !patentGroupEntities.isEmpty()) {//说明有数据
                    if (patentGroupAdapter == null) {
                        patentFirstLoad = false;
                        patentGroupAdapter = new PatentGroupAdapter();
                        PatentGroupEntity entity = patentGroupEntities.get(0);
                        patentGroupAdapter.setFirstGroup(entity);
                        mDrawListView.setAdapter(patentGroupAdapter);
                    } else {
                        if (patentFirstLoad) {//第一层加载
                            patentGroupAdapter.clearGroups();
                        }
                        PatentGroupEntity entity = patentGroupEntities.get(0);
                        if ("applicant_province".equals(entity.getField())) {
                            patentFirstLoad = false;
                            patentGroupAdapter.setFirstGroup(entity);
                        } else if ("applicant_city".equals(entity.getField())) {
                            patentGroupAdapter.setSecondGroup(entity);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

        //技术项目查询
        cityLoader = new TechnologySearchPresenter();
        cityLoader.setCityListCallBack(new IListCallBack<TechCityEntity>() {
            @Override
            public void onSuccess(List<TechCityEntity> cities) {
                techProjectCities = cities;
                if (techProjectCities != null) {
                    if (techProjectAdapter == null) {
                        techProjectFirstLoad = false;
                        // The first response creates the adapter with no drawer groups, only
                        // regions, at level 1, shows it and tags the list 23.
                        techProjectAdapter = new FilterDrawerAdapter(new ArrayList<>(), techProjectCities);
                        techProjectAdapter.setKeywordAndType(keyword, 23);
                        techProjectAdapter.setLevel(1);//创建第一个等级
                        mDrawListView.setAdapter(techProjectAdapter);
                        mDrawListView.setTag(23);
                    } else {
                        if (techProjectFirstLoad) {
                            techProjectAdapter.clearAll();
                        }
                        // The first entity's title picks the level: "province" fills level one and
                        // ends the first load, "city" fills level two, anything else fills level
                        // three. An empty list after clearAll leaves the regions cleared.
                        TechCityEntity entity = techProjectCities.isEmpty() ? null : techProjectCities.get(0);
                        if (entity != null && entity.title != null) {
                            if (entity.title.equals("province")) {
                                techProjectFirstLoad = false;
                                techProjectAdapter.setCityFirstLevel(techProjectCities);
                            } else if (entity.title.equals("city")) {
                                techProjectAdapter.setCitySecondLevel(techProjectCities);
                            } else {
                                techProjectAdapter.setCityThirdLevel(techProjectCities);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        //第一个tabs:CompanyFragment
        techCityPresenter = new CompanySearchPresenter();
        techCityPresenter.setCityListCallback(new IListCallBack<TechCityEntity>() {
            @Override
            public void onSuccess(List<TechCityEntity> cities) {
                companyCities = cities;
                if (companyCities != null) {
                    if (companyAdapter == null) {
                        companyFirstLoad = false;
                        companyAdapter = new FilterDrawerAdapter(new ArrayList<>(), companyCities);
                        companyAdapter.setKeywordAndType(keyword, 16);
                        companyAdapter.setLevel(1);//创建第一个等级
                        mDrawListView.setAdapter(companyAdapter);
                        mDrawListView.setTag(16);
                    } else {
                        TechCityEntity entity = companyCities.isEmpty() ? null : companyCities.get(0);
                        if (companyFirstLoad) {
                            companyAdapter.clearAll();
                        }
                        if (entity != null && entity.title != null) {
                            if (entity.title.equals("province")) {
                                companyFirstLoad = false;
                                companyAdapter.setCityFirstLevel(companyCities);
                            } else if (entity.title.equals("city")) {
                                companyAdapter.setCitySecondLevel(companyCities);
                            } else {
                                companyAdapter.setCityThirdLevel(companyCities);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKey(SearchHistory searchHistory) {
        if (searchHistory != null) {
            if (mSearchView != null) {
                mSearchView.setText(searchHistory.getName());
            }
            saveSearchHistory(searchHistory.getName(), searchType);
            NumberUtils.hideSoftInput(this, mSearchView);
            setupTabsAndPager(searchHistory.getName(), -1);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because unregistering an object that is not registered makes EventBus log an
        // error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBottomLayout != null) {
            mBottomLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (renewPresenter != null) {
            // Drops any pending request from checkRenewDialog so its callback cannot fire after
            // the screen is gone.
            renewPresenter.disposeAll();
        }
        super.onDestroy();
    }

    private void setupTabsAndPager(String key, int postion) {
        fragmentsPending = false;
        this.keyword = key;
        fragments = new ArrayList<>();
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        b.putInt("whichPos", whichPos);

        companyFragment = CompanyFragment.newInstance(b);
        //政策页面
        policyFragment = PolicyFragment.newInstance(b);
        fragments.add(companyFragment);
        fragments.add(BrandPageFragmentNew.newInstance(b));
        fragments.add(PatentFragment.newInstance(b));//专利页面
        fragments.add(CopyrightFragment.newInstance(b));
        fragments.add(policyFragment);
        fragments.add(DomainFragment.newInstance(b));//域名
        searchTabs = getResources().getStringArray(R.array.search_tabs_bom);
        TabPagerAdapter adapter = new TabPagerAdapter(fragments, Arrays.asList(searchTabs), getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 6 covers the five pages beside the current one, so every fragment stays
        // attached and can keep receiving keyword and filter events.
        mViewPager.setOffscreenPageLimit(6);
        mBottomLayout.setupWithViewPager(mViewPager);

        // The first tab is bolded by hand because the tab listener is attached only after
        // setupWithViewPager has selected it.
        updateTabStyle(mBottomLayout.getTabAt(0), true);//TextView,改变样式等

        // 50 is applied as a raw pixel margin on each side of each tab.
        setTabMargin(mBottomLayout, 50);
        mBottomLayout.addOnTabSelectedListener(tabSelectedListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {//标记当前的tab索引
                // Example: moving to the policy page (index 4) sets searchType 5, which sends an
                // emptied field to technology history.
                searchType = i + 1;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // -1 keeps the pager on its first page.
        if (postion != -1) {
            mViewPager.setCurrentItem(postion);//设置跳转到那个页面
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // If a company or policy popup was open, this selection only closes it and skips
            // bolding, though the tab still becomes selected.
            if ((companyFragment != null && companyFragment.dismissPopupWindow()) || (policyFragment != null && policyFragment.dismissPopupIfShowing())) {
                return;
            }
            updateTabStyle(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Reaches the tab's private view and text view through reflection to switch bold and normal;
     * if a field name is missing in the support library in use, the exception is printed and the
     * style stays as it was. The text is set again after the typeface changes.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (selected) {
            try {
                //获取tab类中申明的字段
                Field mView = tab.getClass().getDeclaredField("mView");
                //使字段可访问
                mView.setAccessible(true);
                //从tab对象中获得字段的值
                View view=(View)mView.get(tab);
                //从view类中获得mTextView对象
                Field mTextView = view.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView textView=(TextView)mTextView.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //获取tab类中申明的字段
                Field mView = tab.getClass().getDeclaredField("mView");
                //使字段可访问
                mView.setAccessible(true);
                //从tab对象中获得字段的值
                View view=(View)mView.get(tab);
                //从view类中获得mTextView对象
                Field mTextView = view.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView textView=(TextView)mTextView.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reminder check: needs a login status other than -1 and a day that differs from the saved
        // one (or no saved day, -1), and then only a non-null false termination flag asks the
        // server. Example: saved 12, current 13 runs the check; saved 13 skips it.
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int savedDay = UserUtils.getTipDay(getApplicationContext());//存储那天日期
        if (UserUtils.getLoginStatus(getApplicationContext()) != -1 && dayOfMonth != -1) {
            if (dayOfMonth != savedDay || savedDay == -1) {
                Boolean terminationCert = UserUtils.getTerminationCert(this);
                if (terminationCert != null) {
                    if (!terminationCert) {
                        checkRenewDialog(dayOfMonth);
                    }
                }
            }
        }
    }

    private CompanyPresenter renewPresenter;

    /**
     * Any earlier request is disposed before a new presenter asks for company info, so only one
     * request is ever live.
     */
    private void checkRenewDialog(final int day) {
        if (renewPresenter != null) {
            renewPresenter.disposeAll();
        }
        renewPresenter = new CompanyPresenter();
        renewPresenter.requestCompanyInfo(this);
        renewPresenter.setCompanyCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }

            public void onResult(Boolean bean) {
                // Only true saves today's day, so the dialog shows at most once per day of month;
                // false or null leaves the saved day and the check runs again on the next onStart.
                if (bean != null && bean) {
                    UserUtils.saveTipDay(getApplicationContext(), day);
                    new PatentTipsDialog(SearchActivity.this, R.style.selfDefDialog, "友情提示", Html.fromHtml("您的订单已提交，后续订单服务需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！"),
                        "", "去完善", new CustomDialogListener() {
                        @Override
                        public void OnClick(View v) {
                            // Only the confirm button acts, opening the screen where the user
                            // completes their details.
                            switch (v.getId()) {
                                case R.id.dlg_yes:
                                    Intent intent = new Intent(SearchActivity.this, CompleteInformationActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout bound by ButterKnife; it must define every id named in the @BindView fields.
        return R.layout.activity_search_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(Pair pair) {
        String which = pair.getKey().getFragmentName();//是哪个fragment注册过滤事件
        if ("CompanyFragment".equals(which)) {//企业筛选
            ArrayList drawers = (ArrayList) pair.getValue();
            if (companyAdapter == null) {
                companyAdapter = new FilterDrawerAdapter(drawers, companyCities);
                companyAdapter.setKeywordAndType(keyword, 16);
                mDrawListView.setAdapter(companyAdapter);
            } else {
                companyAdapter.setDrawers(drawers);
                mDrawListView.setAdapter(companyAdapter);
            }
            mDrawListView.setTag(pair.getKey().getFilterType());
        } else if ("BrandPageFragment".equals(which)) {//商标筛选
            ArrayList drawers = (ArrayList) pair.getValue();
            ArrayList<TechCityEntity> techCities = new ArrayList<>();
            brandAdapter = new FilterDrawerAdapter(drawers, techCities);
            mDrawListView.setAdapter(brandAdapter);
            brandAdapter.setKeywordAndType(keyword, pair.getKey().getFilterType());

            mDrawListView.setTag(pair.getKey().getFilterType());
        } else if ("DomainPageFragment".equals(which)) {//域名项目筛选
            ArrayList drawers = (ArrayList) pair.getValue();
            ArrayList<TechCityEntity> techCities = new ArrayList<>();
            domainAdapter = new FilterDrawerAdapter(drawers, techCities);
            mDrawListView.setAdapter(domainAdapter);
            domainAdapter.setKeywordAndType(keyword, pair.getKey().getFilterType());

            mDrawListView.setTag(pair.getKey().getFilterType());
        } else if ("PlatentFragment".equals(which)) {
            ArrayList drawers = (ArrayList) pair.getValue();
            if (drawers != null) {
                if (patentGroupAdapter == null) {
                    patentGroupAdapter = new PatentGroupAdapter();
                    patentGroupAdapter.setGroups(drawers, patentResetPending);
                    patentResetPending = false;
                    mDrawListView.setAdapter(patentGroupAdapter);
                } else {
                    patentGroupAdapter.setGroups(drawers, patentResetPending);
                    patentResetPending = false;
                    mDrawListView.setAdapter(patentGroupAdapter);
                }

                mDrawListView.setTag(pair.getKey().getFilterType());
            }
        } else if ("TechProjectFragment".equals(which)) {//技术项目
            ArrayList drawers = (ArrayList) pair.getValue();
            // Patent and technology branches ignore a null group list, leaving the drawer as it
            // was.
            if (drawers != null) {
                if (techProjectAdapter == null) {
                    techProjectAdapter = new FilterDrawerAdapter(drawers, techProjectCities);
                    techProjectAdapter.setKeywordAndType(keyword, 23);
                    mDrawListView.setAdapter(techProjectAdapter);
                } else {
                    techProjectAdapter.setDrawers(drawers);
                    mDrawListView.setAdapter(techProjectAdapter);
                }

                mDrawListView.setTag(pair.getKey().getFilterType());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSelectCityEvent(CodedValue code) {//接收过滤请求
        if (code.code == 52) {
            String currentPostions = (String) code.payload;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("province", currentPostions);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            techCityPresenter.loadCityGroups(keyword, jsonObject.toString(), this);
        } else if (code.code == 48) {//载入子城市列表
            String currentPostions = (String) code.payload;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("province", currentPostions);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            cityLoader.queryCities(keyword, jsonObject.toString(), this);
        } else if (code.code == 51) {//地市下面的城市
            String currentPostions = (String) code.payload;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("city", currentPostions);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            cityLoader.queryCities(keyword, jsonObject.toString(), this);
        } else if (code.code == 49) {//专利载入子城市列表
            String currentPostions = (String) code.payload;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("applicant_province", currentPostions);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            patentGroupPresenter.loadCityPatentGroups(keyword, jsonObject.toString(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOpenDrawerEvent(TextHolder holder) {
        // Opens the drawer, then loads the top level of regions with an empty filter only while
        // that type's first-load flag is set; once a response clears it, later openings reuse what
        // is loaded.
        mDrawerLayout.openDrawer(Gravity.RIGHT);//滑出侧滑页面
        if ("CompanyFragment".equals(holder.text)) {
            if (companyFirstLoad) {
                techCityPresenter.loadCityGroups(keyword, "", this);
            }
        } else if ("TechProjectFragment".equals(holder.text)) {//技术项目地区筛选项
            if (techProjectFirstLoad) {
                cityLoader.queryCities(keyword, "", this);
            }
        } else if ("PlatentFragment".equals(holder.text)) {//专利地区筛选
            if (patentFirstLoad) {
                patentGroupPresenter.loadCityPatentGroups(keyword, "", this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK broadcasts the returned "postion" extra as a MessagePosEvent when present;
        // result code 2 only logs the "postions" extra.
        if (resultCode==Activity.RESULT_OK){
            selectedPosition=data.getIntExtra("postion",-1);
            if (selectedPosition!=-1){
                EventBus.getDefault().post(new MessagePosEvent(selectedPosition));
            }
        }else if (resultCode==2){
            int postions = data.getIntExtra("postions",-1);
            if (postions!=-1){
                LogUtil2.log("TAG",postions+"");
            }
        }
    }

    private void saveSearchHistory(String key, int searchType) {
        // Stores the word with the current time in milliseconds and the given type; the save
        // result is received but not used.
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(key);
        searchHistory.setSearch_time(new Date().getTime());
        searchHistory.setType(searchType);

        SearchHistoryDb.saveHistory(getApplicationContext(), searchHistory, new IQueryCallback() {
            public void onResult(Integer code) {

            }

            @Override
            public void onSuccess(Object rs) {
                onResult((Integer) rs);
            }

            @Override
            public void onError(String err) {

            }
        });
    }

    /**
     * 设置TabLayout下划线宽度
     *
     * @param tabLayout
     * @param margin
     */
    public void setTabMargin(final TabLayout tabLayout, final int margin) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);//根据位置获取子View
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView textView = (TextView) mTextView.get(tabView);
                        //把原始padding全部清除掉
                        tabView.setPadding(0, 0, 0, 0);
                        //获取实际的文字部分宽度
                        int width = textView.getWidth();
                        if (width == 0) {
                            //未经测量时宽度为0使用此方法测量一下
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Presenters are created in initData and the two fragment references in setupTabsAndPager, so
     * they are null before those run.
     */
    private PatentGroupAdapter patentGroupAdapter;
    private TechnologySearchPresenter cityLoader;
    private CompanySearchPresenter techCityPresenter;
    private CompanyPatentSearchPresenter patentGroupPresenter;
    private PolicyFragment policyFragment;
    private CompanyFragment companyFragment;

    @Override
    public void onBackPressed() {
        //遍历所有 Fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CompanyFragment) {//判断当前页面是否为企业搜索
                if (((CompanyFragment) fragment).dismissFilterPopup()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}

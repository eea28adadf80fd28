/*
 * Runs the search screen. A keyword typed into the box, passed in the launching intent or picked
 * from history replaces the result fragment in the container; with no keyword, the history
 * fragment is shown instead. A right-side drawer holds filter lists: event-bus messages from the
 * result fragments open it, start region requests through three presenters, and hand over
 * selection data that fills one of five adapters. The drawer list's tag records which adapter is
 * active, and the reset and finish buttons read it to post the outcome back as a FilterEvent. Each
 * submitted keyword is saved to the search-history database on a background executor, which also
 * refreshes a static list that is broadcast when the screen closes.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.executor.TaskExecutor;
import com.braderex.yunapp.event.FilterEvent;
import com.braderex.yunapp.event.ClearFilterEvent;
import com.braderex.yunapp.event.FilterEvent2;
import com.braderex.yunapp.event.KeywordChangeEvent;
import com.braderex.yunapp.event.MessageEvent;
import com.braderex.yunapp.event.SelectionResult;
import com.braderex.yunapp.database.AppDatabase;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.yunapp.presenter.TechProjectPresenter;
import com.braderex.yunapp.presenter.PatentPresenter;
import com.braderex.yunapp.presenter.CompanyRequest;
import com.braderex.yunapp.util.StringUtils;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.yunapp.model.PatentGroupEntity;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.model.TechCityEntity;
import com.braderex.yunapp.net.callback.DataCallback;
import com.braderex.yunapp.ui.adapter.filter.FilterAdapter;
import com.braderex.yunapp.ui.adapter.filter.PatentAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.fragment.SearchHistoryFrament;
import com.braderex.yunapp.ui.fragment.serach.SearchResultFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbarTb;
    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.yun_search_view)
    public EditText mSearchView;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.right_filter_text)
    public TextView right_filter_text;
    @BindView(R.id.drawer_list_view)
    public RecyclerView mDrawListView;
    @BindView(R.id.reset_btn)
    public TextView resetBtn;
    @BindView(R.id.finish_btn)
    public TextView finishBtn;

    @BindView(R.id.img_searchtext_delete)
    public ImageView imgSearchtextDelete;
    /**
     * The current search keyword. It is sent with every filter request and given to newly built
     * filter adapters, and it is replaced on each submitted search.
     */
    private String keyword;
    private PatentPresenter patentRequest;
    private PatentAdapter patentAdapter;
    private TechProjectPresenter techProjectRequest;
    private CompanyRequest companyRequest;
    private FilterAdapter companyAdapter = null;
    private FilterAdapter brandAdapter = null;
    private FilterAdapter domainAdapter = null;
    private FilterAdapter techProjectAdapter = null;


    /**
     * Region lists last returned by the tech-project and company requests. A success callback
     * replaces the whole list, and filterEvent hands it to an adapter it builds.
     */
    private List<TechCityEntity> techProjectCities = new ArrayList<TechCityEntity>();
    private List<TechCityEntity> companyCities = new ArrayList<TechCityEntity>();


    /**
     * Set on each submitted search and passed once to the patent adapter's setData with the next
     * patent filter data, then cleared, so only the first data after a new keyword carries the
     * reset flag.
     */
    private boolean patentResetPending = false;
    /**
     * Decide whether opening the drawer for that section sends a region request. Each becomes
     * false once a province-level list arrives into an existing adapter, and the next submitted
     * search sets it back to true.
     */
    private boolean patentLoadable = true;
    private boolean techProjectLoadable = true;
    private boolean companyLoadable = true;
    /**
     * True until a result fragment is first shown. After that, a new keyword from the box is
     * posted as a KeywordChangeEvent instead of building a fresh result fragment.
     */
    private boolean historyVisible = true;

    /**
     * Shared by all instances and written by SaveSearchHistoryTask on the executor's thread. It
     * stays null until a save has run, and it is the list that the close action broadcasts.
     */
    private static List<SearchHistory> searchHistoryList = null;

    /**
     * Any earlier result fragment, found by its tag, is removed before the new one is added, so
     * the container holds one result fragment at a time. The history fragment is untagged and is
     * not removed here, so the result is added over it.
     */
    private void showSearchResult(String key) {
        historyVisible = false;
        keyword = key;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchResultFragment fragment = SearchResultFragment.newInstance(bundle);
        fragment.setRetainInstance(false);
        Fragment fragmentHistory = fragmentManager.findFragmentByTag("SearchResultFragment");
        if (fragmentHistory != null)
            fragmentTransaction.remove(fragmentHistory);
        fragmentTransaction.add(R.id.container, fragment, "SearchResultFragment");
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Adds a new history fragment to the container without a tag; it is called only from initData
     * when no keyword came in.
     */
    private void showSearchHistory() {
        SearchHistoryFrament fragmentHistory = new SearchHistoryFrament();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, fragmentHistory);
        fragmentTransaction.commit();
    }

    /**
     * Fills the drawer from the filter data a result fragment posts, choosing the handling by
     * fragment name. The company and tech-project adapters are built once and afterwards only
     * receive new selections; the brand and domain adapters are rebuilt on every event with an
     * empty region list; the patent adapter receives group data. Each branch stores the event's
     * type as the list's tag, which the reset and finish buttons read to find the adapter again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(FilterEvent2 filterEvent) {
        String frgTagName = filterEvent.getFilterInfo().getFragmentName();
        if ("CompanyFragment".equals(frgTagName)) {
            ArrayList<SelectedEntity> selectedEntities = (ArrayList<SelectedEntity>) filterEvent.getData();
            if (companyAdapter == null) {
                companyAdapter = new FilterAdapter(selectedEntities, companyCities);
                // Code 16 matches the tag the company request callback sets and the value the
                // reset and finish buttons test for this adapter.
                companyAdapter.setSearchInfo(keyword, 16);
                mDrawListView.setAdapter(companyAdapter);
            } else {
                companyAdapter.setSelectedEntities(selectedEntities);
                mDrawListView.setAdapter(companyAdapter);
            }
            mDrawListView.setTag(filterEvent.getFilterInfo().getType());

        } else if ("BrandPageFragment".equals(frgTagName)) {
            ArrayList<SelectedEntity> selectedEntities = (ArrayList<SelectedEntity>) filterEvent.getData();
            ArrayList<TechCityEntity> techCityEntities = new ArrayList<TechCityEntity>();
            brandAdapter = new FilterAdapter(selectedEntities, techCityEntities);
            mDrawListView.setAdapter(brandAdapter);
            brandAdapter.setSearchInfo(keyword, filterEvent.getFilterInfo().getType());
            mDrawListView.setTag(filterEvent.getFilterInfo().getType());

        } else if ("DomainPageFragment".equals(frgTagName)) {
            ArrayList<SelectedEntity> selectedEntities = (ArrayList<SelectedEntity>) filterEvent.getData();
            ArrayList<TechCityEntity> techCityEntities = new ArrayList<TechCityEntity>();
            domainAdapter = new FilterAdapter(selectedEntities, techCityEntities);
            mDrawListView.setAdapter(domainAdapter);
            domainAdapter.setSearchInfo(keyword, filterEvent.getFilterInfo().getType());
            mDrawListView.setTag(filterEvent.getFilterInfo().getType());

        } else if ("PlatentFragment".equals(frgTagName)) {
            ArrayList<PatentGroupEntity> patentGroupEntities = (ArrayList<PatentGroupEntity>) filterEvent.getData();
            // In the patent and tech-project branches, null data leaves the drawer's adapter and
            // tag unchanged.
            if (patentGroupEntities != null) {
                if (patentAdapter == null) {
                    patentAdapter = new PatentAdapter();
                    // setData receives the pending reset flag, which is cleared right after, so
                    // later patent events for the same keyword do not reset again.
                    patentAdapter.setData(patentGroupEntities, patentResetPending);
                    patentResetPending = false;
                    mDrawListView.setAdapter(patentAdapter);
                } else {
                    patentAdapter.setData(patentGroupEntities, patentResetPending);
                    patentResetPending = false;
                    mDrawListView.setAdapter(patentAdapter);
                }
                mDrawListView.setTag(filterEvent.getFilterInfo().getType());
            }
        } else if ("TechProjectFragment".equals(frgTagName)) {
            ArrayList<SelectedEntity> selectedEntities = (ArrayList<SelectedEntity>) filterEvent.getData();
            if (selectedEntities != null) {
                if (techProjectAdapter == null) {
                    techProjectAdapter = new FilterAdapter(selectedEntities, techProjectCities);
                    techProjectAdapter.setSearchInfo(keyword, 23);
                    mDrawListView.setAdapter(techProjectAdapter);
                } else {
                    techProjectAdapter.setSelectedEntities(selectedEntities);
                    mDrawListView.setAdapter(techProjectAdapter);
                }
                mDrawListView.setTag(filterEvent.getFilterInfo().getType());
            }

        }
    }

    /**
     * Sets up the search box, the drawer and the buttons. A non-empty searchKey extra shows
     * results at once; otherwise the history fragment is shown.
     */
    @Override
    public void initData() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("searchKey");
            if (!StringUtils.isEmpty(keyword))
                showSearchResult(keyword);
            mSearchView.setText(keyword);
            mSearchView.setSelection(mSearchView.getText().length());
        }
        // The drawer cannot be swiped open; only receiveOpenDrawerEvent opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSupportActionBar(mToolbarTb);
        mToolbarTb.setTitle("搜索");
        setSupportActionBar(mToolbarTb);
        if (StringUtils.isEmpty(keyword))
            showSearchHistory();
        // Drops inserted text only when it is exactly one space or one newline. Typing a space or
        // pressing Enter therefore adds nothing, but a pasted "a b" keeps its space, because its
        // source is the whole string.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };
        mSearchView.setFilters(new InputFilter[]{filter});
        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter or Search starts a search. An empty box shows a prompt
                // and consumes the key. Otherwise the loadable flags are reset so that each drawer
                // section fetches region data again for the new keyword, the keyword is saved in
                // the background, and the result is either shown for the first time or sent as a
                // KeywordChangeEvent.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                            String keyword = mSearchView.getText().toString();
                            mSearchView.setSelection(keyword.length());
                            if (com.blankj.utilcode.util.StringUtils.isEmpty(keyword)) {
                                Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_LONG).show();
                                return true;
                            } else {
                                patentResetPending = true;
                                patentLoadable = true;
                                techProjectLoadable = true;
                                companyLoadable = true;
                                // The local variable shadows the field, so the field is assigned
                                // through SearchActivity.this.
                                SearchActivity.this.keyword = keyword;
                                TaskExecutor.getInstance().execute(new SaveSearchHistoryTask(getApplicationContext(), keyword));
                                CommonUtils.hideKeyboard(SearchActivity.this, mSearchView);
                                if (historyVisible)
                                    showSearchResult(keyword);
                                else EventBus.getDefault().post(new KeywordChangeEvent(keyword));
                            }
                        }
                }
                // Every path other than the empty-keyword prompt returns false, leaving the key
                // event unconsumed.
                return false;
            }
        });
        imgSearchtextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setText("");
            }
        });
        // The clear icon is hidden before every change and shown again afterwards only when text
        // remains; deleting the last character, for example, leaves it hidden.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                imgSearchtextDelete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgSearchtextDelete.setVisibility(View.VISIBLE);
                } else {
                    imgSearchtextDelete.setVisibility(View.INVISIBLE);
                }

            }
        });
        mDrawListView.setLayoutManager(new LinearLayoutManager(this));
        mDrawListView.setHasFixedSize(true);
        // The list's tag picks which adapter to reset: 16 company, 17 brand, 18 patent, 21 domain,
        // 23 tech project. A SelectionResult with first value 16 and no selections is then posted
        // and the drawer is closed. With no tag, nothing happens.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int code = (int) mDrawListView.getTag();
                    if (code == 16) {
                        companyAdapter.reset();
                    } else if (code == 17) {
                        brandAdapter.reset();

                    } else if (code == 18) {
                        patentAdapter.reset();

                    } else if (code == 21) {
                        domainAdapter.reset();

                    } else if (code == 23) {
                        techProjectAdapter.reset();

                    }
                    SelectionResult result = new SelectionResult(16, code, null);
                    EventBus.getDefault().post(new FilterEvent(result));
                    mDrawerLayout.closeDrawer(5);
                }
            }
        });
        // Closes the screen and broadcasts an intent with action "message" that carries the static
        // history list, which is still null if no search was saved in this process.
        right_filter_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.finish();
                CommonUtils.hideKeyboard(SearchActivity.this, view);
                Intent welcomelIntent = new Intent();
                welcomelIntent.putExtra("health_message", "6");
                welcomelIntent.setAction("message");
                welcomelIntent.putExtra("database", (Serializable) searchHistoryList);
                BroadcastHelper.getInstance().send(SearchActivity.this, welcomelIntent);
            }
        });
        // Reads the selections from the adapter the tag names, using the same codes as reset, and
        // posts them in a SelectionResult with first value 32. A tag outside those codes sends a
        // null list.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawListView != null && mDrawListView.getTag() != null) {
                    int code = (int) mDrawListView.getTag();
                    List<SelectedEntity> selectedEntityList = null;
                    if (code == 16) {
                        selectedEntityList = companyAdapter.getSelectedEntities();

                    } else if (code == 17) {
                        selectedEntityList = brandAdapter.getSelectedEntities();

                    } else if (code == 18) {
                        selectedEntityList = patentAdapter.getSelectedEntities();

                    } else if (code == 21) {
                        selectedEntityList = domainAdapter.getSelectedEntities();

                    } else if (code == 23) {
                        selectedEntityList = techProjectAdapter.getSelectedEntities();

                    }
                    SelectionResult result = new SelectionResult(32, code, selectedEntityList);
                    EventBus.getDefault().post(new FilterEvent(result));
                    mDrawerLayout.closeDrawer(5);
                }
            }
        });
    }

    /**
     * Registers for the event bus and builds the three filter requests. Each success callback
     * builds its adapter the first time data arrives and tags the list with that adapter's code;
     * later results go into the existing adapter by level. Failures are ignored, leaving the
     * drawer as it was.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        patentRequest = new PatentPresenter(new DataCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(Object object) {
                List<PatentGroupEntity> entities = (List<PatentGroupEntity>) object;
                // Only the first group is used; an empty or null result changes nothing.
                if (entities != null && !entities.isEmpty())
                    if (patentAdapter == null) {
                        patentAdapter = new PatentAdapter();
                        PatentGroupEntity groupEntity = entities.get(0);
                        patentAdapter.setProvinceGroup(groupEntity);
                        mDrawListView.setAdapter(patentAdapter);
                        mDrawListView.setTag(18);
                    } else {
                        PatentGroupEntity groupEntity = entities.get(0);
                        // The first group's field picks the level. A province group also stops
                        // further province requests for this keyword, a city group fills the city
                        // level, and other fields are ignored.
                        if ("applicant_province".equals(groupEntity.getField())) {
                            patentLoadable = false;
                            patentAdapter.setProvinceGroup(groupEntity);
                        } else if ("applicant_city".equals(groupEntity.getField())) {
                            patentAdapter.setCityGroup(groupEntity);
                        }
                    }
            }
        });
        techProjectRequest = new TechProjectPresenter();
        techProjectRequest.setCallback(new DataCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(Object object) {
                // The response replaces techProjectCities, so a later filterEvent that builds a
                // new adapter uses the most recent list.
                techProjectCities = (List<TechCityEntity>) object;
                if (techProjectCities != null)
                    if (techProjectAdapter == null) {
                        techProjectAdapter = new FilterAdapter(new ArrayList<SelectedEntity>(), techProjectCities);
                        techProjectAdapter.setSearchInfo(keyword, 23);
                        // Mode 1 is set only when the adapter is first built from region data, not
                        // when filterEvent builds it.
                        techProjectAdapter.setMode(1);
                        mDrawListView.setAdapter(techProjectAdapter);
                        mDrawListView.setTag(23);
                    } else {
                        // The first entry's title picks the level. "province" fills provinces and
                        // stops further drawer-open requests, "city" fills cities, and any other
                        // title fills areas; for example, a list whose first title is "city" goes
                        // to setCityList. An empty list or a null title is ignored.
                        TechCityEntity cityEntity = techProjectCities.isEmpty() ? null : techProjectCities.get(0);
                        if (cityEntity != null && cityEntity.title != null) {
                            if (cityEntity.title.equals("province")) {
                                techProjectLoadable = false;
                                techProjectAdapter.setProvinceList(techProjectCities);
                            } else if (cityEntity.title.equals("city")) {
                                techProjectAdapter.setCityList(techProjectCities);
                            } else techProjectAdapter.setAreaList(techProjectCities);
                        }
                    }
            }
        });
        companyRequest = new CompanyRequest();
        companyRequest.setCallback(new DataCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(Object object) {
                // Mirrors the tech-project callback for the company section, with tag 16 instead
                // of 23 and companyLoadable as the flag.
                companyCities = (List<TechCityEntity>) object;
                if (companyCities != null)
                    if (companyAdapter == null) {
                        companyAdapter = new FilterAdapter(new ArrayList<SelectedEntity>(), companyCities);
                        companyAdapter.setSearchInfo(keyword, 16);
                        companyAdapter.setMode(1);
                        mDrawListView.setAdapter(companyAdapter);
                        mDrawListView.setTag(16);
                    } else {
                        TechCityEntity cityEntity = companyCities.isEmpty() ? null : companyCities.get(0);
                        if (cityEntity != null && cityEntity.title != null) {
                            if (cityEntity.title.equals("province")) {
                                companyLoadable = false;
                                companyAdapter.setProvinceList(companyCities);
                            } else if (cityEntity.title.equals("city")) {
                                companyAdapter.setCityList(companyCities);
                            } else companyAdapter.setAreaList(companyCities);
                        }
                    }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.yun_search_layout;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, since registration happens in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the drawer for any ClearFilterEvent. It then requests region data with an empty
     * condition for the named section, but only while that section's loadable flag is true; other
     * fragment names just open the drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOpenDrawerEvent(ClearFilterEvent clearFilterEvent) {
        mDrawerLayout.openDrawer(5);
        if ("CompanyFragment".equals(clearFilterEvent.fragmentName)) {
            if (companyLoadable)
                companyRequest.loadFilterData(keyword, "", this);
        } else if ("TechProjectFragment".equals(clearFilterEvent.fragmentName)) {
            if (techProjectLoadable)
                techProjectRequest.loadFilterData(keyword, "", this);
        } else if ("PlatentFragment".equals(clearFilterEvent.fragmentName)) {
            if (patentLoadable)
                patentRequest.loadFilterData(keyword, "", this);
        }
    }

    /**
     * Turns a chosen region into a one-key JSON condition and requests the next level with the
     * current keyword. Type 52 sends a province to the company request, 48 a province and 51 a
     * city to the tech-project request, and 49 an applicant_province to the patent request; for
     * example, data "X" with type 48 sends {"province":"X"}. A JSONException skips the request,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSelectCityEvent(MessageEvent message) {
        if (message.type == 52) {
            String cityProvince = (String) message.data;
            JSONObject province = new JSONObject();
            try {
                province.put("province", cityProvince);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            companyRequest.loadFilterData(keyword, province.toString(), this);
        } else if (message.type == 48) {
            String provinceStr = (String) message.data;
            JSONObject province = new JSONObject();
            try {
                province.put("province", provinceStr);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            techProjectRequest.loadFilterData(keyword, province.toString(), this);
        } else if (message.type == 51) {
            String city = (String) message.data;
            JSONObject cityObject = new JSONObject();
            try {
                cityObject.put("city", city);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            techProjectRequest.loadFilterData(keyword, cityObject.toString(), this);
        } else if (message.type == 49) {
            String provinceStr = (String) message.data;
            JSONObject province = new JSONObject();
            try {
                province.put("applicant_province", provinceStr);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            patentRequest.loadFilterData(keyword, province.toString(), this);
        }
    }

    /**
     * Handles a history entry picked elsewhere: it fills the box, saves the keyword again to
     * refresh its time, and always rebuilds the result fragment, unlike the Enter path. A null
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKey(SearchHistory message) {
        if (message != null) {
            if (mSearchView != null)
                mSearchView.setText(message.getName());
            TaskExecutor.getInstance().execute(new SaveSearchHistoryTask(getApplicationContext(), message.getName()));
            CommonUtils.hideKeyboard(this, mSearchView);
            showSearchResult(message.getName());
        }
    }

    /**
     * Saves one keyword. A row with that name already present gets its search time updated;
     * otherwise a new row is inserted, so repeating a search updates a row instead of adding one.
     * It then reloads every row into the static searchHistoryList. Callers pass the application
     * context.
     */
    public static class SaveSearchHistoryTask implements Runnable {
        private String keyword;
        private Context context;

        public SaveSearchHistoryTask(Context context, String keyword) {
            this.keyword = keyword;
            this.context = context;
        }

        @Override
        public void run() {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setName(keyword);
            // The timestamp built here is used only for a new row; an update takes a second
            // timestamp.
            searchHistory.setSearch_time(new Date().getTime());

            if (AppDatabase.getDatabase(context).getSearchHistoryDao().findByName(keyword) != null) {
                AppDatabase.getDatabase(context).getSearchHistoryDao().updateSearchTime(new Date().getTime(), keyword);
            } else {
                AppDatabase.getDatabase(context).getSearchHistoryDao().insert(searchHistory);
            }
            searchHistoryList = AppDatabase.getDatabase(context).getSearchHistoryDao().getAll();
            Log.e("TAG0", "" + searchHistoryList.size());

        }
    }

}

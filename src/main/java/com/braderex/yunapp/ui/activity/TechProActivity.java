/*
 * Lists high-tech projects page by page in a pull-to-refresh RecyclerView, shown as the content of
 * a drop-down filter menu, with a search box in the toolbar. initView creates the presenter and
 * loads page 1 with the current keyword. Search submit and pull-down refresh reload page 1 and
 * reset nextPage to 2, while pull-up loading requests nextPage and then advances it. Tapping an
 * item opens the detail screen with its id. The presenter is paused, resumed and disposed along
 * with the activity.
 */
package com.braderex.yunapp.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.TechProjectPresenter;
import com.braderex.yunapp.presenter.view.TechProView;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.model.TechProItemEntity;
import com.braderex.yunapp.ui.adapter.CityListAdapter;
import com.braderex.yunapp.ui.adapter.OptionListAdapter;
import com.braderex.yunapp.ui.adapter.TechProjectAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.view.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class TechProActivity extends BaseActivity implements TechProView, TechProjectAdapter.OnItemClickListener{

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    @BindView(R.id.toolbar)
    public Toolbar mToolBar;
    private TechProjectPresenter techProPresenter;
    /**
     * Found inside the inflated tec_pro_content view in initData rather than bound by Butter
     * Knife, so it stays null until initData runs.
     */
    public SHSwipeRefreshLayout refreshLayout;
    private boolean isLoadMore;
    private SearchView searchView;
    /**
     * Null until the first search submit, so the first load and any refresh before a search pass a
     * null keyword.
     */
    private String keyword;

    public RecyclerView productList;
    /**
     * Passed to setDropDownMenu together with the four lists in dropDownViews, matched in the
     * order the lists are added in initData.
     */
    private String[] tabTitles = {"地区", "项目级别", "项目状态", "更多筛选"};
    private String[] cityOptions = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    private String[] ageOptions = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private String[] genderOptions = {"不限", "男", "女"};
    private String[] starSignOptions = {"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private int currentTab = 0;
    /**
     * Page number for the next pull-up load; the initial load, search submit and refresh each
     * fetch page 1 and reset this to 2.
     */
    private int nextPage = 2;
    private List<View> dropDownViews = new ArrayList<>();

    /**
     * Needs the menu inflated from tec_pro_search_menu, since it reads the action view of its
     * ab_search item.
     */
    private void initSearch(Menu menu){

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem actionSearch = menu.findItem(R.id.ab_search);
        searchView = (SearchView) actionSearch.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                // A submit restarts at page 1 with 10 items per page; returning false leaves the
                // submit unhandled, so SearchView's default action still runs.
                techProPresenter.getTechProList(keyword,"1","10","",TechProActivity.this);
                nextPage = 2;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void onItemClick(TechProItemEntity.ListBean bean) {
        // The project id is put under the extra key tecProId.
        Intent intent = new Intent(this, TecProDetailActivity.class);
        intent.putExtra("tecProId", bean.getId());
        startActivity(intent);
        LogUtils.log("dev", bean.getId() + "----点击的id");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {

        setSupportActionBar(mToolBar);
        mToolBar.setTitle("高新科技项目");
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        View customContentView = LayoutInflater.from(this).inflate(R.layout.tec_pro_content, null);
        refreshLayout = (SHSwipeRefreshLayout) customContentView.findViewById(R.id.refresh_view);
        productList = (RecyclerView) customContentView.findViewById(R.id.list_view);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.addItemDecoration(new SpaceItemDecoration(1));
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The null check covers a refresh that arrives before initView has created the
                // presenter.
                if(techProPresenter != null){
                    isLoadMore = false;
                    nextPage = 2;
                    techProPresenter.getTechProList(keyword,"1","10","",TechProActivity.this);
                }
            }

            @Override
            public void onRefreshPulStateChange(float percent, int upOrDown) {

            }

            @Override
            public void onLoading() {
                if(techProPresenter != null){
                    // Post-increment sends the current page and then advances it: with nextPage 2
                    // this requests page 2 and leaves 3 for the next pull-up.
                    techProPresenter.getTechProList(keyword,""+nextPage++,"10","",TechProActivity.this);
                    isLoadMore = true;

                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int upOrDown) {

            }
        });

        // The city list uses CityListAdapter, and the other three lists use OptionListAdapter; all
        // four are ListViews with no dividers.
        ListView cityList = new ListView(this);
        CityListAdapter cityAdapter = new CityListAdapter(this, Arrays.asList(cityOptions));
        cityList.setDividerHeight(0);
        cityList.setAdapter(cityAdapter);

        ListView ageList = new ListView(this);
        ageList.setDividerHeight(0);
        ageList.setAdapter(new OptionListAdapter(this, Arrays.asList(ageOptions)));

        ListView genderList = new ListView(this);
        genderList.setDividerHeight(0);
        genderList.setAdapter(new OptionListAdapter(this, Arrays.asList(genderOptions)));

        ListView starSignList = new ListView(this);
        starSignList.setDividerHeight(0);
        starSignList.setAdapter(new OptionListAdapter(this, Arrays.asList(starSignOptions)));


        dropDownViews.add(cityList);
        dropDownViews.add(ageList);
        dropDownViews.add(genderList);
        dropDownViews.add(starSignList);

        // customContentView, holding the refresh layout and the project list, is the content view
        // handed to the menu.
        mDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), dropDownViews,customContentView);



    }

    @Override
    public void initView() {
        // The presenter is built without a view; results come back to this activity through the
        // this passed with each getTechProList call.
        techProPresenter = new TechProjectPresenter();
        techProPresenter.getTechProList(keyword,"1","10","",this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_home_layout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // initSearch runs only after inflation, so the ab_search item exists when its listener is
        // set.
        getMenuInflater().inflate(R.menu.tec_pro_search_menu, menu);
        initSearch(menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter along with the activity; onPause and onResume below pass pause
        // and resume to it the same way.
        techProPresenter.disposeAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; every item is
        // still passed to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        techProPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        techProPresenter.resume();
    }
}

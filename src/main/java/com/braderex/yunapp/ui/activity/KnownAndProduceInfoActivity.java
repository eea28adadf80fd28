/*
 * Shows a tabbed pager of company-detail fragments under a toolbar, plus a right-hand filter
 * drawer listed in a RecyclerView. initViews sets up the toolbar, locks the drawer and attaches
 * the reset and finish handlers. initData then builds the tabs, the fragments and the pager in
 * that order, jumps to the page named by the "page" extra, and fills the drawer's entries and
 * adapter. The drawer buttons use drawerItems and drawerAdapter, which exist only once initData
 * has run.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.TabPagerAdapter;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.DrawerEntity;
import com.braderex.yunapp.ui.adapter.DrawerAdapter2;
import com.braderex.yunapp.ui.fragment.companydetails.DomainScreen;
import com.braderex.yunapp.ui.fragment.companydetails.LogoScreen;
import com.braderex.yunapp.ui.fragment.companydetails.NeedLogoScreen;
import com.braderex.yunapp.ui.fragment.companydetails.NeedPatentScreen;
import com.braderex.yunapp.ui.fragment.companydetails.PatentScreen;
import com.braderex.yunapp.ui.fragment.companydetails.SoftWareScreen;
import com.braderex.yunapp.ui.fragment.companydetails.TechProjectCompanyDetailFragment;
import com.braderex.yunapp.ui.fragment.companydetails.WorkCopyRightScreen;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class KnownAndProduceInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.drawer_list_view)
    public RecyclerView drawerListView;

    @BindView(R.id.reset_btn)
    public TextView resetBtn;

    @BindView(R.id.finish_btn)
    public TextView finishBtn;

    /**
     * Tab titles read from R.array.channel_know_produce; the array's length also sets the pager's
     * offscreen page limit.
     */
    private String[] titles;
    /**
     * One fragment per page, each built from the same Bundle that carries the companyinfo parcel;
     * it stays null if the activity has no intent.
     */
    private List<Fragment> fragments;


    private DrawerAdapter2 drawerAdapter;
    /**
     * Filter groups shown in the drawer, each with its own list of selectable children. The list
     * is shared with drawerAdapter, so edits made here appear after notifyDataSetChanged.
     */
    private List<DrawerEntity> drawerItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_known_and_produce_info;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // lock mode 1 (locked closed) for the right-hand drawer (gravity 5)
        drawerLayout.setDrawerLockMode(1, 5);

        drawerListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        drawerListView.setLayoutManager(layoutManager);

        /** 重置 */
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the selection of every child in every group, then redraws the whole list
                // with a single notify call.
                for (int i = 0; i < drawerItems.size(); i++) {
                    DrawerEntity entity = drawerItems.get(i);
                    List<DrawerEntity.DrawerFilterEntity> children = entity.itemList;
                    for (int k = 0; k < children.size(); k++) {
                        children.get(k).setSelected(false);
                    }
                }
                drawerAdapter.notifyDataSetChanged();
            }
        });

        /** 完成按钮 */
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handling of the chosen filters is left to the adapter's applySelection, and the
                // drawer is not closed here.
                drawerAdapter.applySelection();
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        // The order matters: initViewPager reads titles and fragments, so both must be built
        // first, and setCurrentItem needs the adapter that initViewPager sets.
        initTabs();
        initFragments();
        initViewPager();
        Intent intent = getIntent();
        int pos = 0;
        if (intent != null) {
            // Without a "page" extra the pager opens on the first page.
            pos = intent.getIntExtra("page", 0);
        }
        viewPager.setCurrentItem(pos);

        drawerItems = new ArrayList<>();
        // Builds 15 groups labelled "题目0" to "题目14", each with 5 default filter children, which
        // gives 75 selectable entries.
        for (int i = 0; i < 15; i++) {
            DrawerEntity entity = new DrawerEntity();
            ArrayList<DrawerEntity.DrawerFilterEntity> children = new ArrayList<>();
            for (int k = 0; k < 5; k++) {
                children.add(new DrawerEntity.DrawerFilterEntity());
            }
            entity.text = "题目" + i;
            entity.itemList = children;
            drawerItems.add(entity);
        }
        drawerAdapter = new DrawerAdapter2(drawerItems);
        drawerListView.setAdapter(drawerAdapter);
    }


    private void initTabs() {
        titles = getResources().getStringArray(R.array.channel_know_produce);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
    }

    private void initFragments() {
        Intent data = getIntent();
        if (data != null) {
            // The same Bundle instance is handed to all eight fragment factories, holding whatever
            // companyinfo parcel the intent carried, possibly null.
            CompanyInfoDetailEntity entity = data.getParcelableExtra("companyinfo");
            Bundle bundle = new Bundle();
            bundle.putParcelable("companyinfo", entity);
            fragments = new ArrayList<>();
            fragments.add(LogoScreen.newInstance(bundle));
            fragments.add(PatentScreen.newInstance(bundle));
            fragments.add(SoftWareScreen.newInstance(bundle));
            fragments.add(WorkCopyRightScreen.newInstance(bundle));
            fragments.add(DomainScreen.newInstance(bundle));
            fragments.add(TechProjectCompanyDetailFragment.newInstance(bundle));
            fragments.add(NeedLogoScreen.newInstance(bundle));
            fragments.add(NeedPatentScreen.newInstance(bundle));
        }
    }

    private void initViewPager() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragments, Arrays.asList(titles), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeping titles.length pages off screen keeps every page's fragment alive once it has
        // been created. With eight titles, for example, no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        // Links tab selection and page swipes, so each one follows the other.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

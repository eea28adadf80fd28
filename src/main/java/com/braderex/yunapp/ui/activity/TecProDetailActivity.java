/*
 * Shows a technology project's details in three swipeable tabs (details, files and video), filled
 * from one PolicyPresenter request. initView sets up the toolbar, creates the presenter and shows
 * loading. initData reads the intent extras and requests the detail by tecProId. Both the success
 * and the error callback build the same three fragments, attach them to the ViewPager and
 * TabLayout, and then replace each tab with a custom view whose text colour follows selection.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PolicyDetailListBean;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.presenter.PolicyPresenter;
import com.braderex.yunapp.ui.fragment.TecProDetailFragment;
import com.braderex.yunapp.ui.fragment.TecProFileFragment;
import com.braderex.yunapp.ui.fragment.TecProVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 科技项目详情界面，包含详情、文件与视频三个标签页。
 */
public class TecProDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbarTb;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_bottom_layout)
    public TabLayout mBottomLayout;
    @BindView(R.id.title_box_name)
    public TextView titleName;
    private List<Fragment> fragments;//碎片队列
    private String time = "";
    /**
     * Null until a callback loads it; the tab listeners index it by tab position, so it must be
     * set before setupTabs registers them.
     */
    private String[] tabTitles;
    private PolicyDetailListBean policyDetail;
    private PolicyPresenter presenter;
    String tecProId = "";//传递过来的项目id
    String province = "";//所属省份
    String city = "";//所属城市

    @Override
    public void initView() {
        setStatusBarTransparent(mToolbarTb);
        mToolbarTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TecProDetailActivity.this.finish();
            }
        });
        titleName.setText("科技项目");
        ActionBar actionBarSupport = getSupportActionBar();
        if (actionBarSupport != null) {
            actionBarSupport.setDisplayShowTitleEnabled(false);
        }
        presenter = new PolicyPresenter();
        // Hidden only in the detail callback, whether the request succeeds or fails.
        showLoading();
    }

    /*创建顶部导航条*/
    private void setupTabs() {
        // Must run after setupWithViewPager, which creates one tab per adapter page; getTabAt can
        // return null, so each tab is checked.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mBottomLayout.getTabAt(i);
            if (tab != null) {//设置自定义导航条
                tab.setCustomView(createTabView(i));
            }
        }
        mBottomLayout.addOnTabSelectedListener(this);// 注册标签选择监听
        mBottomLayout.setTabGravity(TabLayout.GRAVITY_FILL);//标签填满宽度
    }

    /*创建顶部导航条的子项目, 其内容来自字符串数组*/
    private View createTabView(int position) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tec_pro_tab_layout, null);
        TextView tv_info = (TextView) inflate.findViewById(R.id.tec_pro_tab);
        tv_info.setText(tabTitles[position]);
        // The first tab starts in the selected colour because the listener is registered only
        // after the tabs exist.
        if (position == 0)
            tv_info.setTextColor(getResources().getColor(R.color.tab_select));
        return inflate;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extras may be absent, leaving null values; tecProId is passed to the request as
            // is.
            tecProId = intent.getStringExtra("tecProId");
            time = intent.getStringExtra("time");
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
        }
        presenter.setPolicyDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                policyDetail = (PolicyDetailListBean) result;
                fragments = new ArrayList<>();
                fragments.add(TecProDetailFragment.newInstance(policyDetail));
                fragments.add(TecProFileFragment.newInstance(policyDetail));
                fragments.add(TecProVideoFragment.newInstance(policyDetail));
                tabTitles = getResources().getStringArray(R.array.tec_pro_tabs);
                TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
                mViewPager.setAdapter(fragmentAdapter);
                mBottomLayout.setupWithViewPager(mViewPager);
                setupTabs();
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                Toast.makeText(TecProDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                // The fragments are built with policyDetail, which is still null unless an earlier
                // success set it, so the tabs appear even when loading fails.
                fragments = new ArrayList<>();
                fragments.add(TecProDetailFragment.newInstance(policyDetail));
                fragments.add(TecProFileFragment.newInstance(policyDetail));
                fragments.add(TecProVideoFragment.newInstance(policyDetail));
                tabTitles = getResources().getStringArray(R.array.tec_pro_tabs);
                TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
                mViewPager.setAdapter(fragmentAdapter);
                mBottomLayout.setupWithViewPager(mViewPager);
                setupTabs();
            }
        });
        presenter.requestPolicyDetail(this, tecProId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button finishes the screen, and super still runs afterwards.
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tec_pro_detail_layout;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view comes from setupTabs; the text is set again and the colour changes to
        // mark the selection.
        View view = tab.getCustomView();
        TextView tv_info = (TextView) view.findViewById(R.id.tec_pro_tab);
        tv_info.setText(tabTitles[tab.getPosition()]);
        tv_info.setTextColor(getResources().getColor(R.color.tec_pro_comm_bt_bg));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The deselected tab's text is reset to the normal colour.
        View view = tab.getCustomView();
        TextView tv_info = (TextView) view.findViewById(R.id.tec_pro_tab);
        tv_info.setText(tabTitles[tab.getPosition()]);
        tv_info.setTextColor(getResources().getColor(R.color.dialog_color));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initView, so the null check covers a destroy that happens
        // before setup runs.
        super.onDestroy();
        if (presenter != null)
            presenter.disposeAll();
    }
}

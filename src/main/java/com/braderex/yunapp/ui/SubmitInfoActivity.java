/*
 * Hosts two material pages in a NoScrollViewPager, the company page at index 0 and the person page
 * at index 1. initViews reads the intent, locks swiping when check_type is "2" and routes the
 * toolbar back button to the shown page's fragment. initData reads the extras again and builds
 * both fragments through setupFragments. The shared currentPosition field is updated by the page
 * listener, and it decides which fragment receives back presses and activity results. The
 * fragments switch pages through the two send callbacks, and a static weak reference lets
 * finishIfAlive close the last instance from outside.
 */
package com.braderex.yunapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.view.ActivityManagerApplication;
import com.braderex.common.view.NoScrollViewPager;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.SubmitMaterialFragment;
import com.braderex.yunapp.ui.fragment.SubmitPersonMaterialFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubmitInfoActivity extends BaseActivity implements SubmitMaterialFragment.SendCompanyFragmentMessage, SubmitPersonMaterialFragment.SendPersonFragmentMessage {

    private String orderNo="";
    private String checkType="";
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the last page reported by onPageSelected. It starts at 0, the company page, until
     * the user or a callback changes the page.
     */
    private int currentPosition =0;
    public static final String POSITION_KEY="postion";
    private  Bundle extras=null;
    private String fileId = "";
    private String fileName = "";
    private String submitMatType = "";
    private String sideText="";
    private String otherText="";


    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private SubmitPersonMaterialFragment personMaterialFragment;
    private SubmitMaterialFragment materialFragment;
    private Intent intent;
    private String boxType;//盒子的类型
    /**
     * Held weakly so the static field does not keep a finished activity alive; each initViews
     * overwrites it with the newest instance.
     */
    private static WeakReference<SubmitInfoActivity> activityRef;



    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //解决自动弹出键盘 挤占整个布局问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // These keys are read again from the extras in initData, which overwrites the values set
        // here whenever extras exist.
        intent = getIntent();
        if (intent!=null){
            orderNo = intent.getStringExtra("orderNo");
            checkType = intent.getStringExtra("check_type");
            boxType = intent.getStringExtra("isfrom_box_type");

        }
        // A check_type of "2" disables swiping and any other non-empty value enables it; a null or
        // empty value leaves the pager as it is.
        if (!StringUtils.isEmpty(checkType)){
            if (checkType.equals("2")){
                viewPager.setNoScroll(true);
            }else{
                viewPager.setNoScroll(false);
            }
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() { //返回键监听
            @Override
            public void onClick(View v) {
                // Relies on setupFragments having assigned both fragments. Position 0 delegates to
                // the company fragment and any other position to the person fragment.
                if (currentPosition ==0){
                    materialFragment.handleBack();
                }else{
                    personMaterialFragment.handleBack();
                }
            }
        });
        ActivityManagerApplication.addActivity(this, "SubmitInfoActivity");
        activityRef = new WeakReference<SubmitInfoActivity>(this);


    }

    /**
     * Does nothing if no instance has registered yet or if the last one has already been
     * collected.
     */
    public static void finishIfAlive() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {

        // The same Bundle, null included, is handed to both newInstance calls in setupFragments.
        extras = getIntent().getExtras();
        if (extras!=null){

            orderNo = extras.getString("orderNo");
            checkType = extras.getString("check_type");
            fileId = extras.getString("fileId");
            fileName = extras.getString("fileName");
            submitMatType = extras.getString("submit_mat_type");
            boxType  = extras.getString("isfrom_box_type");

            // "company" maps to item 0, while any other value, or no value at all, maps to item 1.
            if (!StringUtils.isEmpty(boxType))//判断盒子的类型 进到相应的界面上
            {
                if (boxType.equals("company"))
                    viewPager.setCurrentItem(0);
                else
                    viewPager.setCurrentItem(1);
            }
            else
                viewPager.setCurrentItem(1);
        }
        setupFragments();
    }

    /**
     * 设置fragment
     */
    private void setupFragments() {
        // 两个tab对应的Fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubmitMaterialFragment) {
                materialFragment = (SubmitMaterialFragment) fragment;
            } else if (fragment instanceof SubmitPersonMaterialFragment) {
                personMaterialFragment = (SubmitPersonMaterialFragment) fragment;
            }
        }

        if (materialFragment == null) {
            // 获取 fragment 实例
            materialFragment = SubmitMaterialFragment.newInstance(extras);
        }
        if (personMaterialFragment == null) {
            personMaterialFragment = SubmitPersonMaterialFragment.newInstance(extras);
        }


        // Clearing first means a repeated call adds the two fragments again instead of appending
        // duplicates.
        if (fragments!=null && fragments.size() > 0) {
            fragments.clear();
        }

        fragments.add(0, materialFragment);
        fragments.add(1, personMaterialFragment);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);

        // With two pages, a limit of 2 keeps the fragment that is not shown attached while the
        // other page is displayed.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result by hand to the fragment of the current page: 0 goes to the company
        // fragment, 1 to the person fragment, and any other value to neither.
        if (currentPosition!=-1&&currentPosition==0){
            materialFragment.onActivityResult(requestCode, resultCode, data);
        }else if (currentPosition!=-1&&currentPosition==1){
            personMaterialFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitinfo;
    }



    /**
     * Called from the person fragment and moves the pager to the company page at index 0.
     */
    @Override
    public void sendPersonFragment(int value) {
        viewPager.setCurrentItem(0);
    }

    /**
     * Called from the company fragment and moves the pager to the person page at index 1.
     */
    @Override
    public void sendCompanyFragment(int value) {
        viewPager.setCurrentItem(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is always consumed and handed to the shown page's handleBack, so it
        // never reaches the default handling here; all other keys go to the superclass.
        boolean handled = true;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentPosition ==0){
                materialFragment.handleBack();
            }else {
                personMaterialFragment.handleBack();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


}

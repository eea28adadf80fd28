/*
 * Hosts a ViewPager whose adapter gets a single MyOrderFragment page. It keeps a static weak
 * reference to the latest instance, so other code can close it through finishIfAlive. initData
 * reuses a MyOrderFragment the fragment manager already holds, or creates one, and passes it the
 * int extra under POSITION_KEY as its current tab. Selecting a page recolors tv_my_order: orange
 * for page 0 and grey for page 1.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.transaction.MyCaseFragment;
import com.braderex.yunapp.ui.fragment.transaction.MyOrderFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_my_order)
    TextView tv_my_order;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    private List<Fragment> fragments = new ArrayList<>();
    private MyOrderFragment orderFragment;
    /**
     * Callers must put an int under this exact string; setupViewPager reads nothing else from the
     * extras.
     */
    public static final String POSITION_KEY = "postion";
    //finish这个Activity
    private static WeakReference<TransactionRecordActivity> instanceRef;
    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);


        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        instanceRef = new WeakReference<>(this);

    }
    /**
     * 销毁掉自己
     */
    public static void finishIfAlive(){
        // Does nothing when no instance has run initViews yet or the referenced one has been
        // collected.
        if(instanceRef!=null&&instanceRef.get()!=null){
            instanceRef.get().finish();
        }
    }
    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    private void setupViewPager() {
        // After a restore the manager may already hold a MyOrderFragment; reusing it keeps the
        // pager on that instance instead of adding a new one.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f :
                fragmentList) {
            if (f instanceof MyOrderFragment) {
                orderFragment = (MyOrderFragment) f;
            } else if(f instanceof MyCaseFragment) {
            }
        }
        if (orderFragment == null) {
            orderFragment = new MyOrderFragment();
        }
        // Without extras, setCurrentTab is not called at all; with extras but no POSITION_KEY, the
        // tab is 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int position = bundle.getInt(POSITION_KEY, 0);
            orderFragment.setCurrentTab(position);
        }
        // The list gets just this one fragment, so the adapter has one page.
        fragments.add(orderFragment);

        TabFragmentAdapter mAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTabColor(int position) {
        switch (position) {
            case 0:
                // Page 0 gets orange "#FF6600" and page 1 grey "#333333"; other positions leave
                // the color as it is.
                tv_my_order.setTextColor(Color.parseColor("#FF6600"));
                break;
            case 1:
                tv_my_order.setTextColor(Color.parseColor("#333333"));
                break;

        }
    }
}

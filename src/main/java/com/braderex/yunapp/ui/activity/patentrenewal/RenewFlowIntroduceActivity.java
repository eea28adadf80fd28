/*
 * Shows the renewal-process guide as two swipeable pages, multi-item payment at index 0 and
 * single-item payment at index 1, with a matching tab header. Tab clicks call selectTab and then
 * move the pager. Page swipes go back through onPageSelected to selectTab, so the header and the
 * pager stay in step whichever one the user touches. Both the back icon and the acknowledge text
 * close the screen.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.MultiRenewFragment;
import com.braderex.yunapp.ui.fragment.SingleRenewFragment;

import java.util.ArrayList;
import java.util.List;

public class RenewFlowIntroduceActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_know_renewflow)
    public TextView tvKnowRenewFlow;
    @BindView(R.id.rl_single_renew)
    public RelativeLayout rlSingleRenew;
    @BindView(R.id.rl_multi_renew)
    public RelativeLayout rlMultiRenew;
    @BindView(R.id.tv_multi_renew)
    public TextView tvMultiRenew;
    @BindView(R.id.view_multi_renew)
    public View viewMultiRenew;
    @BindView(R.id.tv_single_renew)
    public TextView tvSingleRenew;
    @BindView(R.id.view_single_renew)
    public View viewSingleRenew;
    /**
     * Pager order is fixed by initPager: multi first, single second. The indexes passed to
     * selectTab and setCurrentItem depend on that order.
     */
    private MultiRenewFragment multiRenewFragment;
    private SingleRenewFragment singleRenewFragment;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_introduce;
    }

    @Override
    public void initViews() {
        //友盟埋点
        MobclickAgent.onEvent(this, "zhuanlixufeizhiyinactivity");
        //关闭页面
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //多件缴费
        rlMultiRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is restyled before the pager moves; onPageSelected then calls
                // selectTab(0) again, which gives the same result.
                selectTab(0);
                viewPager.setCurrentItem(0);
            }
        });
        //单件缴费
        rlSingleRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
                viewPager.setCurrentItem(1);
            }
        });
        //关闭页面
        tvKnowRenewFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Index 0 highlights multi and dims single, 1 does the reverse; any other value changes
     * nothing. Nothing calls this at startup, so the first look of the tabs comes from the layout.
     */
    private void selectTab(int i) {
        switch (i) {
            case 0:
                //改变多件缴费为选择状态
                tvMultiRenew.setTextColor(Color.parseColor("#FF9400"));
                viewMultiRenew.setVisibility(View.VISIBLE);
                //改变单件缴费为未选择状态
                tvSingleRenew.setTextColor(Color.parseColor("#666666"));
                viewSingleRenew.setVisibility(View.INVISIBLE);
                break;
            case 1:

                //改变多件缴费为未选择状态
                tvMultiRenew.setTextColor(Color.parseColor("#666666"));
                viewMultiRenew.setVisibility(View.INVISIBLE);
                //改变单件缴费为选择状态
                tvSingleRenew.setTextColor(Color.parseColor("#FF9400"));
                viewSingleRenew.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void initData() {
        initPager();
    }

    private void initPager() {
        multiRenewFragment = new MultiRenewFragment();
        singleRenewFragment = new SingleRenewFragment();
        // Adding multi before single makes page 0 the multi guide, which matches the tab indexes
        // used above.
        fragments.add(multiRenewFragment);
        fragments.add(singleRenewFragment);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 covers both pages, so neither fragment is torn down while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The page position maps straight onto selectTab's index, which keeps the header
                // right after a swipe.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }
}

/*
 * Shows four fixed early-warning entries in a two-column grid that can be switched to a
 * single-column list, and opens the matching screen when an entry is tapped. initView builds the
 * entries from the paired icon and name arrays and creates list and grid adapters over the same
 * items. Clicks from both adapters go to handleWarnClick by position. Refresh and load-more are
 * turned off, since nothing is fetched.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.BaseBean;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.ExaminationActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalActivity;
import com.braderex.yunapp.ui.activity.radar.MyRadarMonitorActivity;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnListAdapter;

import java.util.ArrayList;
import java.util.List;

public class EarlyWarningFragment extends BaseBindingFragment {

    /**
     * Entry i of the icons pairs with entry i of the names. initView indexes the names with the
     * icon counter, so both arrays must keep the same length.
     */
    private static final int[] warningIcons = {R.mipmap.icon_warning1, R.mipmap.icon_warning2, R.mipmap.icon_warning3, R.mipmap.icon_warning4};
    private static final String[] warningNames = {"雷达监控", "专利续费", "知产托管", "智能体检"};

    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;

    protected BrandYunWarnListAdapter warnListAdapter;
    protected BrandYunWarnGridAdapter warnGridAdapter;

    /**
     * Starts false to match the grid adapter and grid layout installed at setup, and is not saved
     * across recreation.
     */
    protected boolean isList = false;
    private List<WarnBean> warnItems = new ArrayList<>();


    public static EarlyWarningFragment newInstance(){
        return new EarlyWarningFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Only the layout manager is set here. The adapter comes from initView, and toggleLayout later
     * replaces both as a pair.
     */
    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void initView() {
        warnItems.clear();
        int i = 0;
        for (int imageId : warningIcons) {
            WarnBean bean = new WarnBean();
            bean.imageId = imageId;
            bean.name = warningNames[i++];
            warnItems.add(bean);
        }
        setupAdapters();
        // Both adapters get the same handler, so taps behave the same in either layout. Positions
        // match the array indexes because the items were added in array order.
        warnListAdapter.setOnItemClickListener(new BrandYunWarnListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WarnBean result, int position) {
                handleWarnClick(position);
            }
        });
        warnGridAdapter.setOnItemClickListener(new BrandYunWarnGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WarnBean result, int position) {
                handleWarnClick(position);
            }
        });
    }


    private void setupAdapters() {
        warnListAdapter = new BrandYunWarnListAdapter(getContext(), warnItems);
        warnGridAdapter = new BrandYunWarnGridAdapter(getContext(), warnItems);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warnGridAdapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }


    public void toggleLayout() {
        if (isList) {
            LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warnGridAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerView.setAdapter(adapter);
            isList = false;
        } else {
            LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warnListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);
            isList = true;
        }
    }

    /**
     * Positions 0 to 3 follow the order of warningNames, and any other position does nothing.
     * Position 2 opens the trusteeship screen only when checkLogin passes and a user id is stored.
     * Otherwise it shows a toast and logs no analytics event.
     */
    private void handleWarnClick(int position) {
        switch (position) {
            //雷达监控
            case 0:
                startActivity(new Intent(getContext(), MyRadarMonitorActivity.class));
                break;
            //专利续费
            case 1:
                startActivity(new Intent(getContext(), PatentRenewalActivity.class));
                break;
            //知产托管
            case 2:
                if (checkLogin(true)) {
                    String userId = UserUtils.getUserId(getContext());
                    if (!StringUtils.isEmpty(userId)) {
                        MobclickAgent.onEvent(getContext(), "wodetuoguan");
                        startActivity(new Intent(getContext(), TrusteeshipActivity.class));
                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用托管功能");
                    }
                }
                break;
            //智能体检
            case 3:
                startActivity(new Intent(getContext(), ExaminationActivity.class));
                break;
        }
    }

    public boolean isList() {
        return isList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yun_base;
    }


    /**
     * A plain item for the warning adapters; BaseYunFragment and YunServiceFragment build these
     * too.
     */
    public static class WarnBean extends BaseBean {
        public String name;
        public int imageId;
    }
}

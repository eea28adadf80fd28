/*
 * Loads a list of EquitiesBean groups through BrandQuestionPresenter and shows the groups that
 * contain items in a RecyclerView, or an empty view instead. initData sets up the list, registers
 * the callback and starts the request. showEquities filters the result and installs a new
 * EquitiesAdapter each time it is called.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.ui.adapter.EquitiesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益
 */

public class EquitiesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    BrandQuestionPresenter presenter;
    EquitiesAdapter adapter;
    List<EquitiesBean> equitiesList = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // A tap anywhere on the toolbar, not only on a navigation icon, reaches onClick and closes
        // the screen.
        toolBar.setOnClickListener(this);
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "huiyuanquanyi");
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        presenter = new BrandQuestionPresenter();
        presenter.setEquitiesCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The result is cast to List<EquitiesBean> without a check.
                showEquities((List<EquitiesBean>) data);
            }

            @Override
            public void onError(int code, String error) {
                // On error only the empty view appears; no adapter is installed.
                hideLoading();
                lyEmpty.setVisibility(View.VISIBLE);
            }
        });
        showLoading();
        presenter.loadEquities(this);
    }

    private void showEquities(List<EquitiesBean> list) {
        hideLoading();
        // Keeps only groups whose inner list is non-null and non-empty. For example, groups
        // holding 3, 0 and null items leave just the first.
        List<EquitiesBean> nonEmptyGroups = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                    nonEmptyGroups.add(list.get(i));
                }
            }
        }
        adapter = new EquitiesAdapter(EquitiesActivity.this, nonEmptyGroups);
        recycler.setAdapter(adapter);
        // The empty view shows whenever nothing passes the filter, which includes a null list.
        if (list == null || nonEmptyGroups.size() == 0) {
            lyEmpty.setVisibility(View.VISIBLE);
        } else {
            lyEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quanyi;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The toolbar is the only view that registers this listener.
        switch (v.getId()) {
            case R.id.tool_bar:
                finish();
            default:
                break;
        }
    }
}

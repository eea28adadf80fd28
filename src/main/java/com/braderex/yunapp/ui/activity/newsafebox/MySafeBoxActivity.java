/*
 * Lists the top-level safe-box folders in a paged refresh list and forwards a tapped folder to
 * WorkMaterialActivity. initViews reads the two company extras, binds the adapter to the shared
 * beans list and records the instance for closeInstance. initData creates the presenter and its
 * callback, then forces a refresh. loadFirstPage and loadNextPage send the same request and differ
 * only in the loadingMore flag, which tells the callback whether to replace the list or append to
 * it.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BoxFloderBean;
import com.braderex.yunapp.presenter.BoxFilePresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.SafeBoxListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的保险箱: the top-level box folders, 10 per page. A folder opens WorkMaterialActivity with its
 * id and name and passes both sub_mat_company extras through.
 */
public class MySafeBoxActivity extends RefreshActivity {

    /**
     * The most recently opened instance, so a finished upload can close the whole box chain.
     */
    private static WeakReference<MySafeBoxActivity> instance;
    /**
     * Start as empty strings, but initViews overwrites them with getStringExtra, which returns
     * null for an absent extra; a null is then passed on as-is in the folder intent.
     */
    private String subMatCompany = "";
    private String subMatCompanyBrandPatent = "";
    /**
     * The adapter holds this same list, so it is changed in place (clear/addAll) and never
     * reassigned; a new list would leave the adapter showing stale items.
     */
    private List<BoxFloderBean.Bean> beans = new ArrayList<>();
    private BoxFilePresenter boxFolderPresenter;

    public static void closeInstance() {
        // Does nothing when no instance was ever opened or the referenced activity has already
        // been collected.
        if (instance == null || instance.get() == null) return;
        instance.get().finish();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_material;
    }

    @Override
    public void initViews() {
        super.initViews();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("我的保险箱");
        Intent intent = getIntent();
        if (intent != null) {
            subMatCompany = intent.getStringExtra("sub_mat_company");
            subMatCompanyBrandPatent = intent.getStringExtra("sub_mat_company_brand_patent");
        }
        SafeBoxListAdapter boxListAdapter = new SafeBoxListAdapter(beans, getApplicationContext());
        recyclerAdapter = new LRecyclerViewAdapter(boxListAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        boxListAdapter.setOnItemClickListener(new SafeBoxListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The clicked position indexes beans directly, so it has to match the order the
                // adapter was given.
                BoxFloderBean.Bean bean = beans.get(position);
                Intent folder = new Intent(MySafeBoxActivity.this, WorkMaterialActivity.class);
                folder.putExtra(WorkMaterialActivity.EXTRA_PARENT_ID, bean.id);
                folder.putExtra(WorkMaterialActivity.EXTRA_NAME, bean.name);
                folder.putExtra("sub_mat_company", subMatCompany);
                folder.putExtra("sub_mat_company_brand_patent", subMatCompanyBrandPatent);
                startActivity(folder);
            }
        });
        // Set last, once the views are ready; a later instance replaces this reference.
        instance = new WeakReference<>(this);
    }

    @Override
    public void initData() {
        // The callback uses recyclerAdapter, which is created in initViews, so initViews must have
        // run before any reply arrives.
        boxFolderPresenter = new BoxFilePresenter();
        boxFolderPresenter.setFolderCallBack(new IDataCallBack<BoxFloderBean>() {
            @Override
            public void onSuccess(BoxFloderBean result) {
                // Called first so the refresh indicator stops even when the reply is empty and
                // returns early.
                finishRefresh();
                // A null result or list leaves the items already shown unchanged.
                if (result == null || result.list == null) return;
                // A first-page load replaces the items and a next-page load appends them, e.g. 10
                // shown plus a next page of 10 gives 20.
                if (!loadingMore) {
                    beans.clear();
                }
                beans.addAll(result.list);
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int error, String msg) {
                finishRefresh();
            }
        });
        // Runs only after the callback is set, so a reply cannot arrive before there is a handler
        // for it.
        mRecyclerView.forceToRefresh();
    }

    /**
     * An empty parent id asks for the top-level folders.
     */
    @Override
    protected void loadFirstPage() {
        // Cleared before the request so the reply replaces the list instead of adding to it.
        loadingMore = false;
        // Pages hold 10 folders; pageNumber belongs to RefreshActivity, and the two empty strings
        // are the same in both loads.
        boxFolderPresenter.loadBoxFolders(getApplicationContext(), pageNumber.toString(), "10", "", "");
    }

    @Override
    protected void loadNextPage() {
        loadingMore = true;
        boxFolderPresenter.loadBoxFolders(getApplicationContext(), pageNumber.toString(), "10", "", "");
    }

    @Override
    protected void onDestroy() {
        if (boxFolderPresenter != null) {
            // The presenter's requests are disposed of before the activity is torn down; the check
            // covers initData never having run.
            boxFolderPresenter.disposeAll();
        }
        super.onDestroy();
    }
}

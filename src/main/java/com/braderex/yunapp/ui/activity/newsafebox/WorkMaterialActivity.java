/*
 * Lists the folders under one parent id with pull-to-refresh and paging supplied by
 * RefreshActivity, which owns mRecyclerView, recyclerAdapter, pageNumber and loadingMore. Both
 * load hooks call BoxFilePresenter with the current page and a page size of 10. The callback
 * either replaces or appends to beans, the same list the adapter renders. Tapping a folder opens
 * FileLIstActivity with that folder's id and name plus the two company extras passed through. A
 * static weak reference lets other screens close the open instance without keeping it alive.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BoxFloderBean;
import com.braderex.yunapp.presenter.BoxFilePresenter;
import com.braderex.yunapp.ui.activity.box.FileLIstActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.SafeBoxListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WorkMaterialActivity extends RefreshActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    private Intent intent;
    /**
     * A WeakReference avoids keeping a destroyed activity alive; each initViews overwrites it, so
     * only the newest instance can be finished this way.
     */
    private static WeakReference<WorkMaterialActivity> instance;
    /**
     * The "" defaults are overwritten with null when the launching intent lacks these extras.
     */
    private String subMatCompany = "";
    private String subMatCompanyBrandPatent = "";

    /**
     * Shared by reference with SafeBoxListAdapter, so changes here appear once the wrapper adapter
     * is notified.
     */
    private List<BoxFloderBean.Bean> beans = new ArrayList<>();
    private BoxFilePresenter boxFloderPresenter;


    /**
     * The same keys are read in initData and written for the next screen, so FileLIstActivity
     * receives them under identical names.
     */
    public static final String EXTRA_PARENT_ID = "parent_id";
    public static final String EXTRA_NAME = "name";

    private String parentId = "";

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(tool_bar);
        MobclickAgent.onEvent(this, "zuojiancailiaoactivity");
        intent = getIntent();
        if (intent != null) {
            subMatCompany = intent.getStringExtra("sub_mat_company");
            subMatCompanyBrandPatent = intent.getStringExtra("sub_mat_company_brand_patent");
        }
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkMaterialActivity.this.finish();
            }
        });
        SafeBoxListAdapter boxListAdapter = new SafeBoxListAdapter(beans, getApplicationContext());
        recyclerAdapter = new LRecyclerViewAdapter(boxListAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        boxListAdapter.setOnItemClickListener(new SafeBoxListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The index into beans comes from the inner adapter, so beans must still match
                // what is displayed when the tap arrives.
                BoxFloderBean.Bean bean = beans.get(position);
                Intent intent = new Intent(WorkMaterialActivity.this, FileLIstActivity.class);
                intent.putExtra(EXTRA_PARENT_ID, bean.id);
                intent.putExtra(EXTRA_NAME, bean.name);
                intent.putExtra("sub_mat_company", subMatCompany);
                intent.putExtra("sub_mat_company_brand_patent", subMatCompanyBrandPatent);
                startActivity(intent);
            }
        });
        instance = new WeakReference<>(this);
    }

    /**
     * Does nothing if no instance was ever opened or it has already been collected.
     */
    public static void finishOpenInstance() {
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
    public void initData() {
        boxFloderPresenter = new BoxFilePresenter();
        boxFloderPresenter.setFolderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                onFoldersLoaded((BoxFloderBean) result);
            }

            public void onFoldersLoaded(BoxFloderBean boxFloderBean) {
                finishRefresh();
                // finishRefresh runs first, so the refresh indicator stops even when the result
                // carries no list.
                if (boxFloderBean == null || boxFloderBean.list == null) return;
                // A next-page load appends; a first-page load clears first so refreshed results do
                // not duplicate the old rows.
                if (loadingMore) {
                    beans.addAll(boxFloderBean.list);
                } else {
                    beans.clear();
                    beans.addAll(boxFloderBean.list);
                }
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int error, String msg) {
                finishRefresh();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // The first refresh is started here only when the intent carries extras; parentId becomes
        // null if the bundle lacks that key.
        if (bundle != null) {
            parentId = bundle.getString(EXTRA_PARENT_ID);
            String name = bundle.getString(EXTRA_NAME, "");
            tv_title.setText(name);
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void loadFirstPage() {
        loadingMore = false;
        // loadingMore is set before the request so the callback knows to replace the list; "10" is
        // the page size and the page comes from the base class's pageNumber.
        boxFloderPresenter.loadBoxFolders(getApplicationContext(), pageNumber.toString(), "10", parentId, "");

    }

    @Override
    protected void loadNextPage() {
        loadingMore = true;
        boxFloderPresenter.loadBoxFolders(getApplicationContext(), pageNumber.toString(), "10", parentId, "");

    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are disposed before the base teardown so their callbacks do
        // not update a destroyed list.
        boxFloderPresenter.disposeAll();
        super.onDestroy();

    }
}

/*
 * Shows a paged, pull-to-refresh list of judicial assistance records for the id passed in the "id"
 * extra. initViews reads the id and prepares the error view. initData creates the
 * JudicialAidPresenter and makes the first request, and the inherited hooks loadFirstPage and
 * loadNextPage issue later requests. Every response comes back through the single callback set in
 * initData, which uses isLoadMore to choose between replacing the list and appending to it, and
 * pageNum to track the next page to ask for. The presenter is disposed in onDestroy.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.JudicialAidBean;
import com.braderex.yunapp.presenter.JudicialAidPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.JudicialAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

/*
    @ pName：com.braderex.yunapp.ui.activity.cominfo
    @ des ：司法协助页面
 */
public class JudicialAidActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @BindView(R.id.emptyview)
    public LinearLayout emptyview;

    /**
     * Holds the last successful response; loadNextPage sends nothing until this is non-null.
     */
    private JudicialAidBean judicialAidBean;

    /**
     * Becomes null if the intent has no "id" extra; initData still passes it to the presenter.
     */
    private String activityId = "";

    private JudicialAidPresenter presenter;
    /**
     * Holds the next page number to request. It starts at 1 and grows by one after every response
     * with a non-null list, including an empty load-more page.
     */
    private Integer pageNum = 1;
    /**
     * Set to true by loadNextPage and false by loadFirstPage; the initial request in initData
     * leaves it false, so the first response replaces the list.
     */
    private boolean isLoadMore;

    /**
     * Backing list shared with JudicialAdapter; it is cleared and refilled on a first-page
     * response and extended on a load-more response.
     */
    private List<JudicialAidBean.JudicialListBean> dataList = new ArrayList<>();

    public JudicialAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_judicial_aid;
    }

    @Override
    public void initViews() {
        super.initViews();
        //自定义事件
        MobclickAgent.onEvent(this, "sifa_xiezhu_activity");
        setStatusBarTransparent(toolbar);
        showLoading();
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }

        //后退
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取传过来的值
        Intent intent = getIntent();
        if (intent != null){
            activityId = intent.getStringExtra("id");
            // Only the error view depends on a non-null id; the presenter is created in initData
            // regardless.
            if (activityId != null){
                ErrorViewHelper.setLayoutParams(0,0, DensityUtil.dip2px(this,8),
                        DensityUtil.dip2px(this,118));
                ErrorViewHelper.setErrorClickListener(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(JudicialAidActivity.this, PatentChangeErrorActivity.class);
                        intent.putExtra("fromType","3");
                        startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public void initData() {
        presenter = new JudicialAidPresenter();

        // The first request passes empty strings for the last two arguments, while the refresh
        // hooks send a page number and "10".
        presenter.findJudicialAid(activityId,this,"","");

        presenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The refresh and loading indicators are both stopped before any early return, so
                // a null response still ends them.
                finishRefresh();
                hideLoading();
                judicialAidBean = (JudicialAidBean) o;
                // A null bean or a null list shows the empty view and returns before pageNum
                // changes.
                if (judicialAidBean == null){
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                if (judicialAidBean.list == null){
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                if (isLoadMore){
                    // An empty page ends paging through setNoMore; otherwise the new rows go to
                    // the end of dataList and the existing wrapper adapter is told to redraw.
                    if (judicialAidBean.list.size() == 0){
                        //这个地方是因为没有更多数据了所以设置setNoMore（true）
                        mRecyclerView.setNoMore(true);
                    }else {
                        dataList.addAll(judicialAidBean.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }else {
                    // A first-page response rebuilds the adapter and its LRecyclerViewAdapter
                    // wrapper, and the load-more branch relies on this branch having created them.
                    dataList.clear();
                    dataList.addAll(judicialAidBean.list);
                    adapter = new JudicialAdapter(JudicialAidActivity.this,dataList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(JudicialAidActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);

                }
                // For example, the first response moves pageNum from 1 to 2, so the next
                // loadNextPage asks for "2" with size "10".
                pageNum++;

                adapter.setOnItemClickListener(new JudicialAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {

                    }
                });

            }

            @Override
            public void onError(int errId, String errMsg) {
                finishRefresh();
                hideLoading();
                // Errors show the empty view but leave dataList and pageNum as they are, so a
                // later loadNextPage asks for the same page again.
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadNextPage() {
        // Needs both a presenter and one earlier successful response; otherwise reaching the end
        // of the list sends nothing.
        if(presenter!=null){
            if(judicialAidBean!=null){
                presenter.findJudicialAid(activityId,JudicialAidActivity.this,pageNum.toString(),"10");
                // Set after the request is issued; the callback reads it when it handles the
                // response.
                isLoadMore = true;
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        if(presenter != null){
            isLoadMore  = false;
            // refreshComplete(0) runs before the request. pageNum is reset to 1 so the reload
            // starts from the first page, and the response replaces dataList.
            mRecyclerView.refreshComplete(0);
            pageNum = 1;
            presenter.findJudicialAid(activityId,JudicialAidActivity.this,pageNum.toString(),"10");
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if initData never ran.
        if(presenter != null){
            presenter.disposeAll();
        }
    }

}

/*
 * Lists the user's plans page by page on top of RefreshActivity, sharing its mRecyclerView,
 * recyclerAdapter, pageNumber and loadingMore. loadFirstPage, loadNextPage, initData and
 * onActivityResult all issue loadPlanList with a page size of "10". The single callback registered
 * in initData reads loadingMore to decide whether a response replaces the shown list or is
 * appended to it. pageNumber is incremented after every response except a null one or an empty
 * first page. A row's equity or detail action goes through handleProjectClick, which checks the
 * plan's competence before opening the next screen.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiXinFangAnBean;
import com.braderex.yunapp.bean.HuiXinQuanYiBean;
import com.braderex.yunapp.presenter.HuiXinPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.MyHuiXinProjectAdapter;
import com.braderex.yunapp.ui.dialog.TipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyHuiXinProjectActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    private HuiXinPresenter projectPresenter;
    private MyHuiXinProjectAdapter adapter;
    /**
     * Holds the most recent page as the presenter returned it. projectList is the accumulated list
     * the adapter actually shows.
     */
    private List<HuiXinFangAnBean> projects = new ArrayList<>();
    private List<HuiXinFangAnBean> projectList = new ArrayList<>();
    /**
     * Kept in a field so each dialog's click listener can dismiss it.
     */
    private TipsDialog dialog;
    /**
     * Set from the tapped row just before handleProjectClick is called.
     */
    private HuiXinQuanYiBean competence;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fang_an;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Text shown in the empty view when there are no plans or the load fails.
        tv_emptytext.setText("暂无方案，请先提交问券");
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
        // Does nothing until initData has created the presenter.
        if (projectPresenter != null) {
            //不是加载更多的时候
            loadingMore = false;
            mRecyclerView.scrollToPosition(0);
            // Page 1 is requested even when the last response was null.
            pageNumber = 1;
            projectPresenter.loadPlanList(this, "" + pageNumber, "10");
        }
    }

    @Override
    protected void loadNextPage() {
        if (projectPresenter != null) {
            if (projects != null) {
                // pageNumber already points at the next page, because the callback increments it
                // after each applied page. For example, after page 1 is shown it is 2, so this
                // requests page 2 of 10.
                projectPresenter.loadPlanList(this, "" + pageNumber, "10");
                loadingMore = true;
            }
        }
    }

    @Override
    public void initData() {

        showLoading();

        projectPresenter = new HuiXinPresenter();

        // The request is started before setPlanListCallBack, and the callback must be in place by
        // the time the presenter answers.
        projectPresenter.loadPlanList(this, "" + pageNumber, "10");
        projectPresenter.setPlanListCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {


                // finishRefresh and hideLoading run on every response, so both the pull-to-refresh
                // and the first loader end even when the page is not used.
                finishRefresh();

                hideLoading();
                projects = (List<HuiXinFangAnBean>) o;

                // A null result shows the empty view and returns early, leaving projectList and
                // pageNumber as they were.
                if (projects == null) {
                    empty_view.setVisibility(View.VISIBLE);
                    return;
                } else {
                    //加载方案为空时
                    if (!loadingMore && projects != null && projects.size() == 0) {
                        // The empty view is shown only for an empty first page. An empty later
                        // page keeps the existing rows and marks the list as having no more.
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        empty_view.setVisibility(View.GONE);
                        if (loadingMore) {
                            if (projects.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                // Appends to the accumulated list and refreshes it through the
                                // LRecyclerViewAdapter wrapper, not the inner adapter.
                                projectList.addAll(projects);
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A first-page response clears and refills projectList, then builds a
                            // new adapter, layout manager and wrapper around it.
                            projectList.clear();

                            projectList.addAll(projects);
                            mRecyclerView.setNestedScrollingEnabled(false);//禁止滚动
                            adapter = new MyHuiXinProjectAdapter(MyHuiXinProjectActivity.this, projectList);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyHuiXinProjectActivity.this));

                            recyclerAdapter = new LRecyclerViewAdapter(adapter);
                            mRecyclerView.setAdapter(recyclerAdapter);

                        }
                        // Example: a first page of 10 rows moves pageNumber from 1 to 2. An empty
                        // later page still moves it on, say from 2 to 3.
                        pageNumber++;

                        // Set again on every applied page. Positions index projectList, the
                        // accumulated list, so rows from later pages resolve correctly.
                        adapter.setOnProjectItemClickListener(new MyHuiXinProjectAdapter.OnProjectItemClickListener() {
                            @Override
                            public void OnCheckQuestionClick(int position) {
                                Intent intent = new Intent(MyHuiXinProjectActivity.this, CheckQuestionActivity.class);
                                intent.putExtra("companyId", projectList.get(position).companyId);
                                intent.putExtra("companyName", projectList.get(position).companyName);
                                startActivity(intent);
                            }

                            @Override
                            public void OnCheckEquityClick(int position) {
                                competence = projectList.get(position).huixinCompetence;
                                handleProjectClick("0", position, competence);
                            }

                            @Override
                            public void OnCheckProjectDetailClick(int position) {
                                competence = projectList.get(position).huixinCompetence;
                                handleProjectClick("1", position, competence);

                            }
                        });
                    }
                }

            }


            @Override
            public void onError(int code, String msg) {
                finishRefresh();
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 方案权限
     * @param type
     * @param position
     * @param competence
     */
    private void handleProjectClick(String type, int position, HuiXinQuanYiBean competence) {
        // Nothing happens at all when the competence is null or has an empty huiXinType.
        if(competence != null && !StringUtils.isEmpty(competence.huiXinType)){
            //查看方案没有权限时为false
            if(!competence.viewPlan){
                // Without viewPlan a purchase dialog is shown and the method returns. Its yes
                // button opens BrandCloudActivity with a fixed commodityId.
                dialog = new TipsDialog(MyHuiXinProjectActivity.this, R.style.selfDefDialog, "提示", "暂无查看方案权限，请先购买汇芯计划（正式版），点击购买！", "1", "去购买", new CustomDialogListener() {
                    @Override
                    public void OnClick(View v) {
                        switch (v.getId()) {
                            case R.id.dlg_no:
                                dialog.dismiss();
                                break;
                            case R.id.dlg_yes:
                                dialog.dismiss();
                                //去购买汇芯计划正式版
                                Intent intent = new Intent(MyHuiXinProjectActivity.this,BrandCloudActivity.class);
                                intent.putExtra("commodityId", "2644021");
                                startActivity(intent);
                                break;
                        }
                    }
                });
                dialog.show();
                return;
            }

            // Only huiXinType "3", "4", "5" or "6" can open a screen. Any other type that passes
            // the viewPlan check leads to no action.
            if ("3".equals(competence.huiXinType) || "4".equals(competence.huiXinType) || "5".equals(competence.huiXinType) || "6".equals(competence.huiXinType)) {
                //没有完成制作
                if ("1".equals(projectList.get(position).status) || "4".equals(projectList.get(position).status)) {
                    // A row with status "1" or "4" gets a waiting dialog instead of navigation.
                    dialog = new TipsDialog(MyHuiXinProjectActivity.this, R.style.selfDefDialog, "方案制作中，请耐心等待！", "方案制作成功后将通过短信通知，请留意！", new CustomDialogListener() {
                        @Override
                        public void OnClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // type "0" comes from the equity action and "1" from the detail action, as
                    // passed by the row listener.
                    if ("0".equals(type)) {
                        Intent intent = new Intent(MyHuiXinProjectActivity.this, CheckEquityActivity.class);

                        // The whole accumulated list is passed along with the position. The screen
                        // is started with request code 1, and onActivityResult reloads from page 1
                        // when isChangeDate comes back true.
                        intent.putExtra("huixinDate", (Serializable) projectList);
                        intent.putExtra("pos", position);
                        intent.putExtra("huiXinType", competence.huiXinType);
                        intent.putExtra("confirmationPlan", competence.confirmationPlan);
                        startActivityForResult(intent, 1);
                    } else if ("1".equals(type)) {
                        Intent intent1 = new Intent(MyHuiXinProjectActivity.this, CheckProjectDetailActivity.class);
                        // The detail screen receives only the tapped row's ids and company name,
                        // not the list.
                        intent1.putExtra("companyId", projectList.get(position).companyId);
                        intent1.putExtra("companyName", projectList.get(position).companyName);
                        intent1.putExtra("planId", projectList.get(position).id);
                        intent1.putExtra("planRecordId", projectList.get(position).planRecordId);
                        startActivity(intent1);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (projectPresenter != null) {
            // The presenter exists only once initData has run, so the check covers a screen
            // destroyed before that.
            projectPresenter.disposeAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // This reloads page 1. loadingMore is reset so the response replaces the list.
            if (data.getBooleanExtra("isChangeDate", false)) {
                // Example: after paging to pageNumber 4, the plan list is requested again from
                // page 1, and the reply then replaces projectList.
                loadingMore = false;
                pageNumber = 1;
                projectPresenter.loadPlanList(this, "" + pageNumber, "10");
            }
        }
    }
}

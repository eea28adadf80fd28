/*
 * Shows a paged list of check records and opens a report for the company the user taps. initViews
 * creates the presenter and registers two callbacks. The list callback either replaces records
 * (first page) or appends to them (next page), depending on loadingMore. The data callback
 * receives a report status and picks which report screen to start. The refresh hooks set page and
 * loadingMore before each request, and companyId carries the tapped company from the click to the
 * report launch. Voice recognition results are turned into a company search.
 */
package com.braderex.yunapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.iflytek.cloud.RecognizerResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.CheckRecordPresenter;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.ProjectaHomedapter;
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging and the pull-to-refresh list (mRecyclerView, finishRefresh) come from RefreshActivity.
 */
public class ExaminationActivity extends RefreshActivity implements View.OnClickListener {


    @BindView(R.id.fab)
    TextView fab;
    @BindView(R.id.voice)
    ImageView voice;
    private FlyTekVoiceManager voiceManager;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.im_sou)
    TextView imSou;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    /**
     * Starts at -1 and is overwritten by every data callback. In onError it takes the error code.
     */
    private int reportStatus = -1;
    /**
     * Holds the number of the next page to request. It starts at 1 and goes up by one after each
     * list response that succeeds.
     */
    private Integer page = 1;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    private CheckRecordPresenter presenter;
    /**
     * The list shared with projectAdapter. It is cleared and refilled for a first page, and
     * appended to for a next page.
     */
    private List<CheckRecordEntity> records = new ArrayList<>();
    /**
     * Set when an item is tapped, and read later when a report activity is started.
     */
    private String companyId = "";
    private ProjectaHomedapter projectAdapter;
    LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * False sends a response down the replace-and-rebuild path, true down the append path. It
     * starts false, so the first request in initViews replaces the list.
     */
    private boolean loadingMore;

    @Override
    public void initViews() {
        super.initViews();
        //设置沉浸式状态栏效果
        setStatusBarTransparent(toolBar);
        setTitleColor(R.color.jie_jue_fangan);

        //注册点击事件
        fab.setOnClickListener(this);
        voice.setOnClickListener(this);
        imSou.setOnClickListener(this);

        //设置返回
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置列表
        presenter = new CheckRecordPresenter();
        presenter.getCheckRecord(page.toString(), "10", "", this);

        presenter.setListCallBack(new IListCallBack() {
            @Override
            public void onError(int code, String error) {
                // Stops the refresh indicator. The empty layout appears only when nothing has
                // loaded yet, so a failed next page leaves the items already shown.
                finishRefresh();
                if (records.size() == 0) {
                    linearEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(List list) {
                finishRefresh();
                if (list != null) {
                    // The append path: an empty page marks the list as having no more items and
                    // leaves page data untouched. A non-empty page is appended and the inner
                    // adapter is notified.
                    if (loadingMore) {
                        if (list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            records.addAll(list);
                            if (lRecyclerAdapter != null) {
                                lRecyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                            }
                        }
                    } else {
                        // The replace path: it builds new adapters every time and attaches the
                        // click listener again, so a refresh never keeps stale adapter state.
                        records.clear();
                        records.addAll(list);
                        projectAdapter = new ProjectaHomedapter(ExaminationActivity.this, records);
                        lRecyclerAdapter = new LRecyclerViewAdapter(projectAdapter);
                        mRecyclerView.setAdapter(lRecyclerAdapter);
                        lRecyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //判断当前登录状态
                                if (checkLoginStatus(true)) {
                                    // Access check: this scans every entry of
                                    // LoginActivity.accountList for the exact string "报告详情查看"; any
                                    // match allows the detail lookup.
                                    Boolean isHave = false;
                                    for (String s : LoginActivity.accountList) {
                                        if (s.equals("报告详情查看")) {
                                            isHave = true;
                                        }
                                    }
                                    if (isHave) {
                                        // position indexes records directly. companyId is stored
                                        // before fetchDownload so the data callback can pass it to
                                        // the report screen.
                                        companyId = records.get(position).companyCode;
                                        presenter.fetchDownload(companyId, ExaminationActivity.this);
                                    } else {
                                        ToastUtils.show(getApplicationContext(), "您当前暂时不能使用报告详情查看功能!");
                                    }
                                }
                            }
                        });
                    }
                }
                // This also runs when list is null or empty. Example: after the first load page
                // goes from 1 to 2, so the next loadNextPage requests page 2.
                page++;
                if (records == null || records.size() == 0) {
                    linearEmpty.setVisibility(View.VISIBLE);
                } else {
                    linearEmpty.setVisibility(View.GONE);
                }
            }
        });
        presenter.setDataCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data is unboxed as an int, so the presenter must deliver an Integer here. A
                // status of 1 opens ZSZReportActivity, and any other value goes to
                // openCheckReport.
                reportStatus = (int) data;
                if (reportStatus != -1) {
                    reportStatus = (int) data;
                }
                if (reportStatus == 1) {
                    Intent intentZsz = new Intent(ExaminationActivity.this, ZSZReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", companyId);
                    intentZsz.putExtras(bundle);
                    startActivity(intentZsz);
                } else {
                    openCheckReport();
                }
            }

            @Override
            public void onError(int code, String error) {
                // The error code is stored as the status. Only code 0 still opens the report; any
                // other code just stops the refresh.
                finishRefresh();
                reportStatus = code;
                if (reportStatus != -1 && reportStatus == 0) {
                    openCheckReport();
                }
            }
        });
    }

    @Override
    public void initData() {
        //设置语音聆听
        voiceManager = new FlyTekVoiceManager(this);
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String result) {
                startSearch(result);
            }

            @Override
            public void onTransResult(RecognizerResult transResult) {

            }

            @Override
            public void onError() {

            }
        });
        voiceManager.start();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_examination;
    }

    @Override
    protected void loadFirstPage() {
        // Resetting page to 1 and loadingMore to false makes the success callback replace the
        // list. The null check skips the request if initViews has not created the presenter yet.
        showLoading();
        if(presenter != null) {
            loadingMore = false;
            page = 1;
            presenter.getCheckRecord(page.toString(), "10", "", this);
        }
    }

    @Override
    protected void loadNextPage() {
        // Requests whatever page the previous success left in page. Setting loadingMore makes the
        // response get appended.
        if(presenter != null) {
            loadingMore = true;
            presenter.getCheckRecord(page.toString(), "10", "", this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //当列表为空时显示空布局
        if (records.size() == 0) {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fab:
                // Opens the company search with a preset key, type "0" and fromType 2.
                Intent intentFab = new Intent(ExaminationActivity.this, SearCompanyActivity.class);
                intentFab.putExtra("key", "示例公司");
                intentFab.putExtra("type", "0");
                intentFab.putExtra("fromType", 2);
                startActivity(intentFab);
                break;
            case R.id.voice:
                //开启语音识别
                voiceManager.startRecognition();
                break;

            case R.id.im_sou:
                //判断当前登录状态
                if (checkLoginStatus(true)) {
                    Boolean isHave = false;
                    for (String s : LoginActivity.accountList) {
                        if (s.equals("下载报告")) {
                            isHave = true;
                        }
                    }
                    if (isHave) {
                        MobclickAgent.onEvent(ContextUtil.getContext(), "wodetijian");
                        //跳转体检记录
                        Intent intentSou = new Intent(ContextUtil.getContext(), CheckRecordActivityNew.class);
                        startActivity(intentSou);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您当前暂时不能使用下载报告功能!");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据权限打开新版或旧版体检报告
     */
    private void openCheckReport() {
        // Chooses the report screen from accountList. "查看新版报告" selects IntelligentCheckActivity,
        // otherwise IntelligentCheckActivity1 is used; both receive companyId under "company_id".
        Boolean isHave = false;
        for (String s : LoginActivity.accountList) {
            if (s.equals("查看新版报告")) {
                isHave = true;
            }
        }
        Intent intentIc;
        if (isHave) {
            intentIc = new Intent(ExaminationActivity.this, IntelligentCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intentIc.putExtras(bundle);
            startActivity(intentIc);
        } else {
            intentIc = new Intent(ExaminationActivity.this, IntelligentCheckActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intentIc.putExtras(bundle);
            startActivity(intentIc);
        }
    }

    /**
     * 用语音识别结果搜索企业
     */
    private void startSearch(String s) {
        // A null recognition result does nothing. Unlike the fab search, this intent carries no
        // fromType extra.
        if (s != null) {
            Intent intent = new Intent(ExaminationActivity.this, SearCompanyActivity.class);
            intent.putExtra("key", s);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Stops voice recognition and disposes the presenter's work before super.onDestroy(), so
        // no callback reaches views that are being torn down.
        if (voiceManager != null) {
            voiceManager.stop();
        }
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * 弹出升级提示框
     */
    private void showUpgradeDialog(String message) {
        // Builds a two-button dialog with the custom normal layout. "立即升级" dismisses it and opens
        // BrandCloudActivity with a fixed commodityId and an empty commodityName; "取消" only
        // dismisses.
        DialogUtils.Builder builder = new DialogUtils.Builder(ExaminationActivity.this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ContextUtil.getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }
}

/*
 * Shows the user's list of monitored companies and lets them open, remove or add entries. initData
 * builds the adapter over the shared companies list and wires the row callbacks and both
 * presenters' callbacks. It then either shows the logged-out panel or starts a load, whose result
 * goes through showCompanies. Removal takes two steps: the dialog queues the row's enterpriseId in
 * deleteIds and calls the delete presenter, and the success callback takes the oldest queued id to
 * find and remove the row. Returning from the search screens, or an EmptyMarker event on the bus,
 * triggers a reload; onDestroy stops voice, disposes both presenters and unregisters from the bus.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.iflytek.cloud.RecognizerResult;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.CustomDialog;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;
import com.braderex.yunapp.presenter.RadarCompanyPresenter;
import com.braderex.yunapp.presenter.RadarPresenter;
import com.braderex.yunapp.search.model.EmptyMarker;
import com.braderex.yunapp.search.activity.HotSearchHistoryActivity;
import com.braderex.yunapp.speech.FlyTekVoiceManager;
import com.braderex.yunapp.ui.activity.BusinessInquiryActivity;
import com.braderex.yunapp.ui.adapter.radar.MyRadarMonitorAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRadarMonitorActivity extends BaseActivity implements View.OnClickListener {


    public static final String TYPE_KEY = "type";

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_monitor_company)
    public NoRightScrollRecyerView recyclerMonitorCompany;
    @BindView(R.id.fab_patentsearch)
    public TextView fab_patentsearch;
    @BindView(R.id.linear_monitor_unlogin)
    public LinearLayout linearMonitorUnlogin;
    @BindView(R.id.linear_nomonitor_company)
    public LinearLayout linearNomonitorCompany;
    @BindView(R.id.tv_addmonitor_company)
    public TextView tvAddmonitorCompany;
    @BindView(R.id.tv_login_monitor)
    public TextView tvLoginMonitor;
    @BindView(R.id.linear_openvip_monitor)
    public LinearLayout linearOpenVipMonitor;
    @BindView(R.id.voice)
    public ImageView voice;
    @BindView(R.id.textView_monitor_num)
     public TextView textView3;
    @BindView(R.id.tv_add_monitor)
     public TextView tv_add_monitor;
    @BindView(R.id.ll_show_more)
     public LinearLayout llShowMore;
    @BindView(R.id.float_imagebutton)
     public ImageView float_imageButton;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollView;
    private MyRadarMonitorAdapter adapter;
    private int pageNum = 1;
    /**
     * Backing list handed by reference to the adapter in initData; showCompanies refills it in
     * place and the delete callback shrinks it, so reassigning it afterwards would leave the
     * adapter showing the old list.
     */
    List<RadarCompanyBeanNew.Company> companies;
    private FlyTekVoiceManager voiceManager;
    private RadarPresenter cancelPresenter;
    /**
     * Index of the row whose deletion was confirmed. The delete success callback finds the row
     * again by the oldest pending id in deleteIds and removes it.
     */
    private int deletePosition = 0;
    /**
     * Queue of enterpriseIds with delete requests in flight: each confirmed deletion adds one id
     * and each success or error callback polls one, so pairing a callback with its row relies on
     * responses coming back in request order. Example: deleting company A then B queues [A, B];
     * the first success removes A wherever it now sits.
     */
    private final LinkedList<String> deleteIds = new LinkedList<>();
    private RadarCompanyPresenter companyPresenter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEvent receive EmptyMarker posts on the main thread; onDestroy undoes this only if
        // still registered.
        EventBus.getDefault().register( this);
    }

    /**
     * Every listened view except the toolbar icon routes to onClick below; the navigation icon
     * simply finishes the activity.
     */
    @Override
    public void initViews() {
        /**
         * 统计页面
         */
        MobclickAgent.onEvent( getApplicationContext() ,"leidajiankong");
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fab_patentsearch.setOnClickListener(this);


        linearOpenVipMonitor.setOnClickListener(this);
        tvAddmonitorCompany.setOnClickListener(this);
        tvLoginMonitor.setOnClickListener(this);
        voice.setOnClickListener(this);
        tv_add_monitor.setOnClickListener(this);
        llShowMore.setOnClickListener(this);

    }


    /**
     * Order matters here: the adapter must wrap companies before any load. The companies callback
     * is attached after loadRadarCompanyNew is first called, so this relies on the result arriving
     * asynchronously, after that callback is set.
     */
    @Override
    public void initData() {
        cancelPresenter = new RadarPresenter();
        companies = new ArrayList<>();
        recyclerMonitorCompany.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside a NestedScrollView; turning off nested scrolling lets the outer
        // scroll view handle all scrolling, including the float button's jump to the bottom.
        recyclerMonitorCompany.setNestedScrollingEnabled(false);
        adapter = new MyRadarMonitorAdapter(this, companies);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        /***
         * 设置点击监听
         */
        //点击展开
        adapter.setOnItemOpenListener(new MyRadarMonitorAdapter.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean open, int position) {
                // Passes the adapter's open or closed state for a row to the recycler view; the
                // delete callback calls the same method with false before removing that row.
                recyclerMonitorCompany.setItemOpen(open, position);
            }
        });
        //点击
        adapter.setOnItemClickListener(new MyRadarMonitorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent( MyRadarMonitorActivity.this, RadarDetailsActivity.class);
                // The position indexes companies directly, so the row's enterpriseId and orgName
                // become the id and name extras.
                intent.putExtra("id", companies.get(position).enterpriseId);
                intent.putExtra("name", companies.get(position).orgName);
                startActivity(intent);
            }
        });
        // 点击删除
        adapter.setOnItemDeleteListener(new MyRadarMonitorAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                showDeleteDialog(position);
            }
        });
        //显示adapter
        recyclerMonitorCompany .setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh and load-more are off; the list changes only through this class's reload
        // and delete paths.
        recyclerMonitorCompany.setPullRefreshEnabled(false);
        recyclerMonitorCompany.setLoadMoreEnabled(false);
        /***
         * 以下为语音识别
         */
        voiceManager = new FlyTekVoiceManager(this);
        voiceManager.setCallBack(new FlyTekVoiceManager.IRecognizerCallBack() {
            @Override
            public void onResult(String string) {
                // The recognized text goes to searchCompany, which ignores a null result.
                searchCompany(string);
            }

            @Override
            public void onTransResult(RecognizerResult results) {

            }

            @Override
            public void onError() {

            }
        });
        cancelPresenter.setDelRadarCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Looks the row up again by the oldest pending id instead of trusting the index
                // from the dialog, since a reload or earlier removal may have shifted rows. An id
                // no longer present gives -1, which skips the removal but still shows the toast
                // and updates the count.
                deletePosition = indexOfCompany(deleteIds.poll());
                if (deletePosition >= 0) {
                recyclerMonitorCompany.setItemOpen(false, deletePosition);
                companies.remove(deletePosition);
                adapter.notifyItemRemoved(deletePosition);
                // Rebinds every row after the removed one so their positions stay current.
                // Example: removing index 2 from 7 rows leaves 6, so the range starts at 2 and
                // covers 4 rows.
                adapter.notifyItemRangeChanged(deletePosition, companies.size() - deletePosition);
                }
                ToastUtils.show( MyRadarMonitorActivity.this, "删除成功");
                // After a delete the count comes from the local list size, whereas showCompanies
                // uses the server's companyNumber.
                textView3.setText("(" + companies.size() + ")");
                // Removing the last row switches to the same empty-state panel that a load with no
                // companies shows.
                if( companies.size() == 0){
                    linearMonitorUnlogin.setVisibility(View.GONE);
                    linearNomonitorCompany.setVisibility(View.VISIBLE);
                    recyclerMonitorCompany.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Polling on failure keeps the queue aligned with the remaining requests; the row
                // stays in the list.
                deleteIds.poll();
                ToastUtils.show( MyRadarMonitorActivity.this, "取消监控失败");
            }
        });
        voiceManager.start();


        //网络加载
        companyPresenter = new RadarCompanyPresenter();
        // A login status of -1 is treated as logged out: only the login prompt panel shows and no
        // load is made.
        if (UserUtils.getLoginStatus(this) == -1) {
            linearMonitorUnlogin.setVisibility(View.VISIBLE);
            linearNomonitorCompany.setVisibility(View.GONE);
            recyclerMonitorCompany.setVisibility(View.GONE);
        } else {
            showLoading();
            companyPresenter.loadRadarCompanyNew(this, "", "");
        }
        companyPresenter.setCompanyCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                RadarCompanyBeanNew radarCompanyBeanNew = (RadarCompanyBeanNew) data;
                showCompanies(radarCompanyBeanNew);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load shows the empty-state panel, the same as a successful load with no
                // companies.
                hideLoading();
                linearMonitorUnlogin.setVisibility(View.GONE);
                linearNomonitorCompany.setVisibility(View.VISIBLE);
                recyclerMonitorCompany.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Linear search by enterpriseId that is null-safe on both sides, so a null id matches a null
     * entry; it returns the first match or -1. Example: ids [a, b, c] searched for c gives 2.
     */
    private int indexOfCompany(String enterpriseId) {
        for (int i = 0; i < companies.size(); i++) {
            String id = companies.get(i).enterpriseId;
            if (enterpriseId == null ? id == null : enterpriseId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The position is read from companies when the user confirms, not when the dialog opens.
     */
    protected void showDeleteDialog(final int position) {
        //提示对话框
        CustomDialog.Builder builder = new CustomDialog.Builder( this);
        builder.setTitle("提示");
        builder.setMessage("确认取消对该企业的监控吗？");
        builder.setPositiveButton("取消监控", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        deletePosition = position;
                        // The id is queued before the request goes out so that either callback
                        // always has an entry to poll.
                        deleteIds.add(companies.get(position).enterpriseId);
                        cancelPresenter.deleteRadar(companies.get(position).enterpriseId, MyRadarMonitorActivity.this);
                    }
                }
        );
        // The negative button only dismisses, leaving the list and the queue untouched.
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_cart_normal).show();

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myradar_monitor;
    }


    @OnClick(R.id.float_imagebutton)
    public void onFloatButtonClick(View view){
        // Jumps the outer scroll view to its bottom.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each add entry point opens the search screen with fromType 10 and request code 1, so
            // onActivityResult reloads the list on return.
            case R.id.fab_patentsearch:

                Intent intent = new Intent( this, HotSearchHistoryActivity.class);
                intent.putExtra("fromType", 10);
                startActivityForResult(intent, 1);
                break;

            case R.id.linear_openvip_monitor:
                ToastUtils.show( this, "开通会员");
                break;
            case R.id.tv_addmonitor_company:
                Intent intent2 = new Intent( this, HotSearchHistoryActivity.class);
                intent2.putExtra("fromType", 10);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_add_monitor:
                Intent intent3 = new Intent( this, HotSearchHistoryActivity.class);
                intent3.putExtra("fromType", 10);
                startActivityForResult(intent3, 1);
                break;
            case R.id.tv_login_monitor:
                // Passes false to checkLoginStatus; nothing further happens here whatever it
                // returns.
                if (checkLoginStatus(false)) {

                }
                break;
            case R.id.voice:
                voiceManager.startRecognition();
                break;
            case R.id.ll_show_more:
                // Hands the full list to the adapter again and hides the control; showCompanies
                // shows it only when there are more than 5 companies.
                adapter.refresh( this, companies);
                llShowMore.setVisibility(View.GONE);
                break;
        }
    }


    //     跳转到企业查询
    private void searchCompany(String company) {
        // A non-null query opens BusinessInquiryActivity with searchKey and from_type 1 under
        // request code 1, so returning reloads the list as well.
        if (company != null) {
            Intent intent = new Intent( this, BusinessInquiryActivity.class);
            intent.putExtra("searchKey", company);
            intent.putExtra("from_type", 1);
            startActivityForResult(intent,1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers the reload, which makes the login check
        // again.
        if (requestCode == 1 || requestCode == 2) {
            if (UserUtils.getLoginStatus( getApplicationContext()) == -1) {
                linearMonitorUnlogin.setVisibility(View.VISIBLE);
                linearNomonitorCompany.setVisibility(View.GONE);
                recyclerMonitorCompany.setVisibility(View.GONE);
            } else {
                showLoading();
                companyPresenter.loadRadarCompanyNew(this, "", "");
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an activity destroyed before initData created these objects.
        super.onDestroy();
        if (voiceManager != null) {
            voiceManager.stop();
        }
        if (companyPresenter != null)
            companyPresenter.disposeAll();
        if (cancelPresenter != null)
            cancelPresenter.disposeAll();
        if (EventBus.getDefault().isRegistered( this)) {
            EventBus.getDefault().unregister( this);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMarker marker) {
        showLoading();
        companyPresenter.loadRadarCompanyNew(this, "", "");
    }


    /**
     * Refills the shared list in place from the response's list, while the header count shows
     * companyNumber, so the two can differ.
     */
    private void showCompanies(RadarCompanyBeanNew radarCompanyBeanNew) {
        hideLoading();
        textView3.setText("(" + radarCompanyBeanNew.companyNumber + ")");

       companies.clear();
        List<RadarCompanyBeanNew.Company> com = radarCompanyBeanNew.list;
       companies.addAll(com);

        if (radarCompanyBeanNew != null) {
            if (com.size() == 0) {
                linearMonitorUnlogin.setVisibility(View.GONE);
               linearNomonitorCompany.setVisibility(View.VISIBLE);
               recyclerMonitorCompany.setVisibility(View.GONE);
            } else {
                linearMonitorUnlogin.setVisibility(View.GONE);
               linearNomonitorCompany.setVisibility(View.GONE);
               recyclerMonitorCompany.setVisibility(View.VISIBLE);
                // Notifies the inner adapter, the one holding companies, that its data changed.
                lRecyclerViewAdapter.getInnerAdapter().notifyDataSetChanged();

                // More than 5 rows shows the show-more control: 6 companies show it and 5 hide it.
                if (companies.size() > 5) {
                    llShowMore.setVisibility(View.VISIBLE);
                } else {
                    llShowMore.setVisibility(View.GONE );
                }
            }
        }
    }

}

/*
 * Shows a paged list of scanned contract orders and lets the user start a new scan. initData
 * creates the SmartPresenter, sends the first request and registers one callback that handles
 * every page; loadFirstPage and loadNextPage reuse that presenter and the shared pageNumber and
 * loadingMore fields, which decide whether a response replaces or extends orderList. Tapping a row
 * opens the recognition screen or the detail screen, depending on the row's status. Both scan
 * buttons check login, an account permission entry and then the camera permission before launching
 * CaptureActivity, and onActivityResult routes its result to one of two screens.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartOrderListBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.SmartPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.adapter.SmartOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields mRecyclerView, recyclerAdapter, pageNumber and loadingMore are not declared here and
 * come from RefreshActivity.
 */
public class SmartOrderListActivity extends RefreshActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_smart_scan)
    public ImageView iv_smart_scan;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_scan_contract)
    public TextView tv_scan_contract;

    private SmartPresenter presenter;
    /**
     * Backing list for the current adapter: cleared and refilled on a first-page response,
     * appended to on later pages, and indexed by item clicks.
     */
    private List<SmartOrderListBean.SmartOrderList> orderList = new ArrayList<>();
    private SmartOrderAdapter adapter;
    /**
     * Last response received. While it is null, loadNextPage requests nothing, which is the case
     * before any response or after one that returned null.
     */
    private SmartOrderListBean orderListBean;


    @Override
    public void initViews() {
        super.initViews();
        checkNetwork();
        requestStoragePermission();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        MobclickAgent.onEvent(getApplicationContext(), "zhinengjiaodanliebiao");

        tv_scan_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scanning needs both a logged-in account and an exact "智能下单" entry in
                // LoginActivity.accountList; without login nothing further happens here, and
                // without the entry a toast is shown.
                if (checkLoginStatus(false)) {

                    //检查是否拥有智能下单权限
                    Boolean flag = false;

                    for (String name : LoginActivity.accountList) {
                        if (name.equals("智能下单")) {
                            flag = true;
                        }
                    }

                    if (!flag) {

                        ToastUtils.showToast(getApplicationContext(), "您当前暂时不能使用智能交单功能!");

                    } else {

                        startScanWithPermission();
                    }

                }
            }
        });

        // Same gate as the contract-scan text above, so both entry points behave the same way.
        iv_smart_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkLoginStatus(false)) {

                    Boolean flag = false;

                    for (String name : LoginActivity.accountList) {
                        if (name.equals("智能下单")) {
                            flag = true;
                        }
                    }

                    if (!flag) {

                        ToastUtils.showToast(getApplicationContext(), "您当前暂时不能使用智能交单功能!");

                    } else {
                        startScanWithPermission();
                    }
                }
            }
        });


    }

    /**
     * Passed to startActivityForResult; onActivityResult only acts on a result that carries this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int REQUEST_CODE_OTHER = 1;

    //跳转至二维码扫描
    private void startScanWithPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            startCaptureActivity();
        } else {
            // Request code 2 is answered in onRequestPermissionsResult, which continues to the
            // scanner only if the camera is granted, so scanning starts either at once or after
            // the permission dialog.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    private void startCaptureActivity() {
        Intent intent = new Intent(SmartOrderListActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty grantResults array, as happens when the request is interrupted, counts
                // as a denial and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCaptureActivity();

                } else {
                    ToastUtils.showToast(this, "你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
        }
    }

    @Override
    protected void loadFirstPage() {
        // Nothing happens before initData has created the presenter.
        if (presenter != null) {

            // Clearing loadingMore before the request makes the callback replace orderList and
            // rebuild the adapter instead of appending to it.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            // A refresh always requests data. It restarts from page 1.
            pageNumber = 1;
            presenter.loadScanList(this, pageNumber + "", "10");
        }

    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            // Requests the page held in pageNumber, which the callback increments after each
            // non-null response. After a first-page response moves it from 1 to 2, this call asks
            // for page "2" with page size "10".
            if (orderListBean != null) {
                presenter.loadScanList(this, pageNumber + "", "10");
                // The callback reads this flag to decide to append; in this class only
                // loadFirstPage sets it back to false.
                loadingMore = true;
            }
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        presenter = new SmartPresenter();
        // This first request is sent before the callback is registered on the next line, and it
        // uses whatever value RefreshActivity gave pageNumber.
        presenter.loadScanList(this, pageNumber + "", "10");
        presenter.setScanListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                //停止刷新
                finishRefresh();
                //隐藏自身Loading动画
                hideLoading();
                orderListBean = (SmartOrderListBean) data;
                if (orderListBean != null) {
                    // A first page or refresh: the empty view reflects this page alone, orderList
                    // is replaced, and a new adapter pair is installed.
                    if (!loadingMore) {

                        if (orderListBean.list == null || orderListBean.list.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                        } else {
                            empty_view.setVisibility(View.GONE);
                        }

                        orderList.clear();
                        if (orderListBean.list != null) {
                            orderList.addAll(orderListBean.list);
                        }
                        // A new SmartOrderAdapter, its LRecyclerViewAdapter wrapper and the click
                        // listener are created again for every first-page response.
                        adapter = new SmartOrderAdapter(SmartOrderListActivity.this, orderList);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);

                        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Status "2" opens SmartOrderRecognizeActivity with the contract
                                // number and id; any other status, null included, opens
                                // SmartDetailInfoActivity with only the id.
                                if (orderList.get(position).status != null &&
                                        orderList.get(position).status.equals("2")) {
                                    //待识别
                                    Intent intent = new Intent(SmartOrderListActivity.this, SmartOrderRecognizeActivity.class);
                                    intent.putExtra("contractNo", orderList.get(position).conNo);
                                    intent.putExtra("id", orderList.get(position).id);
                                    startActivity(intent);
                                } else {
                                    //已识别
                                    Intent intent = new Intent(SmartOrderListActivity.this, SmartDetailInfoActivity.class);
                                    intent.putExtra("id", orderList.get(position).id);
                                    startActivity(intent);

                                }
                            }
                        });

                    } else {
                        // On a later page, an empty list ends paging through setNoMore, and only a
                        // non-empty list is appended.
                        if (orderListBean.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            orderList.addAll(orderListBean.list);
                        }

                    }
                    // Incremented after any non-null response, including an empty later page.
                    pageNumber++;
                } else {
                    // A null response shows the empty view and leaves orderList and pageNumber
                    // unchanged.
                    empty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                finishRefresh();
                // An error shows the empty view but keeps orderList and the adapter as they were.
                empty_view.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_order;
    }

    //处理扫码结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // CaptureActivity returns the scanned text in the "extra_string" extra.
                String content = data.getExtras().getString("extra_string");
                // Content containing "huijuer" is a contract code. The contract number is the text
                // between the first and second "=", so "x=123" gives "123". Any other content,
                // also a contract code without "=", opens ContractReScanActivity.
                if (content.contains("huijuer") && content.contains("=")) {//合同条形码
                    if (!StringUtils.isEmpty(content) && content.contains("=")) {
                        String[] split = content.split("=", -1);
                        String contractNo = split[1];
                        Intent intent = new Intent(this, SmartOrderRecognizeActivity.class);
                        intent.putExtra("contractNo", contractNo);
                        startActivity(intent);
                    }
                } else {//跳转预扫描页
                    startActivity(new Intent(this, ContractReScanActivity.class));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // disposeAll runs only if initData created the presenter.
            presenter.disposeAll();
        }
    }

    /**
     * Builds a two-button dialog with the given message. The positive button opens
     * BrandCloudActivity for the fixed commodity id "2642" with an empty name, and the negative
     * button only dismisses.
     */
    protected void showUpgradeDialog(String msg) {

        DialogUtils.Builder builder = new DialogUtils.Builder(SmartOrderListActivity.this);

        builder.setTitle("提示");
        builder.setMessage(msg);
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

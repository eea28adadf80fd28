/*
 * Shows the user's contracts in a RecyclerView, or an empty view when the presenter returns null,
 * an empty list or an error. initViews sets up the toolbar and starts the loading indicator.
 * initData starts the list request and registers the callback, whose success branch builds the
 * adapter and wires four row actions: opening the electronic contract, requesting a paper
 * contract, viewing an application's detail and viewing progress. The paper-contract screen is
 * started with request code 1, and onActivityResult answers result code 2 from it with a tips
 * dialog and a flag on the returned row.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContactManagerBean;
import com.braderex.yunapp.presenter.ContractPresenter2;
import com.braderex.yunapp.ui.activity.changeinvoice.ApplyContractDetailActivity;
import com.braderex.yunapp.ui.adapter.MyContactManagerAdpater;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.util.ArrayList;
import java.util.List;

public class MyContactManagerActivity extends BaseActivity {

    @BindView(R.id.emptyview)
    public LinearLayout emptyview;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    private ContractPresenter2 contractPresenter;
    /**
     * Replaced with the presenter's list on each successful load. The paper-contract and progress
     * listeners read rows from this field by position, so it must stay the same list the adapter
     * was built with.
     */
    private List<ContactManagerBean> contractList = new ArrayList<>();
    private MyContactManagerAdpater adapter;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private ContractTipsDialog dialog;
    private Integer pageIndex = 1;
    private boolean flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_manager;
    }

    @Override
    public void initViews() {

        setStatusBarTransparent(toolbar);


        // The indicator shown here stays up until the list callback's onSuccess or onError calls
        // hideLoading.
        showLoading();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Text for the empty view, which is shown when the list is null, empty or fails to load.
        tv_emptytext.setText("您还没有任何合同");

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    public void initData() {


        // Records an analytics event every time this screen's data is initialised.
        MobclickAgent.onEvent(getApplicationContext(), "wodehetong");

        contractPresenter = new ContractPresenter2();

        // The list request is started before the callback below is registered, and the callback
        // must be in place by the time the presenter delivers its result.
        contractPresenter.loadContactList(this);

        contractPresenter.setContactListCallBack(new IListCallBack() {
            @Override
            public void onSuccess(List list) {
                hideLoading();
                // The list is stored as it arrives. Null and size 0 both lead to the same
                // empty-view branch.
                contractList = list;
                if (contractList == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                } else if (contractList.size() == 0) {
                    emptyview.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                } else {
                    list_view.setVisibility(View.VISIBLE);
                    emptyview.setVisibility(View.GONE);

                    // A new adapter and layout manager are created on every successful load and
                    // replace any earlier ones.
                    adapter = new MyContactManagerAdpater(MyContactManagerActivity.this, contractList);

                    list_view.setLayoutManager(new LinearLayoutManager(MyContactManagerActivity.this));
                    list_view.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MyContactManagerAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, List<ContactManagerBean> contractList) {

                        }
                    });

                    adapter.setOnCheckContractListener(new MyContactManagerAdpater.OnCheckContractListener() {
                        @Override
                        public void onCheckContract(int position, List<ContactManagerBean> contractList) {
                            // Sends the tapped row's conno to fetch its electronic contract. As
                            // with the list load, the callback is set after the request, and it is
                            // replaced on every tap.
                            contractPresenter.loadElectronicContract(MyContactManagerActivity.this, contractList.get(position).getConno());
                            showLoading();
                            contractPresenter.setElectronicContractCallBack(new IDataCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    hideLoading();
                                    // A non-null result is turned into a path string. Only a
                                    // non-empty path opens CheckContractActivity; an empty path
                                    // gets the same toast as a null result.
                                    if (o != null) {

                                        String path = o.toString();

                                        if (!StringUtils.isEmpty(path)) {
                                            Intent intent = new Intent(MyContactManagerActivity.this, CheckContractActivity.class);
                                            intent.putExtra("path", path);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.show(MyContactManagerActivity.this, "暂未获取电子合同，请稍后再试");
                                        }

                                    } else {

                                        ToastUtils.show(MyContactManagerActivity.this, "暂未获取电子合同，请稍后再试");

                                    }


                                }

                                @Override
                                public void onError(int code, String msg) {
                                    // Every failure hides the loader and shows the same failure
                                    // toast, whatever the code or message.
                                    hideLoading();
                                    Log.e("TAG", "1");
                                    ToastUtils.show(MyContactManagerActivity.this, "获取合同失败，请稍后再试~");
                                }
                            });
                        }
                    });
                    adapter.setOnGetContractClickListener(new MyContactManagerAdpater.OnGetContractClickListener() {
                        @Override
                        public void onGetContractClick(int position) {
                            // Passes the row's conno and customer name, isFlag "0" and the
                            // position. Request code 1 ties this launch to the check in
                            // onActivityResult.
                            Intent intent = new Intent(MyContactManagerActivity.this, PaperContractActivity.class);
                            if (contractList != null) {
                                intent.putExtra("conno", contractList.get(position).getConno());
                                intent.putExtra("custName", contractList.get(position).getCustName());
                                intent.putExtra("isFlag", "0");
                                intent.putExtra("position", position);
                                startActivityForResult(intent, 1);
                            }
                        }
                    });
                    adapter.setOnCheckApplyDetailListener(new MyContactManagerAdpater.OnCheckApplyDetailListener() {
                        @Override
                        public void onCheckApplyDetailInfo(int position, List<ContactManagerBean> contractList) {
                            Intent intent = new Intent(MyContactManagerActivity.this, ApplyContractDetailActivity.class);
                            // Reads the contract id from the list the adapter hands in, not from
                            // the activity's field.
                            intent.putExtra("contracID", contractList.get(position).getContractId());
                            startActivity(intent);
                        }
                    });
                    adapter.setOnScheduleClickListener(new MyContactManagerAdpater.OnScheduleClickListener() {
                                                           @Override
                                                           public void onScheduleClick(int position) {
                                                               LogUtil.e("TAG", "查看进度");
                                                               Intent intent = new Intent(MyContactManagerActivity.this, CheckScheduleActivity.class);
                                                               if (contractList != null) {
                                                                   // Progress is looked up by the row's conno. Nothing
                                                                   // opens when the field is null.
                                                                   intent.putExtra("conno", contractList.get(position).getConno());
                                                                   startActivity(intent);
                                                               }
                                                           }
                                                       }
                    );
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load is shown like an empty list, and no adapter is created in that
                // case.
                emptyview.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                hideLoading();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 answered with result code 2 is handled. Any other result from the
        // paper-contract screen is ignored.
        if (requestCode == 1 && resultCode == 2) {
            dialog = new ContractTipsDialog(this, R.style.selfDefDialog, new CustomDialogListener() {
                @Override
                public void OnClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            if (data != null) {
                //去更新list集合
                int positions = data.getIntExtra("positions", -1);
                // If the "positions" extra is absent, its default of -1 is passed straight to
                // setItemFlag.
                adapter.setItemFlag(positions);
            }
        }
    }
}

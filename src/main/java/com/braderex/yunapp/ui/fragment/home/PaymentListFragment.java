/*
 * Shows the patents that have renewal fees due, lets the user pick rows and a number of years for
 * each, and keeps a running count and money total. The picks are either sent to an order
 * confirmation screen or deleted through the presenter. Loading goes through
 * PatentRenewalPresenter: onVisibilityChanged and onActivityResult call requestList, and the list
 * callback rebuilds renewalChildList and payIndexMap, which are both handed to RenewalAdapterNew.
 * Row, year and delete events come back from the adapter and dialogs as callbacks that change
 * selectedCount and totalMoney step by step, while select-all, a new load and a successful delete
 * recompute or reset them. The isRequesting flag keeps one list request in flight at a time.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.FragmentBackHandler;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.CommonUtil;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.view.NoLeftRightScrollRecyerView;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.ConfirmOrderActivity;
import com.braderex.yunapp.ui.adapter.renewal.RenewalAdapterNew;
import com.braderex.yunapp.ui.dialog.PatentRenewDialog;
import com.braderex.yunapp.ui.dialog.PatentSelectYearDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements FragmentBackHandler so back presses can be routed to onBackPressed below instead of
 * going straight to the activity.
 */
public class PaymentListFragment extends BaseBindingFragment implements FragmentBackHandler {

    @BindView(R.id.iv_back)// 返回键
    public ImageView iv_back;
    @BindView(R.id.iv_select)//选择
    public ImageView iv_select;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.tv_selected)//已选条数
    public TextView tv_selected;
    @BindView(R.id.tv_money)// 总金额
    public TextView tv_money;
    @BindView(R.id.tv_do_settlement)// 点击结算
    public TextView tv_do_settlement;
    @BindView(R.id.tv_manage)// 管理
    public TextView tv_manage;
    @BindView(R.id.tv_add)// 添加
    public TextView tv_add;
    @BindView(R.id.ll_bottom)// 底部 结算
    public LinearLayout ll_bottom;
    @BindView(R.id.iv_select_del)//选择
    public ImageView iv_select_del;
    @BindView(R.id.tv_selected_del)//已选条数
    public TextView tv_selected_del;
    @BindView(R.id.tv_del_all)// 全删
    public TextView tv_del_all;
    @BindView(R.id.tv_del)// 删除
    public TextView tv_del;
    @BindView(R.id.ll_bottom_del)// 底部 删除
    public LinearLayout ll_bottom_del;


    @BindView(R.id.recylerview)
    NoLeftRightScrollRecyerView mRecyclerView;

    private RenewalAdapterNew adapter;
    private PatentRenewalPresenter presenter;
    /**
     * False shows the settlement bar and true shows the delete bar; tv_manage toggles it, and each
     * visibility load sets it back to false.
     */
    private boolean isManageMode = false;//是否是管理模式
    /**
     * Holds one entry per patent that has at least one fee due, in load order; its positions are
     * the keys used by payIndexMap and the values stored in applyIndexList.
     */
    private ArrayList<RenewalChildBean> renewalChildList = new ArrayList<>();
    /**
     * Moves by one on each row toggle and is set outright by select-all, loads and deletes; it is
     * never recounted from the isSelect flags.
     */
    private int selectedCount = 0;
    /**
     * For each selected row this is moneySum plus the stampDuty, recoverFee and feeOverdue of its
     * first PayBean when present. Example: moneySum 900, stampDuty 5, recoverFee null and
     * feeOverdue 45 add 950.
     */
    private Double totalMoney = 0.0;
    /**
     * Keyed by position in renewalChildList, value is the index of the chosen PayBean year. Every
     * key is reset to 0 on each load, so any other position change without a reload must shift the
     * keys to match.
     */
    private SparseArray payIndexMap = new SparseArray();
    private CustomConfirmDialog confirmDialog;
    /**
     * Set to 1 only after a successful delete; the back button and onBackPressed read it to decide
     * how the screen closes.
     */
    private int dataChanged = 0;//标识数据是否有改变
    /**
     * Positions in renewalChildList sent in the latest delete request; the delete success handler
     * removes exactly these, so it is refilled before every deletePatents call.
     */
    private List<Integer> applyIndexList = new ArrayList<Integer>();

    /**
     * 0 makes the add button open search, and any other value makes it finish with result 201.
     */
    private int fromType = 0;
    /**
     * True from the moment requestList is called until either list callback runs; while it is
     * true, visibility and activity results start no new load.
     */
    private boolean isRequesting = false;

    /**
     * The value is stored under "fromType" and read back in initData.
     */
    public static PaymentListFragment newInstance(int fromType) {
        PaymentListFragment fragment = new PaymentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paylist;
    }

    @Override
    public void initData() {
        // 全选
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both select-all icons flip together, so either one reads and sets the same
                // state; the iv_select_del listener below repeats this logic.
                boolean isSelect = false;
                if (iv_select.isSelected()) {
                    iv_select.setSelected(false);
                    iv_select_del.setSelected(false);
                    isSelect = false;
                } else {
                    iv_select.setSelected(true);
                    iv_select_del.setSelected(true);
                    isSelect = true;
                }
                // The total is rebuilt from zero rather than adjusted, so deselecting leaves it at
                // exactly 0 and selecting discards any earlier per-row sums.
                totalMoney = 0.0;
                int i = 0;
                for (RenewalChildBean item : renewalChildList) {
                    // 设置子项选中状态
                    item.isSelect = isSelect;
                    if (isSelect) {
                        int payIndex = (int) payIndexMap.get(i);
                        totalMoney += item.moneySum;
                        List<PatentRenewalCompanyBean.PayBean> payBeans = item.feeShouldPayInforList;
                        // Extras are taken from the first PayBean; loading skips patents whose fee
                        // list is empty, so index 0 exists for every row.
                        PatentRenewalCompanyBean.PayBean pb = payBeans.get(0);
                        if (pb.stampDuty != null) {
                            totalMoney += pb.stampDuty;
                        }
                        if (pb.recoverFee != null) {
                            totalMoney += pb.recoverFee;
                        }
                        if (pb.feeOverdue != null) {
                            totalMoney += pb.feeOverdue;
                        }
                        i++;
                    }
                }
                if (isSelect) {
                    // Select-all marks every row, so the count is simply the list size, e.g. 3
                    // rows give a count of 3.
                    selectedCount = renewalChildList.size();
                } else {
                    selectedCount = 0;
                }
                tv_selected.setText("已选" + selectedCount + "个");
                tv_selected_del.setText("已选" + selectedCount + "个");
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                // A full refresh redraws every row after all their isSelect flags changed at once.
                adapter.notifyDataSetChanged();
            }
        });
        // 全选
        iv_select_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil2.log("PaymentListFragment", "start");
                boolean isSelect = false;
                if (iv_select.isSelected()) {
                    iv_select.setSelected(false);
                    iv_select_del.setSelected(false);
                    isSelect = false;
                } else {
                    iv_select.setSelected(true);
                    iv_select_del.setSelected(true);
                    isSelect = true;
                }

                totalMoney = 0.0;
                for (RenewalChildBean item : renewalChildList) {
                    // 设置子项选中状态
                    item.isSelect = isSelect;
                    if (isSelect) {
                        totalMoney += item.moneySum;
                        List<PatentRenewalCompanyBean.PayBean> payBeans = item.feeShouldPayInforList;
                        PatentRenewalCompanyBean.PayBean pb = payBeans.get(0);
                        if (pb.stampDuty != null) {
                            totalMoney += pb.stampDuty;
                        }
                        if (pb.recoverFee != null) {
                            totalMoney += pb.recoverFee;
                        }
                        if (pb.feeOverdue != null) {
                            totalMoney += pb.feeOverdue;
                        }
                    }
                }
                if (isSelect) {
                    selectedCount = renewalChildList.size();
                } else {
                    selectedCount = 0;
                }
                tv_selected.setText("已选" + selectedCount + "个");
                tv_selected_del.setText("已选" + selectedCount + "个");
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                adapter.notifyDataSetChanged();
                LogUtil2.log("PaymentListFragment", "end");
            }
        });
        // 点击结算
        tv_do_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "xufeijiesuan");
                // listGroup is sent empty; only listChild and index carry the chosen rows.
                ArrayList<RenewalGroupBean> listGroup = new ArrayList<>();
                ArrayList<RenewalChildBean> listChild = new ArrayList<>();
                ArrayList<Integer> index = new ArrayList<>();

                // i counts every row, selected or not, so payIndexMap is read at the true list
                // position and index lines up one to one with listChild. Example: rows 0 and 2
                // selected with year indexes 1 and 0 give listChild [row0, row2] and index [1, 0].
                int i = 0;
                for (RenewalChildBean childBean : renewalChildList) {
                    if (childBean.isSelect) {
                        index.add((Integer) payIndexMap.get(i));
                        listChild.add(childBean);
                    }
                    i++;
                }
                // With nothing selected only a toast is shown and no screen opens.
                if (listChild.size() == 0) {
                    ToastUtils.showToast(getContext(), "请选择续费订单");
                } else {
                    String phone = UserUtils.getPhone(getContext());
                    // An empty stored phone number blocks checkout and offers the bind dialog
                    // instead.
                    if ("".equals(phone)) {
                        showBindPhoneDialog("如需购买商品，请先绑定手机");
                    } else {
                        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                        intent.putExtra("listGroup", listGroup);
                        intent.putExtra("listChild", listChild);
                        intent.putIntegerArrayListExtra("index", index);
                        startActivity(intent);
                    }

                }
            }
        });
        // 删除全部
        tv_del_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and kept in confirmDialog so its own listener
                // can dismiss it.
                confirmDialog = new CustomConfirmDialog(getContext(),
                        R.style.selfDefDialog, new CustomDialogListener() {
                    @Override
                    public void OnClick(View v) {
                        switch (v.getId()) {
                            case R.id.dlg_yes:// 确认按钮
                                // Item codes are joined with a trailing comma, e.g. "A1,B2,". The
                                // success handler later removes the positions collected here.
                                applyIndexList.clear();
                                StringBuilder sb = new StringBuilder();
                                int index = 0;
                                for (RenewalChildBean item : renewalChildList) {
                                    sb.append(item.applyCode).append(",");
                                    applyIndexList.add(index);
                                    index++;
                                }
                                // Every position is recorded above, so a successful delete empties
                                // the list and shows the empty view.
                                presenter.deletePatents(getContext().getApplicationContext(), sb.toString());
                                confirmDialog.dismiss();
                                break;
                            case R.id.dlg_no:
                                confirmDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });
                confirmDialog.show();

            }
        });
        // 删除部分
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv_select_del is selected whenever at least one row is selected, so this acts as
                // the nothing-selected check.
                if (!iv_select_del.isSelected()) {
                    ToastUtils.showToast(getContext(), "请选择需要删除的专利");
                } else {
                    applyIndexList.clear();
                    StringBuilder sb = new StringBuilder();
                    int index = 0;
                    for (RenewalChildBean item : renewalChildList) {
                        if (item.isSelect) {
                            sb.append(item.applyCode).append(",");
                            applyIndexList.add(index);
                        }
                        index++;
                    }
                    // Unlike delete-all, this request is sent without a confirmation dialog.
                    presenter.deletePatents(getContext().getApplicationContext(), sb.toString());
                }
            }
        });
        // 添加专利
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless checkLogin(false) returns true.
                if (checkLogin(false)) {

                    if (fromType == 0) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("searchKey", "示例平台");
                        intent.putExtra("select_postion", 2);
                        intent.putExtra("show_default", 1);
                        // Request code 111 is not checked on return; onActivityResult reloads for
                        // any returning activity.
                        startActivityForResult(intent, 111);
                    } else {
                        // Returns result 201 to the calling activity instead of opening search.
                        getActivity().setResult(201);
                        getActivity().finish();
                    }

                }
            }
        });

        // 管理
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "xufeiguanli");
                if (isManageMode) {
                    tv_manage.setText("管理");
                    // INVISIBLE rather than GONE keeps each hidden bar's layout space.
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom_del.setVisibility(View.INVISIBLE);
                    isManageMode = false;
                } else {
                    tv_manage.setText("完成");
                    ll_bottom.setVisibility(View.INVISIBLE);
                    ll_bottom_del.setVisibility(View.VISIBLE);
                    isManageMode = true;
                }

            }
        });

        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            // The default of 1 applies only when arguments exist without the key; with no
            // arguments fromType stays 0.
            fromType = dataBundle.getInt("fromType", 1);
        }
        // 返回键
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set only after a delete succeeded, so the caller can tell the list
                // changed.
                if (dataChanged == 1) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
    }


    @Override
    public void initView() {
        // The adapter is given the list and map that the callbacks below change, and each change
        // here is followed by a notify call.
        adapter = new RenewalAdapterNew(getContext().getApplicationContext(), renewalChildList, payIndexMap);

        presenter = new PatentRenewalPresenter();
        presenter.setListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onListLoaded((List<PatentRenewalCompanyBean>) o);
            }

            public void onListLoaded(List<PatentRenewalCompanyBean> list) {
                hideLoading();

                // Both are cleared together so keys 0 to n-1 of payIndexMap match the new rows,
                // and every row starts at year index 0.
                payIndexMap.clear();
                renewalChildList.clear();
                int i = 0;
                try {
                    for (PatentRenewalCompanyBean data : list) {
                        for (PatentRenewalCompanyBean.InfoList item : data.infoList) { //子选项
                            // Patents with no fees due are skipped, which guarantees index 0 of
                            // feeShouldPayInforList for every row kept.
                            if (item.feeShouldPayInforList.isEmpty()) {
                                continue;
                            }
                            RenewalGroupBean renewalGroupBean = new RenewalGroupBean();//父选项
                            renewalGroupBean.title = item.patentName;
                            renewalGroupBean.applyNum = item.applyCode;
                            payIndexMap.put(i, 0);

                            RenewalChildBean renewalChildBean = new RenewalChildBean();
                            renewalChildBean.applyDate = item.applyDate;
                            renewalChildBean.feeShouldPayInforList = item.feeShouldPayInforList;
                            // moneySum starts as the first year's payment only, matching year
                            // index 0.
                            renewalChildBean.moneySum = item.feeShouldPayInforList.get(0).shouldPayPayment;
                            renewalChildBean.applyCode = item.applyCode;
                            renewalChildBean.title = item.patentName;
                            renewalChildList.add(renewalChildBean);
                            i++;
                        }
                    }
                } catch (Exception e) {
                    // A failure part way keeps the rows added so far, and i still counts them, so
                    // the empty view below depends on what was built.
                    e.printStackTrace();
                }

                // Example: two companies whose patents all have empty fee lists give i == 0 and
                // show the empty view.
                if (list.size() == 0 || i == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);

                } else {
                    mEmptyView.setVisibility(View.INVISIBLE);
                    tv_manage.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Cleared last so a new load can start only after this one has been applied.
                isRequesting = false;
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                // The empty view is shown but the rows from an earlier load are not cleared.
                mEmptyView.setVisibility(View.VISIBLE);
                isRequesting = false;
            }
        });
        adapter.setOnExpandItemClickListener(new RenewalAdapterNew.OnExpandItemClickListener() {
            @Override
            public void onGroupSelectClick(boolean isSelect, int groupPosition, int childPosition) {

                // The count moves by one per toggle, so it relies on the adapter reporting each
                // real change once.
                if (isSelect) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }

                // Both select-all icons show selected as soon as any row is selected, not only
                // when all rows are.
                if (selectedCount > 0) {
                    iv_select.setSelected(true);
                    iv_select_del.setSelected(true);
                } else {
                    iv_select.setSelected(false);
                    iv_select_del.setSelected(false);
                }

                tv_selected.setText("已选" + selectedCount + "个");
                tv_selected_del.setText("已选" + selectedCount + "个");
                int payIndex = (int) payIndexMap.get(groupPosition);
                // groupPosition is used as the index into both renewalChildList and payIndexMap.
                RenewalChildBean childBean = renewalChildList.get(groupPosition);
                PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(payIndex);
                double payment = childBean.moneySum;
                List<PatentRenewalCompanyBean.PayBean> payBeans = childBean.feeShouldPayInforList;
                // Extras come from the first PayBean, the same source select-all uses, so a
                // deselect subtracts what the select added as long as moneySum did not change in
                // between; the year dialog keeps this true by adjusting the total itself.
                PatentRenewalCompanyBean.PayBean pb = payBeans.get(0);
                if (isSelect) {
                    totalMoney += payment;
                    if (pb.stampDuty != null) {
                        totalMoney = totalMoney + pb.stampDuty;
                    }
                    if (pb.recoverFee != null) {
                        totalMoney = totalMoney + pb.recoverFee;
                    }
                    if (pb.feeOverdue != null) {
                        totalMoney = totalMoney + pb.feeOverdue;
                    }
                } else {
                    totalMoney -= payment;
                    if (pb.stampDuty != null) {
                        totalMoney = totalMoney - pb.stampDuty;
                    }
                    if (pb.recoverFee != null) {
                        totalMoney = totalMoney - pb.recoverFee;
                    }
                    if (pb.feeOverdue != null) {
                        totalMoney = totalMoney - pb.feeOverdue;
                    }
                }

                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
            }

            @Override
            public void onChildSelectYearClick(RenewalChildBean child, int itemPosition, int groupPosition, int paySelectPosition) {
                ArrayList<String> listYear = new ArrayList<>(20);
                // One label per PayBean in list order, so the position picked in the dialog is
                // also an index into feeShouldPayInforList.
                for (PatentRenewalCompanyBean.PayBean payBean : child.feeShouldPayInforList) {
                    listYear.add("第" + payBean.year + "年");
                }
                showYearSelectDialog(listYear, itemPosition, groupPosition, paySelectPosition);
            }


        });

        adapter.setOnItemOpenListener(new RenewalAdapterNew.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean isOpen, int position) {
                // Passes the row's open state and position on to the recycler view.
                mRecyclerView.setItemOpen(isOpen, position);
            }
        });

        adapter.setOnItemDeleteListener(new RenewalAdapterNew.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                RenewalChildBean childBean = renewalChildList.get(position);
                // Recorded so the delete success handler removes only this row.
                applyIndexList.clear();
                applyIndexList.add(position);
                String str = childBean.applyCode;
                // A single code is sent with no trailing comma, unlike the bulk deletes.
                presenter.deletePatents(getContext().getApplicationContext(), str + "");
            }
        });

        // Pull refresh and load more are turned off on the wrapper, so loading happens only
        // through onVisibilityChanged and onActivityResult.
        LRecyclerViewAdapter lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);


        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.dirvider_f5f5f5_10dp));
        mRecyclerView.addItemDecoration(divider);

        presenter.setDeleteCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onDeleteResult((Integer) o);
            }

            // A result of 1 means success. Then the requested rows are dropped, the rest are
            // deselected and the total, count and select icons are reset to zero, so no stale sums
            // carry over.
            public void onDeleteResult(Integer o) {
                if (o == 1) {
                    dataChanged = 1;
                    // Walks the list once, removing recorded positions and moving the year index
                    // of each kept row to its new position.
                    Iterator<RenewalChildBean> it = renewalChildList.iterator();
                    boolean isAllDeleted = true;
                    int oldPos = 0;
                    int newPos = 0;
                    while (it.hasNext()) {
                        RenewalChildBean childBean = it.next();
                        if (applyIndexList.contains(oldPos)) {
                            it.remove();
                            isAllDeleted = false;
                        } else {
                            childBean.isSelect = false;
                            // Kept rows slide down, so their chosen year index moves from oldPos
                            // to newPos. Example: year indexes [0, 2, 1] with position 1 deleted
                            // become [0, 1].
                            payIndexMap.put(newPos, payIndexMap.get(oldPos));
                            newPos++;
                        }
                        oldPos++;
                    }
                    // Keys from the new size up to the old size now point past the list and are
                    // dropped.
                    for (int k = newPos; k < oldPos; k++) {
                        payIndexMap.remove(k);
                    }
                    if (isAllDeleted) {
                        renewalChildList.clear();
                    }


                    adapter.notifyDataSetChanged();

                    totalMoney = 0.0;

                    tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));

                    iv_select.setSelected(false);
                    iv_select_del.setSelected(false);

                    selectedCount = 0;

                    tv_selected.setText("已选" + selectedCount + "个");
                    tv_selected_del.setText("已选" + selectedCount + "个");

                    // Only the empty case changes visibility; with rows left the manage button
                    // stays as it was.
                    if (renewalChildList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // The rows and applyIndexList are left untouched; only a toast is shown.
                ToastUtils.showToast(getContext(), "删除失败");
            }
        });
    }

    /**
     * Offers one positive button that opens WeiXinLoginActivity; no negative button is set.
     */
    protected void showBindPhoneDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), WeiXinLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Passes the row's current year index from payIndexMap into the picker and writes the chosen
     * year back to that row.
     */
    private void showYearSelectDialog(ArrayList<String> listYear, int itemPosition, int groupPosition, int paySelectPosition) {
        int payIndex = (int) payIndexMap.get(itemPosition);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        PatentSelectYearDialog dialog = new PatentSelectYearDialog(itemPosition, groupPosition, paySelectPosition, payIndex);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("renew_year", listYear);
        dialog.setArguments(bundle);
        dialog.setRenewYearListener(new PatentSelectYearDialog.RenewYearListener() {
            @Override
            public void getYear(int renewYear, int groupPosition, int itemPosition, int position, int payIndex) {
                // The listener indexes the row by groupPosition and refreshes the adapter item at
                // position.
                RenewalChildBean childBean = renewalChildList.get(groupPosition);
                double oldMoneySum = childBean.moneySum;

                double newMoneySum = 0;
                int i = 0;

                // 累加到所选年份为止的应缴费用
                for (PatentRenewalCompanyBean.PayBean payBean : childBean.feeShouldPayInforList) {
                    if (i > renewYear) {
                        break;
                    }
                    newMoneySum += payBean.shouldPayPayment;
                    i++;
                }

                childBean.moneySum = newMoneySum;
                payIndexMap.put(groupPosition, renewYear);
                // Only the change in moneySum is applied, so a selected row keeps its
                // first-PayBean extras. An unselected row leaves the total alone and is counted at
                // its new moneySum once selected.
                if (iv_select.isSelected() && childBean.isSelect) {
                    totalMoney = totalMoney - oldMoneySum;
                    totalMoney = totalMoney + newMoneySum;

                    tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                }
                adapter.notifyItemChanged(position);
            }
        });

        PatentRenewDialog fragmentByTag = (PatentRenewDialog) fm.findFragmentByTag("renewDialog");
        if (fragmentByTag != null) {
            // Any fragment already under the tag is removed in the same transaction, so at most
            // one tagged dialog is attached.
            ft.remove(fragmentByTag);//在其余dialog出来之前检查一下是否存在dialog
        }
        ft.add(dialog, "renewDialog");
        ft.commit();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Each time the fragment becomes visible, the selection, total and manage mode are reset
        // before a fresh load; this is skipped while a load is pending.
        if (visible && !isRequesting) {
            isRequesting = true;
            iv_select.setSelected(false);
            iv_select_del.setSelected(false);
            selectedCount = 0;
            tv_selected.setText("已选" + selectedCount + "个");
            tv_selected_del.setText("已选" + selectedCount + "个");
            totalMoney = 0.0;
            tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));

            tv_manage.setText("管理");
            ll_bottom.setVisibility(View.VISIBLE);
            ll_bottom_del.setVisibility(View.INVISIBLE);
            isManageMode = false;

            showLoading();

            // isRequesting is cleared by the success or error branch of the list callback.
            presenter.requestList(getContext().getApplicationContext());
        }
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Releases whatever the presenter holds through disposeAll before the base teardown
            // runs.
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // After a delete, the press goes to CommonUtil.handleBackPress and its result is returned;
        // otherwise the activity finishes and the press counts as handled.
        if (dataChanged == 1) {
            return CommonUtil.handleBackPress(PaymentListFragment.this);
        }

        getActivity().finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, but unlike onVisibilityChanged it leaves manage
        // mode alone and shows no loading indicator.
        if (!isRequesting) {
            isRequesting = true;
            iv_select.setSelected(false);
            iv_select_del.setSelected(false);
            selectedCount = 0;
            tv_selected.setText("已选" + selectedCount + "个");
            tv_selected_del.setText("已选" + selectedCount + "个");
            totalMoney = 0.0;
            tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
            presenter.requestList(getContext().getApplicationContext());
        }
    }
}

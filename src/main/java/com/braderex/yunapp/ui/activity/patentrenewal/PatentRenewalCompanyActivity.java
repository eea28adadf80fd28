/*
 * Shows a company's patents awaiting renewal fees as a selectable list, keeps a running count and
 * total of the selected fees, and hands the selected rows to ConfirmOrderActivity for checkout.
 * initData builds the list adapter around two shared structures: renewalChildren, with one row per
 * patent, and yearIndexes, with each row's chosen year index. It then asks PatentRenewalPresenter
 * for patents and CompanyInfoPresenter2 for the company header. Each patent load rebuilds both
 * structures and resets the selection, count and total. Row taps, the select-all icon and the year
 * picker each adjust selectedCount and totalMoney, and settlement reads the rows' isSelect flags
 * and yearIndexes to build the order.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.CompanyInfoPresenter2;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.adapter.renewal.CompanyRenewallAdapterNew;
import com.braderex.yunapp.ui.dialog.PatentRenewDialog;
import com.braderex.yunapp.ui.dialog.PatentSelectYearDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The header views (title, corporation, address, count, logo, filter label) belong to a header
 * added through LRecyclerViewAdapter rather than to the activity layout, so they are looked up
 * from the inflated header instead of being bound here.
 */
public class PatentRenewalCompanyActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    /**
     * Created in initData, reused by every filter reload and disposed in onDestroy.
     */
    private PatentRenewalPresenter patentPresenter;
    @BindView(R.id.iv_select)
    public ImageView iv_select;
    @BindView(R.id.tv_selected)
    public TextView tv_selected;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_my_order)
    public TextView tv_my_order;
    @BindView(R.id.tv_do_settlement)
    public TextView tv_do_settlement;
    /**
     * Holds one entry per patent across all loaded companies' info lists, in load order.
     * bindPatentList refills it in place and the field is never reassigned, so it stays the list
     * given to the adapter. A row's position here is its key in yearIndexes.
     */
    private ArrayList<RenewalChildBean> renewalChildren = new ArrayList<>();
    /**
     * Maps a row position to the index of the year chosen in that row's feeShouldPayInforList;
     * every row starts at 0 and the year dialog overwrites it.
     */
    private SparseArray<Integer> yearIndexes = new SparseArray<>();
    private CompanyRenewallAdapterNew adapter;
    private TextView titleView, corporationView, addressView, numView;
    private RoundImageView logoView;
    private LRecyclerViewAdapter headerAdapter;
    private TextView filterTimeView;
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;
    /**
     * Counts the selected rows. It is reset to 0 on every load, set to all rows or to none by
     * select-all, and stepped by one on each row toggle.
     */
    private int selectedCount = 0;
    /**
     * Running sum shown in tv_money: for each selected row, its moneySum plus the stamp duty,
     * recovery fee and overdue fee of its first fee entry when those are non-null. It is adjusted
     * in steps, so it only stays right while every change goes through the handlers below.
     */
    private Double totalMoney = 0d;
    /**
     * Created in initViews and shown when settlement exceeds the payment limit; its click listener
     * does nothing.
     */
    private PatentTipsDialog customDialog;
    /**
     * Kept so that each time filter can reload patents for the same company.
     */
    private String companyName;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;

    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.text_1)
    public TextView text_1;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        // Records an analytics event under a fixed key each time the views are set up.
        MobclickAgent.onEvent(this, "qiyezhuanlixufeiactivity");
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The toolbar's navigation arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_do_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未绑定手机号码
                if (UserUtils.getPhone(PatentRenewalCompanyActivity.this).equals("")) {
                    // 提示绑定手机号
                    showBindTipDialog("如需购买商品，请先绑定手机");

                } else {
                    // 结算
                    // 验证支付的上限
                    String uplimit = "50000";

                    // Blocks checkout only when the total is strictly above 50000: a total of
                    // 50000.01 shows the tip dialog and stops, while exactly 50000 compares equal
                    // and continues.
                    if (Double.valueOf(uplimit).compareTo(totalMoney) < 0) {
                        customDialog.show();
                        return;
                    }

                    showLoading();

                    List<RenewalGroupBean> orderGroup = new ArrayList<>();
                    ArrayList<RenewalChildBean> orderChild = new ArrayList<>();
                    List<Integer> yearIndex = new ArrayList<>();
                    int index = 0;
                    // Walks the rows with a position counter so each selected row's year index is
                    // read under the same key bindPatentList used; yearIndex stays aligned with
                    // orderChild, one entry per selected row.
                    for (RenewalChildBean childBean : renewalChildren) {
                        if (childBean.isSelect) {
                            yearIndex.add(yearIndexes.get(index));
                            orderChild.add(childBean);
                        }
                        index++;
                    }

                    hideLoading();

                    // With nothing selected, a toast is shown instead of the order screen.
                    if (orderChild.size() == 0) {
                        ToastUtils.show(getApplicationContext(), "请选择订单");
                    } else {
                        // The order screen receives the selected rows under listChild, their
                        // chosen year indexes in the same order under index, and the listGroup
                        // list.
                        Intent intent = new Intent(PatentRenewalCompanyActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("listGroup", (ArrayList) orderGroup);
                        intent.putExtra("listChild", orderChild);
                        intent.putIntegerArrayListExtra("index", (ArrayList) yearIndex);
                        startActivity(intent);
                    }

                }

            }
        });
        // Toggles the select-all icon, applies the new state to every row, then recomputes
        // totalMoney starting from zero.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = false;
                if (iv_select.isSelected()) {
                    iv_select.setSelected(false);
                    isSelected = false;

                } else {
                    iv_select.setSelected(true);
                    isSelected = true;
                }

                totalMoney = 0d;
                int index = 0;
                for (RenewalChildBean childBean : renewalChildren) {
                    childBean.isSelect = isSelected;

                    if (isSelected) {
                        int yearIndex = yearIndexes.get(index);
                        PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(yearIndex);
                        totalMoney = totalMoney + childBean.moneySum;

                        // The extra fees always come from the first fee entry, whatever year is
                        // chosen for the row.
                        PatentRenewalCompanyBean.PayBean company = childBean.feeShouldPayInforList.get(0);

                        // Example: moneySum 900, stamp duty 5, no recovery fee and overdue fee 45
                        // on the first entry add 950 to the total.
                        if (company.stampDuty != null)
                            totalMoney = totalMoney + company.stampDuty;
                        if (company.recoverFee != null)
                            totalMoney = totalMoney + company.recoverFee;
                        if (company.feeOverdue != null)
                            totalMoney = totalMoney + company.feeOverdue;
                        index++;
                    }
                }

                // The count is set to every row or to none, matching the flags just written.
                if (isSelected) {
                    selectedCount = renewalChildren.size();
                } else {
                    selectedCount = 0;
                }
                tv_selected.setText("已选" + selectedCount + "个");
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                // Redraws all rows so each one shows its new selection state.
                adapter.notifyDataSetChanged();

            }
        });
        tv_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentRenewalCompanyActivity.this, MyPatentRenewalActivity.class);
                startActivity(intent);

            }
        });
        // The list scrolls vertically; the header count and empty view are filled once patents
        // load.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        text_1.setText("当前企业暂无待续费专利");

        // 点击结算超出额度对话框
        customDialog = new PatentTipsDialog(this, R.style.selfDefDialog, new CustomDialogListener() {
            @Override
            public void OnClick(View v) {

            }
        });
    }

    @Override
    public void initData() {
        patentPresenter = new PatentRenewalPresenter();
        // Patent results arrive here both from the first load and from each filter choice.
        patentPresenter.setPatentListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<PatentRenewalCompanyBean> patentRenewalBean = (List<PatentRenewalCompanyBean>) result;
                bindPatentList(patentRenewalBean);
            }

            // Each InfoList entry becomes one RenewalChildBean at the next position, with a year
            // index of 0 and a moneySum equal to the first fee entry's shouldPayPayment. Both
            // structures are cleared first so positions from an earlier load don't mix with the
            // new ones.
            public void bindPatentList(List<PatentRenewalCompanyBean> list) {
                try {
                    yearIndexes.clear();
                    renewalChildren.clear();
                    int groupPosition = 0;
                    for (PatentRenewalCompanyBean patentRenewBean : list) {

                        List<PatentRenewalCompanyBean.InfoList> childList = patentRenewBean.infoList;
                        for (PatentRenewalCompanyBean.InfoList child : childList) {
                            RenewalGroupBean renewalGroup = new RenewalGroupBean();
                            renewalGroup.title = child.patentName;
                            renewalGroup.applyNum = child.applyCode;

                            yearIndexes.put(groupPosition, 0);
                            RenewalChildBean renewalChild = new RenewalChildBean();
                            renewalChild.applyDate = child.applyDate;
                            renewalChild.feeShouldPayInforList = child.feeShouldPayInforList;
                            renewalChild.moneySum = child.feeShouldPayInforList.get(0).shouldPayPayment;
                            renewalChild.title = child.patentName;
                            renewalChild.applyCode = child.applyCode;
                            renewalChildren.add(renewalChild);

                            groupPosition++;
                        }
                    }
                } catch (Exception e) {
                    // An exception while building stops filling at that point; the rows already
                    // added stay, and the reset and visibility updates below still run.
                    e.printStackTrace();
                }

                // Every load resets the count, the total and the select-all icon, because the old
                // selections belonged to rows that were just discarded.
                selectedCount = 0;
                totalMoney = 0d;
                tv_selected.setText("已选" + selectedCount + "个");
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                iv_select.setSelected(false);
                // With no rows, the empty view shows, the header count reads 0 and the bottom
                // checkout bar hides; otherwise the reverse happens, with the count set to the
                // number of rows.
                if (renewalChildren.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    numView.setText("0");
                    rl_bottom.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    empty_view.setVisibility(View.GONE);
                    numView.setText(renewalChildren.size() + "");
                    rl_bottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure only the loading indicator and the empty view change; rows and totals
                // from an earlier load stay as they were.
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
            }
        });

        // The adapter gets the same row list and year map that this activity changes, so each
        // change here is followed by a notify call.
        adapter = new CompanyRenewallAdapterNew(getApplicationContext(), renewalChildren, yearIndexes);
        View headerView = LayoutInflater.from(PatentRenewalCompanyActivity.this).inflate(R.layout.item_header_renewal_company, mRecyclerView, false);
        // Wraps the list adapter so the company header sits above the rows.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        headerAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(headerAdapter);
        // Paging and pull-to-refresh are off; the list reloads only through the filter dialog.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // These views exist only inside the header, so they are found on headerView; the patent
        // and company callbacks write to them later.
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        corporationView = (TextView) headerView.findViewById(R.id.tv_fadingdaibiao);
        addressView = (TextView) headerView.findViewById(R.id.tv_address);
        numView = (TextView) headerView.findViewById(R.id.tv_num);

        logoView = (RoundImageView) headerView.findViewById(R.id.iv_logo);
        filterTimeView = (TextView) headerView.findViewById(R.id.tv_filter_time);
        filterTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        adapter.setOnExpandItemClickListener(new CompanyRenewallAdapterNew.OnExpandItemClickListener() {
            @Override
            public void onGroupSelectClick(boolean isSelect, int groupPosition, int childPosition) {
                // The select-all icon is shown as on whenever at least one row is selected, not
                // only when every row is.
                if (isSelect) {
                    selectedCount++;

                } else {
                    selectedCount--;

                }

                //设置全选,已选超过0个时全选否则不选
                if (selectedCount > 0) {
                    iv_select.setSelected(true);
                } else {
                    iv_select.setSelected(false);
                }
                tv_selected.setText("已选" + selectedCount + "个");

                // The row is found by groupPosition, the same key used in renewalChildren and
                // yearIndexes.
                int yearIndex = yearIndexes.get(groupPosition);
                RenewalChildBean childBean = renewalChildren.get(groupPosition);
                double money = childBean.moneySum;
                PatentRenewalCompanyBean.PayBean company = childBean.feeShouldPayInforList.get(0);
                // The same amounts are added and subtracted, so selecting and then deselecting a
                // row returns the total to its earlier value (1000 + 950 - 950 = 1000), as long as
                // the row's moneySum did not change in between.
                if (isSelect) {
                    totalMoney = money + totalMoney;

                    if (company.stampDuty != null)
                        totalMoney = totalMoney + company.stampDuty;
                    if (company.recoverFee != null)
                        totalMoney = totalMoney + company.recoverFee;
                    if (company.feeOverdue != null)
                        totalMoney = totalMoney + company.feeOverdue;
                } else {
                    totalMoney = totalMoney - money;
                    if (company.stampDuty != null)
                        totalMoney = totalMoney - company.stampDuty;
                    if (company.recoverFee != null)
                        totalMoney = totalMoney - company.recoverFee;
                    if (company.feeOverdue != null)
                        totalMoney = totalMoney - company.feeOverdue;
                }

                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
            }

            @Override
            public void onChildSelectYearClick(RenewalChildBean childBean, int groupPosition, int childPosition, int currentIndex) {
                // Builds one label per fee entry from its year (year 3 gives 第3年) in list order,
                // so a position in the dialog maps straight to a fee entry index.
                ArrayList<String> yearStr = new ArrayList<>(20);
                for (PatentRenewalCompanyBean.PayBean payBean : childBean.feeShouldPayInforList) {
                    yearStr.add("第" + payBean.year + "年");
                }
                showYearDialog(yearStr, groupPosition, childPosition, currentIndex);
            }
        });

        // companyName drives the patent load, which starts only when the name is non-empty and
        // uses the same period code as the six-month filter option.
        Bundle bundle = getIntent().getExtras();
        companyName = bundle.getString("companyName");
        if (!TextUtils.isEmpty(companyName)) {
            showLoading();
            patentPresenter.loadPatents(getApplicationContext(), companyName, "6");
        }


        // The company detail is requested whether or not a patent load started; it fills only the
        // header.
        String company_id = bundle.getString("company_id");
        CompanyInfoPresenter2 companyInfoPresenter = new CompanyInfoPresenter2();
        //条用带回调的详情接口
        companyInfoPresenter.setDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {

                CompanyInfoDetailEntity companyDetailEntity = (CompanyInfoDetailEntity) data;
                bindCompanyInfo(companyDetailEntity);

            }

            // Text fields pass through nullToEmpty, and the logo falls back to the default company
            // icon.
            public void bindCompanyInfo(CompanyInfoDetailEntity entity) {
                titleView.setText(StringUtils.nullToEmpty(entity.getEnterprise().getOrgName()));
                corporationView.setText(StringUtils.nullToEmpty(entity.getEnterprise().getCorporation()));
                addressView.setText(StringUtils.nullToEmpty(entity.getEnterprise().getAddress()));
                ImageLoader.load(getApplicationContext(), entity.getEnterprise().getOrgLogo(), logoView, R.mipmap.icon_company_item_logo);
            }

            // Errors are ignored, so the header keeps its layout defaults.
            @Override
            public void onError(int code, String msg) {
            }
        });
        companyInfoPresenter.loadCompanyDetailWithCallback(company_id, getApplicationContext());
    }

    /**
     * Opens the year picker for one row, passing both the index the adapter reported and the index
     * stored in yearIndexes for that row.
     */
    private void showYearDialog(ArrayList<String> yearStr, final int groupPosition, final int position, int yearIndex) {
        int selectedYearIndex = yearIndexes.get(groupPosition);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        PatentSelectYearDialog renewDialog = new PatentSelectYearDialog(groupPosition, position, yearIndex, selectedYearIndex);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("renew_year", yearStr);
        renewDialog.setArguments(bundle);
        renewDialog.setRenewYearListener(new PatentSelectYearDialog.RenewYearListener() {
            @Override
            public void getYear(int srcIndex, int yearGroupPosition, int yearPosition, int adapterPosition, int position) {

                // Choosing entry srcIndex makes the row pay for every year up to and including it:
                // with payments 100, 200 and 300 and srcIndex 1, the loop adds 100 and 200, stops
                // when i reaches 2, and moneySum becomes 300.
                RenewalChildBean childBean = renewalChildren.get(yearGroupPosition);
                PatentRenewalCompanyBean.PayBean payBean = childBean.feeShouldPayInforList.get(position);

                double oldMoneySum = childBean.moneySum;
                double newMoneySum = 0;
                int i = 0;
                for (PatentRenewalCompanyBean.PayBean itemBean : childBean.feeShouldPayInforList) {
                    if (i > srcIndex) break;
                    newMoneySum += itemBean.shouldPayPayment;
                    i++;
                }
                childBean.moneySum = newMoneySum;
                // Stored so that settlement and the next year dialog for this row use the new
                // choice.
                yearIndexes.put(yearGroupPosition, srcIndex);

                // The total changes by the difference between the new and old sums only when both
                // the select-all icon and the row are selected; otherwise it stays as it was.
                if (iv_select.isSelected()) {
                    if (childBean.isSelect) {
                        totalMoney = totalMoney - oldMoneySum;
                        totalMoney = totalMoney + newMoneySum;
                        tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                    }
                }

                // Only the changed row is redrawn.
                adapter.notifyItemChanged(adapterPosition);
            }
        });
        // Any fragment already under the renewDialog tag is removed in the same transaction that
        // adds the new one, so the new dialog takes its place.
        PatentRenewDialog tempDialog = (PatentRenewDialog) fragmentManager.findFragmentByTag("renewDialog");
        if (tempDialog != null) {
            ft.remove(tempDialog);
        }
        ft.add(renewDialog, "renewDialog");
        ft.commit();
    }

    /**
     * Shows a full-width period picker anchored to the bottom of the screen.
     */
    private void showFilterDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_month_dialog, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        // Each option sets the header label, closes the dialog and reloads with its period code;
        // the patent callback then rebuilds the rows and resets the selections.
        dialog.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTimeView.setText("全部");
                dialog.dismiss();
                showLoading();
                patentPresenter.loadPatents(getApplicationContext(), companyName, "0");
            }
        });
        dialog.findViewById(R.id.tv_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTimeView.setText("一个月内");
                dialog.dismiss();
                showLoading();
                patentPresenter.loadPatents(getApplicationContext(), companyName, "1");
            }
        });
        dialog.findViewById(R.id.tv_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTimeView.setText("三个月内");
                dialog.dismiss();
                showLoading();
                patentPresenter.loadPatents(getApplicationContext(), companyName, "3");
            }
        });
        dialog.findViewById(R.id.tv_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTimeView.setText("六个月内");
                dialog.dismiss();
                showLoading();
                patentPresenter.loadPatents(getApplicationContext(), companyName, "6");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if initData never ran; it is disposed before the superclass
        // teardown.
        if (patentPresenter != null) {
            patentPresenter.disposeAll();
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_renewal_company;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Shows a prompt whose positive button closes it and opens WeiXinLoginActivity to bind a
     * phone.
     */
    protected void showBindTipDialog(final String tip) {
        DialogUtils.Builder builder = new DialogUtils.Builder(PatentRenewalCompanyActivity.this);
        builder.setTitle("提示");
        builder.setMessage(tip);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent tEnsureIntent = new Intent(PatentRenewalCompanyActivity.this, WeiXinLoginActivity.class);
                startActivity(tEnsureIntent);
            }
        });
        builder.setLayout(R.layout.dialog_custom_normal).show();
    }

}

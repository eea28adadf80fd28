/*
 * Shows the user's earnings summary and withdrawal history, and controls when a withdrawal can be
 * started. initData sends two requests through one EarningsPresenter: one for the earning summary
 * and one for the withdrawal history. Each request's success callback fills its TextViews or the
 * RecyclerView. This class sets the withdraw button's click listener only inside the summary's
 * success callback, so the listener can read the fetched withdrawable amount. That listener shows
 * a tip dialog outside days 15–18 or when the amount is under 30; otherwise it opens
 * BankCardListActivity with request code 3. A return with result code 2 repeats both requests.
 */
package com.braderex.yunapp.ui.getcash;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GetCashHistoryBean;
import com.braderex.yunapp.bean.MyEarningInfoBean;
import com.braderex.yunapp.presenter.EarningsPresenter;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.dialog.GetCashDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.util.Calendar;

public class MyEarningsActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_getcash_record)
    public RecyclerView recycler_getcash_record;
    @BindView(R.id.tv_thismonth_earning)
    public TextView tv_thismonth_earning;
    @BindView(R.id.tv_lastyear_earning)
    public TextView tv_lastyear_earning;
    @BindView(R.id.tv_getcash_money)
    public TextView tv_getcash_money;
    @BindView(R.id.tv_check_getcash_rule)
    public TextView tv_check_getcash_rule;
    @BindView(R.id.tv_all_getcash_money)
    public TextView tv_all_getcash_money;
    @BindView(R.id.tv_tixian)
    public TextView tvTiXian;
    @BindView(R.id.tv_thismonth_shouyi)
    public TextView tv_thismonth_shouyi;
    @BindView(R.id.tv_lastmonth_shouyi)
    public TextView tv_lastmonth_shouyi;
    /**
     * Created with the activity, this one presenter serves both initial loads and the reloads in
     * onActivityResult.
     */
    private EarningsPresenter presenter = new EarningsPresenter();
    private GetCashHistoryAdapter recordAdapter;
    /**
     * Holds the most recent tip dialog so that the dialog's own button listener can dismiss it;
     * each click replaces it.
     */
    private GetCashDialog tipDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_earning;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_check_getcash_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyEarningsActivity.this, GetCashRuleActivity.class));
            }
        });

        // Both income views open SourceIncomeActivity and differ only in the sourceType extra: "2"
        // for this view and "1" for the view below.
        tv_thismonth_shouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyEarningsActivity.this, SourceIncomeActivity.class);
                intent.putExtra("sourceType", "2");
                startActivity(intent);
            }
        });
        tv_lastmonth_shouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyEarningsActivity.this, SourceIncomeActivity.class);
                intent.putExtra("sourceType", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Each helper builds a new Calendar in the default time zone and reads one field from it.
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from zero, so January returns 0 and callers add 1.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void initData() {
        // The handler below captures these locals, so it judges the date at which initData ran,
        // not the date of the click. For example, a screen opened on day 14 and left open past
        // midnight still counts as day 14.
        int day = getCurrentDay();
        int month = getCurrentMonth()+1;
        int year = getCurrentYear();


        // Days 15 to 18 inclusive get the white background with tec_pro_comm_bt_bg text, and any
        // other day gets bg_b59064_12dp with white text. This only changes the button's look;
        // clicks still go through the day checks in the handler.
        if(day >= 15 && day <= 18){
            tvTiXian.setBackground(getResources().getDrawable(R.drawable.bg_white_12dp));
            tvTiXian.setTextColor(getResources().getColor(R.color.tec_pro_comm_bt_bg));
        }else {
            tvTiXian.setBackground(getResources().getDrawable(R.drawable.bg_b59064_12dp));
            tvTiXian.setTextColor(getResources().getColor(R.color.white));
        }
        presenter.loadMyEarning(this, "-1");
        presenter.setMyEarningCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes the summary callback always delivers a MyEarningInfoBean.
                final MyEarningInfoBean bean = (MyEarningInfoBean)response;
                tv_thismonth_earning.setText(StringUtils.formatAmount(String.valueOf(bean.thisMonthIncomeAmount)));
                // tv_lastyear_earning is filled from lastMonthIncomeAmount.
                tv_lastyear_earning.setText(StringUtils.formatAmount(String.valueOf(bean.lastMonthIncomeAmount)));
                tv_getcash_money.setText(StringUtils.formatAmount(String.valueOf(bean.incomeWithdrawableAmount)));
                // The listener is set again on every summary success, including reloads, and each
                // time it captures that response's bean.
                tvTiXian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Withdrawals are suspended in January 2020
                        if(year == 2020 && month == 1){
                            // In the year and month matched above, both branches show only a
                            // dialog, so the card-list screen cannot be reached then on any day.
                            if(day >= 15 && day <= 18){
                                tipDialog = new GetCashDialog(MyEarningsActivity.this, R.style.dialog, "提示",
                                        "春节期间，平台提现业务暂停受理，\n您可在2020年2月15-18日内前来提现，敬请谅解。", "0", "知道了",
                                        new CustomDialogListener() {
                                            @Override
                                            public void OnClick(View v) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                tipDialog.show();
                            }else {
                                tipDialog = new GetCashDialog(MyEarningsActivity.this, R.style.dialog, "提示",
                                        "当前还未到可提现日期，请于\n15-18日内前来提现呦~", "0", "知道了",
                                        new CustomDialogListener() {
                                            @Override
                                            public void OnClick(View v) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                tipDialog.show();
                            }
                        }else {
                            if(day >= 15 && day <= 18){
                                // intValue() drops the fraction before the comparison. For
                                // example, 29.99 becomes 29 and shows the tip, while 30.00 becomes
                                // 30 and continues.
                                if(bean.incomeWithdrawableAmount.intValue() < 30){
                                    tipDialog = new GetCashDialog(MyEarningsActivity.this, R.style.dialog, "提示",
                                            "您当前可提现金额不足30元，\n要继续努力呦！", "0", "知道了",
                                            new CustomDialogListener() {
                                                @Override
                                                public void OnClick(View v) {
                                                    tipDialog.dismiss();
                                                }
                                            });
                                    tipDialog.show();
                                }else {
                                    // Request code 3 is the value onActivityResult matches, and
                                    // isFromEarning "1" goes along as a string extra.
                                    Intent intent = new Intent(MyEarningsActivity.this, BankCardListActivity.class);
                                    intent.putExtra("isFromEarning", "1");
                                    startActivityForResult(intent,3);
                                }
                            }else {
                                tipDialog = new GetCashDialog(MyEarningsActivity.this, R.style.dialog, "提示",
                                        "当前还未到可提现日期，请于\n15-18日内前来提现呦~", "0", "知道了",
                                        new CustomDialogListener() {
                                            @Override
                                            public void OnClick(View v) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                tipDialog.show();
                            }
                        }
                    }
                });
            }

            // On error the summary views keep their current text, and no withdraw listener is
            // attached if no success has happened yet.
            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
        presenter.loadCarryHistory(this);
        presenter.setCarryHistoryCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object response) {
                GetCashHistoryBean bean = (GetCashHistoryBean) response;
                // Sets the all-time withdrawn total before the list check below.
                tv_all_getcash_money.setText(StringUtils.formatAmount(String.valueOf(bean.carryIncomeAmountTotal)));
                recycler_getcash_record.setLayoutManager(new LinearLayoutManager(MyEarningsActivity.this));
                // When the list is missing or empty, the RecyclerView keeps whatever adapter it
                // already has; on the first load that means none.
                if(bean != null && bean.carryIncomeRecordVoList != null && bean.carryIncomeRecordVoList.size()>0) {
                    recordAdapter = new GetCashHistoryAdapter(MyEarningsActivity.this, bean.carryIncomeRecordVoList);
                    recycler_getcash_record.setAdapter(recordAdapter);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3 with result code 2 triggers a reload. RESULT_OK (-1) and a cancel (0)
        // change nothing.
        if(requestCode == 3 && resultCode == 2){
            // Repeats the two requests from initData so the summary, the button listener and the
            // history can refresh.
            presenter.loadMyEarning(this, "-1");
            presenter.loadCarryHistory(this);
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

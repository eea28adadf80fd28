/*
 * Lists bank cards loaded through EarningsPresenter and shows an empty view when the response, or
 * its list, is null or empty. A tap on a card depends on the isFromEarning intent extra: "1" opens
 * MyGetCashActivity with the card's bankNo and waits for its result, "2" returns the bankNo to the
 * caller and closes, and any other value does nothing. Both add-card controls start
 * AddBankCardActivity with request code 1, and a RESULT_OK reply reloads the list through the same
 * callback. A result code 2 from the cash screen is passed on to this activity's caller.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.NewBankListInfoBean;
import com.braderex.yunapp.presenter.EarningsPresenter;
import com.braderex.yunapp.ui.adapter.BankCardListAdapter;
import com.braderex.yunapp.ui.getcash.AddBankCardActivity;
import com.braderex.yunapp.ui.getcash.MyGetCashActivity;

import java.util.List;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.linear_bankcard_list)
    public RecyclerView linear_bankcard_list;

    @BindView(R.id.linear_banklist_empty)
    public LinearLayout linear_banklist_empty;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.linear_addbank_card)
    public LinearLayout linear_addbank_card;

    @BindView(R.id.tv_addbank_card)
    public TextView tv_addbank_card;

    private BankCardListAdapter adapter;

    private EarningsPresenter presenter;

    private Intent intent;

    /**
     * If the extra is missing, getStringExtra returns null and overwrites this default; the
     * constant-first equals checks below then match nothing.
     */
    private String fromEarning = "0";//默认无值

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"yinhangkeliebiaoactivity");
        setStatusBarTransparent(toolbar);
        // The loading indicator stays up until the bank list callback hides it on success or
        // error.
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

        intent = getIntent();
        if (intent != null) {
            fromEarning = intent.getStringExtra("isFromEarning");
        }

        linear_bankcard_list.setLayoutManager(new LinearLayoutManager(this));

        tv_addbank_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardListActivity.this, AddBankCardActivity.class);
                // Request code 1 marks the add-card flow in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new EarningsPresenter();
        presenter.loadNewBankList(this);
        presenter.setNewBankListCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                NewBankListInfoBean data = (NewBankListInfoBean) o;
                if (data != null) {
                    // A missing list and an empty list are treated alike: only the empty view is
                    // shown.
                    if (data.list == null) {
                        linear_banklist_empty.setVisibility(View.VISIBLE);
                    } else {
                        if (data.list.size() == 0) {
                            linear_banklist_empty.setVisibility(View.VISIBLE);
                        } else {
                            linear_banklist_empty.setVisibility(View.GONE);
                            // Each successful load builds a new adapter, so a reload after adding
                            // a card replaces the old rows instead of adding to them.
                            adapter = new BankCardListAdapter(BankCardListActivity.this, data.list);
                            linear_bankcard_list.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BankCardListAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClick(int position, List<NewBankListInfoBean.BankListBeans> list) {
                                    if ("1".equals(fromEarning)) {
                                        Intent intent = new Intent(BankCardListActivity.this, MyGetCashActivity.class);
                                        intent.putExtra("bankNo", list.get(position).bankNo);
                                        // Request code 2 ties the cash screen's reply to the
                                        // withdrawal branch of onActivityResult.
                                        startActivityForResult(intent, 2);
                                    } else if ("2".equals(fromEarning)) {
                                        Intent intent = new Intent();
                                        intent.putExtra("bankNo", list.get(position).bankNo);
                                        // Hands the chosen bankNo back to whichever screen started
                                        // this one for a result.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                }
                            });
                        }
                    }
                } else {
                    linear_banklist_empty.setVisibility(View.VISIBLE);
                }

                // This listener is attached only inside onSuccess, so the add-card row reacts to
                // taps only after a load has succeeded, while tv_addbank_card works from the
                // start.
                linear_addbank_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BankCardListActivity.this, AddBankCardActivity.class);
                        startActivityForResult(intent, 1);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // On failure the empty view is shown, while any adapter from an earlier load stays
                // attached.
                linear_banklist_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_list;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK reloads; request 2 acts only when the cash screen answers
        // with the plain result code 2, not RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //绑定银行卡成功了，执行刷新
            presenter.loadNewBankList(BankCardListActivity.this);
        } else if (requestCode == 2 && resultCode == 2) {
            //成功提现了
            setResult(2);
            // Closing after setResult(2) passes the code up one more level, so the screen that
            // opened this list also learns of it.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

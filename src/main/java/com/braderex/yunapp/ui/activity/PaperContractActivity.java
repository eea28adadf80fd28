/*
 * Lets the user choose one shipping address from a list and submit it together with the contract
 * data that came in on the launching intent. initViews reads the intent extras and wires the
 * toolbar, the manage-address link, the confirm button and the empty-state add button. initData
 * creates the presenter, registers the address-list callback, attaches the adapter and starts the
 * address load. The click handlers use the presenter and adapter that initData creates. The
 * adapter's selection listener keeps selectedId matched to the single selected row, and returning
 * from any started screen clears the selection and reloads the list.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAddressBean;
import com.braderex.yunapp.presenter.MyAddressPresenter;
import com.braderex.yunapp.ui.activity.person.AddOrEditAddressActivity;
import com.braderex.yunapp.ui.activity.person.AddressManageActivity;
import com.braderex.yunapp.ui.adapter.PaperContractAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaperContractActivity extends BaseActivity {

    /**
     * Intent extra key whose value "1" makes submit send orderNum; any other value sends an empty
     * order number.
     */
    public static final String ORDER_DETAIL_KEY = "is_order_detail";
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_confir)
    public TextView tv_confir;
    @BindView(R.id.cl_emplty)
    public ConstraintLayout cl_emplty;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.tv_empty_add)
    public TextView tv_empty_add;
    private Intent intent;
    private MyAddressPresenter presenter;
    /**
     * Shared with the adapter as its backing list, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<MyAddressBean.Bean> addressList = new ArrayList<>();
    private PaperContractAdapter adapter;
    private String conNo = "";
    private String custName = "";
    /**
     * Empty means no address is chosen, and confirm refuses to submit in that state.
     */
    private String selectedId = "";
    /**
     * Defaults to -1 when the extra is absent, and is handed back under "positions" when the
     * submission succeeds.
     */
    private int position = -1;
    private String isOrderDetail = "0";
    private String orderNum = "";
    private String isFlag = "";


    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getStringExtra returns null for a missing key, so these fields can turn from "" into
        // null here.
        intent = getIntent();
        if (intent != null) {
            conNo = intent.getStringExtra("conno");
            custName = intent.getStringExtra("custName");
            position = intent.getIntExtra("position", -1);
            isOrderDetail = intent.getStringExtra(ORDER_DETAIL_KEY);
            orderNum = intent.getStringExtra("orderNum");
            isFlag = intent.getStringExtra("isFlag");
        }

       recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // 管理收货地址
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaperContractActivity.this, AddressManageActivity.class);
                // Request code 110 is not checked in onActivityResult, which reloads the list for
                // any result, cancel included.
                startActivityForResult(intent, 110);
            }
        });

        // 确认提交
        tv_confir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 如果地址为空
                if (selectedId == null || "".equals(selectedId)) {
                    ToastUtils.showToast(PaperContractActivity.this, "请选择地址");
                    return;
                }

                showLoading();
                // The callback is registered again on every tap, replacing the previous one before
                // the request starts.
                presenter.setContractInfoCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        Intent intent = new Intent();
                        intent.putExtra("positions", position);
                        // Result code 2 carries the row position back to the caller so it can
                        // refresh that entry.
                        setResult(2, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        hideLoading();
                        if (message != null) {
                            ToastUtils.showToast(PaperContractActivity.this, message);
                        }
                    }
                });

                // Only the exact string "1" sends orderNum, so null, "0" or any other value falls
                // through to the empty order number.
                if (!StringUtils.isEmpty(isOrderDetail) && "1".equals(isOrderDetail)) {
                    presenter.loadContractOrderDetail(PaperContractActivity.this, custName, selectedId, conNo, orderNum, isFlag);
                } else {
                    presenter.loadContractOrderDetail(PaperContractActivity.this, custName, selectedId, conNo, "", isFlag);
                }

            }
        });

        tv_empty_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressIntent = new Intent(PaperContractActivity.this, AddOrEditAddressActivity.class);
                // from_type 1 is passed to the add screen, and its return is handled the same way
                // as the manage screen's.
                addressIntent.putExtra("from_type", 1);
                startActivityForResult(addressIntent, 110);
            }
        });

    }

    @Override
    public void initData() {

        MobclickAgent.onEvent(getApplicationContext(), "huoquzhizhihetong");

        presenter = new MyAddressPresenter();
        presenter.setMyAddressCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                MyAddressBean myAddressBean = (MyAddressBean) o;
                hideLoading();
                // A null response or a null list is treated as "no addresses" by the else branch.
                if (myAddressBean != null && myAddressBean.list != null) {

                    // An empty list shows the empty layout, hides the bottom bar and returns
                    // before addressList is touched.
                    if (myAddressBean.list.size() == 0) {
                        cl_emplty.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        cl_emplty.setVisibility(View.INVISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    }

                    addressList.clear();
                    addressList.addAll(myAddressBean.list);
                    // The adapter holds addressList itself, so notifying after the in-place refill
                    // is enough to redraw.
                    adapter.notifyDataSetChanged();
                } else {
                    cl_emplty.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Errors only dismiss the loading indicator, leaving the list and visibility as
                // they were.
                hideLoading();
            }
        });

        adapter = new PaperContractAdapter(getApplicationContext(), addressList);
        recylerview.setAdapter(adapter);
        adapter.setSelectedClickListener(new PaperContractAdapter.OnSelectedClickListener() {
            @Override
            public void OnSelectedClick(int position, boolean isSelected, List<MyAddressBean.Bean> list) {
                // The tapped row's id becomes selectedId only when the tap leaves it selected.
                selectedId = list.get(position).isSelected ? list.get(position).id : "";
                // Every row other than the tapped one is set unselected, so at most one row stays
                // selected. For example, tapping row 2 of 4 while it ends up selected marks row 2
                // true and rows 0, 1 and 3 false; a tap that deselects it marks all four false.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i && list.get(position).isSelected) {
                        adapter.updateSelection(list.get(position), true, position);
                    } else {
                        adapter.updateSelection(list.get(i), false, i);
                    }
                }
            }
        });

        showLoading();
        presenter.loadMyAddress(getApplicationContext(), "1", "10");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_contract;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter's pending work so its callbacks do not reach a destroyed
            // screen.
            presenter.disposeAll();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is about to be rebuilt, so the old selection is dropped; otherwise confirm
        // could send an id that no longer matches a shown row.
        selectedId = "";
        showLoading();
        presenter.loadMyAddress(getApplicationContext(), "1", "10");
    }
}

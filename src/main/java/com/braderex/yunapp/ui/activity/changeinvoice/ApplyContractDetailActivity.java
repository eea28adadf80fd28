/*
 * Shows the details of one contract application. The id from the launching intent goes to
 * ContractPresenter2, and its callback fills the status, order, commodity, recipient and tracking
 * fields plus a three-step progress list. The screen starts in a loading state. A successful
 * response hides the loading state and reveals content_wrap, while an error reveals empty_view
 * instead. The presenter is created in initData and released in onDestroy.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractApplyDetailBean;
import com.braderex.yunapp.presenter.ContractPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:申请合同详情
 */
public class ApplyContractDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_apply_contract)
    public RecyclerView recyclerApplyContract;
    /**
     * content_wrap and empty_view are toggled as a pair: success shows the content and hides the
     * empty view, and error does the reverse.
     */
    @BindView(R.id.content_wrap)
    public NestedScrollView content_wrap;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_contract_status)
    public TextView tv_contract_status;
    @BindView(R.id.tv_order_status)
    public TextView tv_order_status;
    @BindView(R.id.tv_ordernum)
    public TextView tv_ordernum;
    @BindView(R.id.tv_contract_nums)
    public TextView tv_contract_nums;
    @BindView(R.id.tv_contract_type)
    public TextView tv_contract_type;
    @BindView(R.id.tv_contract_commodity)
    public TextView tv_contract_commodity;
    @BindView(R.id.tv_contract_subject)
    public TextView tv_contract_subject;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_express_number)
    public TextView tv_express_number;
    /**
     * recycler_commodity and tv_contract_commodity are shown one at a time, depending on whether
     * the bean carries commodity details.
     */
    @BindView(R.id.recycler_commodity)
    public RecyclerView recycler_commodity;
    private Intent intent;
    /**
     * Starts empty, but becomes null if the launching intent lacks the extra, because
     * getStringExtra returns null for a missing key.
     */
    private String contractId = "";
    private ContractPresenter2 contractPresenter;
    private List<String> applyStatusList = new ArrayList<>();//合同申请进度
    /**
     * Created only on a successful response, like commodityAdapter, so both stay null until data
     * arrives.
     */
    private InvoiceProgressAdapter applyStatusAdapter;
    private CommodityAdapter commodityAdapter;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //显示加载中界面
        showLoading();
        intent = getIntent();
        if (intent != null) {
            // The key is spelled "contracID", and callers must put the id under exactly this key.
            contractId = intent.getStringExtra("contracID");
        }
        recyclerApplyContract.setLayoutManager(new LinearLayoutManager(this));
        // Fixed labels for the three progress steps (applied, printed, sent out), in display
        // order. Calling initViews again would append a second set.
        applyStatusList.add("已申请");
        applyStatusList.add("已打印");
        applyStatusList.add("已寄出");

    }

    @Override
    public void initData() {
        contractPresenter = new ContractPresenter2();
        // Sends the contractId read in initViews, so initViews must have run first or the default
        // value is sent.
        contractPresenter.loadContractApplyDetail(this, contractId);
        contractPresenter.setContractApplyDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                empty_view.setVisibility(View.GONE);
                content_wrap.setVisibility(View.VISIBLE);
                // The cast expects a ContractApplyDetailBean from this callback; any other type
                // throws ClassCastException.
                ContractApplyDetailBean bean = (ContractApplyDetailBean) data;
                tv_contract_status.setText(StringUtils.nullToEmpty(bean.contractStatus));//申请合同状态
                tv_order_status.setText(StringUtils.nullToEmpty(bean.orderStatus));//	订单状态
                tv_ordernum.setText(StringUtils.nullToEmpty(bean.orderNum));//	订单号
                tv_contract_nums.setText(StringUtils.nullToEmpty(bean.contractNum));//合同份数
                tv_contract_type.setText(StringUtils.nullToEmpty(bean.contractType));//合同类型
                //商品明细
                if (bean.details != null && bean.details.size() > 0) {
                    // Example: two detail rows show the list and hide the fallback text, while
                    // null or an empty list hides the list and shows tv_contract_commodity.
                    recycler_commodity.setVisibility(View.VISIBLE);
                    tv_contract_commodity.setVisibility(View.GONE);

                    // A fresh layout manager and adapter are attached on each success, replacing
                    // any earlier ones.
                    recycler_commodity.setLayoutManager(new LinearLayoutManager(ApplyContractDetailActivity.this));
                    commodityAdapter = new CommodityAdapter(ApplyContractDetailActivity.this, bean.details);
                    recycler_commodity.setAdapter(commodityAdapter);
                } else {
                    recycler_commodity.setVisibility(View.GONE);
                    tv_contract_commodity.setVisibility(View.VISIBLE);
                }

                tv_contract_subject.setText(StringUtils.nullToEmpty(bean.custName));//合同主体
                tv_address.setText(StringUtils.nullToEmpty(bean.address));//配送地址
                tv_express_number.setText(StringUtils.nullToEmpty(bean.checkNumber));//快递单号

                // The progress adapter gets the three fixed labels together with the server's
                // applyStatus.
                applyStatusAdapter = new InvoiceProgressAdapter(ApplyContractDetailActivity.this, applyStatusList, bean.applyStatus);
                recyclerApplyContract.setAdapter(applyStatusAdapter);
            }

            @Override
            public void onError(int errCode, String message) {
                // errCode and message are ignored; the user only sees the empty view.
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
                content_wrap.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran, hence the check before disposing.
        if (contractPresenter != null) {
            contractPresenter.disposeAll();
        }
    }
}

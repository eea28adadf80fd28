/*
 * Shows one intellectual-property order: initViews reads orderNo and listType from the launching
 * intent and wires the back, home and customer-service buttons, then initData asks
 * RenewOrderPresenter for the order. Its success callback stores the result in orderInfo and fills
 * the company, contact, invoice, order-number, time and payment fields, plus a list of order
 * items. listType picks the wording: "1" shows the order as paid and "2" as awaiting payment. The
 * change-invoice button calls InvoicePresenter, whose callback, registered on each successful
 * load, opens the invoice dialog page. onDestroy disposes both presenters.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.PatentOrderInfoBean;
import com.braderex.yunapp.chatkefu.ChatKefuLauncher;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.RenewOrderPresenter;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.adapter.RenewOrderDetailAdapter;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import java.text.SimpleDateFormat;

/**
 * 知产订单详情
 */

public class PatentOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_patentinfo_comname)
    public TextView tv_patentinfo_comname;
    @BindView(R.id.tv_contract_name)
    public TextView tv_contract_name;
    @BindView(R.id.tv_contract_phone)
    public TextView tv_contract_phone;
    @BindView(R.id.tv_fapiao_status)
    public TextView tv_fapiao_status;
    @BindView(R.id.tv_fapiao_leixing)
    public TextView tv_fapiao_leixing;
    @BindView(R.id.tv_fapiao_head)
    public TextView tv_fapiao_head;
    @BindView(R.id.tv_ordrenum)
    public TextView tv_ordrenum;
    @BindView(R.id.tv_trans_liushui_num)
    public TextView tv_trans_liushui_num;
    @BindView(R.id.tv_create_times)
    public TextView tv_create_times;
    @BindView(R.id.tv_zhifu_fangshi)
    public TextView tv_zhifu_fangshi;
    @BindView(R.id.tv_fukuan_shijian)
    public TextView tv_fukuan_shijian;
    @BindView(R.id.recycler_patent_detail)
    public RecyclerView recycler_patent_detail;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.rl_left)
    public RelativeLayout rl_left;
    @BindView(R.id.rl_right)
    public RelativeLayout rl_right;
    @BindView(R.id.linear_fapiaoxinxi)
    public LinearLayout linear_fapiaoxinxi;
    @BindView(R.id.tv_change_invoice)
    public TextView tv_change_invoice;
    @BindView(R.id.tv_invoice_detail)
    public TextView tv_invoice_detail;
    /**
     * Launching intent, kept from initViews; only its orderNo and listType extras are read.
     */
    private Intent intent;
    /**
     * Defaults to "0", but initViews overwrites it with the extra, which is null if the extra is
     * absent. The later checks use "1".equals(listType) or an isEmpty guard before
     * listType.equals, so neither "1" nor "2" branch runs then.
     */
    private String listType = "0";
    /**
     * Set only in the order success callback; the button listeners read it later and the
     * customer-service button checks it for null first.
     */
    private PatentOrderInfoBean orderInfo;
    private RenewOrderPresenter orderPresenter;
    private RenewOrderDetailAdapter orderAdapter;
    private String orderNo = "";
    /**
     * Created with the activity rather than in initData, so the null check in onDestroy always
     * finds it and disposes it.
     */
    private InvoicePresenter invoicePresenter = new InvoicePresenter();


    @Override
    public void initViews() {
        setTransparentStatusBar();
        // The loading indicator is hidden by both the success and error callbacks of the order
        // request.
        showLoading();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            listType = intent.getStringExtra("listType");
        }

        // Stops the order-item list from taking part in nested scrolling, so it does not handle
        // those scroll gestures itself.
        recycler_patent_detail.setNestedScrollingEnabled(false);
        recycler_patent_detail.setLayoutManager(new LinearLayoutManager(this));



        // Closes this screen and opens MainActivity with type 1. finish() only marks this activity
        // to close, so the startActivity call after it still runs.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(PatentOrderDetailActivity.this, MainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        /**
         * 跳转到在线客服
         */
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a loaded order with at least one item; the chat is started with the first
                // item's goods name and total amount, and taps before the data arrives do nothing.
                if (orderInfo != null && orderInfo.yunRenewOrderDetailList != null && orderInfo.yunRenewOrderDetailList.size() > 0) {
                    ChatKefuLauncher.startChat(PatentOrderDetailActivity.this, "",
                            orderInfo.yunRenewOrderDetailList.get(0).applyGoodsName,
                            orderInfo.yunRenewOrderDetailList.get(0).totalAmount,
                            orderInfo.yunRenewOrderDetailList.get(0).applyGoodsName
                    );

                }
            }
        });


    }


    @Override
    public void initData() {
        // The presenter is created here, so it stays null if initData never runs, which is why
        // onDestroy checks it.
        orderPresenter = new RenewOrderPresenter();
        orderPresenter.loadRenewOrderDetail(this, orderNo, listType);
        orderPresenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                // A null result is treated like an empty order: the else branch at the end shows
                // the empty view.
                if (o != null) {
                    empty_view.setVisibility(View.GONE);
                    orderInfo = (PatentOrderInfoBean) o;
                    tv_patentinfo_comname.setText(StringUtils.nullToEmpty(orderInfo.enterpriseName));
                    tv_contract_name.setText(StringUtils.nullToEmpty(orderInfo.name));
                    tv_contract_phone.setText(StringUtils.nullToEmpty(orderInfo.iphone));
                    // The invoice block is hidden only when both invoice type and title are
                    // missing; if just one is present the block shows, with the other field as
                    // empty text.
                    if (null == orderInfo.invoiceType && null == orderInfo.invoiceTitle) {
                        linear_fapiaoxinxi.setVisibility(View.GONE);
                    } else {
                        linear_fapiaoxinxi.setVisibility(View.VISIBLE);
                        //发票状态和查看发票
                        if ("1".equals(listType)) {

                            if ("0".equals(orderInfo.invoiceStatus)) {
                                tv_fapiao_status.setText("发票未开具");
                            } else if ("1".equals(orderInfo.invoiceStatus)) {
                                tv_fapiao_status.setText("发票已开具");
                            } else if ("2".equals(orderInfo.invoiceStatus)) {
                                tv_fapiao_status.setText("发票开具中");
                            } else if ("3".equals(orderInfo.invoiceStatus)) {
                                tv_fapiao_status.setText("发票已寄出");
                            }
                        } else if ("2".equals(listType)) {
                            tv_fapiao_status.setText("发票未开具");
                        }


                        tv_fapiao_leixing.setText(StringUtils.nullToEmpty(orderInfo.invoiceType));  //发票类型
                        tv_fapiao_head.setText(StringUtils.nullToEmpty(orderInfo.invoiceTitle));   //发票抬头


                        /**
                         * 换发票
                         */

                        if (!StringUtils.isEmpty(listType) && listType.equals("1")) {

                            if ("2".equals(orderInfo.invoiceStatus)) {
                                tv_change_invoice.setVisibility(View.GONE);
                                tv_change_invoice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //根据accountName 来取对应主体
                                        String accountName = orderInfo.accountName;
                                        invoicePresenter.getSubjectInvoice(PatentOrderDetailActivity.this, accountName);
                                    }
                                });
                            } else {
                                tv_change_invoice.setVisibility(View.GONE);
                            }

                        } else if (!StringUtils.isEmpty(listType) && listType.equals("2")) {
                            // For orders awaiting payment, the change-invoice button is shown only
                            // while the status is "2". A click looks up the invoice subject by the
                            // order's accountName, and the result arrives in the callback
                            // registered below.
                            if ("2".equals(orderInfo.invoiceStatus)) {
                                tv_change_invoice.setVisibility(View.VISIBLE);
                                tv_change_invoice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //根据accountName 来取对应主体
                                        String accountName = orderInfo.accountName;
                                        invoicePresenter.getSubjectInvoice(PatentOrderDetailActivity.this, accountName);
                                    }
                                });
                            } else {
                                tv_change_invoice.setVisibility(View.GONE);
                            }

                        }


                        // The invoice-detail link is hidden for status "0". For any other status
                        // it appears only when listType is "1", and opens
                        // InvoiceDetailInfoActivity with the order number, create time and
                        // listType as the order status.
                        if ("0".equals(orderInfo.invoiceStatus)) {
                            tv_invoice_detail.setVisibility(View.GONE);
                        } else {

                            if ("1".equals(listType)) {
                                tv_invoice_detail.setVisibility(View.VISIBLE);
                                tv_invoice_detail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PatentOrderDetailActivity.this, InvoiceDetailInfoActivity.class);
                                        intent.putExtra("orderNo", orderInfo.orderNo);
                                        intent.putExtra("orderTime", orderInfo.createTime);
                                        intent.putExtra("orderStatus", listType);
                                        intent.putExtra("isNormalOrder", "0");
                                        startActivity(intent);

                                    }
                                });
                            } else {
                                tv_invoice_detail.setVisibility(View.GONE);
                            }

                        }

                    }


                    // Registered on every successful load, before any change-invoice tap can
                    // happen, so the subject lookup started by those taps reports here.
                    invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            //跳转到弹窗发票样式
                            ContractSubjectBean contractSubjectBean = (ContractSubjectBean) o;
                            // Passes the subject's invoice kinds on to the dialog page, marks the
                            // request as an invoice change from a payment page, and starts it for
                            // a result with request code 100.
                            Intent intent = new Intent(PatentOrderDetailActivity.this, InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", contractSubjectBean.isSpecialTicket); //是否专票
                            intent.putExtra("isPaperInvoice", contractSubjectBean.isPaperInvoice);  //是否纸质普票
                            intent.putExtra("isElectronicInvoice", contractSubjectBean.isElectronicInvoice);  //是否是电子增票
                            intent.putExtra("isInvoice", "1");
                            intent.putExtra("isPayPage", "1");
                            intent.putExtra("order_num", orderInfo.orderNo);

                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // Falls back to a fixed "failed to get invoice information, please try
                            // again later" message when the server gives none.
                            if (StringUtils.isEmpty(errorMsg)) {
                                ToastUtils.showToast(PatentOrderDetailActivity.this, "发票信息获取失败，请稍后再试~");
                            } else {
                                ToastUtils.showToast(PatentOrderDetailActivity.this, errorMsg);
                            }

                        }
                    });


                    tv_ordrenum.setText(StringUtils.nullToEmpty(orderInfo.orderNo));
                    tv_trans_liushui_num.setText(StringUtils.nullToEmpty(orderInfo.serialNumber));

                    SimpleDateFormat dateFormat = null;
                    String createStr = "";
                    // Both times are parsed as epoch milliseconds and formatted as year.month.day
                    // hour:minute:second. They share one try block, so if the create time does not
                    // parse, the payment time is skipped as well.
                    try {
                        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                        // Long.valueOf throws NumberFormatException for text that is not a whole
                        // number, and for a null string; the catch below handles it.
                        createStr = dateFormat.format(Long.valueOf(orderInfo.createTime));
                        tv_create_times.setText(StringUtils.nullToEmpty(createStr));

                        //付款时间
                        String fukuanTimeStr = dateFormat.format(Long.valueOf(orderInfo.orderPaytime));
                        tv_fukuan_shijian.setText(StringUtils.nullToEmpty(fukuanTimeStr));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                    tv_zhifu_fangshi.setText(StringUtils.nullToEmpty(orderInfo.orderPayTypeStr));

                    // The status label and the payment-time field follow listType. INVISIBLE keeps
                    // the payment-time row's space while hiding it for unpaid orders, and for any
                    // other listType both keep their current state.
                    if (!StringUtils.isEmpty(listType) && listType.equals("1")) {
                        tv_code.setText("已支付");
                        tv_fukuan_shijian.setVisibility(View.VISIBLE);
                    } else if (!StringUtils.isEmpty(listType) && listType.equals("2")) {
                        tv_code.setText("待支付");
                        tv_fukuan_shijian.setVisibility(View.INVISIBLE);
                    }

                    // A new adapter is built from the order's item list on each successful load,
                    // replacing any earlier one.
                    orderAdapter = new RenewOrderDetailAdapter(PatentOrderDetailActivity.this, orderInfo.yunRenewOrderDetailList);
                    recycler_patent_detail.setAdapter(orderAdapter);


                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(PatentOrderDetailActivity.this, errorMsg);
                }

            }
        });

    }

    @Override
    protected boolean useImmersionBar() {
        // Opts this screen out of the base activity's immersion bar; initViews calls
        // setTransparentStatusBar instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_detailinfo;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending work of both presenters so no callback touches views after the
        // activity is destroyed.
        if (orderPresenter != null) {
            orderPresenter.disposeAll();
        }

        if (invoicePresenter != null) {
            invoicePresenter.disposeAll();
        }

    }
}

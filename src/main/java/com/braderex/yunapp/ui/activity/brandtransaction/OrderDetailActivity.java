/*
 * Shows the detail screen for one order, whose number arrives in the launching Intent. initData
 * registers presenter callbacks and requests the order detail. The detail response stores
 * orderDetail, fills the header, item list and payment panel, then asks for the invoice detail
 * and, when a pay source is set, the contract list; the money-change status is requested at the
 * same time. Each response fills its own part of the layout and writes shared fields: orderDetail,
 * contractList, the contract ids and file URLs, and the flags editFlag, canUpdate,
 * moneyChangeApproved and paymentCompleted. Click listeners read those fields, so most taps do
 * nothing until the matching response has arrived. Child screens report back through
 * onActivityResult, which uses the request and result codes to update a row or reload part of the
 * data.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.ActivityManagerApplication;
import com.braderex.yunapp.AppApplication;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.ChaKanFaPaioActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.PdfHaHaActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckBankHuiKuanBean;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoDetilsBean;
import com.braderex.yunapp.bean.HeTongH5Bean;
import com.braderex.yunapp.bean.HeTongListBean1;
import com.braderex.yunapp.bean.InvoicedetailBean;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.bean.MyOrderMoneyBean;
import com.braderex.yunapp.chatkefu.ChatKefuLauncher;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.ui.SubmitInfoActivity;
import com.braderex.yunapp.ui.activity.PaperContractActivity;
import com.braderex.yunapp.ui.activity.PdfHeTongActivity;
import com.braderex.yunapp.ui.activity.SubmitMaterialPatantActivity;
import com.braderex.yunapp.ui.activity.UploadProxyActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.ApplyContractDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.installment.UploadPayOrderActivity;
import com.braderex.yunapp.ui.adapter.OrderDetailAdapter;
import com.braderex.yunapp.ui.dialog.CommomPatentDialog;
import com.braderex.yunapp.ui.dialog.IsRefundDialog;
import com.braderex.yunapp.ui.dialog.RemitInfoDialog;
import com.braderex.yunapp.ui.dialog.TipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;
import com.braderex.yunapp.util.ContractUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_fukuan_date)
    TextView tvFukuanDate;
    @BindView(R.id.tv_huiyuan_shenfen)
    TextView tvHuiyuanShenfen;
    @BindView(R.id.tv_detail_code)
    TextView tvDetailCode;
    @BindView(R.id.tv_liushuihao)
    TextView tvLiushuihao;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_shuifei)
    TextView tvShuifei;
    @BindView(R.id.tv_he_tong_name)
    TextView tv_he_tong_name;
    @BindView(R.id.tec_pro_item_status)
    TextView tecProItemStatus;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_fapiao_taitou)
    TextView tvFapiaoTaitou;
    @BindView(R.id.tv_fapiao_zhuangtai)
    TextView tvFapiaoZhuangtai;
    @BindView(R.id.tv_fapiao_code)
    TextView tvFapiaoCode;
    @BindView(R.id.linear_kuaididanhao)
    LinearLayout linearKuaididanhao;
    @BindView(R.id.tv_fapiao_kaidi_danhao)
    TextView tvFapiaoKaidiDanhao;
    @BindView(R.id.linear_fapiao)
    LinearLayout linearFapiao;
    @BindView(R.id.tv_chakan_fapiao)
    TextView tvChakanFapiao;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    private CommomPatentDialog patentDialog;
    /**
     * Order number taken from EXTRA_ORDER_NUM in initData. Every request and the contract page URL
     * use it, so it has to be set before any presenter call that passes it.
     */
    private String orderNum;
    private UserInfoPresenter submitPresenter;
    private OrderDetailAdapter orderAdapter;
    /**
     * Kept as a field so the dialog's close listener can dismiss the instance that
     * showRefundDialog just built.
     */
    private IsRefundDialog refundDialog;
    public static final String EXTRA_ORDER_NUM = "order_num";
    public static final String EXTRA_CHECK_TYPE = "check_type";

    @BindView(R.id.tv_he_tong_status)
    TextView tv_he_tong_status;

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;

    @BindView(R.id.ll_hetong)
    LinearLayout ll_hetong;
    @BindView(R.id.rl_hetong_tips)
    public RelativeLayout rl_hetong_tips;

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_emptytext)
    TextView tvEmptytext;
    public static final String EXTRA_ORDER_STATUS = "orderStatus";
    private String orderStatusExtra;
    /**
     * Becomes true when the first contract in the list reports canUpdate, and nothing here sets it
     * back to false. While it is false, openContractPage adds editFlag=false to the contract URL.
     */
    private boolean editFlag = false;
    /**
     * Reassigned each time an eligibility check fails with code 2, so the dismiss call in each
     * listener acts on the dialog built right before it.
     */
    private TipsDialog messageDialog;

    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    @BindView(R.id.tv_wo_tong_yi)
    TextView tv_wo_tong_yi;

    @BindView(R.id.img_kefu)
    ImageView imgKefu;

    @BindView(R.id.tv_fapiao_zhuangt)
    TextView tvFapiaoZhuangt;

    @BindView(R.id.img_find_service)
    ImageView imgFindService;
    @BindView(R.id.tv_find_service)
    TextView tvFindService;

    @BindView(R.id.linear_payorder_info)
    public LinearLayout linear_payorder_info;

    @BindView(R.id.tv_lookremit_info)
    public TextView tv_lookremit_info;

    @BindView(R.id.tv_upload_payorder)
    public TextView tv_upload_payorder;

    @BindView(R.id.tv_huifenqi_status)
    public TextView tv_huifenqi_status;

    @BindView(R.id.tv_copy_ordernum)
    public TextView tv_copy_ordernum;

    @BindView(R.id.tv_apply_contact_paper)
    public TextView tv_apply_contact_paper;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    private String payType;
    /**
     * Id of the first contract in the contract list. It stays null until that list arrives, so the
     * agree button and openContractPage do nothing until then.
     */
    private Integer contractId;
    /**
     * Template id of the first contract. The contract row's click handler returns without doing
     * anything while this is null, and openContractPage sends it as tempId.
     */
    private Integer relationContractId;
    /**
     * The one list shared with OrderDetailAdapter. Each detail load clears it and refills it from
     * detailList, and the adapter callbacks index into it by row position.
     */
    private List<MyOrderDetailBean.Child> childItems = new ArrayList<>();
    /**
     * Row whose result is awaited from request 3 or 112, or -1 when no row is pending.
     * onActivityResult marks that row as saved.
     */
    private int pendingItemIndex = -1;

    private ContractPresenter contractPresenter;
    private OrderPresenter orderPresenter;
    /**
     * Copied from the first contract and passed to PdfHeTongActivity as canUpdate.
     */
    private boolean canUpdate = false;
    /**
     * Contract file name up to its first dot. It is used as the title of both the PDF viewer and
     * the H5 contract page.
     */
    private String contractTitle = "";
    /**
     * Rebuilt on every openContractPage call. onContractH5Loaded then adds the returned contentId
     * to it.
     */
    private String contractUrl = "";
    /**
     * The contract row opens this file first. pdfUrlNoPact is used when this one is empty, and the
     * H5 page is used when both are empty.
     */
    private String pdfUrl;
    private String pdfUrlNoPact;
    private Integer showPact;
    private String conNo;
    /**
     * Set when request 1 returns RESULT_OK with a pay source present. After that, openContractPage
     * adds editFlag=false to the URL whatever editFlag holds.
     */
    private boolean paymentCompleted = false;
    /**
     * Created when the field is initialised, unlike the other presenters, which initData creates.
     * Its callbacks are still registered in initData.
     */
    private InvoicePresenter invoicePresenter = new InvoicePresenter();
    /**
     * Null until the first detail response. The contract page, paper-contract and invoice handlers
     * read it, so they depend on that response having arrived.
     */
    private MyOrderDetailBean orderDetail;
    /**
     * This field and the three after it keep the last applicant data read from a row. A row
     * without orderItemData sends the values left by the previous row, or null if no row has set
     * them.
     */
    private String applicantName;
    private String nationality;
    private String linkAddress;
    private String brandName;
    private FaPiaoDetilsBean invoiceDetails;
    /**
     * Time of the last accepted openContractPage call. It is reset to 0 when the H5 request fails,
     * so the user can retry at once.
     */
    private long lastClickTime = 0;
    /**
     * Minimum gap, in milliseconds, between two accepted openContractPage calls.
     */
    private static final int REQUEST_INTERVAL_MS = 3000;
    /**
     * Weak reference to the latest instance, so the static finishInstance can close it without
     * holding the activity in memory after it is gone.
     */
    private static WeakReference<OrderDetailActivity> sInstance;
    /**
     * Contract list from the last successful non-empty response. Entry 0 supplies the id sent to
     * the contract page and the applyStatus that picks the apply-contract button mode.
     */
    private List<HeTongListBean1> contractList = new ArrayList<>();
    /**
     * Becomes true when the money-change status is 2. It is one of the conditions that show the
     * apply-contract button, and it is passed to the contract page as isChangeAmountPass.
     */
    private boolean moneyChangeApproved = false;
    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;
    @BindView(R.id.tv_coupon)
    public TextView tv_coupon;
    @BindView(R.id.tv_he_tong_money_status)
    TextView tv_he_tong_money_status;
    @BindView(R.id.tv_orderdetail_apply_contract)//申领合同详情
    public TextView tv_orderdetail_apply_contract;
    /**
     * Set to "4" when a contract of statusType 0 has status 4. It is one of the conditions for
     * showing the apply-contract button on a paid order.
     */
    private String contractApplyState = "";
    /**
     * Set to "2" when a contract of statusType 1 has status 2. It feeds the same button condition
     * as contractApplyState.
     */
    private String contractSignState = "";
    @BindView(R.id.tv_change_invoice)//更换发票
    public TextView tv_change_invoice;
    @BindView(R.id.tv_invoice_detail)//查看发票详情
    public TextView tv_invoice_detail;

    /**
     * Closes the most recently created instance if it still exists. The weak reference returns
     * null once that activity has been collected.
     */
    public static void finishInstance() {
        if (sInstance != null && sInstance.get() != null) {
            sInstance.get().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sb_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Sets up the toolbar and the list, and attaches listeners that read fields filled later by
     * the callbacks in initData. It also records this instance for finishInstance.
     */
    @Override
    public void initView() {
        setStatusBarTransparent(toolBar);
        // Sends an analytics event for opening the order detail screen.
        MobclickAgent.onEvent(this, "dingdanxiangqing_activity");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With nested scrolling off, the RecyclerView takes no part in nested scroll dispatch with
        // its parent.
        recylerview.setNestedScrollingEnabled(false);
        // Closes this screen and opens MainActivity with type=1.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // Opens the customer-service chat using the first item's image, name, price and product
        // name. Nothing happens while the item list is still empty, for example before the detail
        // has loaded.
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childItems.size() > 0) {
                    MyOrderDetailBean.Child item = childItems.get(0);
                    ChatKefuLauncher.startChat(OrderDetailActivity.this, item.appImag, item.cdName, String.valueOf(item.price), item.productName);
                }
            }
        });
        // Registers this activity with the app's activity registry under the tag
        // OrderDetailActivity.
        ActivityManagerApplication.addActivity(this, "OrderDetailActivity");

        tv_wo_tong_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contractId comes from the contract list. The loading indicator started here is
                // hidden by the agree callback on both success and error.
                if (contractId != null) {
                    showLoading();
                    contractPresenter.agreeContract(getApplicationContext(), contractId.toString());
                }
            }
        });

        ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks what to open for the contract. For example, with relationContractId set,
                // pdfUrl empty and pdfUrlNoPact non-empty, the unsigned PDF opens in
                // PdfHaHaActivity. With both URLs empty, openContractPage builds the H5 page
                // instead.
                if (relationContractId != null) {
                    if (TextUtils.isEmpty(pdfUrl)) {
                        if (TextUtils.isEmpty(pdfUrlNoPact)) {
                            openContractPage();// 显示合同链接
                        } else {
                            Intent intent = new Intent(OrderDetailActivity.this, PdfHaHaActivity.class);
                            intent.putExtra("filePath", pdfUrlNoPact);
                            intent.putExtra("he_tong_name", contractTitle);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(OrderDetailActivity.this, PdfHaHaActivity.class);
                        intent.putExtra("filePath", pdfUrl);
                        intent.putExtra("he_tong_name", contractTitle);
                        startActivity(intent);
                    }
                }
            }
        });

        // Passes invoiceDetails to the invoice viewer as the serializable extra faPiaoDetilsBean.
        tecProItemStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplicationContext(), ChaKanFaPaioActivity.class);
                bundle.putSerializable("faPiaoDetilsBean", invoiceDetails);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // 复制订单号
        tv_copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = tvDetailCode.getText().toString().trim();
                NumberUtils.copyToClipboard(OrderDetailActivity.this, str, "复制成功");
            }

        });

        sInstance = new WeakReference<>(OrderDetailActivity.this);
    }

    /**
     * Builds the H5 contract URL from the order, user and first item, then posts the encrypted
     * item data. The success callback opens PdfHeTongActivity. orderDetail must be loaded and must
     * have at least one detail item, because index 0 of detailList is read unguarded. Nothing runs
     * while contractId is null.
     */
    private void openContractPage() {
        if (contractId != null) {
            String userId = UserUtils.getLoginName(getApplicationContext());
            contractUrl = ApiConfig.H5_BASE_URL + "contract.html?cId=" + contractId + "&loginName=" + userId + "&source=app" + "&tempId=" + relationContractId + "&orderNum=" + orderNum + "&version=" + AppUtils.getAppVersion(getApplicationContext())
                    + "&goodsIdForEdit=" + orderDetail.detailList.get(0).cdId + "&productIdForEdit=" + orderDetail.detailList.get(0).productId;
            // Each of these two conditions adds editFlag=false. Without either one, the URL
            // carries no editFlag parameter.
            if (!editFlag) {
                contractUrl += "&editFlag=false";
            }
            if (paymentCompleted) {
                contractUrl += "&editFlag=false";
            }
            LogUtil2.log(contractUrl);

            // Drops calls made within 3000 ms of the last accepted one. For example, a call
            // accepted at t=10000 causes a call at t=12500 to return here (a gap of 2500), while a
            // call at t=13000 goes through. The URL above has already been rebuilt when this check
            // returns.
            if (System.currentTimeMillis() - lastClickTime < REQUEST_INTERVAL_MS) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // Builds {"good_info":[{cdId, productId, num, count, cdName, productName, payType,
            // price}]} from the first item. count is sent as an empty string.
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObjectData = new JSONObject();
                jsonObjectData.put("cdId", orderDetail.detailList.get(0).cdId);
                jsonObjectData.put("productId", orderDetail.detailList.get(0).productId);
                jsonObjectData.put("num", orderDetail.detailList.get(0).buyNum);
                jsonObjectData.put("count", "");
                jsonObjectData.put("cdName", orderDetail.detailList.get(0).cdName);
                jsonObjectData.put("productName", orderDetail.detailList.get(0).productName);
                jsonObjectData.put("payType", orderDetail.payType);
                jsonObjectData.put("price", orderDetail.detailList.get(0).price);
                jsonArray.put(jsonObjectData);
                jsonObject.put("good_info", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil2.log(jsonObject.toString());
            String jsonString = jsonObject.toString();
            // The JSON text is encrypted before it is handed to the presenter.
            String content = EncryptUtils.encrypt(jsonString);
            contractPresenter.postContractH5Data(getApplicationContext(), content);
            contractPresenter.setContractH5CallBack(new IDataCallBack() {
                @Override
                public void onSuccess(Object object) {
                    HeTongH5Bean bean = (HeTongH5Bean) object;
                    onContractH5Loaded(bean);
                }

                @Override
                public void onError(int code, String msg) {
                    // Clearing the timestamp lifts the 3000 ms throttle, so the next tap sends a
                    // new request.
                    lastClickTime = 0;
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(OrderDetailActivity.this, msg);
                    } else {
                        ToastUtils.showToast(OrderDetailActivity.this, "合同信息获取失败，请稍后再试~");
                    }
                }
            });
        }
    }

    /**
     * Adds the returned content id to contractUrl and opens the contract viewer for request code
     * 1. A null bean still opens the viewer, without a contentId. The results 110 and RESULT_OK
     * for request 1 are handled in onActivityResult.
     */
    private void onContractH5Loaded(HeTongH5Bean bean) {
        if (bean != null) {
            contractUrl += "&contentId=" + bean.id;
        }
        LogUtil2.log(contractUrl);
        Intent intent = new Intent(OrderDetailActivity.this, PdfHeTongActivity.class);
        intent.putExtra("title", contractTitle);//合同名称
        intent.putExtra("order_num", orderDetail.orderNum);//订单编号
        intent.putExtra("is_order_detail", "1");
        intent.putExtra("cdNo", orderDetail.detailList.get(0).cdId);
        intent.putExtra("productNo", orderDetail.detailList.get(0).productId);
        // Sends the first contract's id, or an empty string when no contract list has loaded.
        if (contractList != null && contractList.size() > 0) {
            intent.putExtra("hetongId_new", contractList.get(0).id.toString());
        } else {
            intent.putExtra("hetongId_new", "");
        }
        intent.putExtra("conAccount", orderDetail.totalAccount);
        intent.putExtra("payType", orderDetail.payType);
        intent.putExtra("canUpdate", canUpdate);
        intent.putExtra("isChangeAmountPass", moneyChangeApproved);

        startActivityForResult(intent, 1);
    }

    /**
     * Creates the order and contract presenters, registers every response callback, and starts the
     * order-detail and money-status requests. The invoice and contract-list requests are sent
     * later, from the order detail callback.
     */
    @Override
    public void initData() {
        orderPresenter = new OrderPresenter();
        contractPresenter = new ContractPresenter();

        orderPresenter.setMyOrderDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                MyOrderDetailBean bean = (MyOrderDetailBean) object;
                onOrderDetailLoaded(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed detail request leaves only the empty view to show. orderDetail stays
                // null.
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
            }

            // Handles a detail response. The invoice request goes out before the null check, so
            // the invoice section is fetched even when the body is empty.
            private void onOrderDetailLoaded(final MyOrderDetailBean bean) {
                hideLoading();
                orderDetail = bean;
                invoicePresenter.getInvoiceDetail(getApplicationContext(), orderNum);

                if (bean == null) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    // The coupon row appears only when couponsAmount is non-empty.
                    if (StringUtils.isEmpty(orderDetail.couponsAmount)) { // 优惠券
                        linear_coupon.setVisibility(View.GONE);//优惠券优惠
                    } else {
                        linear_coupon.setVisibility(View.VISIBLE);//优惠券优惠
                        tv_coupon.setText("￥ " + StringUtils.formatText(orderDetail.couponsAmount));
                    }
                    // A new adapter is built for each load. It shares childItems and this
                    // orderDetail, so the refill below changes what it shows.
                    orderAdapter = new OrderDetailAdapter(getApplicationContext(), childItems, orderDetail);
                    recylerview.setAdapter(orderAdapter);
                    orderAdapter.setBtnClickListener(new OrderDetailAdapter.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(int position) {
                            MyOrderDetailBean.Child child = childItems.get(position);
                            Intent intent = new Intent(OrderDetailActivity.this, OverBooKingDetailActivity.class);
                            intent.putExtra("conno", conNo);
                            intent.putExtra("billId", child.serviceNo);
                            intent.putExtra("orderNo", child.orderNum);
                            intent.putExtra("cdName", child.cdName);
                            intent.putExtra("price", child.price);
                            intent.putExtra("product_name", child.productName);
                            intent.putExtra("app_img", child.appImag);
                            startActivity(intent);
                        }

                        @Override
                        public void onRightBtnClick(int position) {
                            MyOrderDetailBean.Child child = childItems.get(position);
                            Intent intent = new Intent(OrderDetailActivity.this, SubmitInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", child.detailNum);
                            bundle.putString("check_type", "0");
                            bundle.putInt("whichPage", 0);
                            intent.putExtras(bundle);
                            pendingItemIndex = position;
                            startActivityForResult(intent, 3);
                        }

                        @Override
                        public void onRightBtnClick2(int position) {
                            MyOrderDetailBean.Child child = childItems.get(position);
                            Intent intent = new Intent(OrderDetailActivity.this, UploadProxyActivity.class);
                            intent.putExtra("orderNum", child.detailNum);
                            if (child.orderItemData != null) {
                                applicantName = child.orderItemData.applicatName;
                                brandName = child.orderItemData.brandName;
                                linkAddress = child.orderItemData.linkAddress;
                                nationality = child.orderItemData.nationality;
                            }
                            intent.putExtra("applicatName", applicantName);
                            intent.putExtra("nationality", nationality);
                            intent.putExtra("brandName", brandName);
                            intent.putExtra("linkAddress", linkAddress);
                            intent.putExtra("weituoUrl", "");
                            startActivity(intent);
                        }

                        @Override
                        public void onRightBtnClick3(int position) {
                            MyOrderDetailBean.Child child = childItems.get(position);
                            pendingItemIndex = position;
                            Intent intent = new Intent(OrderDetailActivity.this, SubmitMaterialPatantActivity.class);
                            intent.putExtra("order_num", child.orderNum);
                            intent.putExtra("order_detail", child.detailNum);
                            intent.putExtra("uploaded", child.savedItem);
                            startActivityForResult(intent, 112);
                        }

                        @Override
                        public void onRightBtnCheck(int position) {
                            MyOrderDetailBean.Child child = childItems.get(position);
                            Intent intent = new Intent(OrderDetailActivity.this, SubmitInfoActivity.class);
                            if (child == null || StringUtils.isEmpty(child.detailNum)) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", child.detailNum);
                            bundle.putString("check_type", "2");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // Rows from the previous load are removed before the new ones are added. The
                    // adapter is told of the change only when rows were added.
                    childItems.clear();
                    if (bean.detailList != null && bean.detailList.size() > 0) {
                        childItems.addAll(bean.detailList);
                        orderAdapter.setQuantity("1");
                        orderAdapter.notifyDataSetChanged();
                    }
                    // Header fields. StringUtils.formatText handles null values, and the dates go
                    // through DateUtils2.
                    tvDetailCode.setText(StringUtils.formatText(bean.orderNum));
                    tvHuiyuanShenfen.setText(StringUtils.formatText(bean.memLevel));
                    tvLiushuihao.setText(StringUtils.formatText(bean.payNum));
                    tvDate.setText(DateUtils2.formatDate(bean.createTime));
                    payType = bean.payType;
                    // Payment codes "0" to "5" and "7" each map to a fixed label. "4" means
                    // offline payment. Any other code leaves whatever text tvZhifu already held.
                    if ("1".equals(bean.payType)) {
                        tvZhifu.setText("支付宝支付");
                    } else if ("2".equals(bean.payType)) {
                        tvZhifu.setText("微信支付");
                    } else if ("3".equals(bean.payType)) {
                        tvZhifu.setText("公司银行卡支付");
                    } else if ("0".equals(bean.payType)) {
                        tvZhifu.setText("余额支付");
                    } else if ("4".equals(bean.payType)) {
                        tvZhifu.setText("线下支付");
                    } else if ("5".equals(bean.payType)) {
                        tvZhifu.setText("个人银行卡支付");
                    } else if ("7".equals(bean.payType)) {
                        tvZhifu.setText("汇桔账户");
                    }

                    // For offline payment, only the part of the formatted time before the first
                    // space is shown when it contains a colon. A formatted value made of a date, a
                    // space and a time keeps just the date.
                    if (!StringUtils.isEmpty(bean.payType) && "4".equals(bean.payType)) {

                        String payTime = DateUtils2.formatDate(bean.payTime);
                        if (payTime.contains(":")) {
                            String[] paytimes = payTime.split(" ");
                            tvFukuanDate.setText(paytimes[0]);
                        } else {
                            tvFukuanDate.setText(DateUtils2.formatDate(bean.payTime));
                        }
                    } else {
                        tvFukuanDate.setText(DateUtils2.formatDate(bean.payTime));
                    }

                    // Order status codes: "0" paid, "1" awaiting payment, "2" failed, "3" refund,
                    // "4" refund done, "6" smart submission. "1" also replaces the payment date
                    // with "--". The offline-payment block below can overwrite this label.
                    if ("0".equals(bean.orderStatus)) {
                        tvCode.setText("已付款");
                    } else if ("1".equals(bean.orderStatus)) {
                        tvCode.setText("待付款");
                        tvFukuanDate.setText("--");
                    } else if ("2".equals(bean.orderStatus)) {
                        tvCode.setText("交易失败");
                    } else if ("3".equals(bean.orderStatus)) {
                        tvCode.setText("退款");
                    } else if ("4".equals(bean.orderStatus)) {
                        tvCode.setText("退款成功");
                    } else if ("6".equals(bean.orderStatus)) {
                        tvCode.setText("智能交单");
                    }

                    // The paper-contract button applies only while payment is pending ("1").
                    // orderType "3" hides it. isApplyPage "1" makes it clickable, and "0" shows it
                    // as already applied and not clickable. Pay sources "3" and "4" hide it in
                    // every case. With no isApplyPage, visibility is left as it was and only the
                    // text and click are set.
                    if ("1".equals(orderDetail.orderStatus)) {
                        if ("3".equals(orderDetail.orderType)) {
                            tv_apply_contact_paper.setVisibility(View.GONE);
                        } else {
                            linear_payorder_info.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(orderDetail.isApplyPage) && "1".equals(orderDetail.isApplyPage)) {//  0不可申领 1可申领
                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);
                                } else {
                                    tv_apply_contact_paper.setVisibility(View.VISIBLE);

                                    tv_apply_contact_paper.setText("申领纸质合同");
                                    tv_apply_contact_paper.setClickable(true);
                                    bindApplyPaperClick(orderDetail);
                                }

                            } else if (!StringUtils.isEmpty(orderDetail.isApplyPage) && "0".equals(orderDetail.isApplyPage)) {
                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);
                                } else {
                                    tv_apply_contact_paper.setVisibility(View.VISIBLE);
                                    tv_apply_contact_paper.setText("已申领纸质合同");
                                    tv_apply_contact_paper.setFocusable(false);
                                    tv_apply_contact_paper.setClickable(false);
                                }
                            } else {

                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);

                                } else {
                                    tv_apply_contact_paper.setText("申领纸质合同");
                                    tv_apply_contact_paper.setClickable(true);
                                    bindApplyPaperClick(orderDetail);
                                }

                            }
                        }
                    } else {
                        tv_apply_contact_paper.setVisibility(View.GONE);
                    }

                    // The amounts paid, total and tax, each prefixed with a currency sign.
                    tvShifukuan.setText("¥ " + StringUtils.formatText(bean.payAccount));
                    tvZongjia.setText("¥ " + StringUtils.formatText(bean.totalAccount));
                    tvShuifei.setText("¥ " + StringUtils.formatText(bean.tax));
                    conNo = bean.conNo;
                    // The offline-payment panel is shown only for an order not in status "0" that
                    // was paid offline (payType "4"). The other paths either hide its two buttons
                    // on a pending order or make the row INVISIBLE, which keeps its space.
                    if (bean.orderStatus != null && !bean.orderStatus.equals("0")) {//0 正常
                        if (bean.payType != null) {
                            if (bean.payType.equals("4")) {
                                linear_payorder_info.setVisibility(View.VISIBLE);
                                tv_lookremit_info.setVisibility(View.VISIBLE);
                                tv_upload_payorder.setVisibility(View.VISIBLE);
                                if (orderDetail.offlinePayStatus != null) {
                                    // Offline review codes map to labels, and the status label is
                                    // overwritten with the review state. Only "5" invites an
                                    // upload, and every other listed code offers a look at the
                                    // review result.
                                    if (bean.offlinePayStatus.equals("0") || bean.offlinePayStatus.equals("1")) {//"0"/"1" 审核中 "2"审核通过 "3"驳回 "4"关闭 "5"待上传凭证
                                        tv_upload_payorder.setText("查看审核结果");
                                        tvCode.setText("审核中");
                                    } else if (bean.offlinePayStatus.equals("3")) {
                                        tv_upload_payorder.setText("查看审核结果");
                                        tvCode.setText("驳回");
                                    } else if (bean.offlinePayStatus.equals("2")) {
                                        tv_upload_payorder.setText("查看审核结果");
                                        tvCode.setText("审核通过");
                                    } else if (bean.offlinePayStatus.equals("4")) {
                                        tv_upload_payorder.setText("查看审核结果");
                                        tvCode.setText("关闭");
                                    } else if (bean.offlinePayStatus.equals("5")) {
                                        tv_upload_payorder.setText("上传支付凭证");
                                        tvCode.setText("待上传凭证");
                                    }
                                }
                                tv_lookremit_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When compareVersion reports 1 for the app version
                                        // against "2.3.4", the remittance dialog uses the account
                                        // fields from the order. Otherwise the remittance account
                                        // is fetched from the server before the dialog opens.
                                        if (NumberUtils.compareVersion(AppApplication.getVersionName(OrderDetailActivity.this), "2.3.4") == 1) {
                                            new RemitInfoDialog(OrderDetailActivity.this, R.style.selfDefDialog, bean.accountName, bean.accountNo, bean.bankCode, new RemitInfoDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    dialog.dismiss();
                                                }
                                            }, new RemitInfoDialog.OnCopyTxtListener() {
                                                // Puts the tapped text on the system clipboard as
                                                // plain text and confirms with a toast.
                                                @Override
                                                public void onCopyClick(Dialog dialog, String content) {
                                                    //获取剪贴板管理器：
                                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                    // 创建普通字符型ClipData
                                                    ClipData mClipData = ClipData.newPlainText("Label", content);
                                                    // 将ClipData内容放到系统剪贴板里。
                                                    cm.setPrimaryClip(mClipData);
                                                    ToastUtils.showToast(OrderDetailActivity.this, "复制成功");
                                                }
                                            }).show();
                                        } else {
                                            showLoading();
                                            // The loading indicator is hidden in both callbacks. A
                                            // null response closes it without showing a dialog.
                                            orderPresenter.checkHuiKuan(OrderDetailActivity.this);
                                            orderPresenter.setCheckHuiKuanCallBack(new IDataCallBack() {
                                                @Override
                                                public void onSuccess(Object object) {
                                                    hideLoading();
                                                    CheckBankHuiKuanBean bean = (CheckBankHuiKuanBean) object;
                                                    if (bean != null) {
                                                        new RemitInfoDialog(OrderDetailActivity.this, R.style.selfDefDialog, bean.accountName, bean.bankAccount, bean.bankName, new RemitInfoDialog.OnCloseListener() {

                                                            @Override
                                                            public void onClick(Dialog dialog, boolean confirm) {
                                                                dialog.dismiss();
                                                            }
                                                        }, new RemitInfoDialog.OnCopyTxtListener() {
                                                            @Override
                                                            public void onCopyClick(Dialog dialog, String content) {
                                                                //获取剪贴板管理器：
                                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                                // 创建普通字符型ClipData
                                                                ClipData mClipData = ClipData.newPlainText("Label", content);
                                                                // 将ClipData内容放到系统剪贴板里。
                                                                cm.setPrimaryClip(mClipData);
                                                                ToastUtils.showToast(OrderDetailActivity.this, "复制成功");
                                                            }
                                                        }).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    hideLoading();
                                                }
                                            });
                                        }
                                    }
                                });
                                // Opens the payment-voucher upload with the order number and
                                // total. The first voucher's checkStatus is sent as orderType when
                                // vouchers exist.
                                tv_upload_payorder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(OrderDetailActivity.this, UploadPayOrderActivity.class);
                                        intent.putExtra("orderNum", bean.orderNum);
                                        intent.putExtra("allmoney", StringUtils.formatText(bean.totalAccount).toString());
                                        if (bean.vouchers != null && bean.vouchers.size() > 0) {
                                            intent.putExtra("orderType", bean.vouchers.get(0).checkStatus);
                                        }
                                        startActivity(intent);
                                    }
                                });


                            } else {
                                // A pending order keeps the row visible and hides only its two
                                // buttons. Any other status makes the whole row INVISIBLE.
                                if (!StringUtils.isEmpty(orderDetail.orderStatus) && "1".equals(orderDetail.orderStatus)) {
                                    tv_lookremit_info.setVisibility(View.GONE);
                                    tv_upload_payorder.setVisibility(View.GONE);
                                } else {
                                    linear_payorder_info.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(orderDetail.orderStatus) && "1".equals(orderDetail.orderStatus)) {
                                tv_lookremit_info.setVisibility(View.GONE);
                                tv_upload_payorder.setVisibility(View.GONE);
                            } else {
                                linear_payorder_info.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(orderDetail.orderStatus) && "1".equals(orderDetail.orderStatus)) {
                            tv_lookremit_info.setVisibility(View.GONE);
                            tv_upload_payorder.setVisibility(View.GONE);
                        } else {
                            linear_payorder_info.setVisibility(View.INVISIBLE);
                        }
                    }

                    // The contract row appears for pay source "0", "1" or none, unless the order
                    // is a smart submission (status "6").
                    if (("0".equals(bean.orderPaySource) || TextUtils.isEmpty(bean.orderPaySource) || "1".equals(bean.orderPaySource)) && !"6".equals(bean.orderStatus)//6 智能交单
                            ) {
                        ll_hetong.setVisibility(View.VISIBLE);
                        rl_hetong_tips.setVisibility(View.VISIBLE);
                    }

                    // The contract list is requested only when a pay source is set. Sources "1"
                    // and "2" build the installment form of the query. With no pay source, the
                    // contract row can be visible while its click does nothing, because
                    // relationContractId stays null.
                    if (!TextUtils.isEmpty(bean.orderPaySource)) {
                        String jsonString = "";
                        if ("1".equals(bean.orderPaySource) || "2".equals(bean.orderPaySource)) {
                            jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, true);
                        } else {
                            jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, false);
                        }
                        contractPresenter.getContractList1(getApplicationContext(), jsonString);
                    }
                }

            }
        });

        // The order number comes from the launching Intent. Loading is shown until the detail
        // callback or its error hides it.
        Intent intent = getIntent();
        if (intent != null) {
            orderNum = intent.getStringExtra(EXTRA_ORDER_NUM);
            orderPresenter.loadOrderDetail(getApplicationContext(), orderNum);
            showLoading();
        }

        // Its callbacks only toast the outcome. onDestroy disposes it along with the other
        // presenters.
        submitPresenter = new UserInfoPresenter();
        submitPresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                hideLoading();
                ToastUtils.showToast(getApplicationContext(), "提交订单成功");
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                ToastUtils.showToast(getApplicationContext(), "提交订单失败");
            }
        });


        // Applies the contract list: it repeats the paper-contract button rules with the button
        // first forced visible, copies the first contract's ids, URLs and flags, writes the status
        // labels, and decides the apply-contract button. It reads orderDetail, so it depends on
        // the detail response, which is where this request is sent from.
        contractPresenter.setContractList1CallBack(new IListCallBack<HeTongListBean1>() {
            /**
             * 合同列表
             */
            @Override
            public void onSuccess(List<HeTongListBean1> list) {
                if (list != null && list.size() > 0) {
                    contractList = list;
                    if ("1".equals(orderDetail.orderStatus)) {
                        if ("3".equals(orderDetail.orderType)) {
                            tv_apply_contact_paper.setVisibility(View.GONE);
                        } else {
                            linear_payorder_info.setVisibility(View.VISIBLE);
                            tv_apply_contact_paper.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(orderDetail.isApplyPage) && "1".equals(orderDetail.isApplyPage)) {//  0不可申领 1可申领
                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);
                                } else {
                                    tv_apply_contact_paper.setText("申领纸质合同");
                                    tv_apply_contact_paper.setClickable(true);
                                    bindApplyPaperClick(orderDetail);
                                }

                            } else if (!StringUtils.isEmpty(orderDetail.isApplyPage) && "0".equals(orderDetail.isApplyPage)) {
                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);
                                } else {
                                    tv_apply_contact_paper.setText("已申领纸质合同");
                                    tv_apply_contact_paper.setFocusable(false);
                                    tv_apply_contact_paper.setClickable(false);
                                }
                            } else {

                                if ("3".equals(orderDetail.orderPaySource) || "4".equals(orderDetail.orderPaySource)) {
                                    tv_apply_contact_paper.setVisibility(View.GONE);
                                } else {
                                    tv_apply_contact_paper.setText("申领纸质合同");
                                    tv_apply_contact_paper.setClickable(true);
                                    bindApplyPaperClick(orderDetail);
                                }

                            }
                        }
                    } else {
                        tv_apply_contact_paper.setVisibility(View.GONE);
                    }

                    // Only the first contract is used for the fields and labels that follow.
                    HeTongListBean1 bean = list.get(0);
                    canUpdate = bean.canUpdate;
                    String name = bean.contractName;
                    if (!TextUtils.isEmpty(name)) {
                        // Keeps the text before the first dot. For example, "Agreement.pdf" shows
                        // as 《Agreement》 and sets contractTitle to "Agreement", while ".pdf"
                        // leaves an empty title and shows 《》.
                        String[] names = name.split("\\.");
                        if (names.length > 0) {
                            tv_he_tong_name.setText("《" + names[0] + "》");
                            contractTitle = names[0];
                        }
                    }

                    contractId = bean.id;
                    relationContractId = bean.relationContractId;
                    pdfUrl = bean.fileUrl;
                    pdfUrlNoPact = bean.fileUrlNopact;
                    showPact = bean.showPact;
                    // Only sets the flag. A contract without canUpdate does not turn it back off.
                    if (bean.canUpdate) {
                        editFlag = true;
                    }
//                    0:审批中,1:审批不通过,2:审批通过
                    if (!StringUtils.isEmpty(bean.installmentStatus)) {
                        if ("0".equals(bean.installmentStatus)) {
                            tv_huifenqi_status.setVisibility(View.VISIBLE);
                            tv_huifenqi_status.setText("汇分期期数审批中");
                        } else if ("1".equals(bean.installmentStatus)) {
                            tv_huifenqi_status.setVisibility(View.VISIBLE);
                            tv_huifenqi_status.setText("汇分期期数审批不通过");
                        } else if ("2".equals(bean.installmentStatus)) {
                            tv_huifenqi_status.setVisibility(View.VISIBLE);
                            tv_huifenqi_status.setText("汇分期期数审批通过");
                        } else {
                            tv_huifenqi_status.setVisibility(View.GONE);
                        }
                    } else {
                        tv_huifenqi_status.setVisibility(View.GONE);
                    }

                    // Status labels appear only when isModify is 0. statusType "0" uses the review
                    // codes, and "1" uses the loan-process codes. Codes without a case, such as -3
                    // or 8, show the status view with whatever text it held.
                    if (bean.isModify == 0) {
                        tv_he_tong_status.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(bean.statusType) && "0".equals(bean.statusType)) {
//                            -1=被驳回    0=审核中    2=审核不通过    3=审核中   4=审核通过(按钮是我同意合同)  6=已同意合同
                            switch (bean.status) {
                                case -1:
                                    tv_he_tong_status.setText("合同被驳回");
                                    break;
                                case 0:
                                    tv_he_tong_status.setText("合同审核中");
                                    tv_he_tong_status.setText("合同审核中");
                                    break;
                                case 2:
                                    tv_he_tong_status.setText("合同审核不通过");
                                    break;
                                case 3:
                                    tv_he_tong_status.setText("合同审核中");
                                    break;
                                // Status 4 offers the agree button, whose tap sends agreeContract
                                // with contractId.
                                case 4:
                                    tv_wo_tong_yi.setVisibility(View.VISIBLE);
                                    tv_he_tong_status.setText("合同审核通过");
                                    contractApplyState = "4";
                                    break;
                                // Status 6 draws the agree button in the same agreed style that
                                // onAgreeContractSuccess applies.
                                case 6:
                                    tv_he_tong_status.setText("合同审核通过");
                                    tv_wo_tong_yi.setVisibility(View.VISIBLE);
                                    tv_wo_tong_yi.setClickable(false);
                                    tv_wo_tong_yi.setBackgroundResource(R.drawable.bg_border_eaf9f0_4dp);
                                    tv_wo_tong_yi.setTextColor(Color.parseColor("#2ECC71"));
                                    tv_wo_tong_yi.setText("我已同意");
                                    break;
                            }
                        } else if (!StringUtils.isEmpty(bean.statusType) && "1".equals(bean.statusType)) {
                            switch (bean.status) {
                                case -3://    自动销单
                                    break;
                                case -2://    取消订单中
                                    tv_he_tong_status.setText("取消订单中");
                                    break;
                                case -1://   取消借款
                                    tv_he_tong_status.setText("取消借款");
                                    break;
                                case 0://    草稿
                                    tv_he_tong_status.setText("草稿");
                                    break;
                                case 1://    审批中
                                    tv_he_tong_status.setText("审批中");
                                    break;
                                case 2: // 审批通过
                                    tv_he_tong_status.setText("审批通过");
                                    contractSignState = "2";
                                    break;
                                case 3://    审批不通过
                                    tv_he_tong_status.setText("审批不通过");
                                    break;
                                case 4://    已发标
                                    tv_he_tong_status.setText("已发标");
                                    break;
                                case 5://    满标打款
                                    tv_he_tong_status.setText("满标打款");
                                    break;
                                case 6: //     已到账
                                    tv_he_tong_status.setText("已到账");
                                    break;
                                case 8: //   退款中
                                    break;
                                case 9: // 退款完成
                                    break;
                                case 10: //    汇桔代收财务审核
                                    tv_he_tong_status.setText("汇桔代收财务审核");
                                    break;
                                case 11://    手续费待审批
                                    tv_he_tong_status.setText("手续费待审批");
                                    break;
                                case 12://    手续费审批驳回
                                    tv_he_tong_status.setText("手续费审批驳回");
                                    break;
                                case 13://    待初审
                                    tv_he_tong_status.setText("待初审");
                                    break;
                                case 14://   初审驳回
                                    tv_he_tong_status.setText("初审驳回");
                                    break;
                                case 15: //    待复审
                                    tv_he_tong_status.setText("待复审");
                                    break;
                                case 16://    复审驳回
                                    tv_he_tong_status.setText("复审驳回");
                                    break;
                                case 17://    复审通过
                                    tv_he_tong_status.setText("复审通过");
                                    break;
                                case 18://   银行驳回
                                    tv_he_tong_status.setText("银行驳回");
                                    break;
                                case 19://    重复申请
                                    break;
                                case 20://    创新券申请中
                                    tv_he_tong_status.setText("创新券申请中");
                                    break;
                            }
                        }
                    }
                    // For a paid order, any one of these conditions shows the apply-contract
                    // button; for example, isModify 1 alone is enough. moneyChangeApproved is read
                    // as it stands now and is set by the separate money-status response. The
                    // button is worked out again only when the list is reloaded, for example after
                    // request 1 returns 110.
                    if ("0".equals(orderDetail.orderStatus)) {
                        if ("4".equals(contractApplyState) || "2".equals(contractSignState) || moneyChangeApproved|| 1 == bean.isModify) {
                            tv_orderdetail_apply_contract.setVisibility(View.VISIBLE);

                            // applyStatus "0" on the first contract offers the paper application,
                            // which runs through applyPaperContract as request 20. Any other value
                            // opens the application detail for that contract id.
                            if (contractList != null && contractList.size() > 0 && "0".equals(contractList.get(0).applyStatus)) {
                                tv_orderdetail_apply_contract.setText("申领纸质合同");
                                tv_orderdetail_apply_contract.setTextColor(getResources().getColor(R.color.tab_select));
                                tv_orderdetail_apply_contract.setBackground(getResources().getDrawable(R.drawable.bg_border_white_ff9400_4dp));
                                tv_orderdetail_apply_contract.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        applyPaperContract(orderDetail);
                                    }
                                });

                            } else {

                                tv_orderdetail_apply_contract.setText("申领合同详情");
                                tv_orderdetail_apply_contract.setTextColor(getResources().getColor(R.color.colorPrimary));
                                tv_orderdetail_apply_contract.setBackground(getResources().getDrawable(R.drawable.bg_border_4f89f5_4dp));
                                tv_orderdetail_apply_contract.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(OrderDetailActivity.this, ApplyContractDetailActivity.class);
                                        intent.putExtra("contracID", contractList.get(0).id.toString());
                                        startActivity(intent);
                                    }
                                });

                            }
                        } else {
                            tv_orderdetail_apply_contract.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tv_orderdetail_apply_contract.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // An empty list, and the error below, hide both contract buttons and leave the
                    // other contract fields unchanged.
                    tv_apply_contact_paper.setVisibility(View.GONE);
                    tv_orderdetail_apply_contract.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                tv_apply_contact_paper.setVisibility(View.GONE);
                tv_orderdetail_apply_contract.setVisibility(View.INVISIBLE);

            }

        });

        // After agreeContract succeeds, the button is shown as agreed and result code 1 is set, so
        // the caller of this screen sees that the contract changed.
        contractPresenter.setAgreeContractCallBack(new IDataCallBack() {
            /**
             * 同意合同
             */
            @Override
            public void onSuccess(Object object) {
                String data = (String) object;
                onAgreeContractSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }

            private void onAgreeContractSuccess(String data) {
                tv_wo_tong_yi.setClickable(false);
                tv_wo_tong_yi.setBackgroundResource(R.drawable.bg_border_eaf9f0_4dp);
                tv_wo_tong_yi.setTextColor(Color.parseColor("#2ECC71"));
                tv_wo_tong_yi.setText("我已同意");
                OrderDetailActivity.this.setResult(1);
                hideLoading();
            }
        });
//        查看发票详情
        invoicePresenter.setGetInvoiceDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                InvoicedetailBean response = (InvoicedetailBean) object;

                if (response != null) {
                    linearFapiao.setVisibility(View.VISIBLE);

                    // The change-invoice button appears only while payment is pending and the
                    // invoice is being issued (status "2"). Its tap looks up the invoicing subject
                    // by the order's accountName.
                    if (orderDetail != null && "1".equals(orderDetail.orderStatus) && "2".equals(response.invoiceStatus) ) {
                        tv_change_invoice.setVisibility(View.VISIBLE);
                        tv_change_invoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                invoicePresenter.getSubjectInvoice(OrderDetailActivity.this, orderDetail.accountName);//根据主体查询发票公司.
                            }
                        });
                    }

                    // The invoice-detail button is hidden while payment is pending. For a paid
                    // order it is shown unless the invoice status is "0".
                    if (orderDetail != null && "1".equals(orderDetail.orderStatus) ) {
                        tv_invoice_detail.setVisibility(View.GONE);
                    } else if (orderDetail != null && "0".equals(orderDetail.orderStatus)&& !("0".equals(response.invoiceStatus))) {//查看发票详情
                        tv_invoice_detail.setVisibility(View.VISIBLE);
                        tv_invoice_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrderDetailActivity.this, InvoiceDetailInfoActivity.class);
                                intent.putExtra("orderNo", orderDetail.orderNum);
                                intent.putExtra("orderTime", orderDetail.createTime);
                                intent.putExtra("orderStatus",orderDetail.orderStatus);
                                intent.putExtra("isNormalOrder","1");
                                startActivity(intent);
                            }
                        });
                    }

                    // Invoice status "0" not issued, "1" issued, "2" in progress, "3" sent. Only
                    // "3" shows the courier number row. Other values hide that row and keep the
                    // previous status text.
                    if ("0".equals(response.invoiceStatus)) {
                        tvFapiaoZhuangtai.setText("发票未开具");
                        linearKuaididanhao.setVisibility(View.GONE);
                    } else if ("1".equals(response.invoiceStatus)) {
                        tvFapiaoZhuangtai.setText("发票已开具");
                        linearKuaididanhao.setVisibility(View.GONE);
                    } else if ("2".equals(response.invoiceStatus)) {
                        tvFapiaoZhuangtai.setText("发票开具中");
                        linearKuaididanhao.setVisibility(View.GONE);
                    } else if ("3".equals(response.invoiceStatus)) {
                        tvFapiaoZhuangtai.setText("发票已寄出");
                        linearKuaididanhao.setVisibility(View.VISIBLE);
                    } else {
                        linearKuaididanhao.setVisibility(View.GONE);
                    }
                    tvFapiaoType.setText(response.invoiceTypeStr);
                    tvFapiaoTaitou.setText(response.invoiceHead);
                    tvFapiaoZhuangt.setText(response.content);//开票状态说明

                    // A non-empty URL list makes the view INVISIBLE, so it keeps its space. An
                    // empty list makes it GONE.
                    if (response.invoiceUrls.size() > 0) {
                        tecProItemStatus.setVisibility(View.INVISIBLE);
                    } else {
                        tecProItemStatus.setVisibility(View.GONE);
                    }

                    // The courier number is set only when it is non-empty. Otherwise the view
                    // keeps its previous text.
                    if (!(response.sendNo == null) && !("".equals(response.sendNo))) {
                        tvFapiaoKaidiDanhao.setText(response.sendNo);//单号
                    }

                    // The launching extra orderStatus defaults to "0". "1" forces the text to not
                    // issued and is kept in orderStatusExtra, which the paper-contract screens
                    // read for isFlag.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        orderStatusExtra = bundle.getString(EXTRA_ORDER_STATUS, "0");
                        if ("1".equals(orderStatusExtra)) {
                            tvFapiaoZhuangtai.setText("发票未开具");
                        }
                    }

                } else {
                    linearFapiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                linearFapiao.setVisibility(View.GONE);
            }
        });


        // Opens the invoice choice page with the subject's three invoice-type flags, as request
        // 100. onActivityResult has no branch for 100 itself, but a result code 3 from any request
        // reloads the order.
        invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                ContractSubjectBean subjectBean = (ContractSubjectBean) object;
                    Intent intent = new Intent(OrderDetailActivity.this, InvoiceDialogPageActivity.class);
                    //根据返回内容跳转
                    intent.putExtra("isSpecialTicket", subjectBean.isSpecialTicket);
                    intent.putExtra("isPaperInvoice", subjectBean.isPaperInvoice);
                    intent.putExtra("isElectronicInvoice", subjectBean.isElectronicInvoice);
                    intent.putExtra("isInvoice",  "1");//1 true  0 false
                    intent.putExtra("isPayPage",  "1");//1 true  0 false
                    intent.putExtra("order_num",  orderDetail.orderNum);
                    startActivityForResult(intent, 100);

            }

            @Override
            public void onError(int code, String msg) {
                if (StringUtils.isEmpty(msg)) {
                    ToastUtils.showToast(OrderDetailActivity.this, "发票信息获取失败，请稍后再试~");
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, msg);
                }

            }
        });


        // Money-change status: 1 rejected, 2 approved (which sets moneyChangeApproved), 4 in
        // review. Other values show the label with its previous text. Errors are ignored.
        orderPresenter.setOrderMoneyCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                MyOrderMoneyBean bean = (MyOrderMoneyBean) object;
                onOrderMoneyLoaded(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            private void onOrderMoneyLoaded(MyOrderMoneyBean bean) {
                tv_he_tong_money_status.setVisibility(View.VISIBLE);
                switch (bean.status) {
                    case 1:
                        tv_he_tong_money_status.setText("订单金额修改审核拒绝");
                        break;
                    case 2:
                        tv_he_tong_money_status.setText("订单金额修改审核通过");
                        moneyChangeApproved = true;
                        break;
                    case 4:
                        tv_he_tong_money_status.setText("订单金额修改审核中");
                        break;
                }


            }

        });

        // Sent together with the detail request, so its response can arrive before or after the
        // contract list.
        orderPresenter.loadOrderMoneyStatus(getApplicationContext(), orderNum);
    }

    /**
     * Checks whether the order may apply for a paper contract. On success it opens
     * PaperContractActivity as request 20. The parameter hides the field of the same name, and
     * orderNum still comes from the field.
     */
    private void applyPaperContract(final MyOrderDetailBean orderDetail) {
//                                            先判断当前订单能否申领合同
        orderPresenter.checkApplyContact(OrderDetailActivity.this, orderNum);
        orderPresenter.setApplyContactCheckCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                Intent intent = new Intent(OrderDetailActivity.this, PaperContractActivity.class);
                intent.putExtra("orderNum", orderNum);
                // A missing contract number is sent as an empty string, not null.
                if (StringUtils.isEmpty(orderDetail.conNo)) {
                    intent.putExtra("conno", "");
                } else {
                    intent.putExtra("conno", orderDetail.conNo);
                }
                intent.putExtra("custName", orderDetail.firmName);

                // isFlag is "0" for a paid order and "1" when the launching extra marked the order
                // unpaid. In any other case the extra is left out.
                if ("0".equals(orderDetail.orderStatus)) {
                    intent.putExtra("isFlag", "0");//0 已经付款 ，1没有付款
                } else if ("1".equals(orderStatusExtra)) {
                    intent.putExtra("isFlag", "1");//0 已经付款 ，1没有付款
                }
                intent.putExtra("is_order_detail", "1");

                startActivityForResult(intent, 20);
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 2 shows a dialog with the server message, or a default text when
                // there is none. Any other code shows the same text as a toast.
                if (code == 2) {
                    if (StringUtils.isEmpty(msg)) {
                        messageDialog = new TipsDialog(OrderDetailActivity.this,
                                R.style.selfDefDialog,
                                "提示",
                                "您的合同审核失败",
                                new CustomDialogListener() {
                                    @Override
                                    public void OnClick(View view) {
                                        messageDialog.dismiss();
                                    }
                                });
                        messageDialog.show();
                    } else {
                        messageDialog = new TipsDialog(OrderDetailActivity.this,
                                R.style.selfDefDialog,
                                "提示",
                                msg,
                                new CustomDialogListener() {
                                    @Override
                                    public void OnClick(View view) {
                                        messageDialog.dismiss();
                                    }
                                });
                        messageDialog.show();
                    }
                } else {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(OrderDetailActivity.this, msg);
                    } else {
                        ToastUtils.showToast(OrderDetailActivity.this, "您的合同审核失败");
                    }
                }
            }
        });

    }

    /**
     * 申领纸质合同
     */
    private void bindApplyPaperClick(final MyOrderDetailBean orderDetail) {
        // Same eligibility check and launch as applyPaperContract, but as request 10. The distinct
        // code lets onActivityResult update this button rather than the apply-contract one.
        tv_apply_contact_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                先判断当前订单能否申领合同
                orderPresenter.checkApplyContact(OrderDetailActivity.this, orderNum);
                orderPresenter.setApplyContactCheckCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        Intent intent = new Intent(OrderDetailActivity.this, PaperContractActivity.class);
                        intent.putExtra("orderNum", orderNum);
                        if (StringUtils.isEmpty(orderDetail.conNo)) {
                            intent.putExtra("conno", "");
                        } else {
                            intent.putExtra("conno", orderDetail.conNo);
                        }
                        intent.putExtra("custName", orderDetail.firmName);

                        if ("0".equals(orderDetail.orderStatus)) {
                            intent.putExtra("isFlag", "0");//0 已经付款 ，1没有付款
                        } else if ("1".equals(orderStatusExtra)) {
                            intent.putExtra("isFlag", "1");//0 已经付款 ，1没有付款
                        }
                        intent.putExtra("is_order_detail", "1");

                        startActivityForResult(intent, 10);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (code == 2) {
                            if (StringUtils.isEmpty(msg)) {
                                messageDialog = new TipsDialog(OrderDetailActivity.this,
                                        R.style.selfDefDialog,
                                        "提示",
                                        "您的合同审核失败",
                                        new CustomDialogListener() {
                                            @Override
                                            public void OnClick(View view) {
                                                messageDialog.dismiss();
                                            }
                                        });
                                messageDialog.show();
                            } else {
                                messageDialog = new TipsDialog(OrderDetailActivity.this,
                                        R.style.selfDefDialog,
                                        "提示",
                                        msg,
                                        new CustomDialogListener() {
                                            @Override
                                            public void OnClick(View view) {
                                                messageDialog.dismiss();
                                            }
                                        });
                                messageDialog.show();
                            }
                        } else {
                            if (!StringUtils.isEmpty(msg)) {
                                ToastUtils.showToast(OrderDetailActivity.this, msg);
                            } else {
                                ToastUtils.showToast(OrderDetailActivity.this, "您的合同审核失败");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a refund dialog with empty title and texts. Any button closes it. The order number
     * passed in is not forwarded to the dialog.
     */
    public void showRefundDialog(String orderNumber) {
        refundDialog = new IsRefundDialog(this, R.style.dialog, "", "", "", new IsRefundDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }


    /**
     * Branch order matters. Result 2 for request 112 or 3 is handled first. After that, result 3
     * reloads the order for any request, so request 1 returning 3 reloads the order rather than
     * reaching the branches for request 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 112 and 3 both mark the row recorded in pendingItemIndex. onRightBtnClick3 and
        // onRightBtnClick record that index before opening their screens.
        if (resultCode == 2 && requestCode == 112) {
            // The listener does nothing beyond reading the view id. The dialog's own button
            // handling decides whether it closes.
            new PatentTipsDialog(this, R.style.selfDefDialog, "", Html.fromHtml("恭喜您，材料上传成功！"), "", "知道了", new CustomDialogListener() {
                @Override
                public void OnClick(View view) {
                    view.getId();
                }
            }).show();
            // Marks the stored row as saved in memory, so the next upload screen for that row gets
            // uploaded=1.
            if (pendingItemIndex != -1) {
                childItems.get(pendingItemIndex).savedItem = 1;
            }

        } else if (resultCode == 2 && requestCode == 3) {
            new PatentTipsDialog(this, R.style.selfDefDialog, "", Html.fromHtml("恭喜您，材料上传成功！"), "", "知道了", new CustomDialogListener() {
                @Override
                public void OnClick(View view) {
                    view.getId();
                }
            }).show();
            if (pendingItemIndex != -1) {
                childItems.get(pendingItemIndex).savedItem = 1;
            }
        } else if (resultCode == 3) {
            orderPresenter.loadOrderDetail(getApplicationContext(), orderNum);
        } else if (requestCode == 1 && resultCode == 110) {
            orderPresenter.loadOrderMoneyStatus(getApplicationContext(), orderNum);
            if (!TextUtils.isEmpty(orderDetail.orderPaySource)) {
                String jsonString;
                if ("1".equals(orderDetail.orderPaySource) || "2".equals(orderDetail.orderPaySource)) {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, true);
                } else {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, false);
                }
                contractPresenter.getContractList1(getApplicationContext(), jsonString);
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(orderDetail.orderPaySource)) {
                String jsonString;
                if ("1".equals(orderDetail.orderPaySource) || "2".equals(orderDetail.orderPaySource)) {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, true);
                } else {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, false);
                }
                contractPresenter.getContractList1(getApplicationContext(), jsonString);
                paymentCompleted = true;
            }
        } else if (requestCode == 10 && resultCode == 2) {
            tv_apply_contact_paper.setText("已申领纸质合同");
            tv_apply_contact_paper.setFocusable(false);
            tv_apply_contact_paper.setClickable(false);
            ToastUtils.showToast(OrderDetailActivity.this, "纸质合同申领成功~");
        } else if (requestCode == 20 && resultCode == 2) {
            tv_orderdetail_apply_contract.setText("已申领纸质合同");
            ToastUtils.showToast(OrderDetailActivity.this, "纸质合同申领成功~");
            if (!TextUtils.isEmpty(orderDetail.orderPaySource)) {
                String jsonString;
                if ("1".equals(orderDetail.orderPaySource) || "2".equals(orderDetail.orderPaySource)) {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, true);
                } else {
                    jsonString = ContractUtils.buildInstallmentOrderJson(orderNum, false);
                }
                contractPresenter.getContractList1(getApplicationContext(), jsonString);
            }
        }
    }

    /**
     * Disposes each presenter before the base class tears down. submitPresenter, orderPresenter
     * and contractPresenter are created in initData, so this expects initData to have run.
     */
    @Override
    protected void onDestroy() {
        orderPresenter.disposeAll();
        submitPresenter.disposeAll();
        contractPresenter.disposeAll();
        invoicePresenter.disposeAll();
        super.onDestroy();
    }
}

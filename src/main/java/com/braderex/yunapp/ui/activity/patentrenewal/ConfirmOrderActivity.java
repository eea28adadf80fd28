/*
 * Confirms and pays a patent renewal order: it builds the list of patents and years being paid,
 * shows the total and tax, and collects the payment method, agreement and optional invoice
 * details. It then asks the server for an Alipay or WeChat Pay order and polls for the result.
 * Intent data arrives either as an existing unpaid order (formtype 1, a ToBePaidBean) or as
 * selected patents with a chosen fee-row index each, and onTaxReady turns either form into the
 * patentInfoArray payload and the running totals. The pay tap validates the input, optionally
 * submits the invoice first, then sends an encrypted JSON request through PatentRenewalPresenter,
 * whose callbacks hand off to AlipayTask or the WeChat SDK. Completion is noticed through the
 * Alipay listener or the shared AppConstants.wxPayResult flag read in onNewIntent and onResume,
 * after which enablePayButton polls the pay result up to ten times and opens either the success
 * screen or the renewal list.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseConfireActivity1;
import com.braderex.yunapp.R;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.RenewalChildBean;
import com.braderex.yunapp.bean.RenewalGroupBean;
import com.braderex.yunapp.bean.ToBePaidBean;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.PatentRenewPresenter;
import com.braderex.yunapp.ui.activity.ArenewalNoticeActivity;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.adapter.renewal.FooterWrapperAdapter;
import com.braderex.yunapp.ui.adapter.renewal.RenewalPayAdapter;
import com.braderex.yunapp.ui.adapter.renewal.ToBePaidAdapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Many fields used here (selectType, city, invoiceInfo, invoiceEnabled, renewTax, contractSubject,
 * hasLoaded, tv_pay_now, the payee and subject values, the presenters for address and invoice) and
 * the dialog helpers are not declared in this class, so they are inherited from
 * BaseConfireActivity1.
 */
public class ConfirmOrderActivity extends BaseConfireActivity1 {

    /**
     * Bound by ButterKnife from the activity layout; the remaining views live in the footer row
     * and are looked up by hand in initViews.
     */
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Shows the grand total, with tax already included in each patent's amount.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.recylerview)
    RecyclerView mRecyclerView;

    /**
     * Footer views, found through footerView in initViews because they sit inside the RecyclerView
     * footer rather than in the activity layout.
     */
    TextView taxesText;
    ImageView alipaySelectIcon;
    ImageView weixinSelectIcon;
    ImageView agreeSelectIcon;
    TextView noticeText;
    LinearLayout weixinLayout;
    LinearLayout alipayLayout;
    RelativeLayout taxesLayout;

    private PatentRenewalPresenter payPresenter;
    private PatentRenewPresenter orderNoPresenter;
    /**
     * Order number sent as outTradeNo, used for result polling and passed to the success screen;
     * taken from the orderNum extra or, when that is empty, fetched asynchronously, and the pay
     * tap does nothing while it is still null.
     */
    private String orderNum;//订单单号
    private View footerView;
    /**
     * Device id from AppUtils, sent as deviceInfo with every pay request.
     */
    private String deviceInfo;
    /**
     * Shown instead of paying when the total is above 50000.
     */
    private PatentTipsDialog renewalDialog;
    private ContractTipsDialog2 taxTipDialog;
    private IWXAPI wxApi;
    private ArrayList<RecyclerViewData> groupList = new ArrayList<>();
    /**
     * For a fresh order, the k-th entry is the chosen fee-row index for the k-th patent in
     * listChild; every row from 0 up to that index is paid.
     */
    private ArrayList<Integer> childIndexes = new ArrayList<>();//选缴年份
    /**
     * Sum of each patent's payment including its tax; sent as totalFee, compared with the 50000
     * limit and shown on the success screen.
     */
    private Double totalMoney = 0.0d;//总金额
    private Double totalTax = 0.0d;//总税费
    /**
     * Number of pay-result queries since the last pay tap; polling goes to the renewal list once
     * this reaches 10 without success.
     */
    private int retryCount = 0;
    /**
     * Set from the formtype extra; 1 means an existing unpaid order whose payment method is
     * locked, 0 a fresh order.
     */
    private int formType = 0;
    /**
     * Payment method of the unpaid order: "1" selects the Alipay icon and request, "2" the WeChat
     * ones.
     */
    private String payOrderType;
    /**
     * One JSON object per patent, built in onTaxReady and sent as patentInfoList in both pay
     * payloads.
     */
    private JSONArray patentInfoArray;
    /**
     * Number of patents, passed to the success screen and carried in the WeChat extData.
     */
    private int patentCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // The toolbar itself is made transparent under the status bar, consistent with
        // useImmersionBar returning false.
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Analytics event recorded each time this screen is set up.
        MobclickAgent.onEvent(this, "querenzhuanlixufeiactivity");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Inflated with the RecyclerView as parent but not attached, so it gets matching layout
        // params; it joins the list only when onTaxReady wraps an adapter with
        // FooterWrapperAdapter.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_confirm_order, mRecyclerView, false);

        taxesLayout = footerView.findViewById(R.id.rl_taxes);
        taxesText = footerView.findViewById(R.id.tv_taxes);
        alipaySelectIcon = footerView.findViewById(R.id.iv_zhifubao_select);
        weixinSelectIcon = footerView.findViewById(R.id.iv_weixin_select);
        agreeSelectIcon = footerView.findViewById(R.id.iv_agree_select);
        noticeText = footerView.findViewById(R.id.tv_notice);
        weixinLayout = footerView.findViewById(R.id.ll_weixin);
        alipayLayout = footerView.findViewById(R.id.ll_zhifubao);
        //发票

        contentLayout = footerView.findViewById(R.id.ll_fapiao);
        invoiceTypeText = footerView.findViewById(R.id.tv_fapiao);
        invoiceSwitch = footerView.findViewById(R.id.sw_fapiao);
        locationText = footerView.findViewById(R.id.tv_area);
        ownerLabel = footerView.findViewById(R.id.tv_choose_area);
        accountNameView = footerView.findViewById(R.id.tv_fuwu_gongsi);
        payLayout = footerView.findViewById(R.id.ll_choose_area);
        warningLayout = footerView.findViewById(R.id.ll_zhuti_fapiao_tips);
        warningText = footerView.findViewById(R.id.tv_zhuti_fapiao_tips);
        //发票
        weixinSelectIcon.setSelected(true);
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected method clears it, leaving no method chosen and selectType
                // unchanged, so the pay tap then asks for a method; tapping the other one sets
                // selectType to 2 and clears the Alipay icon.
                if (weixinSelectIcon.isSelected()) {
                    weixinSelectIcon.setSelected(false);
                } else {
                    selectType = 2;
                    weixinSelectIcon.setSelected(true);
                    if (alipaySelectIcon.isSelected()) {
                        alipaySelectIcon.setSelected(false);
                    }
                }
                // Runs on both select and deselect, so a deselect reloads the theme detail with
                // the previous selectType and the current city.
                showLoading();
                addressPresenter.loadThemeDetail(getApplicationContext(), city, "", "1", selectType.toString());
            }
        });
        // Same toggle as WeChat but with selectType 1, clearing the WeChat icon when selected.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipaySelectIcon.isSelected()) {
                    alipaySelectIcon.setSelected(false);
                } else {
                    selectType = 1;
                    alipaySelectIcon.setSelected(true);
                    if (weixinSelectIcon.isSelected()) {
                        weixinSelectIcon.setSelected(false);
                    }
                }
                showLoading();
                addressPresenter.loadThemeDetail(getApplicationContext(), city, "", "1", selectType.toString());
            }
        });
        // Agreement toggle; the pay tap refuses to pay until this icon is selected, asking through
        // a confirm dialog instead.
        agreeSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeSelectIcon.isSelected()) {
                    agreeSelectIcon.setSelected(false);
                } else {
                    agreeSelectIcon.setSelected(true);
                }
            }
        });
        noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, ArenewalNoticeActivity.class);
                startActivity(intent);
            }
        });
        // Checks run in order: a payment method, a bound phone, subject info, the agreement, then
        // invoice fields when invoicing is on; the first failing check shows a toast or dialog and
        // stops.
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alipaySelectIcon.isSelected() && !weixinSelectIcon.isSelected()) {
                    ToastUtils.show(getApplicationContext(), "请选择支付方式");
                    return;
                }

                if (UserUtils.getPhone(getApplicationContext()).equals("")) {
                    //未绑定手机号
                    showWeixinUnbindDialog("如需购买商品，请先绑定手机");
                } else if (!UserUtils.hasSubjectInfo(getApplicationContext())) {
                    //判断个人主体信息是否为空如果为空的话弹出框
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                }  else if (!agreeSelectIcon.isSelected()) {
                    // Answering this dialog leads to onDialogConfirm, which selects the agreement
                    // icon.
                    showConfirmDialog("您是否阅读并同意《晨光专利年费缴纳须知事项》？");
                } else {
                    //先判断发票是否打开
                    if (invoiceEnabled) {
                        //判断发票类型
                        if (invoiceInfo == null || invoiceInfo.invoiceType == null) {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                            return;
                        } else {
                            // Required fields depend on invoiceType: "2" needs head, phone and
                            // email; "3" needs head, tax code, user name, phone and address; "1"
                            // needs head, tax code, customer phone and address, bank, bank id,
                            // taxpayer proof, data image, business licence, user name, phone and
                            // address. Any other type passes with no field checks.
                            if (invoiceInfo.invoiceType.equals("2")) {
                                if (StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.email)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            } else if (invoiceInfo.invoiceType.equals("3")) {

                                if (StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            } else if (invoiceInfo.invoiceType.equals("1")) {
                                if (StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.custPhone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.custAddr)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.bank)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.bankId)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.taxpayerProve)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.invoiceDataImg)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.businessLicence)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(invoiceInfo.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            }
                        }
                    }

                    // compareTo is negative only when totalMoney is above 50000, so 50000.01 shows
                    // the tips dialog and stops, while exactly 50000 goes on to pay.
                    if (Double.valueOf("50000").compareTo(totalMoney) < 0) {
                        renewalDialog.show();
                    } else {
                        // Resetting retryCount gives this attempt a full ten result queries;
                        // hasLoaded marks that payment was started, which onResume checks.
                        retryCount = 0;
                        hasLoaded = true;

                        // While the order number is still being fetched the tap does nothing
                        // further.
                        if (orderNum != null) {
                            // putFaPiao receives the order number through invoiceInfo.orderNo.
                            invoiceInfo.orderNo = orderNum;
                            // With invoicing on, the invoice is submitted first and the pay
                            // request is sent only from its success callback, so a failed
                            // submission means no payment request; the callback is registered
                            // before putFaPiao is called so it is in place for the reply.
                            if (invoiceEnabled) {
                                invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        String jsonBank = (String) o;
                                        String paramJson = null;
                                        // Same payload as the no-invoice branch except invoice
                                        // "1"; bank, account and subject values are inherited,
                                        // totalFee is formatted by StringUtils.formatMoney, and
                                        // the whole JSON string is encrypted before sending.
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("outTradeNo", orderNum);
                                            jsonObject.put("applyGoodsType", 6);
                                            jsonObject.put("deviceInfo", deviceInfo);
                                            jsonObject.put("invoice", "1");//0表示不开发票，1表示开发票
                                            jsonObject.put("bankCode", bankName);
                                            jsonObject.put("accountCode", accountCode);
                                            jsonObject.put("accountName", accountName);
                                            jsonObject.put("accountNo", accountNum);
                                            jsonObject.put("subjectCode", subjectCode);
                                            jsonObject.put("subjectName", subjectName);
                                            jsonObject.put("totalFee", StringUtils.formatMoney(totalMoney));
                                            jsonObject.put("patentInfoList", patentInfoArray);

                                            paramJson = EncryptUtils.encrypt(jsonObject.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // paramJson stays null if building or encrypting threw,
                                        // and then no request is sent.
                                        if (paramJson != null) {
                                            MobclickAgent.onEvent(ConfirmOrderActivity.this, "xufeizhifu");
                                            // This branch follows the current icon selection even
                                            // for an unpaid order, where onTaxReady set the icons
                                            // from payOrderType.
                                            if (alipaySelectIcon.isSelected()) {
                                                showLoading();
                                                payPresenter.requestAlipay(getApplicationContext(), paramJson);
                                            } else {
                                                showLoading();
                                                payPresenter.requestWeixinPay(getApplicationContext(), paramJson);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int what, String erroMessage) {
                                        hideLoading();
                                    }
                                });
                                // Every invoice field is sent whatever the invoice type is.
                                invoicePresenter.putFaPiao(getApplicationContext(), invoiceInfo.invoiceType, invoiceInfo.certifType,
                                        invoiceInfo.invoiceHead, invoiceInfo.invoiceCode, invoiceInfo.orderNo,
                                        invoiceInfo.phone, invoiceInfo.email, invoiceInfo.userName, invoiceInfo.content,
                                        invoiceInfo.crmid, invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone,
                                        invoiceInfo.taxpayerProve, invoiceInfo.businessLicence, invoiceInfo.bank,
                                        invoiceInfo.bankId, invoiceInfo.invoiceDataImg, invoiceInfo.invoiceAddress);
                            } else {
                                // Same payload with invoice "0", built and sent directly without
                                // an invoice step.
                                String paramJson = null;
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("outTradeNo", orderNum);
                                    jsonObject.put("applyGoodsType", 6);
                                    jsonObject.put("deviceInfo", deviceInfo);
                                    jsonObject.put("invoice", "0");//0表示不开发票，1表示开发票
                                    jsonObject.put("bankCode", bankName);
                                    jsonObject.put("accountCode", accountCode);
                                    jsonObject.put("accountName", accountName);
                                    jsonObject.put("accountNo", accountNum);
                                    jsonObject.put("subjectCode", subjectCode);
                                    jsonObject.put("subjectName", subjectName);
                                    jsonObject.put("totalFee", StringUtils.formatMoney(totalMoney));
                                    jsonObject.put("patentInfoList", patentInfoArray);
                                    paramJson = EncryptUtils.encrypt(jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (paramJson != null) {
                                    MobclickAgent.onEvent(ConfirmOrderActivity.this, "xufeizhifu");
                                    // For an unpaid order the method comes from payOrderType, not
                                    // the icons; a value other than "1" or "2" sends no request,
                                    // while the loading indicator is not shown either.
                                    if (formType == 1) {
                                        //待支付订单，沿用原支付方式
                                        if ("1".equals(payOrderType)) {
                                            showLoading();
                                            payPresenter.requestAlipay(getApplicationContext(), paramJson);
                                        } else if ("2".equals(payOrderType)) {
                                            showLoading();
                                            payPresenter.requestWeixinPay(getApplicationContext(), paramJson);
                                        }
                                    } else {
                                        //按当前选择的支付方式
                                        if (alipaySelectIcon.isSelected()) {
                                            showLoading();
                                            payPresenter.requestAlipay(getApplicationContext(), paramJson);
                                        } else {
                                            showLoading();
                                            payPresenter.requestWeixinPay(getApplicationContext(), paramJson);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        });
        // Created once here and shown by the pay tap for large totals; its click listener is
        // empty.
        renewalDialog = new PatentTipsDialog(this, R.style.selfDefDialog,
                new CustomDialogListener() {
                    @Override
                    public void OnClick(View v) {
                    }
                });

        taxesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // renewTax is a fraction and the cast truncates, e.g. 0.1 gives 10 and 0.065 gives
                // 6, shown as that percentage in the explanation.
                int taxRate = (int) (renewTax.doubleValue() * 100);
                taxTipDialog = new ContractTipsDialog2(ConfirmOrderActivity.this, R.style.selfDefDialog, "税费说明", "专利续费开具发票加收税费" + taxRate + "%税费",
                        new CustomDialogListener() {
                            @Override
                            public void OnClick(View v) {
                                taxTipDialog.dismiss();
                            }
                        });
                taxTipDialog.show();
            }
        });
        // Opens the invoice editor only with a bound phone, subject info and a non-null
        // contractSubject, passing the subject's allowed invoice kinds, the current invoiceInfo
        // and the order number, with request code 100.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.getPhone(getApplicationContext()).equals("")) {
                    if (!UserUtils.hasSubjectInfo(getApplicationContext())) {
                        //判断个人主体信息是否为空如果为空的话弹出框
                        showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    } else {
                        if (contractSubject != null) {
                            Intent intent = new Intent(ConfirmOrderActivity.this, InvoiceDialogPageActivity.class);
                            intent.putExtra("isSpecialTicket", contractSubject.isSpecialTicket);
                            intent.putExtra("isPaperInvoice", contractSubject.isPaperInvoice);
                            intent.putExtra("isElectronicInvoice", contractSubject.isElectronicInvoice);
                            intent.putExtra("isInvoice", "0");
                            intent.putExtra("isPayPage", "0");
                            intent.putExtra("data", invoiceInfo);
                            intent.putExtra("order_num", orderNum);
                            startActivityForResult(intent, 100);
                        }
                    }
                } else {
                    showWeixinUnbindDialog("如需购买商品，请先绑定手机");
                }
            }
        });

        // invoiceEnabled, read by the pay tap, follows the switch, and the invoice section is
        // visible only while it is on.
        invoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                invoiceEnabled = isChecked;
            }
        });
    }

    /**
     * Base class hook that fills the list, totals and payload from the intent; only the
     * fresh-order branch uses renewTax, multiplying it into each patent's amount.
     */
    @Override
    protected void onTaxReady() {
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is built: totals stay zero and the list gets no adapter, so the
        // footer controls never appear.
        if (null != extras) {
            formType = extras.getInt("formtype", 0);
            // Unpaid order: the server's own payPayment and tax are summed as they are, and the
            // payment method is fixed to the original one.
            if (formType == 1) {
                payOrderType = extras.getString("payOrderType", "");
                if ("1".equals(payOrderType)) {
                    alipaySelectIcon.setSelected(true);
                    weixinSelectIcon.setSelected(false);
                } else if ("2".equals(payOrderType)) {
                    weixinSelectIcon.setSelected(true);
                    alipaySelectIcon.setSelected(false);
                }
                // Disabled layouts no longer deliver clicks, so the method can't be changed; the
                // pay tap also reads payOrderType directly for this case.
                alipayLayout.setEnabled(false);
                weixinLayout.setEnabled(false);
                ToBePaidBean realResult = (ToBePaidBean) extras.getSerializable("list");
                patentInfoArray = new JSONArray();
                childIndexes = new ArrayList<>();
                List<ToBePaidBean.PatentInfo> toBePaidLists = new ArrayList<>();
                int count = 0;
                try {

                    for (ToBePaidBean.PatentInfo patentInfo : realResult.patentInfoList) {
                        RenewalGroupBean dto = new RenewalGroupBean();
                        dto.applyNum = patentInfo.applyCode;
                        dto.title = patentInfo.patentName;
                        // Copies the order time onto each patent before the list goes to
                        // ToBePaidAdapter.
                        patentInfo.orderTime = realResult.orderTime;
                        toBePaidLists.add(patentInfo);
                        double tax = patentInfo.tax;
                        double moneySum = patentInfo.payPayment;
                        totalMoney += moneySum;
                        totalTax += tax;
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        count++;
                        // Every year listed on the patent goes into the payload, in the same
                        // order.
                        for (int k = 0; k < patentInfo.year.size(); k++) {
                            jsonArray.put(patentInfo.year.get(k));
                        }

                        jsonObject.put("applyCode", patentInfo.applyCode);
                        jsonObject.put("patentName", patentInfo.patentName);
                        jsonObject.put("payPayment", moneySum);
                        jsonObject.put("shouldPayPayment", patentInfo.shouldPayPayment);
                        jsonObject.put("tax", tax);
                        jsonObject.put("feeOverdue", patentInfo.feeOverdue);
                        jsonObject.put("recoverFee", patentInfo.recoverFee);
                        jsonObject.put("renewStartTime", patentInfo.renewStartTime);
                        jsonObject.put("renewEndTime", patentInfo.renewEndTime);
                        jsonObject.put("year", jsonArray);

                        patentInfoArray.put(jsonObject);

                    }
                } catch (Exception e) {
                    // Any exception, including a missing list extra, ends the loop early and is
                    // only logged; the screen still shows whatever was collected.
                    e.printStackTrace();
                }
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                taxesText.setText("¥" + StringUtils.formatDecimal(totalTax.toString()));
                tv_count.setText("共" + count + "件专利");
                patentCount = toBePaidLists.size();
                ToBePaidAdapter renewalAdapter = new ToBePaidAdapter(getApplicationContext(), toBePaidLists);
                // Wrapping the adapter is what places footerView, with its payment, agreement and
                // invoice controls, into the list.
                FooterWrapperAdapter wrapperAdapter = new FooterWrapperAdapter(renewalAdapter);
                wrapperAdapter.setFooterView(footerView);
                mRecyclerView.setAdapter(wrapperAdapter);
            } else {
                // Fresh order: patents come from listChild, and index holds one chosen fee-row
                // index per patent in the same order.
                ArrayList<RenewalChildBean> renewalChildBeen = (ArrayList<RenewalChildBean>) getIntent().getSerializableExtra("listChild");
                childIndexes = getIntent().getIntegerArrayListExtra("index");
                patentInfoArray = new JSONArray();
                int count = 0;
                try {
                    int k = 0;
                    for (RenewalChildBean patentDto : renewalChildBeen) {
                        // Needs index to have at least as many entries as listChild; the k-th
                        // value names the last fee row paid for the k-th patent.
                        int index = childIndexes.get(k);
                        PatentRenewalCompanyBean.PayBean payBean = patentDto.feeShouldPayInforList.get(index);
                        double moneySum = 0.00;
                        moneySum += patentDto.moneySum;
                        // Surcharges come from row 0 only, whatever index was chosen, and null
                        // ones are skipped. Example with renewTax 0.1: moneySum 900 plus stampDuty
                        // 100 gives 1000, tax is 100, and the patent pays 1100.
                        PatentRenewalCompanyBean.PayBean firstPayBean = patentDto.feeShouldPayInforList.get(0);
                        if (firstPayBean.stampDuty != null) {
                            moneySum += firstPayBean.stampDuty;
                        }
                        if (firstPayBean.recoverFee != null) {
                            moneySum += firstPayBean.recoverFee;
                        }
                        if (firstPayBean.feeOverdue != null) {
                            moneySum += firstPayBean.feeOverdue;
                        }
                        // Tax is rounded per patent before being summed, so totalTax is a sum of
                        // rounded values and totalMoney a sum of rounded payments.
                        double tax = StringUtils.round(renewTax * moneySum);
                        moneySum = StringUtils.round(moneySum + tax);
                        totalMoney += moneySum;
                        totalTax += tax;
                        count++;

                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();

                        // Years from row 0 through the chosen row are all paid, e.g. index 2 sends
                        // the years of the first three rows.
                        for (int i = 0; i <= index; i++) {
                            jsonArray.put(patentDto.feeShouldPayInforList.get(i).year);
                        }

                        jsonObject.put("applyCode", patentDto.applyCode);
                        jsonObject.put("patentName", patentDto.title);
                        jsonObject.put("payPayment", moneySum);
                        jsonObject.put("shouldPayPayment", firstPayBean.shouldPayPayment);
                        jsonObject.put("tax", tax);
                        jsonObject.put("feeOverdue", firstPayBean.feeOverdue);
                        jsonObject.put("recoverFee", firstPayBean.recoverFee);
                        // The renewal period comes from the chosen row, while the fee fields come
                        // from row 0.
                        jsonObject.put("renewStartTime", payBean.renewStartTime);
                        jsonObject.put("renewEndTime", payBean.renewEndTime);
                        jsonObject.put("year", jsonArray);

                        patentInfoArray.put(jsonObject);
                        k++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_money.setText("¥" + StringUtils.formatMoney(totalMoney));
                taxesText.setText("¥" + StringUtils.formatDecimal(totalTax.toString()));
                tv_count.setText("共" + count + "件专利");
                patentCount = renewalChildBeen.size();
                // RenewalPayAdapter receives childIndexes together with the patents, in the same
                // order.
                RenewalPayAdapter renewalAdapter = new RenewalPayAdapter(getApplicationContext(), renewalChildBeen, childIndexes);
                FooterWrapperAdapter wrapperAdapter = new FooterWrapperAdapter(renewalAdapter);
                wrapperAdapter.setFooterView(footerView);
                mRecyclerView.setAdapter(wrapperAdapter);
            }
        }
    }

    @Override
    public void initData() {
        // Read once here and reused for every pay request from this screen.
        deviceInfo = AppUtils.getDeviceId(getApplication());
        orderNoPresenter = new PatentRenewPresenter();
        // Receives a new order number asynchronously; errors are ignored, leaving orderNum null so
        // the pay tap does nothing.
        orderNoPresenter.setAliPayNoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                orderNum = o.toString();
            }

            @Override
            public void onError(int what, String erroMessage) {

            }
        });

        // An order number in the extras is reused; only when it is null or empty is a new one
        // requested.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            orderNum = extras.getString("orderNum");
        }

        if (TextUtils.isEmpty(orderNum)) {
            orderNoPresenter.loadAliPayOrderNo(getApplicationContext());
        }

        payPresenter = new PatentRenewalPresenter();
        // The server replies with an Alipay order string, which is handed to payWithAlipay; errors
        // show the server message if there is one.
        payPresenter.setAlipayCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                payWithAlipay(data);
            }

            @Override
            public void onError(int what, String erroMessage) {
                hideLoading();
                if (!TextUtils.isEmpty(erroMessage)) {
                    ToastUtils.show(getApplicationContext(), erroMessage);
                }
            }
        });

        // Pay query result: 1 opens RenewSuccessActivity with the total, patent count and order
        // number and closes this screen. Any other value or an error queries again while
        // retryCount is below 10, keeping the loading indicator up; after the tenth failed query
        // the user is sent to MyPatentRenewalActivity and this screen closes.
        payPresenter.setPayResultCallback(new IDataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result == 1) {
                    hideLoading();

                    Intent successIntent = new Intent(ConfirmOrderActivity.this, RenewSuccessActivity.class);
                    successIntent.putExtra("money", StringUtils.formatMoney(totalMoney));
                    successIntent.putExtra("nums", String.valueOf(patentCount));
                    successIntent.putExtra("order_num", orderNum);
                    startActivity(successIntent);

                    finish();
                } else {
                    if (retryCount < 10) {
                        enablePayButton();
                    } else {
                        hideLoading();

                        Intent myRenewalIntent = new Intent(ConfirmOrderActivity.this, MyPatentRenewalActivity.class);
                        startActivity(myRenewalIntent);

                        finish();
                    }
                }
            }

            @Override
            public void onError(int what, String erroMessage) {
                if (retryCount < 10) {
                    enablePayButton();
                } else {
                    hideLoading();

                    Intent myRenewalIntent = new Intent(ConfirmOrderActivity.this, MyPatentRenewalActivity.class);
                    startActivity(myRenewalIntent);

                    finish();
                }
            }
        });

        // WeChat API object used below to check that WeChat is installed and to send the pay
        // request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        payPresenter.setWeixinPayCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                try {
                    // The response is read as Gson's untyped map; one containing retcode is not
                    // sent to WeChat, otherwise its fields fill the PayReq.
                    LinkedTreeMap<String, String> mapResult = (LinkedTreeMap<String, String>) data;
                    if (mapResult != null && !mapResult.containsKey("retcode")) {
                        PayReq request = new PayReq();
                        request.appId = mapResult.get("appid");
                        request.partnerId = mapResult.get("partnerid");
                        request.prepayId = mapResult.get("prepayid");
                        request.nonceStr = mapResult.get("noncestr");
                        request.timeStamp = mapResult.get("timestamp");
                        request.packageValue = mapResult.get("package");
                        request.sign = mapResult.get("sign");
                        // extData carries type "1" with the total, patent count and order number
                        // alongside the request to WeChat.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "1");
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("money", totalMoney);
                        dataObj.put("nums", patentCount);
                        dataObj.put("order_num", orderNum);
                        jsonObject.put("data", dataObj);
                        request.extData = jsonObject.toString();
                        // Without WeChat installed only a toast is shown and no request is sent.
                        if (wxApi.isWXAppInstalled()) {
                            wxApi.sendReq(request);
                        } else {
                            ToastUtils.show(getApplicationContext(), "未安装微信");
                        }
                    }
                } catch (Exception e) {
                    // A failed cast or JSON error is only logged, leaving the user on this screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int what, String erroMessage) {
                hideLoading();
                if (!TextUtils.isEmpty(erroMessage)) {
                    ToastUtils.show(getApplicationContext(), erroMessage);
                }

                if (formType == 0) {
                }
            }
        });
        super.initData();
        showLoading();
    }

    /**
     * Starts the Alipay SDK with the server's order string; an empty string does nothing. On
     * completion a toast is shown and the server is queried for the real result; on failure only a
     * fresh order (formType 0) calls openPatentRenewal.
     */
    private void payWithAlipay(String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            AlipayTask alipayTask = new AlipayTask();
            alipayTask.pay(ConfirmOrderActivity.this, orderInfo);
            alipayTask.setAppPayListener(new AlipayTask.AppPayListener() {
                @Override
                public void onComplete() {
                    ToastUtils.show(getApplicationContext(), "支付成功");
                    showLoading();
                    enablePayButton();
                }

                @Override
                public void onError(String erroMessage) {
                    LogUtils.print("tag --支付宝支付失败--", "--失败编码---" + erroMessage);
                    if (formType == 0) {
                        openPatentRenewal();
                    }
                }
            });
        }
    }

    /**
     * Queries the pay result for orderNum and counts the query in retryCount; the pay-result
     * callback calls it again until success or ten queries.
     */
    private void enablePayButton() {
        payPresenter.queryPayResult(getApplicationContext(), orderNum);
        retryCount++;
    }

    /**
     * Base class hook; selecting the agreement icon here lets the next pay tap pass the agreement
     * check.
     */
    @Override
    protected void onDialogConfirm() {
        agreeSelectIcon.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A value of 1 in the shared AppConstants.wxPayResult flag starts polling; otherwise a
        // fresh order calls openPatentRenewal. The flag is cleared in onResume and onDestroy, not
        // here.
        if (AppConstants.wxPayResult == 1) {
            showLoading();
            enablePayButton();
        } else {

            if (formType == 0) {
                openPatentRenewal();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag to 0 before polling means a later resume does not poll again for the
        // same payment.
        if (AppConstants.wxPayResult == 1) {
            AppConstants.wxPayResult = 0;
            showLoading();
            enablePayButton();
        } else {
            // Without a recorded WeChat result, a fresh order on which payment was started with
            // WeChat selected calls openPatentRenewal.
            if (hasLoaded && selectType == 2 && formType == 0) {
                openPatentRenewal();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared static flag keeps a later instance of this screen from starting to
        // poll on this payment's result; both presenters then dispose their pending work.
        AppConstants.wxPayResult = 0;
        if (null != payPresenter) {
            payPresenter.disposeAll();
        }

        if (null != orderNoPresenter) {
            orderNoPresenter.disposeAll();
        }
        super.onDestroy();
    }
}

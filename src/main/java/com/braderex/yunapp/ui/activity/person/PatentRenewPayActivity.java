/*
 * Runs the patent renewal payment screen: it shows one patent's renewal details, lets the user
 * pick which later years to renew, shows the fee plus tax, and pays through Alipay or WeChat with
 * an optional invoice. initData attaches every presenter callback; onTaxReady starts the detail
 * load, and bindPatentInfo fills the views and requests a fee estimate for the first later year.
 * bindBeforehandInfo then sets totalPayFee and feeDetailList. The pay button validates the form
 * and asks for an order number; its callback builds the patent JSON, optionally submits the
 * invoice, encrypts a report and requests payment parameters. A finished payment, or a payState of
 * 1 seen in onNewIntent or onResume, starts polling queryPayResult, which stops after ten counted
 * queries.
 */
package com.braderex.yunapp.ui.activity.person;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.widgets.PayInstructionsDialog;
import com.braderex.yunapp.BaseConfireActivity1;
import com.braderex.yunapp.R;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.login.model.PatentRenewInfo;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.PatentRenewPresenter;
import com.braderex.yunapp.ui.activity.ArenewalNoticeActivity;
import com.braderex.yunapp.ui.activity.FeeAndYearInfoActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.RenewSuccessActivity;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.PatentRenewDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.dialog.patentrenew.PatentTipsDialog;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;
import com.braderex.yunapp.ui.mine.PatentRenewBeforehand;
import com.braderex.yunapp.ui.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements RenewYearListener so PatentRenewDialog can report picks back through getYear, with
 * the dialog type telling which year list the picked index refers to.
 */
public class PatentRenewPayActivity extends BaseConfireActivity1 implements PatentRenewDialog.RenewYearListener{
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.pr_pay_date_txt)
    public TextView applyTimeTxt;

    @BindView(R.id.renew_patent_name_txt)
    public TextView patentNameTxt;

    @BindView(R.id.pr_pay_type_txt)
    public TextView patentTypeTxt;

    @BindView(R.id.pr_pay_state_txt)
    public TextView patentStateTxt;

    @BindView(R.id.pr_pay_renew_ly)
    public RelativeLayout selectYearBtn;

    @BindView(R.id.pr_pay_renew_arrow)
    TextView prPayRenewArrow;

    @BindView(R.id.pr_pay_renew_ly_sh)
    TextView prPayRenewLySh;

    @BindView(R.id.pr_pay_renew_ly_shang)
    RelativeLayout prPayRenewLyShang;

    @BindView(R.id.pr_pay_inDate_txt)
    public TextView renewOkDateTxt;

    @BindView(R.id.pr_pay_info_ly)
    public RelativeLayout payInfoBtn;

    @BindView(R.id.pr_pay_renew_explain_ly)
    public RelativeLayout feeDecBtn;

    @BindView(R.id.pay_total_money_txt)
    public TextView totalMoneyTxt;

    final private static String TAG = PatentRenewPayActivity.class.getSimpleName();

    // 增加续费年费选项的values和labels列表
    final private List<Integer> afterYearValues = new ArrayList<Integer>();
    /**
     * Master copies of the later renewal years and their matching labels; they are only appended
     * to, and getYear slices tails from both, so index i in one must describe the same year as
     * index i in the other.
     */
    final private List<String> afterYearLabels = new ArrayList<String>();


    /**
     * Loads the renewal detail, the fee estimate for the chosen years and the order number.
     */
    private PatentRenewPresenter renewPresenter;
    /**
     * Fetches Alipay or WeChat payment parameters and polls the payment result for orderNo.
     */
    private PatentRenewalPresenter payPresenter;

    /**
     * Set by the order number callback, then sent in the payment report, the invoice, each result
     * query and the success page extras.
     */
    private String orderNo;
    private String backwardDate;
    private IWXAPI wxApi;
    private String deviceInfo;
    private String renewStartTime;
    private String renewEndTime;
    /**
     * Comma-joined list of the years being paid for, built in requestRenewFee; for example years 6
     * and 7 give "6,7".
     */
    private String selectedYearsParam;
    /**
     * Rebuilt by buildPatentInfoJson right before each payment report and sent as patentInfoList.
     */
    private JSONArray patentInfoArray;
    private ContractTipsDialog2 taxDialog;

    @BindView(R.id.pr_pay_agree_des)
    TextView prPayAgreeDes;

    @BindView(R.id.pr_pay_date_code)
    TextView prPayDateCode;

    /**
     * Replaced by the fee estimate in bindBeforehandInfo; it feeds the fee detail page and the
     * per-year sums in buildPatentInfoJson.
     */
    private List<PatentRenewBeforehand.FeeDetailListBean> feeDetailList = new ArrayList<PatentRenewBeforehand.FeeDetailListBean>();
    /**
     * Years offered by dialog type "1"; getYear reads it by the index the dialog returns.
     */
    private List<Integer> canSelectYears = new ArrayList<Integer>();
    /**
     * Years currently offered by dialog type "2", in order; a picked index n means paying for the
     * first n+1 entries.
     */
    private List<Integer> afterwardsYears = new ArrayList<Integer>();
    private ArrayList<String> selectYearLabels = new ArrayList<>();
    private ArrayList<String> renewYearLabels = new ArrayList<>();

    @BindView(R.id.rl_renewal_record)
    public RelativeLayout rlRenewalRecord;

    /**
     * Read from the "patent_id" extra; it is sent as the applyCode and gates the payment step in
     * the order number callback.
     */
    private String patentId = null;
    private PatentRenewInfo patentInfo = null;
    /**
     * Fee estimate plus tax; it is compared with the 50000 cap and sent as totalFee and
     * payPayment.
     */
    private Double totalPayFee = 0.0;

    private PatentTipsDialog overLimitDialog;

    private LoadingDialog loadingDialog;

    @BindView(R.id.tv_update_time)
    public TextView tvUpdateTime;

    @BindView(R.id.tv_update_immediately)
    public TextView tvUpdateImmediately;

    private CountDownTimer closeCountDownTimer;

    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;

    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @BindView(R.id.iv_zhifubao_select)
    public ImageView iv_zhifubao_select;

    @BindView(R.id.iv_weixin_select)
    public ImageView iv_weixin_select;

    @BindView(R.id.iv_agree_select)
    public ImageView iv_agree_select;

    @BindView(R.id.sw_fapiao)
    public Switch fapiaoSw;

    /**
     * Counts every result query sent; polling stops once ten have been counted.
     */
    private int queryRetryCount = 0;

    @BindView(R.id.tv_taxes)
    TextView tv_taxes;

    @BindView(R.id.rl_taxes)
    RelativeLayout rl_taxes;

    /**
     * Set in bindBeforehandInfo as the rounded product of totalAllFee and renewTax.
     */
    private Double taxFee = 0.0;//总税费

    /**
     * Looks up views and attaches the click handlers; the payment flow starts from tv_pay_now.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // These views are found by id here rather than bound by annotation; the invoice row
        // handler below depends on contentLayout being set first.
        locationText=(TextView)findViewById(R.id.tv_area);
        ownerLabel=(TextView)findViewById(R.id.tv_choose_area);
        accountNameView=(TextView)findViewById(R.id.tv_fuwu_gongsi);
        payLayout=(LinearLayout)findViewById(R.id.ll_choose_area);
        warningLayout=(LinearLayout)findViewById(R.id.ll_zhuti_fapiao_tips);
        warningText=(TextView)findViewById(R.id.tv_zhuti_fapiao_tips);
        contentLayout=(LinearLayout)findViewById(R.id.ll_fapiao);
        tvUpdateImmediately.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the underlined "update now" text shows a loading dialog and then starts a
        // five-second timer that closes the page.
        tvUpdateImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //显示加载框，稍后关闭页面
                if (loadingDialog==null){
                    loadingDialog=new LoadingDialog(PatentRenewPayActivity.this);
                }
                loadingDialog.show();

                showAddressSelector();
            }
        });

        rlRenewalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PatentRenewPayActivity.this,RenewalRecordActivity.class).putExtra("patentId",patentId));
            }
        });

        // Opens the year dialog in type "2", which lists the later years from renewYearLabels; the
        // picked index comes back through getYear.
        selectYearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (renewYearLabels!=null){
                    showRenewYearDialog("2");
                }
            }
        });

        prPayRenewLyShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        payInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The estimate may not have arrived yet, or may have carried no detail list, so an
                // empty or null list only shows a toast.
                if (feeDetailList != null && feeDetailList.size() > 0) {
                    Intent intent = new Intent(PatentRenewPayActivity.this, FeeAndYearInfoActivity.class);
                    // The cast picks the Serializable overload of putExtra so the list can travel
                    // in the Intent.
                    intent.putExtra("feeDetailList", (Serializable) feeDetailList);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getApplicationContext(), "订单明细为空~");
                }
            }
        });

        // The fee explanation row only opens the payment instructions dialog.
        feeDecBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enablePayButton();
            }
        });

        // Tapping Alipay toggles its mark; selecting it sets selectType to 1 and clears WeChat, so
        // at most one method is marked, but both can end up unmarked. The theme detail is reloaded
        // with the current selectType either way.
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iv_zhifubao_select.isSelected()) {
                    iv_zhifubao_select.setSelected(false);
                }else {
                    selectType = 1;
                    iv_zhifubao_select.setSelected(true);
                    if(iv_weixin_select.isSelected()) {
                        iv_weixin_select.setSelected(false);
                    }
                }
                showLoading();
                addressPresenter.loadThemeDetail(getApplicationContext(), city, "","1", selectType.toString());
            }
        });


        // WeChat starts marked, so the pay button works without touching either row.
        iv_weixin_select.setSelected(true);

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iv_weixin_select.isSelected()) {
                    iv_weixin_select.setSelected(false);
                }else {
                    iv_weixin_select.setSelected(true);
                    selectType = 2;
                    if(iv_zhifubao_select.isSelected()) {
                        iv_zhifubao_select.setSelected(false);
                    }
                }
                showLoading();
                addressPresenter.loadThemeDetail(getApplicationContext(), city, "","1", selectType.toString());
            }
        });

        iv_agree_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iv_agree_select.isSelected()) {
                    iv_agree_select.setSelected(false);
                }else {
                    iv_agree_select.setSelected(true);
                }
            }
        });

        // Checks run in order: a method is marked, a phone is bound, subject info exists, the
        // agreement is ticked, invoice fields are filled, then the cap. With neither method marked
        // the tap does nothing at all.
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_zhifubao_select.isSelected()||iv_weixin_select.isSelected()){
                    // An empty stored phone means no phone is bound.
                    if(UserUtils.getPhone(getApplicationContext()).equals("")) {
                        showWeixinUnbindDialog("如需购买商品，请先绑定手机");
                    }else if(!UserUtils.hasSubjectInfo(getApplicationContext())) {
                        showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    }else if(!iv_agree_select.isSelected()) {
                        showConfirmDialog( "您是否阅读并同意《青禾专利年费缴纳须知事项》？");
                    }else{
                        // Required invoice fields depend on invoiceType: "2" needs head, phone and
                        // email; "3" adds code, user name and address; "1" also needs bank
                        // details, proofs and licence. Any other type passes unchecked.
                        if(invoiceEnabled) {
                            if(invoiceInfo == null||invoiceInfo.invoiceType == null) {
                                ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                return;
                            }
                            if(invoiceInfo.invoiceType.equals("2")) {
                                if(StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.email)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            }else if(invoiceInfo.invoiceType.equals("3")) {
                                if(StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            }else if(invoiceInfo.invoiceType.equals("1")) {
                                if(StringUtils.isEmpty(invoiceInfo.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.custPhone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.custAddr)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.bank)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.bankId)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.taxpayerProve)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.invoiceDataImg)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.businessLicence)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if(StringUtils.isEmpty(invoiceInfo.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            }
                        }
                        // compareTo below zero means totalPayFee is above 50000, so exactly 50000
                        // is allowed and 50000.01 shows the over-limit dialog instead of paying.
                        if (Double.valueOf("50000").compareTo(totalPayFee) < 0) {
                            overLimitDialog.show();
                        } else {
                            // hasLoaded lets onResume send the user to the renewal list when they
                            // come back from WeChat without a confirmed payment.
                            hasLoaded=true;
                            showLoading();
                            // Payment continues in the callback set by setAliPayNoCallback once
                            // the order number arrives.
                            renewPresenter.loadAliPayOrderNo(getApplicationContext());
                        }
                    }
                }
            }
        });

        prPayAgreeDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentRenewPayActivity.this, ArenewalNoticeActivity.class);
                startActivity(intent);
            }
        });

        // The over-limit dialog's button listener is empty.
        overLimitDialog = new PatentTipsDialog(this, R.style.selfDefDialog, new CustomDialogListener() {
            @Override
            public void OnClick(View btnType) {

            }
        });


        rl_taxes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示税费说明弹窗，税点按百分比展示
                Integer allFee = (int) (renewTax * 100);
                taxDialog = new ContractTipsDialog2(PatentRenewPayActivity.this, R.style.selfDefDialog, "税费说明", "专利续费开具发票加收税费" + allFee + "%税费",


                        new CustomDialogListener() {
                            @Override
                            public void OnClick(View btnType) {
                                taxDialog.dismiss();
                            }
                        });
                taxDialog.show();
            }
        });

        // Opens the invoice editor only after the same phone and subject checks as the pay button,
        // and only when contractSubject is set; the edited invoice is expected back with request
        // code 100.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtils.getPhone(getApplicationContext()).equals("")) {
                    showWeixinUnbindDialog("如需购买商品，请先绑定手机");
                }else if(!UserUtils.hasSubjectInfo(getApplicationContext())) {
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                }else
                if(contractSubject != null){
                    Intent intent = new Intent(PatentRenewPayActivity.this, InvoiceDialogPageActivity.class);
                    intent.putExtra("isSpecialTicket", contractSubject.isSpecialTicket);
                    intent.putExtra("isPaperInvoice", contractSubject.isPaperInvoice);
                    intent.putExtra("isElectronicInvoice", contractSubject.isElectronicInvoice);
                    intent.putExtra("isInvoice", "0");
                    intent.putExtra("isPayPage", "0");
                    intent.putExtra("data", invoiceInfo);
                    // orderNo is still null here unless an order number was already fetched.
                    intent.putExtra("order_num", orderNo);
                    startActivityForResult(intent, 100);
                }
            }
        });

        invoiceTypeText =(TextView)findViewById(R.id.tv_fapiao);
        // The switch shows or hides the invoice section and sets invoiceEnabled, which decides
        // both the pay button's invoice checks and whether the invoice is submitted before paying.
        fapiaoSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contentLayout.setVisibility(isChecked?View.VISIBLE:View.GONE);
                invoiceEnabled=isChecked;
            }
        });
    }

    /**
     * Shows the payment instructions dialog; the dialog is dismissed only when its listener
     * reports confirm.
     */
    public void enablePayButton() {
        PayInstructionsDialog dialog = new PayInstructionsDialog(PatentRenewPayActivity.this, R.style.dialog, new PayInstructionsDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    // 五秒后关闭加载框并结束页面
    private void showAddressSelector() {
        // Counts down 5000 ms in 1000 ms ticks; the ticks do nothing, and on finish it dismisses
        // the loading dialog and closes the page.
        closeCountDownTimer= new CountDownTimer(5 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                finish();
            }
        };
        closeCountDownTimer.start();
    }

    /**
     * Creates the presenters and attaches all callbacks before super.initData() runs at the end,
     * so any request started from that call already has its listener.
     */
    @Override
    public void initData() {
        renewPresenter = new PatentRenewPresenter();
        payPresenter = new PatentRenewalPresenter();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        deviceInfo = AppUtils.getDeviceInfo(getApplication());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra leaves patentId null, which later skips the payment step in the
            // order number callback.
            patentId = bundle.getString("patent_id", null);
        }

        // 监听专利信息加载完成的回调
        renewPresenter.setRenewInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                PatentRenewInfo info = (PatentRenewInfo) o;
                if (info != null) {
                    patentInfo = info;
                    bindPatentInfo(patentInfo);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (msg != null) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });

        // 监听获取支付宝订单编号的事件
        renewPresenter.setAliPayNoCallback(new IDataCallBack() {
            // Receives the order number. If patent details and patentId are present, it builds the
            // patent JSON and either submits the invoice first and pays from its callback with
            // invoice "1", or pays at once with invoice "0".
            @Override
            public void onSuccess(Object o) {
                String noPay=o.toString();
                orderNo = noPay;
                if(orderNo != null){
                    if (patentInfo != null && patentInfo.patentDetail != null) {
                        buildPatentInfoJson();
                        if (patentId != null) {
                            // Copies the order number into invoiceInfo so putFaPiao sends it with
                            // the invoice.
                            invoiceInfo.orderNo = orderNo;
                            if(invoiceEnabled) {
                                // The invoice callback is attached before putFaPiao is called, so
                                // its reply always finds the listener that goes on to payment.
                                invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        String data2=(String)data;
                                        JSONObject report = new JSONObject();
                                        String encrypt = null;
                                        try {
                                            report.put("outTradeNo", orderNo);
                                            report.put("totalFee", StringUtils.formatFee(totalPayFee));
                                            report.put("applyGoodsType", 6);
                                            report.put("deviceInfo", deviceInfo);
                                            report.put("invoice", "1");
                                            report.put("bankCode", bankName);
                                            report.put("accountCode", accountCode);
                                            report.put("accountName", accountName);
                                            report.put("accountNo", accountNum);
                                            report.put("subjectCode",subjectCode);
                                            report.put("subjectName", subjectName);
                                            report.put("patentInfoList", patentInfoArray);
                                            LogUtil2.print(report.toString());
                                            // If any put or the encryption throws, encrypt stays
                                            // null and no payment request is sent.
                                            encrypt = EncryptUtils.encrypt(report.toString());
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        if (encrypt != null) {
                                            MobclickAgent.onEvent(PatentRenewPayActivity.this,"xufeizhifu");
                                            // The Alipay mark decides the channel; anything else
                                            // goes to WeChat.
                                            if(iv_zhifubao_select.isSelected()) {
                                                payPresenter.requestAlipay(getApplicationContext(), encrypt);
                                            }else{
                                                payPresenter.requestWeixinPay(getApplicationContext(), encrypt);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onError(int error, String msg) {
                                        // An invoice submission error stops the flow here with no
                                        // payment request.
                                        hideLoading();
                                    }
                                });
                                invoicePresenter.putFaPiao(getApplicationContext(),invoiceInfo.invoiceType, invoiceInfo.certifType, invoiceInfo.invoiceHead,
                                        invoiceInfo.invoiceCode, invoiceInfo.orderNo, invoiceInfo.phone, invoiceInfo.email,
                                        invoiceInfo.userName, invoiceInfo.content, invoiceInfo.crmid, invoiceInfo.address,
                                        invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve, invoiceInfo.businessLicence,
                                        invoiceInfo.bank, invoiceInfo.bankId,invoiceInfo.invoiceDataImg,invoiceInfo.invoiceAddress);
                            }else {
                                // Same report as the invoice branch, except that invoice is "0".
                                JSONObject report = new JSONObject();
                                String encrypt = null;
                                try {
                                    report.put("outTradeNo", orderNo);
                                    report.put("totalFee", StringUtils.formatFee(totalPayFee));
                                    report.put("applyGoodsType", 6);
                                    report.put("deviceInfo", deviceInfo);
                                    report.put("invoice", "0");
                                    report.put("bankCode", bankName);
                                    report.put("accountCode", accountCode);
                                    report.put("accountName", accountName);
                                    report.put("accountNo", accountNum);
                                    report.put("subjectCode",subjectCode);
                                    report.put("subjectName", subjectName);
                                    report.put("patentInfoList", patentInfoArray);
                                    LogUtil2.print(report.toString());
                                    encrypt = EncryptUtils.encrypt(report.toString());
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                if (encrypt != null) {
                                    MobclickAgent.onEvent(PatentRenewPayActivity.this, "xufeizhifu");
                                    if(iv_zhifubao_select.isSelected()) {
                                        payPresenter.requestAlipay(getApplicationContext(), encrypt);
                                    }else{
                                        payPresenter.requestWeixinPay(getApplicationContext(), encrypt);
                                    }
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(int error, String msg) {
                hideLoading();
                if (msg != null) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });

        // 监听获取支付宝支付参数的事件
        payPresenter = new PatentRenewalPresenter();
        // Alipay parameters arrive as a string and go straight to payWithAlipay.
        payPresenter.setAlipayCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                final String payInfo = (String) o;
                hideLoading();
                payWithAlipay(payInfo);
            }

            @Override
            public void onError(int error, String msg) {
                hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });


        // 获取微信支付的参数
        payPresenter.setWeixinPayCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) o;
                    // A map holding "retcode" is treated as an error reply, so no WeChat request
                    // is built; the loading dialog is still hidden below.
                    if (map != null && !map.containsKey("retcode")) {
                        PayReq request = new PayReq();
                        request.appId = map.get("appid");
                        request.partnerId = map.get("partnerid");
                        request.prepayId = map.get("prepayid");
                        request.nonceStr = map.get("noncestr");
                        request.timeStamp = map.get("timestamp");
                        request.packageValue = map.get("package");
                        request.sign = map.get("sign");
                        JSONObject obj =new JSONObject();
                        obj.put("type","101");
                        obj.put("data", new JSONObject());
                        // extData carries a small JSON object with a type field and an empty data
                        // object alongside the pay request.
                        request.extData = obj.toString();
                        // Without WeChat installed, the request is not sent and only a toast
                        // appears.
                        if (wxApi.isWXAppInstalled()) {
                            wxApi.sendReq(request);
                        } else {
                            ToastUtils.show(getApplicationContext(), "未安装微信");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the loading dialog closes even when building the
                // request throws.
                hideLoading();
            }

            @Override
            public void onError(int error, String msg) {
                hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });


        // 获取续费事务的支付结果
        payPresenter.setPayResultCallback(new IDataCallBack() {
            // Status 1 opens the success page with the formatted total, a count of "1" and the
            // order number. Any other status queries again at once until ten queries have been
            // counted, then opens the renewal list.
            @Override
            public void onSuccess(Object o) {
                Integer renewStatus = (Integer) o;
                if (renewStatus == 1) {
                    hideLoading();
                    Intent intent = new Intent(PatentRenewPayActivity.this, RenewSuccessActivity.class);
                    intent.putExtra("money", StringUtils.formatMoney(totalPayFee));
                    intent.putExtra("nums", "1");
                    intent.putExtra("order_num",orderNo);
                    startActivity(intent);
                    finish();
                } else {
                    if (queryRetryCount < 10) {
                        queryPayResult();
                    } else {
                        hideLoading();
                        Intent intent = new Intent(PatentRenewPayActivity.this, MyPatentRenewalActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(int error, String msg) {
                // Errors count the same as an unpaid status, so a run of failures also ends on the
                // renewal list.
                if (queryRetryCount < 10) {
                    queryPayResult();
                } else {
                    hideLoading();
                    Intent intent = new Intent(PatentRenewPayActivity.this, MyPatentRenewalActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


        // 监听续费前置支付数据加载完成的回调
        renewPresenter.setBeforehandCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                PatentRenewBeforehand beforehand = (PatentRenewBeforehand) o;
                if (beforehand != null) {
                    bindBeforehandInfo(beforehand);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (msg != null) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });
        // Runs last, after every callback above is attached.
        super.initData();
    }

    @Override
    protected void onTaxReady(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String patentNum = bundle.getString("patent_number", null);
            String patentType = bundle.getString("patent_type", null);
            renewPresenter.loadRenewOrderDetail(patentNum, patentType, patentId,getApplicationContext());
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_patent_renew_pay;
    }

    /**
     * Type "2" passes renewYearLabels and "1" passes selectYearLabels; other types get an empty
     * bundle. Any dialog already tagged "renewDialog" is removed in the same transaction, so only
     * one is attached at a time.
     */
    private void showRenewYearDialog(String type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        PatentRenewDialog renewDialog = new PatentRenewDialog(type);
        Bundle bundle = new Bundle();
        if (type.equals("2")) {
            if (renewYearLabels != null) {
                bundle.putStringArrayList("renew_year", renewYearLabels);
            }
        }else{
            if (type.equals("1")) {
                if (selectYearLabels != null) {
                    bundle.putStringArrayList("renew_year", selectYearLabels);
                }
            }

        }

        renewDialog.setArguments(bundle);
        renewDialog.setRenewYearListener(this);
        PatentRenewDialog oldDialog = (PatentRenewDialog) fm.findFragmentByTag("renewDialog");
        if (oldDialog != null) {
            ft.remove(oldDialog);
        }
        ft.add(renewDialog, "renewDialog");
        ft.commit();
    }

    private void bindPatentInfo(PatentRenewInfo info) {
        // A backwardYear that is not a number leaves years at 0, so the label reads "第0年".
        int years =0;
        try {
            years = Integer.valueOf(info.backwardYear);
        } catch (Exception e){}
        backwardDate = info.backwardDate;

        if (info.patentDetail != null) {

            // Shows the date the renewal counts back from together with its year number.
            prPayRenewLySh.setText(StringUtils.formatDate(info.backwardDate)+"  第"+years+"年");

            String title = info.patentDetail.patentName; // 专利名称
            patentNameTxt.setText((title == null) ? "--" : title);

            String type = info.patentDetail.patentType; // 专利类型
            patentTypeTxt.setText((type == null) ? "--" : type);

            String applyDate = info.patentDetail.applyDate; // 申请时间
            applyTimeTxt.setText((applyDate == null) ? "--" : applyDate);

            //判断最近更新
            String lastUpdateTime = info.lastUpdateTime; // 最近更新时间
            tvUpdateTime.setText((lastUpdateTime == null) ? "暂无更新信息" : lastUpdateTime);

            //专利法律状态
            String lawStatus = info.patentDetail.lawStatus;
            // TextUtils.isEmpty already covers null and ""; the literal "null" string also falls
            // back to the "updating" text.
            if (!TextUtils.isEmpty(lawStatus)&&!"".equals(lawStatus)&&!"null".equals(lawStatus)){
                patentStateTxt.setText(lawStatus);
            }else{
                patentStateTxt.setText("法律信息状态正在更新中");
            }

            //申请编号
            String applyCode = info.patentDetail.applyCode; // 申请编号
            prPayDateCode.setText((applyCode == null) ? "--" : applyCode);

            //可选择的续费年份
            canSelectYears = info.canSelectYear;
            // A null server list keeps the previous selectYearLabels.
            if (canSelectYears!=null){
                selectYearLabels=new ArrayList<>();
                for (Integer year:canSelectYears
                     ) {
                    selectYearLabels.add("第 "+year+" 年");
                }
            }

            //已经计算好的afterwards数值
            List<Integer> afterwards = info.afterwards;
            if (afterwards != null) {
                afterYearValues.addAll(info.afterwards);
                // afterYearValues gets a copy, but afterwardsYears becomes the very list held in
                // info.afterwards, so later clear and addAll calls in getYear also change
                // patentInfo.afterwards.
                afterwardsYears = info.afterwards;
            }

            //转换为显示文本
            for (Integer aY :afterYearValues
                 ) {
                afterYearLabels.add("第 "+aY+" 年");
            }

            //初始化可选择的续费年费（后几轮的）
            renewYearLabels.addAll(afterYearLabels);

            //默认选中第一个续费年份
            if(renewYearLabels != null && renewYearLabels.size() > 0) {
                prPayRenewArrow.setText(renewYearLabels.get(0));
                requestRenewFee(0);
            }

            // The validity period stays "--" until bindBeforehandInfo receives an estimate.
            renewOkDateTxt.setText("--");
        }
    }

    @Override
    public void getYear(int year, String type) {
        if ("1".equals(type)) {
            int numberYear = canSelectYears.get(year);
            int yearRank=year+1;
            renewYearLabels.clear();
            renewYearLabels.addAll(afterYearLabels.subList(yearRank,afterYearLabels.size()));
            afterwardsYears.clear();
            afterwardsYears.addAll(afterYearValues.subList(yearRank,afterYearValues.size()));
            prPayRenewLySh.setText(StringUtils.formatDate(backwardDate)+"  第"+numberYear+"年");
            // The later-year label and validity are cleared, so the previous fee selection no
            // longer shows after the start year changes.
            prPayRenewArrow.setText("");
            renewOkDateTxt.setText("--");
        } else if ("2".equals(type)) {
            requestRenewFee(year);
        }
    }

    /**
     * Pays for years 0 through year of afterwardsYears: with [6,7,8] and index 1, the label reads
     * "第7年" and selectedYearsParam is "6,7". It needs patentInfo with patentDetail set, and an
     * index past the list end throws. The estimate comes back through setBeforehandCallback.
     */
    private void requestRenewFee(int year) {
        if (afterwardsYears != null && afterwardsYears.size() > 0) {
            int numberYear = afterwardsYears.get(year);
            prPayRenewArrow.setText("第" + numberYear + "年");
            // 发送续费年份的支付预算并等待回调
            List<Integer> renewYears = afterwardsYears.subList(0, year + 1);
            StringBuilder builder = new StringBuilder();
            for (Integer renewYear : renewYears) {
                builder.append(renewYear).append(",");
            }
            // A non-empty list always yields at least one entry, so cutting the trailing comma is
            // safe here.
            if (builder.length() > 0) {
                selectedYearsParam = builder.substring(0, builder.length() - 1);
                String applyDate = patentInfo.patentDetail.applyDate;
                String patentType = patentInfo.patentDetail.patentType;
                String lawStatus = patentInfo.patentDetail.lawStatus;
                renewPresenter.submitRenewBeforehand(patentId, applyDate, patentType, lawStatus, patentInfo.backwardDate, selectedYearsParam,getApplicationContext());
            }
        }
    }

    /**
     * Tax is the rounded product of totalAllFee and renewTax, and the total adds it back: 900 at a
     * rate of 0.06 gives tax 54 and a total of 954.
     */
    private void bindBeforehandInfo(PatentRenewBeforehand beforehand) {
        // 显示续费时间
        renewStartTime = beforehand.renewStartTime;
        renewEndTime = beforehand.renewEndTime;
        String timeStr = renewStartTime + " 至 " + renewEndTime;
        renewOkDateTxt.setText(timeStr);
        taxFee = StringUtils.round(beforehand.totalAllFee * renewTax);
        tv_taxes.setText("¥" + StringUtils.formatPrice(taxFee.toString()));
        totalPayFee = beforehand.totalAllFee + taxFee;
        String totalFee = StringUtils.formatMoney(totalPayFee);
        totalMoneyTxt.setText("¥" + totalFee);
        this.feeDetailList = beforehand.feeDetailList;
    }

    /**
     * Sums each fee kind across feeDetailList and collects the years, then wraps everything in one
     * object inside patentInfoArray. With guanFee 900 and 1200, shouldPayPayment is 2100. A null
     * list leaves the array empty.
     */
    private void buildPatentInfoJson() {
        JSONArray years = new JSONArray();
        patentInfoArray = new JSONArray();
        if (feeDetailList != null) {
            double shouldPayPayment = 0;
            double recoverFee = 0;
            double feeOverdue = 0;
            for (PatentRenewBeforehand.FeeDetailListBean feeDetailListBean : feeDetailList) {
                years.put(feeDetailListBean.year);
                shouldPayPayment += feeDetailListBean.guanFee;
                recoverFee += feeDetailListBean.recoverFee;
                feeOverdue += feeDetailListBean.zhiNaJinFee;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("applyCode", patentId);
                jsonObject.put("patentName", patentInfo.patentDetail.patentName);
                jsonObject.put("payPayment", totalPayFee);
                jsonObject.put("shouldPayPayment", shouldPayPayment);
                jsonObject.put("tax", taxFee);
                jsonObject.put("feeOverdue", feeOverdue);
                jsonObject.put("recoverFee", recoverFee);
                jsonObject.put("renewStartTime", renewStartTime);
                jsonObject.put("renewEndTime", renewEndTime);
                jsonObject.put("year", years);
                patentInfoArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An empty payInfo starts nothing. A completed payment shows a toast and starts polling, while
     * a failure opens the renewal list.
     */
    private void payWithAlipay(final String payInfo) {
        if (!TextUtils.isEmpty(payInfo)) {
            AlipayTask task = new AlipayTask();
            task.pay(PatentRenewPayActivity.this, payInfo);
            task.setAppPayListener(new AlipayTask.AppPayListener() {
                @Override
                public void onComplete() {
                    ToastUtils.show(getApplicationContext(), "支付成功");
                    showLoading();
                    queryPayResult();
                }

                @Override
                public void onError(String errorCode) {
                    LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errorCode);
                    openPatentRenewal();
                }
            });
        }
    }

    /**
     * The counter rises after each send, so the tenth reply that is not a success ends polling.
     */
    private void queryPayResult() {
        payPresenter.queryPayResult(getApplicationContext(), orderNo);
        queryRetryCount++;
    }

    /**
     * Marks the agreement checkbox, which the pay button requires before it continues.
     */
    @Override
    protected void onDialogConfirm() {
        iv_agree_select.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppConstants.payState == 1) {
            // Cleared here so the onResume that follows does not query again or leave the page.
            AppConstants.payState = 0;
            // Cleared so that the onResume which follows does not open the renewal list while
            // polling runs.
            hasLoaded = false;
            showLoading();
            queryPayResult();
        } else {
            openPatentRenewal();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.payState == 1) {
            AppConstants.payState = 0;
            showLoading();
            queryPayResult();
        } else {
            if(hasLoaded){
                if(selectType == 2){
                    openPatentRenewal();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        AppConstants.payState = 0;
        if (renewPresenter != null) {
            renewPresenter.disposeAll();
        }
        if (payPresenter != null) {
            payPresenter.disposeAll();
        }

        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }

        if (closeCountDownTimer != null){
            closeCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

/*
 * Abstract base for order-confirmation screens that choose a payment method, show the receiving
 * bank account, handle invoice choice and start the payment. initViews wires the row clicks, and
 * initData registers presenter callbacks and starts the first loads. The location result, or a
 * city picked in the address dialog, drives loadThemeDetail. Its first success counts toward
 * enabling the pay button and chains into getSubjectInvoice, whose callback hides the loading
 * view. After a wallet or Alipay payment, queryPayResult polls the order status and opens the
 * success page, or the transaction-record page on failure or cancel. Subclasses fill the order
 * fields and override the empty hooks.
 */
package com.braderex.yunapp;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braderex.common.activity.LocationHelper;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.OrderTaxesBean;
import com.braderex.yunapp.bean.QiYeBean;
import com.braderex.yunapp.bean.ZhuTiDetailBean;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.MyQiYeInfoActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandPaySuccessActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.activity.mywallet.SettingPayPwdActivity;
import com.braderex.yunapp.ui.adapter.AddressSelector2;
import com.braderex.yunapp.ui.dialog.AddressSelectorDialog;
import com.braderex.yunapp.ui.dialog.ChooseFuWuZhuTiDialog;
import com.braderex.yunapp.ui.dialog.SheZhiZhiFuMiMaDialog;
import com.braderex.yunapp.ui.dialog.ShuRuMiMaDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.fragment.transaction.InvoiceDialogPageActivity;

import org.json.JSONObject;

public abstract class BaseConfireActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.img_yuezhifu)
    public ImageView img_yuezhifu;
    @BindView(R.id.tv_yuezhifu)
    public TextView tv_yuezhifu;
    @BindView(R.id.ll_zhifubao)
    public LinearLayout ll_zhifubao;
    @BindView(R.id.iv_zhifubao_select)
    public ImageView iv_zhifubao_select;
    @BindView(R.id.ll_weixin)
    public LinearLayout ll_weixin;
    @BindView(R.id.iv_weixin_select)
    public ImageView iv_weixin_select;
    @BindView(R.id.ll_yue)
    public LinearLayout ll_yue;
    @BindView(R.id.iv_yue_select)
    public ImageView iv_yue_select;
    @BindView(R.id.tv_yue)
    public TextView tv_yue;
    @BindView(R.id.ll_huikuan)
    public LinearLayout ll_huikuan;
    @BindView(R.id.tv_notice)
    public TextView tv_notice;
    @BindView(R.id.iv_agree_select)
    public ImageView iv_agree_select;
    @BindView(R.id.tv_pay_now)
    public TextView tv_pay_now;
    @BindView(R.id.tv_zhanghu_name)
    public TextView tv_zhanghu_name;
    @BindView(R.id.tv_zhanghao)
    public TextView tv_zhanghao;
    @BindView(R.id.tv_copy)
    public TextView tv_copy;
    @BindView(R.id.tv_kaihuhang)
    public TextView tv_kaihuhang;
    @BindView(R.id.tv_fapiao)
    public TextView tvFapiao;
    @BindView(R.id.sw_fapiao)
    public Switch fapiaoSw;
    @BindView(R.id.ll_fapiao)
    public LinearLayout fapiaoLl;
    @BindView(R.id.tv_fuwu_gongsi)
    public TextView tv_fuwu_gongsi;
    @BindView(R.id.ll_choose_area)
    public LinearLayout ll_choose_area;
    @BindView(R.id.tv_choose_area)
    public TextView tv_choose_area;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.ll_xianxia)
    public LinearLayout ll_xianxia;
    @BindView(R.id.iv_xianxia_select)
    public ImageView iv_xianxia_select;
    public static final String QUAN_YI_NAME = "quan_yi_name";
    public static final String QUAN_YI_PRICE = "quan_yi_price";
    public static final String QUAN_YI_FLAG = "quan_yi_flag";
    public static final String IS_SPECIAL_RIGHT = "is_special_right";
    /**
     * The right's name, price and flag from the QUAN_YI_* extras, sent with the order.
     */
    protected String orderCategory;
    /**
     * Free-form order fields kept for subclasses. Nothing in this class reads them.
     */
    protected String orderSource;
    protected String orderRemark;
    protected String serviceCode = "2";
    protected String productId = "312";
    /**
     * Payment state kept for subclasses. This class never changes it.
     */
    protected Integer payState = 0;
    /**
     * When this is "1" and isYueLocked is true, initData disables the balance row. Every
     * payment-row click then also clears ivSelectFlag.
     */
    protected String byOwnerFlag = "0";
    protected String defaultPayType = "2";
    protected String defaultUserType = "普通用户";
    protected String invoiceFlag = "1";
    /**
     * Tax field for subclasses. The tax callback writes commTax and memberTax, not this one.
     */
    protected Double commemTax = 0.0;
    /**
     * The account callback disables the balance row when the parsed balance is below this value.
     * With the default 0.0, only a negative balance disables it.
     */
    protected Double minBalance = 0.0;//余额低于此值时禁用余额支付
    protected boolean noticeShown = false;
    /**
     * Number of order-status requests made so far. queryPayResult increments it, and the
     * order-detail callback stops polling once it reaches 10.
     */
    protected int queryCount = 0;
    //微信&支付宝回调
    protected String payType = "2";//2是微信,默认微信
    /**
     * Set to 2 just before the success page opens, whether the order was confirmed paid or polling
     * ran out.
     */
    protected int payStatus = 0;
    /**
     * Created in initData with the app id and kept for subclasses that start a WeChat payment.
     */
    protected IWXAPI wxApi;
    //
    protected AccountPresenter accountPresenter = new AccountPresenter();
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();//获取个人/主体开票信息
    protected OrderPresenter orderPresenter = new OrderPresenter();//查询订单状态
    protected OrderPresenter2 taxPresenter = new OrderPresenter2();//专用于获取税额,余额支付
    protected BrandQuestionPresenter qiYePresenter = new BrandQuestionPresenter();
    protected ContractPresenter payPresenter = new ContractPresenter();
    protected String deviceId;
    protected String userId;
    /**
     * Passed as the "name" extra to the payment-success page.
     */
    protected String orderName = "";//订单名字
    /**
     * Invoice kind as the code uses it: "1" special VAT, "2" electronic, "3" paper. Empty means
     * none chosen yet, and the subject-invoice callback then picks a default.
     */
    protected String invoiceType;
    protected boolean isOffline = false;
    /**
     * Follows the invoice switch. It is set true by an invoice-page result of 666 and false by a
     * result of 555.
     */
    protected boolean fapiaoEnabled = true;//默认开发票
    /**
     * Sent as the "data" extra to the invoice page. It is replaced by the getFaPiao2 result and by
     * the bean the invoice page returns.
     */
    protected FaPiaoBean fapiaoBean = new FaPiaoBean();
    /**
     * These two layouts swap once the enterprise info returns a certiftype, hiding the no-subject
     * layout and showing the subject details.
     */
    @BindView(R.id.ll_wu_zhuti)
    LinearLayout ll_wu_zhuti;
    @BindView(R.id.ll_you_zhuti)
    LinearLayout ll_you_zhuti;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_qi_ye_name)
    public TextView tv_qi_ye_name;
    @BindView(R.id.tv_tel)
    public TextView tv_tel;
    @BindView(R.id.tv_person_name)
    public TextView tv_person_name;
    @BindView(R.id.tv_shen_fen_zheng)
    public TextView tv_shen_fen_zheng;
    /**
     * commTax and memberTax are written by the tax callback right before onTaxLoaded is called, so
     * a subclass can read them inside that hook.
     */
    protected Double commTax = 0.0;
    protected Double memberTax = 0.0;
    /**
     * Subclasses append ids here. submitOrder puts the toString of each buffer into the encrypted
     * JSON under the same names.
     */
    protected StringBuffer memberCommodityIds = new StringBuffer();
    protected StringBuffer commodityIds = new StringBuffer();
    protected boolean isMemberOrder = false;

    /**
     * When true, initData skips loadAccountInfo, although the balance callback is still
     * registered.
     */
    protected boolean accountLoaded = false;
    /**
     * City sent with every loadThemeDetail from the payment rows. A successful location fix or a
     * city picked in the address dialog replaces it. A failed fix sends "北京市" once but leaves this
     * field unchanged.
     */
    protected String city = "北京";
    /**
     * Set only when location returns a non-empty city.
     */
    protected String locatedCity = "";
    /**
     * Must be set before initData runs. When true, the tax load and location are skipped, Alipay
     * and WeChat clicks do not reload the theme detail, an Alipay error finishes the screen, and
     * the success page gets the "huifenqi" extra.
     */
    protected boolean isHuiFenQi = false;
    /**
     * Like isHuiFenQi, this adds the "huifenqi" extra to the success page, but it skips none of
     * the loads.
     */
    protected boolean isInstallment = false;
    protected String commodityId;
    protected String brandId;
    protected String brandName;
    protected String companyName;
    protected String extraInfo;
    protected OrderBrandBean brandOrder;
    /**
     * Must be non-null whenever byOwnerFlag is "1" and isYueLocked is true, because every
     * payment-row click then dereferences it.
     */
    protected ImageView ivSelectFlag;
    protected boolean isYueLocked=false;//是否禁用余额支付

    @Override
    public void initViews() {
        // setStatusBarTransparent is inherited from BaseActivity and is passed the toolbar.
        setStatusBarTransparent(tool_bar);
        // Back navigation goes through onBackClick so subclasses can intercept it.
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        //支付宝
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                iv_zhifubao_select.setSelected(true);
                iv_weixin_select.setSelected(false);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(false);
                // With the owner flag "1" and balance locked, switching method clears the extra
                // selection indicator supplied by the subclass.
                if("1".equals(byOwnerFlag) && isYueLocked){
                    ivSelectFlag.setSelected(false);
                }
                ll_huikuan.setVisibility(View.GONE);
                tv_pay_now.setText("立即支付");
                // canChooseArea only becomes true after a theme-detail reply with byOwner "0", so
                // until then the area chooser stays invisible but keeps its space.
                if (canChooseArea) {
                    tv_choose_area.setVisibility(View.VISIBLE);
                } else {
                    tv_choose_area.setVisibility(View.INVISIBLE);
                }
                // In installment mode the theme detail is not reloaded for Alipay or WeChat. The
                // balance and offline rows below reload it in every mode.
                if (!isHuiFenQi) {
                    showLoading();
                    accountPresenter.loadThemeDetail(getApplicationContext(), city, commodityId, "0", payType);
                }
            }
        });
        //微信
        iv_weixin_select.setSelected(true);
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                iv_zhifubao_select.setSelected(false);
                iv_weixin_select.setSelected(true);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(false);
                if("1".equals(byOwnerFlag) && isYueLocked){
                    ivSelectFlag.setSelected(false);
                }
                tv_pay_now.setText("立即支付");
                ll_huikuan.setVisibility(View.GONE);
                if (canChooseArea) {
                    tv_choose_area.setVisibility(View.VISIBLE);
                } else {
                    tv_choose_area.setVisibility(View.INVISIBLE);
                }
                if (!isHuiFenQi) {
                    showLoading();
                    accountPresenter.loadThemeDetail(getApplicationContext(), city, commodityId, "0", payType);
                }
            }
        });
        //余额
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "0";
                iv_zhifubao_select.setSelected(false);
                iv_weixin_select.setSelected(false);
                iv_yue_select.setSelected(true);
                iv_xianxia_select.setSelected(false);
                if("1".equals(byOwnerFlag) && isYueLocked){
                    ivSelectFlag.setSelected(false);
                }
                tv_pay_now.setText("立即支付");
                ll_huikuan.setVisibility(View.GONE);
                if (canChooseArea) {
                    tv_choose_area.setVisibility(View.VISIBLE);
                } else {
                    tv_choose_area.setVisibility(View.INVISIBLE);
                }

                // showLoading is paired with the hideLoading calls in the theme-detail and
                // subject-invoice callbacks.
                showLoading();
                accountPresenter.loadThemeDetail(getApplicationContext(), city, commodityId, "0", payType);
            }
        });
        //线下支付
        ll_xianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "4";
                iv_zhifubao_select.setSelected(false);
                iv_weixin_select.setSelected(false);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(true);
                if("1".equals(byOwnerFlag) && isYueLocked){
                    ivSelectFlag.setSelected(false);
                }
                ll_huikuan.setVisibility(View.VISIBLE);
                tv_pay_now.setText("提交线下支付申请");
                tv_choose_area.setVisibility(View.VISIBLE);
                //延迟后滚动到底部
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 300);

                showLoading();
                accountPresenter.loadThemeDetail(getApplicationContext(), city, commodityId, "0", payType);
            }
        });
        // Agreement checkbox, kept as the view's selected state. Subclasses can read it with
        // iv_agree_select.isSelected().
        iv_agree_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_agree_select.isSelected()) {
                    iv_agree_select.setSelected(false);
                } else {
                    iv_agree_select.setSelected(true);
                }

            }
        });
        //点击跳到平台交易服务协议
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaseConfireActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://agreement.example/h5/h5_agreement.html");
                intent.putExtra("title", "示例云平台交易服务协议");
                startActivity(intent);
            }
        });
        //点击复制
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account  = tv_zhanghao.getText().toString();
                if(!StringUtils.isEmpty(account)){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", account));
                    ToastUtils.show(getApplicationContext(), "复制成功");
                }
            }
        });
        // The invoice page opens only after the subject-invoice reply has set contractSubject. It
        // is passed the subject's three support flags and the current bean, and its result arrives
        // in onActivityResult with request code 100.
        tvFapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractSubject != null) {
                    Intent intent = new Intent(BaseConfireActivity.this, InvoiceDialogPageActivity.class);
                    intent.putExtra("isSpecialTicket", contractSubject.isSpecialTicket);
                    intent.putExtra("isPaperInvoice", contractSubject.isPaperInvoice);
                    intent.putExtra("isElectronicInvoice", contractSubject.isElectronicInvoice);
                    intent.putExtra("isInvoice", "0");
                    intent.putExtra("isPayPage", "0");
                    intent.putExtra("data", fapiaoBean);
                    intent.putExtra("order_num", orderNum);
                    startActivityForResult(intent, 100);
                }

            }
        });
        // Turning the switch off hides the invoice row and clears fapiaoEnabled. The invoice bean
        // and invoiceType are kept.
        fapiaoSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fapiaoLl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                fapiaoEnabled = isChecked;
            }
        });
        tv_choose_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressPicker();
            }
        });
        //点击跳转企业信息
        findViewById(R.id.ll_xinxixiangqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到公司信息页面
                if (!UserUtils.isCertified(getApplicationContext())) {
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    return;
                }
                //点击后前往我的公司信息
                Intent intent = new Intent(BaseConfireActivity.this, MyQiYeInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Fresh presenter instance. Every accountPresenter callback below is registered on this
        // instance, and the click handlers read the field when clicked, so they use it too.
        accountPresenter = new AccountPresenter();
        // Balance callback. It shows the formatted balance, stores it as a double, and enables or
        // disables the balance row against minBalance.
        accountPresenter.setAccountInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyAccountInfoBean zhuTiBean = (MyAccountInfoBean) data;
                if (zhuTiBean != null) {
                    String yue = zhuTiBean.availableMoney;
                    tv_yue.setText("当前可用余额:¥" + StringUtils.formatMoney(yue));
                    // A null or non-numeric availableMoney throws inside Double.valueOf and falls
                    // back to 0.0. For example, "abc" gives 0.0, so the row stays enabled only
                    // while minBalance is 0.0 or less.
                    try {
                        availableBalance = Double.valueOf(yue);
                    } catch (Exception e) {
                        availableBalance = 0.0;
                    }
                    // When the owner flag and lock both apply, the row keeps the disabled state
                    // set further down in initData whatever the balance is.
                    if(!("1".equals(byOwnerFlag) && isYueLocked)){
                        if (availableBalance < minBalance) {
                            ll_yue.setEnabled(false);
                            img_yuezhifu.setImageResource(R.mipmap.yuezhifuhui);
                            tv_yuezhifu.setTextColor(Color.parseColor("#666666"));
                        } else {
                            ll_yue.setEnabled(true);
                            img_yuezhifu.setImageResource(R.mipmap.yuezhifu);
                            tv_yuezhifu.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                }
            }

            @Override
            public void onError(int errno, String reason) {

            }
        });
        if (!accountLoaded) {
            accountPresenter.loadAccountInfo(getApplicationContext());
        }
        // This runs right away, before any balance reply, so a locked balance row is disabled from
        // the start.
        if("1".equals(byOwnerFlag) && isYueLocked){
            ll_yue.setEnabled(false);
        }
        // Theme-detail callback. It fills the bank-transfer panel, placing "--" where the number
        // or bank is empty, keeps the account and subject fields for subclasses, and requests the
        // subject's invoice support.
        accountPresenter.setThemeDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ZhuTiDetailBean zhuTiBean = (ZhuTiDetailBean) data;
                if (zhuTiBean != null) {
                    if (!TextUtils.isEmpty(zhuTiBean.accountName)) {//银行账户名称
                        tv_zhanghu_name.setText(zhuTiBean.accountName);
                    }
                    if (!TextUtils.isEmpty(zhuTiBean.accountNum)) {
                        tv_zhanghao.setText(zhuTiBean.accountNum);
                    } else {
                        tv_zhanghao.setText("--");
                    }
                    if (!TextUtils.isEmpty(zhuTiBean.bankName)) {//开户行名称
                        tv_kaihuhang.setText(zhuTiBean.bankName);
                    } else {
                        tv_kaihuhang.setText("--");
                    }
                    bankName = zhuTiBean.bankName;
                    accountCode = zhuTiBean.accountCode;
                    accountName = zhuTiBean.accountName;
                    accountNum = zhuTiBean.accountNum;

                    subjectCode = zhuTiBean.subjectCode;
                    subjectName = zhuTiBean.name;
                    subjectAddress = zhuTiBean.address;

                    tv_fuwu_gongsi.setText(zhuTiBean.accountName);
                    // A subject returned with byOwner "0" allows choosing an area. Later replies
                    // never turn this back off.
                    if ("0".equals(zhuTiBean.byOwner)) {
                        tv_choose_area.setVisibility(View.VISIBLE);
                        canChooseArea = true;
                    }
                    // Only the first successful theme detail counts toward enabling the pay
                    // button. Reloads after switching method or city do not count again.
                    if (firstLoad) {
                        firstLoad = false;
                        enablePayButton();
                    }
                    //获取主体开票信息
                    invoicePresenter.getSubjectInvoice(getApplicationContext(), accountName);
                } else {
                    // A null bean ends the chain here, so loading is hidden without requesting
                    // invoice support.
                    hideLoading();
                }

            }

            @Override
            public void onError(int errno, String reason) {
                // On error the subject name shows as not found, and contractSubject keeps any
                // earlier value.
                tv_fuwu_gongsi.setText("未查询到公司主体");
                hideLoading();
            }
        });
        orderPresenter = new OrderPresenter();
        // Order-status callback used for polling. orderStatus "0" opens the success page right
        // away. Any other status or an error polls again while queryCount is below 10. After the
        // 10th reply the success page opens anyway.
        orderPresenter.setMyOrderDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyOrderDetailBean detail = (MyOrderDetailBean) data;
                if ("0".equals(detail.orderStatus)) {
                    hideLoading();
                    payStatus = 2;
                    //支付完成页面
                    Intent intent = new Intent(BaseConfireActivity.this, BrandPaySuccessActivity.class);
                    intent.putExtra("name", orderName);
                    if(isInstallment || isHuiFenQi){
                        intent.putExtra("huifenqi", true);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    // Worked trace: the first queryPayResult sets queryCount to 1. Unpaid replies
                    // at counts 1 to 9 each trigger another request, so the reply seen at count 10
                    // ends the polling after 10 requests in all. The next request goes out as soon
                    // as a reply arrives, with no delay.
                    if (queryCount < 10) {
                        queryPayResult();
                    } else {
                        hideLoading();
                        payStatus = 2;
                        //支付完成页面
                        Intent intent = new Intent(BaseConfireActivity.this, BrandPaySuccessActivity.class);
                        intent.putExtra("name", orderName);
                        if(isInstallment || isHuiFenQi){
                            intent.putExtra("huifenqi", true);
                        }
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onError(int errno, String reason) {
                if (queryCount < 10) {
                    queryPayResult();
                } else {
                    hideLoading();
                    payStatus = 2;
                    //支付完成页面
                    Intent intent = new Intent(BaseConfireActivity.this, BrandPaySuccessActivity.class);
                    intent.putExtra("name", orderName);
                    if(isInstallment || isHuiFenQi){
                        intent.putExtra("huifenqi", true);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Registers the WeChat API with the app id for later payment calls.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        deviceId = AppUtils.getDeviceId(getApplicationContext());
        userId = AppUtils.getUserId(getApplicationContext());
        qiYePresenter = new BrandQuestionPresenter();
        qiYePresenter.loadQiYeInfo(getApplicationContext());
        // Enterprise-info callback. certiftype "2" shows company contact and contact person, "1"
        // shows personal mobile and ID number and hides the person row. A null certiftype leaves
        // the no-subject layout showing.
        qiYePresenter.setQiYeInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                QiYeBean bean = (QiYeBean) data;
                if (bean.getCertiftype() != null) {
                    ll_wu_zhuti.setVisibility(View.INVISIBLE);
                    ll_you_zhuti.setVisibility(View.VISIBLE);
                    if ("2".equals(bean.getCertiftype())) {
                        tv_type.setText("企业（主体）信息");
                        tv_tel.setText(StringUtils.formatText(bean.getContactmobile()));
                        tv_person_name.setText(StringUtils.formatText(bean.getEtplinkman()));
                    } else if ("1".equals(bean.getCertiftype())) {
                        tv_type.setText("个人（主体）信息");
                        tv_tel.setText(StringUtils.formatText(bean.getMobile()));
                        if (bean.getIdentityno() != null && bean.getIdentityno().length() > 0) {
                            tv_shen_fen_zheng.setText(bean.getIdentityno());
                        }
                        tv_person_name.setVisibility(View.GONE);
                    }
                    tv_qi_ye_name.setText(StringUtils.formatText(bean.getEtpname()));
                }
            }

            @Override
            public void onError(int errno, String reason) {

            }
        });

        // Tax callback. A non-null reply stores both taxes, runs the subclass hook, and counts
        // toward enabling the pay button. An error leaves the button disabled.
        taxPresenter.setTaxesCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                OrderTaxesBean tax = (OrderTaxesBean) data;
                if (tax != null) {
                    commTax = tax.commem_tax;
                    memberTax = tax.member_tax;
                    onTaxLoaded();
                    enablePayButton();
                }
            }

            @Override
            public void onError(int errno, String reason) {

            }
        });
        // Taxes are not loaded in installment mode, so this second count toward the pay button
        // only comes from the tax reply otherwise.
        if(!isHuiFenQi){
            taxPresenter.loadTaxes(getApplicationContext());
        }
        //获取个人开票信息
        invoicePresenter.setGetFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                fapiaoBean = (FaPiaoBean) data;
                fapiaoBean.invoiceType = invoiceType;
                if (fapiaoBean.certifType != null) {
                    if ("2".equals(fapiaoBean.certifType)) {//如果是个人开票信息
                        if ("2".equals(fapiaoBean.invoiceType)) {
                            tvFapiao.setText("电子(商品明细-个人)");
                        } else if ("1".equals(fapiaoBean.invoiceType)) {
                            tvFapiao.setText("增值税(商品明细-个人)");
                        } else if ("3".equals(fapiaoBean.invoiceType)) {
                            //纸质发票改为电子发票
                            fapiaoBean.invoiceType = "2";
                            tvFapiao.setText("电子(商品明细-个人)");
                        }
                    } else if ("1".equals(fapiaoBean.certifType)) {
                        if ("2".equals(fapiaoBean.invoiceType)) {
                            tvFapiao.setText("电子(商品明细-企业)");
                        } else if ("1".equals(fapiaoBean.invoiceType)) {
                            tvFapiao.setText("增值税(商品明细-企业)");
                        } else if ("3".equals(fapiaoBean.invoiceType)) {
                            fapiaoBean.invoiceType = "2";
                            tvFapiao.setText("电子(商品明细-企业)");
                        }
                    }
                }
            }

            @Override
            public void onError(int errno, String reason) {

            }
        });
        // Requests the invoice info. The callback was registered on the line above, before this
        // request.
        invoicePresenter.getFaPiao2(getApplicationContext());

        //定位
        locationHelper = new LocationHelper(getApplicationContext());
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {

                if (location.getErrorCode() == 0) {//定位成功回调
                    String city = location.getCity();//这里获得的是市
                    // A fix with no city counts as failure. It loads with "北京市" but leaves the
                    // city field at its default.
                    if (TextUtils.isEmpty(city)) {
                        tv_area.setText("定位失败");
                        Log.e("TAG", "失败1:");
                        accountPresenter.loadThemeDetail(getApplicationContext(), "北京市", commodityId, "0", payType);
                    } else {
                        // Location is stopped only once a city is found, so later fixes do not
                        // reload the theme detail.
                        locationHelper.stopLocation();
                        tv_area.setText(city);
                        BaseConfireActivity.this.city = city;
                        locatedCity = city;
                        Log.e("TAG", "城市：" + city);
                        accountPresenter.loadThemeDetail(getApplicationContext(), BaseConfireActivity.this.city, commodityId, "0", payType);
                    }

                } else {//定位失败
                    tv_area.setText("定位失败");
                    Log.e("TAG", "失败2:");
                    accountPresenter.loadThemeDetail(getApplicationContext(), "北京市", commodityId, "0", payType);
                }
            }
        };
        locationHelper.setLocationListener(locationListener);
        // In installment mode location never starts, so no theme detail is loaded from here.
        if(!isHuiFenQi){
            locationHelper.startLocation();
        }
        // Repayment result callback. Code 1 opens the success page marked as a balance payment.
        // Codes 2 to 4 show the server message, code 5 asks to set a pay password, and any other
        // code opens the transaction record. The code is kept in payResultCode.
        taxPresenter.setHuiFenQiRepayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                ResponseData response = (ResponseData) data;
                if (response != null) {
                    payResultCode = response.getCode();
                    switch (response.getCode()) {
                        case 1://支付成功
                            Intent intent = new Intent(BaseConfireActivity.this, BrandPaySuccessActivity.class);
                            intent.putExtra("name", orderName);
                            intent.putExtra("is_yue_pay", "1");//是余额支付
                            startActivity(intent);
                            finish();
                            break;
                        case 2://失败
                        case 3://异常
                        case 4://余额不足
                            if (!StringUtils.isEmpty(response.getMessage())) {
                                ToastUtils.show(getApplicationContext(), response.getMessage());
                            }
                            break;
                        case 5://未设置支付密码
                            showSetPayPasswordDialog();
                            break;
                        default:
                            openTransactionRecord();
                            break;
                    }
                }

            }

            @Override
            public void onError(int errno, String reason) {
                hideLoading();
                if (!StringUtils.isEmpty(reason)) {
                    ToastUtils.show(getApplication().getApplicationContext(), reason);
                }
            }
        });
        // Subject-invoice callback. It checks the current invoice kind against the subject's
        // support flags, where "0" means unsupported, shows a tip and sets invoiceTipType. For an
        // unchosen kind it picks a default, then hides loading, which ends the theme-detail chain.
        invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A reply that is not a ContractSubjectBean leaves contractSubject as it was but
                // still hides loading.
                if (data != null && data instanceof ContractSubjectBean) {
                    contractSubject = (ContractSubjectBean) data;
                    if ("2".equals(invoiceType)) {
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息");
                            invoiceTipType = 2;
                        } else {
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                            invoiceTipType = 0;
                        }
                    } else if ("3".equals(invoiceType)) {
                        //纸质发票改为电子发票
                        invoiceType = "2";
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息");
                            invoiceTipType = 2;
                        } else {
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                            invoiceTipType = 0;
                        }
                    } else if ("1".equals(invoiceType)) {
                        if ("0".equals(contractSubject.isSpecialTicket)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具增值税专用发票，请重新修改发票信息");
                            invoiceTipType = 1;
                        } else {
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                            invoiceTipType = 0;
                        }
                    }

                    // Default choice: electronic if the subject supports electronic or paper
                    // invoices, otherwise special VAT if supported. Example: flags 0/0/1 for
                    // electronic/paper/special give invoiceType "1". If none is supported, or
                    // certifType is neither "1" nor "2", invoiceType stays empty and is still
                    // copied to the bean.
                    if (TextUtils.isEmpty(invoiceType)) {//如果未选择过发票类型, 则选择默认类型
                        if ("1".equals(fapiaoBean.certifType)) {//企业
                            if ("1".equals(contractSubject.isElectronicInvoice)) {
                                invoiceType = "2";//电子优先
                                tvFapiao.setText("电子(商品明细-企业)");
                            } else if ("1".equals(contractSubject.isPaperInvoice)) {
                                invoiceType = "2";
                                tvFapiao.setText("电子(商品明细-企业)");
                            } else if ("1".equals(contractSubject.isSpecialTicket)) {
                                invoiceType = "1";//只能增值专用
                                tvFapiao.setText("增值税(商品明细-企业)");
                            }

                        } else if ("2".equals(fapiaoBean.certifType)) {//个人
                            if ("1".equals(contractSubject.isElectronicInvoice)) {
                                invoiceType = "2";//电子优先
                                tvFapiao.setText("电子(商品明细-个人)");
                            } else if ("1".equals(contractSubject.isPaperInvoice)) {
                                invoiceType = "2";
                                tvFapiao.setText("电子(商品明细-个人)");
                            } else if ("1".equals(contractSubject.isSpecialTicket)) {
                                invoiceType = "1";//只能增值专用
                                tvFapiao.setText("增值税(商品明细-个人)");
                            }
                        }
                        fapiaoBean.invoiceType = invoiceType;
                    }

                }
                hideLoading();
            }

            @Override
            public void onError(int errno, String reason) {
                hideLoading();
            }
        });


    }

    @BindView(R.id.ll_zhuti_fapiao_tips)
    public LinearLayout ll_zhuti_fapiao_tips;
    @BindView(R.id.tv_zhuti_fapiao_tips)
    public TextView tv_zhuti_fapiao_tips;


    private CustomConfirmDialog confirmDialog;
    /**
     * One dialog field is shared by the password and phone-code flows. Each show call replaces it.
     */
    protected ShuRuMiMaDialog pwdInputDialog;
    protected String accountCode;
    /**
     * Shows the password dialog with phoneNumber. The entered password pays orderNum from the
     * wallet, and cancel opens the transaction record, which finishes this screen.
     */
    protected void showPayPasswordDialog() {
        pwdInputDialog = new ShuRuMiMaDialog(BaseConfireActivity.this, R.style.selfDefDialog, new ShuRuMiMaDialog.PhoneCodeInputListener() {
            @Override
            public void inputListener(Dialog dialog, String password) {
                pwdInputDialog.dismiss();
                showLoading();
                taxPresenter.payWallet(getApplicationContext(), orderNum, password);
            }

            @Override
            public void cancel() {
                openTransactionRecord();
            }
        }, phoneNumber);

        pwdInputDialog.show();
    }

    /**
     * Same dialog used for an SMS code. The code is sent with payYue for orderNum with type "5".
     */
    protected void showPhoneCodeDialog() {
        pwdInputDialog = new ShuRuMiMaDialog(BaseConfireActivity.this, R.style.selfDefDialog, new ShuRuMiMaDialog.PhoneCodeInputListener() {
            @Override
            public void inputListener(Dialog dialog, String code) {
                pwdInputDialog.dismiss();
                showLoading();
                taxPresenter.payYue(getApplicationContext(), orderNum, "5", code);
            }

            @Override
            public void cancel() {
                openTransactionRecord();
            }
        }, phoneNumber);
        pwdInputDialog.show();
    }

    /**
     * "取消" runs onDialogCancel and then dismisses. "同意" only runs onDialogConfirm.
     */
    protected void showConfirmDialog(String content) {
        confirmDialog = new CustomConfirmDialog(BaseConfireActivity.this, R.style.selfDefDialog,
                "提示", content, "取消", "同意", new CustomDialogListener() {
            @Override
            public void OnClick(View v) {
                switch (v.getId()) {
                    case R.id.dlg_no:
                        onDialogCancel();
                        confirmDialog.dismiss();
                        break;
                    case R.id.dlg_yes:
                        onDialogConfirm();
                        break;
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Hook for the cancel button of showConfirmDialog. It does nothing by default.
     */
    protected void onDialogCancel() {

    }

    /**
     * Hook for the agree button of showConfirmDialog. It does nothing by default.
     */
    protected void onDialogConfirm() {

    }

    //调起支付宝支付
    protected void payWithAlipay(String orderInfo) {
        // An empty order string does nothing. Otherwise the task starts and its listener is
        // attached after pay is called.
        if (!TextUtils.isEmpty(orderInfo)) {
            final AlipayTask alipayTask = new AlipayTask();
            alipayTask.pay(this, orderInfo);
            alipayTask.setAppPayListener(new AlipayTask.AppPayListener() {
                @Override
                public void onComplete() {
                    ToastUtils.show(getApplicationContext(), "支付成功");
                    showLoading();
                    queryPayResult();

                }

                @Override
                public void onError(String errorCode) {
                    LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errorCode);
                    
                    if(isHuiFenQi){
                        finish();
                    } else {
                        openTransactionRecord();
                    }
                }
            });

        }

    }

    /**
     * Order number for payment, polling and submitOrder. It must be set before any of them. When
     * it is null, submitOrder leaves for the transaction record.
     */
    protected String orderNum;

    /**
     * 查询订单支付状态
     */
    protected void queryPayResult() {
        orderPresenter.loadOrderDetail(getApplicationContext(), orderNum);
        queryCount++;
    }

    //主体信息和税额都加载完成后才激活支付按钮
    private int payButtonClickCount=0;
    private boolean firstLoad=true;
    /**
     * The button enables on the second call, in either order. For example, tax arriving first
     * makes the count 1, and the theme detail then makes it 2 and enables the button.
     */
    private void enablePayButton(){
        payButtonClickCount++;
        if(payButtonClickCount >=2){
            tv_pay_now.setEnabled(true);
            tv_pay_now.setTextColor(getResources().getColor(R.color.white));//白色
        }
    }

    //跳转到交易记录
    protected void openTransactionRecord() {
        Intent intent = new Intent(this, TransactionRecordActivity.class);
        intent.putExtra("postion", 1);
        startActivity(intent);
        finish();
    }

    //定位
    private LocationHelper locationHelper;
    private AMapLocationListener locationListener;


    //提交订单
    protected void submitOrder() {
        if (orderNum != null) {

            JSONObject jsonObj = new JSONObject();

            String endata = "";
            try {
                jsonObj.put("orderNum", orderNum);
                jsonObj.put("memberCommodityIds", memberCommodityIds.toString());
                jsonObj.put("commodityIds", commodityIds.toString());

                LogUtil2.log("endata", jsonObj.toString());
                endata = EncryptUtils.encrypt(jsonObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            payPresenter.cartContract(getApplicationContext(), endata);

        } else {
            hideLoading();
            openTransactionRecord();
        }
    }

    //未设置支付密码时提示
    protected void showSetPayPasswordDialog() {
        //设置密码对话框
        new SheZhiZhiFuMiMaDialog(BaseConfireActivity.this, R.style.selfDefDialog, new SheZhiZhiFuMiMaDialog.RenewYearListener() {
            @Override
            public void shezhimima() {
                //设置密码
                Intent intent = new Intent(BaseConfireActivity.this, SettingPayPwdActivity.class);
                intent.putExtra("isfirst_setpwd", true);
                intent.putExtra("loginPhone", UserUtils.getLoginPhone(getApplicationContext()));
                startActivity(intent);
            }

            @Override
            public void qitazhifufangshi() {

            }
        }).show();
    }

    /**
     * Order amount kept for subclasses. This class never reads it.
     */
    protected Double orderAmount = 0.0;
    /**
     * Set true by a theme-detail reply with byOwner "0". It decides whether the Alipay, WeChat and
     * balance rows show the area chooser.
     */
    protected boolean canChooseArea = false;


    /**
     * Called after commTax and memberTax are set and before the tax reply counts toward the pay
     * button.
     */
    protected void onTaxLoaded() {

    }

    /**
     * Shows the service-subject chooser. Picking an item does nothing here.
     */
    protected void showServiceSubjectDialog() {
        ChooseFuWuZhuTiDialog chooseFuWuZhuTiDialog = new ChooseFuWuZhuTiDialog(this, R.style.selfDefDialog, new ChooseFuWuZhuTiDialog.IFuWuListener() {
            @Override
            public void onItemClick() {

            }
        });
        chooseFuWuZhuTiDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 666) {
            fapiaoEnabled = true;
            // The returned bean replaces the current one, and its kind becomes invoiceType. Unlike
            // the load callbacks, paper ("3") is kept here and labelled as paper.
            fapiaoBean = (FaPiaoBean) data.getSerializableExtra("bean");
            if (fapiaoBean != null && fapiaoBean.certifType != null) {
                invoiceType = fapiaoBean.invoiceType;
                if ("2".equals(fapiaoBean.certifType)) {//如果是个人开票信息
                    if ("2".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("电子(商品明细-个人)");
                    } else if ("1".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("增值税(商品明细-个人)");
                    } else if ("3".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("纸质(商品明细-个人)");
                    }
                } else if ("1".equals(fapiaoBean.certifType)) {
                    if ("2".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("电子(商品明细-企业)");
                    } else if ("1".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("增值税(商品明细-企业)");
                    } else if ("3".equals(fapiaoBean.invoiceType)) {
                        tvFapiao.setText("纸质(商品明细-企业)");
                    }
                }
                //还需要根据主体判断提示信息
                if (contractSubject != null) {
                    if ("1".equals(invoiceType)) {//增值税票
                        if ("0".equals(contractSubject.isSpecialTicket)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具增值税专用发票，请重新修改发票信息");
                            invoiceTipType = 1;
                        } else {
                            invoiceTipType = 0;
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(invoiceType)) {//电子普通
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息");
                            invoiceTipType = 2;
                        } else {
                            invoiceTipType = 0;
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                        }
                    } else if ("3".equals(invoiceType)) {//纸质
                        if ("0".equals(contractSubject.isPaperInvoice)) {
                            ll_zhuti_fapiao_tips.setVisibility(View.VISIBLE);
                            tv_zhuti_fapiao_tips.setText("*当前服务主体，不支持开具纸质普通发票，请重新修改发票信息");
                            invoiceTipType = 3;
                        } else {
                            invoiceTipType = 0;
                            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } else if (requestCode == 100 && resultCode == 555) {
            // Opting out hides any support tip but leaves invoiceType and the bean unchanged.
            tvFapiao.setText("本次不开票");
            fapiaoEnabled = false;
            ll_zhuti_fapiao_tips.setVisibility(View.GONE);
        } else if (requestCode == 110 && resultCode == 110) {
            finish();
        }
    }

    /**
     * Parsed wallet balance, 0.0 when unparsable. It is compared with minBalance.
     */
    protected Double availableBalance = 0.0;
    /**
     * Set by the subject-invoice callback. While it is null the invoice row does not open the
     * invoice page.
     */
    protected ContractSubjectBean contractSubject;
    protected String bankName;
    protected String accountName;
    protected String accountNum;
    protected String subjectCode;
    protected String subjectName;
    protected String subjectAddress;
    /**
     * Passed to both input dialogs. Subclasses must set it before showing them.
     */
    protected String phoneNumber;
    protected String defaultPayResultType;
    protected String m_orderState;
    /**
     * Last response code from the repayment callback.
     */
    protected int payResultCode = 0;
    protected int lastErrorCode = 0;
    /**
     * 0 means no tip, 1 special VAT unsupported, 2 electronic unsupported, 3 paper unsupported.
     * Subclasses can check it before paying.
     */
    protected int invoiceTipType = 0;


    @Override
    protected void onDestroy() {
        // Location is torn down first, then each presenter is disposed, before super.onDestroy.
        locationHelper.removeLocationListener(locationListener);
        locationHelper.stopLocation();
        locationHelper.destroy();

        accountPresenter.disposeAll();
        invoicePresenter.disposeAll();
        orderPresenter.disposeAll();
        taxPresenter.disposeAll();
        qiYePresenter.disposeAll();
        payPresenter.disposeAll();
        super.onDestroy();
    }

    /**
     * Builds a one-button dialog whose "去认证" button opens the complete-information page.
     */
    protected void showCompleteInfoDialog(String content) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(BaseConfireActivity.this, CompleteInformationActivity.class);
                startActivity(intent);
            }
        });
        DialogUtils dialog = builder.create(R.layout.dialog_custom_normal);
        dialog.show();
    }

    /**
     * Uses the same dialog and target page as showCompleteInfoDialog.
     */
    protected void showCompleteSubjectDialog(String content) {
        showCompleteInfoDialog(content);
    }

    /**
     * Same dialog shape, with a "去绑定" button that opens the WeChat login page.
     */
    protected void showBindPhoneDialog(String content) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(BaseConfireActivity.this, WeiXinLoginActivity.class);
                startActivity(intent);
            }
        });
        DialogUtils dialog = builder.create(R.layout.dialog_custom_normal);
        dialog.show();
    }

    //返回
    protected void onBackClick() {
        finish();
    }

    /**
     * Address picker. A chosen city updates the area label and the city field and reloads the
     * theme detail. The dialog is dismissed after every selection.
     */
    private void showAddressPicker() {
        final AddressSelectorDialog dialog = new AddressSelectorDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city,
                    com.smarttop.library.bean.County county, com.smarttop.library.bean.Street street) {
                String mCity = null;
                String mProvince = "";
                if (province != null) {
                    // A province that ends with "市" is used as the city on its own. Example:
                    // province.name "北京市" sets city to "北京市" and shows " 北京市", with a leading space
                    // from the empty province part.
                    if (province.name.endsWith("市")) {//直辖市直接取省份名
                        mCity = province.name;
                        mProvince = "";
                    } else {
                        // For an ordinary province both parts are shown. For example, province
                        // "广东省" with city "广州市" shows "广东省 广州市" and sets city to "广州市". With no
                        // city chosen nothing changes.
                        if (city != null) {//一般的省份加地
                            mProvince = province.name;
                            mCity = city.name;
                        }
                    }
                }

                if(mCity!=null){//选中地区执行的逻辑
                    tv_area.setText(mProvince + " "+mCity);
                    BaseConfireActivity.this.city = mCity;
                    showLoading();
                    accountPresenter.loadThemeDetail(getApplicationContext(), mCity, commodityId, "0", payType);


                }
                    dialog.dismiss();


            }
        });

        // The close button only dismisses the dialog. The area and city stay as they were.
        dialog.setOnDialogCloseListener(new AddressSelector2.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Styling for the picker. The selection-position listener below does nothing.
        dialog.setTextSize(14);

        dialog.setMaxItemCount(R.color.indicator_color);
        dialog.setSelectedTextColor(R.color.no_select_color);
        dialog.setIndicatorColor(R.color.select_color);
        dialog.setOnSelectorAreaPositionListener(new AddressSelector2.onSelectorAreaPositionListener() {
            @Override
            public void selectorAreaPosition(int provincePositon, int cityPositon, int counyPositon, int streetPositon) {

            }
        });
        dialog.show();
    }

    //检测发票信息是否填写完整
    protected boolean checkInvoiceInfo(){
        // Order of checks for electronic: head, then phone, then email. A bean with only an email
        // set fails at head.
        if (fapiaoBean.invoiceType.equals("2")) {//电子
            if (StringUtils.isEmpty(fapiaoBean.invoiceHead)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.phone)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.email)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
        } else if (fapiaoBean.invoiceType.equals("3")) {//纸质
            if (StringUtils.isEmpty(fapiaoBean.invoiceHead)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.invoiceCode)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.userName)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.phone)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.address)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
        } else if (fapiaoBean.invoiceType.equals("1")) {//增值
            if (StringUtils.isEmpty(fapiaoBean.invoiceHead)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.invoiceCode)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.custPhone)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.custAddr)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.bank)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.bankId)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.taxpayerProve)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.invoiceDataImg)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.businessLicence)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.userName)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
            if (StringUtils.isEmpty(fapiaoBean.phone)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }

            if (StringUtils.isEmpty(fapiaoBean.address)) {
                ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                return false;
            }
        }
        // Reached when every required field for the kind is filled, or when the kind is not 1, 2
        // or 3.
        return true;
    }
}

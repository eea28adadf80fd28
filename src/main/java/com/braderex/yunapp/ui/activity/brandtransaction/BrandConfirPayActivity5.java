/*
 * Shows a confirmation screen for paying one installment of a brand transaction and turns it into
 * a payment. initData fills the labels from Intent extras, asks CommodityPresenter for the product
 * detail, and registers callbacks on the inherited tax and invoice presenters. The pay button runs
 * the phone, subject, invoice and agreement checks, then sends an encrypted installment request.
 * When an OrderBrandBean arrives, invoice data is uploaded first if invoicing is on, and only then
 * does handlePayResult start an Alipay, WeChat, offline or phone-code payment. A return from the
 * payment app is detected through the static AppConstants.payResultFlag, which onNewIntent and
 * onResume clear before querying the result.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 企业商标交易订单确认类
 */
public class BrandConfirPayActivity5 extends BaseConfireActivity {
    /**
     * Keys of the Intent extras read in initData, all read as strings. The mapping crosses over:
     * EXTRA_PRODUCT_ID fills serviceCode, which becomes the only entry of installmentIdList, while
     * EXTRA_PRODUCT_NO fills productId.
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_CD_ID = "cd_id";
    public static final String EXTRA_PRODUCT_NO = "product_no";
    public static final String EXTRA_BUY_NUM = "buyNum";
    public static final String EXTRA_IMG_PATH = "img_path";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_NAME_SUB = "name_sub";
    public static final String EXTRA_ORDER_NUM = "order_num";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PRICE_SUM = "price_sum";
    /**
     * Number of the installment being paid, used only in labels: with "3" the tips read 第3期金额 and
     * 第3期.
     */
    public static final String EXTRA_CURRENT_INSTALLMENT = "di_ji_qi";
    /**
     * Total installment count, shown as x12期 and -12期 when the extra is "12".
     */
    public static final String EXTRA_QI_SHU = "qi_shu";
    /**
     * 商品封面
     */
    @BindView(R.id.img_logo)
    public ImageView img_logo;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_type_sub)
    public TextView tv_type_sub;
    @BindView(R.id.tv_money)
    public TextView tv_money;


    /**
     * Installment block, filled once in initData from the price, price_sum, di_ji_qi and qi_shu
     * extras.
     */
    @BindView(R.id.tv_fen_qi_money_tips)
    public TextView tv_fen_qi_money_tips;
    @BindView(R.id.tv_fen_qi_money)
    public TextView tv_fen_qi_money;
    @BindView(R.id.tv_fenqi_sum_money)
    public TextView tv_fenqi_sum_money;

    @BindView(R.id.tv_qi_shu)
    public TextView tv_qi_shu;
    @BindView(R.id.tv_fen_ji_qi)
    public TextView tv_fen_ji_qi;

    /**
     * 优惠券信息
     */
    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;
    /**
     * 使用优惠券按钮
     */
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;


    /**
     * 优惠券信息展开
     */
    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;
    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;
    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;


    /**
     * 购买数量
     */
    @BindView(R.id.tv_count_all)
    public TextView tv_count_all;
    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;

    /**
     * 支付主体tips
     */
    @BindView(R.id.ll_zhifuzhuti_tips)
    public LinearLayout ll_zhifuzhuti_tips;

    /**
     * 支付主体
     */
    @BindView(R.id.ll_zhifuzhuti)
    public LinearLayout ll_zhifuzhuti;

    /**
     * 余额支付
     */
    @BindView(R.id.ll_yue)
    public LinearLayout ll_yue;


    /**
     * 线下支付
     */
    @BindView(R.id.ll_xianxia)
    LinearLayout ll_xianxia;

    /**
     * 是否选中分期
     */
    @BindView(R.id.img_hui_fen_qi)
    public ImageView img_hui_fen_qi;

    //支付
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    //税费部分
    @BindView(R.id.rl_taxes)
    public RelativeLayout rl_taxes;

    @BindView(R.id.tv_taxes)
    public TextView tv_taxes;

    @BindView(R.id.tv_taxes_tips)
    public TextView tv_taxes_tips;

    //分期部分
    @BindView(R.id.tv_shou_fu_tips)
    public TextView tv_shou_fu_tips;
    /**
     * tv_shou_fu and tv_count_bottom both show the single-installment price, not price_sum.
     */
    @BindView(R.id.tv_shou_fu)
    public TextView tv_shou_fu;
    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom;
    /**
     * Raw extras are kept as strings and concatenated into text without parsing, so a missing
     * extra prints as null in the labels.
     */
    private String qiShu;
    private String currentInstallment;
    /**
     * Owned by this activity; its pending requests are disposed in onDestroy.
     */
    private CommodityPresenter commodityPresenter = new CommodityPresenter();
    private String extraText = "";

    @Override
    public void initViews() {
        // Runs before anything here touches inherited views such as tool_bar and tv_pay_now.
        super.initViews();
        MobclickAgent.onEvent(this, "dange_querenzhifu_activity");
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The coupon, payment-subject, balance and offline sections are hidden here, and nothing
        // in this class makes them visible again.
        linear_coupon.setVisibility(View.GONE);
        ll_zhifuzhuti_tips.setVisibility(View.GONE);
        ll_zhifuzhuti.setVisibility(View.GONE);
        ll_yue.setVisibility(View.GONE);
        ll_xianxia.setVisibility(View.GONE);

        // Inherited flags are set up front, so the button works immediately; onTaxLoaded calls
        // enablePayButton, which has an empty body in this class.
        tv_pay_now.setEnabled(true);
        isHuiFenQi = true;
        accountLoaded = true;

        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and each failure stops at a dialog or toast: bound
                // phone, subject info, invoice details when fapiaoEnabled, then the agreement.
                // invoiceTipType values 1, 2 and 3 each block payment with their own message; any
                // other value passes.
                if (UserUtils.getPhone(getApplicationContext()).equals("")) {
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                } else {
                    if (!UserUtils.hasSubjectInfo(getApplicationContext())) {
                        showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    } else {
                        if (fapiaoEnabled) {
                            if (null == fapiaoBean || null == fapiaoBean.invoiceType) {
                                ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                return;
                            }
                            if (!checkInvoiceInfo()) {
                                ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                return;
                            }
                            if (invoiceTipType == 1) {
                                ToastUtils.show(BrandConfirPayActivity5.this, "你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                                return;
                            }
                            if (invoiceTipType == 2) {
                                ToastUtils.show(BrandConfirPayActivity5.this, "你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                                return;
                            }
                            if (invoiceTipType == 3) {
                                ToastUtils.show(BrandConfirPayActivity5.this, "你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                                return;
                            }
                        }
                        //判断是否选中同意协议
                        if (!iv_agree_select.isSelected()) {
                            showConfirmDialog("您是否阅读并同意《星河平台交易服务协议》？");
                            return;
                        }
                        // Marks that a payment attempt is under way, which onResume uses to close
                        // the screen for payType "2". queryCount is reset to 0 before each
                        // attempt.
                        isOffline = true;
                        queryCount = 0;
                        JSONObject json = new JSONObject();
                        String result = null;
                        try {
                            // The body looks like
                            // {"payType":…,"orderSource":…,"deviceInfo":…,"installmentIdList":[serviceCode]},
                            // so the list always holds exactly one id. It is logged in plain form
                            // and then encrypted. If any step throws, result stays null and is
                            // still passed to the presenter.
                            json.put("payType", payType);
                            json.put("orderSource", defaultPayType);
                            json.put("deviceInfo", deviceId);
                            JSONArray array = new JSONArray();
                            JSONObject iJson = new JSONObject();
                            array.put(serviceCode);
                            json.put("installmentIdList", array);
                            LogUtil2.d(json.toString());
                            result = EncryptUtils.encrypt(json.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MobclickAgent.onEvent(BrandConfirPayActivity5.this, "zhifu");
                        showLoading();
                        taxPresenter.loadHuiFenQiRepayments(getApplicationContext(), result);
                    }
                }
            }
        });
        tv_taxes_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Informational only: the listener is empty, so closing the dialog is the only
                // effect.
                ContractTipsDialog2 tipsDialog = new ContractTipsDialog2(BrandConfirPayActivity5.this, R.style.selfDefDialog, "税费说明", "1、会员商品开票需要加收6%税费" + "\n" + "2、普通商品价格已包含税费",
                        new CustomDialogListener() {
                            @Override
                            public void OnClick(View view) {

                            }
                        });
                tipsDialog.show();
            }
        });

    }

    @Override
    public void initData() {
        // Everything in this block depends on the extras. Without a bundle, no labels are filled
        // and no detail is requested, but the callbacks below are still registered.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            serviceCode = bundle.getString(EXTRA_PRODUCT_ID);
            productId = bundle.getString(EXTRA_PRODUCT_NO);
            String disName = bundle.getString(EXTRA_NAME_SUB);
            String cdId = bundle.getString(EXTRA_CD_ID);
            String buyNmu = bundle.getString(EXTRA_BUY_NUM);
            try {
                // buyNum is parsed into payState, and null or non-numeric text falls back to 1.
                // For example, "2" shows x2 and "abc" shows x1.
                payState = Integer.valueOf(buyNmu);
            } catch (Exception e) {
                payState = 1;
            }
            String img = bundle.getString(EXTRA_IMG_PATH);
            //加载Logo
            ImageLoader.load(getApplicationContext(), img, img_logo, R.mipmap.commodity_default, R.mipmap.icon_loading_error);
            tv_count_all.setText("x" + payState.toString());
            orderName = bundle.getString(EXTRA_NAME);
            tv_title.setText(orderName);
            // The subtitle keeps its layout text when name_sub is empty or missing.
            if (!TextUtils.isEmpty(disName)) {
                tv_type_sub.setText(disName);
            }
            // Falls back to "1" only when the order_num extra is absent or null.
            companyName = bundle.getString(EXTRA_ORDER_NUM, "1");

            // price fills the unit, installment, first-payment and bottom totals; price_sum
            // appears only in tv_fenqi_sum_money.
            String price = bundle.getString(EXTRA_PRICE);
            String price_sum = bundle.getString(EXTRA_PRICE_SUM);
            tv_money.setText("¥ " + price);

            qiShu = bundle.getString(EXTRA_QI_SHU);
            currentInstallment = bundle.getString(EXTRA_CURRENT_INSTALLMENT);

            tv_fen_qi_money_tips.setText("第" + currentInstallment + "期金额");
            tv_fen_qi_money.setText("¥" + price);

            tv_fenqi_sum_money.setText("¥" + price_sum);
            tv_qi_shu.setText("x" + qiShu + "期");
            tv_fen_ji_qi.setText("-" + qiShu + "期");
            tv_shou_fu_tips.setText("第" + currentInstallment + "期");
            tv_shou_fu.setText("¥" + price);
            tv_count_bottom.setText("¥" + price);

            // Long.valueOf sits outside any try, so cd_id must be a numeric string or this line
            // throws.
            commodityPresenter.loadCommodityDetail(Long.valueOf(cdId), getApplicationContext());
        }

        // The parent's initData runs after the extras are read, so inherited code already sees
        // serviceCode, productId, payState and orderName set.
        super.initData();
        taxPresenter.setYuePayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the presenter delivers an OrderBrandBean.
                handleBrandOrder((OrderBrandBean) o);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                // A failed order request closes the screen without a message.
                hideLoading();
                finish();
            }

            private void handleBrandOrder(OrderBrandBean data) {
                // The order is kept in brandOrder because the invoice callback needs it later, and
                // fapiaoBean receives the order number before putFaPiao sends it.
                brandOrder = data;
                orderNum = brandOrder.order.orderNum;
                fapiaoBean.orderNo = orderNum;
                // With invoicing on, payment starts only after the invoice upload succeeds;
                // otherwise it starts at once.
                if (fapiaoEnabled) {
                    invoicePresenter.putFaPiao(getApplicationContext(), fapiaoBean.invoiceType, fapiaoBean.certifType, fapiaoBean.invoiceHead, fapiaoBean.invoiceCode, fapiaoBean.orderNo,
                            fapiaoBean.phone, fapiaoBean.email, fapiaoBean.userName, fapiaoBean.content, fapiaoBean.crmid, fapiaoBean.address, fapiaoBean.custAddr,
                            fapiaoBean.custPhone, fapiaoBean.taxpayerProve, fapiaoBean.businessLicence, fapiaoBean.bank, fapiaoBean.bankId, fapiaoBean.invoiceDataImg
                            , fapiaoBean.invoiceAddress);
                } else {
                    hideLoading();
                    handlePayResult(brandOrder);
                }
            }
        });

        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String s = (String) result;
                hideLoading();
                handlePayResult(brandOrder);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                // An invoice failure shows the server message and closes the screen, so no payment
                // is started for that order.
                hideLoading();
                ToastUtils.show(getApplicationContext(), "" + errMessage);
                finish();
            }
        });
        commodityPresenter.setCommodityDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Only the logo is refreshed from appImag. invoiceType ends up "2" on every
                // branch, including when either category name is null.
                CommodityDetailBean data = (CommodityDetailBean) o;
                if (data != null) {
                    if (data.categoryName1 != null && data.categoryName2 != null) {
                        if (data.categoryName1.contains("专利") || data.categoryName2.contains("专利")) {
                            invoiceType = "2";
                        } else {
                            invoiceType = "2";
                        }
                    } else {
                        invoiceType = "2";
                    }
                    //加载Logo
                    ImageLoader.load(getApplicationContext(), data.appImag, img_logo, R.mipmap.commodity_default, R.mipmap.icon_loading_error);
                }
            }

            // Detail errors are ignored, and the logo loaded from the img_path extra stays.
            @Override
            public void onError(int errCode, String errMessage) {

            }
        });

    }

    /**
     * 订单创建后发起支付
     */
    private void handlePayResult(OrderBrandBean data) {
        // Picks one payment route in priority order: a non-empty aliPay string, then a wxPay map,
        // then the offline selection, and otherwise the phone-code dialog. payStatus is set to 1
        // before any route is taken.
        payStatus = 1;
        String alipayData = data.aliPay;
        Object wechatData = data.wxPay;
        orderNum = data.order.orderNum;
        fapiaoBean.orderNo = data.order.orderNum;
        if (!TextUtils.isEmpty(alipayData)) {
            payWithAlipay(alipayData);
        } else if (wechatData != null) {
            try {
                // wxPay arrives as a Gson LinkedTreeMap. If it has a retcode key, no request is
                // built and nothing further happens. Each field is cast to String, so a non-string
                // value throws and is only printed.
                LinkedTreeMap result = (LinkedTreeMap) wechatData;
                if (!result.containsKey("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = (String) result.get("appid");
                    req.partnerId = (String) result.get("partnerid");
                    req.prepayId = (String) result.get("prepayid");
                    req.nonceStr = (String) result.get("noncestr");
                    req.timeStamp = (String) result.get("timestamp");
                    req.packageValue = (String) result.get("package");
                    req.sign = (String) result.get("sign");
                    JSONObject jsonObject = new JSONObject();
                    // extData carries a small JSON object with type "305" alongside the WeChat
                    // request.
                    jsonObject.put("type", "305");
                    req.extData = jsonObject.toString();
                    // Without WeChat installed, only a toast is shown and the screen stays open.
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (iv_xianxia_select.isSelected()) {
            // An offline payment goes straight to the success screen, carrying the order number.
            Intent intent = new Intent(BrandConfirPayActivity5.this, ZhiFuSuccessActivity.class);
            intent.putExtra("orderNum", orderNum);
            startActivity(intent);
        } else {
            showPhoneCodeDialog();
        }
    }


    @Override
    protected void onTaxLoaded() {
        enablePayButton();
    }

    private void enablePayButton() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // payResultFlag is shared static state. It is cleared before querying so that onResume
        // does not query the same result a second time.
        if (AppConstants.payResultFlag == 1) {
            AppConstants.payResultFlag = 0;
            isOffline = false;
            showLoading();
            queryPayResult();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.payResultFlag == 1) {
            AppConstants.payResultFlag = 0;
            showLoading();
            queryPayResult();
        } else if (isOffline) {
            // After a payment attempt with payType "2", coming back without a result flag closes
            // the screen.
            if ("2".equals(payType)) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackClick and consumed, so the default back handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared flag so another screen does not react to this one's payment, then
        // disposes the detail requests.
        AppConstants.payResultFlag = 0;
        commodityPresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    protected void onDialogConfirm() {
        // Confirming the agreement dialog only selects the box, so the user must tap pay again to
        // start the payment.
        iv_agree_select.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay5;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}

/*
 * Runs the confirm-and-pay screen for a single product. initData reads the launch extras into
 * shared state, fills the views and registers presenter callbacks. initViews attaches the click
 * handlers that change quantity, coupon, installment and payment method, and each of those changes
 * re-runs refreshPriceDisplay to recompute minBalance. Paying builds an encrypted order JSON and
 * sends it to taxPresenter, and the order callback runs a fixed chain: submitOrder signs the
 * contract, then enablePayButton uploads the invoice, then handleOrderResult starts the chosen
 * payment. When the user comes back from a WeChat payment, onNewIntent and onResume read the
 * static AppConstants.wxPayState flag to decide whether to query the result or open the
 * transaction record.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.ApiConfig;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.HeTongH5Bean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.ui.activity.PdfHeTongActivity;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.util.ContractUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseConfireActivity, which supplies the fields not declared here, such as payState (used
 * as the buy count), commemTax (unit price), minBalance (payable total), payType, the presenters
 * and the dialogs. This class wires that shared state to the brand-order flow.
 */
public class BrandConfirPayActivity extends BaseConfireActivity {

    /**
     * Keys for the launch extras, all read in initData. EXTRA_PRICE is read for a new order and
     * EXTRA_PRICE_DOUBLE when an existing order number arrives. Both are read with getDouble, so
     * they must be put as doubles.
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_PRODUCT_NO = "product_no";
    public static final String EXTRA_IDENTITY = "identity";
    public static final String EXTRA_IMG_PATH = "img_path";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_NAME_SUB = "name_sub";
    public static final String EXTRA_BUY_NUM = "buyNum";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PRICE_DOUBLE = "price_double";
    public static final String EXTRA_ORDER_TYPE = "order_type";
    /**
     * A missing value falls back to "1", which initData treats as "no existing order". Any other
     * value makes the screen pay that order instead of creating a new one.
     */
    public static final String EXTRA_ORDER_NUM = "order_num";
    public static final String EXTRA_PAY_TYPE = "payType";
    public static final String EXTRA_EQUITY_ID = "equityId";
    public static final String EXTRA_EQUITY_CON_ID = "equityConId";
    public static final String EXTRA_QUAN_YI_COUNT = "quan_yi_count";
    public static final String EXTRA_ZHANG_HAO_TYPE = "zhang_hao_type";
    public static final String EXTRA_HUI_FEN_QI = "huifenqi";
    public static final String EXTRA_INSTALLMENT = "installment";
    public static final String EXTRA_COMMODITY_NO = "commodityNo";
    public static final String EXTRA_CATEGORY_ONE = "category_one";
    public static final String EXTRA_CATEGORY_TWO = "category_two";
    /**
     * Read into isYueLocked. That flag turns off the added tax in refreshPriceDisplay and,
     * together with order type "1", enables the wallet payment row.
     */
    public static final String EXTRA_IS_SPECIAL_PRODUCE = "is_special_produce";

    /**
     * Shows the first contract name returned by the contract-list callback, wrapped in 《》.
     */
    @BindView(R.id.tv_hetong_name)
    TextView tv_hetong_name;
    @BindView(R.id.rl_taxes)
    public RelativeLayout rl_taxes;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_type_sub)
    public TextView tv_type_sub;
    @BindView(R.id.img_logo)
    public ImageView img_logo;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_taxes)
    public TextView tv_taxes;
    @BindView(R.id.tv_count_all)
    public TextView tv_count_all;
    @BindView(R.id.tv_taxes_tips)
    public TextView tv_taxes_tips;
    @BindView(R.id.img_redu)
    public TextView img_redu;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.img_add)
    public TextView img_add;
    //优惠券显示
    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;//是否显示优惠券
    @BindView(R.id.img_hui_fen_qi)
    public ImageView img_hui_fen_qi;
    /**
     * Contract row. It is made visible only by the contract-list callback, and tapping it requests
     * the H5 contract preview.
     */
    @BindView(R.id.ll_hetong)
    LinearLayout ll_hetong;
    @BindView(R.id.ll_huifenqi)
    public LinearLayout ll_huifenqi;
    @BindView(R.id.iv_huifenqi_select)
    public ImageView iv_huifenqi_select;
    @BindView(R.id.tv_weixin_tips)
    public TextView tv_weixin_tips;
    @BindView(R.id.tv_zhifubao_tips)
    public TextView tv_zhifubao_tips;
    @BindView(R.id.tv_xianxiazhifu)
    public TextView tv_xianxiazhifu;
    @BindView(R.id.iv_wei_xin)
    public ImageView iv_wei_xin;
    @BindView(R.id.iv_zhi_fu_bao)
    public ImageView iv_zhi_fu_bao;
    @BindView(R.id.iv_xianxiazhifu)
    public ImageView iv_xianxiazhifu;
    @BindView(R.id.tv_huifenqi_wenhao)
    public TextView tv_huifenqi_wenhao;
    @BindView(R.id.tv_qi_shu)
    public TextView tv_qi_shu;
    @BindView(R.id.ll_sanqi)
    public LinearLayout ll_sanqi;
    @BindView(R.id.tv_sanqi_money)
    public TextView tv_sanqi_money;
    @BindView(R.id.tv_erqi_money)
    public TextView tv_erqi_money;
    @BindView(R.id.tv_shou_fu)
    public TextView tv_shou_fu;
    @BindView(R.id.tv_shoufu_money)
    public TextView tv_shoufu_money;
    @BindView(R.id.tv_fen_ji_qi)
    public TextView tv_fen_ji_qi;
    @BindView(R.id.tv_shou_fu_tips)
    public TextView tv_shou_fu_tips;
    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;
    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;
    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;
    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    /**
     * Checking this switch opens the coupon picker, and the result comes back in onActivityResult.
     * Unchecking it clears the discount and recomputes the total.
     */
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;
    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;

    /**
     * The wallet views are assigned only when initData inflates the wallet ViewStub, which needs
     * order type "1" and a special product. In every other case they stay null.
     */
    private TextView walletMoneyText;
    private View walletView;
    private ImageView walletImage;

    // 合同的id
    private Integer contractId;
    // 合同名称
    private String contractTitle = "";
    //会员商品名称
    private String productName;
    //合同列表
    private List<HeTongListBean> hetongList = new ArrayList<>();
    //选择优惠券的json集合
    private String couponJson = "";
    //显示合同页面的时间限制
    private long lastClickTime = 0L;
    //汇分期信息对象
    private CommodityDetailBean.CommemProductListBean.HuiInstallmentBean installmentBean;
    //合同页面的点击间隔（毫秒）
    private static final int CLICK_INTERVAL_MS = 3000;
    //是否使用优惠券
    private boolean couponApplied = false;
    //选中的优惠券
    private List<CouponOrderListBean> couponList = new ArrayList<>();
    /**
     * Starts at zero and is replaced by the wallet callback. switchToWalletPay compares it with
     * minBalance to decide between wallet pay and WeChat pay.
     */
    private BigDecimal walletBalance = new BigDecimal(0);
    /**
     * equityId and equityConId are copied from the extras and sent only in the non-installment
     * order JSON.
     */
    private String equityId;
    private String equityConId;
    /**
     * Upper bound for the quantity when accountType is "1". For example, with equityCount 2 and
     * quantity 2, tapping plus only shows a toast.
     */
    private int equityCount;
    /**
     * With "1", the plus button is capped by equityCount. In the contract goods info, "0" sends
     * the unit price under "price" and any other value sends it under "memberPirce".
     */
    private String accountType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Runs the base setup first, records an analytics event, then attaches every click handler.
     * The handlers read state that initData fills in, and they read it at click time.
     */
    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "dange_querenzhifu_activity");
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The coupon section is shown only when UserUtils.isCouponVisible allows it. Otherwise it
        // is removed from the layout entirely.
        if (UserUtils.isCouponVisible(this)) {
            linear_coupon.setVisibility(View.VISIBLE);
        } else {
            linear_coupon.setVisibility(View.GONE);
        }
        //点击钩钩的状态是否发生变化
        iv_huifenqi_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles isInstallment together with the checkbox. At submit time this flag picks
                // the installment endpoint and the installment JSON shape.
                if (iv_huifenqi_select.isSelected()) {
                    isInstallment = false;
                    iv_huifenqi_select.setSelected(false);
                } else {
                    isInstallment = true;
                    iv_huifenqi_select.setSelected(true);
                }
            }
        });
        // The pay button checks, in order: a bound phone, complete subject info, complete invoice
        // data when invoicing (including invoiceTipType), and a ticked agreement. Only after all
        // of these does it either reopen a verification dialog or build and send a new order.
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone stops the flow before any other check runs.
                if (UserUtils.getPhone(getApplicationContext()).equals("")) {
                    //未绑定手机，请先绑定手机
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                    return;
                }
                // Incomplete subject info only shows a dialog. Nothing else in this tap runs.
                if (!UserUtils.isSubjectComplete(getApplicationContext())) {
                    //弹出提示
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                } else {
                    //判断发票信息是否填写
                    if (fapiaoEnabled) {
                        // 用户是否填写信息部分
                        if (fapiaoBean == null || fapiaoBean.invoiceType == null) {
                            // fapiaoEnabled means an invoice is requested. A missing bean or
                            // invoice type blocks payment just like incomplete fields do.
                            ToastUtils.show(BrandConfirPayActivity.this, "请先填写发票信息");
                            return;
                        } else {
                            if (!checkInvoiceInfo()) {
                                ToastUtils.show(BrandConfirPayActivity.this, "请先填写发票信息");
                                return;
                            } else {
                                // invoiceTipType values 1, 2 and 3 each block payment with a
                                // message about a different unsupported invoice kind. Any other
                                // value lets the flow continue.
                                if (invoiceTipType == 1) {
                                    //服务主体不支持增值税
                                    ToastUtils.show(BrandConfirPayActivity.this, "你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                                    return;
                                } else if (invoiceTipType == 2) {
                                    //服务主体不支持开具电子普通发票
                                    ToastUtils.show(BrandConfirPayActivity.this, "你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                                    return;
                                } else if (invoiceTipType == 3) {
                                    //服务主体不支持普通发票
                                    ToastUtils.show(BrandConfirPayActivity.this, "你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                                    return;
                                }
                            }
                        }
                    }
                    //勾选同意合同
                    if (!iv_agree_select.isSelected()) {
                        // Payment stops until the agreement is ticked. onDialogConfirm ticks it
                        // but does not resubmit, so the user must tap pay again.
                        showConfirmDialog("您是否阅读并同意《示例平台交易服务协议》？");
                        return;
                    }
                    // If an earlier response left payResultCode 2 and the method is balance ("0"),
                    // only the phone-code dialog is shown. If lastErrorCode is 2 (set by the
                    // wallet pay callback) and the method is wallet ("7"), only the password
                    // dialog is shown. In both cases no new order is created.
                    if (payResultCode == 2 && "0".equals(payType)) {
                        //0为余额支付
                        showPhoneCodeDialog();
                    } else if (lastErrorCode == 2 && "7".equals(payType)) {
                        showPayPasswordDialog();
                    } else {
                        // isOffline marks an attempt in progress. onResume uses it to open the
                        // transaction record when payType is "2" and no WeChat result is pending.
                        // queryCount is reset for the result polling.
                        isOffline = true;
                        queryCount = 0;
                        JSONObject jsonObject = new JSONObject();
                        String data = null;
                        try {
                            // The "interfaceVersion" key carries userId.
                            jsonObject.put("interfaceVersion", userId);
                            // noticeShown is set in initData when an existing order number was
                            // passed. In that case only payType and that number (companyName) are
                            // sent, so the existing order is paid rather than a new one built.
                            if (noticeShown) {
                                jsonObject.put("payType", payType);
                                jsonObject.put("orderNum", companyName);
                            } else {
                                jsonObject.put("payType", payType);
                                jsonObject.put("orderSource", defaultPayType);
                                jsonObject.put("deviceInfo", deviceId);
                                jsonObject.put("bankCode", bankName);
                                jsonObject.put("accountCode", accountCode);
                                jsonObject.put("accountName", accountName);
                                jsonObject.put("accountNo", accountNum);
                                jsonObject.put("subjectCode", subjectCode);
                                jsonObject.put("subjectName", subjectName);
                                jsonObject.put("city", locatedCity);
                                // Installment orders send only the product id, the product and the
                                // quantity in the cart item, with no memLevel, invoice flag or
                                // equity fields. The else branch adds all of those.
                                if (isInstallment) {
                                    // 会员购买的商品信息
                                    JSONArray jsonArray = new JSONArray();
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("cdId", serviceCode);
                                    jsonObject1.put("productId", productId);
                                    jsonObject1.put("buyNum", payState);
                                    // A coupon is attached only when the switch is on and the
                                    // picker returned a non-empty list. Only the first coupon is
                                    // used. Scope "1" attaches it unconditionally; scope "2" needs
                                    // a category match; scope "3" needs a commodity match. If
                                    // nothing matches, the item goes without couponId.
                                    if (couponApplied && couponList != null && !couponList.isEmpty()) {
                                        if ("1".equals(couponList.get(0).commodityScope)) {
                                            //全场通用
                                            jsonObject1.put("couponId", couponList.get(0).id);
                                            jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                        } else if ("2".equals(couponList.get(0).commodityScope)) {
                                            //品类
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                //如果二级品类是空的，那么这个一级品类下的所有品类都可用，有一个满足就可以了
                                                if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    //取一级品类，判断是否适用于当前商品
                                                    if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1)) {
                                                        jsonObject1.put("couponId", couponList.get(0).id);
                                                        jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    //一级二级都不是空的，按一级和二级品类判断
                                                    if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1) && brandName.equals(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                        jsonObject1.put("couponId", couponList.get(0).id);
                                                        jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if ("3".equals(couponList.get(0).commodityScope)) {
                                            //商品
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                // Commodity scope compares each entry's commodityId
                                                // with serviceCode and stops at the first match.
                                                if (serviceCode.equals(couponList.get(0).commodityScopeList.get(i).commodityId)) {
                                                    jsonObject1.put("couponId", couponList.get(0).id);
                                                    jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                    // The cart is always a one-element array holding the single
                                    // product on this screen.
                                    jsonArray.put(jsonObject1);
                                    jsonObject.put("shoppingCartList", jsonArray);
                                } else {
                                    // Non-installment orders also send the member level from
                                    // initData, the order number under "oirderNo" and the invoice
                                    // flag.
                                    jsonObject.put("memLevel", defaultUserType);
                                    jsonObject.put("oirderNo", companyName);
                                    jsonObject.put("invoice", invoiceFlag);
                                    // 会员购买的商品信息
                                    JSONArray jsonArray = new JSONArray();
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("cdId", serviceCode);
                                    jsonObject1.put("productId", productId);
                                    jsonObject1.put("buyNum", payState);
                                    // These three values come from the "quan_yi_name",
                                    // "quan_yi_price" and "quan_yi_flag" extras read in initData.
                                    jsonObject1.put("rightItemName", orderCategory);
                                    jsonObject1.put("sellingPrice", orderSource);
                                    jsonObject1.put("specialFlag", orderRemark);
                                    if (couponApplied && couponList != null && !couponList.isEmpty()) {
                                        if ("1".equals(couponList.get(0).commodityScope)) {
                                            //全场通用
                                            jsonObject1.put("couponId", couponList.get(0).id);
                                            jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                        } else if ("2".equals(couponList.get(0).commodityScope)) {
                                            //品类
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                //如果二级品类是空的，那么这个一级品类下的所有品类都可用，有一个满足就可以了
                                                if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    //取一级品类，判断是否适用于当前商品
                                                    if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1)) {
                                                        jsonObject1.put("couponId", couponList.get(0).id);
                                                        jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    //一级二级都不是空的，按一级和二级品类判断
                                                    if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1) && brandName.equals(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                        jsonObject1.put("couponId", couponList.get(0).id);
                                                        jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if ("3".equals(couponList.get(0).commodityScope)) {
                                            //商品
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                if (serviceCode.equals(couponList.get(0).commodityScopeList.get(i).commodityId)) {
                                                    jsonObject1.put("couponId", couponList.get(0).id);
                                                    jsonObject1.put("couponUserId", couponList.get(0).userCouponId);
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                    jsonArray.put(jsonObject1);
                                    jsonObject.put("shoppingCartList", jsonArray);
                                    jsonObject.put("equityId", equityId);
                                    jsonObject.put("equityConId", equityConId);
                                }
                            }

                            // The plain JSON is logged before encryption. Only the encrypted
                            // string is sent.
                            LogUtil2.d(jsonObject.toString());
                            data = EncryptUtils.encrypt(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            data = null;
                            ToastUtils.show(BrandConfirPayActivity.this, "订单信息有误，请重试");
                            return;
                        }
                        MobclickAgent.onEvent(BrandConfirPayActivity.this, "zhifu");
                        // The loading indicator stays up until one of the order callbacks, or the
                        // steps chained after them, hides it.
                        showLoading();
                        // The endpoint follows isInstallment. Each endpoint has its own callback
                        // registered in initData.
                        if (isInstallment) {
                            taxPresenter.loadHuiFenQiOrders(getApplicationContext(), data);
                        } else {
                            taxPresenter.loadBrandOrders(getApplicationContext(), data);
                        }
                    }
                }
            }
        });
        /**
         * 点击减号的操作
         */
        img_redu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1. Unchecking the coupon switch runs its listener
                // only if it was on, so zeroing orderAmount and refreshing here also covers the
                // case where it was already off. Example: 3 becomes 2 and the label shows "x2".
                if (payState >= 2) {
                    payState--;
                    tv_count.setText(payState.toString());
                    tv_count_all.setText("x" + payState.toString());
                    switch_btn_coupon.setChecked(false);
                    orderAmount = 0d;
                    refreshPriceDisplay();
                }
            }
        });
        /**
         * 点击加号的操作
         */
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equity accounts ("1") cannot exceed equityCount. Every accepted change drops the
                // coupon, because the coupon was chosen for the old quantity and price.
                if ("1".equals(accountType)) {
                    //权益
                    if (payState + 1 > equityCount) {
                        ToastUtils.show(getApplicationContext(), "剩余会员权益不足");
                    } else {
                        payState++;
                        tv_count.setText(payState.toString());
                        tv_count_all.setText("x" + payState.toString());
                        // 取消掉优惠券的选择
                        switch_btn_coupon.setChecked(false);
                        orderAmount = 0d;
                        refreshPriceDisplay();
                    }
                } else {
                    payState++;
                    tv_count.setText(payState.toString());
                    tv_count_all.setText("x" + payState.toString());
                    // 取消掉优惠券的选择
                    switch_btn_coupon.setChecked(false);
                    orderAmount = 0d;
                    refreshPriceDisplay();
                }
            }
        });

        /*
         * 展示税费的说明
         */
        tv_taxes_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows fixed help text about tax. The dialog listener does nothing.
                ContractTipsDialog2 contractTipsDialog2 = new ContractTipsDialog2(BrandConfirPayActivity.this, R.style.selfDefDialog, "税费说明", "1、会员商品开票需要加收6%税费\n2、普通商品价格已包含税费", new CustomDialogListener() {
                    @Override
                    public void OnClick(View view) {
                    }
                });
                contractTipsDialog2.show();

            }
        });
        /*
         * 分期的说明
         */
        tv_huifenqi_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows fixed help text about installments. The dialog listener does nothing.
                ContractTipsDialog2 contractTipsDialog2 = new ContractTipsDialog2(BrandConfirPayActivity.this, R.style.selfDefDialog, "汇分期", "汇分期是一种用户分期购买知识产权服务的\n一种分期付款方式，使用汇分期可以享受最\n长3期的分期还款。", new CustomDialogListener() {
                    @Override
                    public void OnClick(View view) {
                    }
                });
                contractTipsDialog2.show();

            }
        });
        /**
         * 查看合同需要的参数
         */
        ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within CLICK_INTERVAL_MS (3000 ms) of the last accepted tap are ignored.
                // lastClickTime is updated before validation, so a tap that fails the invoice
                // check still starts a new window.
                int mDuration = CLICK_INTERVAL_MS;
                if (System.currentTimeMillis() - lastClickTime >= mDuration) {
                    lastClickTime = System.currentTimeMillis();
                    //签合同时，判断发票信息已填写
                    if (fapiaoEnabled) {
                        if (fapiaoBean == null || fapiaoBean.invoiceType == null) {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                            return;
                        } else {
                            if (!checkInvoiceInfo())//判断发票信息填写完整
                            {
                                ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                return;
                            }
                        }
                    }
                    // The contract payload has several sections, each a one-element array:
                    // OBJECT_INFO, CONTRACT_ORDER, MORE_OBJECT_INFO, BILL_DTL (only when
                    // invoicing), contract_goods_info and huijuyun_goods_info. An exception is
                    // only printed, so a partly built payload is still sent.
                    JSONObject signJson = new JSONObject();
                    try {
                        JSONArray object_info = new JSONArray();
                        JSONObject information = new JSONObject();
                        information.put("accountName", accountName);
                        information.put("accountNum", accountNum);
                        information.put("bankName", bankName);
                        information.put("address", subjectAddress);
                        information.put("conName", subjectName);//认证主体
                        object_info.put(information);
                        signJson.put("OBJECT_INFO", object_info);

                        JSONObject contract_order = new JSONObject();
                        JSONArray shopping = new JSONArray();
                        contract_order.put("payType", payType);
                        // memLevel is sent empty here, unlike the order JSON.
                        contract_order.put("memLevel", "");
                        contract_order.put("deviceInfo", deviceId);
                        contract_order.put("orderNum", companyName);
                        contract_order.put("interfaceVersion", userId);
                        //购买的商品信息
                        JSONArray goodsInfoList = new JSONArray();
                        JSONObject goodsInfo = new JSONObject();
                        goodsInfo.put("cdId", serviceCode);
                        goodsInfo.put("productId", productId);
                        goodsInfo.put("buyNum", payState);
                        goodsInfoList.put(goodsInfo);
                        contract_order.put("shoppingCartList", goodsInfoList);
                        shopping.put(contract_order);
                        //添加商品信息
                        signJson.put("CONTRACT_ORDER", shopping);

                        JSONObject MORE_OBJECT_INFO = new JSONObject();
                        JSONArray MORE_OBJECT_INFO_en = new JSONArray();
                        MORE_OBJECT_INFO.put("accountName", accountName);
                        MORE_OBJECT_INFO.put("accountNo", accountNum);
                        MORE_OBJECT_INFO.put("bankCode", bankName);
                        MORE_OBJECT_INFO.put("subjectName", subjectName);
                        MORE_OBJECT_INFO.put("subjectCode", subjectCode);//对公主体编码
                        MORE_OBJECT_INFO.put("accountCode", accountCode);//账户编码
                        MORE_OBJECT_INFO_en.put(MORE_OBJECT_INFO);
                        signJson.put("MORE_OBJECT_INFO", MORE_OBJECT_INFO_en);
                        if (fapiaoEnabled) {
                            //发票信息
                            JSONObject BILL_DTL = new JSONObject();
                            JSONArray BILL_DTL_en = new JSONArray();
                            // fapiaoBean is non-null at this point, because the check above
                            // returned early when it was missing while invoicing.
                            BILL_DTL.put("invoiceType", fapiaoBean.invoiceType);//发票类型
                            BILL_DTL.put("invoiceHead", fapiaoBean.invoiceHead);//发票抬头
                            BILL_DTL.put("certifType", fapiaoBean.certifType);//证件类型
                            BILL_DTL.put("invoiceCode", fapiaoBean.invoiceCode);//发票代码
                            BILL_DTL.put("orderNo", "");//合同订单号
                            BILL_DTL.put("phone", fapiaoBean.phone);//票据收取手机号
                            BILL_DTL.put("email", fapiaoBean.email);//邮箱
                            BILL_DTL.put("address", fapiaoBean.address);//票据收取详细地址。
                            BILL_DTL.put("user", fapiaoBean.user);//票据收取联系人
                            BILL_DTL.put("content", fapiaoBean.content);//票据内容
                            BILL_DTL.put("crmid", fapiaoBean.crmid);
                            BILL_DTL.put("invoiceAddress", fapiaoBean.invoiceAddress);//开票地址
                            BILL_DTL.put("custAddr", fapiaoBean.custAddr);//纳税人地址
                            BILL_DTL.put("custPhone", fapiaoBean.custPhone);//纳税人电话
                            BILL_DTL.put("bank", fapiaoBean.bank);//开户行
                            BILL_DTL.put("bankId", fapiaoBean.bankId);//银行账号
                            BILL_DTL_en.put(BILL_DTL);
                            signJson.put("BILL_DTL", BILL_DTL_en);
                        }
                        //合同的goods_info
                        JSONObject goods_info = new JSONObject();
                        JSONArray infoList = new JSONArray();
                        JSONArray contract_goods_info = new JSONArray();
                        JSONObject goodsInfo_new = new JSONObject();
                        goodsInfo_new.put("cdId", serviceCode);
                        goodsInfo_new.put("productId", productId);
                        goodsInfo_new.put("num", payState);
                        goodsInfo_new.put("count", "");//可以为空。
                        goodsInfo_new.put("cdName", orderName); //服务名称
                        goodsInfo_new.put("productName", productName);
                        // The goods attr carries accountType. The unit price goes under "price"
                        // for "0" and under "memberPirce" otherwise.
                        goodsInfo_new.put("attr", accountType);//商品属性 0，普通商品1权益
                        if ("0".equals(accountType)) {
                            //普通商品的属性
                            goodsInfo_new.put("price", commemTax);
                        } else {
                            goodsInfo_new.put("memberPirce", commemTax);
                        }
                        infoList.put(goodsInfo_new);
                        goods_info.put("infoList", infoList);
                        contract_goods_info.put(goods_info);
                        signJson.put("contract_goods_info", contract_goods_info);

                        JSONObject goods_info_hjy = new JSONObject();
                        JSONArray infoList_hjy = new JSONArray();
                        JSONArray huijuyun_goods_info = new JSONArray();
                        JSONObject goodsInfo_new_hjy = new JSONObject();
                        goodsInfo_new_hjy.put("cdId", serviceCode);
                        goodsInfo_new_hjy.put("productId", productId);
                        goodsInfo_new_hjy.put("num", payState);
                        goodsInfo_new_hjy.put("count", "");//可以为空。
                        goodsInfo_new_hjy.put("cdName", orderName); //服务名称
                        goodsInfo_new_hjy.put("productName", productName);
                        goodsInfo_new_hjy.put("goodsPair", "");
                        //权益属性
                        goodsInfo_new_hjy.put("attr", accountType);
                        if ("0".equals(accountType)) {
                            //普通商品的属性
                            goodsInfo_new_hjy.put("price", commemTax);
                        } else {
                            goodsInfo_new_hjy.put("memberPirce", commemTax);
                        }
                        //商品唯一编码
                        goodsInfo_new_hjy.put("commodityNo", commodityId);
                        infoList_hjy.put(goodsInfo_new_hjy);
                        goods_info_hjy.put("infoList", infoList_hjy);
                        huijuyun_goods_info.put(goods_info_hjy);
                        signJson.put("huijuyun_goods_info", huijuyun_goods_info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil2.log(signJson.toString());
                    // The agreement is checked only after the payload is built. If it is not
                    // ticked, nothing is sent, but the tap still used up the 3-second window.
                    String data = EncryptUtils.encrypt(signJson.toString());
                    if (!iv_agree_select.isSelected()) {
                        showConfirmDialog("您是否阅读并同意《示例平台交易服务协议》？");
                    } else {
                        // The reply arrives in the contract H5 callback registered in initData,
                        // which opens the contract page.
                        payPresenter.postContractH5Data(getApplicationContext(), data);
                    }
                }

            }
        });
    }


    /**
     * Reads the extras and fills the views before super.initData runs. All presenter callbacks are
     * registered after it.
     */
    @Override
    public void initData() {
        //获取传来的数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //计费单号
            serviceCode = extras.getString(EXTRA_PRODUCT_ID);
            //会员商品的id
            productId = extras.getString(EXTRA_PRODUCT_NO);
            //获取单个商品名称
            productName = extras.getString(EXTRA_NAME_SUB);
            commodityId = extras.getString(EXTRA_COMMODITY_NO);
            brandId = extras.getString(EXTRA_CATEGORY_ONE);
            brandName = extras.getString(EXTRA_CATEGORY_TWO);
            // A missing or non-numeric buyNum makes Integer.valueOf throw, and the quantity falls
            // back to 1. For example, "3" gives 3 and null gives 1.
            try {
                // 本商品的购买件数
                payState = Integer.valueOf(extras.getString(EXTRA_BUY_NUM));
            } catch (Exception e) {
                payState = 1;
            }
            // The member level is sent later as memLevel in the non-installment order JSON.
            defaultUserType = UserUtils.getMemLevel(getApplicationContext());
            String img_path = extras.getString(EXTRA_IMG_PATH);
            //获取图片
            ImageLoader.load(getApplicationContext(), img_path, img_logo, R.mipmap.commodity_default, R.mipmap.icon_loading_error);
            tv_count.setText(payState.toString());
            tv_count_all.setText("x" + payState.toString());
            //获取服务名称
            orderName = extras.getString(EXTRA_NAME);
            tv_title.setText(orderName);

            //获取会员商品名称
            if (!TextUtils.isEmpty(productName)) {
                tv_type_sub.setText(productName);
            }
            // The default "1" means a new order. Any other value is an existing order number,
            // which sets noticeShown, reads the price from EXTRA_PRICE_DOUBLE and fixes the
            // payment method.
            companyName = extras.getString(EXTRA_ORDER_NUM, "1");
            if (!"1".equals(companyName))//已有订单号
            {
                noticeShown = true;
                commemTax = extras.getDouble(EXTRA_PRICE_DOUBLE, 0.00);
                payType = extras.getString(EXTRA_PAY_TYPE);
//              "0"余额支付; "1"支付宝当面付; "2"微信扫码; "3"支付宝app支付; "4"线下转账
                iv_weixin_select.setSelected(false);
                if ("1".equals(payType)) {
                    iv_zhifubao_select.setSelected(true);
                } else if ("2".equals(payType)) {
                    iv_weixin_select.setSelected(true);
                } else if ("3".equals(payType)) {
                    iv_zhifubao_select.setSelected(true);
                } else if ("4".equals(payType)) {
                    iv_xianxia_select.setSelected(true);
                } else if ("0".equals(payType)) {
                    iv_yue_select.setSelected(true);
                }
                ll_zhifubao.setEnabled(false);
                ll_weixin.setEnabled(false);
                ll_yue.setEnabled(false);
                ll_xianxia.setEnabled(false);
                img_redu.setEnabled(false);
                img_add.setEnabled(false);
            } else {
                // A new order reads its unit price from EXTRA_PRICE, defaulting to 0.00.
                commemTax = extras.getDouble(EXTRA_PRICE, 0.00);
            }
            // Initial total is unit price × quantity, with no tax or coupon yet. For example,
            // 199.0 × 2 gives 398.0. phoneNumber receives the same formatted amount as a string.
            minBalance = commemTax * payState;
            tv_count_bottom.setText("¥ " + StringUtils.formatMoney(minBalance));
            phoneNumber = StringUtils.formatMoney(minBalance);
            // byOwnerFlag holds the order type. "1" selects the member tax rate in
            // refreshPriceDisplay and, together with isYueLocked, the wallet path.
            byOwnerFlag = extras.getString(EXTRA_ORDER_TYPE);
            tv_money.setText("¥ " + StringUtils.formatMoney(commemTax));
            // With the installment flag set, the installment section is shown and filled from the
            // serialized bean passed in the extras.
            isInstallment = extras.getBoolean(EXTRA_HUI_FEN_QI, false);
            //获取分期的对象
            installmentBean = (CommodityDetailBean.CommemProductListBean.HuiInstallmentBean) extras.getSerializable(EXTRA_INSTALLMENT);
            if (isInstallment) {
                ll_huifenqi.setVisibility(View.VISIBLE);
                //分期样式的初始化
                showInstallment(installmentBean);
            }

            //权益id
            equityId = extras.getString(EXTRA_EQUITY_ID);
            //权益合同id
            equityConId = extras.getString(EXTRA_EQUITY_CON_ID);
            //获取权益的数量
            equityCount = extras.getInt(EXTRA_QUAN_YI_COUNT);
            accountType = extras.getString(EXTRA_ZHANG_HAO_TYPE);
            //权益的名称
            orderCategory = extras.getString("quan_yi_name");
            //权益的价格
            orderSource = extras.getString("quan_yi_price");
            //权益的标记
            orderRemark = extras.getString("quan_yi_flag");
            // The wallet row exists only for order type "1" with a special product.
            isYueLocked = extras.getBoolean(EXTRA_IS_SPECIAL_PRODUCE,false);
            if ("1".equals(byOwnerFlag) && isYueLocked) {
                //是钱包支付
                walletView = ((ViewStub) findViewById(R.id.viewstub_qian_bao)).inflate();
                walletImage = (ImageView) walletView.findViewById(R.id.img_qian_bao);
                walletMoneyText = (TextView) walletView.findViewById(R.id.tv_qian_bao_money);
                ivSelectFlag = (ImageView) walletView.findViewById(R.id.iv_qian_bao_select);
                // Choosing the wallet sets payType "7" and clears the other four selections.
                // Unless isHuiFenQi is set, it also reloads details through accountPresenter with
                // the current city and commodity.
                walletView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = "7";
                        //清空其他选择
                        iv_zhifubao_select.setSelected(false);
                        iv_weixin_select.setSelected(false);
                        iv_yue_select.setSelected(false);
                        iv_xianxia_select.setSelected(false);
                        ivSelectFlag.setSelected(true);
                        tv_pay_now.setText("立即支付");
                        //汇款信息输入界面消失
                        ll_huikuan.setVisibility(View.GONE);
                        // 线下汇款是否修改地区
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
                // The callback is registered before loadWallet so the response has a handler. A
                // positive balance lets switchToWalletPay decide. Zero or less greys out the
                // wallet row.
                taxPresenter.setWalletCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        QianBaoBean bean = (QianBaoBean) object;
                        if (bean != null) {
                            walletBalance = bean.availableMoney;
                            walletMoneyText.setText("当前可用余额: " + bean.availableMoney.toString());
                            if (bean.availableMoney.compareTo(BigDecimal.ZERO) > 0) {
                                //大于0，钱包可用
                                switchToWalletPay();
                            } else {
                                walletView.setEnabled(false);
                                walletImage.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
                                walletMoneyText.setTextColor(Color.parseColor("#666666"));
                            }

                        }
                    }

                    @Override
                    public void onError(int errno, String strMsg) {
                    }
                });
                taxPresenter.loadWallet(getApplicationContext());
            }
        }
        super.initData();
        // On success the order and its number are stored. A total below 0.00001 counts as zero:
        // for example, 100.0 minus a 100.0 coupon goes straight to the success screen. Otherwise
        // submitOrder starts the contract, invoice and payment chain.
        taxPresenter.setBrandOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                OrderBrandBean bean = (OrderBrandBean) object;
                brandOrder = bean;
                orderNum = bean.order.orderNum;
                if (minBalance < 0.00001) {
                    Intent intent = new Intent(BrandConfirPayActivity.this, BrandPaySuccessActivity.class);
                    intent.putExtra("is_yue_pay", "1");
                    startActivity(intent);
                    finish();
                } else {
                    submitOrder();
                }

            }

            @Override
            public void onError(int errno, String strMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(strMsg)) {
                    ToastUtils.show(getApplicationContext(), strMsg);
                }
            }
        });
        // The installment order callback handles success the same way as the brand order callback.
        // On failure it opens the transaction record without a toast.
        taxPresenter.setHuiFenQiOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                OrderBrandBean bean = (OrderBrandBean) object;
                brandOrder = bean;
                orderNum = bean.order.orderNum;
                if (minBalance < 0.00001) {
                    Intent intent = new Intent(BrandConfirPayActivity.this, BrandPaySuccessActivity.class);
                    intent.putExtra("is_yue_pay", "1");
                    startActivity(intent);
                    finish();
                } else {
                    submitOrder();
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
                hideLoading();
                openTransactionRecord();
            }
        });

        // Wallet pay result codes: 1 opens the success screen, 2 to 4 show the server message, 5
        // opens the password dialog, and any other code opens the transaction record. The code is
        // saved in lastErrorCode so the next pay tap can go straight to the password dialog.
        taxPresenter.setWalletPayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                ResponseData data = (ResponseData) object;
                hideLoading();
                if (data != null) {
                    lastErrorCode = data.getCode();
                    switch (data.getCode()) {
                        case 1:
                            Intent intent = new Intent(BrandConfirPayActivity.this, BrandPaySuccessActivity.class);
                            intent.putExtra("name", orderName);
                            intent.putExtra("is_yue_pay", "1");
                            startActivity(intent);
                            finish();
                            break;
                        case 2:
                        case 3:
                        case 4:
                            if (!StringUtils.isEmpty(data.getMessage())) {
                                ToastUtils.show(getApplicationContext(), data.getMessage());
                            }
                            break;
                        case 5:
                            showPayPasswordDialog();
                            break;
                        default:
                            openTransactionRecord();
                            break;
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
                hideLoading();
                if (!StringUtils.isEmpty(strMsg)) {
                    ToastUtils.show(getApplicationContext(), strMsg);
                }
                openTransactionRecord();
            }
        });
        // Only the first contract is used: its name up to the first dot is shown, and its id is
        // kept. A null or empty list leaves the row hidden and contractId null, so submitOrder
        // then skips signing.
        payPresenter.setContractListCallBack(new IListCallBack<HeTongListBean>() {
            @Override
            public void onSuccess(List<HeTongListBean> list) {
                hetongList = list;
                if (list != null && list.size() > 0) {
                    String text = list.get(0).contractName;
                    if (!TextUtils.isEmpty(text)) {
                        // Example: "Service Agreement.pdf" splits into "Service Agreement" and
                        // "pdf", and the row shows 《Service Agreement》.
                        String[] strings = text.split("\\.");
                        if (strings.length > 0) {
                            tv_hetong_name.setText("《" + strings[0] + "》");
                            contractTitle = strings[0];
                        }
                    }
                    contractId = list.get(0).id;
                    ll_hetong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
            }
        });
        // showAddressPicker requests the contract list. It runs after the list callback is
        // registered so the reply is handled.
        showAddressPicker();
        // Once the contract is signed, the chain continues to the invoice step. A failure ends the
        // attempt on the transaction record.
        payPresenter.setModifyContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                enablePayButton();
            }

            @Override
            public void onError(int errno, String strMsg) {
                hideLoading();
                openTransactionRecord();
            }
        });
        // After the invoice upload succeeds, payment starts through handleOrderResult. A failure
        // shows the message and opens the record.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                hideLoading();
                handleOrderResult(brandOrder);
            }

            @Override
            public void onError(int errno, String strMsg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "" + strMsg);
                openTransactionRecord();
            }
        });

        // Builds the H5 contract URL from contractId, login name, the returned content id and the
        // app version. It passes the order, invoice and account data to PdfHeTongActivity so that
        // screen can submit the order itself.
        payPresenter.setContractH5CallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                HeTongH5Bean h5Bean = (HeTongH5Bean) object;
                String url = ApiConfig.H5_BASE_URL + "contract.html?cId=" + String.valueOf(contractId) + "&loginName=" +
                        UserUtils.getLoginName(getApplicationContext()) + "&source=app&contentId=" + h5Bean.id +
                        "&version=" + AppUtils.getVersionName(getApplicationContext());
                LogUtil2.log(url);
                Intent intent = new Intent(BrandConfirPayActivity.this, PdfHeTongActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", contractTitle);
                intent.putExtra("skuId", productId);
                intent.putExtra("buyNum", payState.toString());
                intent.putExtra("hetongList", (Serializable) hetongList);
                intent.putExtra("fapiaoBean", fapiaoBean);//发票信息
                intent.putExtra("isKaiPiao", fapiaoEnabled);//是否开票
                intent.putExtra("cdNo", serviceCode);//开票需要的计费单号
                intent.putExtra("productNo", productId);//商品
                intent.putExtra("conAccount", minBalance);//需要支付的价格
                intent.putExtra("payType", payType);//支付方式
                intent.putExtra("hetongId_new", contractId.toString());
                intent.putExtra("accountNum", accountNum);
                intent.putExtra("accountName", accountName);
                intent.putExtra("conName", subjectName);
                intent.putExtra("bankName", bankName);
                intent.putExtra("address", subjectAddress);
                //汇分期开票的拓展字段
                intent.putExtra("isHuiFenQi", isInstallment);
                intent.putExtra("isSpecialProduct",isYueLocked);
                //下单数据，传给合同页面提交
                String orderData = null;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("interfaceVersion", userId);
                    if (noticeShown) {
                        jsonObject.put("payType", payType);
                        jsonObject.put("orderNum", companyName);
                    } else {
                        jsonObject.put("payType", payType);
                        jsonObject.put("orderSource", defaultPayType);
                        jsonObject.put("deviceInfo", deviceId);
                        jsonObject.put("bankCode", bankName);
                        jsonObject.put("accountCode", accountCode);
                        jsonObject.put("accountName", accountName);
                        jsonObject.put("accountNo", accountNum);
                        jsonObject.put("subjectCode", subjectCode);
                        jsonObject.put("subjectName", subjectName);
                        if (isInstallment) {
                            // 会员购买的商品信息
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("cdId", serviceCode);
                            jsonObject1.put("productId", productId);
                            jsonObject1.put("buyNum", payState);
                            jsonObject1.put("rightItemName", orderCategory);
                            jsonObject1.put("sellingPrice", orderSource);
                            jsonObject1.put("specialFlag", orderRemark);
                            jsonArray.put(jsonObject1);
                            jsonObject.put("shoppingCartList", jsonArray);
                        } else {
                            jsonObject.put("orderType", byOwnerFlag);
                            jsonObject.put("memLevel", defaultUserType);
                            jsonObject.put("oirderNo", companyName);
                            jsonObject.put("invoice", invoiceFlag);
                            // 会员购买的商品信息
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("cdId", serviceCode);
                            jsonObject1.put("productId", productId);
                            jsonObject1.put("buyNum", payState);
                            jsonObject1.put("rightItemName", orderCategory);
                            jsonObject1.put("sellingPrice", orderSource);
                            jsonObject1.put("specialFlag", orderRemark);
                            jsonArray.put(jsonObject1);
                            jsonObject.put("shoppingCartList", jsonArray);
                            jsonObject.put("equityId", equityId);
                            jsonObject.put("equityConId", equityConId);
                        }
                    }
                    LogUtil2.d(jsonObject.toString());
                    orderData = EncryptUtils.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("order_data", orderData);
                intent.putExtra("order_noen_data", jsonObject.toString());
                intent.putExtra("is_hui_fen_qi", isInstallment);
                startActivity(intent);
            }

            @Override
            public void onError(int errno, String strMsg) {
            }
        });

        // Checking the switch builds a one-element coupon query with the current quantity and
        // selling price, keeps it in couponJson for reselection, and opens the picker with request
        // code 1. Unchecking hides the coupon row and removes the discount.
        switch_btn_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    couponApplied = true;
                    couponJson = "";
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cdId", serviceCode);
                        jsonObject.put("productId", productId);
                        jsonObject.put("buyNum", payState);
                        jsonObject.put("sellingPrice", orderSource);
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    couponJson = jsonArray.toString();
                    Intent intent = new Intent(BrandConfirPayActivity.this, OrderCouponListActivity.class);
                    intent.putExtra("couponJson", couponJson);
                    startActivityForResult(intent, 1);

                } else {
                    rel_coupon_info.setVisibility(View.GONE);
                    couponApplied = false;
                    orderAmount = 0d;
                    refreshPriceDisplay();
                }
            }
        });
    }

    /**
     * 先签合同
     */
    @Override
    protected void submitOrder() {
        // A missing order number ends the attempt on the transaction record. Without a contract
        // id, signing is skipped and the chain goes straight to the invoice step.
        if (orderNum != null) {
            if (contractId != null) {
                // The payload holds the order number, the contract id and a one-element
                // contractIdList. If encryption fails, data stays "" and modifyContract is still
                // called.
                JSONObject signJson = new JSONObject();
                JSONArray contractIdsArray = new JSONArray();
                contractIdsArray.put(contractId.intValue());
                String data = "";
                try {
                    signJson.put("orderNum", orderNum);
                    signJson.put("contractId", contractId.intValue());
                    signJson.put("contractIdList", contractIdsArray);
                    LogUtil2.log("endata", signJson.toString());
                    data = EncryptUtils.encrypt(signJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payPresenter.modifyContract(getApplicationContext(), data);
            } else {
                enablePayButton();
            }
        } else {
            hideLoading();
            openTransactionRecord();
        }
    }

    /**
     * Writes the order number into the invoice bean before branching. When invoicing, the
     * putFaPiao callback continues the chain. Otherwise payment starts directly.
     */
    private void enablePayButton() {
        fapiaoBean.orderNo = orderNum;
        if (fapiaoEnabled) {
            //提交发票信息
            invoicePresenter.putFaPiao(getApplicationContext(), fapiaoBean.invoiceType, fapiaoBean.certifType, fapiaoBean.invoiceHead, fapiaoBean.invoiceCode, fapiaoBean.orderNo, fapiaoBean.phone, fapiaoBean.email, fapiaoBean.userName, fapiaoBean.content, fapiaoBean.crmid, fapiaoBean.address, fapiaoBean.custAddr, fapiaoBean.custPhone, fapiaoBean.taxpayerProve, fapiaoBean.businessLicence, fapiaoBean.bank, fapiaoBean.bankId, fapiaoBean.invoiceDataImg, fapiaoBean.invoiceAddress);
        } else {
            hideLoading();//关闭对话框
            handleOrderResult(brandOrder);
        }
    }

    /**
     * Maps order type "0" or "1" to an int, and any other value, including null, to 0. It then
     * builds the contract query and loads the contract list, which the contract-list callback
     * handles.
     */
    private void showAddressPicker() {
        int byOwnerFlag_new = 0;
        if ("0".equals(byOwnerFlag)) {
            byOwnerFlag_new = 0;
        } else if ("1".equals(byOwnerFlag)) {
            byOwnerFlag_new = 1;
        }
        //根据商品的类型和是否是会员获取合同列表
        String htEnData = ContractUtils.buildCommodityOrderJson(serviceCode, productId, byOwnerFlag_new, null, isInstallment);
        payPresenter.getContractList(getApplicationContext(), htEnData);
    }

    /**
     * Total = unit price × quantity − coupon, plus tax when invoicing. Tax is a per-unit rounded
     * amount times the quantity, at memberTax for order type "1" or commTax otherwise, and it is
     * zero for special products. Example: 100 × 2 − 20 = 180; at rate 0.06, tax = 2 × round(6.0) =
     * 12, so the total is 192.
     */
    private void refreshPriceDisplay() {
        minBalance = commemTax * payState - orderAmount;
        Double taxAmount = 0d;
        //如果不开发票
        if ("0".equals(invoiceFlag)) {
            // Without an invoice, only the total and phoneNumber are updated. The tax label,
            // installment view and balance row are left as they were.
            tv_count_bottom.setText("¥" + StringUtils.formatMoney(minBalance));
            phoneNumber = StringUtils.formatMoney(minBalance);
        } else {
            //如果开发票
            if ("1".equals(byOwnerFlag)) {
                //如果是会员
                if (Math.abs(memberTax.doubleValue()) > 0.00001) {
                    //税率大于0，判断是否是加税类型
                    if (isYueLocked) {
                        //不加税
                        taxAmount = 0d;
                    } else {
                        taxAmount = payState * NumberUtils.round(commemTax * memberTax.doubleValue());
                    }
                    minBalance += taxAmount;
                }
            } else {
                //如果普通商品
                if (Math.abs(commTax.doubleValue()) > 0.00001) {
                    if (isYueLocked) {
                        //不加税
                        taxAmount = 0d;
                    } else {
                        taxAmount = payState * NumberUtils.round(commemTax * commTax.doubleValue());
                    }
                    minBalance += taxAmount;
                }
            }
            tv_taxes.setText("¥ " + StringUtils.formatMoney(taxAmount));
            tv_count_bottom.setText("¥ " + StringUtils.formatMoney(minBalance));
            phoneNumber = StringUtils.formatMoney(minBalance);
            // Redraws the installment figures after each price change. Those figures use the unit
            // price only.
            if (isInstallment) {
                //如果汇分期开启状态
                iv_huifenqi_select.setSelected(true);
                showInstallment(installmentBean);
            }
            // On the wallet path, switchToWalletPay decides the enabled rows, so the balance check
            // below is skipped.
            if ("1".equals(byOwnerFlag)&&isYueLocked) {
                //钱包支付并且是会员
                switchToWalletPay();
                return;
            }
            // The balance row is disabled when the account balance cannot cover the total. For
            // example, 150 against 192 greys it out.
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

    /**
     * Alipay is tried first, when its order string is non-empty, then WeChat when wxPay is
     * present. Otherwise the flow depends on the selected method. payStatus 1 and the order number
     * are recorded before any of them.
     */
    private void handleOrderResult(OrderBrandBean brandOrder) {
        payStatus = 1;
        String aliData = brandOrder.aliPay;
        Object weiData = brandOrder.wxPay;
        orderNum = brandOrder.order.orderNum;
        fapiaoBean.orderNo = brandOrder.order.orderNum;
        if (!TextUtils.isEmpty(aliData)) {
            payWithAlipay(aliData);
        } else if (weiData != null) {
            try {
                // wxPay arrives as a Gson LinkedTreeMap. If it contains "retcode", no request is
                // sent. Otherwise its fields fill a PayReq tagged with extData type "300". A cast
                // or JSON failure is only printed.
                LinkedTreeMap map = (LinkedTreeMap) weiData;
                if (!map.containsKey("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = (String) map.get("appid");
                    req.partnerId = (String) map.get("partnerid");
                    req.prepayId = (String) map.get("prepayid");
                    req.nonceStr = (String) map.get("noncestr");
                    req.timeStamp = (String) map.get("timestamp");
                    req.packageValue = (String) map.get("package");
                    req.sign = (String) map.get("sign");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "300");
                    req.extData = jsonObject.toString();
                    // Without the WeChat app installed, only a toast is shown. The order stays
                    // unpaid.
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 线下支付
            if (iv_xianxia_select.isSelected()) {
                Intent zhangDanIntent = new Intent(this, ZhiFuSuccessActivity.class);
                zhangDanIntent.putExtra("orderNum", orderNum);
                startActivity(zhangDanIntent);
            } else {
                //如果是会员钱包支付
                if ("7".equals(payType)) {
                    showPayPasswordDialog();
                } else {
                    showPhoneCodeDialog();
                }
            }
        }
    }

    /**
     * Down payment = downPaymentRatio × unit price. If installmentRatio has a comma, the second
     * period uses the first listed ratio and the third is the remainder. Example: price 1000, down
     * "0.3", ratios "0.4,0.3", quantity 2 gives periods of 300, 400 and 300, shown as ¥600, ¥800
     * and ¥600. A null bean changes nothing.
     */
    private void showInstallment(CommodityDetailBean.CommemProductListBean.HuiInstallmentBean installmentBean) {
        if (installmentBean != null) {
            double price = commemTax;
            double shoufu = ((Double.valueOf(installmentBean.downPaymentRatio)) * price);
            double erqi = commemTax;
            if (installmentBean.installmentRatio.contains(",")) {
                String[] split = installmentBean.installmentRatio.split(",");
                erqi = Double.valueOf(split[0]) * commemTax;
                double sanqi = commemTax - price * (Double.valueOf(installmentBean.downPaymentRatio)) - erqi;
                ll_sanqi.setVisibility(View.VISIBLE);
                tv_sanqi_money.setText("¥" + StringUtils.formatMoney(Double.valueOf(sanqi * payState)));
            } else {
                // With a single ratio there are two periods, and the second is everything after
                // the down payment. For example, 1000 − 300 gives 700.
                erqi = commemTax - ((Double.valueOf(installmentBean.downPaymentRatio)) * price);
            }
            tv_fen_ji_qi.setVisibility(View.VISIBLE);
            tv_shou_fu.setVisibility(View.VISIBLE);
            tv_shou_fu_tips.setVisibility(View.VISIBLE);
            img_hui_fen_qi.setVisibility(View.VISIBLE);
            tv_qi_shu.setText(installmentBean.installmentPeriod + "期");
            tv_fen_ji_qi.setText(installmentBean.installmentPeriod + "期");
            tv_shou_fu.setText("¥" + StringUtils.formatMoney(Double.valueOf(payState * shoufu)));
            tv_shoufu_money.setText("¥" + StringUtils.formatMoney(Double.valueOf(payState * shoufu)));
            tv_erqi_money.setText("¥" + StringUtils.formatMoney(Double.valueOf(erqi * payState)));
            // The cast applies to shoufu before the multiplication. For example, 300.7 becomes
            // 300, and 300 × 2 gives "600". The bottom total then shows the down payment for the
            // whole quantity.
            phoneNumber = String.valueOf((int) shoufu * payState);
            tv_count_bottom.setText("¥" + StringUtils.formatMoney(Double.valueOf(shoufu * payState)));
        }
    }


    @Override
    protected void onTaxLoaded() {
        // Recomputes the total so it uses the memberTax and commTax rates read in
        // refreshPriceDisplay.
        refreshPriceDisplay();
    }

    /**
     * If the wallet balance cannot cover minBalance (for example, 150 against 192), WeChat is
     * preselected with payType "2", the other rows are enabled and the wallet is greyed out.
     * Otherwise the wallet is selected with payType "7" and every other row is disabled and
     * greyed.
     */
    private void switchToWalletPay() {
        //钱包支付所有操作
        if (walletBalance.compareTo(BigDecimal.valueOf(minBalance)) < 0) {
            //钱包余额不足
            iv_weixin_select.setSelected(true);
            ivSelectFlag.setSelected(false);
            ll_weixin.setEnabled(true);
            ll_zhifubao.setEnabled(true);
            ll_yue.setEnabled(true);
            ll_xianxia.setEnabled(true);
            iv_wei_xin.setImageResource(R.mipmap.icon_weixin_pay);
            iv_zhi_fu_bao.setImageResource(R.mipmap.icon_zhifubao_pay);
            iv_xianxiazhifu.setImageResource(R.mipmap.xianxiazhifu);
            tv_weixin_tips.setTextColor(Color.parseColor("#333333"));
            tv_zhifubao_tips.setTextColor(Color.parseColor("#333333"));
            tv_xianxiazhifu.setTextColor(Color.parseColor("#333333"));
            //余额支付
            img_yuezhifu.setImageResource(R.mipmap.yuezhifu);
            tv_yuezhifu.setTextColor(Color.parseColor("#333333"));
            walletView.setEnabled(false);
            walletImage.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
            walletMoneyText.setTextColor(Color.parseColor("#666666"));
            payType = "2";
        } else {
            //余额充足
            iv_weixin_select.setSelected(false);
            ivSelectFlag.setSelected(true);
            ll_weixin.setEnabled(false);
            ll_zhifubao.setEnabled(false);
            ll_yue.setEnabled(false);
            ll_xianxia.setEnabled(false);
            iv_wei_xin.setImageResource(R.mipmap.icon_weixin_pay_gray);
            iv_zhi_fu_bao.setImageResource(R.mipmap.icon_zhi_fu_bao_gray);
            iv_xianxiazhifu.setImageResource(R.mipmap.xianxiazhifu_gray);
            tv_weixin_tips.setTextColor(Color.parseColor("#666666"));
            tv_zhifubao_tips.setTextColor(Color.parseColor("#666666"));
            tv_xianxiazhifu.setTextColor(Color.parseColor("#666666"));
            //余额支付

            img_yuezhifu.setImageResource(R.mipmap.yuezhifuhui);
            tv_yuezhifu.setTextColor(Color.parseColor("#666666"));
            walletView.setEnabled(true);
            walletImage.setImageResource(R.mipmap.icon_hui_ju_qian_bao);
            walletMoneyText.setTextColor(Color.parseColor("#333333"));
            payType = "7";
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // wxPayState is a static flag, and 1 means the result must be queried. It is cleared and the
        // attempt ended here, so the following onResume neither queries again nor opens the record.
        if (AppConstants.wxPayState == 1) {
            AppConstants.wxPayState = 0;
            isOffline = false;
            showLoading();
            queryPayResult();
        } else {
            // A new intent without the WeChat flag set ends the attempt by opening the transaction
            // record.
            openTransactionRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.wxPayState == 1) {
            AppConstants.wxPayState = 0;
            showLoading();
            queryPayResult();
        } else {
            // For WeChat scan pay ("2"), coming back with an attempt in progress but no pending
            // result opens the transaction record. onNewIntent clears isOffline after a query, so
            // this does not fire twice.
            if (isOffline && "2".equals(payType)) {
                openTransactionRecord();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always routed to onBackClick and consumed, so the default finish does
        // not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the static flag so a later screen does not act on a stale WeChat result from this
        // one.
        AppConstants.wxPayState = 0;
        super.onDestroy();
    }

    @Override
    protected void onDialogConfirm() {
        // Only ticks the agreement box. The user must tap pay or the contract row again.
        iv_agree_select.setSelected(true);
    }

    /**
     * Request code 1 returns the coupon picker's selection. A null or empty list turns the switch
     * off and removes the discount. Otherwise the first coupon is shown, its amount becomes
     * orderAmount (for example, 20.0), and the total is recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //选择优惠券返回结果。
                if (resultCode == RESULT_OK) {
                    couponList = (List<CouponOrderListBean>) data.getSerializableExtra("couponSelectData");
                    if (couponList == null) {
                        switch_btn_coupon.setChecked(false);
                        orderAmount = 0d;
                        refreshPriceDisplay();
                    } else {
                        //没有优惠券
                        if (couponList != null && couponList.size() == 0) {
                            switch_btn_coupon.setChecked(false);
                            orderAmount = 0d;
                            refreshPriceDisplay();
                        } else if (couponList != null && couponList.size() > 0) {
                            //优惠券控件显示出来
                            rel_coupon_info.setVisibility(View.VISIBLE);
                            //填充优惠券内容。
                            tv_confir_coupon_wild.setText("满" + NumberUtils.formatAmount(couponList.get(0).thresholdAmount) + "-" + NumberUtils.formatAmount(couponList.get(0).couponAmount) + "元");
                            tv_confir_coupon_money.setText("-￥ " + NumberUtils.formatAmount(couponList.get(0).couponAmount));
                            //点击重新选择优惠券
                            rel_coupon_info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BrandConfirPayActivity.this, OrderCouponListActivity.class);
                                    intent.putExtra("couponJson", couponJson);
                                    intent.putExtra("orderCouponBean", (Serializable) couponList);
                                    startActivityForResult(intent, 1);

                                }
                            });
                            orderAmount = Double.valueOf(couponList.get(0).couponAmount);
                            refreshPriceDisplay();
                        }
                    }
                }
                break;
        }

    }

}

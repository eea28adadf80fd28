/*
 * Runs the confirm-and-pay screen for a product that must be bought together with associated
 * items: chosen add-on goods, existing orders, or contracts, one of three modes held in
 * confirmMode. initData reads the main product, price mode and flags from the intent, registers
 * the presenter callbacks, and ends with enablePayButton, which builds the add-on list. Tab
 * clicks, list selections and coupon results each recompute buyNum and the payable total through
 * showAddressPicker, refreshHeTongPrice or refreshZuHePrice, and each of these subtracts the
 * coupon amount kept in orderAmount. The pay button validates the input, builds an encrypted cart
 * payload for the current mode and calls loadComboOrders; the callbacks then run submitOrder, post
 * the invoice when one is enabled, and hand the returned order to startPayment. onNewIntent and
 * onResume read the shared AppConstants.payResult flag when the screen returns to the front.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.GuanLianHTBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.bean.SpecialProductBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.bean.ZuHePriceBean;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.BrandZuHeDiaogActivity;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.adapter.ConfirPaySubAdapter;
import com.braderex.yunapp.ui.adapter.zuhe.HeTongConfirPayAdapter;
import com.braderex.yunapp.ui.adapter.zuhe.ZuHeConfirPayAdapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认支付
 */
public class BrandConfirPayActivity4 extends BaseConfireActivity {

    /**
     * Bundle keys read in initData. The first- and second-level category values are stored in
     * brandId and brandName, which the category-scoped coupon checks compare with a scope entry's
     * categoryId1 and categoryId2.
     */
    public static final String categoryOne = "category_one";
    public static final String categoryTwo = "category_two";
    public static final String identity = "identity";

    //单个价格
    public static final String price = "price";

    /**
     * The value under this key goes into byOwnerFlag: "0" makes every price, product id and spec
     * lookup use the common product lists, and any other value uses the member product lists.
     */
    public static final String orderType = "order_type";
    public static final String orderNum2 = "order_num";


    /**
     * Of these keys, initData reads only groups, as a serializable List<StoreInfo> whose first
     * store's first entry becomes the main product.
     */
    public static final String shoppingCartList = "shoppingCartList";
    public static final String groups = "groups";
    public static final String zuheGoods = "zuhegoods";

    /**
     * 组合类型
     */
    public static final String combType2 = "combtype";

    /**
     * Key of the extra handed to loadComboPrices when member pricing with the special-right flag
     * is active.
     */
    public static final String conId = "conid";

    /**
     * Keys of extras copied into equityId and equityConId, which every pay payload carries at its
     * top level.
     */
    public static final String equityId2 = "equityId";
    public static final String equityConId2 = "equityConId";

    /**
     * Quantity of the main product. Each mode's price method recomputes it: the summed buyNum of
     * selected orders, the count of selected contracts, or the summed quantity of chosen add-ons.
     * It is then shown in tv_count and sent as the main entry's buyNum.
     */
    private int buyNum = 0;

    /**
     * The price methods write buyNum into tv_count, the payable total into tv_count_bottom, the
     * tax into tv_taxes and the amount before the coupon into tv_money.
     */
    @BindView(R.id.tv_count)
    public TextView tv_count;

    @BindView(R.id.tv_money)
    public TextView tv_money;

    @BindView(R.id.tv_money_signle)
    public TextView tv_money_signle;

    @BindView(R.id.recylerview)
    public RecyclerView recylerview;

    @BindView(R.id.img_logo)
    public ImageView img_logo;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom;

    @BindView(R.id.ll_zuhe)
    public LinearLayout ll_zuhe;

    @BindView(R.id.ll_order)
    public LinearLayout ll_order;

    @BindView(R.id.ll_hetong)
    public LinearLayout ll_hetong;

    @BindView(R.id.tv_guanlian_hetong)
    public TextView tv_guanlian_hetong;

    @BindView(R.id.tv_tuijian_zuhe)
    public TextView tv_tuijian_zuhe;

    @BindView(R.id.tv_guanlian_order)
    public TextView tv_guanlian_order;

    @BindView(R.id.recylerview_zuhe)
    public RecyclerView recylerview_zuhe;

    @BindView(R.id.iv_tuijian_select)
    public ImageView iv_tuijian_select;

    @BindView(R.id.iv_guanlian_order)
    public ImageView iv_guanlian_order;

    @BindView(R.id.iv_guanlian_hetong)
    public ImageView iv_guanlian_hetong;

    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;

    @BindView(R.id.img_close)
    public ImageView img_close;

    @BindView(R.id.tv_type_sub)
    public TextView tv_type_sub;

    @BindView(R.id.tv_guanlian_tips)
    public TextView tv_guanlian_tips;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.tv_taxes)
    public TextView tv_taxes;

    @BindView(R.id.tv_taxes_tips)
    public TextView tv_taxes_tips;


    @BindView(R.id.iv_zhi_fu_bao)
    public ImageView iv_zhi_fu_bao;

    @BindView(R.id.iv_wei_xin)
    public ImageView iv_wei_xin;

    @BindView(R.id.tv_weixin_tips)
    public TextView tv_weixin_tips;

    @BindView(R.id.tv_zhifubao_tips)
    public TextView tv_zhifubao_tips;

    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;

    /**
     * Any call to setChecked(false) while the switch is on fires its listener, which clears the
     * coupon and recomputes the total; the tab clicks and list callbacks rely on this to drop a
     * coupon whenever the selection changes.
     */
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;

    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;

    @BindView(R.id.iv_xianxiazhifu)
    public ImageView iv_xianxiazhifu;

    @BindView(R.id.tv_xianxiazhifu)
    public TextView tv_xianxiazhifu;

    /**
     * Shown only while a coupon is chosen; tapping it reopens the coupon list with the current
     * selection.
     */
    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;

    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;

    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;


    /**
     * Add-on goods shown in recylerview_zuhe, filled once by enablePayButton. The adapter,
     * refreshZuHePrice, the coupon JSON and the pay payload all read isChoosed, getBuyNum and
     * postion from these same objects, where postion indexes the chosen spec in the common or
     * member product list and is changed by the spec dialog result.
     */
    private List<ZuHeDetailBean.CdInfo> cdInfoList = new ArrayList<>();


    @BindView(R.id.tv_xuanze_tips)
    public TextView tv_xuanze_tips;


    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay4;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Loads related orders, contract searches and special combo prices; its callbacks are
     * registered in initData before any of these loads can be triggered.
     */
    private RelatedPresenter presenter = new RelatedPresenter();
    /**
     * Stays null until a related-order response has at least one entry; while it is null the order
     * tab reloads on each click and the order-mode total counts zero items.
     */
    private List<GuanLianOrderBean> orderList;
    /**
     * Null until a contract search returns results; each later non-empty search replaces it, while
     * an empty result keeps the previous list.
     */
    private List<GuanLianHTBean> contractList;

    /**
     * These come from the vs_hetong ViewStub, inflated on the first click of the contract tab, and
     * stay null until then.
     */
    private RecyclerView hetongRecycler;
    private EditText searchEdit;
    private TextView searchButton;
    private View hetongView;

    /**
     * Read from the combtype extra and written as combType into every cart entry of the pay
     * payload.
     */
    private String combType;


    /**
     * Single price of the main product from the price extra, 0 when absent; every mode multiplies
     * it by buyNum to form the base of the total.
     */
    private double unitPrice;

    /**
     * Id of the main product's spec, taken from the common or member list at productNamePostion
     * and sent as productId of the main entry.
     */
    private String productId3;

    private enum AssociationMode {ZuHe, ORDER, HeTong}//关联模式（组合，订单，合同）

    /**
     * Starts in combo mode to match iv_tuijian_select, which initViews marks selected; it decides
     * which checks, payload, coupon JSON and price method the later steps use.
     */
    private AssociationMode confirmMode = AssociationMode.ZuHe;

    /**
     * Wallet row views, inflated in initData only when byOwnerFlag is "1" and isYueLocked is true;
     * otherwise they stay null.
     */
    private TextView qianBaoMoney;
    private ImageView qianBaoImg;
    private View qianBaoView;
    /**
     * Lets enablePayButton build the add-on list and its adapter a single time.
     */
    private boolean firstLoad = true;

    /**
     * Copied from the intent in initData and written unchanged into each pay payload.
     */
    private String equityId;
    private String equityConId;


    /**
     * Created in enablePayButton; it is attached to recylerview_zuhe at once, or only after the
     * special prices arrive when member pricing with the special-right flag applies.
     */
    private ZuHeConfirPayAdapter zuheAdapter;

    /**
     * Maps a spec's skuCode to its rightPrice from the combo price response. refreshZuHePrice
     * looks it up by commoditySpecifiNo when isYueLocked is set, so an entry "A" to "30" with
     * quantity 2 adds 60; a spec with no entry adds nothing.
     */
    private HashMap<String, String> specialPriceMap = new HashMap<>();

    /**
     * Wallet balance from the wallet response, 0 until then; updatePaymentOptions compares it with
     * minBalance.
     */
    private BigDecimal availableMoney = new BigDecimal(0);

    /**
     * Sets up the toolbar, the coupon row, the pay button checks and the three association tabs;
     * the order recycler is configured here, while the combo recycler is configured in
     * enablePayButton.
     */
    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "querenzhifu_activity");
        setStatusBarTransparent(toolBar);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The coupon switch row is shown only when UserUtils reports coupons as enabled for this
        // user.
        if (UserUtils.isCouponEnabled(this)) {
            linear_coupon.setVisibility(View.VISIBLE);
        } else {
            linear_coupon.setVisibility(View.GONE);
        }

        // The balance payment row starts disabled and greyed; updatePaymentOptions enables it
        // again when the wallet cannot cover the total.
        ll_yue.setEnabled(false);
        img_yuezhifu.setImageResource(R.mipmap.yuezhifuhui);
        tv_yuezhifu.setTextColor(Color.parseColor("#666666"));

        tv_taxes_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed explanation of taxes (member goods invoicing adds a 6% tax,
                // ordinary prices already include it); the dialog listener does nothing.
                new ContractTipsDialog2(BrandConfirPayActivity4.this, R.style.selfDefDialog, "税费说明", "1、会员商品开票需要加收6%税费\n2、普通商品价格已包含税费",
                        new CustomDialogListener() {
                            @Override
                            public void OnClick(View view) {
                            }
                        }).show();
            }
        });

        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: an association for the current mode, a bound phone,
                // subject info, invoice data, then the agreement. Order and combo mode need buyNum
                // of at least 1. Contract mode needs a non-null contract list with a selected contract.
                if (confirmMode == AssociationMode.ORDER && buyNum < 1) {
                    // Order mode needs at least one associated item, which buyNum reflects after
                    // showAddressPicker has counted the selected orders.
                    ToastUtils.show(getApplicationContext(), "请选择关联订单");
                } else if (confirmMode == AssociationMode.HeTong && contractList == null) {
                    // Contract mode gives the same toast for a list that was never loaded and for
                    // one with nothing selected; hasSelectedContract is reached only when the list
                    // is not null.
                    ToastUtils.show(getApplicationContext(), "请选择关联合同");
                } else if (confirmMode == AssociationMode.HeTong && contractList != null && (contractList.size() == 0 || !hasSelectedContract())) {
                    ToastUtils.show(getApplicationContext(), "请选择关联合同");
                } else if (confirmMode == AssociationMode.ZuHe && buyNum < 1) {
                    ToastUtils.show(getApplicationContext(), "请选择关联商品");
                } else if (UserUtils.getPhone(getApplicationContext()).equals("")) {
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                } else if (!UserUtils.hasSubjectInfo(getApplicationContext())) {
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                } else {
                    // With invoicing on, a missing invoice type, incomplete invoice data or a set
                    // invoiceTipType stops the submit; types 1, 2 and 3 each say the chosen
                    // service subject cannot issue that kind of invoice.
                    if (fapiaoEnabled) {
                        if (fapiaoBean == null || fapiaoBean.invoiceType == null) {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                            return;
                        } else if (!checkInvoiceInfo()) {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                            return;
                        } else if (invoiceTipType == 1) {
                            ToastUtils.show(BrandConfirPayActivity4.this, "你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                            return;
                        } else if (invoiceTipType == 2) {
                            ToastUtils.show(BrandConfirPayActivity4.this, "你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                            return;
                        } else if (invoiceTipType == 3) {
                            ToastUtils.show(BrandConfirPayActivity4.this, "你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                            return;
                        }
                    }

                    // Without the agreement ticked a confirm dialog opens; onDialogConfirm ticks
                    // it, and the user has to press pay again to continue.
                    if (!iv_agree_select.isSelected()) {
                        showConfirmDialog("您是否阅读并同意《示例平台交易服务协议》？");
                    } else {
                        // After an earlier attempt ended with code 2 for payType "0" or "7", the
                        // matching dialog opens at once and no new order is built.
                        if (payResultCode == 2 && "0".equals(payType)) {
                            showPhoneCodeDialog();
                        } else if (lastErrorCode == 2 && "7".equals(payType)) {
                            showPayPasswordDialog();
                        } else {
                            // isOffline marks a running attempt that onResume uses with payType
                            // "2"; queryCount is reset before each new order.
                            isOffline = true;
                            queryCount = 0;

                            // keyStr is assigned only after the whole payload is built and
                            // encrypted, so an exception leaves it at its initial value.
                            // createOrder is still called after any branch except a failed combo build.
                            String keyStr = "";
                            if (confirmMode == AssociationMode.ORDER) {
                                // Collects the detail numbers of every selected order; they go
                                // into combAssociateDetailNumList of the single main-product
                                // entry, whose association type is "1".
                                JSONArray detailArr = new JSONArray();
                                if (orderList != null) {
                                    for (GuanLianOrderBean orderBean : orderList) {
                                        if (orderBean.selected) {
                                            for (String detailNum : orderBean.detailNumList) {
                                                detailArr.put(detailNum);
                                            }
                                        }
                                    }

                                    JSONObject keyParam = new JSONObject();
                                    try {
                                        keyParam.put("payType", payType);
                                        keyParam.put("memLevel", defaultUserType);
                                        keyParam.put("orderSource", defaultPayType);
                                        keyParam.put("deviceInfo", deviceId);
                                        keyParam.put("interfaceVersion", userId);
                                        keyParam.put("bankCode", bankName);
                                        keyParam.put("accountCode", accountCode);
                                        keyParam.put("accountName", accountName);
                                        keyParam.put("accountNo", accountNum);
                                        keyParam.put("subjectCode", subjectCode);
                                        keyParam.put("subjectName", subjectName);
                                        keyParam.put("city", locatedCity);

                                        JSONArray array = new JSONArray();

                                        JSONObject combinationJSON = new JSONObject();
                                        // The group number ties together the entries of one order;
                                        // here the cart holds a single entry.
                                        combinationJSON.put("combGroupNo", DateUtils2.createGroupNo());
                                        combinationJSON.put("combType", combType);
                                        combinationJSON.put("combFirstLine", "1");
                                        combinationJSON.put("combAssociateType", "1");
                                        combinationJSON.put("cdId", serviceCode);
                                        combinationJSON.put("productId", productId3);
                                        combinationJSON.put("buyNum", buyNum);//数量
                                        combinationJSON.put("rightItemName", orderCategory);//权益名称
                                        combinationJSON.put("sellingPrice", orderSource);
                                        // specialFlag is added only for special-right purchases,
                                        // and its absence is how the payload marks the other case.
                                        if (isYueLocked) {
                                            combinationJSON.put("specialFlag", "1");
                                        }
                                        combinationJSON.put("combAssociateDetailNumList", detailArr);

                                        // Only the first chosen coupon is checked. Scope "1"
                                        // attaches it; scope "2" scans the scope list and attaches
                                        // on the first entry matching brandId alone (no
                                        // categoryId2) or both brandId and brandName; scope "3"
                                        // attaches when a commodityId equals serviceCode. For
                                        // example, a scope entry with categoryId1 "10", no
                                        // categoryId2 and brandId "10" attaches the coupon; with
                                        // no match the entry is sent without coupon fields.
                                        if (couponApplied) {
                                            //优惠券商品适用范围
                                            if ("1".equals(couponList.get(0).commodityScope)) {
                                                //不限商品
                                                combinationJSON.put("couponId", couponList.get(0).id);
                                                combinationJSON.put("couponUserId", couponList.get(0).userCouponId);

                                            } else if ("2".equals(couponList.get(0).commodityScope)) {
                                                //按品类
                                                for (int j = 0; j < couponList.get(0).commodityScopeList.size(); j++) {
                                                    if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                        //只限一级品类
                                                        if (brandId.equals(couponList.get(0).commodityScopeList.get(j).categoryId1)) {
                                                            combinationJSON.put("couponId", couponList.get(0).id);
                                                            combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                            break;
                                                        }
                                                    } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                        //限一级和二级品类
                                                        if (brandId.equals(couponList.get(0).commodityScopeList.get(j).categoryId1) && brandName.equals(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                            combinationJSON.put("couponId", couponList.get(0).id);
                                                            combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if ("3".equals(couponList.get(0).commodityScope)) {
                                                //单品优惠券
                                                for (int j = 0; j < couponList.get(0).commodityScopeList.size(); j++) {
                                                    if (serviceCode.equals(couponList.get(0).commodityScopeList.get(j).commodityId)) {
                                                        combinationJSON.put("couponId", couponList.get(0).id);
                                                        combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                }
                                            }

                                        }

                                        array.put(combinationJSON);

                                        keyParam.put("shoppingCartList", array);

                                        keyParam.put("equityId", equityId);
                                        keyParam.put("equityConId", equityConId);

                                        keyStr = EncryptUtils.encrypt(keyParam.toString());
                                    } catch (Exception e) {
                                        keyStr = "";
                                        e.printStackTrace();
                                    }

                                }
                            } else if (confirmMode == AssociationMode.ZuHe) {
                                // Combo payload: a main entry plus one entry per chosen add-on,
                                // all with association type "2" and one shared group number. Only
                                // the add-on entries can carry coupon fields; the main entry is
                                // sent without them.
                                JSONObject keyParam = new JSONObject();
                                try {
                                    keyParam.put("interfaceVersion", userId);
                                    keyParam.put("payType", payType);
                                    keyParam.put("memLevel", defaultUserType);
                                    keyParam.put("orderSource", defaultPayType);
                                    keyParam.put("deviceInfo", deviceId);
                                    keyParam.put("bankCode", bankName);
                                    keyParam.put("accountCode", accountCode);
                                    keyParam.put("accountName", accountName);
                                    keyParam.put("accountNo", accountNum);
                                    keyParam.put("subjectCode", subjectCode);
                                    keyParam.put("subjectName", subjectName);
                                    keyParam.put("city", locatedCity);

                                    JSONArray array = new JSONArray();

                                    // Created once so the main entry and every add-on entry share
                                    // it.
                                    String combGroupNo = DateUtils2.createGroupNo();
                                    //主品
                                    JSONObject mainCombinationJSON = new JSONObject();
                                    //关联组号
                                    mainCombinationJSON.put("combGroupNo", combGroupNo);
                                    //组合类型
                                    mainCombinationJSON.put("combType", combType);
                                    //主品标识 1:是 0:不是
                                    mainCombinationJSON.put("combFirstLine", "1");
                                    //关联类型 1：订单 2：组合推荐 3：合同
                                    mainCombinationJSON.put("combAssociateType", "2");
                                    //cdId
                                    mainCombinationJSON.put("cdId", serviceCode);
                                    //productId
                                    mainCombinationJSON.put("productId", productId3);
                                    mainCombinationJSON.put("buyNum", buyNum);
                                    if (isYueLocked) {
                                        mainCombinationJSON.put("specialFlag", "1");
                                    }
                                    mainCombinationJSON.put("sellingPrice", orderSource);
                                    mainCombinationJSON.put("rightItemName", orderCategory);
                                    array.put(mainCombinationJSON);

                                    // Unchosen add-ons are left out, so an order with no chosen
                                    // add-on holds the main entry only, though the pay button
                                    // already refuses a buyNum below 1.
                                    if (cdInfoList != null) {
                                        for (ZuHeDetailBean.CdInfo cdInfo : cdInfoList) {
                                            if (cdInfo.isChoosed()) {
                                                JSONObject combinationJSON = new JSONObject();
                                                //关联组号
                                                combinationJSON.put("combGroupNo", combGroupNo);
                                                //组合类型
                                                combinationJSON.put("combType", combType);
                                                //主品标识 1:是 0:不是
                                                combinationJSON.put("combFirstLine", "0");
                                                //关联类型 1：订单 2：组合推荐 3：合同
                                                combinationJSON.put("combAssociateType", "2");
                                                combinationJSON.put("cdId", cdInfo.getId());
                                                // An add-on's price is the common spec's price at
                                                // postion in common mode, and getPricehy in member
                                                // mode.
                                                if ("0".equals(byOwnerFlag)) {
                                                    combinationJSON.put("sellingPrice", cdInfo.getCommemProduct().get(cdInfo.postion).price);
                                                }else{
                                                    combinationJSON.put("sellingPrice", cdInfo.getPricehy());

                                                }
                                                if (isYueLocked) {
                                                    combinationJSON.put("specialFlag", "1");
                                                }
                                                // In common mode the add-on reuses the main
                                                // product's rightItemName; in member mode it takes
                                                // the chosen member spec's own name.
                                                if ("0".equals(byOwnerFlag)) {
                                                    combinationJSON.put("productId", cdInfo.getCommemProduct().get(cdInfo.postion).id);
                                                    combinationJSON.put("rightItemName", orderCategory);
                                                } else {
                                                    combinationJSON.put("productId", cdInfo.getMemberProduct().get(cdInfo.postion).id);
                                                    combinationJSON.put("rightItemName", cdInfo.getMemberProduct().get(cdInfo.postion).rightItmeName);

                                                }
                                                // Each add-on sends its own quantity from the
                                                // adapter, apart from the main entry's buyNum, which
                                                // is the sum of all of them.
                                                combinationJSON.put("buyNum", cdInfo.getBuyNum());


                                                // Same scope rules as the main entry in the other
                                                // modes, except that scope "3" compares the add-on's
                                                // own id, turned into a string, with commodityId.
                                                if (couponApplied) {
                                                    //优惠券商品适用范围
                                                    if ("1".equals(couponList.get(0).commodityScope)) {
                                                        //不限商品
                                                        combinationJSON.put("couponId", couponList.get(0).id);
                                                        combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                    } else if ("2".equals(couponList.get(0).commodityScope)) {
                                                        //按品类
                                                        for (int k = 0; k < couponList.get(0).commodityScopeList.size(); k++) {
                                                            if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(k).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(k).categoryId2)) {
                                                                //只限一级品类
                                                                if (brandId.equals(couponList.get(0).commodityScopeList.get(k).categoryId1)) {
                                                                    combinationJSON.put("couponId", couponList.get(0).id);
                                                                    combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                                    break;
                                                                }
                                                            } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(k).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(k).categoryId2)) {
                                                                //限一级和二级品类
                                                                if (brandId.equals(couponList.get(0).commodityScopeList.get(k).categoryId1) && brandName.equals(couponList.get(0).commodityScopeList.get(k).categoryId2)) {
                                                                    combinationJSON.put("couponId", couponList.get(0).id);
                                                                    combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else if ("3".equals(couponList.get(0).commodityScope)) {
                                                        //单品优惠券
                                                        for (int k = 0; k < couponList.get(0).commodityScopeList.size(); k++) {
                                                            // String.valueOf is needed because the add-on id is
                                                            // compared with the String commodityId of the scope
                                                            // entry.
                                                            if (String.valueOf(cdInfo.getId()).equals(couponList.get(0).commodityScopeList.get(k).commodityId)) {
                                                                combinationJSON.put("couponId", couponList.get(0).id);
                                                                combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                                break;
                                                            }
                                                        }
                                                    }

                                                }


                                                array.put(combinationJSON);
                                            }
                                        }
                                    }


                                    keyParam.put("shoppingCartList", array);

                                    keyParam.put("equityId", equityId);
                                    keyParam.put("equityConId", equityConId);

                                    LogUtil2.d(keyParam.toString());
                                    keyStr = EncryptUtils.encrypt(keyParam.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }

                            } else if (confirmMode == AssociationMode.HeTong) {
                                // Contract mode sends the service numbers of the selected
                                // contracts, association type "3", and a buyNum equal to how many
                                // are selected, as counted by refreshHeTongPrice.
                                JSONArray contractArr = new JSONArray();
                                if (contractList != null) {
                                    for (GuanLianHTBean contractBean : contractList) {
                                        if (contractBean.selected) {
                                            contractArr.put(contractBean.serviceNo);
                                        }
                                    }

                                    JSONObject keyParam = new JSONObject();
                                    try {
                                        keyParam.put("payType", payType);
                                        keyParam.put("memLevel", defaultUserType);
                                        keyParam.put("orderSource", defaultPayType);
                                        keyParam.put("deviceInfo", deviceId);
                                        keyParam.put("interfaceVersion", userId);
                                        keyParam.put("bankCode", bankName);
                                        keyParam.put("accountCode", accountCode);
                                        keyParam.put("accountName", accountName);
                                        keyParam.put("accountNo", accountNum);
                                        keyParam.put("subjectCode", subjectCode);
                                        keyParam.put("subjectName", subjectName);
                                        keyParam.put("city", locatedCity);

                                        JSONArray array = new JSONArray();

                                        JSONObject combinationJSON = new JSONObject();
                                        combinationJSON.put("combGroupNo", DateUtils2.createGroupNo());
                                        combinationJSON.put("combType", combType);
                                        combinationJSON.put("combFirstLine", "1");
                                        // Type "3" pairs with combAssociateServiceNoList below,
                                        // just as type "1" pairs with the detail-number list in
                                        // order mode.
                                        combinationJSON.put("combAssociateType", "3");
                                        combinationJSON.put("cdId", serviceCode);
                                        combinationJSON.put("productId", productId3);
                                        combinationJSON.put("sellingPrice", orderSource);

                                        if (isYueLocked) {
                                            combinationJSON.put("specialFlag", "1");
                                        }
                                        combinationJSON.put("buyNum", buyNum);
                                        combinationJSON.put("rightItemName", orderCategory);
                                        combinationJSON.put("combAssociateServiceNoList", contractArr);

                                        if (couponApplied) {
                                            //优惠券商品适用范围
                                            if ("1".equals(couponList.get(0).commodityScope)) {
                                                //不限商品
                                                combinationJSON.put("couponId", couponList.get(0).id);
                                                combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                            } else if ("2".equals(couponList.get(0).commodityScope)) {
                                                //按品类
                                                for (int j = 0; j < couponList.get(0).commodityScopeList.size(); j++) {
                                                    if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                        //只限一级品类
                                                        if (brandId.equals(couponList.get(0).commodityScopeList.get(j).categoryId1)) {
                                                            combinationJSON.put("couponId", couponList.get(0).id);
                                                            combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                            break;
                                                        }
                                                    } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                        //限一级和二级品类
                                                        if (brandId.equals(couponList.get(0).commodityScopeList.get(j).categoryId1) && brandName.equals(couponList.get(0).commodityScopeList.get(j).categoryId2)) {
                                                            combinationJSON.put("couponId", couponList.get(0).id);
                                                            combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if ("3".equals(couponList.get(0).commodityScope)) {
                                                //单品优惠券
                                                for (int j = 0; j < couponList.get(0).commodityScopeList.size(); j++) {
                                                    if (serviceCode.equals(couponList.get(0).commodityScopeList.get(j).commodityId)) {
                                                        combinationJSON.put("couponId", couponList.get(0).id);
                                                        combinationJSON.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                }
                                            }

                                        }

                                        array.put(combinationJSON);
                                        keyParam.put("shoppingCartList", array);

                                        keyParam.put("equityId", equityId);
                                        keyParam.put("equityConId", equityConId);

                                        keyStr = EncryptUtils.encrypt(keyParam.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            // The combo-order callback in initData receives the result, stores the
                            // order and goes on to submitOrder; on error it hides the loading view
                            // and shows the message.
                            showLoading();
                            taxPresenter.loadComboOrders(getApplicationContext(), keyStr);
                        }
                    }
                }
            }
        });

        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recylerview.setLayoutManager(layoutManager);
        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);

        // Marks the combo tab, matching confirmMode's starting value.
        iv_tuijian_select.setSelected(true);


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_tips.setVisibility(View.GONE);
            }
        });


        // setChecked(false) runs while confirmMode still holds the old mode, so a coupon is
        // cleared and that mode's total is recomputed first; refreshZuHePrice does not read
        // confirmMode, which is why the new mode can be set afterwards.
        ll_zuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recylerview_zuhe.setVisibility(View.VISIBLE);
                recylerview.setVisibility(View.GONE);
                if (hetongView != null) {
                    hetongView.setVisibility(View.GONE);
                }

                tv_guanlian_order.setTextColor(Color.parseColor("#333333"));
                tv_guanlian_hetong.setTextColor(Color.parseColor("#333333"));
                tv_tuijian_zuhe.setTextColor(Color.parseColor("#FF6600"));

                iv_guanlian_order.setSelected(false);
                iv_guanlian_hetong.setSelected(false);
                iv_tuijian_select.setSelected(true);
                switch_btn_coupon.setChecked(false);

                // Recomputes from cdInfoList, which keeps its choices and quantities across tab
                // switches.
                refreshZuHePrice();
                confirmMode = AssociationMode.ZuHe;
                tv_xuanze_tips.setText("请选择下面服务一起购买（可多选）");
            }
        });


        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Related orders load only while none are stored and a main product id exists; the
                // response fills the list but leaves the total alone, and it changes once the user
                // selects an order.
                if (orderList == null && !TextUtils.isEmpty(serviceCode)) {
                    showLoading();
                    presenter.loadRelatedOrders(getApplicationContext(), serviceCode);
                }
                if (recylerview_zuhe != null) {
                    recylerview_zuhe.setVisibility(View.GONE);
                }
                if (hetongView != null) {
                    hetongView.setVisibility(View.GONE);
                }
                recylerview.setVisibility(View.VISIBLE);
                tv_guanlian_order.setTextColor(Color.parseColor("#FF6600"));
                tv_guanlian_hetong.setTextColor(Color.parseColor("#333333"));
                tv_tuijian_zuhe.setTextColor(Color.parseColor("#333333"));
                iv_guanlian_order.setSelected(true);
                iv_guanlian_hetong.setSelected(false);
                iv_tuijian_select.setSelected(false);
                switch_btn_coupon.setChecked(false);

                // Recomputes the order-mode total now, which is zero items until orders are loaded
                // and selected.
                showAddressPicker();
                confirmMode = AssociationMode.ORDER;
                tv_xuanze_tips.setText("请选择订单进行关联（可多选）");
            }
        });


        ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The first click inflates the stub and wires search and the list. A ViewStub
                    // is removed from the layout once inflated, so on later clicks this lookup or
                    // inflate throws, and the catch branch just shows the view made earlier.
                    ViewStub vsStub = (ViewStub) findViewById(R.id.vs_hetong);
                    hetongView = vsStub.inflate();
                    hetongRecycler = (RecyclerView) hetongView.findViewById(R.id.recylerview_hetong);
                    searchEdit = (EditText) hetongView.findViewById(R.id.yun_search_view);
                    searchButton = (TextView) hetongView.findViewById(R.id.tv_search_ordernum);

                    // An empty keyword only shows a toast; otherwise the search runs for the main
                    // product, and the contract callback replaces the list on results.
                    searchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String searchKey = searchEdit.getText().toString();
                            if (StringUtils.isEmpty(searchKey)) {
                                ToastUtils.show(getApplicationContext(), "请输入合同关键字");
                                return;
                            }
                            presenter.loadRelatedContracts(getApplicationContext(), serviceCode, searchKey);

                        }
                    });
                    searchEdit.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only the key-up of Enter or Search starts a search. An empty keyword
                            // consumes the event, a started search returns false so the event
                            // carries on, and other keys fall through to default.
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_UP:
                                    switch (keyCode) {
                                        case KeyEvent.KEYCODE_ENTER:
                                        case KeyEvent.KEYCODE_SEARCH:
                                            String searchKey = searchEdit.getText().toString();
                                            if (StringUtils.isEmpty(searchKey)) {
                                                ToastUtils.show(getApplicationContext(), "请输入合同关键字");
                                                return true;
                                            }
                                            presenter.loadRelatedContracts(getApplicationContext(), serviceCode, searchKey);
                                            return false;
                                    }
                                default:
                                    return false;
                            }
                        }
                    });

                    LinearLayoutManager layoutManager = new LinearLayoutManager(BrandConfirPayActivity4.this);
                    layoutManager.setSmoothScrollbarEnabled(true);
                    hetongRecycler.setLayoutManager(layoutManager);
                    hetongRecycler.setHasFixedSize(true);
                    hetongRecycler.setNestedScrollingEnabled(false);
                } catch (Exception e) {
                    hetongView.setVisibility(View.VISIBLE);
                }

                // Hides the order and combo lists so only the contract view shows.
                recylerview.setVisibility(View.GONE);
                if (recylerview_zuhe != null) {
                    recylerview_zuhe.setVisibility(View.GONE);
                }
                tv_guanlian_order.setTextColor(Color.parseColor("#333333"));
                tv_guanlian_hetong.setTextColor(Color.parseColor("#FF6600"));
                tv_tuijian_zuhe.setTextColor(Color.parseColor("#333333"));
                iv_guanlian_order.setSelected(false);
                iv_guanlian_hetong.setSelected(true);
                iv_tuijian_select.setSelected(false);
                switch_btn_coupon.setChecked(false);

                // Recomputes from the current contractList, zero items until a search returns and
                // contracts are selected.
                refreshHeTongPrice();
                confirmMode = AssociationMode.HeTong;
                tv_xuanze_tips.setText("请选择合同商品进行关联（可多选）");
            }
        });


        // Turning the switch on leaves the coupon unapplied until one is chosen. It then sends
        // the coupon list the items of the current mode: the main product in every mode, plus each
        // chosen add-on in combo mode with its spec's product id and price.
        switch_btn_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The off branch undoes a coupon and recomputes for the current mode.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Cleared before the list opens, so if the user backs out the total and
                    // payload carry no coupon.
                    couponApplied = false;
                    couponJson = "";
                    // Order and contract modes describe just the main product, and only once their
                    // list has loaded; otherwise an empty array "[]" is sent.
                    if (confirmMode == AssociationMode.ORDER) {
                        //关联订单
                        JSONArray mArr = new JSONArray();
                        if (orderList != null) {
                            try {
                                JSONObject combinationJSON = new JSONObject();
                                combinationJSON.put("cdId", serviceCode);
                                combinationJSON.put("productId", productId3);
                                combinationJSON.put("buyNum", buyNum);
                                combinationJSON.put("sellingPrice", orderSource);

                                mArr.put(combinationJSON);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        couponJson = mArr.toString();
                    } else if (confirmMode == AssociationMode.ZuHe) {
                        //推荐组合
                        JSONArray array = new JSONArray();
                        // The main product comes first, followed by each chosen add-on with the
                        // same price and product rules as the pay payload.
                        try {
                            //第一项是主品
                            JSONObject combinationJSON = new JSONObject();
                            combinationJSON.put("cdId", serviceCode);
                            combinationJSON.put("productId", productId3);
                            combinationJSON.put("buyNum", buyNum);
                            combinationJSON.put("sellingPrice", orderSource);
                            array.put(combinationJSON);

                            if (cdInfoList != null) {
                                for (ZuHeDetailBean.CdInfo cdInfo : cdInfoList) {
                                    if (cdInfo.isChoosed()) {
                                        JSONObject combinationJSON2 = new JSONObject();
                                        combinationJSON2.put("cdId", cdInfo.getId());
                                        if ("0".equals(byOwnerFlag)) {
                                            combinationJSON2.put("productId", cdInfo.getCommemProduct().get(cdInfo.postion).id);
                                        } else {
                                            combinationJSON2.put("productId", cdInfo.getMemberProduct().get(cdInfo.postion).id);
                                        }
                                        combinationJSON2.put("buyNum", cdInfo.getBuyNum());

                                        if ("0".equals(byOwnerFlag)) {
                                            combinationJSON2.put("sellingPrice", cdInfo.getCommemProduct().get(cdInfo.postion).price);
                                        } else {
                                            combinationJSON2.put("sellingPrice", cdInfo.getPricehy());
                                        }
                                        array.put(combinationJSON2);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        couponJson = array.toString();
                    } else if (confirmMode == AssociationMode.HeTong) {
                        //关联合同
                        JSONArray mArr = new JSONArray();
                        if (contractList != null) {

                            try {
                                JSONObject combinationJSON = new JSONObject();
                                combinationJSON.put("cdId", serviceCode);
                                combinationJSON.put("productId", productId3);
                                combinationJSON.put("buyNum", buyNum);
                                combinationJSON.put("sellingPrice", orderSource);
                                mArr.put(combinationJSON);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        couponJson = mArr.toString();
                    }

                    // Request code 1 is shared with the spec dialog; onActivityResult tells the
                    // two apart by result code.
                    Intent couponIntent = new Intent(BrandConfirPayActivity4.this,
                            OrderCouponListActivity.class);
                    couponIntent.putExtra("couponJson", couponJson);

                    startActivityForResult(couponIntent, 1);
                } else {
                    // couponList keeps its last value here, but with couponApplied false the pay
                    // payload ignores it.
                    rel_coupon_info.setVisibility(View.GONE);
                    couponApplied = false;
                    orderAmount = 0.0;

                    if (confirmMode == AssociationMode.ORDER) {
                        showAddressPicker();
                    } else if (confirmMode == AssociationMode.HeTong) {
                        refreshHeTongPrice();
                    } else if (confirmMode == AssociationMode.ZuHe) {
                        refreshZuHePrice();
                    }

                }

            }
        });
    }

    /**
     * Extras are read before super.initData and before enablePayButton, which depends on
     * byOwnerFlag and isYueLocked being set.
     */
    @Override
    public void initData() {

        accountLoaded = true;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // byOwnerFlag chooses between the common lists ("0") and the member lists in every
            // later lookup.
            byOwnerFlag = extras.getString(orderType);

            combType = extras.getString(combType2);

            // quan_yi_name and quan_yi_price are sent as rightItemName and sellingPrice of the
            // main entry.
            orderCategory = extras.getString("quan_yi_name");

            brandId = extras.getString(categoryOne);
            brandName = extras.getString(categoryTwo);
            equityId = extras.getString(equityId2);
            equityConId = extras.getString(equityConId2);

            orderSource = extras.getString("quan_yi_price");

            // isYueLocked removes tax from every mode, adds specialFlag to entries, switches
            // member add-ons to the special price map and, in member mode, brings in the wallet
            // row.
            isYueLocked = extras.getBoolean("is_special_right", false);

            // The wallet row and its balance request exist only for member pricing with the
            // special-right flag.
            if ("1".equals(byOwnerFlag) && isYueLocked) {
                qianBaoView = ((ViewStub) findViewById(R.id.viewstub_qian_bao)).inflate();
                qianBaoImg = (ImageView) qianBaoView.findViewById(R.id.img_qian_bao);
                qianBaoMoney = (TextView) qianBaoView.findViewById(R.id.tv_qian_bao_money);
                ivSelectFlag = (ImageView) qianBaoView.findViewById(R.id.iv_qian_bao_select);
                // Choosing the wallet sets payType "7", clears the other selection marks and,
                // unless isHuiFenQi is set, reloads details through accountPresenter for that pay
                // type.
                qianBaoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = "7";
                        iv_zhifubao_select.setSelected(false);
                        iv_weixin_select.setSelected(false);
                        iv_yue_select.setSelected(false);
                        iv_xianxia_select.setSelected(false);
                        ivSelectFlag.setSelected(true);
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
                // A positive balance goes to updatePaymentOptions, which weighs it against the
                // current total; a zero or negative balance disables and greys the wallet row. A
                // failed load changes nothing.
                taxPresenter.setWalletCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        QianBaoBean qianBaoBean = (QianBaoBean) o;
                        if (qianBaoBean != null) {
                            availableMoney = qianBaoBean.availableMoney;
                            qianBaoMoney.setText("当前可用余额: " + qianBaoBean.availableMoney.toString());
                            if (qianBaoBean.availableMoney.compareTo(BigDecimal.ZERO) > 0) {
                                updatePaymentOptions();
                            } else {
                                qianBaoView.setEnabled(false);
                                qianBaoImg.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
                                qianBaoMoney.setTextColor(Color.parseColor("#666666"));
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                taxPresenter.loadWallet(getApplicationContext());
            }

            // The order tab is shown only when dingdan is "1"; otherwise its visibility stays as
            // the layout sets it.
            String tag = extras.getString("dingdan", "0");
            if ("1".equals(tag)) {
                ll_order.setVisibility(View.VISIBLE);
            }

            // The main product is the first entry of the first store; its id becomes serviceCode,
            // sent as cdId and used for loading related orders and contracts.
            List<StoreInfo> storeInfos = (List<StoreInfo>) extras.getSerializable(groups);
            if (storeInfos != null && storeInfos.size() > 0) {

                ZuHeDetailBean.CdInfo cdInfo = storeInfos.get(0).getList().get(0);
                serviceCode = String.valueOf(cdInfo.getId());

                tv_title.setText(cdInfo.getCdName());
                // A name containing the patent keyword switches the tip to the patent-service
                // wording; the order list and add-on list can set the same flag.
                if (cdInfo.getCdName().contains("专利")) {
                    isMemberOrder = true;
                }

                if (isMemberOrder) {
                    tv_guanlian_tips.setText("该商品需要搭配专利申请服务一起购买");
                } else {
                    tv_guanlian_tips.setText("该商品需要搭配商品一起购买");
                }

                ImageLoader.load(getApplicationContext(), cdInfo.getAppImag(), img_logo, R.mipmap.failure_default,
                        R.mipmap.failure_default);


                // Both price labels start at the unit price until a price method overwrites
                // tv_money.
                unitPrice = extras.getDouble(price, 0);
                tv_money.setText("¥" + StringUtils.formatPrice(unitPrice));
                tv_money_signle.setText("¥" + StringUtils.formatPrice(unitPrice));

                // The spec index picks the main product's spec from the common or member list by
                // byOwnerFlag; that spec gives productId3 and commodityId, and the product id is
                // added to the matching id builder.
                int position = extras.getInt("productNamePostion", 0);

                if ("0".equals(byOwnerFlag)) {
                    ZuHeDetailBean.CommemProductListBean commemProductListBean = cdInfo.getCommemProduct().get(position);
                    tv_type_sub.setText(commemProductListBean.productName);

                    commodityIds.append(cdInfo.getId());

                    productId3 = commemProductListBean.id;


                    commodityId = commemProductListBean.commodityNo;

                } else {
                    ZuHeDetailBean.MemberProductListBean memberProductListBean = cdInfo.getMemberProduct().get(position);

                    tv_type_sub.setText(memberProductListBean.productName);

                    memberCommodityIds.append(cdInfo.getId());

                    productId3 = String.valueOf(memberProductListBean.id);


                    commodityId = memberProductListBean.commodityNo;

                }

            }

        }

        // The base setup runs after the fields it may read are filled and before the callbacks
        // below are registered.
        super.initData();


        // Only a non-empty response is kept, so after an empty one orderList stays null and the
        // next tab click asks again; loading is hidden on every path.
        presenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<GuanLianOrderBean> listData = (List<GuanLianOrderBean>) o;
                if (listData != null && listData.size() > 0) {
                    orderList = listData;
                    ConfirPaySubAdapter adapter = new ConfirPaySubAdapter(getApplicationContext(), listData);
                    recylerview.setAdapter(adapter);
                    // The adapter reports each toggle with that order's quantity. buyNum is
                    // adjusted by it, then the coupon is cleared and the current mode's method
                    // recomputes; in order and combo mode that method sets buyNum again from
                    // scratch.
                    adapter.setSelectClickListener(new ConfirPaySubAdapter.SelectClickListener() {
                        @Override
                        public void onItemSelect(boolean selected, double price, int buyNum1) {
                            if (selected) {
                                buyNum += buyNum1;
                            } else {
                                buyNum -= buyNum1;
                            }

                            if (confirmMode == AssociationMode.ORDER) {
                                switch_btn_coupon.setChecked(false);
                                showAddressPicker();
                            } else if (confirmMode == AssociationMode.HeTong) {
                                switch_btn_coupon.setChecked(false);
                                refreshHeTongPrice();
                            } else if (confirmMode == AssociationMode.ZuHe) {
                                switch_btn_coupon.setChecked(false);
                                refreshZuHePrice();
                            }
                        }
                    });


                    // Any related order whose name contains the patent keyword switches the tip
                    // text.
                    for (GuanLianOrderBean orderBean : listData) {
                        if (orderBean.cdName.contains("专利")) {
                            isMemberOrder = true;
                        }
                    }

                    // Both branches set invoice type "2"; only the tip text differs.
                    if (isMemberOrder) {
                        tv_guanlian_tips.setText("该商品需要搭配专利申请服务一起购买");
                        fapiaoBean.invoiceType = "2";
                        invoiceType = "2";
                    } else {
                        tv_guanlian_tips.setText("该商品需要搭配商品一起购买");
                        fapiaoBean.invoiceType = "2";
                        invoiceType = "2";
                    }

                }
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
        // Stores the created order and its number before submitOrder, since the cart callback and
        // startPayment read brandOrder and orderNum later.
        taxPresenter.setComboOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                OrderBrandBean brandOrder = (OrderBrandBean) o;
                BrandConfirPayActivity4.this.brandOrder = brandOrder;
                orderNum = brandOrder.order.orderNum;
                submitOrder();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(getApplicationContext(), errorMsg);
                }
            }
        });

        // After the order is submitted the invoice is posted when invoicing is on, and payment
        // then starts from the invoice callback; otherwise payment starts here. A failed submit
        // opens the transaction record.
        payPresenter.setCartContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                fapiaoBean.orderNo = orderNum;
                if (fapiaoEnabled) {
                    invoicePresenter.putFaPiao(getApplicationContext(), fapiaoBean.invoiceType, fapiaoBean.certifType, fapiaoBean.invoiceHead, fapiaoBean.invoiceCode,
                            fapiaoBean.orderNo, fapiaoBean.phone, fapiaoBean.email, fapiaoBean.userName, fapiaoBean.content, fapiaoBean.crmid, fapiaoBean.address,
                            fapiaoBean.custAddr, fapiaoBean.custPhone, fapiaoBean.taxpayerProve, fapiaoBean.businessLicence, fapiaoBean.bank, fapiaoBean.bankId,
                            fapiaoBean.invoiceDataImg, fapiaoBean.invoiceAddress);
                } else {
                    hideLoading();
                    startPayment(brandOrder);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                openTransactionRecord();
            }
        });

        // Payment starts only after the invoice post succeeds; a failure shows the message and
        // opens the transaction record without paying.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                startPayment(brandOrder);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "" + errorMsg);
                openTransactionRecord();
            }
        });

        // A non-empty search replaces the list and adapter; each check, and the load itself,
        // clears the coupon and recomputes the contract total. An empty or failed search changes
        // nothing and shows no message.
        presenter.setContractCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<GuanLianHTBean> listData = (List<GuanLianHTBean>) o;
                if (listData != null && listData.size() > 0) {
                    contractList = listData;
                    HeTongConfirPayAdapter adapter = new HeTongConfirPayAdapter(getApplicationContext(), listData);
                    adapter.setCheckListener(new HeTongConfirPayAdapter.CheckInterface() {
                        @Override
                        public void checkChild(int position, boolean isChecked) {
                            switch_btn_coupon.setChecked(false);
                            refreshHeTongPrice();
                        }
                    });
                    hetongRecycler.setAdapter(adapter);
                    switch_btn_coupon.setChecked(false);
                    refreshHeTongPrice();
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // Flattens every group's special prices into specialPriceMap, then switches the adapter to
        // member prices and attaches it, so the combo list stays empty until this response
        // arrives. An empty or failed response leaves it unattached.
        presenter.setComboPriceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<ZuHePriceBean> listData = (List<ZuHePriceBean>) o;
                if (listData != null && listData.size() > 0) {
                    for (ZuHePriceBean zuHePriceBean : listData) {
                        for (SpecialProductBean spBean : zuHePriceBean.list) {
                            specialPriceMap.put(spBean.skuCode, spBean.rightPrice);
                        }
                    }

                    zuheAdapter.setMemberPriceMode(true);
                    zuheAdapter.setPriceMap(specialPriceMap);
                    recylerview_zuhe.setAdapter(zuheAdapter);
                    refreshZuHePrice();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // The response code is kept in lastErrorCode, which the pay button reads. Code 1 opens the
        // success page and closes this one, codes 2 to 4 show the server message, code 5 reopens
        // the password dialog, and any other code opens the transaction record.
        taxPresenter.setWalletPayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                ResponseData respData = (ResponseData) o;
                if (respData != null) {
                    lastErrorCode = respData.getCode();
                    switch (respData.getCode()) {
                        case 1:
                            //支付成功
                            Intent intent = new Intent(BrandConfirPayActivity4.this, BrandPaySuccessActivity.class);
                            intent.putExtra("name", orderName);
                            intent.putExtra("is_yue_pay", "1");
                            startActivity(intent);

                            finish();
                            return;
                        case 2:
                        case 3:
                        case 4:
                            //显示返回的错误提示
                            if (!StringUtils.isEmpty(respData.getMessage())) {
                                ToastUtils.show(getApplicationContext(), respData.getMessage());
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
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(getApplicationContext(), errorMsg);
                }
                openTransactionRecord();
            }
        });

        // Runs last so the combo price callback is registered before enablePayButton may call
        // loadComboPrices.
        enablePayButton();
    }


    /**
     * Guarded by firstLoad, so the add-on list and its adapter are built only once. Every goods
     * entry that has products for the current price mode is preselected with quantity 1. The
     * ArrayList copy holds the same CdInfo objects, so these changes apply to them directly.
     */
    private void enablePayButton() {
        // Any later call does nothing, which keeps the choices and quantities already in
        // cdInfoList.
        if (firstLoad) {
            firstLoad = false;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            recylerview_zuhe.setLayoutManager(layoutManager);
            recylerview_zuhe.setHasFixedSize(true);
            recylerview_zuhe.setNestedScrollingEnabled(false);

            // Filled only in member mode, with one object per add-on: the first member spec's id
            // and every spec's commoditySpecifiNo, as the request body for loadComboPrices.
            JSONArray array = new JSONArray();

            //商品组合
            ZuHeDetailBean detailBean = (ZuHeDetailBean) getIntent().getSerializableExtra("zuHeDetailBean");

            // Without the zuHeDetailBean extra or with an empty goods list, the adapter is built
            // over an empty cdInfoList.
            if (detailBean != null && detailBean.getGoodsList().size() > 0) {
                List<ZuHeDetailBean.CdInfo> list = new ArrayList<>(detailBean.getGoodsList());

                // Add-ons with no product in the current price mode are left out of cdInfoList,
                // though their names still count toward the patent check.
                if ("0".equals(byOwnerFlag)) {
                    for (ZuHeDetailBean.CdInfo cdInfo : list) {
                        if (cdInfo.getCommemProduct() != null && cdInfo.getCommemProduct().size() > 0) {
                            cdInfo.setBuyNum(1);
                            cdInfo.isChoosed = true;
                            cdInfoList.add(cdInfo);
                        }
                        if (cdInfo.getCdName().contains("专利")) {
                            isMemberOrder = true;
                        }
                    }
                } else {
                    try {
                        for (ZuHeDetailBean.CdInfo cdInfo : list) {
                            if (cdInfo.getMemberProduct() != null && cdInfo.getMemberProduct().size() > 0) {
                                cdInfo.setBuyNum(1);
                                cdInfo.isChoosed = true;
                                cdInfoList.add(cdInfo);

                                // The request names the add-on by its first member spec, while the
                                // list holds every spec so a price returns for whichever one is
                                // chosen.
                                JSONObject mainCombinationJSON = new JSONObject();
                                mainCombinationJSON.put("commodityId", cdInfo.getMemberProduct().get(0).id);

                                List<ZuHeDetailBean.MemberProductListBean> memberchildernList = cdInfo.getMemberProduct();
                                JSONArray memberDourpArray = new JSONArray();
                                for (ZuHeDetailBean.MemberProductListBean memberDetailBean : memberchildernList) {
                                    memberDourpArray.put(memberDetailBean.commoditySpecifiNo);
                                }
                                mainCombinationJSON.put("list", memberDourpArray);
                                array.put(mainCombinationJSON);

                            }
                            if (cdInfo.getCdName().contains("专利")) {
                                isMemberOrder = true;
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            }

            // The adapter receives both tax rates from the base class together with byOwnerFlag.
            zuheAdapter = new ZuHeConfirPayAdapter(getApplicationContext(), cdInfoList, byOwnerFlag, commTax, memberTax);
            // A check change or a quantity step clears any coupon and recomputes the combo total.
            zuheAdapter.setCheckListener(new ZuHeConfirPayAdapter.CheckInterface() {
                @Override
                public void checkChild(int position, boolean isChecked) {
                    switch_btn_coupon.setChecked(false);
                    refreshZuHePrice();
                }

                @Override
                public void doIncrease(int position, boolean isChecked) {
                    switch_btn_coupon.setChecked(false);
                    refreshZuHePrice();
                }

                @Override
                public void doDecrease(int position, boolean isChecked) {
                    switch_btn_coupon.setChecked(false);
                    refreshZuHePrice();
                }

                // Opens the spec dialog for this add-on with request code 1; its result code 666
                // returns the new spec index and the add-on's position. Member mode also passes
                // the special prices, the flag and the currently chosen spec.
                @Override
                public void doDecreaseText(int groupPosition, TextView postionText) {

                    ZuHeDetailBean.CdInfo cdInfoBean = cdInfoList.get(groupPosition);

                    Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);

                    Bundle bundle = new Bundle();
                    if ("0".equals(byOwnerFlag) && cdInfoBean != null && cdInfoBean.getCommemProduct().size() > 0) {
                        bundle.putSerializable("productList", cdInfoBean);
                        intent.putExtra("type", byOwnerFlag);
                        intent.putExtra("childPosition", groupPosition);
                        intent.putExtras(bundle);
                    } else if ("1".equals(byOwnerFlag) && cdInfoBean != null && cdInfoBean.getMemberProduct().size() > 0) {
                        bundle.putSerializable("productList", cdInfoBean);
                        intent.putExtra("type", byOwnerFlag);
                        intent.putExtra("childPosition", groupPosition);
                        bundle.putSerializable("special_right_price", specialPriceMap);
                        bundle.putSerializable("is_special_right", isYueLocked);
                        bundle.putInt("group_or_child", 1);
                        intent.putExtra("child_select_postion", cdInfoBean.postion);
                        intent.putExtras(bundle);
                    }
                    // In common mode only the product list, type and position are sent, with no
                    // special prices.
                    startActivityForResult(intent, 1);
                }
            });


            // The special prices are fetched first, and the combo price callback attaches the
            // adapter; in every other case it is attached now.
            if ("1".equals(byOwnerFlag) && isYueLocked) {
                String conId = getIntent().getStringExtra(BrandConfirPayActivity4.conId);
                presenter.loadComboPrices(getApplicationContext(), array.toString(), conId);
            } else {
                recylerview_zuhe.setAdapter(zuheAdapter);
            }

            // Both branches set invoice type "2"; only the tip text differs.
            if (isMemberOrder) {
                tv_guanlian_tips.setText("该商品需要搭配专利申请服务一起购买");
                fapiaoBean.invoiceType = "2";
                invoiceType = "2";
            } else {
                tv_guanlian_tips.setText("该商品需要搭配商品一起购买");
                fapiaoBean.invoiceType = "2";
                invoiceType = "2";
            }
        }

    }

    /**
     * Chooses how to pay from the created order: a non-empty aliPay string goes to payWithAlipay,
     * a wxPay map becomes a WeChat PayReq, an offline selection opens ZhiFuSuccessActivity,
     * payType "7" asks for the pay password, and anything else asks for a phone code. The first
     * branch that matches wins.
     */
    private void startPayment(OrderBrandBean brandOrder) {
        payStatus = 1;
        String aliPayStr = brandOrder.aliPay;
        Object wxPayObj = brandOrder.wxPay;
        orderNum = brandOrder.order.orderNum;

        if (!TextUtils.isEmpty(aliPayStr)) {
            payWithAlipay(aliPayStr);
        } else if (wxPayObj != null) {
            try {
                LinkedTreeMap wx = (LinkedTreeMap) wxPayObj;
                // When the map has a retcode key no request is sent and nothing is shown.
                if (!wx.containsKey("retcode")) {

                    PayReq req = new PayReq();
                    req.appId = (String) wx.get("appid");
                    req.partnerId = (String) wx.get("partnerid");
                    req.prepayId = (String) wx.get("prepayid");
                    req.nonceStr = (String) wx.get("noncestr");
                    req.timeStamp = (String) wx.get("timestamp");
                    req.packageValue = (String) wx.get("package");
                    req.sign = (String) wx.get("sign");
                    JSONObject object = new JSONObject();
                    object.put("type", "304");
                    req.extData = object.toString();

                    // Without the WeChat app installed only a toast appears and the order stays
                    // unpaid on this screen.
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
            Intent intent = new Intent(this, ZhiFuSuccessActivity.class);
            intent.putExtra("orderNum", orderNum);
            startActivity(intent);
        } else if ("7".equals(payType)) {
            showPayPasswordDialog();
        } else {
            showPhoneCodeDialog();
        }
    }

    /**
     * When the base class has loaded the tax rates, the combo total is recomputed, since its tax
     * multiplies the whole sum by commTax or memberTax.
     */
    @Override
    protected void onTaxLoaded() {
        refreshZuHePrice();
    }

    /**
     * JSON list of the items offered to the coupon list; it is kept so that tapping the coupon
     * summary reopens the list with the same items.
     */
    private String couponJson = "";

    /**
     * Coupons returned by the coupon list; only the first one is shown, subtracted and matched
     * against the cart.
     */
    private List<CouponOrderListBean> couponList = new ArrayList<>();

    /**
     * Set once a coupon is chosen from the list. The pay payload attaches
     * coupon fields only while it is true.
     */
    private boolean couponApplied = false;


    /**
     * Order-mode total. Example: unitPrice 100, commTax 0.06, two selected orders with buyNum 1
     * and 2 give buyNum 3 and tax round(6.0)*3 = 18; with a 20 coupon minBalance = 300 + 18 - 20 =
     * 298, and tv_money shows 318.
     */
    private void showAddressPicker() {

        // Tax is rounded per unit and then multiplied by the quantity, which differs from the
        // combo mode that taxes the full sum.
        if (orderList != null) {

            int buyNum1 = 0;
            for (GuanLianOrderBean orderBean : orderList) {
                if (orderBean.selected) {
                    buyNum1 += orderBean.buyNum;
                }
            }
            buyNum = buyNum1;

            //计算总付款
            Double taxPrice = 0.0;
            // Special-right purchases carry no tax.
            if (isYueLocked) {
                taxPrice = 0.0;
            } else {
                if ("0".equals(this.byOwnerFlag)) {
                    taxPrice = NumberUtils.round(unitPrice * commTax) * buyNum;
                } else {
                    taxPrice = NumberUtils.round(unitPrice * memberTax) * buyNum;
                }
            }
            // phoneNumber receives the same total as a string.
            minBalance = StringUtils.roundPrice((unitPrice * buyNum) + taxPrice - orderAmount);
            phoneNumber = String.valueOf(minBalance);

            tv_count_bottom.setText("¥" + StringUtils.formatPrice(minBalance));
            tv_taxes.setText("¥ " + StringUtils.formatPrice(taxPrice));
            tv_count.setText(buyNum + "");
            tv_money.setText("¥" + StringUtils.formatPrice((unitPrice * buyNum) + taxPrice));
        } else {

            // With no order list buyNum is forced to 0, so the total works out to minus
            // orderAmount, which is 0 without a coupon.
            buyNum = 0;
            //计算总付款
            Double taxPrice = 0.0;
            if (isYueLocked) {
                taxPrice = 0.0;
            } else {
                if ("0".equals(this.byOwnerFlag)) {
                    taxPrice = NumberUtils.round(unitPrice * commTax) * buyNum;
                } else {
                    taxPrice = NumberUtils.round(unitPrice * memberTax) * buyNum;
                }
            }
            minBalance = StringUtils.roundPrice((unitPrice) * buyNum + taxPrice - orderAmount);
            phoneNumber = String.valueOf(minBalance);

            tv_count_bottom.setText("¥" + StringUtils.formatPrice(minBalance));
            tv_taxes.setText("¥ " + StringUtils.formatPrice(taxPrice));
            tv_count.setText(buyNum + "");
            tv_money.setText("¥" + StringUtils.formatPrice((unitPrice * buyNum) + taxPrice));
        }
    }

    private void refreshZuHePrice() {
        // Both totals are rebuilt from cdInfoList on every call, so repeated calls do not add up.
        buyNum = 0;
        minBalance = (double) 0;

        // Example in common mode: add-ons priced "50" with quantity 1 and "30" with quantity 2
        // give buyNum 3 and 110; with unitPrice 100 that is 410, tax at 0.06 is 24.6, and
        // minBalance is 434.6 without a coupon.
        for (ZuHeDetailBean.CdInfo cdInfoBean : cdInfoList) {
            if (cdInfoBean.isChoosed()) {
                buyNum += cdInfoBean.getBuyNum();

                if ("0".equals(byOwnerFlag)) {
                    List<ZuHeDetailBean.CommemProductListBean> list = cdInfoBean.getCommemProduct();
                    minBalance = minBalance + Double.valueOf(list.get(cdInfoBean.postion).price) * cdInfoBean.getBuyNum();
                } else {
                    List<ZuHeDetailBean.MemberProductListBean> list = cdInfoBean.getMemberProduct();
                    String priceStr = "0";
                    // Member add-ons use the special price map under the special-right flag and
                    // the spec's own price otherwise.
                    if (isYueLocked) {
                        if (specialPriceMap != null) {
                            priceStr = specialPriceMap.get(list.get(cdInfoBean.postion).commoditySpecifiNo);
                        }
                    } else {
                        priceStr = list.get(cdInfoBean.postion).price;
                    }
                    // A spec missing from the special price map is skipped and adds nothing to the
                    // total.
                    if (priceStr != null) {
                        minBalance = minBalance + Double.valueOf(priceStr) * cdInfoBean.getBuyNum();
                    }
                }
            }
        }

        // The main product's quantity follows the add-on quantities, so each chosen add-on unit
        // brings one main unit with it.
        minBalance = minBalance + (unitPrice) * buyNum;

        //计算总付款

        Double taxPrice = 0.0;
        // The tax applies to the full sum of add-ons and main product, and is zero for
        // special-right purchases.
        if (isYueLocked) {
            taxPrice = 0.0;
        } else {
            if ("0".equals(byOwnerFlag)) {
                taxPrice = minBalance * commTax;
            } else {
                taxPrice = minBalance * memberTax;
            }
        }

        // The coupon amount comes off after tax, then the result is rounded.
        minBalance = StringUtils.roundPrice(minBalance + taxPrice - orderAmount);
        phoneNumber = String.valueOf(minBalance);

        tv_count_bottom.setText("¥" + StringUtils.formatPrice(minBalance));
        tv_taxes.setText("¥ " + StringUtils.formatPrice(taxPrice));
        tv_count.setText(buyNum + "");
        // tv_money shows the main product amount plus the whole tax, while the add-on prices
        // appear only in tv_count_bottom.
        tv_money.setText("¥" + StringUtils.formatPrice((unitPrice * buyNum) + taxPrice));
    }

    //合同计算价格
    private void refreshHeTongPrice() {

        // Contract-mode total, built like the order mode except that each selected contract counts
        // as one unit. Example: unitPrice 100, memberTax 0.06, two selected contracts give tax
        // round(6.0)*2 = 12 and minBalance 212 without a coupon.
        if (contractList != null) {

            int buyNum1 = 0;
            for (GuanLianHTBean orderBean : contractList) {
                if (orderBean.selected) {
                    // Contracts carry no quantity, so a selection adds exactly one.
                    buyNum1 += 1;
                }
            }
            buyNum = buyNum1;

            //计算总付款
            Double taxPrice = 0.0;
            if (isYueLocked) {
                taxPrice = 0.0;
            } else {
                if ("0".equals(this.byOwnerFlag)) {
                    taxPrice = NumberUtils.round(unitPrice * commTax) * buyNum;
                } else {
                    taxPrice = NumberUtils.round(unitPrice * memberTax) * buyNum;
                }
            }
            minBalance = StringUtils.roundPrice((unitPrice * buyNum) + taxPrice - orderAmount);
            phoneNumber = String.valueOf(minBalance);

            tv_count_bottom.setText("¥" + StringUtils.formatPrice(minBalance));
            tv_taxes.setText("¥ " + StringUtils.formatPrice(taxPrice));
            tv_count.setText(buyNum + "");
            tv_money.setText("¥" + StringUtils.formatPrice((unitPrice * buyNum) + taxPrice));
        } else {

            // With no contract list buyNum is 0, leaving only minus orderAmount as the total.
            buyNum = 0;
            //计算总付款
            Double taxPrice = 0.0;
            if (isYueLocked) {
                taxPrice = 0.0;
            } else {
                if ("0".equals(this.byOwnerFlag)) {
                    taxPrice = NumberUtils.round(unitPrice * commTax) * buyNum;
                } else {
                    taxPrice = NumberUtils.round(unitPrice * memberTax) * buyNum;
                }
            }
            minBalance = StringUtils.roundPrice((unitPrice) * buyNum + taxPrice - orderAmount);
            phoneNumber = String.valueOf(minBalance);

            tv_count_bottom.setText("¥" + StringUtils.formatPrice(minBalance));
            tv_taxes.setText("¥ " + StringUtils.formatPrice(taxPrice));
            tv_count.setText(buyNum + "");
            tv_money.setText("¥" + StringUtils.formatPrice((unitPrice * buyNum) + taxPrice));
        }
    }

    private boolean hasSelectedContract() {
        // Returns on the first selected contract; only called when contractList is not null.
        for (GuanLianHTBean contractBean : contractList) {
            if (contractBean.selected) {
                return true;
            }
        }
        return false;
    }

    //钱包余额不足时启用其他支付方式，否则只能用钱包支付
    private void updatePaymentOptions() {
        // Compares the balance with the current total as BigDecimal. Example: a balance of 50
        // against a total of 80 enables the other methods, preselects WeChat and sets payType "2";
        // a balance of 100 locks the screen to the wallet with payType "7".
        if (availableMoney.compareTo(BigDecimal.valueOf(minBalance.doubleValue())) < 0) {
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
            img_yuezhifu.setImageResource(R.mipmap.yuezhifu);
            tv_yuezhifu.setTextColor(Color.parseColor("#333333"));
            qianBaoView.setEnabled(false);
            qianBaoImg.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
            qianBaoMoney.setTextColor(Color.parseColor("#666666"));
            // Greying the wallet row and setting payType "2" match the WeChat selection made
            // above.
            payType = "2";
        } else {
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
            img_yuezhifu.setImageResource(R.mipmap.yuezhifuhui);
            tv_yuezhifu.setTextColor(Color.parseColor("#666666"));
            qianBaoView.setEnabled(true);
            qianBaoImg.setImageResource(R.mipmap.icon_hui_ju_qian_bao);
            qianBaoMoney.setTextColor(Color.parseColor("#333333"));
            // Every other method is disabled, so the wallet is the one selectable way to pay.
            payType = "7";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the spec dialog and the coupon list: result code 666 carries
        // a new spec index for the add-on at childPosition, and RESULT_OK carries the coupon
        // choice.
        if (requestCode == 1 && resultCode == 666) {
            int groupSelectPostion = data.getIntExtra("postion", 0);

            int cdInfoPostion = data.getIntExtra("childPosition", 0);
            // The spec index is written into the shared CdInfo, so the adapter, the totals and
            // both payloads pick up the new spec.
            cdInfoList.get(cdInfoPostion).postion = groupSelectPostion;
            recylerview_zuhe.getAdapter().notifyDataSetChanged();
            refreshZuHePrice();

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            couponList = (List<CouponOrderListBean>) data.getSerializableExtra("couponSelectData");
            // A null or empty choice turns the switch off, which clears the coupon through the
            // switch listener, and then recomputes again with orderAmount at 0.
            if (couponList == null) {
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;

                if (confirmMode == AssociationMode.ORDER) {
                    showAddressPicker();
                } else if (confirmMode == AssociationMode.HeTong) {
                    refreshHeTongPrice();
                } else if (confirmMode == AssociationMode.ZuHe) {
                    refreshZuHePrice();
                }
            } else if (couponList != null && couponList.size() == 0) {
                // Same handling as a null result: no coupon, and the switch goes off.
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;

                if (confirmMode == AssociationMode.ORDER) {
                    showAddressPicker();
                } else if (confirmMode == AssociationMode.HeTong) {
                    refreshHeTongPrice();
                } else if (confirmMode == AssociationMode.ZuHe) {
                    refreshZuHePrice();
                }
            } else if (couponList != null && couponList.size() > 0) {
                // The summary shows the first coupon's threshold and amount.
                rel_coupon_info.setVisibility(View.VISIBLE);
                tv_confir_coupon_wild.setText("满" + NumberUtils.format(couponList.get(0).thresholdAmount) + "-" + NumberUtils.format(couponList.get(0).couponAmount) + "元");
                tv_confir_coupon_money.setText("-￥ " + NumberUtils.format(couponList.get(0).couponAmount));

                // Reopening passes the current selection along with the same item list.
                rel_coupon_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent couponIntent = new Intent(BrandConfirPayActivity4.this,
                                OrderCouponListActivity.class);
                        couponIntent.putExtra("couponJson", couponJson);
                        couponIntent.putExtra("orderCouponBean", (Serializable) couponList);
                        startActivityForResult(couponIntent, 1);
                    }
                });

                // Example: a coupon amount of 20 lowers the current mode's total by 20 in the
                // recompute below, and couponApplied lets the pay payload attach its ids.
                orderAmount = Double.valueOf(couponList.get(0).couponAmount);
                couponApplied = true;

                if (confirmMode == AssociationMode.ORDER) {
                    showAddressPicker();
                } else if (confirmMode == AssociationMode.HeTong) {
                    refreshHeTongPrice();
                } else if (confirmMode == AssociationMode.ZuHe) {
                    refreshZuHePrice();
                }
            }
        }
    }

    /**
     * 配置协议阅读状态
     */
    @Override
    protected void onDialogConfirm() {
        // Only ticks the agreement; the user must press pay again to place the order.
        iv_agree_select.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent clears payResult and ends the attempt, so onResume, which follows, neither
        // queries again nor treats the return as a failed payment.
        if (AppConstants.payResult == 1) {
            // The flag is reset before the query so onResume, which follows, does not start a
            // second one.
            AppConstants.payResult = 0;
            isOffline = false;
            showLoading();
            queryPayResult();
        } else {
            // Any other result opens the transaction record.
            openTransactionRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a payResult set while the screen was in the background; otherwise an attempt in
        // progress with payType "2" opens the transaction record.
        if (AppConstants.payResult == 1) {
            AppConstants.payResult = 0;
            showLoading();
            queryPayResult();
        } else {
            if (isOffline && "2".equals(payType)) {
                openTransactionRecord();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The related presenter is released before the base class tears the screen down.
        presenter.disposeAll();
        super.onDestroy();
    }
}

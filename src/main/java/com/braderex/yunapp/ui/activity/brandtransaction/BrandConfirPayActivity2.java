/*
 * Drives the payment confirmation screen for buying a product together with related orders.
 * initData reads the chosen product and spec from the intent extras, loads the related orders
 * through RelatedPresenter and lists them; selecting orders changes buyNum, and onTaxLoaded
 * recomputes tax, coupon discount and the total. The pay button checks phone, subject, invoice and
 * agreement, then builds one encrypted cart item and sends it through
 * taxPresenter.loadComboOrders. The callbacks chain from there: order created, then submitOrder,
 * then the contract callback, then an optional invoice upload, then handlePayment, which opens
 * Alipay, WeChat or the offline path. onResume and onNewIntent query the result when the shared
 * AppConstants.payResultFlag is 1.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.adapter.ConfirPaySubAdapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关联订单支付界面
 */
public class BrandConfirPayActivity2 extends BaseConfireActivity {

    /**
     * Intent extra keys; of these, initData reads only ORDER_TYPE_KEY, COMB_TYPE_KEY, GROUPS_KEY,
     * CATEGORY_ONE_KEY and CATEGORY_TWO_KEY.
     */
    public static final String IDENTITY_KEY = "identity";       // 身份
    public static final String ORDER_TYPE_KEY = "order_type";   // 订单类型
    public static final String ORDER_NUM_KEY = "order_num";     // 订单号
    public static final String SHOPPING_CART_LIST_KEY = "shoppingCartList"; // 订单列表
    public static final String GROUPS_KEY = "groups";   // 分组信息
    public static final String ZUHE_GOODS_KEY = "zuhegoods";    // 组合信息
    public static final String COMB_TYPE_KEY = "combtype";  // 组合类型
    public static final String CATEGORY_ONE_KEY = "category_one";   // 类别一
    public static final String CATEGORY_TWO_KEY = "category_two";   // 类别二

    @BindView(R.id.tv_title)
    public TextView tv_title;     // 商品名称
    @BindView(R.id.tv_count)
    public TextView tv_count;     // 数量 X3
    @BindView(R.id.tv_money)
    public TextView tv_money;     // 金额
    @BindView(R.id.tv_type_sub)
    public TextView tv_type_sub;     // 规格名称
    @BindView(R.id.img_logo)
    public ImageView img_logo;

    /**
     * Shows minBalance from onTaxLoaded, the product cost plus tax minus the coupon amount.
     */
    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom; // 底部总金额

    @BindView(R.id.tv_taxes)
    public TextView tv_taxes;     // 税费
    @BindView(R.id.tv_taxes_tips)
    public TextView tv_taxes_tips;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.recylerview)
    public RecyclerView recylerview;
    @BindView(R.id.img_close)
    public ImageView img_close;

    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;

    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;

    // 优惠券抵扣金额
    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;

    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;

    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;

    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;

    /**
     * Checking it opens the coupon picker; unchecking, including when onActivityResult unchecks
     * it, clears the discount and recomputes the total.
     */
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;
    // 商品总量
    private int buyNum = 0;

    /**
     * Read from COMB_TYPE_KEY and copied into the cart item as combType without change.
     */
    private String combType;

    private RelatedPresenter relatedPresenter = new RelatedPresenter();

    /**
     * Unit price parsed from the chosen spec's price string in initData; onTaxLoaded builds every
     * total from it.
     */
    private double price;   // 单价

    /**
     * Id of the chosen common or member spec; sent as productId both in the order and in the
     * coupon query.
     */
    private String productId2;   // 关联商品的Id

    /**
     * One-item JSON array built when the coupon switch turns on; it is passed again when the
     * coupon row is tapped, so the picker sees the same goods.
     */
    private String couponJson = "";

    /**
     * Only the first element is read, both for the displayed discount and for the couponId sent
     * with the order.
     */
    private List<CouponOrderListBean> couponList = new ArrayList<CouponOrderListBean>();

    /**
     * Set only when the related-order callback gets a non-empty list; the pay button reads each
     * bean's selected flag and detailNumList from it.
     */
    private List<GuanLianOrderBean> guanLianOrderList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay2;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * True only while the switch is on; the pay button attaches a coupon only when this is set and
     * couponList is non-empty.
     */
    private boolean couponSelected = false;

    @Override
    public void initViews() {
        super.initViews();

        // Reports an analytics event each time the screen is set up.
        MobclickAgent.onEvent(this, "querenzhifu_activity");

        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The coupon row appears only when UserUtils says coupons are enabled for this user.
        if(UserUtils.isCouponEnabled(this)){
            linear_coupon.setVisibility(View.VISIBLE);
        } else {
            linear_coupon.setVisibility(View.GONE);
        }

        // Opens a tax explanation dialog: member goods add 6% tax when invoiced, and ordinary
        // goods already include tax.
        tv_taxes_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        new ContractTipsDialog2(BrandConfirPayActivity2.this,
                                R.style.selfDefDialog, "税费说明",
                                "1、会员商品开票需要加收6%税费\n" +
                                        "2、普通商品价格已包含税费", new CustomDialogListener() {
                            @Override
                            public void OnClick(View view) {
                            }
                        }).show();

            }
        });

        // The checks run in a fixed order and each one returns early with a prompt, so one tap
        // shows at most one problem.
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // buyNum counts the selected related orders, so a user who has picked none cannot
                // pay.
                if (buyNum < 1) {
                    ToastUtils.show(getApplicationContext(), "请选择关联订单");
                    return;
                }

                if(UserUtils.getPhone(BrandConfirPayActivity2.this.getApplicationContext()).equals("")){
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                    return;
                }

                if(!UserUtils.isSubjectCertified(BrandConfirPayActivity2.this.getApplicationContext())){
                    showCompleteSubjectDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    return;
                }

                // When invoicing is on, invoice details must be filled; invoiceTipType 1, 2 or 3
                // means the chosen subject does not support the VAT special, electronic ordinary
                // or paper ordinary invoice.
                if (fapiaoEnabled) {
                    if (fapiaoBean != null && fapiaoBean.invoiceType != null) {
                        if (checkInvoiceInfo()) {
                            if (invoiceTipType == 1) {
                                ToastUtils.show(BrandConfirPayActivity2.this, "你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                                return;
                            } else if (invoiceTipType == 2) {
                                ToastUtils.show(BrandConfirPayActivity2.this, "你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                                return;
                            } else if (invoiceTipType == 3) {
                                ToastUtils.show(BrandConfirPayActivity2.this, "你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                                return;
                            }
                        } else {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                            return;
                        }
                    } else {
                        ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                        return;
                    }
                }
                // Agreeing through the dialog only ticks the box (onDialogConfirm); the user has
                // to tap pay again.
                if (!iv_agree_select.isSelected()) {
                    showConfirmDialog("您是否阅读并同意《星辰平台交易服务协议》？");
                    return;
                }

                // Result code 2 with payType "0" skips creating the order here and asks for the
                // phone verification code.
                if (payResultCode == 2 && "0".equals(payType)) {
                    showPhoneCodeDialog();
                } else {
                    // isOffline lets onResume close the screen after an attempt with payType "2";
                    // queryCount is reset for the new attempt.
                    isOffline = true;
                    queryCount = 0;
                    List<String> detailNumList = new ArrayList<String>();
                    JSONArray jsonArray = new JSONArray();
                    // Each selected related order adds all of its detail numbers to jsonArray,
                    // which is sent as combAssociateDetailNumList.
                    if (guanLianOrderList != null) {
                        for (GuanLianOrderBean orderBean : guanLianOrderList) {
                            if (orderBean.selected) {
                                detailNumList.addAll(orderBean.detailNumList);

                                for (String str :
                                        orderBean.detailNumList) {
                                    jsonArray.put(str);
                                }
                            }
                        }

                        // Order header: payment choice, member level, source, device, account and
                        // subject fields, and city, all taken from the activity's state.
                        JSONObject orderJsonObject = new JSONObject();
                        String Data = null;
                        try {
                            orderJsonObject.put("payType", payType);
                            orderJsonObject.put("memLevel", defaultUserType);
                            orderJsonObject.put("orderSource", defaultPayType);
                            orderJsonObject.put("deviceInfo", deviceId);
                            orderJsonObject.put("interfaceVersion", userId);
                            orderJsonObject.put("bankCode", bankName);//银行编码
                            orderJsonObject.put("accountCode", accountCode);//账号
                            orderJsonObject.put("accountName", accountName);//账户名
                            orderJsonObject.put("accountNo", accountNum);//账号
                            orderJsonObject.put("subjectCode", subjectCode);//主体编号
                            orderJsonObject.put("subjectName", subjectName);//主体名称
                            orderJsonObject.put("city", locatedCity);

                            JSONArray shoppingCartList = new JSONArray();

                            JSONObject cartItem = new JSONObject();

                            // The whole purchase goes as one cart item with a freshly generated
                            // combo group number; combFirstLine and combAssociateType are fixed at
                            // "1".
                            cartItem.put("combGroupNo", DateUtils2.generateNo());
                            cartItem.put("combType", combType);
                            cartItem.put("combFirstLine", "1");
                            cartItem.put("combAssociateType", "1");
                            cartItem.put("cdId", serviceCode);
                            cartItem.put("productId", productId2);
                            cartItem.put("buyNum", buyNum);
                            cartItem.put("rightItemName", orderCategory);
                            JSONArray array = new JSONArray();
                            array.put(detailNumList);
                            cartItem.put("combAssociateDetailNumList", jsonArray);

                            // A coupon is attached only if its scope covers this product;
                            // otherwise the order goes out without couponId.
                            if (couponSelected && couponList != null && couponList.size() > 0) {
                                // Scope "1" applies the coupon to any product.
                                if ("1".equals(couponList.get(0).commodityScope)) {
                                    cartItem.put("couponId", couponList.get(0).id);
                                    cartItem.put("couponUserId", couponList.get(0).userCouponId);
                                } else if ("2".equals(couponList.get(0).commodityScope)) {
                                    for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                        if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) &&
                                                StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                            if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1)) {
                                                cartItem.put("couponId", couponList.get(0).id);
                                                cartItem.put("couponUserId", couponList.get(0).userCouponId);
                                                break;
                                            }
                                        } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) &&
                                                !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                            if (brandId.equals(couponList.get(0).commodityScopeList.get(i).categoryId1) &&
                                                    brandName.equals(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                cartItem.put("couponId", couponList.get(0).id);
                                                cartItem.put("couponUserId", couponList.get(0).userCouponId);
                                                break;
                                            }
                                        }
                                    }
                                } else if ("3".equals(couponList.get(0).commodityScope)) {
                                    for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                        if (serviceCode.equals(couponList.get(0).commodityScopeList.get(i).commodityId)) {
                                            cartItem.put("couponId", couponList.get(0).id);
                                            cartItem.put("couponUserId", couponList.get(0).userCouponId);
                                            break;
                                        }
                                    }
                                }
                            }

                            shoppingCartList.put(cartItem);

                            orderJsonObject.put("shoppingCartList", shoppingCartList);
                            // The complete order JSON is encrypted as one string before it is
                            // sent.
                            Data = EncryptUtils.encrypt(orderJsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The loading indicator stays up through the order, contract and invoice
                        // callbacks until handlePayment runs or one of them fails.
                        showLoading();
                        taxPresenter.loadComboOrders(getApplicationContext(), Data);
                    }
                }
            }
        });

        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_tips.setVisibility(View.GONE);
            }
        });

        switch_btn_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on builds the coupon query from the current buyNum and unit
                // price and opens the picker with request code 1; onActivityResult handles the
                // reply.
                if (isChecked) {
                    couponSelected = true;
                    couponJson = "";
                    JSONArray objsArray = new JSONArray();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cdId", serviceCode);
                        jsonObject.put("productId", productId2);
                        jsonObject.put("buyNum", buyNum);
                        // sellingPrice is the unit price string that initData stored in
                        // orderSource.
                        jsonObject.put("sellingPrice", orderSource);
                        objsArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    couponJson = objsArray.toString();
                    Intent intent = new Intent(BrandConfirPayActivity2.this, OrderCouponListActivity.class);
                    intent.putExtra("couponJson", couponJson);
                    startActivityForResult(intent, 1);
                } else {
                    // Turning it off hides the coupon row and sets orderAmount to 0, so the total
                    // goes back to full price plus tax.
                    rel_coupon_info.setVisibility(View.GONE);
                    couponSelected = false;
                    orderAmount = 0.0;
                    onTaxLoaded();
                }
            }
        });
    }


    @Override
    public void initData() {

        // 跳转过来的商品信息
        Bundle extras = getIntent().getExtras();
        // The fields below are filled from the extras before super.initData is called.
        if (extras != null) {
            byOwnerFlag = extras.getString(ORDER_TYPE_KEY);
            combType = extras.getString(COMB_TYPE_KEY);
            brandId = extras.getString(CATEGORY_ONE_KEY);
            brandName = extras.getString(CATEGORY_TWO_KEY);
            orderCategory = extras.getString("quan_yi_name");
            // 获取商品列表
            List<StoreInfo> goodsList = (List<StoreInfo>) extras.getSerializable(GROUPS_KEY);
            // 取第一个元素
            if (goodsList != null && goodsList.size() > 0) {
                // Only the first item of the first group is used; its id becomes serviceCode,
                // which keys the related-order load and the coupon checks.
                ZuHeDetailBean.CdInfo goodsItem = goodsList.get(0).getList().get(0);
                serviceCode = String.valueOf(goodsItem.getId());
                tv_title.setText(goodsItem.getProductName());

                // A goods name containing 专利 (patent) marks the order as a member order.
                if(goodsItem.getCdName().contains("专利")){
                    isMemberOrder = true;
                }

                ImageLoader.load(getApplicationContext(), goodsItem.getAppImag(),
                        img_logo, R.mipmap.failure_default, R.mipmap.failure_default);
                // 获取每条商品的某一条数据
                if ("0".equals(byOwnerFlag)) {
                    // Order type "0" takes the spec from the common product list, and any other
                    // value takes it from the member list; postion picks the spec, which sets
                    // price, productId2, commodityId and orderSource.
                    ZuHeDetailBean.CommemProductListBean commemProductListBean = goodsItem.getCommemProduct().get(goodsItem.postion);
                    tv_type_sub.setText(commemProductListBean.productName);
                    price = Double.parseDouble(commemProductListBean.price);
                    tv_money.setText("¥" + StringUtils.formatMoney(price));
                    commodityIds.append(goodsItem.getId());
                    productId2 = String.valueOf(commemProductListBean.id);
                    commodityId = commemProductListBean.commodityNo;
                    orderSource = commemProductListBean.price;
                } else {
                    ZuHeDetailBean.MemberProductListBean memberProductListBean = goodsItem.getMemberProduct().get(goodsItem.postion);
                    tv_type_sub.setText(memberProductListBean.productName);
                    price = Double.parseDouble(memberProductListBean.price);
                    tv_money.setText("¥" + StringUtils.formatMoney(price));
                    memberCommodityIds.append(goodsItem.getId());
                    productId2 = String.valueOf(memberProductListBean.id);
                    commodityId = memberProductListBean.commodityNo;
                    orderSource = memberProductListBean.price;
                }
            }
        }

        // Base initialization runs after the product fields are set and before the callbacks below
        // are registered.
        super.initData();

        // 关联订单列表
        relatedPresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                showRelatedOrders((List<GuanLianOrderBean>) o);
            }

            public void showRelatedOrders(List<GuanLianOrderBean> guanLianOrderBeans) {

                // An empty or null result leaves guanLianOrderList unset and the list empty, so
                // buyNum stays 0 and pay is blocked.
                if (guanLianOrderBeans != null && guanLianOrderBeans.size() > 0) {
                    guanLianOrderList = guanLianOrderBeans;
                    ConfirPaySubAdapter adapter = new ConfirPaySubAdapter(getApplicationContext(), guanLianOrderBeans);
                    recylerview.setAdapter(adapter);

                    adapter.setSelectClickListener(new ConfirPaySubAdapter.SelectClickListener() {
                        @Override
                        public void onItemSelect(boolean selected, double price, int position) {
                            // Selecting adds the listener's int argument to buyNum and deselecting
                            // subtracts it; each change recomputes the totals.
                            if (selected) {
                                buyNum = buyNum + position;
                            } else {
                                buyNum = buyNum - position;
                            }
                            onTaxLoaded();
                        }
                    });

                    // Any related order whose cdName contains 专利 also marks the order as a member
                    // order.
                    for(GuanLianOrderBean guanLianOrderBean : guanLianOrderBeans){
                        if(guanLianOrderBean.cdName.contains("专利")){
                            isMemberOrder = true;
                        }
                    }

                    // Both branches set invoice type "2" on fapiaoBean and invoiceType.
                    if (isMemberOrder) {
                        fapiaoBean.invoiceType = "2";
                        invoiceType = "2";
                    } else {
                        fapiaoBean.invoiceType = "2";
                        invoiceType = "2";
                    }

                }
            }
            @Override
            public void onError(int code, String err) {
            }
        });

        // Related orders are requested only when a goods item supplied a serviceCode.
        if (!TextUtils.isEmpty(serviceCode)) {
            relatedPresenter.loadRelatedOrders(getApplicationContext(), serviceCode);
        }

        taxPresenter.setComboOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onOrderCreated((OrderBrandBean) o);
            }

            // Stores the created order and its number, then calls submitOrder; the contract
            // callback below continues from there.
            public void onOrderCreated(OrderBrandBean orderBean) {
                brandOrder = orderBean;
                orderNum = brandOrder.order.orderNum;
                submitOrder();
            }

            @Override
            public void onError(int code, String err) {
                hideLoading();
                if (!TextUtils.isEmpty(err)) {
                    ToastUtils.show(getApplicationContext(), err);
                }
            }
        });

        payPresenter.setCartContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onContractSubmitted((String) o);
            }

            public void onContractSubmitted(String o) {

                // The invoice has to carry the new order number before it is uploaded.
                fapiaoBean.orderNo = orderNum;

                // With invoicing on, payment waits for the invoice upload callback; otherwise it
                // starts now.
                if (fapiaoEnabled) {
                    invoicePresenter.putFaPiao(getApplicationContext(),
                            fapiaoBean.invoiceType, fapiaoBean.certifType, fapiaoBean.invoiceHead, fapiaoBean.invoiceCode, fapiaoBean.orderNo,
                            fapiaoBean.phone, fapiaoBean.email, fapiaoBean.userName, fapiaoBean.content, fapiaoBean.crmid,
                            fapiaoBean.address, fapiaoBean.custAddr, fapiaoBean.custPhone, fapiaoBean.taxpayerProve,
                            fapiaoBean.businessLicence, fapiaoBean.bank, fapiaoBean.bankId, fapiaoBean.invoiceDataImg, fapiaoBean.invoiceAddress);
                } else {
                    hideLoading();
                    handlePayment(brandOrder);
                }
            }

            @Override
            public void onError(int code, String err) {
                // A failed contract submit sends the user to the transaction record screen instead
                // of paying.
                hideLoading();
                openTransactionRecord();
            }
        });

        // Last step before payment; on failure the error is shown and the transaction record
        // opens.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onInvoiceSaved((String) o);
            }

            public void onInvoiceSaved(String s) {
                hideLoading();
                handlePayment(brandOrder);
            }

            @Override
            public void onError(int code, String err) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), "" + err);
                openTransactionRecord();
            }
        });

    }

    private void handlePayment(OrderBrandBean item) {

        // payStatus is set to 1 before any channel is opened; orderNum is refreshed from the order
        // for later result queries.
        payStatus = 1;
        String aliPay = item.aliPay;
        Object wxPay = item.wxPay;
        orderNum = item.order.orderNum;

        // A non-empty Alipay string takes precedence; WeChat is used only when there is none.
        if (!TextUtils.isEmpty(aliPay)) {
            payWithAlipay(aliPay);
        } else if (wxPay != null) {
            try {
                LinkedTreeMap<String, Object> resultObj;
                resultObj = (LinkedTreeMap<String, Object>) wxPay;
                // Gson leaves the WeChat data as a LinkedTreeMap; a map that contains retcode
                // means no valid prepay data, so nothing is sent.
                if (!resultObj.containsKey("retcode")) {
                    PayReq request = new PayReq();
                    request.appId = (String) resultObj.get("appid");
                    request.partnerId = (String) resultObj.get("partnerid");
                    request.prepayId = (String) resultObj.get("prepayid");
                    request.nonceStr = (String) resultObj.get("noncestr");
                    request.timeStamp = (String) resultObj.get("timestamp");
                    request.packageValue = (String) resultObj.get("package");
                    request.sign = (String) resultObj.get("sign");
                    // extData carries type "302" with the request so the WeChat reply can be
                    // linked to this kind of payment.
                    org.json.JSONObject object = new org.json.JSONObject();
                    object.put("type", "302");
                    request.extData = object.toString();

                    // The request is sent only when the WeChat app is installed; otherwise a toast
                    // reports it.
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(request);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no online payment data, the offline option goes straight to the success screen;
            // otherwise the phone code dialog is shown.
            if (iv_xianxia_select.isSelected()) {
                Intent intent = new Intent(BrandConfirPayActivity2.this, ZhiFuSuccessActivity.class);
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
            } else {
                showPhoneCodeDialog();
            }
        }
    }

    @Override
    protected void onTaxLoaded() {
        // Tax is the per-unit tax, rounded by NumberUtils.round, times buyNum; order type "0" uses
        // commTax and any other value uses memberTax.
        Double tax = 0.0;
        if ("0".equals(byOwnerFlag)) {
            tax = NumberUtils.round(price * commTax) * buyNum;
        } else {
            tax = NumberUtils.round(price * memberTax) * buyNum;
        }

        // Example: price 100, rate 0.06 and buyNum 3 give tax 6 × 3 = 18 and countMoney 318; a
        // coupon of 20 in orderAmount makes minBalance 298.
        Double countMoney = price * buyNum + tax;

        minBalance = StringUtils.round(countMoney - orderAmount);
        tv_count_bottom.setText("¥" + StringUtils.formatMoney(minBalance));
        tv_taxes.setText("¥ " + StringUtils.formatMoney(tax));
        // The xN count shows only when at least one related order is selected; INVISIBLE keeps its
        // layout space.
        if (buyNum > 0) {
            tv_count.setText("x" + buyNum);
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDialogConfirm() {
        // Called when the agreement dialog is confirmed; it only ticks the agreement box.
        iv_agree_select.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is cleared and the attempt ended here so the following onResume neither
        // queries again nor closes the screen.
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

        // A payment result flag of 1 triggers one query and is cleared so later resumes do not
        // query again; otherwise an offline attempt with payType "2" closes the screen.
        if (AppConstants.payResultFlag == 1) {
            AppConstants.payResultFlag = 0;
            showLoading();
            queryPayResult();
        } else if (isOffline && "2".equals(payType)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the related-order presenter's work before the base class is torn down.
        relatedPresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request code 1, the coupon picker, is handled; the first
        // coupon in the returned list is the one applied.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            couponList = (List<CouponOrderListBean>) data.getSerializableExtra("couponSelectData");
            // A null or empty selection unchecks the switch and clears the discount, so the total
            // returns to price plus tax.
            if (couponList == null) {
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;
                onTaxLoaded();
            } else if (couponList != null && couponList.size() == 0) {
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;
                onTaxLoaded();
            } else if (couponList != null && couponList.size() > 0) {
                // Shows the coupon as "满 threshold - amount 元" (threshold and amount) and its
                // deduction amount.
                rel_coupon_info.setVisibility(View.VISIBLE);
                tv_confir_coupon_wild.setText("满" + NumberUtils.formatAmount(couponList.get(0).thresholdAmount) + "-" +
                        NumberUtils.formatAmount(couponList.get(0).couponAmount) + "元");
                tv_confir_coupon_money.setText("-￥ " + NumberUtils.formatAmount(couponList.get(0).couponAmount));
                // Tapping the coupon row reopens the picker with the same query and the current
                // selection.
                rel_coupon_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BrandConfirPayActivity2.this, OrderCouponListActivity.class);
                        intent.putExtra("couponJson", couponJson);
                        intent.putExtra("orderCouponBean", (Serializable) couponList);
                        startActivityForResult(intent, 1);
                    }
                });
                // The coupon amount becomes orderAmount, which onTaxLoaded subtracts from the
                // total.
                orderAmount = Double.valueOf(couponList.get(0).couponAmount);
                onTaxLoaded();
            }
        }
    }
}

/*
 * Runs the confirm-and-pay screen for a combined order: it reads the cart groups and pricing flags
 * from the launching intent, prices every chosen row with tax and coupon, and submits the order
 * when the pay button passes its checks. initData inflates an optional wallet row and registers
 * one callback per presenter, and these callbacks form a chain: order created, then submitOrder,
 * then the cart contract callback, then the optional invoice upload, then handlePayResult.
 * handlePayResult hands off to Alipay, WeChat, the offline screen, the wallet password dialog or
 * the phone code dialog. onTaxLoaded must run again whenever orderAmount changes, because it alone
 * rebuilds cdInfoList and minBalance, which the pay click and enablePayButton read. The shared
 * AppConstants.payCallbackState is cleared by onResume, onNewIntent and onDestroy; while it is 1,
 * those two callbacks query the payment result.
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
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.adapter.ConfirPayChild3Adapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog2;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 确认支付订单
 */
public class BrandConfirPayActivity3 extends BaseConfireActivity {

    /**
     * Intent-extra keys shared with the launching screen. initData reads back the order-type,
     * comb-type, equity, group, special-price and special-right keys, and onTaxLoaded reads the
     * cart and group keys.
     */
    public static final String IDENTITY_KEY = "identity";
    public static final String ORDER_TYPE_KEY = "order_type";
    public static final String ORDER_NUM_KEY = "order_num";
    public static final String SHOPPING_CART_LIST_KEY = "shoppingCartList";
    public static final String GROUPS_KEY = "groups";
    public static final String ZUHE_GOODS_KEY = "zuhegoods";
    public static final String COMB_TYPE_KEY = "combtype";
    public static final String SPECIAL_RIGHT_PRICE_KEY = "special_right_price";
    public static final String IS_SPECIAL_RIGHT_KEY = "is_special_right";
    public static final String EQUITY_ID_KEY = "equityId";
    public static final String EQUITY_CON_ID_KEY = "equityConId";
    @BindView(R.id.recylerview)
    public RecyclerView recylerview;
    @BindView(R.id.iv_xianxiazhifu)
    public ImageView iv_xianxiazhifu;
    @BindView(R.id.tv_xianxiazhifu)
    public TextView tv_xianxiazhifu;
    @BindView(R.id.tv_weixin_tips)
    public TextView tv_weixin_tips;
    @BindView(R.id.iv_wei_xin)
    public ImageView iv_wei_xin;
    @BindView(R.id.tv_zhifubao_tips)
    public TextView tv_zhifubao_tips;
    @BindView(R.id.iv_zhi_fu_bao)
    public ImageView iv_zhi_fu_bao;
    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;
    @BindView(R.id.tv_pay_now)
    public TextView tv_pay_now;
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;
    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;
    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;
    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;
    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;
    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    /**
     * Holds the chosen rows of the current order in display order, as rebuilt by onTaxLoaded. The
     * pay click and the coupon switch both walk this list to build their JSON rows, so it is empty
     * until onTaxLoaded has run successfully.
     */
    private List<ZuHeDetailBean.CdInfo> cdInfoList = new ArrayList<>();

    /**
     * The wallet views stay null unless initData inflates the wallet stub, which happens only when
     * the order type is "1" and the special-right flag is set. enablePayButton and the wallet
     * callback dereference them, so they must only run in that case.
     */
    private View walletView;
    private ImageView walletIcon;
    private TextView walletBalanceText;
    /**
     * Holds the last available balance delivered by loadWallet, and stays zero until then.
     * enablePayButton compares it with minBalance to decide between wallet payment and the other
     * methods.
     */
    private BigDecimal availableBalance2=new BigDecimal(0);
    /**
     * When this is "1", onTaxLoaded forces every chosen row in a group to the buy count of the
     * group's first row. It is also sent as combType on each submitted row.
     */
    private String combType;
    /**
     * Holds a JSON array of cdId, productId, buyNum and sellingPrice, built when the coupon switch
     * is turned on. The same string is sent to the coupon picker on the first open and whenever
     * the coupon row is tapped later.
     */
    private String couponJson = "";
    /**
     * Holds the picker's result. Only element 0 is ever applied, both for the displayed discount
     * and for the couponId attached to submitted rows.
     */
    private List<CouponOrderListBean> couponList = new ArrayList<>();
    /**
     * This is true while the coupon switch is on. The pay click attaches coupon ids only when it
     * is true and couponList is not empty.
     */
    private boolean couponApplied = false;
    private String equityId;
    private String equityConId;
    /**
     * This is "0" until the coupon picker returns OK and "1" from then on.
     */
    private String couponSelectedFlag = "0";
    /**
     * Maps a product's commoditySpecifiNo to a price string. It is consulted only when isYueLocked
     * is set; a missing key prices the row at "0".
     */
    private HashMap<String,String> specialRightPrices;
    /**
     * Kept in a field so that the dialog's own listener can dismiss it.
     */
    private ContractTipsDialog2 taxNoticeDialog;

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(BrandConfirPayActivity3.this, "querenzhifu_activity");
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The coupon section is shown only when UserUtils reports coupons as enabled. When it is
        // hidden, the switch cannot be toggled, so couponApplied stays false.
        if (UserUtils.isCouponEnabled(this)) {
            linear_coupon.setVisibility(View.VISIBLE);
        } else {
            linear_coupon.setVisibility(View.GONE);
        }

        // The checks run in a fixed order: phone, subject info, invoice, agreement, then the
        // pending retry dialogs. The first check that fails shows its message or dialog and
        // returns, so no order request is sent.
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测手机号
                if (UserUtils.getPhone(getApplicationContext()).equals("")) {
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                    return;
                }

                //检测个人主体
                if(!UserUtils.hasSubjectInfo(getApplicationContext())){
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    return;
                }


                //检查发票信息
                if(fapiaoEnabled){
                    if(fapiaoBean==null||fapiaoBean.invoiceType==null){
                        ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                        return;
                    }

                    boolean isComplete=checkInvoiceInfo();
                    if(!isComplete){
                        ToastUtils.show(getApplicationContext(),"请先填写发票信息");
                        return;
                    }

                    if(invoiceTipType==1){
                        ToastUtils.show(BrandConfirPayActivity3.this,"你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                        return;
                    }else if(invoiceTipType==2){
                        ToastUtils.show(BrandConfirPayActivity3.this,"你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                        return;
                    }else if(invoiceTipType==3){
                        ToastUtils.show(BrandConfirPayActivity3.this,"你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                        return;
                    }
                }


                //检查协议
                if(!iv_agree_select.isSelected()){
                    showConfirmDialog("您是否阅读并同意《汇桔云平台交易服务协议》？");
                    return;
                }

                // These are retries of a payment already started. payResultCode 2 with payType "0"
                // reopens the phone code dialog, and lastErrorCode 2 (set by the wallet pay
                // callback) with payType "7" reopens the password dialog. Neither creates a new
                // order.
                if(payResultCode==2&&"0".equals(payType)){
                    showPhoneCodeDialog();
                    return;
                }
                if(lastErrorCode==2&&"7".equals(payType)){
                    showPayPasswordDialog();
                    return;
                }

                // isOffline set to true here is what lets onResume open the transaction record
                // when the user returns with payType "2" and no callback flag.
                queryCount=0;
                isOffline=true;

                //提交订单
                String data = null;
                JSONObject object = new JSONObject();
                try {
                    object.put("interfaceVersion", userId);

                    // When noticeShown is set, the body carries only the pay type and an order
                    // number taken from companyName. Otherwise the full order with account,
                    // subject, city and rows is built.
                    if (noticeShown) {
                        object.put("payType", payType);
                        object.put("orderNum", companyName);
                    } else {
                        object.put("payType", payType);
                        object.put("memLevel", defaultUserType);
                        object.put("orderSource", defaultPayType);
                        object.put("deviceInfo", deviceId);
                        object.put("bankCode", bankName);
                        object.put("accountCode",accountCode);
                        object.put("accountName",accountName);
                        object.put("accountNo",accountNum);
                        object.put("subjectCode",subjectCode);
                        object.put("subjectName",subjectName);
                        object.put("city",locatedCity);
                        // Each row gets one object, and all rows share one group number made from
                        // the current timestamp. Only the first row gets combFirstLine "1" and
                        // orderCategory as its right item name. For example, three rows give "1",
                        // "0", "0", and the later rows carry their member product's right item
                        // name only when byOwnerFlag is "1".
                        JSONArray array = new JSONArray();

                        String groupNo = DateUtils2.getTimeStamp();
                        int postion = 0;
                        if (cdInfoList != null) {
                            for (ZuHeDetailBean.CdInfo cdInfo : cdInfoList) {
                                JSONObject data_object = new JSONObject();
                                data_object.put("combGroupNo", groupNo);
                                data_object.put("combType", combType);
                                if (postion == 0){
                                    data_object.put("combFirstLine", "1");
                                    data_object.put("rightItemName", orderCategory);
                                }else {
                                    data_object.put("combFirstLine", "0");
                                    if ("1".equals(byOwnerFlag)){
                                        data_object.put("rightItemName", cdInfo.getMemberProduct().get(cdInfo.postion).rightItmeName);
                                    }
                                }
                                data_object.put("combAssociateType", "2");
                                data_object.put("cdId",cdInfo.getId());
                                // The product is picked from the row's selected index postion.
                                // Member rows also send specialFlag and the realPrice that
                                // onTaxLoaded computed, which may come from specialRightPrices.
                                if ("0".equals(byOwnerFlag)) {
                                    data_object.put("productId",cdInfo.getCommemProduct().get(cdInfo.postion).id);
                                } else {
                                    data_object.put("productId",cdInfo.getMemberProduct().get(cdInfo.postion).id);
                                    data_object.put("specialFlag",orderRemark);
                                    data_object.put("sellingPrice", cdInfo.realPrice);
                                }
                                data_object.put("buyNum",cdInfo.getBuyNum());

                                //使用第一张已选优惠券
                                if (couponApplied && couponList != null && !couponList.isEmpty()) {
                                    if ("1".equals(couponList.get(0).commodityScope)) {
                                        data_object.put("couponId", couponList.get(0).id);
                                        data_object.put("couponUserId", couponList.get(0).userCouponId);
                                    } else if ("2".equals(couponList.get(0).commodityScope)) {
                                        for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                            if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                if (String.valueOf(cdInfo.getCategoryId1()).equals(couponList.get(0).commodityScopeList.get(i).categoryId1)) {
                                                    data_object.put("couponId", couponList.get(0).id);
                                                    data_object.put("couponUserId", couponList.get(0).userCouponId);
                                                    break;
                                                }
                                            } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                if (String.valueOf(cdInfo.getCategoryId1()).equals(couponList.get(0).commodityScopeList.get(i).categoryId1) && String.valueOf(cdInfo.getCategoryId2()).equals(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    data_object.put("couponId", couponList.get(0).id);
                                                    data_object.put("couponUserId", couponList.get(0).userCouponId);
                                                    break;
                                                }
                                            }

                                        }
                                    } else if ("3".equals(couponList.get(0).commodityScope)) {
                                        for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                            // Each row is matched by its own commodity id.
                                            if (String.valueOf(cdInfo.getId()).equals(couponList.get(0).commodityScopeList.get(i).commodityId)) {
                                                data_object.put("couponId", couponList.get(0).id);
                                                data_object.put("couponUserId", couponList.get(0).userCouponId);
                                                break;
                                            }
                                        }
                                    }
                                }
                                array.put(data_object);
                                postion++;
                            }
                        }
                        object.put("shoppingCartList",array);
                        object.put("equityId",equityId);
                        object.put("equityConId",equityConId);
                    }
                    // If building or encrypting throws, the error is printed and no order is
                    // submitted.
                    LogUtil2.d(object.toString());
                    data = EncryptUtils.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The loading indicator is dismissed by the combo order callback's error path or
                // further down the callback chain.
                showLoading();
                // The result arrives in the combo order callback that initData registers.
                taxPresenter.loadComboOrders(getApplicationContext(), data);
            }
        });
        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recylerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // orderName is passed to the success screen as "name" after a successful wallet payment.
        orderName ="购物车";
        Bundle bundle = getIntent().getExtras();
        // Without extras, none of the order fields are read, but the base setup still runs and the
        // presenter callbacks are still registered.
        if (bundle != null) {

            // The member level is sent as memLevel in the full order body.
            defaultUserType = (UserUtils.getMemLevel(getApplicationContext()));
            byOwnerFlag = bundle.getString(ORDER_TYPE_KEY);
            combType = bundle.getString(COMB_TYPE_KEY);
            equityId = bundle.getString(EQUITY_ID_KEY);
            equityConId = bundle.getString(EQUITY_CON_ID_KEY);
            orderCategory = bundle.getString("quan_yi_name");
            orderRemark = bundle.getString("quan_yi_flag");
            List<StoreInfo> storeInfos = (List<StoreInfo>) bundle.getSerializable(GROUPS_KEY);

            // The commodity number comes from the first group's first row, using that row's
            // selected product index. It is used by loadThemeDetail when the wallet row is tapped.
            if(storeInfos!=null&&storeInfos.size()>0){
                ZuHeDetailBean.CdInfo  cdInfo = storeInfos.get(0).getList().get(0);
                if("0".equals(byOwnerFlag)){
                    ZuHeDetailBean.CommemProductListBean commemProductListBean = cdInfo.getCommemProduct().get(cdInfo.postion);
                    commodityId = commemProductListBean.commodityNo;
                }else {
                    ZuHeDetailBean.MemberProductListBean memberProductListBean = cdInfo.getMemberProduct().get(cdInfo.postion);
                    commodityId = memberProductListBean.commodityNo;
                }
            }

            // The flag defaults to false. Together with order type "1", it enables the wallet row
            // and makes onTaxLoaded use specialRightPrices.
            isYueLocked=bundle.getBoolean(IS_SPECIAL_RIGHT_KEY,false);

            if("1".equals(byOwnerFlag) && isYueLocked){
                // Because the stub is inflated here, the wallet row exists only for this
                // combination of flags.
                View layoutView=((ViewStub)findViewById(R.id.viewstub_qian_bao)).inflate();

                 walletIcon=(ImageView) layoutView.findViewById(R.id.img_qian_bao);
                 walletBalanceText=(TextView)layoutView.findViewById(R.id.tv_qian_bao_money);
                 ivSelectFlag=(ImageView)layoutView.findViewById(R.id.iv_qian_bao_select);
                 walletView=layoutView;

                 // Tapping the wallet row switches payType to "7" and deselects every other
                 // method. The theme detail is loaded only when isHuiFenQi is false.
                 walletView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         payType="7";

                         iv_zhifubao_select.setSelected(false);
                         iv_weixin_select.setSelected(false);
                         iv_yue_select.setSelected(false);
                         iv_xianxia_select.setSelected(false);
                         ivSelectFlag.setSelected(true);
                         tv_pay_now.setText("立即支付");
                         if(canChooseArea){
                             tv_choose_area.setVisibility(View.VISIBLE);
                         }else{
                             tv_choose_area.setVisibility(View.INVISIBLE);
                         }

                         ll_huikuan.setVisibility(View.GONE);
                         if(!isHuiFenQi){
                            showLoading();
                             accountPresenter.loadThemeDetail(getApplicationContext(), city,commodityId,"0",payType);
                         }
                     }
                 });

                 // A positive balance hands control to enablePayButton, which weighs it against
                 // minBalance. A zero balance greys out and disables the wallet row. Errors are
                 // ignored, so the row keeps the state it had when it was inflated.
                 taxPresenter.setWalletCallBack(new IDataCallBack() {
                     public void onBalanceLoaded(final QianBaoBean qianBao) {
                         if(qianBao!=null){
                            availableBalance2=qianBao.availableMoney;
                            walletBalanceText.setText("当前可用余额: "+qianBao.availableMoney.toString());
                            if (qianBao.availableMoney.compareTo(BigDecimal.ZERO)>0) {
                                enablePayButton();
                            } else {
                                walletView.setEnabled(false);
                                walletIcon.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
                                walletBalanceText.setTextColor(Color.parseColor("#666666"));
                            }
                         }
                     }

                     @Override
                     public void onSuccess(Object obj){
                         onBalanceLoaded((QianBaoBean) obj);
                     }

                     @Override
                     public void onError(int errorCode, String msg) {

                     }
                 });
                 taxPresenter.loadWallet(getApplicationContext());
            }
            specialRightPrices = (HashMap<String, String>) bundle.getSerializable(SPECIAL_RIGHT_PRICE_KEY);
        }
        super.initData();
        // Once the order exists, its number is kept for invoicing and payment. If minBalance is
        // below 0.00001, for example a 100 total with a 100 coupon, the success screen opens
        // without any payment step. Otherwise submitOrder continues the chain.
        taxPresenter.setComboOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                onOrderCreated((OrderBrandBean) obj);
            }
            public void onOrderCreated(final OrderBrandBean orderBrandBean) {
                brandOrder = orderBrandBean;
                orderNum = orderBrandBean.order.orderNum;

                if(minBalance<0.00001){
                    Intent intent = new Intent(BrandConfirPayActivity3.this, BrandPaySuccessActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    submitOrder();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
            }
        });


        // fapiaoBean.orderNo is written before fapiaoEnabled is checked, so fapiaoBean must be
        // non-null even when invoices are off. With invoices on, the invoice callback below
        // continues to handlePayResult; with them off, payment starts here. Any error opens the
        // transaction record.
        payPresenter.setCartContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                onOrderSubmitted((String) obj);
            }

            public void onOrderSubmitted(String obj) {
                fapiaoBean.orderNo=orderNum;
                if(fapiaoEnabled){
                    invoicePresenter.putFaPiao(getApplicationContext(), fapiaoBean.invoiceType,fapiaoBean.certifType,fapiaoBean.invoiceHead,fapiaoBean.invoiceCode,
                            fapiaoBean.orderNo,fapiaoBean.phone,fapiaoBean.email,fapiaoBean.userName,fapiaoBean.content, fapiaoBean.crmid, fapiaoBean.address,
                            fapiaoBean.custAddr, fapiaoBean.custPhone,fapiaoBean.taxpayerProve,fapiaoBean.businessLicence, fapiaoBean.bank, fapiaoBean.bankId,
                            fapiaoBean.invoiceDataImg,fapiaoBean.invoiceAddress);
                }else{
                    dismissLoading();
                    handlePayResult(brandOrder);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();

                openTransactionRecord();
            }
        });


        // A successful invoice upload continues to payment. On failure the message is shown
        // through string concatenation, so a null message appears as "null", and the transaction
        // record opens.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                onInvoiceSubmitted((String) obj);
            }

            public void onInvoiceSubmitted(final String orderBrandBean) {
                dismissLoading();
                handlePayResult(brandOrder);
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                ToastUtils.show(getApplicationContext(), ""+msg);

                 openTransactionRecord();
            }
        });

        // The response code is kept in lastErrorCode so that a later pay tap can retry. Code 1
        // opens the success screen marked as a wallet payment, codes 2 to 4 show the server
        // message, code 5 reopens the password dialog, and any other code opens the transaction
        // record. A null response only dismisses the loading indicator.
        taxPresenter.setWalletPayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                onBalancePayResult((ResponseData)obj);
            }

            public void onBalancePayResult(ResponseData orderBrandBean) {
                dismissLoading();
                if (orderBrandBean != null) {
                    lastErrorCode = orderBrandBean.getCode();
                    switch (orderBrandBean.getCode()) {
                        case 1: {
                            Intent intent = new Intent(BrandConfirPayActivity3.this, BrandPaySuccessActivity.class);
                            intent.putExtra("name", orderName);
                            intent.putExtra("is_yue_pay", "1");
                            startActivity(intent);
                            finish();
                            }
                            break;
                        case 2:
                        case 3:
                        case 4: {
                            if (!StringUtils.isEmpty(orderBrandBean.getMessage())) {
                                ToastUtils.show(getApplicationContext(), orderBrandBean.getMessage());
                            }
                        }
                        break;
                        case 5:
                            showPayPasswordDialog();
                            break;
                        default: {
                            openTransactionRecord();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
                openTransactionRecord();
            }
        });


        switch_btn_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on rebuilds couponJson from the current rows. It uses the
                // product's list price, not the realPrice computed by onTaxLoaded, and then opens
                // the picker with request code 1. Turning it off removes the discount and
                // recomputes the totals.
                if (isChecked) {
                    couponApplied = true;
                    couponJson = "";
                    JSONArray array = new JSONArray();
                    try {
                        if (cdInfoList != null) {
                            for (ZuHeDetailBean.CdInfo cdInfo : cdInfoList) {
                                JSONObject data_object = new JSONObject();
                                data_object.put("cdId",cdInfo.getId());
                                if ("0".equals(byOwnerFlag)) {
                                    data_object.put("productId",cdInfo.getCommemProduct().get(cdInfo.postion).id);
                                } else {
                                    data_object.put("productId",cdInfo.getMemberProduct().get(cdInfo.postion).id);
                                }
                                data_object.put("buyNum",cdInfo.getBuyNum());
                                if ("0".equals(byOwnerFlag)){
                                    data_object.put("sellingPrice", cdInfo.getCommemProduct().get(cdInfo.postion).price);
                                }else{
                                    data_object.put("sellingPrice", cdInfo.getMemberProduct().get(cdInfo.postion).price);
                                }
                                array.put(data_object);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    couponJson = array.toString();

                    Intent intent = new Intent(BrandConfirPayActivity3.this, OrderCouponListActivity.class);
                    intent.putExtra("couponJson", couponJson);
                    startActivityForResult(intent, 1);
                } else {
                    rel_coupon_info.setVisibility(View.GONE);
                    couponApplied = false;
                    orderAmount = 0.0;
                    onTaxLoaded();
                }
            }
        });
    }

    /**
     * Payment is chosen in this order: a non-empty Alipay string, then a WeChat payload, then the
     * offline option if it is selected, then payType "7" (the wallet password), and finally the
     * phone code dialog. payStatus is set to 1 before any of them.
     */
    private void handlePayResult(final OrderBrandBean  orderBrandBean) {
        payStatus = 1;
        String alipay = orderBrandBean.aliPay;
        Object wxpay = orderBrandBean.wxPay;
        orderNum = orderBrandBean.order.orderNum;
        fapiaoBean.orderNo=orderBrandBean.order.orderNum;
        if (!TextUtils.isEmpty(alipay)) {
            payWithAlipay(alipay);
        } else if (wxpay != null) {
            try {
                // The WeChat payload is expected to be a Gson LinkedTreeMap. A payload of another
                // type throws, the exception is printed, and nothing else happens.
                LinkedTreeMap jsonobject = (LinkedTreeMap) wxpay;
                // A map that contains "retcode" is skipped, so no request is sent and no message
                // is shown.
                if (!jsonobject.containsKey("retcode")) {
                    PayReq req = new PayReq();

                    req.appId = (String) jsonobject.get("appid");
                    req.partnerId = (String) jsonobject.get("partnerid");
                    req.prepayId = (String) jsonobject.get("prepayid");
                    req.nonceStr = (String) jsonobject.get("noncestr");
                    req.timeStamp = (String) jsonobject.get("timestamp");
                    req.packageValue = (String) jsonobject.get("package");
                    req.sign = (String) jsonobject.get("sign");
                    JSONObject jObject = new JSONObject();
                    // extData is carried back with the WeChat payment response.
                    jObject.put("type", "303");
                    req.extData = jObject.toString();
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (iv_xianxia_select.isSelected()) {
            startActivity(new Intent(BrandConfirPayActivity3.this, ZhiFuSuccessActivity.class));
        } else if("7".equals(payType)){
            showPayPasswordDialog();
        }else {
            showPhoneCodeDialog();
        }
    }

    /**
     * Recomputes every row and the total from the intent extras each time it is called, and
     * returns early if the cart map or the group list is missing. Each group is its first row,
     * which is always marked chosen, followed by the cart entries stored under the group's id. A
     * group id missing from the map throws, and the catch below then skips the total update, but
     * the adapter is still replaced.
     */
    @Override
    protected void onTaxLoaded() {
        Bundle extra = getIntent().getExtras();
        Map<String, List<ZuHeDetailBean.CdInfo>> shoppingCartList = (Map<String, List<ZuHeDetailBean.CdInfo>>) extra.getSerializable(SHOPPING_CART_LIST_KEY);
        List<StoreInfo> storeInfos = (List<StoreInfo>) extra.getSerializable(GROUPS_KEY);
        if (shoppingCartList == null||storeInfos==null) {
            return;
        }
        Double totalCounts = 0.0;
        List<ZuHeDetailBean.CdInfo> couponUse = new ArrayList<>();
        List<ZuHeDetailBean.CdInfo> group = new ArrayList<ZuHeDetailBean.CdInfo>();
        try {
            cdInfoList.clear();
            // The two id buffers are rebuilt as comma-terminated lists, for example "11,12,",
            // separate for ordinary and member rows.
            memberCommodityIds.setLength(0);
            commodityIds.setLength(0);
            for (StoreInfo storeInfo : storeInfos) {
                group.clear();
                ZuHeDetailBean.CdInfo cb = storeInfo.getList().get(0);
                // A name containing "专利" sets isMemberOrder. Nothing in this method resets it to
                // false.
                if(cb.getCdName().contains("专利")){
                    isMemberOrder=true;
                }
                cb.setChoosed(true);
                int buyNumDefalt = cb.getBuyNum();

                group.add(cb);
                group.addAll(shoppingCartList.get(storeInfo.getId()));

                for (ZuHeDetailBean.CdInfo cartModel : group) {
                    if (cartModel.isChoosed()) {
                        Double taxsOne=0.0;
                        Double totalCount=0.0;
                        if ("0".equals(byOwnerFlag)) {
                            ZuHeDetailBean.CommemProductListBean commemBean = cartModel.getCommemProduct().get(cartModel.postion);
                            double commemPrice = Double.valueOf(commemBean.price);
                            cartModel.realPrice=commemPrice;
                            // For example, if the first row has buy count 3, every chosen row in
                            // that group is priced at 3 when combType is "1".
                            if ("1".equals(combType)) {
                                cartModel.setBuyNum(buyNumDefalt);
                            }
                            cartModel.setProductName(commemBean.productName);
                            // The unit tax is rounded first and then multiplied by the count. For
                            // example, price 100 with commTax 0.06 and count 2 gives a tax of 12,
                            // a totalCount of 200, a sumPrice of 212 and adds 212 to totalCounts.
                            taxsOne = NumberUtils.round(commemPrice * commTax.doubleValue()) * cartModel.getBuyNum();
                            totalCount = Double.valueOf(commemBean.price) * cartModel.getBuyNum();
                            commodityIds.append(cartModel.getId());
                            commodityIds.append(",");
                        } else {
                            ZuHeDetailBean.MemberProductListBean memberBean = cartModel.getMemberProduct().get(cartModel.postion);
                            String actualPrice="0";

                            // With the special-right flag, the price comes from
                            // specialRightPrices, falling back to "0" if the map is null or lacks
                            // the key. Otherwise the member product's own price is used.
                            if(isYueLocked){
                                if(specialRightPrices!=null){
                                    actualPrice=specialRightPrices.get(memberBean.commoditySpecifiNo);
                                    if(actualPrice==null){
                                        actualPrice="0";
                                    }
                                }
                            }else{
                                actualPrice=memberBean.price;
                            }

                            double memberPrice = Double.parseDouble(actualPrice);
                            cartModel.realPrice=memberPrice;
                            if ("1".equals(combType)) {
                                cartModel.setBuyNum(buyNumDefalt);
                            }
                            cartModel.setProductName(memberBean.productName);

                            // A quan_yi_flag of "1" makes member rows tax-free.
                            if("1".equals(orderRemark)){
                                taxsOne=0.0;
                            }else {
                                taxsOne = NumberUtils.round(memberPrice * memberTax.doubleValue()) * cartModel.getBuyNum();
                            }

                            totalCount =  Double.valueOf(actualPrice) * cartModel.getBuyNum();
                            memberCommodityIds.append(cartModel.getId());
                            memberCommodityIds.append(",");
                        }
                        cartModel.taxes = (taxsOne);
                        cartModel.sumPrice = (totalCount + cartModel.taxes);
                        totalCounts = taxsOne + (totalCounts + totalCount);
                        // cdInfoList is rebuilt from scratch on every run, so recomputing does
                        // not add the same rows again.
                        this.cdInfoList.add(cartModel);
                        couponUse.add(cartModel);
                        if(cartModel.getCdName().contains("专利")){
                            isMemberOrder=true;
                        }
                    }
                }
                // The invoice type is set to "2" for each group, whichever branch runs.
                if(isMemberOrder){
                    fapiaoBean.invoiceType = "2";
                    invoiceType="2";
                }else{
                    fapiaoBean.invoiceType = "2";
                    invoiceType="2";
                }
            }
            // The coupon amount is subtracted from the taxed total. For example, 212 minus a 20
            // coupon leaves 192, which is shown after "¥". A coupon larger than the total makes
            // the result negative, and the combo callback then treats the order as already paid.
            minBalance=totalCounts-orderAmount;
            phoneNumber = StringUtils.formatPrice(minBalance.toString());
            tv_count_bottom.setText("¥"+phoneNumber);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A new adapter is built on each run from the same rows that were added to cdInfoList. Its
        // submit click opens the tax notice dialog.
        ConfirPayChild3Adapter child3Adapter = new ConfirPayChild3Adapter(getApplicationContext(), couponUse,commTax, memberTax);
        child3Adapter.setSubmitClickListener(new ConfirPayChild3Adapter.SubmitClickListener() {
            @Override
            public void SubmitClick() {
                taxNoticeDialog = new ContractTipsDialog2(BrandConfirPayActivity3.this, R.style.selfDefDialog,"税费说明", "1、会员商品开票需要加收6%税费\n2、普通商品价格已包含税费", new CustomDialogListener() {
                    @Override
                    public void OnClick(View view) {
                        taxNoticeDialog.dismiss();
                    }
                });
                taxNoticeDialog.show();
            }
        });
        recylerview.setAdapter(child3Adapter);



    }


    /**
     * If the wallet balance is below minBalance, the wallet is disabled, the other methods are
     * enabled with WeChat preselected, and payType becomes "2". Otherwise the wallet is selected,
     * the other methods are disabled, and payType becomes "7". For example, a balance of 150
     * against 192 gives "2", while 192 or more gives "7".
     */
    private void enablePayButton() {
        if(availableBalance2.compareTo(BigDecimal.valueOf(minBalance))<0){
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

            walletView.setEnabled(false);
            walletIcon.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
            walletBalanceText.setTextColor(Color.parseColor("#666666"));

            payType = "2";
        }else {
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

            walletView.setEnabled(true);
            walletIcon.setImageResource(R.mipmap.icon_hui_ju_qian_bao);
            walletBalanceText.setTextColor(Color.parseColor("#333333"));

            payType = "7";
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is cleared and the attempt ended here too, so the following onResume neither
        // queries again nor opens the record.
        if(AppConstants.payCallbackState == 1){
            AppConstants.payCallbackState=0;
            isOffline=false;
            showLoading();
            queryPayResult();
        }else{
            // Any return to this screen while the callback flag is not 1 opens the transaction
            // record.
            openTransactionRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flag 1 means a payment callback is pending, so the flag is cleared and the result is
        // queried. Otherwise, returning after a pay tap with payType "2" opens the record, for
        // example when the user comes back from WeChat without the flag being set.
        if(AppConstants.payCallbackState == 1){
            AppConstants.payCallbackState=0;
            showLoading();
            queryPayResult();
        }else{
            if(isOffline && "2".equals(payType)){
                openTransactionRecord();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is routed to onBackClick and consumed; every other key keeps its default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            onBackClick();
            result=true;
        }else{
            result=super.onKeyDown(keyCode, event);
        }
        return result;

    }

    @Override
    protected void onDestroy() {
        // Clearing the shared flag keeps a value left by this screen from being acted on by the
        // next screen that checks it.
        AppConstants.payCallbackState=0;
        super.onDestroy();
    }

    @Override
    protected void onDialogConfirm() {
        // Confirming the agreement dialog only ticks the box, so the user must tap pay again to
        // submit.
        iv_agree_select.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay3;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the coupon picker (request code 1) is handled. A cancelled picker
        // leaves the switch on, and no coupon ids are attached unless an earlier pick left
        // couponList non-empty.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                couponList = (List<CouponOrderListBean>) data.getSerializableExtra("couponSelectData");
                // couponSelectedFlag becomes "1" on any OK result, including an empty selection.
                couponSelectedFlag = "1";
                if (couponList == null) {
                    // setChecked(false) also fires the switch listener when the switch was on,
                    // which hides the coupon row and runs onTaxLoaded as well, so the totals are
                    // recomputed twice.
                    switch_btn_coupon.setChecked(false);
                    orderAmount = 0.0;
                    onTaxLoaded();
                } else if (couponList != null && couponList.size() == 0) {
                    switch_btn_coupon.setChecked(false);
                    orderAmount = 0.0;
                    onTaxLoaded();
                } else if (couponList != null && couponList.size() > 0) {
                    // Only the first picked coupon is shown and applied. Tapping its row reopens
                    // the picker with the current selection, and its couponAmount becomes
                    // orderAmount before the totals are recomputed.
                    rel_coupon_info.setVisibility(View.VISIBLE);
                    tv_confir_coupon_wild.setText("满" + NumberUtils.formatAmount(couponList.get(0).thresholdAmount) + "-" + NumberUtils.formatAmount(couponList.get(0).couponAmount) + "元");
                    tv_confir_coupon_money.setText("-￥ " + NumberUtils.formatAmount(couponList.get(0).couponAmount));
                    rel_coupon_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BrandConfirPayActivity3.this, OrderCouponListActivity.class);
                            intent.putExtra("couponJson", couponJson);
                            intent.putExtra("orderCouponBean", (Serializable) couponList);
                            BrandConfirPayActivity3.this.startActivityForResult(intent, 1);
                        }
                    });
                    orderAmount = Double.valueOf(couponList.get(0).couponAmount);
                    onTaxLoaded();
                }
            }
        }
    }
}

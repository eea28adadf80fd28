/*
 * Confirms and pays for the cart items chosen on a previous screen. initData reads the store
 * groups and item map from the Intent. onTaxLoaded turns them into the chosen-item list, per-item
 * taxes and a total less any coupon. The pay button builds an order JSON, encrypts it and sends it
 * through taxPresenter. The order callback then either goes straight to a success screen, when the
 * total is effectively zero, or calls submitOrder. The cart-contract and invoice callbacks then
 * pay by Alipay, WeChat, offline transfer, wallet password or phone code. The fields cartItems,
 * couponList, flag and orderAmount, plus inherited ones such as payType and minBalance, carry
 * state between these steps, and AppConstants.wxPayFlag triggers a payment-result query when the
 * screen returns.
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
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseConfireActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.GwcBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.ui.activity.mycoupon.OrderCouponListActivity;
import com.braderex.yunapp.ui.adapter.ConfirPayAdapter;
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
 * Confirmation screen built on BaseConfireActivity, whose presenters, payment option views and
 * state fields (payType, minBalance, orderNum, fapiaoBean and more) are read and written
 * throughout rather than declared here.
 */
public class BrandConfirPayActivity1 extends BaseConfireActivity {

    /**
     * Keys for the Intent extras; initData reads the product id, shopping cart map, groups and
     * special-produce flag through these constants.
     */
    public static final String EXTRA_PRODUCT_ID_KEY = "product_id";
    public static final String EXTRA_IDENTITY_KEY = "identity";
    public static final String EXTRA_ORDER_NUM_KEY = "order_num";
    public static final String EXTRA_SHOPPING_CART_LIST_KEY = "shoppingCartList";
    public static final String EXTRA_GROUPS_KEY = "groups";
    public static final String EXTRA_IS_SPECIAL_PRODUCE_KEY = "is_special_produce";

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.rel_coupon_info)
    public RelativeLayout rel_coupon_info;
    @BindView(R.id.switch_btn_coupon)
    public Switch switch_btn_coupon;
    @BindView(R.id.tv_pay_now)
    public TextView tv_pay_now;
    @BindView(R.id.tv_count_bottom)
    public TextView tv_count_bottom;
    @BindView(R.id.recylerview)
    public RecyclerView recylerview;
    @BindView(R.id.tv_confir_coupon_wild)
    public TextView tv_confir_coupon_wild;
    @BindView(R.id.tv_confir_coupon_money)
    public TextView tv_confir_coupon_money;
    @BindView(R.id.linear_coupon)
    public LinearLayout linear_coupon;
    @BindView(R.id.tv_fapiao_tips)
    public TextView tv_fapiao_tips;
    @BindView(R.id.iv_wei_xin)
    public ImageView iv_wei_xin;
    @BindView(R.id.iv_zhi_fu_bao)
    public ImageView iv_zhi_fu_bao;
    @BindView(R.id.tv_weixin_tips)
    public TextView tv_weixin_tips;
    @BindView(R.id.tv_zhifubao_tips)
    public TextView tv_zhifubao_tips;
    @BindView(R.id.iv_xianxiazhifu)
    public ImageView iv_xianxiazhifu;
    /**
     * Chosen cart items in store-group order, cleared and refilled by every onTaxLoaded run; both
     * the pay click and the coupon switch send one JSON entry per element.
     */
    private List<GwcBean> cartItems = new ArrayList<>();
    /**
     * Assigned only when the wallet ViewStub is inflated in initData; the wallet callback writes
     * the available balance into it.
     */
    private TextView qianBaoMoneyView;
    /**
     * Kept as a field so the dialog's own click listener can dismiss the instance it belongs to.
     */
    private ContractTipsDialog2 taxDialog;
    /**
     * Item list sent to the coupon picker; kept so tapping the coupon row later reopens the picker
     * with the same items.
     */
    private String couponJson = "";
    /**
     * Coupons returned by the picker; only the first element is ever used, both for the discount
     * and for the per-item couponId fields.
     */
    private List<CouponOrderListBean> couponList = new ArrayList<>();
    /**
     * True while the coupon switch is on; the pay click attaches coupon ids to items only when
     * this is set and couponList is non-empty.
     */
    private boolean flag = false;
    /**
     * Becomes "1" once any coupon result returns.
     */
    private String couponSelectedFlag = "0";

    /**
     * Item lists keyed by StoreInfo id; both this and storeGroups must be non-null, or onTaxLoaded
     * leaves the list and total untouched.
     */
    private Map<String, List<GwcBean>> shoppingCartMap;
    /**
     * The order of these groups fixes the order of items in cartItems and in the order sent to the
     * server.
     */
    private List<StoreInfo> storeGroups;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * Wires the toolbar, the coupon section and the pay button; the pay click runs a chain of
     * checks, each showing its own prompt and returning early, before any order request is built.
     */
    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this,"querenzhifu_activity");
        setStatusBarTransparent(toolBar);
        //标题栏设置
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When coupons are disabled the switch is hidden, so flag stays false and no coupon ids
        // are ever attached.
        if (UserUtils.isCouponEnabled(BrandConfirPayActivity1.this)) {
            linear_coupon.setVisibility(View.VISIBLE);
        } else {
            linear_coupon.setVisibility(View.GONE);
        }
        tv_pay_now.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 判断是否绑定手机
                String name = UserUtils.getPhone(getApplicationContext());
                // Checks run in this order: phone bound, subject info present, then invoice
                // details if invoicing is on; the first that fails shows its prompt and stops the
                // click.
                if (name.equals("")) {
                    showBindPhoneDialog("如需购买商品，请先绑定手机");
                    return;
                }
                if (!UserUtils.hasSubjectInfo(getApplicationContext())) {
                    showCompleteInfoDialog("购买商品需要您的公司/个人主体信息，请您及时完善，感谢您的理解及支持！");
                    return;
                }
                // With invoicing on, a missing invoiceType or a failing checkInvoiceInfo blocks
                // payment, and invoiceTipType values 1, 2 and 3 each block it with a message
                // naming the invoice kind the changed subject cannot issue.
                if (fapiaoEnabled) {
                    if (fapiaoBean == null || fapiaoBean.invoiceType == null) {
                        ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                        return;
                    }
                    if (!checkInvoiceInfo()) {
                        ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                        return;
                    }
                    if (invoiceTipType == 1) {
                        ToastUtils.show(BrandConfirPayActivity1.this, "你修改的服务主体不支持开具增值税专用发票请重新修改发票信息");
                        return;
                    }
                    if (invoiceTipType == 2) {
                        ToastUtils.show(BrandConfirPayActivity1.this, "你修改的服务主体不支持开具电子普通发票请重新修改发票信息");
                        return;
                    }
                    if (invoiceTipType == 3) {
                        ToastUtils.show(BrandConfirPayActivity1.this, "你修改的服务主体不支持开具纸质普通发票请重新修改发票信息");
                        return;
                    }
                }

                // An unticked agreement only opens the confirm dialog; onDialogConfirm ticks the
                // box, and the user must tap pay again to continue.
                if (!iv_agree_select.isSelected()) {
                    showConfirmDialog("您是否阅读并同意《星河平台交易服务协议》？");
                }else if (payResultCode == 2 && "0".equals(payType)) {
                    showPhoneCodeDialog();
                }else if (lastErrorCode == 2 && "7".equals(payType)) {
                    showPayPasswordDialog();
                } else {
                    // queryCount is reset and isOffline set before the request; onResume later
                    // uses isOffline with payType "2" to open the transaction record.
                    queryCount = 0;
                    isOffline = true;
                    JSONObject object = new JSONObject();
                    String content = null;
                    try {
                        object.put("interfaceVersion", userId);
                        // When noticeShown is set, only payType and an orderNum taken from
                        // companyName are sent, with no item list; otherwise the full order with
                        // account, subject, city and items is built.
                        if (noticeShown) {
                            object.put("payType", payType);
                            object.put("orderNum", companyName);
                        } else {
                            object.put("payType", payType);
                            object.put("orderSource", defaultPayType);
                            object.put("memLevel", defaultUserType);
                            object.put("deviceInfo", deviceId);
                            object.put("invoice", invoiceFlag);
                            object.put("bankCode", bankName);
                            object.put("accountCode", accountCode);
                            object.put("accountName", accountName);
                            object.put("accountNo", accountNum);
                            object.put("subjectCode", subjectCode);
                            object.put("subjectName", subjectName);
                            object.put("city", locatedCity);
                            JSONArray jsonArray = new JSONArray();
                            if (cartItems != null) {

                                for (GwcBean bean : cartItems) {
                                    JSONObject object2 = new JSONObject();
                                    object2.put("id", bean.getId());
                                    object2.put("cdId", bean.getCdId());
                                    object2.put("productId", bean.getProductId());
                                    object2.put("buyNum", bean.getBuyNum());
                                    // The same three values from the quan_yi extras are written
                                    // onto every item entry.
                                    object2.put("rightItemName", orderCategory);
                                    object2.put("sellingPrice", orderSource);
                                    object2.put("specialFlag", orderRemark);
                                    // Only the first selected coupon is applied. Scope "1"
                                    // attaches it to every item, scope "2" to items whose category
                                    // matches a scope entry, and scope "3" to items whose cdId
                                    // matches a commodityId. Items that match nothing carry no
                                    // coupon fields.
                                    if (flag && couponList != null && !couponList.isEmpty()) {
                                        if ("1".equals(couponList.get(0).commodityScope)) {
                                            object2.put("couponId", couponList.get(0).id);
                                            object2.put("couponUserId", couponList.get(0).userCouponId);
                                        } else if ("2".equals(couponList.get(0).commodityScope)) {
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                // A scope entry with only categoryId1 matches any
                                                // item with that first-level category; one with both
                                                // ids needs both to match; entries without
                                                // categoryId1 are ignored. For example, an entry (5,
                                                // empty) matches an item with categories 5/9, while
                                                // (5, 8) does not.
                                                if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1) && StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    if (String.valueOf(bean.getCategoryId1()).equals(couponList.get(0).commodityScopeList.get(i).categoryId1)) {
                                                        object2.put("couponId", couponList.get(0).id);
                                                        object2.put("couponUserId", couponList.get(0).userCouponId);
                                                        // Stops at the first matching scope entry so the
                                                        // coupon fields are written once per item.
                                                        break;
                                                    }
                                                } else if (!StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId1)
                                                        && !StringUtils.isEmpty(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                    //优惠券得有一级分类id和二级分类id
                                                    if (String.valueOf(bean.getCategoryId1()).equals(couponList.get(0).commodityScopeList.get(i).categoryId1)
                                                            && String.valueOf(bean.getCategoryId2()).equals(couponList.get(0).commodityScopeList.get(i).categoryId2)) {
                                                        object2.put("couponId", couponList.get(0).id);
                                                        object2.put("couponUserId", couponList.get(0).userCouponId);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if ("3".equals(couponList.get(0).commodityScope)) {
                                            for (int i = 0; i < couponList.get(0).commodityScopeList.size(); i++) {
                                                // This compares the current item's commodity id
                                                // with the scope entry.
                                                if (String.valueOf(bean.getCdId()).equals(couponList.get(0).commodityScopeList.get(i).commodityId)) {
                                                    object2.put("couponId", couponList.get(0).id);
                                                    object2.put("couponUserId", couponList.get(0).userCouponId);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    jsonArray.put(object2);
                                }
                            } else {
                                JSONObject object3 = new JSONObject();
                                object3.put("cdId", serviceCode);
                                object3.put("productId", productId);
                                object3.put("buyNum", payState);
                                object3.put("rightItemName", orderCategory);
                                object3.put("sellingPrice", orderSource);
                                object3.put("specialFlag", orderRemark);
                                jsonArray.put(object3);
                            }
                            object.put("shoppingCartList", jsonArray);
                        }

                        LogUtil2.d(object.toString());
                        // If building the JSON or encrypting it throws, no order is created.
                        content = EncryptUtils.encrypt(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // The loading indicator appears only once content is ready; the brand-order
                    // callback registered in initData hides it on error.
                    showLoading();
                    taxPresenter.loadBrandOrdersSecond(getApplicationContext(), content);
                }
            }
        });

        // Nested scrolling is turned off so the list scrolls with its enclosing page rather than
        // on its own.
        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recylerview.setNestedScrollingEnabled(false);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            boolean zhuanLi = extras.getBoolean("isZhuanLi", false);
            if (zhuanLi) {
                invoiceType = "2";
            } else {
                invoiceType = "2";
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_confir_pay1;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Reads the Intent extras and sets up the optional wallet row before calling super.initData,
     * then registers the callbacks for order creation, contract submission, invoice upload and
     * wallet payment, and the coupon switch listener.
     */
    @Override
    public void initData() {
        orderName = "购物车";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceCode = extras.getString(EXTRA_PRODUCT_ID_KEY);
            defaultUserType = UserUtils.getMemLevel(getApplicationContext());
            // Unchecked casts of the Serializable extras; both must be present for onTaxLoaded to
            // build the item list.
            shoppingCartMap = (Map<String, List<GwcBean>>) extras.getSerializable(EXTRA_SHOPPING_CART_LIST_KEY);
            storeGroups = (List<StoreInfo>) extras.getSerializable(EXTRA_GROUPS_KEY);
            if (shoppingCartMap != null && storeGroups != null) {
                // The break leaves only the inner loop, so commodityId ends up from the first
                // chosen item of the last group that has one. A group id missing from the map
                // gives a null list and a thrown exception, which the catch swallows, keeping
                // whatever commodityId was set before.
                try {
                    for (StoreInfo group : storeGroups) {
                        List<GwcBean> orders = shoppingCartMap.get(group.getId());
                        for (GwcBean order : orders) {
                            if (order.isChoosed()) {
                                commodityId = order.getCommodityNo();
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // The special-produce flag both shows the wallet option here and zeroes the tax on
            // non-member items in onTaxLoaded.
            isYueLocked = extras.getBoolean(EXTRA_IS_SPECIAL_PRODUCE_KEY, false);

            if(isYueLocked) {
                ViewStub vsQianBao = (ViewStub) findViewById(R.id.viewstub_qian_bao);
                View qianBaoView = vsQianBao.inflate();
                ImageView qianBaoImage = qianBaoView.findViewById(R.id.img_qian_bao);
                qianBaoMoneyView = qianBaoView.findViewById(R.id.tv_qian_bao_money);
                ivSelectFlag = qianBaoView.findViewById(R.id.iv_qian_bao_select);
                // Tapping the wallet row switches payType to "7", clears every other payment
                // selection, hides ll_huikuan and, unless isHuiFenQi is set, reloads the detail
                // data for the new payType.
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
                        if(!isHuiFenQi) {
                            showLoading();
                            accountPresenter.loadThemeDetail(getApplicationContext(), city, commodityId, "0", payType);
                        }
                    }
                });
                // The wallet callback is registered before loadWallet is called, so the balance
                // response always has a handler.
                taxPresenter.setWalletCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        QianBaoBean qianBao = (QianBaoBean) result;
                        showBalance(qianBao);
                    }

                    public void showBalance(QianBaoBean qianBao) {
                        if(qianBao != null) {
                            qianBaoMoneyView.setText("当前可用余额: "+qianBao.availableMoney.toString());
                            // A balance of zero or less greys out and disables the wallet row. A
                            // positive balance below minBalance does the same. Otherwise the
                            // wallet becomes the only choice: the other methods are disabled and
                            // greyed, and payType is forced to "7". For example, with minBalance
                            // 80, a balance of 50 disables the wallet and 100 locks it in.
                            // minBalance is read as it stands when the response arrives;
                            // onTaxLoaded sets it to the payable total.
                            if(qianBao.availableMoney.compareTo(BigDecimal.ZERO)>0) {
                                if(qianBao.availableMoney.compareTo(BigDecimal.valueOf(minBalance.doubleValue()))<0) {
                                    qianBaoView.setEnabled(false);
                                    qianBaoImage.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
                                    qianBaoMoneyView.setTextColor(Color.parseColor("#666666"));
                                } else {
                                    iv_weixin_select.setSelected(false);
                                    ivSelectFlag.setSelected(true);
                                    ll_weixin.setEnabled(false);
                                    ll_zhifubao.setEnabled(false);
                                    ll_yue.setEnabled(false);
                                    iv_wei_xin.setImageResource(R.mipmap.icon_weixin_pay_gray);
                                    iv_zhi_fu_bao.setImageResource(R.mipmap.icon_zhi_fu_bao_gray);
                                    tv_weixin_tips.setTextColor(Color.parseColor("#666666"));
                                    tv_zhifubao_tips.setTextColor(Color.parseColor("#666666"));
                                    ll_xianxia.setEnabled(false);
                                    iv_xianxiazhifu.setImageResource(R.mipmap.xianxiazhifu_gray);
                                    payType = "7";
                                }
                            } else {
                                qianBaoView.setEnabled(false);
                                qianBaoImage.setImageResource(R.mipmap.icon_hui_ju_qian_bao_gray);
                                qianBaoMoneyView.setTextColor(Color.parseColor("#666666"));
                            }
                        }
                    }

                    // On failure nothing changes, so the wallet row stays enabled and shows no
                    // balance text.
                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                });
                taxPresenter.loadWallet(getApplicationContext());
            }

            // These values are sent as rightItemName, sellingPrice and specialFlag on each order
            // item, and sellingPrice also goes into the coupon request.
            orderCategory = extras.getString("quan_yi_name");
            orderSource = extras.getString("quan_yi_price");
            orderRemark = extras.getString("quan_yi_flag");
        }
        super.initData();

        // Stores the created order and its number. A total below 0.00001 (for example 100 fully
        // covered by a 100 coupon, or a coupon larger than the total, which leaves minBalance
        // negative) goes straight to the success screen; any other total goes on to submitOrder.
        taxPresenter.setBrandOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                OrderBrandBean orderBean = (OrderBrandBean) result;
                handleOrder(orderBean);
            }

            public void handleOrder(OrderBrandBean orderBean) {
                brandOrder = orderBean;
                orderNum = brandOrder.order.orderNum;

                if (minBalance < 0.00001) {
                    Intent intent = new Intent(BrandConfirPayActivity1.this, BrandPaySuccessActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    submitOrder();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(getApplicationContext(), msg);
            }
        });

        // Once the order is submitted, fapiaoBean receives orderNum (the field, not the callback
        // argument). With invoicing on, payment waits for the invoice upload callback; otherwise
        // it starts at once. A failure sends the user to the transaction record.
        payPresenter.setCartContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String orderNo = (String) result;
                handleOrderNo(orderNo);
            }

            public void handleOrderNo(final String orderNo) {
                fapiaoBean.orderNo = orderNum;
                if (fapiaoEnabled) {
                    invoicePresenter.putFaPiao(getApplicationContext(), fapiaoBean.invoiceType, fapiaoBean.certifType, fapiaoBean.invoiceHead, fapiaoBean.invoiceCode,
                            fapiaoBean.orderNo, fapiaoBean.phone, fapiaoBean.email, fapiaoBean.userName, fapiaoBean.content, fapiaoBean.crmid,
                            fapiaoBean.address, fapiaoBean.custAddr, fapiaoBean.custPhone, fapiaoBean.taxpayerProve, fapiaoBean.businessLicence,
                            fapiaoBean.bank, fapiaoBean.bankId, fapiaoBean.invoiceDataImg, fapiaoBean.invoiceAddress);
                } else {
                    hideLoading();
                    handlePayResult(brandOrder);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                openTransactionRecord();
            }
        });

        // Payment starts only after the invoice upload succeeds; on failure the message is shown
        // and the user is sent to the transaction record instead of paying.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                String orderNo = (String) result;
                handleInvoiceDone(orderNo);
            }

            public void handleInvoiceDone(String orderNo) {
                hideLoading();
                handlePayResult(brandOrder);
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), msg + "");
                // 进账户流水
                openTransactionRecord();

            }
        });
        // Wallet payment result: code 1 opens the success screen, codes 2 to 4 show the server
        // message, code 5 asks for the pay password again, and any other code opens the
        // transaction record.
        taxPresenter.setWalletPayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                ResponseData data = (ResponseData) result;
                handlePayCode(data);
            }

            public void handlePayCode(ResponseData data) {
                hideLoading();
                if (data != null) {
                    // Storing the code lets a later pay click with payType "7" reopen the password
                    // dialog when this code was 2, instead of creating another order.
                    lastErrorCode = data.getCode();
                    switch (data.getCode()) {
                        case 1:
                            //余额支付支付成功
                            Intent intent = new Intent(BrandConfirPayActivity1.this, BrandPaySuccessActivity.class);
                            intent.putExtra("name", orderName);
                            intent.putExtra("is_yue_pay", "1");
                            startActivity(intent);
                            finish();
                            break;
                        case 2:
                            if(!StringUtils.isEmpty(data.getMessage())) {
                                ToastUtils.show(getApplicationContext(), data.getMessage());
                            }
                            break;
                        case 3:
                            if(!StringUtils.isEmpty(data.getMessage())) {
                                ToastUtils.show(getApplicationContext(), data.getMessage());
                            }
                            break;
                        case 4:
                            if(!StringUtils.isEmpty(data.getMessage())) {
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
            public void onError(int errorCode, String msg) {
                hideLoading();
                if(!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(getApplicationContext(), msg);
                }
                openTransactionRecord();
            }
        });

        // Turning the switch on sends the chosen items to the coupon picker (request code 1),
        // whose result arrives in onActivityResult. Turning it off hides the coupon row, clears
        // the discount and recomputes the total.
        switch_btn_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    flag = true;
                    JSONArray array = new JSONArray();
                    try {
                        if (cartItems != null) {
                            for (GwcBean bean : cartItems) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cdId", bean.getCdId());
                                jsonObject.put("productId", bean.getProductId());
                                jsonObject.put("buyNum", bean.getBuyNum());
                                jsonObject.put("sellingPrice", orderSource);
                                array.put(jsonObject);
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cdId", serviceCode);
                            jsonObject.put("productId", productId);
                            jsonObject.put("buyNum", payState);
                            jsonObject.put("sellingPrice", orderSource);
                            array.put(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saved even if building the array failed partway, so the picker receives
                    // whatever entries were added before the exception.
                    couponJson = array.toString();
                    Intent intent = new Intent(BrandConfirPayActivity1.this, OrderCouponListActivity.class);
                    intent.putExtra("couponJson", couponJson);
                    startActivityForResult(intent, 1);

                } else {
                    rel_coupon_info.setVisibility(View.GONE);
                    flag = false;
                    // The discount must be reset before onTaxLoaded, because the total there is
                    // computed as the taxed amount minus orderAmount.
                    orderAmount = 0.0;
                    onTaxLoaded();
                }
            }
        });
    }

    /**
     * 支付处理
     *
     * @param result
     */
    private void handlePayResult(OrderBrandBean result) {

        payStatus = 1;
        String alipay = result.aliPay;
        Object wxResponse = result.wxPay;
        orderNum = result.order.orderNum;


        fapiaoBean.orderNo = result.order.orderNum;


        // Routes are tried in this order: a non-empty aliPay string, then a wxPay object, then the
        // offline option when it is selected, then the wallet password for payType "7", and
        // otherwise the phone code dialog.
        if (!TextUtils.isEmpty(alipay)) {
            payWithAlipay(alipay);
        } else if (wxResponse != null) {
            try {
                // Gson turns a field typed as Object into a LinkedTreeMap, so the WeChat
                // parameters are read from it by key. A map containing "retcode" sends no request,
                // and a value of another type is caught below without any message.
                LinkedTreeMap tree = (LinkedTreeMap) wxResponse;
                if (!tree.containsKey("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = (String) tree.get("appid");
                    req.partnerId = (String) tree.get("partnerid");
                    req.prepayId = (String) tree.get("prepayid");
                    req.nonceStr = (String) tree.get("noncestr");
                    req.timeStamp = (String) tree.get("timestamp");
                    req.packageValue = (String) tree.get("package");
                    req.sign = (String) tree.get("sign");
                    JSONObject object = new JSONObject();
                    // extData is handed back by WeChat in the payment response, carrying the type
                    // "301" with it.
                    object.put("type", "301");
                    req.extData = object.toString();
                    // The request is sent only when WeChat is installed; otherwise a toast is
                    // shown and no payment starts.
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未安装微信");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(iv_xianxia_select.isSelected()){
            Intent intent = new Intent();
            intent.setClass(this, ZhiFuSuccessActivity.class);
            startActivity(intent);

        }else if("7".equals(payType)) {
            showPayPasswordDialog();

        } else {
            showPhoneCodeDialog();
        }
    }


    /**
     * Rebuilds the chosen-item list, the per-item taxes, the total and the adapter. It runs as the
     * base activity's hook and again here after every coupon change, so it must stay repeatable.
     */
    @Override
    protected void onTaxLoaded() {
        if (shoppingCartMap != null && storeGroups != null) {
            Double price, taxes;
            List<StoreInfo> availableStores = new ArrayList<>();
            Map<String, List<GwcBean>> availableOrders = new HashMap<>();
            Double amount = 0D;
            try {
                // Clearing these first keeps repeated runs from adding duplicates; the two id
                // builders end up as comma-joined cdIds, such as "12,15,", split between member
                // and other items.
                cartItems.clear();
                memberCommodityIds.setLength(0);
                commodityIds.setLength(0);
                for (StoreInfo group : storeGroups) {
                    // A group chosen as a whole is listed even if none of its items are chosen;
                    // any other group is added at its first chosen item, and the contains check
                    // keeps it from being listed twice.
                    if (group.isChoosed()) {
                        availableStores.add(group);
                    }
                    List<GwcBean> orders = shoppingCartMap.get(group.getId());
                    List<GwcBean> selectedOrders = new ArrayList<>();
                    for (GwcBean order : orders) {
                        if (order.isChoosed()) {
                            if (!availableStores.contains(group)) {
                                availableStores.add(group);
                            }
                            // Each line is unit price times quantity. A price string that is not a
                            // number throws, which the outer catch absorbs, leaving the shown
                            // total from the previous run.
                            price = Double.valueOf(order.getPrice()) * order.getBuyNum();
                            amount += price;
                            Double priceEach = Double.parseDouble(order.getPrice());
                            // 判断是否为会员服务
                            if (order.getAttr() == 0) {
                                // Member items (attr 0) pay commTax and the other items pay
                                // memberTax. The tax is rounded per unit before it is multiplied
                                // by the quantity. For example, unit 100, commTax 0.06 and buyNum
                                // 3 give price 300, taxes round(6) * 3 = 18 and sumPrice 318.
                                taxes = NumberUtils.round(priceEach * commTax) * order.getBuyNum();
                                memberCommodityIds.append(order.getCdId());
                                memberCommodityIds.append(",");
                            } else {
                                // For special-produce orders, non-member items carry no tax, so
                                // their sumPrice equals price.
                                if (isYueLocked) {
                                    taxes = 0D;
                                } else {
                                    taxes = NumberUtils.round(priceEach * memberTax) * order.getBuyNum();
                                }
                                commodityIds.append(order.getCdId());
                                commodityIds.append(",");
                            }
                            order.taxes = taxes;
                            order.sumPrice = price + order.taxes;
                            amount += taxes;
                            // cartItems is rebuilt from scratch on every run, so recomputing does
                            // not append the same orders again.
                            cartItems.add(order);
                            selectedOrders.add(order);
                        }
                    }
                    availableOrders.put(group.getId(), selectedOrders);
                }

                // The coupon amount is taken off the taxed total; for example, 318 with a 20
                // coupon gives 298. The formatted text goes into phoneNumber and the raw value
                // into minBalance, which the order callback and wallet balance check both read.
                amount = amount - orderAmount;
                String amountText = StringUtils.formatMoney(amount.toString());
                phoneNumber = amountText;
                minBalance = amount;
                tv_count_bottom.setText("¥" + amountText);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

            // A new adapter is built on every run with the current tax rates; its submit click
            // only opens the tax explanation dialog.
            ConfirPayAdapter adapter = new ConfirPayAdapter(getApplicationContext(), availableStores, availableOrders, commTax, memberTax);
            adapter.setSubmitClickListener(new ConfirPayAdapter.SubmitClickListener() {
                @Override
                public void SubmitClick() {
                    taxDialog = new ContractTipsDialog2(BrandConfirPayActivity1.this, R.style.selfDefDialog, "税费说明", "1、会员商品开票需要加收6%税费\n2、普通商品价格已包含税费", new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            taxDialog.dismiss();
                        }
                    });
                    taxDialog.show();
                }
            });
            recylerview.setAdapter(adapter);

        }
    }


    /**
     * Returning with wxPayFlag 1 clears the flag, turns isOffline off and queries the payment
     * result; any other return opens the transaction record. The flag is cleared first because
     * onResume runs right after onNewIntent and would otherwise query a second time.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppConstants.wxPayFlag == 1) {
            AppConstants.wxPayFlag = 0;
            isOffline = false;
            showLoading();
            queryPayResult();
        } else {
            openTransactionRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After WeChat pay the result is queried once; otherwise, if an order was just sent with
        // payType "2", the transaction record is opened on return.
        if (AppConstants.wxPayFlag == 1) {
            AppConstants.wxPayFlag = 0;
            showLoading();
            queryPayResult();
        } else {
            if (isOffline && "2".equals(payType)) {
                openTransactionRecord();
            }
        }
    }

    /**
     * The back key is consumed and handed to onBackClick, so leaving goes through the same path as
     * the custom back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键交给自定义的返回处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The flag is static and shared, so it is reset here to keep a stale value from starting a
        // result query in the next instance.
        AppConstants.wxPayFlag = 0;

        super.onDestroy();
    }

    /**
     * Confirming the agreement dialog only ticks the box; the user must tap pay again to continue.
     */
    @Override
    protected void onDialogConfirm() {
        iv_agree_select.setSelected(true);
    }


    /**
     * Handles the coupon picker result. A null or empty list turns the switch off and clears the
     * discount; setChecked(false) also fires the switch listener when the state changes, which
     * resets and recomputes again. A non-empty list shows the first coupon's threshold and amount
     * and applies it to the total.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            couponList = (List<CouponOrderListBean>) data.getSerializableExtra("couponSelectData");
            couponSelectedFlag = "1";
            if (couponList == null) {
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;
                onTaxLoaded();
            } else if (couponList != null && couponList.size() == 0) {
                switch_btn_coupon.setChecked(false);
                orderAmount = 0.0;
                onTaxLoaded();
            } else if (couponList != null && couponList.size() > 0) {
                rel_coupon_info.setVisibility(View.VISIBLE);
                tv_confir_coupon_wild.setText("满" + NumberUtils.formatAmount(couponList.get(0).thresholdAmount) + "-" + NumberUtils.formatAmount(couponList.get(0).couponAmount) + "元");
                tv_confir_coupon_money.setText("-￥ " + NumberUtils.formatAmount(couponList.get(0).couponAmount));
                // Tapping the coupon row reopens the picker with the same item list and the
                // current selection, so the user can change the coupon.
                rel_coupon_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BrandConfirPayActivity1.this, OrderCouponListActivity.class);
                        intent.putExtra("couponJson", couponJson);
                        intent.putExtra("orderCouponBean", (Serializable) couponList);
                        startActivityForResult(intent, 1);
                    }
                });
                // The first coupon's amount becomes orderAmount, which onTaxLoaded subtracts from
                // the taxed total.
                orderAmount = Double.valueOf(couponList.get(0).couponAmount);
                onTaxLoaded();

            }
        }
    }
}

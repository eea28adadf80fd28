/*
 * Shows a confirmation screen for paying installments. The amount and a JSON array of installment
 * ids arrive in the intent extras, the user picks WeChat, Alipay, balance or offline payment, and
 * the confirm button sends an encrypted request through OrderPresenter2. The repay callback routes
 * by result code to a success screen, a toast, a set-password dialog or the transaction record.
 * The balance-pay callback receives an order bean and hands it to Alipay, to WeChat as a PayReq,
 * or to a password dialog that calls payYue. AccountPresenter supplies the balance that enables or
 * greys out the balance option.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.AppConstants;
import com.braderex.common.activity.LocationHelper;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.ZhuTiDetailBean;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandPaySuccessActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.activity.mywallet.SettingPayPwdActivity;
import com.braderex.yunapp.ui.dialog.SheZhiZhiFuMiMaDialog;
import com.braderex.yunapp.ui.dialog.ShuRuMiMaDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:【汇分期】确认支付
 */
public class DialogQueRenZhiFuActivity extends FragmentActivity {


    /**
     * Keys the starting intent must use: MONEY_KEY holds the amount as a string and IDS_ARRAY_KEY
     * holds the installment ids as JSON array text.
     */
    public static final String MONEY_KEY = "money";
    public static final String IDS_ARRAY_KEY = "ids_array";

    /**
     * Set from the extras in onCreate and stays null without them; it is shown in both total
     * labels, compared with the balance, and passed to the password dialog.
     */
    private String money;
    private Unbinder unbinder;
    /**
     * Created by the first showLoading call and reused after that.
     */
    private Dialog loadingDialog;

    @BindView(R.id.img_close)
    ImageView img_close;//关闭
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;//微信
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;//支付宝
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;//余额
    @BindView(R.id.ll_xianxia)
    LinearLayout ll_xianxia;//线下支付
    @BindView(R.id.iv_weixin_select)
    ImageView iv_weixin_select;//微信选择*
    @BindView(R.id.iv_zhifubao_select)
    ImageView iv_zhifubao_select;//支付宝选择*
    @BindView(R.id.iv_yue_select)
    ImageView iv_yue_select;//余额选择*
    @BindView(R.id.iv_xianxia_select)
    ImageView iv_xianxia_select;//线下支付选择*
    @BindView(R.id.tv_count_bottom)
    TextView tv_count_bottom;//底部总额*
    @BindView(R.id.tv_top_money)
    TextView tv_top_money;//上部总额*
    @BindView(R.id.tv_yu_e)
    TextView tv_yu_e;//余额*
    @BindView(R.id.btn_logout)
    Button btn_logout;//确定按钮
    /**
     * Icon and label of the balance option, which the account callback swaps between normal and
     * grey resources.
     */
    @BindView(R.id.img_yuezhifu)
    public ImageView img_yuezhifu;
    @BindView(R.id.tv_yuezhifu)
    public TextView tv_yuezhifu;

    private OrderPresenter2 orderPresenter;
    private IWXAPI wxApi;

    private String deviceInfo;
    /**
     * Stays null when there are no extras or the id text is not valid JSON; JSONObject.put with a
     * null value leaves the key out of the request.
     */
    private JSONArray installmentIdList;
    /**
     * Taken from the order result in handleOrderBean; the password dialog pays against this
     * number.
     */
    private String orderNum;//订单号
    private String defaultPayType = "2";//微信2/支付宝1/余额0/线下4
    private String businessCode = "312";
    /**
     * Changed by the four option rows; it starts at "2" to match the WeChat tick set in onCreate.
     */
    protected String payType = "2";//微信2/支付宝1/余额0/线下4
    private String orderSource = "2";
    private String userType = "普通用户";//下单用户类型

    private int retryCount = 0;
    private boolean fromOrder = false;
    private String pendingType = "1";
    /**
     * Sent in place of the installment ids when fromOrder is true.
     */
    private String orderNo;//订单号
    private int resultState = 0;
    private AMapLocationListener locationListener;
    private String city = "北京";

    private AccountPresenter accountPresenter;
    /**
     * Stays 0.0 until account info arrives, and is reset to 0.0 when either amount fails to parse.
     */
    protected Double availableBalance = 0.0;

    private ShuRuMiMaDialog passwordDialog;
    private SheZhiZhiFuMiMaDialog setPayPwdDialog;

    /**
     * Lets only the first successful theme-detail result enable the confirm button.
     */
    private boolean firstLoad = true;
    private LocationHelper locationHelper;

    /**
     * Bank and subject details copied from ZhuTiDetailBean on each successful theme-detail
     * callback.
     */
    protected String bankName;
    protected String accountCode;
    protected String accountName;
    protected String accountNum;
    protected String subjectCode;
    protected String ownerName;
    protected String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_que_ren_zhi_fu);
        // Runs before binding because it only builds a dialog and requests the permission, not
        // touching any bound view.
        checkLocationPermission();
        MobclickAgent.onEvent(this, "querenzhifuactivity");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Must follow setContentView, since the views are looked up in the inflated layout; every
        // bound field is null before this line.
        unbinder = ButterKnife.bind(this);
        img_close.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each option row stores its code in payType and ticks only its own indicator, so exactly
        // one option shows as selected.
        ll_weixin.setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View v) {
                payType = "2";
                iv_weixin_select.setSelected(true);
                iv_zhifubao_select.setSelected(false);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(false);
                btn_logout.setText("立即支付");
            }
        });

        ll_zhifubao.setOnClickListener(new View.OnClickListener() {//支付宝
            @Override
            public void onClick(View v) {
                payType = "1";
                iv_weixin_select.setSelected(false);
                iv_zhifubao_select.setSelected(true);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(false);
                btn_logout.setText("立即支付");
            }
        });

        ll_yue.setOnClickListener(new View.OnClickListener() {//余额
            @Override
            public void onClick(View v) {
                payType = "0";
                iv_weixin_select.setSelected(false);
                iv_zhifubao_select.setSelected(false);
                iv_yue_select.setSelected(true);
                iv_xianxia_select.setSelected(false);
                btn_logout.setText("立即支付");
            }
        });

        ll_xianxia.setOnClickListener(new View.OnClickListener() {//线下
            @Override
            public void onClick(View v) {
                payType = "4";
                iv_weixin_select.setSelected(false);
                iv_zhifubao_select.setSelected(false);
                iv_yue_select.setSelected(false);
                iv_xianxia_select.setSelected(true);
                // Only the offline option changes the button text, because it submits an
                // application rather than paying at once.
                btn_logout.setText("提交线下支付申请");
            }
        });
        iv_weixin_select.setSelected(true);
        btn_logout.setOnClickListener(new View.OnClickListener() {//确认支付
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh payment attempt with the counter back at zero.
                retryCount = 0;
                startPay();
            }
        });

        orderPresenter = new OrderPresenter2();
        // Success casts the data to OrderBrandBean and routes it through handleOrderResult; any
        // error leaves this screen for the transaction record.
        orderPresenter.setYuePayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                OrderBrandBean orderBean = (OrderBrandBean) data;
                handleOrderResult(orderBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                goToTransactionRecord();
            }
        });

        // Receives the result of the request sent by startPay; errors only hide the loading dialog
        // and show the message when there is one.
        orderPresenter.setHuiFenQiRepayCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ResponseData dataResult = (ResponseData) data;
                handlePayResult(dataResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(getApplication().getApplicationContext(), errorMsg);
                }
            }
        });

        accountPresenter = new AccountPresenter();
        accountPresenter.setAccountInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyAccountInfoBean accountInfoBean = (MyAccountInfoBean) data;
                if (accountInfoBean != null) {
                    String amount = accountInfoBean.availableMoney;
                    tv_yu_e.setText("当前可用余额:¥" + StringUtils.formatMoney(amount));
                    // Example: available "50.00" and money "120.00" give 50.0 < 120.0, so the
                    // balance row is disabled and greyed. If either value fails to parse, both
                    // sides end at 0.0, the comparison is false and the row stays enabled.
                    double needMoney = 0.0;
                    try {
                        availableBalance = Double.valueOf(amount);
                        needMoney = Double.valueOf(money);
                    } catch (Exception e) {
                        availableBalance = 0.0;
                    }

                    //余额不足时禁用余额支付
                    if (availableBalance < needMoney) {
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

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        // The callback parses money, which is only read from the extras further down in this
        // method.
        accountPresenter.loadAccountInfo(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money = bundle.getString(MONEY_KEY);
            try {
                // If formatDecimal throws, money keeps the raw extra value and neither total label
                // is set.
                money = NumberUtils.formatDecimal(money);
                tv_count_bottom.setText("¥" + money);
                tv_top_money.setText("¥" + money);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String idStr = bundle.getString(IDS_ARRAY_KEY);
            try {
                installmentIdList = new JSONArray(idStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        locationHelper = new LocationHelper(getApplicationContext());
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Updates stop once getErrorCode() is 0 and getAddress() returns a non-empty value. Otherwise the
                // listener keeps receiving.
                if (aMapLocation.getErrorCode() == 0) {
                    String areaCode = aMapLocation.getAddress();
                    if (!TextUtils.isEmpty(areaCode)) {
                        locationHelper.stop();
                    }
                }
            }
        };
        // The listener is registered before start so it is in place when updates begin.
        locationHelper.registerListener(locationListener);

        locationHelper.start();

        // On success copies the account details into the fields and hides the loading dialog; an
        // error only hides the loading dialog.
        accountPresenter.setThemeDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ZhuTiDetailBean detailBean = (ZhuTiDetailBean) data;
                if (detailBean != null) {
                    bankName = detailBean.bankName;
                    accountCode = detailBean.accountCode;
                    accountName = detailBean.accountName;
                    accountNum = detailBean.accountNum;
                    subjectCode = detailBean.subjectCode;
                    ownerName = detailBean.name;
                    address = detailBean.address;

                    // Later results update the fields without touching the button again.
                    if (firstLoad) {
                        firstLoad = false;
                        btn_logout.setEnabled(true);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
            }
        });

    }

    /**
     * 发起支付
     */
    private void startPay() {
        JSONObject jsonObject = new JSONObject();
        String param = null;
        try {
            deviceInfo = AppUtils.getDeviceInfo(getApplication());
            // With fromOrder only the pay type and order number are sent; otherwise the pay type,
            // source, device info and installment ids are sent.
            if (fromOrder) {
                jsonObject.put("payType", payType);  //2-微信  1-支付宝  0-余额  4-线下
                jsonObject.put("orderNum", orderNo);
            } else {
                jsonObject.put("payType", payType);//0-余额 1-支付宝 2-微信 4-线下
                jsonObject.put("orderSource", orderSource);//订单来源
                jsonObject.put("deviceInfo", deviceInfo);//设备号
                jsonObject.put("installmentIdList", installmentIdList);//支付的分期id
            }
            LogUtil2.print(jsonObject.toString());
            // If building or encrypting throws, param stays null and the request below is still
            // sent with it.
            param = EncryptUtils.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // The answer comes back through the repay callback set in onCreate, which calls
        // handlePayResult.
        orderPresenter.loadHuiFenQiRepayments(getApplicationContext(), param);
    }

    /**
     * A null result only hides the loading dialog. Code 1 opens the success screen, codes 2 to 4
     * show the server message, code 5 asks the user to set a pay password, and any other code goes
     * to the transaction record.
     */
    private void handlePayResult(ResponseData dataResult) {
        dismissLoading();
        if (dataResult != null) {
            switch (dataResult.getCode()) {
                case 1://操作成功：1
                    Intent intent = new Intent(DialogQueRenZhiFuActivity.this, BrandPaySuccessActivity.class);
                    startActivity(intent);
                    // Set before finish so the caller that started this screen receives 200.
                    setResult(200);
                    finish();
                    break;

                case 2:
                case 3:
                case 4:
                    if (!StringUtils.isEmpty(dataResult.getMessage())) {
                        ToastUtils.show(getApplicationContext(), dataResult.getMessage());
                    }
                    break;

                case 5://未设置支付密码：5
                    showSetPayPwdDialog();
                    break;

                default:
                    goToTransactionRecord();
                    break;
            }
        }
    }

    /**
     * Does nothing when info is empty. Success shows a toast and sets result 200 but leaves this
     * screen open; failure logs the code and goes to the transaction record.
     */
    private void startAlipay(String info) {
        if (!TextUtils.isEmpty(info)) {
            AlipayTask alipayTask = new AlipayTask();
            alipayTask.pay(this, info);
            alipayTask.setPayListener(new AlipayTask.AppPayListener() {
                @Override
                public void onComplete() {
                    ToastUtils.show(getApplicationContext(), "支付成功");
                    setResult(200);
                }

                @Override
                public void onError(String errorCode) {
                    LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errorCode);
                    goToTransactionRecord();
                }
            });
        }
    }

    private void handleOrderResult(OrderBrandBean orderBean) {
        dismissLoading();
        handleOrderBean(orderBean);
    }

    /**
     * Tries the channels in order: a non-empty Alipay string wins, then a WeChat map, and only
     * when both are absent does the balance password dialog open.
     */
    private void handleOrderBean(OrderBrandBean orderBean) {
        resultState = 1;
        String info = orderBean.aliPay;
        Object wxPayObject = orderBean.wxPay;

        // Stored before choosing a channel because the password dialog pays against this number.
        orderNum = orderBean.order.orderNum;
        if (!TextUtils.isEmpty(info)) {
            startAlipay(info);
        } else {
            if (wxPayObject != null) {
                try {
                    // The WeChat data arrives as the Gson map type, so its values are read by the
                    // keys of the WeChat pay request.
                    LinkedTreeMap treeMap = (LinkedTreeMap) wxPayObject;
                    // When the map carries "retcode", no request is built or sent.
                    boolean hasRetCode = treeMap.containsKey("retcode");
                    if (!hasRetCode) {
                        PayReq req = new PayReq();
                        req.appId = (String) treeMap.get("appid");
                        req.partnerId = (String) treeMap.get("partnerid");
                        req.prepayId = (String) treeMap.get("prepayid");
                        req.nonceStr = (String) treeMap.get("noncestr");
                        req.timeStamp = (String) treeMap.get("timestamp");
                        req.packageValue = (String) treeMap.get("package");
                        req.sign = (String) treeMap.get("sign");

                        JSONObject extData = new JSONObject();
                        // Extra data travels with the request and comes back with the WeChat
                        // response.
                        extData.put("type", "100");
                        req.extData = extData.toString();
                        // Without the WeChat app only a toast is shown and nothing is sent.
                        boolean weixinAvailable = wxApi.isWXAppInstalled();
                        if (weixinAvailable) {
                            wxApi.sendReq(req);
                        } else {
                            ToastUtils.show(getApplicationContext(), "未安装微信");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showPasswordDialog();
            }
        }
    }


    /**
     * Finishes this screen after starting the record screen, so going back does not return to the
     * payment dialog.
     */
    protected void goToTransactionRecord() {
        Intent intent = new Intent(DialogQueRenZhiFuActivity.this, TransactionRecordActivity.class);
        intent.putExtra("postion", 1);
        startActivity(intent);
        finish();
    }

    private void showPasswordDialog() {

        // Entering a password closes the dialog, shows loading and pays orderNum from the last
        // order result by balance; cancelling does nothing.
        passwordDialog = new ShuRuMiMaDialog(DialogQueRenZhiFuActivity.this, R.style.selfDefDialog,
                new ShuRuMiMaDialog.PhoneCodeInputListener() {
                    @Override
                    public void inputListener(Dialog dialog, String password) {
                        passwordDialog.dismiss();
                        showLoading();
                        orderPresenter.payYue(getApplicationContext(), orderNum, "5", password);
                    }

                    @Override
                    public void cancel() {

                    }
                }, money);
        passwordDialog.show();
    }


    /**
     * Reuses a single dialog so repeated calls do not stack new ones.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    /**
     * Can be called when nothing is showing, which every callback relies on.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void checkLocationPermission() {
        // Android returns true here when the user denied the permission before without choosing
        // not to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getResources().getString(R.string.permission_dialog_title));
            builder.setMessage(getResources().getString(R.string.permission_location_dialog_msg));
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both request paths use request code 1.
                    ActivityCompat.requestPermissions(DialogQueRenZhiFuActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining the explanation closes the payment screen.
                    finish();
                }
            });
            // Not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // getButton returns the buttons only after show, hence the colours are set afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * The set-password choice opens SettingPayPwdActivity as a first-time setup with the login
     * phone; the other-payment choice does nothing.
     */
    private void showSetPayPwdDialog() {
        setPayPwdDialog = new SheZhiZhiFuMiMaDialog(DialogQueRenZhiFuActivity.this, R.style.selfDefDialog,
                new SheZhiZhiFuMiMaDialog.RenewYearListener() {
                    @Override
                    public void shezhimima() {
                        Intent intent = new Intent(DialogQueRenZhiFuActivity.this, SettingPayPwdActivity.class);
                        intent.putExtra("isfirst_setpwd", true);
                        intent.putExtra("loginPhone", UserUtils.getLoginPhone(DialogQueRenZhiFuActivity.this.getApplicationContext()));
                        startActivity(intent);
                    }

                    @Override
                    public void qitazhifufangshi() {
                    }
                });
        setPayPwdDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setResult(200);
    }

    @Override
    protected void onStart() {
        // payResultFlag is a shared static value; resetting it to 0 makes each raised flag produce
        // result 200 only once.
        super.onStart();
        if (AppConstants.payResultFlag == 1) {
            AppConstants.payResultFlag = 0;
            setResult(200);
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and released before the views are unbound and the
        // presenters' work is disposed.
        locationHelper.unregisterListener(locationListener);
        locationHelper.stop();
        locationHelper.destroy();
        unbinder.unbind();
        orderPresenter.disposeAll();
        accountPresenter.disposeAll();
        super.onDestroy();
    }
}

/*
 * Collects a recharge amount and a payment channel, asks the server for a payment order, and hands
 * that order to Alipay or WeChat. Tapping a channel row sets payType, and tv_next sends payType
 * with the typed amount through AccountPresenter.recharge. The callback set in initData passes the
 * returned ChongZhiBean to handlePayResult. An Alipay order string goes to AlipayTask, whose
 * completion opens the success page. A WeChat sign map becomes a PayReq sent through wxApi, and
 * its outcome is read back in onResume from AppConstants.wxPayState. openSuccessPage reads the
 * amount from the same EditText, so that field must still hold the amount that was charged.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.AppConstants;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.alipay.AlipayTask;
import com.braderex.yunapp.bean.ChongZhiBean;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.dialog.ChongZhiDialog;
import com.braderex.yunapp.ui.view.DecimalDigitsInputFilter;

import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.linear_chongzhi_bank)
    public LinearLayout linear_chongzhi_bank;
    @BindView(R.id.ll_ying_hang)
    public LinearLayout ll_ying_hang;
    @BindView(R.id.ll_weixin)
    public LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    public LinearLayout ll_zhifubao;
    @BindView(R.id.iv_ying_hang_select)
    public ImageView iv_ying_hang_select;
    @BindView(R.id.iv_weixin_select)
    public ImageView iv_weixin_select;
    @BindView(R.id.iv_zhifubao_select)
    public ImageView iv_zhifubao_select;
    @BindView(R.id.edit_chongzhi_money)
    public EditText edit_chongzhi_money;

    private ChongZhiDialog chongZhiDialog;
    /**
     * Channel code sent with the recharge request. It starts as the WeChat code "2" to match
     * iv_weixin_select being selected at the end of initViews, and each channel row overwrites it.
     */
    private String payType = "2";// 5：银行卡   2：微信  1：支付宝
    private AccountPresenter chargePresenter;
    /**
     * Created in initData. It is used only to check whether the WeChat app is installed and to
     * send the PayReq built in handlePayResult.
     */
    private IWXAPI wxApi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chong_zhi;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "chongzhi");
//   设置透明状态栏
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A blank amount stops with a toast before the loading indicator appears. Otherwise
        // loading stays visible until the presenter's onError or handlePayResult hides it. The
        // amount is sent as the raw typed text, with no numeric parsing here.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chongzhiMoney = edit_chongzhi_money.getText().toString();
                if(StringUtils.isEmpty(chongzhiMoney)){
                    ToastUtils.show(getApplicationContext(),"请输入金额");
                    return;
                }
                showLoading();
                chargePresenter.recharge(getApplicationContext(),chongzhiMoney,payType);
            }
        });
        linear_chongzhi_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChongZhiActivity.this, BankCardListActivity.class);
                startActivity(intent);
            }
        });

        edit_chongzhi_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保留小数点后两位限制
                edit_chongzhi_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                String str = s.toString();
                if (StringUtils.isEmpty(str))
                    return;
                // A leading dot is rewritten as "0." so the amount never starts with a bare dot.
                // For example, typing "." gives "0.", and the cursor moves to index 2 so further
                // digits land after the dot. setText calls this watcher again with "0.", which
                // does not start with "." and so changes nothing.
                if (str.contains(".") && str.substring(0, 1).equals(".")) {
                    edit_chongzhi_money.setText("0.");
                    edit_chongzhi_money.setSelection(edit_chongzhi_money.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The bank indicator starts cleared. WeChat is marked selected at the end of this method,
        // matching the initial payType of "2".
        iv_ying_hang_select.setSelected(false);


        // Each channel row selects its own indicator, clears the other two and stores that
        // channel's code in payType. The next tap on tv_next therefore uses the last row tapped.
        ll_ying_hang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               银行卡
                iv_ying_hang_select.setSelected(true);
                iv_weixin_select.setSelected(false);
                iv_zhifubao_select.setSelected(false);
                payType = "5";

            }
        });

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                微信
                iv_ying_hang_select.setSelected(false);
                iv_weixin_select.setSelected(true);
                iv_zhifubao_select.setSelected(false);
                payType = "2";
            }
        });

        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                支付宝
                iv_ying_hang_select.setSelected(false);
                iv_weixin_select.setSelected(false);
                iv_zhifubao_select.setSelected(true);
                payType = "1";
            }
        });




        iv_weixin_select.setSelected(true);
    }

    @Override
    public void initData() {
        chargePresenter = new AccountPresenter();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // onSuccess casts the payload to ChongZhiBean, so the presenter must deliver that type on
        // this callback. onError only hides loading, which leaves the user on this form to retry.
        chargePresenter.setRechargeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handlePayResult((ChongZhiBean) data);

            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
            }
        });
    }

    /**
     * Either field of the response can start a payment: a non-empty aliPay string launches Alipay,
     * and a non-null wxPay, expected to be a Gson LinkedTreeMap, becomes a WeChat PayReq. If both
     * are present, both run. Loading is hidden after both branches, even when the map holds
     * retcode or the catch absorbs an error.
     */
    private void handlePayResult(ChongZhiBean data) {
        LogUtil2.print(data.toString());
        String zhifubao = data.aliPay;
        Object weixin = data.wxPay;
        if (!TextUtils.isEmpty(zhifubao)) {
            startAlipay(zhifubao);
        }
        if (weixin != null) {
            try {
                LinkedTreeMap paySignInfo = (LinkedTreeMap) weixin;
                // 含 retcode 表示下单失败，不发起微信支付
                if(!paySignInfo.containsKey("retcode")){
                    PayReq request = new PayReq();
                    // Each sign field is cast to String. A non-String value throws
                    // ClassCastException, which the catch below absorbs, so no request is sent.
                    request.appId = (String) paySignInfo.get("appid");
                    request.partnerId = (String) paySignInfo.get("partnerid");
                    request.prepayId = (String) paySignInfo.get("prepayid");
                    request.nonceStr = (String) paySignInfo.get("noncestr");
                    request.timeStamp = (String) paySignInfo.get("timestamp");
                    request.packageValue = (String) paySignInfo.get("package");
                    request.sign = (String) paySignInfo.get("sign");
                    // Tags the request with type "3" in extData, which the WeChat SDK returns
                    // along with the payment response.
                    JSONObject obj = new JSONObject();
                    obj.put("type", "3");
                    request.extData = obj.toString();
                    // Without the WeChat app installed, the request is not sent and only a toast
                    // appears.
                    if (wxApi.isWXAppInstalled()) {
                        wxApi.sendReq(request);
                    } else {
                        ToastUtils.show(getApplicationContext(),"未安装微信");
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        hideLoading();

    }


    /**
     * 阿里支付
     *
     * @param aliPay
     */
    private void startAlipay(String aliPay) {
        if(!TextUtils.isEmpty(aliPay)){
            AlipayTask alipayTask = new AlipayTask();
            alipayTask.pay(this, aliPay);
            // The listener is attached after pay() is called. onComplete shows a toast, hides
            // loading and opens the success page, while onError only logs the error code.
            alipayTask.setAppPayListener(new AlipayTask.AppPayListener() {

                @Override
                public void onError(String errorCode) {
                    LogUtils.log("tag --支付宝支付失败--", "--失败编码---" + errorCode);

                }

                @Override
                public void onComplete() {
//                    支付宝支付成功

                    ToastUtils.show(getApplicationContext(),"支付成功");
                    hideLoading();
                    openSuccessPage();

                }
            });
        }

    }

    /**
     * onResume是否检查结果
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A wxPayState of 1 marks a successful WeChat payment. Resetting it to 0 before opening
        // the success page keeps a later resume from showing the success page again.
        if (AppConstants.wxPayState == 1) {
            AppConstants.wxPayState = 0;
//            微信支付成功
            ToastUtils.show(getApplicationContext(),"充值成功");
            openSuccessPage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Any new intent delivered to this activity is treated as a completed recharge, whatever
        // it contains.
        super.onNewIntent(intent);
        ToastUtils.show(getApplicationContext(),"充值成功");
        openSuccessPage();

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Passes the current field text, for example "12.50", as EXTRA_MONEY. It then finishes this
     * activity, so going back from the success page skips this form.
     */
    private void openSuccessPage() {
        String rechargeSum = edit_chongzhi_money.getText().toString();
        Intent intent = new Intent(this, ChongZhiSuccessActivity.class);
        intent.putExtra(ChongZhiSuccessActivity.EXTRA_MONEY, rechargeSum);
        startActivity(intent);
        finish();
    }
}

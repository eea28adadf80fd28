/*
 * Shows a web page in a WebView and lets its scripts call this activity, through the name
 * "android", to submit an order or to leave for the transaction record screen. initViews reads the
 * URL, title and order inputs from the intent extras and parses the unencrypted order parameters
 * into JSON. initData registers the presenter callbacks. When the page calls androidSubmit, the
 * activity either returns an existing order number straight to the page, or adds agreementType to
 * the JSON, encrypts it and sends it through one of two presenter requests. Both success paths end
 * in handleOrderBrand, which passes the new order number to the page's getAppOrderNum function.
 */
package com.braderex.yunapp;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web页面Activity
 *
 */
public class WebViewHeTongActivity extends BaseActivity  {

    @BindView(R.id.web_view)  public WebView mWebView;
    @BindView(R.id.textView_fileweb) public TextView textViewFileweb;
    @BindView(R.id.imageview_back) public ImageView imageviewBack;
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_ORDER_DATA = "order_data";
    public static final String KEY_ORDER_NOEN_DATA = "order_noen_data";
    public static final String KEY_IS_HUI_FEN_QI = "is_hui_fen_qi";
    public static final String KEY_ORDER_NUM = "order_num";
    public static final String KEY_IS_ORDER_DETAIL = "is_order_detail";


    /**
     * Starts as an empty object, so androidSubmit can still add agreementType and encrypt when
     * parsing the extra fails; initViews replaces it only when parsing succeeds.
     */
    private JSONObject orderNoenJson = new JSONObject(); // 创建订单，未加密参数
    private String orderData; // 原始订单数据
    private String orderNoenData; // 未加密的订单参数

    /**
     * Together with fromDetail, decides in androidSubmit whether the instalment order request is
     * used instead of the brand order request.
     */
    private boolean isHuiFenQi = false; // 是否来自汇分期

    protected OrderPresenter2 presenter = new OrderPresenter2();

    /**
     * Holds the latest encrypted payload; if the try block in androidSubmit throws, the request is
     * sent with the earlier value, which starts empty.
     */
    private String encryptedOrderData = ""; // 加密基本订单参数

    /**
     * Read from the extras without a default, so it becomes null when that extra is absent.
     */
    private String orderNum = ""; // 传入的订单号

    /**
     * With a non-empty orderNum, "1" makes androidSubmit reuse orderNum and makes andriodRouterWay
     * return RESULT_OK instead of opening the transaction record screen.
     */
    private String isOrderDetail = "0"; // 区分是否是获取详情(0为不是，1为是)

    @Override
    public int getLayoutId() {
        return R.layout.web_view_layout;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // All setup, including the back button and the title, happens only when the intent carries
        // extras.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String url = bundle.getString(KEY_URL);
                String title = bundle.getString(KEY_TITLE);
                orderNum = bundle.getString(KEY_ORDER_NUM);
                isHuiFenQi = bundle.getBoolean(KEY_IS_HUI_FEN_QI,false);
                // The defaults make orderData and orderNoenData empty strings rather than null
                // when the extras are absent.
                orderData = bundle.getString(KEY_ORDER_DATA,"");
                orderNoenData = bundle.getString(KEY_ORDER_NOEN_DATA,"");
                isOrderDetail = bundle.getString(KEY_IS_ORDER_DETAIL, "0");
                try {
                    // If parsing throws, the exception is only printed and orderNoenJson keeps its
                    // initial empty object.
                    orderNoenJson = new JSONObject(orderNoenData);
                    LogUtil2.log("TAG", orderNoenJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageviewBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                textViewFileweb.setText(title);
                // Web settings, the bridge and page loading are applied only when a URL was
                // passed.
                if (null != url) {
                    WebSettings webSettings = mWebView.getSettings();
                    // 让WebView能够执行javaScript
                    webSettings.setJavaScriptEnabled(true);
                    // 让JavaScript可以自动打开windows
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    //设置是否允许访问文件数据
                    webSettings.setAllowFileAccess(true);
                    //设置是否支持缩放
                    webSettings.setSupportZoom(true);
                    // 设置是否使用内置缩放机制
                    webSettings.setBuiltInZoomControls(true);
                    // 设置缓存
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // 设置可以使用localStorage
                    webSettings.setDomStorageEnabled(true);
                    // 应用可以有数据库
                    webSettings.setDatabaseEnabled(true);
                    //设置WebChromeClient
                    mWebView.setWebChromeClient(new WebChromeClient());
                    // Remote debugging of page content is turned on only from API 19 and only when
                    // the application info is flagged debuggable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) { // 注意KITKAT
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    // Added before loadUrl so the first page can already call androidSubmit and
                    // andriodRouterWay through window.android.
                    mWebView.addJavascriptInterface(this, "android");// "android"固定，不能变为其它词
                    mWebView.loadUrl(url);
                }
            }
        }
    }

    @Override
    public void initData() {
        // Both requests are handled alike: success hands the order bean to handleOrderBrand, and
        // failure only hides the loading dialog, so the page gets no call on error.
        presenter.setBrandOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleOrderBrand((OrderBrandBean) data);
            }
            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });

        presenter.setHuiFenQiOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleOrderBrand((OrderBrandBean) data);
            }
            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });

    }

    /**
     * 提交订单
     */
    @JavascriptInterface
    public void androidSubmit(boolean fromDetail, String agreementType) {
        // 如果不为空，则使用原本订单号
        if (!StringUtils.isEmpty(orderNum) && "1".equals(isOrderDetail)) {
            hideLoading();
            final StringBuilder builder = new StringBuilder();
            // An orderNum of A123 builds the script getAppOrderNum('A123'), the same call
            // handleOrderBrand makes for a new order.
            builder.append("getAppOrderNum('");
            builder.append(orderNum);
            builder.append("')");
            LogUtil2.log(builder.toString());
            // evaluateJavascript exists from API 19; older versions run the same script as a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Bridge methods run on a WebView background thread, so the script is evaluated
                // through a task posted to the view's UI thread.
                mWebView.post(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void run() {
                        // The script's return value goes to a handler with an empty body, so it
                        // has no effect.
                        mWebView.evaluateJavascript(builder.toString(),new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                handleJsResult(value);
                            }

                            private void handleJsResult(String value) {

                            }
                        });
                    }
                });
            }else{
                // 低版本通过loadUrl调用H5方法
                mWebView.loadUrl("javascript:" + builder.toString());
            }
        } else {
            // Hidden again by handleOrderBrand on success or by the presenter error callbacks on
            // failure.
            showLoading();
            try {
                // An empty value or the string "false" stores an empty agreementType; any other
                // value, such as "2", is stored as it is.
                if (StringUtils.isEmpty(agreementType)) {
                    orderNoenJson.put("agreementType", "");
                } else {
                    if ("false".equals(agreementType)) {
                        orderNoenJson.put("agreementType", "");
                    } else {
                        orderNoenJson.put("agreementType", agreementType);
                    }
                }
                // The whole parameter object, including every field parsed from the intent extra,
                // is serialized and encrypted as one string.
                encryptedOrderData = EncryptUtils.encrypt(orderNoenJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The instalment request is used when the activity was opened for it or when the page
            // passes fromDetail as true; otherwise the brand order request is used.
            if (isHuiFenQi || fromDetail) {
                // 汇分期获取订单号
                presenter.loadHuiFenQiOrders(getApplicationContext(), encryptedOrderData);
            } else {
                presenter.loadBrandOrdersSecond(getApplicationContext(), encryptedOrderData);
            }
        }

    }

    /**
     * H5跳转交易记录页
     */
    @JavascriptInterface
    public void andriodRouterWay() {
        // For an existing order in detail mode, the caller gets RESULT_OK; otherwise the
        // transaction record screen opens with "postion" set to 1. This screen closes in both
        // cases.
        if (!StringUtils.isEmpty(orderNum) && "1".equals(isOrderDetail)) {
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent(WebViewHeTongActivity.this,TransactionRecordActivity.class);
            intent.putExtra("postion",1);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Shared success path of both presenter requests. It hides the loading dialog, reads the order
     * number from data.order and passes it to the page's getAppOrderNum.
     */
    private void handleOrderBrand(OrderBrandBean data) {
        hideLoading();
        final String orderNumber = data.order.orderNum;
        final StringBuilder builder = new StringBuilder();
        builder.append("getAppOrderNum('");
        builder.append(orderNumber);
        builder.append("')");
        LogUtil2.log(builder.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(builder.toString(),new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleJsResult(value);
                }

                private void handleJsResult(String value) {

                }
            });
        }else{
            // 低版本通过loadUrl调用H5方法
            mWebView.loadUrl("javascript:" + builder.toString());
        }

    }

    /**
     * The WebView is destroyed before the parent's onDestroy runs, and the presenter's disposeAll
     * is called after it.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }


}

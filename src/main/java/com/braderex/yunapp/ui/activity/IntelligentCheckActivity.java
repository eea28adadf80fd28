/*
 * Opens a company check web page inside the activity. initViews only wires the back image to
 * finish(). initData records an analytics event and then, only when the intent carries a non-null
 * company_id, configures the WebView and loads the page. The company id, the stored login name and
 * source=app are passed as query parameters. Without that extra the WebView loads nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.config.ServerConfig;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class IntelligentCheckActivity extends BaseActivity {
    @BindView(R.id.imageview_back)
    public ImageView imageviewBack;
    @BindView(R.id.web_view)
    public WebView mWebView;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_check;
    }

    @Override
    public void initViews() {
        imageviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Sends a fixed analytics event every time initData runs, whether or not a page is loaded
        // afterwards.
        MobclickAgent.onEvent(getApplicationContext(), "zhinengtijian");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String companyId = bundle.getString("company_id", null);
            if(companyId != null){
                WebSettings settings = mWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);//关键点
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);//支持缩放
                settings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
                settings.setDisplayZoomControls(false);//不显示webview缩放按钮
                // Serves a cached copy even when it has expired, and only goes to the network when
                // there is no cached copy.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setAllowFileAccess(true); //设置可以访问文件
                settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
                settings.setLoadsImagesAutomatically(true); //支持自动加载图片
                settings.setDefaultTextEncodingName("utf-8");//设置编码格式
                // The parameters are concatenated directly. For example, id 42 yields BASE_URL +
                // "h5/zhineng/index.html?id=42&loginName=<name>&source=app".
                url =  ServerConfig.BASE_URL+"h5/zhineng/index.html" + "?id=" + companyId + "&loginName=" + UserUtils.getLoginName(getApplicationContext()) + "&source=app";
                LogUtil2.log(url);
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning false lets this WebView load the requested link itself instead
                        // of passing it to another app, so navigation stays inside the page.
                        return false;
                    }
                });
                mWebView.loadUrl(url);
            }


        }
    }
}

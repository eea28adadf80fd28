/*
 * Shows a questionnaire web page for one company inside a WebView. initViews reads the company id
 * and name from the starting intent and sets up the WebView with JavaScript, DOM storage, database
 * storage and zoom. It exposes the activity itself to page scripts under the name android, then
 * loads a page URL built from those two values. initData has nothing left to do.
 */
package com.braderex.yunapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.braderex.common.network.ApiConfig;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 问卷详情页
 */
public class CheckQuestionActivity extends BaseActivity {

    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    private Intent intent;
    private String companyId = "";
    private String companyName = "";
    private String questionUrl = "";


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });
        // Either extra may be absent, in which case getStringExtra returns null and replaces the
        // empty default.
        intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyId");
            companyName = intent.getStringExtra("companyName");
        }
        WebSettings settings = mWebView.getSettings();
        //设置支持javascript交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Cached copies are used whenever they exist, even stale ones, and the network is asked
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);//开启数据库存储
        mWebView.setWebChromeClient(new WebChromeClient());
        // Remote debugging of page contents is turned on only for debuggable builds on API 19 or
        // later, where this method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }
        //添加一个对象，让js可以访问该对象的方法，该对象中可实现js中需要的功能
        mWebView.addJavascriptInterface(this, "android");
        // Both values are percent-encoded so they cannot break the query; a name such as A&B
        // becomes A%26B. Everything after # is a URL fragment, which is not sent to the server.
        questionUrl = ApiConfig.Web.BASE_URL + "#/questionnaire/detail?companyId=" + Uri.encode(companyId) + "&companyName=" + Uri.encode(companyName) + "&from=android";

        mWebView.loadUrl(questionUrl);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_question;
    }
}

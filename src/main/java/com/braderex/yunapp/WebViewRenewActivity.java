/*
 * Opens the patent renewal web page in a WebView under a fixed title, and lets the page open the
 * login screen through a script bridge. The URL depends on the stored login status. Status -1 adds
 * the stored user name and a fixed image address as query parameters; any other status sends only
 * the equipment marker. The page's desktop-like settings, such as wide viewport, overview mode and
 * a custom user agent, are applied before loading.
 */
package com.braderex.yunapp;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.login.activity.LoginActivity;

public class WebViewRenewActivity extends BaseActivity  {

    @BindView(R.id.web_view)  public WebView mWebView;
    @BindView(R.id.textView_fileweb) public TextView textViewFileweb;
    @BindView(R.id.imageview_back) public ImageView imageviewBack;

    @Override
    public int getLayoutId() {
        return R.layout.web_view_layout;
    }

    @Override
    public void initViews() {
        imageviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewFileweb.setText("续费专利");
        String url;
        // Any status other than -1 loads the page with only equipment=android; -1 builds the
        // longer query with userName and userImg.
        if (UserUtils.getLoginStatus(getApplicationContext()) != -1) {
            url = "https://portal.example/renewActive-m.html?equipment=android";
        } else {

            String userName = UserUtils.getUserName(getApplicationContext());
            UserUtils.getUserImg(getApplicationContext());
            url = "https://portal.example/renewActive-m.html?" + "userName=" + userName + "&" + "userImg=https://images.example/group1/M00/00/05/rBAAD1gkcMyAM2pYAAAEpO7-l_M318.jpg" + "&equipment=android";
        }
        WebSettings webSettings = mWebView.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置内置缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        //设置是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置UA
        webSettings.setUserAgentString("电脑");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
        // Exposes fnLogin to page scripts as window.android.
        mWebView.addJavascriptInterface(this,"android");//"android"固定，不能变为其它词
    }

    @Override
    public void initData() {

    }

    /**
     * 打开登录页面
     */
    @JavascriptInterface
    public void fnLogin() {
        // Started without a request code, so nothing in this activity reacts when login finishes.
        Intent intent = new Intent(WebViewRenewActivity.this,LoginActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows a company page in a WebView. initViews reads the base URL, company id, name, relation flag
 * and title from the intent. A title of "企业关系图" keeps the toolbar; any other title switches to a
 * translucent full-screen window with a floating back button. The WebView is then configured and
 * loads the base URL plus the id, adding the encoded name when the relation flag is "1". Nothing
 * is loaded when the intent or base URL is null.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class WebCompanyDetailsActivity extends BaseActivity {
    /**
     * Same text as the extra key read for companyRelation in initViews.
     */
    public static final String RELATION_KEY = "companyRelation";
    private String baseUrl;
    private String companyId;
    private String companyName = "";
    private String companyRelation = "";
    private String title;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.linear_toolbar)
    public LinearLayout linear_toolbar;
    @BindView(R.id.linear_back_wrap)
    public LinearLayout linear_back_wrap;
    @BindView(R.id.textView_fileweb)
    public TextView textViewFileweb;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    public void initViews() {

        setStatusBarTransparent(toolBar);
        // 左上角返回按钮的点击事件
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (null != intent) {
            baseUrl = intent.getStringExtra("baseUrl");

            companyId = intent.getStringExtra("id");

            companyName = intent.getStringExtra("companyName");

            companyRelation = intent.getStringExtra("companyRelation");

            title = intent.getStringExtra("title");

            // A null title also takes the full-screen branch.
            if (null != title && title.equals("企业关系图")) {
                linear_toolbar.setVisibility(View.VISIBLE);
                linear_back_wrap.setVisibility(View.GONE);
            } else {
                // FLAG_FULLSCREEN is OR-ed in so the window's existing flags are kept.
                getWindow().setFormat(PixelFormat.TRANSLUCENT);
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_FULLSCREEN | localLayoutParams.flags);
                getWindow().setAttributes(localLayoutParams);
                linear_toolbar.setVisibility(View.GONE);
                linear_back_wrap.setVisibility(View.VISIBLE);
                // Alpha 100 of 255 makes the back button's background about 39% opaque.
                linear_back_wrap.getBackground().setAlpha(100);  //0~255透明度值
                linear_back_wrap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            textViewFileweb.setText(title);

            if (null != baseUrl) {

                WebSettings settings = mWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setDomStorageEnabled(true);
                // Cached content is used whenever present, even if stale; the network is used only
                // on a cache miss.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setAllowFileAccess(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setDefaultTextEncodingName("utf-8");
                // A plain WebViewClient keeps link navigation inside this WebView.
                mWebView.setWebViewClient(new WebViewClient());


                // companyRelation 为 "1" 时链接中附带企业名称
                if (!StringUtils.isEmpty(companyRelation) && "1".equals(companyRelation)) {
                    // The query is appended directly, so baseUrl must already end with "?" or "&".
                    // For example, id "42" with name "A B" appends "id=42&name=A%20B".
                    mWebView.loadUrl(baseUrl + "id=" + companyId + "&name=" + Uri.encode(companyName));
                    // The logged URL shows the name unencoded, unlike the loaded one.
                    LogUtil2.log("TAG", baseUrl + "id=" + companyId + "&name=" + companyName);
                } else {
                    // For any other relation value, including null, only the id is sent.
                    mWebView.loadUrl(baseUrl + "id=" + companyId);
                }

            }
        }


    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_companydetails_layout;
    }

    @Override
    public void initData() {

    }

}

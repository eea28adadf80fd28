package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's page client (com.tencent.smtt). */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

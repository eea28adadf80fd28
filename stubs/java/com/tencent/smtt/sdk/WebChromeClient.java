package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's chrome client (com.tencent.smtt). */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}

package com.braderex.yunapp;

import com.braderex.yunapp.ui.activity.PublicWebViewActivity;

/**
 * Agreement and policy pages opened with the "url" and "title" extras; the same screen as
 * PublicWebViewActivity under the name its callers use.
 */
public class WebViewActivity extends PublicWebViewActivity {
}

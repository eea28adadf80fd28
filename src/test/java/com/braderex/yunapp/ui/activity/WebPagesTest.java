/*
 * Checks with Robolectric that each of the two web page activities loads the address its intent
 * carries into a WebView with JavaScript on, and that StubServer really serves a page at that
 * address. Each test builds the intent, runs the activity through setup, and drains the main
 * looper. It then compares the WebView shadow's last loaded URL with the address and fetches that
 * address over HTTP to check the page content.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braderex.common.network.ApiConfig;
import com.braderex.stubserver.StubServer;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web page screens open the stand-in server's H5 pages: PublicWebViewActivity with the title
 * and address the app hands it, and BannerH5Activity with a banner's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    @Before
    public void startServer() throws Exception {
        // Started before every test, because fetch below expects these addresses to answer with
        // status 200.
        StubServer.start();
    }

    /**
     * Plain HTTP GET that fails the test unless the status is 200, then reads the whole body in
     * 4096-byte chunks and decodes it as UTF-8.
     */
    private static String fetch(String address) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Test
    public void publicWebViewShowsTheServersPage() throws Exception {
        String url = ApiConfig.H5_BASE_URL + "pages/details1.html?id=E1001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebViewActivity.class);
        intent.putExtra(PublicWebViewActivity.EXTRA_TITLE, "企业详情");
        intent.putExtra(PublicWebViewActivity.EXTRA_URL, url);
        PublicWebViewActivity page = Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
        // Drains the main looper so that work the activity posted during setup has run before the
        // WebView is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("企业详情", page.textViewFileweb.getText().toString());
        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(page.mWebView.getSettings().getJavaScriptEnabled());
        assertTrue(fetch(url).contains("北京星辰智能科技有限公司"));
    }

    @Test
    public void bannerPageShowsTheBannersLink() throws Exception {
        // The expected link comes from the first banner in the server's own data, joined onto
        // ApiConfig.SERVER, so the test follows whatever banners the server holds.
        JsonObject banner = StubServer.get().store.data.list("banners").get(0);
        String url = ApiConfig.SERVER + banner.get("linkUrl").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerH5Activity.class);
        // The test asserts that the loaded URL equals the value passed under this literal key.
        intent.putExtra("bannerurl", url);
        BannerH5Activity page = Robolectric.buildActivity(BannerH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(page.mWebView.getSettings().getJavaScriptEnabled());
        // The served page contains the banner's own link path, which shows it is that banner's
        // page.
        assertTrue(fetch(url).contains(banner.get("linkUrl").getAsString()));
    }
}

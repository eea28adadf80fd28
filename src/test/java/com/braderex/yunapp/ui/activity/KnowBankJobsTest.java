/*
 * Tests the knowledge bank screen's contact request against a StubServer. Before each test the
 * account's session is created in the store, and its token and phone are saved through UserUtils,
 * so the screen starts signed in without a login screen. The test opens the contact dialog and
 * submits without a phone number, which must give a toast. It then submits with one, which must
 * close the dialog and add one consultation with the name, phone and remark.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The knowledge bank (知产银行) through its screen against the stand-in server: asking to be
 * contacted, first without a phone number, then with one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowBankJobsTest {

    /**
     * The running server's store, read to count and inspect consultations.
     */
    private Store store;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        // A session for the stored account is opened directly in the store. Its token and the
        // account's phone go into the application's storage, which the screen reads.
        JsonObject demo = store.account("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, "13800000000");
    }

    private static void settle() throws InterruptedException {
        // Forty rounds of idle plus a 50 ms sleep, about 2 s in all.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void askTheKnowledgeBankToCallBack() throws Exception {
        KnowBankActivity bank = Robolectric.buildActivity(KnowBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowBankActivity.class)).setup().get();
        settle();
        bank.btnBankContactUs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        ((EditText) dialog.findViewById(R.id.tv_name)).setText("李雷");
        // With the phone number empty, submit shows a toast and nothing is sent.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("联系人手机号码不能为空", ShadowToast.getTextOfLatestToast());

        // The count before submitting lets the test check for exactly one new entry, whatever the
        // store already holds.
        int before = store.data.list("consultations").size();
        ((EditText) dialog.findViewById(R.id.tv_phone)).setText("13900001111");
        dialog.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success the dialog closes itself.
        assertFalse(dialog.isShowing());
        List<JsonObject> asked = store.data.list("consultations");
        assertEquals(before + 1, asked.size());
        // The newest consultation is the last in the list.
        JsonObject last = asked.get(asked.size() - 1);
        assertEquals("李雷", Data.text(last, "memName"));
        assertEquals("13900001111", Data.text(last, "memPhone"));
        assertEquals("知产银行", Data.text(last, "remark"));
    }
}

/*
 * Exercises the services part under Robolectric, with StubServer started before each test. Each
 * test builds the activity it needs and drives it through clicks, activity results or broadcasts.
 * It then lets queued main-thread work run with settle before checking started intents, toasts,
 * dialogs, views or listener calls. Login state comes from the token saved with UserUtils, which
 * each test that depends on it sets first. The picture helper writes white PNGs, with a QR code
 * drawn in when one is given, for the scanner and OCR tests.
 */
package com.braderex.yunapp.chatkefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.ocr.sdk.model.WordSimple;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.activity.newpolicy.ChooseCityListActivity;
import com.braderex.yunapp.ui.dialog.ShareHelper;
import com.braderex.yunapp.ui.fragment.home.ConversationListFragment;
import com.braderex.yunapp.ui.photo.PhotoActivity;
import com.braderex.yunapp.ui.service.RecognizeService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The services part's jobs: customer-service chat opened with the product and listed among the
 * conversations, a tapped push notification opening its screen, the code scanner decoding a picked
 * picture for its caller, sharing through the share board, OCR of a photo, and the city screen
 * asking for the location.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServicesJobsTest {

    /**
     * Because this runs before every test, each test finds the server started, whatever order the
     * tests run in.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Follows the same loop as AppHost.settle: thirty idle-and-sleep rounds (about 1.5 s), then
     * one last idle so replies posted during the final sleep still run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatOpensWithTheProductAndListsTheConversation() throws Exception {
        // A bare AppCompatActivity is enough as the caller, because only its recorded starts and
        // its fragment manager are used.
        AppCompatActivity order = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // logged out: contacting the service leads to login
        UserUtils.saveToken(order, "");
        // With an empty token, startChat is expected to start LoginActivity instead of the chat.
        // String.valueOf(1200.5) gives the text 1200.5, which reappears in the chat's first line
        // below.
        ChatKefuLauncher.startChat(order, "", "商标注册", String.valueOf(1200.5), "普通注册");
        assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        UserUtils.saveToken(order, "token-chat");
        ChatKefuLauncher.startChat(order, "", "商标注册", String.valueOf(1200.5), "普通注册");
        Intent started = shadowOf(order).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // The start was only recorded, so the recorded intent is built into a real ChatActivity
        // with the same extras.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ListView list = chat.findViewById(R.id.listview);
        // The opening item is made from the last argument, then the product title, then the price,
        // one per line.
        assertEquals("咨询商品：普通注册\n商标注册\n价格：1200.5", list.getAdapter().getItem(0));

        // Sending with an empty input shows a toast and adds nothing. Only the next send, with
        // text, adds an item, which brings the count to 2.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问多久能下证？");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(2, list.getAdapter().getCount());

        // the message list shows the conversation; a tap reopens it with its history
        ConversationListFragment conversations = new ConversationListFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        order.getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        ListView rows = conversations.getView().findViewById(R.id.listview);
        // Measuring and laying the list out at 720 by 1280 gives it a size. The row is then taken
        // straight from the adapter rather than from the laid-out children.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("在线客服", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("请问多久能下证？", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        // performItemClick runs the fragment's item listener. The reopened chat holding 2 items
        // shows that the product line and the sent message were kept.
        rows.performItemClick(row, 0, 0);
        Intent reopened = shadowOf(order).getNextStartedActivity();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, reopened).setup().get();
        assertEquals(2, ((ListView) again.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void tappedPushOpensItsScreen() throws Exception {
        // runs once the receiver and its screens are in the build
        Assume.assumeTrue(inBuild("com.braderex.yunapp.jpush.JPushReceiver"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // setPackage keeps the broadcast to this app's receivers. The test expects a url value of
        // 21 in the extra's JSON to lead to ExaminationActivity.
        push.setPackage(host.getPackageName());
        push.putExtra("cn.jpush.android.EXTRA", "{\"url\":\"21\"}");

        UserUtils.saveToken(host, "");
        host.sendBroadcast(push);
        settle();
        // With no token, the tapped notification must start nothing. The check reads the starts
        // recorded on the application, not on the host activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        UserUtils.saveToken(host, "token-push");
        host.sendBroadcast(push);
        settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.braderex.yunapp.ui.activity.ExaminationActivity", opened.getComponent().getClassName());
    }

    @Test
    public void scannerReturnsTheCodeOfAPickedPicture() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // rl_home3 opens PhotoActivity as the picker. Its recorded intent is reused below to
        // deliver both results.
        capture.findViewById(R.id.rl_home3).performClick();
        Intent picker = shadowOf(capture).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), picker.getComponent().getClassName());

        // a picture without a code: the screen's own message
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(capture, "blank.png", null).getAbsolutePath());
        // receiveResult feeds the reply back as if the picker had returned. pathList holds one
        // path to a plain white 300 by 300 PNG, which carries no code, so the screen's failure
        // toast is expected.
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pathList", paths));
        settle();
        assertEquals("解码失败，请核查该图片是否带有清晰的二维码", ShadowToast.getTextOfLatestToast());

        // The same list is reused with its single entry swapped for a picture carrying a QR code.
        // Decoding is expected to finish the scanner with RESULT_OK and the decoded text under
        // EXTRA_STRING_KEY.
        paths.set(0, picture(capture, "qr.png", "huijuer?contractNo=HT2024001").getAbsolutePath());
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pathList", paths));
        settle();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("huijuer?contractNo=HT2024001",
                shadowOf(capture).getResultIntent().getStringExtra(CaptureActivity.EXTRA_STRING_KEY));

        // the camera granted on the first prompt: the scanner stays and handles the code its camera reads
        org.robolectric.android.controller.ActivityController<CaptureActivity> first = Robolectric.buildActivity(CaptureActivity.class).setup().pause();
        // The camera prompt raised during setup is read back from the shadow, so it can be
        // answered with its own request code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(first.get()).getLastRequestedPermission();
        // Robolectric shows no real prompt, so the permission is first granted on the application
        // and then the result callback is called by hand with PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        first.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // resume, then a direct surfaceCreated call on the preview's holder, because no real
        // surface is created here. After it, getPreviewHandler is expected to be non-null.
        first.resume().get().surfaceCreated(((android.view.SurfaceView) first.get().findViewById(R.id.capture_preview)).getHolder());
        assertTrue(!first.get().isFinishing() && first.get().getPreviewHandler() != null);
        // A code read by the camera leads to a confirmation toast rather than a result. idleFor
        // moves the main looper's clock on by one second, so posts delayed within that time run.
        first.get().handleDecodeResult("huijuer?contractNo=HT2024001");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("请确认扫描二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Class.forName also initialises the class. Loading failures other than
     * ClassNotFoundException, such as NoClassDefFoundError, are not caught and propagate.
     */
    private static boolean inBuild(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * With a null code the bitmap stays plain white. Otherwise every set module of the matrix is
     * painted black, one pixel at a time, and the result is written as a PNG into the activity's
     * files directory; the quality value 100 has no effect on PNG.
     */
    private static File picture(Activity activity, String name, String code) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (code != null) {
            // Asking for 300 by 300 gives a matrix of that size here, so every x and y in the
            // loops below lies inside it.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void shareBoardOffersThePlatforms() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The board is an AlertDialog, found through Robolectric's record of shown dialogs, and
        // its list offers four entries.
        ShareHelper.showShareBoard(host);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(board);
        assertEquals(4, board.getListView().getAdapter().getCount());
        // no share service: a share to WeChat ends without the success toast
        ShareHelper.shareToWeChat(host, "标题", "描述", null);
        settle();
        // showedToast checks every toast shown so far, not only the latest, so any success toast
        // would fail this.
        assertTrue(!ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void locationIsAskedForByTheCityScreen() throws Exception {
        // Both providers are turned off before the screen is built, so its first location check
        // during setup finds none.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // no location provider on: the screen's own message and the banner to turn it on
        ChooseCityListActivity city = Robolectric.buildActivity(ChooseCityListActivity.class).setup().get();
        settle();
        assertEquals("定位失败", city.tv_location_city.getText().toString());
        assertEquals(View.VISIBLE, city.rel_isnoaddress_visible.getVisibility());

        // the user turns location on in the settings and comes back: the screen asks AMap
        city.tv_open_address.performClick();
        Intent settings = shadowOf(city).getNextStartedActivity();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(city).receiveResult(settings, Activity.RESULT_OK, null);
        settle();
        // AMap is asked; the screen waits for its answer (there is no network here to give one)
        assertEquals(View.VISIBLE, city.iv_location_loading.getVisibility());
    }

    @Test
    public void ocrOfAPhotoAnswersThroughTheListener() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // said collects the answers in call order, so each one can be matched to the call that
        // gave it.
        final List<String> said = new ArrayList<>();
        RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                said.add(result);
            }

            @Override
            public void onResults(List<WordSimple> resultStrings) {
                said.add("lines " + resultStrings.size());
            }
        };
        // The path points to a file that does not exist, so the first answer is expected to be the
        // not-found message.
        RecognizeService.recognizeGeneral(host, new File(host.getFilesDir(), "none.jpg").getAbsolutePath(), listener);
        File photo = picture(host, "licence.png", null);
        RecognizeService.recognizeGeneral(host, photo.getAbsolutePath(), listener);
        settle();
        // Both answers arrive through onResult. A count of exactly 2 also shows that onResults was
        // never called, since it would have added a third entry.
        assertEquals(2, said.size());
        assertEquals("image file not found", said.get(0));
        assertEquals("OCR service not available", said.get(1));
    }
}

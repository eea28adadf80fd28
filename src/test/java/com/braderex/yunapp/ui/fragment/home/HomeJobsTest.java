package com.braderex.yunapp.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.ui.activity.BannerH5Activity;
import com.braderex.yunapp.ui.activity.HotReadListActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.stubserver.StubServer;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity's tabs and its home page against the stand-in server: the banner (a tap opens its
 * page), the latest news, the service entries opening the find-service tab, the scanner, the
 * search box on each search type, voice input through the speech stand-in, and the update check.
 * Controls are touched where they show, as a finger does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        com.braderex.yunapp.login.activity.LoginActivity.accountList.clear(); // no permissions left from an earlier login
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity openMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Touches a view at its centre as a finger does, scrolling it into view first. */
    private static void tap(Activity screen, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("not shown: " + view, view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= screen.getWindow().getDecorView().getHeight());
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeFragmentNew2 home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew2) {
                return (HomeFragmentNew2) f;
            }
        }
        throw new AssertionError("no home page");
    }

    @Test
    public void tabsBannerNewsAndServiceEntries() throws Exception {
        MainActivity main = openMain();
        HomeFragmentNew2 home = home(main);

        // banner: one page per banner of the server, a touch at its centre opens the shown page
        List<JsonObject> banners = StubServer.get().store.data.list("banners");
        ViewPager pages = (ViewPager) home.banner.getChildAt(0);
        assertEquals(banners.size(), pages.getAdapter().getCount());
        tap(main, home.banner);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerH5Activity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("bannerurl").endsWith(banners.get(pages.getCurrentItem()).get("linkUrl").getAsString()));

        // latest news in the marquee
        JsonObject latest = StubServer.get().store.data.list("news").get(0);
        boolean shown = false;
        ViewGroup marquee = home.marqueeLayoutId;
        for (int i = 0; i < marquee.getChildCount(); i++) {
            shown |= marquee.getChildAt(i) instanceof TextView && ((TextView) marquee.getChildAt(i)).getText().length() > 0;
        }
        assertTrue("no news shown", shown);

        // a service entry opens the find-service tab; the tab bar switches back home
        tap(main, home.lineSbZhuche);
        assertEquals(1, main.mViewPager.getCurrentItem());
        main.rl_home.performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());
        main.rl_my.performClick();
        assertEquals(4, main.mViewPager.getCurrentItem());
        main.rl_home.performClick();

        // the search box opens the search screen on the picked type
        tap(main, home.rlPatent2);
        tap(main, home.tvSerach);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra(SearchActivity.selectPositionKey, -1));
    }

    @Test
    public void eachSearchTypeOpensItsOwnSearchPage() throws Exception {
        MainActivity main = openMain();
        HomeFragmentNew2 home = home(main);
        View[] types = {home.rlQiye2, home.rlBrand2, home.rlPatent2, home.rlProject2, home.rlBanqu2};
        String[] words = {"企业", "商标", "专利", "项目", "版权"};
        String[] kinds = {"企业", "商标", "专利", "政策", "版权"}; // the project type searches policy projects
        String[] pages = main.getResources().getStringArray(R.array.search_tabs_bom);
        for (int i = 0; i < types.length; i++) {
            // the type's word is on its tab, which a finger touches where it shows
            assertEquals(words[i], ((TextView) ((ViewGroup) types[i]).getChildAt(0)).getText().toString());
            tap(main, types[i]);
            tap(main, home.tvSerach);
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(kinds[i], pages[search.getIntExtra(SearchActivity.selectPositionKey, -1)]);
        }
    }

    @Test
    public void everyServiceEntryOpensItsGroupsFindServiceTab() throws Exception {
        MainActivity main = openMain();
        HomeFragmentNew2 home = home(main);
        SeekServerFragment1 find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeekServerFragment1) {
                find = (SeekServerFragment1) f;
            }
        }
        // the groups in the page's order: trademark, patent, copyright, brand, technology, assets
        View[][] groups = {
                {home.imageShangbiaoD, home.lineSbJiaji, home.lineSbZhuche, home.lineSbYiyi, home.lineSbBaohuiFushen, home.lineSbZhuanrang, home.lineSbXuzhang},
                {home.imageZhuliD, home.imageZlFaming, home.imageZlWaiguan, home.imageZlShiyong, home.imageZlWuxiao},
                {home.imageBanquanD, home.lineBqRuanzhudengji, home.lineBqYinyuedengji, home.lineBqMeishudengji, home.lineBqZhuanran, home.lineBqWenziZuoping, home.lineBqTuxing},
                {home.imagePinpaiD, home.linePinpaiWuqizhuangbei, home.linePinpaiLianghuaronghe, home.linePinpaiZhiliangrenzheng, home.linePinpaiXixinfuwu},
                {home.imageKjD, home.lineKjShenji, home.lineKjRending, home.lineKjPingjia, home.lineKjKejibao, home.lineKjXinbaogao, home.lineKjJihuashu},
                {home.imageZcD, home.lineZcShangbiao, home.lineZcZhuanli, home.lineZcChuanyeshengji}
        };
        // the find-service page loads its categories when first shown
        tap(main, main.rl_find_service);
        settle();
        tap(main, main.rl_home);
        String[] tabs = {"商标", "专利", "版权", "品牌", "科技", "知产预警"};
        for (int g = 0; g < groups.length; g++) {
            for (View entry : groups[g]) {
                tap(main, entry);
                assertEquals(1, main.mViewPager.getCurrentItem());
                assertEquals(g, find.mViewPager.getCurrentItem());
                assertEquals(tabs[g], ((TextView) find.ll_title_root.getChildAt(g).findViewById(R.id.tv_title)).getText().toString());
                tap(main, main.rl_home);
                assertEquals(0, main.mViewPager.getCurrentItem());
            }
        }
        // the patent entries read their words, and a touch on the word opens the patent tab
        View[] patents = {home.imageZlFaming, home.imageZlWaiguan, home.imageZlShiyong, home.imageZlWuxiao};
        String[] words = {"发明专利", "外观设计", "实用新型", "专利无效"};
        for (int i = 0; i < patents.length; i++) {
            View word = ((ViewGroup) patents[i].getParent()).getChildAt(1);
            assertEquals(words[i], word instanceof TextView ? ((TextView) word).getText().toString() : null);
            tap(main, word);
            assertEquals(1, main.mViewPager.getCurrentItem());
            assertEquals(1, find.mViewPager.getCurrentItem());
            tap(main, main.rl_home);
        }
        // the scan icons below them open the scanner, whose two modes are touched by their words
        Intent scanner = null;
        for (View scan : new View[]{home.scan, home.scan_contract, home.scan_contract2}) {
            tap(main, scan);
            scanner = shadowOf(main).getNextStartedActivity();
            assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        }
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        settle();
        TextView hint = capture.findViewById(R.id.tv_hint);
        tap(capture, capture.findViewById(R.id.rl_home2));
        assertEquals("扫描合同二维码快速交单", hint.getText().toString());
        tap(capture, capture.findViewById(R.id.rl_home));
        assertEquals("将二维码放入取景框中即可自动扫描", hint.getText().toString());
        tap(capture, capture.findViewById(R.id.rl_home3)); // the album: a picture to decode
        assertNotNull(shadowOf(capture).getNextStartedActivity());
        // the news row opens the news list
        tap(main, home.linearNewData);
        assertEquals(HotReadListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceInputWithNothingSaidShowsItsMessage() throws Exception {
        MainActivity main = openMain();
        home(main).voice.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = (TextView) dialog.getWindow().getDecorView().findViewWithTag("errtxt");
        assertEquals("您好像没有说话哦...", message.getText().toString());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        JsonObject newer = new JsonObject();
        newer.addProperty("name", "V9.0.0;检索更快;修复问题");
        newer.addProperty("value", "9.0.0;0");
        newer.addProperty("remark", StubServer.get().baseUrl() + "/files/app-9.0.0.apk");
        List<JsonObject> versions = StubServer.get().store.data.list("appVersion");
        StubServer.get().store.data.add("appVersion", newer);
        try {
            openMain();
            Dialog update = ShadowDialog.getLatestDialog();
            assertNotNull("no update offered", update);
            assertEquals("V9.0.0", ((TextView) update.findViewById(R.id.tv_updatedialog_title)).getText().toString());
            assertEquals(View.VISIBLE, update.findViewById(R.id.update_cancel).getVisibility());
        } finally {
            // the server's latest version is the last one: put the shipped one back on top
            StubServer.get().store.data.add("appVersion", versions.get(versions.size() - 1));
        }
    }
}

package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The IP part's jobs against the stand-in server: a company's trademark, patent, copyright and
 * "need" lists opening the trademark, patent and copyright detail pages (notices, legal status,
 * hosting), the brand/patent/copyright/tech cloud service pages, the pick dialog and the
 * combination goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IpCloudJobsTest {

    /**
     * The running server's store, used to read the signed-in user's trusts and cloudOrders.
     */
    private Store store;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
    }

    /**
     * About 1.5 s per call: thirty looper idles with a 50 ms sleep after each, then one more idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the Intent the screen recorded, checks its target class, and builds that screen from
     * it with its extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T shown = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return shown;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    /** Lays the screen out, so lists have their rows. */
    private static View laidOut(Activity a) {
        // 720 by 1280 px matches the 360 by 640 dp xhdpi qualifiers.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /**
     * Returns the first TextView, depth first, whose text contains part, or null.
     */
    private static TextView findText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Lays the screen out before searching, so lists and pagers have their child views.
     */
    private static boolean shows(Activity a, String part) {
        return findText(laidOut(a), part) != null;
    }

    /** Scrolls the list through its rows until one shows the text. */
    private static boolean listShows(Activity a, RecyclerView list, String part) {
        // Only rows in view exist as children, so each adapter position is scrolled to and laid
        // out in turn. The loop returns as soon as the text appears, which can be before position
        // i itself, and returns false for an empty adapter. For example, with five items and the
        // text in item 3, the search stops by i = 3 at the latest.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            laidOut(a);
            if (findText(list, part) != null) {
                return true;
            }
        }
        return false;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity a, String part) {
        View row = row(laidOut(a), part);
        assertNotNull("no row shows " + part, row);
        row.performClick();
    }

    /** The list row (a RecyclerView's child) holding a text that contains the part. */
    private static View row(View v, String part) {
        // A match must be a direct RecyclerView child, so the click goes to the whole row.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), part) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), part);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Looks the company up by orgName; the last match wins, and a missing name leaves enterprise
     * null.
     */
    private static Intent forCompany(Activity from, Class<?> screen, String orgName) {
        JsonObject c = null;
        for (JsonObject o : StubServer.get().store.data.list("companies")) {
            if (o.get("orgName").getAsString().equals(orgName)) {
                c = o;
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("enterprise", c);
        Intent intent = new Intent(from, screen);
        intent.putExtra("companyinfo", (Parcelable) new Gson().fromJson(bean, CompanyDetailInfoBean.class));
        return intent;
    }

    private Activity signIn() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.login_zhanghao).performClick();
        login.nameTxt.setText("13800000000");
        login.passwordTxt.setText("demo1234");
        login.loginGoBtn.performClick();
        // Up to 40 settle calls (about 60 s) wait for the two requests, stopping as soon as the
        // saved token names a user.
        for (int i = 0; i < 40 && store.user(UserUtils.getToken(login)) == null; i++) {
            settle(); // the login's two requests, longer on a busy machine
        }
        // The latest toast goes into the failure message, because a failed login shows its reason
        // there.
        assertNotNull("not signed in, last toast: " + ShadowToast.getTextOfLatestToast(), store.user(UserUtils.getToken(login)));
        return login;
    }

    /**
     * Finds the signed-in user's trust with this id, or returns null, so the test can check that
     * hosting was added and then removed.
     */
    private JsonObject trust(Activity a, String id) {
        for (JsonObject t : store.items(store.user(UserUtils.getToken(a)), "trusts")) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void companyTrademarksOpenTheMarkWithNoticesAndHosting() throws Exception {
        Activity home = signIn();
        LogoScreenActivity list = open(LogoScreenActivity.class, forCompany(home, LogoScreenActivity.class, "北京星辰智能科技有限公司"));
        // The company has two trademarks in the store.
        assertEquals("2", list.tradelogoTvNum.getText().toString());
        tapRow(list, "星辰智脑");
        LogoDetailInfoActivity detail = next(list, LogoDetailInfoActivity.class);
        assertEquals("星辰智脑", detail.logodetailTitleName.getText().toString());
        // Both the notices heading and a particular notice must be reachable by scrolling the
        // detail list.
        assertTrue(listShows(detail, detail.mRecyclerView, "商标公告"));
        assertTrue(listShows(detail, detail.mRecyclerView, "初审公告 第3701期"));

        assertEquals("托管该商标", detail.logoDetailAddtrust.getText().toString());
        // The first click hosts the mark: the toast confirms it, trust T2001 appears in the store
        // and the button label changes.
        detail.logoDetailAddtrust.performClick();
        settle();
        assertEquals("单个知产托管成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(trust(detail, "T2001"));
        assertEquals("已托管", detail.logoDetailAddtrust.getText().toString());

        // A second click on the same button removes the hosting, so trust T2001 is gone again.
        detail.logoDetailAddtrust.performClick();
        settle();
        assertEquals("单个知产取消托管成功", ShadowToast.getTextOfLatestToast());
        assertNull(trust(detail, "T2001"));
    }

    @Test
    public void companyPatentsOpenThePatentWithItsLegalStatus() throws Exception {
        Activity home = signIn();
        PatentScreenActivity list = open(PatentScreenActivity.class, forCompany(home, PatentScreenActivity.class, "北京星辰智能科技有限公司"));
        tapRow(list, "一种基于深度学习的图像识别方法");
        PatentInfoActivity detail = next(list, PatentInfoActivity.class);
        assertTrue(shows(detail, "CN201910123456.7"));
        // Page 1 of the pager holds the legal status.
        detail.viewPager.setCurrentItem(1);
        settle();
        assertTrue(shows(detail, "有效"));
        // Turning to page 2 downloads the patent document into the PDF directory.
        detail.viewPager.setCurrentItem(2);
        settle();
        File[] pdfs = HttpUtils.getPdfDirectory().listFiles();
        // Exactly one file must be in the directory.
        assertEquals(1, pdfs.length);
        // ISO-8859-1 maps each byte to one char, so the binary file can be searched as text for
        // its PDF header and patent number.
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("CN201910123456.7"));
    }

    @Test
    public void companySoftwareCopyrightsOpenTheCopyright() throws Exception {
        Activity home = signIn();
        SoftWareScreenActivity list = open(SoftWareScreenActivity.class, forCompany(home, SoftWareScreenActivity.class, "北京星辰智能科技有限公司"));
        assertEquals("2", list.softScreenNum.getText().toString());
        tapRow(list, "星辰语音助手软件");
        CopyRightInfoActivity detail = next(list, CopyRightInfoActivity.class);
        assertEquals("星辰语音助手软件", detail.titleTxt.getText().toString());
        assertTrue(detail.infoTxt.getText().toString().contains("2021SR0456789"));
    }

    @Test
    public void marksACompanyMayNeedComeFromItsClasses() throws Exception {
        Activity home = signIn();
        NeedLogoScreenActivity list = open(NeedLogoScreenActivity.class, forCompany(home, NeedLogoScreenActivity.class, "北京星辰智能科技有限公司"));
        // One mark is listed as one the company may need.
        assertEquals("1", list.tvNeedlogoNum.getText().toString());
        assertTrue(shows(list, "云帆储能"));
    }

    /**
     * Each page loads the commodity named by its commodityId extra and shows that commodity's
     * name.
     */
    @Test
    public void cloudServicePagesShowTheirGoods() throws Exception {
        Activity home = signIn();
        BrandCloudActivity brand = open(BrandCloudActivity.class, new Intent(home, BrandCloudActivity.class).putExtra("commodityId", "2101"));
        assertEquals("商标注册（单类）", brand.tvBrandName.getText().toString());
        PatentCloudActivity patent = open(PatentCloudActivity.class, new Intent(home, PatentCloudActivity.class).putExtra("commodityId", "3101"));
        assertEquals("发明专利申请", patent.tvPatentName.getText().toString());
        CopyrightCloudActivity copyright = open(CopyrightCloudActivity.class, new Intent(home, CopyrightCloudActivity.class).putExtra("commodityId", "4101"));
        assertEquals("软件著作权登记", copyright.tvCopyrightName.getText().toString());
        TechCloudActivity tech = open(TechCloudActivity.class, new Intent(home, TechCloudActivity.class).putExtra("commodityId", "5101"));
        assertEquals("高新技术企业认定", tech.tvTechName.getText().toString());
    }

    @Test
    public void combinationGoodsOpenFromTheBrandCloudPage() throws Exception {
        Activity home = signIn();
        BrandCloudActivity brand = open(BrandCloudActivity.class, new Intent(home, BrandCloudActivity.class).putExtra("commodityId", "2101"));
        assertEquals(View.VISIBLE, brand.linearZuhe.getVisibility());
        assertTrue(brand.tvHint.getText().toString().contains("版权"));
        // Tapping the goods row starts ZuHeCommodityActivity.
        tapRow(brand, "商标注册（单类）");
        ZuHeCommodityActivity combination = next(brand, ZuHeCommodityActivity.class);
        assertTrue(shows(combination, "作品著作权登记"));
        // a goods' row keeps its delete for its group's edit layout; the main goods' spec opens a pick sheet stepping by + and -
        assertFalse(comboRow(combination, 0, 0).findViewById(R.id.tv_goods_delete).isShown());
        comboRow(combination, 0, -1).findViewById(R.id.tv_color_size).performClick();
        BrandZuHeDiaogActivity pick = next(combination, BrandZuHeDiaogActivity.class);
        assertEquals("+", ((TextView) pick.findViewById(R.id.img_add)).getText().toString());
        assertEquals("-", ((TextView) pick.findViewById(R.id.img_redu)).getText().toString());

        // bought with a special right whose prices can't be had (the session ended): the cart opens at original price
        tapRow(brand, "商标注册（单类）");
        // A second tap records a new Intent, which the test takes directly so it can change the
        // extras before the screen is built.
        Intent asked = shadowOf(brand).getNextStartedActivity();
        // VipMemberLevel is an inner class, so an instance is made through the CommodityDetailBean
        // read back from the Intent.
        CommodityDetailBean.VipMemberLevel right = ((CommodityDetailBean) asked.getSerializableExtra("commodityDetailBean")).new VipMemberLevel();
        right.aBoolean = right.isSpecial = true;
        // hyList is replaced by a one-element ArrayList holding the special right.
        asked.putExtra("hyList", new java.util.ArrayList<>(java.util.Collections.singletonList(right)));
        // The token is kept, then blanked so the screen runs as after an ended session. It is
        // restored once the screen is closed, because later steps need it.
        String token = UserUtils.getToken(home);
        UserUtils.saveToken(home, "");
        // Built directly rather than through next, since the test has already taken the Intent.
        ZuHeCommodityActivity special = Robolectric.buildActivity(ZuHeCommodityActivity.class, asked).setup().get();
        settle();
        assertTrue(shows(special, "作品著作权登记"));
        special.findViewById(R.id.image_close).performClick();
        UserUtils.saveToken(home, token);

        // the patent's combination of the second kind: its main goods steps by + and -
        BrandCloudActivity patent = open(BrandCloudActivity.class, new Intent(home, BrandCloudActivity.class).putExtra("commodityId", "3101"));
        tapRow(patent, "发明专利申请");
        ZuHeCommodity2Activity second = next(patent, ZuHeCommodity2Activity.class);
        assertEquals("+", ((TextView) comboRow(second, 0, -1).findViewById(R.id.tv_add)).getText().toString());
        assertEquals("-", ((TextView) comboRow(second, 0, -1).findViewById(R.id.tv_reduce)).getText().toString());
        // and with a special right whose prices can't be had: it too opens its cart at original price
        tapRow(patent, "发明专利申请");
        // The same special right from the first screen is reused here.
        asked = shadowOf(patent).getNextStartedActivity();
        asked.putExtra("hyList", new java.util.ArrayList<>(java.util.Collections.singletonList(right)));
        UserUtils.saveToken(home, "");
        ZuHeCommodity2Activity special2 = Robolectric.buildActivity(ZuHeCommodity2Activity.class, asked).setup().get();
        settle();
        // The combination list must still get an adapter without a session.
        assertNotNull(((android.widget.ExpandableListView) special2.findViewById(R.id.exListView)).getExpandableListAdapter());
        special2.findViewById(R.id.image_close).performClick();
        UserUtils.saveToken(home, token);
    }

    /** A combination screen's row: the group's (child -1) or a child's, scrolled into its list. */
    private static View comboRow(Activity a, int group, int child) {
        // The list needs a layout before it can be scrolled.
        laidOut(a);
        android.widget.ExpandableListView rows = a.findViewById(R.id.exListView);
        int at = rows.getFlatListPosition(child < 0 ? android.widget.ExpandableListView.getPackedPositionForGroup(group)
                : android.widget.ExpandableListView.getPackedPositionForChild(group, child));
        rows.setSelection(at);
        laidOut(a);
        return rows.getChildAt(at - rows.getFirstVisiblePosition());
    }

    @Test
    public void patentCloudPickDialogOrdersTheService() throws Exception {
        Activity home = signIn();
        PatentCloudActivity patent = open(PatentCloudActivity.class, new Intent(home, PatentCloudActivity.class).putExtra("commodityId", "3101"));
        // The check view on the patent page opens PatentDiaogActivity, and the check view there
        // opens the contact dialog.
        patent.cominfoCheck.performClick();
        PatentDiaogActivity pick = next(patent, PatentDiaogActivity.class);
        pick.cominfoCheck.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入联系人姓名", ((EditText) dialog.findViewById(R.id.tv_name)).getHint().toString());
        assertEquals("请输入联系人手机号码", ((EditText) dialog.findViewById(R.id.tv_phone)).getHint().toString());
        assertEquals("请输入商务工号", ((EditText) dialog.findViewById(R.id.tv_mingpian)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.tv_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.tv_phone)).setText("1390000");
        // A seven-digit phone number is rejected with a toast at once, with no settle, because the
        // check happens before any request.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.tv_phone)).setText("13900001111");
        // An eleven-digit number passes, and the order is stored for the user.
        dialog.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
        // The user's first cloud order must carry the phone and the commodity's first detail line
        // with product 311.
        JsonObject order = store.items(store.user(UserUtils.getToken(pick)), "cloudOrders").get(0);
        assertEquals("13900001111", order.get("userPhone").getAsString());
        assertEquals("发明专利申请", order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("commodityName").getAsString());
        assertEquals("311", order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("productId").getAsString());
    }

    @Test
    public void brandDetailsPickDialogOrdersThePickedProduct() throws Exception {
        Activity home = signIn();
        BrandDetailsActivity brand = open(BrandDetailsActivity.class, new Intent(home, BrandDetailsActivity.class).putExtra("commodityId", "2101"));
        brand.cominfoCheck.performClick();
        BrandDetailsDiaogActivity pick = next(brand, BrandDetailsDiaogActivity.class);
        // Only the phone is filled here.
        pick.cominfoCheck.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_phone)).setText("13900001111");
        dialog.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = store.items(store.user(UserUtils.getToken(pick)), "cloudOrders").get(0);
        // The product picked on the brand details page must reach the order as product 301.
        assertEquals("301", order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("productId").getAsString());
    }
}

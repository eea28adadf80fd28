/*
 * Drives the app's contract, order and invoice screens under Robolectric against the StubServer,
 * the way a user would reach them, and checks both what the screens show and what records end up
 * in the server's store. Before each test, signIn starts the server, empties the demo account's
 * per-kind lists and saves a fresh session token, so every test builds only the data it needs with
 * helpers such as order(). The navigation helpers chain together: open builds and resumes a
 * screen, next checks that a captured Intent names the expected screen and then opens it, settle
 * lets network replies land, and item lays a RecyclerView out so its rows exist. Some tests call
 * presenters directly instead of going through a screen. Tests that edit shared records in
 * store.data put them back in a finally block, so later tests see the records as they were first
 * loaded.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.ChaKanFaPaioActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.PdfHaHaActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.MaterialUploadPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.ApplyContractDetailActivity;
import com.braderex.yunapp.ui.activity.changeinvoice.DownloadInvoiceDialog;
import com.braderex.yunapp.ui.activity.changeinvoice.InvoiceDetailInfoActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartAddCommodityActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.fragment.home.PersonRevFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import butterknife.internal.DebouncingOnClickListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contracts and invoices through their screens against the stand-in server. From the app's start:
 * the contract list of the personal tab (viewing a contract as PDF, asking for its paper copy and
 * following it), a scanned contract (changing its party, filling the company invoice details).
 * From my orders: an order's contract as PDF, the trademark proxy preview, its electronic invoice as
 * PDF and by email; from the contract screen the order detail opens (started as it starts it):
 * changing its contract terms and amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContractJobsTest {

    /**
     * Phone number that identifies the demo account in the store. It is also saved as the
     * signed-in user's phone.
     */
    private static final String DEMO_PHONE = "13800000000";
    /**
     * Contract number that the personal tab's contract list shows first. It is also the number
     * that scanContract feeds back as the scanner's result.
     */
    private static final String CON_NO = "HT20261201001";

    /**
     * The running server's store. It is refreshed in signIn before each test.
     */
    private Store store;
    /**
     * The demo account's record. Per-kind lists hang off it, and tests both seed and read those
     * lists.
     */
    private JsonObject demo;

    /**
     * Runs before every test, so each test starts signed in on empty account lists.
     */
    @Before
    public void signIn() throws Exception {
        // Started again before each test; the store is then read from the running server.
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        // Empties these account lists so counts asserted later, such as exactly one paper contract
        // request or one invoice email, include only what the current test made.
        for (String kind : new String[]{"addresses", "paperContracts", "orders", "invoiceDefault", "proxies", "invoiceEmails",
                "contractContents"}) {
            store.items(demo, kind).clear();
        }
        // ButterKnife takes one tap per frame and re-opens on the main looper, which Robolectric clears
        // between tests: open it, or a tap that an earlier test left pending would swallow the first one here.
        Field oneTap = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible is needed because the field is reached through getDeclaredField. The null
        // target in setBoolean works only because the field is static.
        oneTap.setAccessible(true);
        oneTap.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        // A fresh session for the demo account. Its token is saved where the app reads it, so the
        // app's requests are made as this user.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
    }

    /**
     * Waits about two seconds of real time in total: 40 rounds, each running what is queued on the
     * main looper and then sleeping 50 ms. This lets background work, such as network replies,
     * post its results.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view at its centre on the screen (window: the decor view it shows in), as a finger does. */
    private static void touch(View window, View view) {
        // Scrolls any scrolling parent until the whole view is on screen. Without this, the
        // computed centre could fall outside the visible area and the touch would miss.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates. For example, a view at (100, 200) that is 80 wide and 40
        // tall is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the window, rather than calling performClick, lets overlays, covers
        // and touch listeners take the event in the same way they would take a real finger.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the gesture reads as a short tap
        // and not a long press or a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the view posts once the UP is handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a row or tile that reads its word, where a finger finds it. */
    private static View word(View row, String word) {
        // Only the row's direct children are searched. A row that is not a ViewGroup skips the
        // loop and fails at once.
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            // The first child whose whole text equals the word wins; partial matches do not count.
            if (child instanceof TextView && word.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no " + word + " in its row");
    }

    /**
     * setup() takes the screen through create, start and resume until it is visible. The following
     * settle lets the requests it made on opening come back.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The started Intent must be explicit and name exactly the expected class. The new screen is
     * then built from that same Intent, so its extras reach it just as the app sent them.
     */
    private static <T extends Activity> T next(Intent started, Class<T> type) throws InterruptedException {
        assertNotNull("no screen started", started);
        assertNotNull("not a screen: " + started, started.getComponent());
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /**
     * Lays the list out at 720 by 4000 px so that even deep rows are bound. At the xhdpi
     * qualifier, 720 px is the 360 dp screen width, and position 10 of the user centre needs the
     * extra height. If the position is still not bound, the test fails with a message.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no list item " + position, holder);
        return holder.itemView;
    }

    /** The app's start, then the personal tab. */
    private static MainActivity personalTab() throws InterruptedException {
        // a user who has already allowed what the app asks for at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // rl_my is the bottom-bar entry that shows the personal tab. settle then waits for the
        // tab's data.
        main.rl_my.performClick();
        settle();
        return main;
    }

    /**
     * Returns the first fragment of that type held by the main screen's support fragment manager.
     * Fails if the tab was never created.
     */
    private static PersonRevFragment person(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonRevFragment) {
                return (PersonRevFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Personal tab, "合同管理": the account's contracts. */
    private static MyContactManagerActivity contractList() throws InterruptedException {
        MainActivity main = personalTab();
        // Position 10 of the user-centre grid is the entry this flow taps. The grid is laid out by
        // item first, so the row exists.
        item(person(main).recyclerViewUserCenter, 10).performClick();
        return next(shadowOf(main).getNextStartedActivity(), MyContactManagerActivity.class);
    }

    /** Personal tab, scan: the scanner reads a contract's code and the contract is recognized. */
    private static SmartOrderRecognizeActivity scanContract() throws InterruptedException {
        MainActivity main = personalTab();
        // Camera access is granted before the scan entry is tapped, so the tap goes on to start
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        person(main).getView().findViewById(R.id.ll_scan).performClick();
        // The scanner is started for a result. Keeping its Intent lets the result below be matched
        // to that request.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Delivers what the scanner would return: a scanned text carrying contractNo set to
        // CON_NO. The main screen then starts the recognition screen for that contract.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_STRING_KEY, "huijuer?contractNo=" + CON_NO));
        return next(shadowOf(main).getNextStartedActivity(), SmartOrderRecognizeActivity.class);
    }

    /** The bill row touched: the first account its dialog lists (预收款账户) touched, the first of the bills it then lists; its close button closes it. */
    private static String firstBill(SmartOrderRecognizeActivity form) throws InterruptedException {
        // as a user waits for the screen (and the list's pressed row) to come to rest, and for the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The bill cell of the first company-bill row. It is touched through the window so the
        // row's own touch handling runs.
        touch(form.getWindow().getDecorView(), form.recyclerCompanyBill.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_company_bill));
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The dialog first lists accounts. Its first row must be that account before it is
        // touched.
        assertEquals("预收款账户", ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        touch(list.getRootView(), list.getChildAt(0));
        String bill = "预收款账户";
        // After the account is touched, the same list is refilled with that account's bills. Each
        // round waits 100 ms of looper time and a full settle, and then re-reads the first row.
        // After at most 10 rounds, a row that still reads the account name is returned as is, and
        // the caller's amount check then fails.
        for (int i = 0; i < 10 && "预收款账户".equals(bill); i++) { // until its bills have come back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            bill = ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString();
        }
        // Closes the dialog by its close button. Later dialog lookups therefore do not pick up
        // this one.
        touch(list.getRootView(), list.getRootView().findViewById(R.id.iv_colse));
        assertTrue(!list.isShown());
        return bill;
    }

    @Test
    public void viewASignedContractAsPdf() throws Exception {
        MyContactManagerActivity list = contractList();
        View row = item(list.list_view, 0);
        assertEquals(CON_NO, ((TextView) row.findViewById(R.id.tv_contactNum)).getText().toString());
        // A plain click is enough here, because this row's check button starts the PDF screen
        // directly.
        row.findViewById(R.id.tv_check_contract).performClick();
        settle();
        CheckContractActivity pdf = next(shadowOf(list).getNextStartedActivity(), CheckContractActivity.class);
        waitForPages(pdf.tv_page);
        // "1/1" is page 1 of a one-page document.
        assertEquals("1/1", pdf.tv_page.getText().toString());
    }

    @Test
    public void changeThePartyNameOfASignedContract() throws Exception {
        // This record lives in store.data, which signIn does not reset. The deep copy is what the
        // finally block restores from.
        JsonObject contract = store.data.find("smartContracts", "conNo", CON_NO);
        JsonObject shipped = contract.deepCopy();
        String before = Data.text(contract, "partyName");
        try {
            SmartOrderRecognizeActivity recognized = scanContract();
            assertEquals(before, recognized.tv_jiafang_mingcheng.getText().toString());
            // the bill row's account dialog lists the party's account, with its bills
            assertEquals("1696.00元", firstBill(recognized));
            // its contract pictures end in the add tile, which offers the picture chooser
            RecyclerView pictures = recognized.recycler_upload_hetong;
            // The add tile is the list's last adapter position. If that position is not bound, its
            // holder is null, and the next check fails.
            RecyclerView.ViewHolder addTile = pictures.findViewHolderForAdapterPosition(pictures.getAdapter().getItemCount() - 1);
            assertNotNull("the add tile is not shown", addTile);
            touch(recognized.getWindow().getDecorView(), word(addTile.itemView.findViewById(R.id.ll_add), "上传合同照片"));
            // The latest dialog is the picture chooser, which offers a take-photo option.
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
            // 合同来源 offers the data file's sources as tags
            touch(recognized.getWindow().getDecorView(), word(recognized.rel_hetong_laiyuan, "合同来源"));
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout_sku)).getChildAt(1).performClick();
            assertEquals("线上签约", recognized.tv_laiyuan.getText().toString());
            // 支付条款 offers the contract's payment terms as tags; a tap fills it
            touch(recognized.getWindow().getDecorView(), word(recognized.rel_zhifu_tiaokuan, "支付条款"));
            android.app.Dialog terms = ShadowDialog.getLatestDialog();
            // Each payment-term tag is a group whose first child holds its words.
            ViewGroup term = (ViewGroup) ((ViewGroup) terms.findViewById(R.id.id_flowlayout_sku)).getChildAt(0);
            assertEquals("合同签订后5个工作日内一次性付清", ((TextView) term.getChildAt(0)).getText().toString());
            touch(terms.getWindow().getDecorView(), term);
            // Picking a term closes the dialog as well as filling the row.
            assertEquals(false, terms.isShowing());
            assertEquals("合同签订后5个工作日内一次性付清", recognized.tv_zhifutiaokuan.getText().toString());
            // 添加商品 lists the goods, without the words of a search that found none
            touch(recognized.getWindow().getDecorView(), recognized.tvAddCommodity);
            // The goods screen is started for a result. next opens it from the captured Intent.
            SmartAddCommodityActivity goods = next(shadowOf(recognized).getNextStartedActivityForResult().intent,
                    SmartAddCommodityActivity.class);
            assertTrue(goods.mRecyclerView.getAdapter().getItemCount() > 0 && goods.mRecyclerView.isShown());
            // The empty-search text must stay hidden while goods are listed.
            assertTrue("搜索出错了 shown beside the goods", !goods.tv_emptytext.isShown());
            touch(recognized.getWindow().getDecorView(), word(recognized.rel_jiafang_mingcheng, "甲方名称"));
            // Kept so the change screen's result can later be delivered against this same request.
            Intent asked = shadowOf(recognized).getNextStartedActivityForResult().intent;
            SmartChangeJiaFangNameActivity change = next(asked, SmartChangeJiaFangNameActivity.class);
            // the empty name and contact inputs read their words
            assertEquals("请输入甲方名称", change.edit_change_jiafang_name.getHint().toString());
            assertEquals("联系人信息", change.edit_contract_phone.getHint().toString());
            // Confirming with no name is refused with a toast, and nothing is sent.
            change.tv_confrim.performClick();
            assertEquals("请输入甲方名称", ShadowToast.getTextOfLatestToast());

            // Typing a name starts the suggestion search. settle waits for its results.
            change.edit_change_jiafang_name.setText("上海蓝海生物医药有限公司");
            settle();
            // the name's suggestions open over a cover; touching the cover closes them
            assertEquals(View.VISIBLE, change.recycler_jiafang_name.getVisibility());
            // a picked suggestion fills the name and closes the list; setting the name starts no new search
            change.recycler_jiafang_name.findViewHolderForAdapterPosition(0).itemView.performClick();
            settle();
            assertEquals("上海蓝海生物医药有限公司", change.edit_change_jiafang_name.getText().toString());
            assertEquals(View.GONE, change.recycler_jiafang_name.getVisibility());
            // A touch on the cover behind the suggestions must leave them closed.
            touch(change.getWindow().getDecorView(), change.linear_white);
            assertEquals(View.GONE, change.recycler_jiafang_name.getVisibility());
            // one touch of 联系人信息 opens its contact list
            touch(change.getWindow().getDecorView(), change.edit_contract_phone);
            assertTrue("联系人信息 took the touch without opening its list", ShadowDialog.getLatestDialog().isShowing());
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout_sku)).getChildAt(0).performClick();
            change.tv_confrim.performClick();
            settle();
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // After the change, the contract's contact name is expected to be the corporation of
            // the company record with the new name.
            assertEquals(Data.text(store.data.find("companies", "orgName", "上海蓝海生物医药有限公司"), "corporation"),
                    Data.text(contract, "contactName"));
            assertEquals("上海蓝海生物医药有限公司", Data.text(contract, "partyName"));
            assertTrue(change.isFinishing());
            // Hands the change screen's result code and Intent back to the recognition screen, as
            // the system would on return.
            shadowOf(recognized).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            assertEquals("上海蓝海生物医药有限公司", recognized.tv_jiafang_mingcheng.getText().toString());
            // the bill row's account dialog now lists the new party's account, with its bills
            assertEquals("636.00元", firstBill(recognized));
        } finally {
            // The keys are copied first, because removing from the key set while iterating over it
            // would throw. The same object is emptied and refilled, not replaced, so everything
            // else holding this record sees it restored.
            for (String field : new ArrayList<>(contract.keySet())) {
                contract.remove(field);
            }
            for (String field : shipped.keySet()) {
                contract.add(field, shipped.get(field));
            }
        }
    }

    @Test
    public void askForThePaperContractToBeSentToAnAddress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("id", "9001");
        address.addProperty("userName", "张三");
        address.addProperty("phone", "13900001111");
        address.addProperty("region", "北京市海淀区");
        address.addProperty("detailAddress", "中关村大街18号");
        // An address record with flag "1". Adding it to the account's list before the screen opens
        // makes the screen list it.
        address.addProperty("flag", "1");
        store.items(demo, "addresses").add(address);
        // a contract without cases offers its paper copy: the account of HT20261202002's party
        String company = Data.text(demo, "companyName");
        // Switches the account's company so the contract list opens on a contract that has no
        // cases. The original value is put back at the end.
        demo.addProperty("companyName", "上海蓝海生物医药有限公司");

        MyContactManagerActivity list = contractList();
        TextView ask = item(list.list_view, 0).findViewById(R.id.tv_get_contract);
        assertEquals("申请纸质合同", ask.getText().toString());
        ask.performClick();
        Intent askedIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        PaperContractActivity paper = next(askedIntent, PaperContractActivity.class);
        // The submit button of the address picker.
        assertEquals("确认提交", paper.tv_confir.getText().toString());
        // with an address listed, the empty list's 添加地址 does not show
        assertTrue("添加地址 shown beside the addresses", !paper.tv_empty_add.isShown());
        paper.tv_confir.performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // an address touched twice is unselected again: still none to send it to
        item(paper.recylerview, 0).findViewById(R.id.iv_select).performClick();
        item(paper.recylerview, 0).findViewById(R.id.iv_select).performClick();
        // Clears earlier toasts, so the next check reads a toast that this submit itself raised.
        ShadowToast.reset();
        paper.tv_confir.performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // A single tap selects the address, and the submit then goes through.
        item(paper.recylerview, 0).findViewById(R.id.iv_select).performClick();
        paper.tv_confir.performClick();
        settle();
        List<JsonObject> asked = store.items(demo, "paperContracts");
        assertEquals(1, asked.size());
        // The request names the contract shown first and the selected address id.
        assertEquals("HT20261202002", Data.text(asked.get(0), "conno"));
        assertEquals("9001", Data.text(asked.get(0), "addressId"));
        assertTrue(paper.isFinishing());

        // back on the list the row follows the application
        shadowOf(list).receiveResult(askedIntent, shadowOf(paper).getResultCode(), shadowOf(paper).getResultIntent());
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_yes)).getText().toString());
        // The row is fetched again because the list rebinds its rows after the result.
        ask = item(list.list_view, 0).findViewById(R.id.tv_get_contract);
        assertEquals("申领合同进度", ask.getText().toString());
        ask.performClick();
        ApplyContractDetailActivity detail = next(shadowOf(list).getNextStartedActivity(),
                ApplyContractDetailActivity.class);
        assertEquals("已申请", detail.tv_contract_status.getText().toString());
        // The shown address is the region immediately followed by the detail address, with nothing
        // in between.
        assertEquals("北京市海淀区中关村大街18号", detail.tv_address.getText().toString());
        // Restores the company name changed above.
        demo.addProperty("companyName", company);
    }

    /** A contract with cases (data file's contractCases) shows 查看进度, which opens the schedule of its cases. */
    @Test
    public void aContractWithCasesShowsItsSchedule() throws Exception {
        MyContactManagerActivity list = contractList();
        TextView progress = item(list.list_view, 0).findViewById(R.id.tv_get_contract);
        assertEquals("查看进度", progress.getText().toString());
        progress.performClick();
        CheckScheduleActivity schedule = next(shadowOf(list).getNextStartedActivity(), CheckScheduleActivity.class);
        View first = item(schedule.recycler_check, 0);
        // The first schedule row shows the bill number of the contract's first case record in the
        // data.
        assertEquals(Data.text(store.data.find("contractCases", "conno", CON_NO), "billNo"),
                ((TextView) first.findViewById(R.id.tv_num_check)).getText().toString());
    }

    @Test
    public void fillTheCompanyInvoiceDetailsOfAnOrder() throws Exception {
        SmartOrderRecognizeActivity recognized = scanContract();
        TextView invoiceInfo = recognized.findViewById(R.id.tv_fapiao_info);
        invoiceInfo.performClick();
        Intent asked = shadowOf(recognized).getNextStartedActivityForResult().intent;
        QiYeFaPiaoDiaogActivity dialog = next(asked, QiYeFaPiaoDiaogActivity.class);
        // The invoice title is filled in before the user types anything.
        assertEquals("北京星辰智能科技有限公司", dialog.tvFapiaoTitle.getText().toString());
        // it opens on the electronic invoice's rows alone; the receiver rows (a touch picks an address), the invoice's mailing
        // address and the chosen content read their words
        TextView[] rows = {dialog.etSpName, dialog.etPhone2, dialog.etAddress, dialog.etKpDz, dialog.tvMingxi};
        String[] words = {"收票人姓名", "收票人手机", "收件地址", "发票邮寄地址", "商品明细"};
        for (int i = 0; i < rows.length; i++) {
            // Only index 4, the content row, is visible at first. The four receiver and address
            // rows are hidden.
            assertEquals(words[i] + " shown", i == 4, rows[i].isShown());
            // The first four rows show their words as a hint. The content row shows them as its
            // text.
            assertEquals(words[i], String.valueOf(i < 4 ? rows[i].getHint() : rows[i].getText()));
        }
        for (View other : new View[]{dialog.tvSolution, dialog.tvZhuanpaio, dialog.etKpZcDz, dialog.etKpZhang, dialog.etKpZhanghao,
                dialog.etKpBgPhone, dialog.imageA, dialog.imageB, dialog.imageC, dialog.image_zhizhi}) {
            // Each of these views must be hidden on the electronic invoice. The resource entry
            // name in the message tells which one is showing.
            assertTrue(dialog.getResources().getResourceEntryName(other.getId()) + " shown", !other.isShown());
        }
        assertTrue(dialog.etPhone.isShown() && dialog.etEmail.isShown() && dialog.image_dianzi.isShown());
        // 增值税专用发票 touched: its upload tiles read what they take; then back to 电子普通发票
        touch(dialog.getWindow().getDecorView(), dialog.idFlowlayoutMoney.getChildAt(2));
        View[] tiles = {dialog.imageA, dialog.imageB, dialog.imageC};
        String[] takes = {"纳税人证明文件", "开票材料", "营业执照扫描件"};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile's parent must hold a visible text reading what the tile takes.
            assertTrue(takes[i], tiles[i].isShown() && word((View) tiles[i].getParent(), takes[i]).isShown());
        }
        // Child 0 switches back to the electronic plain invoice, on which the phone and email rows
        // apply.
        touch(dialog.getWindow().getDecorView(), dialog.idFlowlayoutMoney.getChildAt(0));
        dialog.etPhone.setText("13800000000");
        // An address without an at-sign fails the email check, and the form stays open.
        dialog.etEmail.setText("caiwu.xingchen.example");
        dialog.cominfoCheck.performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        dialog.etEmail.setText("caiwu@xingchen.example");
        dialog.cominfoCheck.performClick();
        // 777 is the result code this form sets when it is accepted. The filled bean travels in
        // the result under the "smartDate" key.
        assertEquals(777, shadowOf(dialog).getResultCode());
        FaPiaoBean bean = (FaPiaoBean) shadowOf(dialog).getResultIntent().getSerializableExtra("smartDate");
        assertEquals("北京星辰智能科技有限公司", bean.invoiceHead);
        assertEquals("caiwu@xingchen.example", bean.email);
        assertTrue(dialog.isFinishing());
        // Delivers the form's result to the recognition screen with the same code.
        shadowOf(recognized).receiveResult(asked, 777, shadowOf(dialog).getResultIntent());
        // The invoice row then shows the chosen content inside parentheses, followed by a dash.
        assertTrue(invoiceInfo.getText().toString().contains("(" + bean.content + "-"));
    }

    /**
     * Searches depth-first and returns the first RecyclerView found in child order, or null when
     * the tree has none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A completed trademark registration order of the account. */
    private JsonObject order(String orderNum) {
        // The order starts with status "0" and payType "2", with a total of 1200.0.
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", orderNum);
        order.addProperty("orderStatus", "0");
        order.addProperty("payType", "2");
        order.addProperty("buyNum", "1");
        order.addProperty("totalAccount", 1200.0);
        JsonObject line = new JsonObject();
        line.addProperty("orderNum", orderNum);
        // The line number is the order number plus "-1". For example, DD20261215004 gives
        // DD20261215004-1, which the proxy materials submitted later name.
        line.addProperty("detailNum", orderNum + "-1");
        line.addProperty("cdName", "商标注册");
        line.addProperty("cdType", "1");
        line.addProperty("orderStatus", "0");
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("detailList", lines);
        // The same object is stored and returned. Changes a test makes to it afterwards, before
        // the app reads it, are what the app sees.
        store.items(demo, "orders").add(order);
        return order;
    }

    /** The contract of an order, opened as the order detail opens it for a contract that may change. */
    private PdfHeTongActivity orderContract(String orderNum) throws InterruptedException {
        Intent start = intent(PdfHeTongActivity.class);
        start.putExtra("title", "商标代理委托合同");
        start.putExtra("order_num", orderNum);
        // These extras mark the screen as opened from an order detail, for contract 501, with
        // changes allowed. These are the cases that show the terms-change and amount-change
        // buttons used later.
        start.putExtra("is_order_detail", "1");
        start.putExtra("hetongId_new", "501");
        start.putExtra("canUpdate", true);
        return open(PdfHeTongActivity.class, start);
    }

    /** Personal tab, "我的订单": the account's orders, laid out. */
    private static Activity myOrders() throws InterruptedException {
        MainActivity main = personalTab();
        // my_order is the personal tab's entry to the order list.
        person(main).getView().findViewById(R.id.my_order).performClick();
        Activity orders = next(shadowOf(main).getNextStartedActivity(), TransactionRecordActivity.class);
        RecyclerView list = firstList(orders.getWindow().getDecorView());
        assertNotNull("no order list", list);
        // Lays the list out and fails if it has no first row. After this, the callers can find
        // rows among its children.
        item(list, 0);
        return orders;
    }

    /** A completed order with an issued electronic invoice: personal tab, my orders, its invoice. */
    private InvoiceDetailInfoActivity issuedInvoice() throws Exception {
        JsonObject order = order("DD20261215001");
        // Status "1" and an invoice of type "2" make the order's row offer invoice details. The
        // detail screen then reads the invoice as issued.
        order.addProperty("invoiceInfoStatus", "1");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceType", "2");
        invoice.addProperty("invoiceHead", "北京星辰智能科技有限公司");
        invoice.addProperty("invoiceCode", "91110108MA01A1B2C3");
        invoice.addProperty("content", "商品明细");
        order.add("invoiceInfo", invoice);

        Activity orders = myOrders();
        // findViewById returns the first invoice button in the list, which is the only seeded
        // order's.
        TextView button = firstList(orders.getWindow().getDecorView()).findViewById(R.id.tv_fapiao);
        assertEquals("发票详情", button.getText().toString());
        button.performClick();
        InvoiceDetailInfoActivity detail = next(shadowOf(orders).getNextStartedActivity(), InvoiceDetailInfoActivity.class);
        assertEquals("已开具", detail.tv_invoice_status.getText().toString());
        return detail;
    }

    @Test
    public void viewAnOrdersElectronicInvoiceAsPdf() throws Exception {
        InvoiceDetailInfoActivity detail = issuedInvoice();
        assertEquals("查看电子发票", detail.tvCheckElectronicInvoice.getText().toString());
        // Opens the electronic invoice's PDF from the issued invoice's detail screen.
        detail.tvCheckElectronicInvoice.performClick();
        ChaKanFaPaioActivity pdf = next(shadowOf(detail).getNextStartedActivity(), ChaKanFaPaioActivity.class);
        waitForPages((TextView) pdf.findViewById(R.id.tv_page));
        assertEquals("1/1", ((TextView) pdf.findViewById(R.id.tv_page)).getText().toString());
    }

    /**
     * Stops as soon as the page counter has any text. At most 40 settle rounds are run, about 80
     * seconds. A counter still empty after that makes the caller's "1/1" check fail.
     */
    private static void waitForPages(TextView page) throws InterruptedException {
        for (int i = 0; i < 40 && page.getText().toString().isEmpty(); i++) {
            settle();
        }
    }

    /** An unpaid order's contract (it may still change): personal tab, my orders, the order, its contract row. */
    @Test
    public void viewTheContractOfAnOrderAsPdf() throws Exception {
        JsonObject order = order("DD20261215003");
        // Status "1" on both the order and its line makes it unpaid, so its contract opens in the
        // editable contract screen rather than the signed PDF.
        order.addProperty("orderStatus", "1");
        order.getAsJsonArray("detailList").get(0).getAsJsonObject().addProperty("orderStatus", "1");
        Activity orders = myOrders();
        RecyclerView list = firstList(orders.getWindow().getDecorView());
        // Clicks every laid-out child that holds an order number. With only the one seeded order,
        // that is its row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_order_num) != null) {
                list.getChildAt(i).performClick();
            }
        }
        Activity detail = next(shadowOf(orders).getNextStartedActivityForResult().intent, OrderDetailActivity.class);
        detail.findViewById(R.id.ll_hetong).performClick();
        settle();
        PdfHeTongActivity contract = next(shadowOf(detail).getNextStartedActivityForResult().intent, PdfHeTongActivity.class);
        // The contract id that the detail passes on is expected to match the order's contractIds
        // entry for 501 in the store.
        assertEquals(Data.text(order.getAsJsonObject("contractIds"), "501"), contract.getIntent().getStringExtra("hetongId_new"));
        // Opening the contract stored exactly one contract content for the account.
        assertEquals(1, store.items(demo, "contractContents").size());
        waitForPages(contract.tv_page);
        assertEquals("1/1", contract.tv_page.getText().toString());
        contract.iv_download_contract.performClick();
        // Only the start of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功"));
    }

    /** A paid order's signed contract: personal tab, my orders, the order, its contract row opens the PDF. */
    @Test
    public void viewThePaidOrdersSignedContractAsPdf() throws Exception {
        // With the default status "0", the order's contract row opens the signed PDF.
        order("DD20261215007");
        Activity orders = myOrders();
        RecyclerView list = firstList(orders.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_order_num) != null) {
                list.getChildAt(i).performClick();
            }
        }
        Activity detail = next(shadowOf(orders).getNextStartedActivityForResult().intent, OrderDetailActivity.class);
        detail.findViewById(R.id.ll_hetong).performClick();
        // Unlike the unpaid case, this screen is started directly rather than for a result.
        PdfHaHaActivity pdf = next(shadowOf(detail).getNextStartedActivity(), PdfHaHaActivity.class);
        // The PDF path carries the order number under the order-PDF route.
        assertTrue(pdf.getIntent().getStringExtra("filePath").contains("/contract/orderPdf/DD20261215007"));
        waitForPages(pdf.tv_page);
        assertEquals("1/1", pdf.tv_page.getText().toString());
    }

    @Test
    public void previewTheTrademarkProxyOfAnOrder() throws Exception {
        JsonObject line = order("DD20261215004").getAsJsonArray("detailList").get(0).getAsJsonObject();
        // savedItem 1 with orderItemSync -1 gives the line an upload-proxy action in the order
        // detail. The applicant data below fills the proxy preview.
        line.addProperty("savedItem", 1);
        line.addProperty("orderItemSync", -1);
        JsonObject applicant = new JsonObject();
        applicant.addProperty("applicatName", "北京星辰智能科技有限公司");
        applicant.addProperty("nationality", "中国");
        applicant.addProperty("brandName", "星辰");
        applicant.addProperty("linkAddress", "北京市海淀区中关村大街18号");
        line.add("orderItemData", applicant);

        // personal tab, my orders, the order, its row's "上传委托书"
        Activity orders = myOrders();
        RecyclerView list = firstList(orders.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_order_num) != null) {
                list.getChildAt(i).performClick();
            }
        }
        Activity detail = next(shadowOf(orders).getNextStartedActivityForResult().intent, OrderDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recylerview);
        // Lays the detail rows out so the first row's submit button exists. findViewById then
        // returns that first one.
        item(rows, 0);
        TextView upload = rows.findViewById(R.id.tv_btn_submit);
        assertEquals("上传委托书", upload.getText().toString());
        upload.performClick();
        UploadProxyActivity proxyUpload = next(shadowOf(detail).getNextStartedActivity(), UploadProxyActivity.class);
        proxyUpload.tv_material_submitdone.performClick();
        // Submitting before any proxy file is given is refused with a toast.
        assertEquals("请先上传委托书", ShadowToast.getTextOfLatestToast());

        proxyUpload.rel_preview_download.performClick();
        CheckProxyActivity proxy = next(shadowOf(proxyUpload).getNextStartedActivity(), CheckProxyActivity.class);
        waitForPages(proxy.tv_page);
        assertEquals("1/1", proxy.tv_page.getText().toString());
        List<JsonObject> made = store.items(demo, "proxies");
        // The newest proxy record in the account carries the brand name from the line's applicant
        // data.
        assertEquals("星辰", Data.text(made.get(made.size() - 1), "brandName"));

        // the picked proxy handed in as the upload screen's 确定提交 sends it: the line has its materials
        new MaterialUploadPresenter().submitMaterialSecond("{\"orderNo\":\"DD20261215004-1\",\"fileList\":[{\"downLoadPath\":"
                + "\"/files/proxy.png\",\"fileName\":\"代理委托书\",\"fileType\":\"tm_1\"}]}", RuntimeEnvironment.getApplication());
        settle();
        assertEquals(0, line.get("orderItemSync").getAsInt());

        // a photo uploaded, then a safe-box file picked instead: 确定提交 sends the picked file
        proxyUpload.rel_brand_sample_upload.performClick();
        // Chooses the gallery option from the upload dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "proxy.png");
        // A three-byte file is enough to give the returned selection a real path.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // Returns the picked photo in the "selectItems" list, as the picker would.
        shadowOf(proxyUpload).receiveResult(shadowOf(proxyUpload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", photos));
        settle();
        Intent boxFile = new Intent("send_boxmessage").putExtra("fileId", "9021")
                .putExtra("submit_mat_type", "company_weituoshu").putExtra("save_file", photo.getPath());
        // A broadcast with a box file id, the proxy material type and the same path. After this,
        // submit sends the box file rather than the photo.
        com.braderex.common.util.BroadcastHelper.getInstance().sendBroadcast(proxyUpload, boxFile);
        settle();
        proxyUpload.tv_material_submitdone.performClick();
        settle();
        // The line's first file record is the box file.
        assertEquals("9021", Data.text(line.getAsJsonArray("itemFiles").get(0).getAsJsonObject(), "fileId"));

        // a camera is there but no photo file can be made (a file stands where the pictures folder goes): 拍照 starts nothing
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Take";
        // Registers an app that answers the image-capture Intent, so a camera is found.
        shadowOf(proxyUpload.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        java.io.File pictures = proxyUpload.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // The delete succeeds only if the pictures folder exists and is empty. The folder is then
        // replaced by a plain file of the same name.
        assertTrue(pictures.delete());
        java.nio.file.Files.write(pictures.toPath(), new byte[]{1});
        // Drops earlier starts, so the null check below looks only at what the take-photo option
        // does.
        shadowOf(proxyUpload).clearNextStartedActivities();
        proxyUpload.rel_brand_sample_upload.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        assertEquals(null, shadowOf(proxyUpload).getNextStartedActivityForResult());
    }

    @Test
    public void changeTheTermsOfAnOrdersContract() throws Exception {
        JsonObject order = order("DD20261215005");
        PdfHeTongActivity contract = orderContract("DD20261215005");
        contract.tv_terms_change.performClick();
        Intent asked = shadowOf(contract).getNextStartedActivityForResult().intent;
        ContractTermsChangeActivity change = next(asked, ContractTermsChangeActivity.class);
        // Changes a contract's free-text terms through the terms screen, then through a presenter
        // call, and then edits a clause on the contract-upgrade screen.
        assertEquals("其他", change.editQita.getHint().toString());
        assertTrue("no party clauses in this contract", !change.edit_jiayi_quanli_one.isShown());
        change.tvContractSubmit.performClick();
        // Submitting with no clause text is refused with a toast.
        assertEquals("请输入您要修改的条款内容", ShadowToast.getTextOfLatestToast());

        change.editQita.setText("服务期限延长至2027年12月31日");
        change.tvContractSubmit.performClick();
        settle();
        // The typed text is stored as the order's modifiableOthers change, with contract 501.
        assertEquals("服务期限延长至2027年12月31日", Data.text(order.getAsJsonObject("contractModify"), "modifiableOthers"));
        assertEquals("501", Data.text(order, "contractId"));
        // 110 is the result code this screen sets after a successful change.
        assertEquals(110, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());

        // a new order's terms (the confirm screen's contract) go in with the contract list
        JsonObject fresh = order("DD20261215008");
        // The request body is encrypted before it is handed to the presenter. It names the order,
        // contract 501, the other-terms change and a one-item contract id list.
        new ContractPresenter().modifyContract(RuntimeEnvironment.getApplication(), EncryptUtils.encrypt("{\"orderNum\":\"DD20261215008\",\"contractId\":501,"
                + "\"modifyContent\":{\"modifiableOthers\":\"含加急服务\"},\"contractIdList\":[501]}"));
        settle();
        assertEquals("含加急服务", Data.text(fresh.getAsJsonObject("contractModify"), "modifiableOthers"));

        // a contract screen (as the PDF's 立即升级 starts it): its clause edit buttons show only once 编辑 and 其他协议 are touched, each reading 编辑
        Activity terms = open(com.braderex.yunapp.ui.activity.hetong.HuiJuYunXActivity.class, intent(com.braderex.yunapp.ui.activity.hetong.HuiJuYunXActivity.class));
        // The edit buttons of the six clauses, all hidden before edit mode.
        int[] clauses = {R.id.tv_quan_li_yi_wu_bj, R.id.tv_bao_mi_tiao_kuan_bj, R.id.tv_bu_ke_kang_li_bj, R.id.tv_zhishi_chanquan_tiaokuan_bj,
                R.id.tv_wei_yue_ze_ren_bj, R.id.tv_qi_ta_bj};
        for (int id : clauses) {
            assertTrue("a clause edit button shown before edit mode", !terms.findViewById(id).isShown());
        }
        TextView edit = terms.findViewById(R.id.tv_bianji);
        assertEquals("编辑", edit.getText().toString());
        touch(terms.getWindow().getDecorView(), edit);
        settle();
        TextView other = ShadowDialog.getLatestDialog().findViewById(R.id.tv_qi_ta_xie_yi);
        assertEquals("其他协议", other.getText().toString());
        // Touching the other-agreements option switches the edit button to "提交" and shows every
        // clause's edit button.
        touch(other.getRootView(), other);
        assertEquals("提交", edit.getText().toString());
        for (int id : clauses) {
            TextView clause = terms.findViewById(id);
            assertTrue(clause.isShown());
            assertEquals("编辑", clause.getText().toString());
        }
        // the 其他 clause's 编辑 asks for the new words; 确定 keeps them as the clause's change
        touch(terms.getWindow().getDecorView(), terms.findViewById(R.id.tv_qi_ta_bj));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.et_hetong)).setText("含加急服务");
        TextView ok = ask.findViewById(R.id.btn_ok);
        // At least 96 px tall, which is 48 dp at the xhdpi qualifier. This checks that the confirm
        // button is a full-size touch target.
        assertTrue("确定".equals(ok.getText().toString()) && ok.getHeight() >= 96);
        touch(ask.getWindow().getDecorView(), ok);
        com.braderex.yunapp.ui.view.TextViewHeTong clause = terms.findViewById(R.id.tv_qi_ta);
        // The clause is marked as modified and ends with the typed text.
        assertTrue(clause.isModifying() && clause.getText().toString().endsWith("含加急服务"));
        // 确定 on emptied words takes the change back: the clause reads as it did before it
        touch(terms.getWindow().getDecorView(), terms.findViewById(R.id.tv_qi_ta_bj));
        ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.et_hetong)).setText("");
        touch(ask.getWindow().getDecorView(), ask.findViewById(R.id.btn_ok));
        assertTrue(!clause.isModifying() && !clause.getText().toString().contains("含加急服务"));
    }

    @Test
    public void sendTheElectronicInvoiceToAnEmail() throws Exception {
        // Sends the issued invoice to an email address from its detail screen.
        InvoiceDetailInfoActivity detail = issuedInvoice();
        detail.tvGetElectronicInvoice.performClick();
        settle();
        // The email dialog is a fragment found by its "invoice_dialog" tag.
        DownloadInvoiceDialog mail = (DownloadInvoiceDialog) detail.getSupportFragmentManager().findFragmentByTag("invoice_dialog");
        assertNotNull("no email dialog", mail);
        mail.editText.setText("caiwu.xingchen.example");
        assertEquals("确定", mail.conformBtn.getText().toString());
        mail.conformBtn.performClick();
        // The malformed address is refused with a toast, and nothing is sent.
        assertEquals("您输入的邮箱格式有误～", ShadowToast.getTextOfLatestToast());

        mail.editText.setText("caiwu@xingchen.example");
        mail.conformBtn.performClick();
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = store.items(demo, "invoiceEmails");
        assertEquals(1, sent.size());
        // Exactly one send is recorded, to the corrected address.
        assertEquals("caiwu@xingchen.example", Data.text(sent.get(0), "email"));
    }

    /** An issued invoice's details changed (as the order detail's change opens it), with a picture uploaded for it. */
    @Test
    public void changeTheInvoiceOfAnOrderWithAPicture() throws Exception {
        JsonObject order = order("DD20261215009");
        // An empty invoiceInfo object gives the change call an invoice record to fill.
        order.add("invoiceInfo", new JsonObject());
        Context app = RuntimeEnvironment.getApplication();
        InvoicePresenter invoices = new InvoicePresenter();
        // A one-slot array, because the anonymous callback can only write to an effectively final
        // local.
        final Object[] uploaded = new Object[1];
        invoices.setUploadCallback1(new IDataCallBack<String>() {
            public void onSuccess(String url) {
                uploaded[0] = url;
            }

            public void onError(int code, String msg) {
            }
        });
        // A three-byte part named licence.png. The upload's returned URL is expected to end with
        // that name.
        invoices.uploadFaPiao1(app, MultipartBody.Part.createFormData("file", "licence.png",
                RequestBody.create(MediaType.parse("multipart/form-data"), new byte[]{1, 2, 3})));
        settle();
        // String.valueOf makes a missing upload fail as "null" rather than throwing.
        assertTrue(String.valueOf(uploaded[0]).endsWith("licence.png"));

        // The call's arguments are positional. The checks below cover only the phone and the
        // uploaded URL, which is stored as businessLicence.
        invoices.changeInvoiceInfo(app, "2", "DD20261215009", "13900002222", "caiwu@xingchen.example", "李四", "",
                "北京市海淀区中关村大街18号", "", "", "", (String) uploaded[0], "", "", "", "");
        settle();
        JsonObject changed = order.getAsJsonObject("invoiceInfo");
        assertEquals("13900002222", Data.text(changed, "phone"));
        assertEquals(uploaded[0], Data.text(changed, "businessLicence"));
    }

    /** An order's contract changed to two instalments of half each (the terms change's 汇分期付款). */
    @Test
    public void changeTheInstalmentsOfAnOrdersContract() throws Exception {
        JsonObject order = order("DD20261215010");
        // Two periods at ratios of 0.5 and 0.5.
        new ContractPresenter().changeModifyInstallmentInfo(RuntimeEnvironment.getApplication(), "DD20261215010", "2", "0.5,0.5");
        settle();
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        // The line's huiInstallment records the period count as "2".
        assertEquals("2", Data.text(line.getAsJsonObject("huiInstallment"), "installmentPeriod"));
    }

    @Test
    public void changeTheAmountOfAnOrdersContract() throws Exception {
        JsonObject order = order("DD20261215006");
        PdfHeTongActivity contract = orderContract("DD20261215006");
        contract.tv_contract_qita_change.performClick();
        settle();
        Intent asked = shadowOf(contract).getNextStartedActivityForResult().intent;
        TermsChangeActivity terms = next(asked, TermsChangeActivity.class);
        // the instalment counts and ratios show only once 汇分期付款 is picked, each input reading its word
        View window = terms.getWindow().getDecorView();
        assertTrue("instalment counts shown before 汇分期付款 is picked", !terms.tv_fenqi_two.isShown());
        // Position 1 of the term kinds is the instalment term.
        View instalments = terms.recycler_contract_kind.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("汇分期付款", ((TextView) instalments.findViewById(R.id.tv_contract_terms_name)).getText().toString());
        touch(window, instalments);
        assertTrue(terms.tv_fenqi_two.isShown() && terms.tv_fenqi_three.isShown());
        // Picking three instalments adds the third ratio input.
        touch(window, terms.tv_fenqi_three);
        assertTrue(terms.edit_three_percent.isShown());
        assertEquals("请输入首期比例", terms.edit_first_percent.getHint().toString());
        assertEquals("请输入第二期比例", terms.edit_two_percent.getHint().toString());
        assertEquals("请输入第三期比例", terms.edit_three_percent.getHint().toString());
        assertEquals("请输入您要修改的金额", terms.edit_input_money.getHint().toString());
        View amount = item(terms.recycler_contract_kind, 0);
        assertEquals("变更合同金额", ((TextView) amount.findViewById(R.id.tv_contract_terms_name)).getText().toString());
        // Position 0, the amount change, hides the ratio inputs again.
        amount.performClick();
        assertTrue("instalment ratios shown in amount mode", !terms.edit_first_percent.isShown());
        terms.tvSubmitContractTerms.performClick();
        // An empty amount is refused with the same words that the amount input shows as its hint.
        assertEquals("请输入您要修改的金额", ShadowToast.getTextOfLatestToast());

        terms.edit_input_money.setText("1500");
        terms.tvSubmitContractTerms.performClick();
        settle();
        // The typed 1500 is stored as a number, compared here with no tolerance.
        assertEquals(1500.0, order.get("modifiedAmount").getAsDouble(), 0);
        assertEquals("501", Data.text(order.getAsJsonObject("contractTerms"), "contractId"));
        assertEquals("9", Data.text(order.getAsJsonObject("contractTerms"), "agreementIds")); // the key of 变更合同金额
        // The success result code is the same 110 that the terms screen uses.
        assertEquals(110, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    /** A new order's terms change with a term that asks for an instalment order picked before one that does not. */
    @Test
    public void changeTwoTermsOfANewOrder() throws Exception {
        // Both records live in store.data, which signIn does not reset. The finally block
        // therefore restores the keys 9 and 10 and the single flag of "1".
        JsonObject first = store.data.find("agreementTypes", "key", "9"), second = store.data.find("agreementTypes", "key", "10");
        try { // the data file's two terms, for this case: 3, which asks for an instalment order, and 2, picked alongside it
            first.addProperty("key", "3");
            second.addProperty("key", "2");
            second.addProperty("single", "0");
            TermsChangeActivity terms = open(TermsChangeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TermsChangeActivity.class)
                    .putExtra("isOrderDetail", "0").putExtra("isKaiPiao", false).putExtra("fapiaoBean", new FaPiaoBean()).putExtra("hetongId_new", "501").putExtra("order_noen_data", "{\"cdId\":\"2101\",\"buyNum\":\"1\"}"));
            // Picks key 3 first, then key 2. This is the order this case is about.
            item(terms.recycler_contract_kind, 0).performClick();
            item(terms.recycler_contract_kind, 1).performClick();
            terms.tvSubmitContractTerms.performClick();
            settle();
            // The account's order list was emptied in signIn, so its first entry is the order this
            // submit created. Its installment is expected to be "1".
            assertEquals("1", Data.text(store.items(demo, "orders").get(0), "installment"));
        } finally {
            first.addProperty("key", "9");
            second.addProperty("key", "10");
            second.addProperty("single", "1");
        }
    }
}

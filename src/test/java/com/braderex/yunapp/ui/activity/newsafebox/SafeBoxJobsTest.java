/*
 * Drives the safe-box screens under Robolectric against the StubServer's Store, then checks both
 * what the screens show and what the store keeps. Before each test, signIn empties the demo
 * account's four box lists and signs that account in with a fresh session. Each screen is opened
 * with open, which builds it, lays it out at a fixed size and drains the main looper with settle
 * so that server replies reach the views. Taps follow what a user sees: tap finds a shown TextView
 * by its text and clicks the nearest clickable ancestor, and next turns the Intent that tap
 * started into the next screen. Uploads and deletes are checked by reading store lists back
 * through countIn.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.stubserver.Data;
import com.braderex.stubserver.Store;
import com.braderex.stubserver.StubServer;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.box.FileLIstActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The IP safe box through its screens against the stand-in server: from the person tab's 保险箱
 * to a folder's files, a file uploaded into a folder, and files deleted in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SafeBoxJobsTest {

    /**
     * The account the session is made for; store.account looks up its JsonObject, and the tests
     * read and clear that object's lists.
     */
    private static final String DEMO_PHONE = "13800000000";

    /**
     * The running StubServer's Store, shared by signIn and the tests, which assert against its
     * lists directly as well as through the screens.
     */
    private Store store;
    private JsonObject demo;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        store = StubServer.get().store;
        demo = store.account(DEMO_PHONE);
        // Emptying the box lists, seeded ones included, gives every test the same starting point;
        // the folder counts expected later (3 after an upload, 1 after a delete) assume the
        // contents the server offers after this clear.
        for (String kind : new String[]{"boxFolders", "boxFoldersSeeded", "boxFiles", "boxFilesSeeded"}) {
            store.items(demo, kind).clear();
        }
        Context app = RuntimeEnvironment.getApplication();
        // Token and phone are saved before any activity is built, so screens created afterwards
        // find a signed-in demo user.
        UserUtils.saveToken(app, store.newSession(demo));
        UserUtils.savePhone(app, DEMO_PHONE);
    }

    /**
     * Real sleeps between idles give work done off the main thread time to post back; 40 rounds of
     * 50 ms allow about two seconds, and a last idle runs whatever arrived during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays out the whole window at exactly 720 by 4000 px: 720 is the 360dp width at xhdpi's
     * factor of 2, and the tall height lets lower list rows be laid out, so texts and tap can see
     * them.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    /**
     * Layout runs both before and after settle: the first gives views a size before data loads,
     * the second places the rows that the loaded data added.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        layout(shown);
        settle();
        layout(shown);
        return shown;
    }

    /** The screen the last tap started, shown as the app shows it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // getNextStartedActivity takes the Intent off the shadow's queue, so each started screen
        // can be opened only once; null means the tap started nothing.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /**
     * Depth-first, parent before children, so tap acts on the first matching text in this order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(Activity a) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            // isShown drops views that are hidden themselves or sit under a hidden ancestor, so
            // text on gone panels does not count.
            if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Taps the row or button that shows the text, as a finger on it would. */
    private static void tap(Activity a, String text) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                View target = v;
                // Climbs from the text to the first view with a click listener, for example a list
                // row whose TextView has none; if no ancestor has one, the top-most view reached
                // is clicked.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        // The failure message lists every shown text, so a wrong label can be spotted at once.
        throw new AssertionError("no " + text + " in " + texts(a));
    }

    /**
     * Opens the file list of folder 9011, named 注册证书, directly and without the menus; the upload
     * and delete tests count store files under this id.
     */
    private FileLIstActivity registrationCertificates() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FileLIstActivity.class);
        start.putExtra(FileLIstActivity.EXTRA_PARENT_ID, "9011");
        start.putExtra(FileLIstActivity.EXTRA_NAME, "注册证书");
        return open(FileLIstActivity.class, start);
    }

    @Test
    public void fromThePersonTabToAFoldersFiles() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.rl_my.performClick();
        settle();
        RecyclerView menu = main.findViewById(R.id.recyclerview_usercenter);
        // The user-centre list is scrolled to its last item and laid out again, so the 保险箱 row
        // exists as a view before tap searches for it.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        layout(main);
        tap(main, "保险箱");
        MySafeBoxActivity box = next(main, MySafeBoxActivity.class);
        List<String> shown = texts(box);
        // The top level shows the two category folders; 注册证书 must not appear here, because it lies
        // one level down under 商标资料.
        assertTrue(shown.toString(), shown.contains("商标资料"));
        assertTrue(shown.toString(), shown.contains("专利资料"));
        assertFalse(shown.toString(), shown.contains("注册证书"));

        tap(box, "商标资料");
        WorkMaterialActivity folders = next(box, WorkMaterialActivity.class);
        assertTrue(texts(folders).toString(), texts(folders).contains("注册证书"));
        tap(folders, "注册证书");
        FileLIstActivity files = next(folders, FileLIstActivity.class);
        // The list shows only this folder's files: the trademark certificate appears, while
        // 发明专利证书.pdf must not.
        assertTrue(texts(files).toString(), texts(files).contains("星辰智能商标注册证.pdf"));
        assertFalse(texts(files).toString(), texts(files).contains("发明专利证书.pdf"));
    }

    @Test
    public void uploadAFileIntoTheFolder() throws Exception {
        FileLIstActivity files = registrationCertificates();
        files.findViewById(R.id.tv_upload).performClick();
        Intent picker = shadowOf(files).getNextStartedActivity();
        // The upload button opens a system chooser; receiveResult below hands its answer back
        // without a real picker.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());

        // The file is written into the app's cache directory, so the file Uri returned as the pick
        // points at real bytes that the upload can read.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "专利证书.pdf");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("%PDF-1.4 trademark licence".getBytes("UTF-8"));
        }
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        layout(files);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // countIn counts store rows whose parentFileId is 9011; 3 means the picked file joined the
        // folder in the store, and the next line checks that the list shows it.
        assertEquals(3, countIn(store.items(demo, "boxFiles"), "9011"));
        assertTrue(texts(files).toString(), texts(files).contains("专利证书.pdf"));
    }

    @Test
    public void deleteAFileInEditMode() throws Exception {
        FileLIstActivity files = registrationCertificates();
        assertTrue(texts(files).toString(), texts(files).contains("星辰智能商标注册证.pdf"));

        // tv_filter switches the list to edit mode, which shows the bottom delete bar and the row
        // checkboxes.
        files.findViewById(R.id.tv_filter).performClick();
        layout(files);
        assertEquals(View.VISIBLE, files.linear_bottom_delete.getVisibility());
        files.linear_bottom_delete.performClick();
        // A delete with nothing checked is refused with a toast before any request is made.
        assertEquals("请选择您要删除的文件", ShadowToast.getTextOfLatestToast());

        List<View> all = new ArrayList<>();
        collect(files.getWindow().getDecorView(), all);
        for (View v : all) {
            // Only the first visible CheckBox is checked, so one file is chosen; the count of 1
            // left in 9011 depends on that.
            if (v instanceof CheckBox && v.getVisibility() == View.VISIBLE) {
                ((CheckBox) v).setChecked(true);
                break;
            }
        }
        files.linear_bottom_delete.performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, countIn(store.items(demo, "boxFiles"), "9011"));
    }

    @Test
    public void aStoredFileShowsItsServicesAndDownloads() throws Exception {
        FileLIstActivity files = registrationCertificates();
        tap(files, "星辰智能商标注册证.pdf");
        // Tapping a stored file opens its document screen, which shows the number checked next.
        SafeRenewPatentDocActivity doc = next(files, SafeRenewPatentDocActivity.class);
        assertTrue(texts(doc).toString(), texts(doc).contains("DD202610080001"));

        doc.tv_check_maerialfile.performClick();
        next(doc, QualityManageSystemActivity.class);
        // The download lands in HttpUtils' PDF directory under the file name plus a second .pdf
        // suffix; decoding as ISO-8859-1 maps each byte to one char, so the header and the number
        // can be searched as text.
        File saved = new File(HttpUtils.getPdfDirectory(), "星辰智能商标注册证.pdf.pdf");
        String body = new String(java.nio.file.Files.readAllBytes(saved.toPath()), "ISO-8859-1");
        assertTrue(body, body.startsWith("%PDF") && body.contains("62345678"));
    }

    @Test
    public void aStoredWordFileOpensInAViewer() throws Exception {
        FileLIstActivity files = registrationCertificates();
        files.findViewById(R.id.tv_upload).performClick();
        Intent picker = shadowOf(files).getNextStartedActivity();
        // Same upload path as the PDF test, but a .docx whose viewer step is checked below.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "授权书.docx");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("licence".getBytes("UTF-8"));
        }
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        layout(files);
        tap(files, "授权书.docx");
        SafeRenewPatentDocActivity doc = next(files, SafeRenewPatentDocActivity.class);
        doc.tv_check_maerialfile.performClick();
        QualityManageSystemActivity shown = next(doc, QualityManageSystemActivity.class);

        // The viewer Intent must carry the Word MIME type and a content Uri with read permission
        // granted, and that Uri must open through the screen's content resolver.
        Intent viewer = shadowOf(shown).getNextStartedActivity();
        assertNotNull("no viewer started", viewer);
        assertEquals("application/msword", viewer.getType());
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = shown.getContentResolver().openInputStream(viewer.getData())) {
            assertNotNull(in);
        }
    }

    /**
     * Compares parentFileId as text, so folder ids must match as strings; the list is the store's
     * own, so the count reflects the store at the moment of the call.
     */
    private static int countIn(List<JsonObject> files, String folder) {
        int n = 0;
        for (JsonObject f : files) {
            if (folder.equals(Data.text(f, "parentFileId"))) n++;
        }
        return n;
    }
}

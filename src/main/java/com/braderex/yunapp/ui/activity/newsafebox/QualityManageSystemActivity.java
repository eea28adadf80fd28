/*
 * Downloads one stored file by id and shows it according to its extension. initViews reads the id,
 * title and type from the launching intent. initData then streams the response into the shared PDF
 * directory on an IO thread. Once the stream completes it switches to the UI thread to show images
 * in pdf_img, PDFs in pdfView with a page counter, and to hand Word and Excel files to another
 * app. The Disposable captured on subscribe lets onDestroy cancel a download still in flight.
 * saveBitmapToGallery and getViewBitmap capture a view as a JPEG and report the outcome through
 * messageHandler.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.FileOpenUtils;
import com.braderex.common.util.FileUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.ui.view.SuperFileView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class QualityManageSystemActivity extends BaseActivity {
    /**
     * The view fields below are assigned by QualityManageSystemActivity_ViewBinding, so they are
     * null before binding and after unbind.
     */
    @BindView(R.id.linear_system_more)
    public LinearLayout linear_system_more;
    @BindView(R.id.pdfView_certificate)
    public PDFView pdfView;
    @BindView(R.id.tv_page_proxy)
    public TextView tv_page;
    @BindView(R.id.pdf_imgs)
    public ImageView pdf_img;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.report_progress_bar)
    public ProgressBar report_progress_bar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_local_save)
    public TextView tvLocalSave;
    /**
     * Looked up by hand in initViews rather than bound, and stopped in onDestroy, so initViews
     * must have run before the activity is destroyed.
     */
    public SuperFileView superFileView;
    public String baseUrl = "http://files.example";

    private Intent intent;
    /**
     * Parsed from the "id" string extra; a missing or non-numeric value makes Integer.parseInt
     * throw inside initViews.
     */
    private int fileId;
    private String titleName;
    private String fileType;
    private InputStream inputStream;
    /**
     * Kept from onSubscribe so onDestroy can dispose the download if the screen closes first.
     */
    private Disposable downloadDisposable;
    /**
     * The what codes posted to messageHandler by saveBitmapToGallery.
     */
    private static final int MSG_SAVE_OK = 0;
    private static final int MSG_SAVE_FAILED = 1;
    private static final int MSG_RESERVED = 2;

    /**
     * A Handler built with no Looper binds to the creating thread's looper, which is the main
     * thread for an activity field, so saveBitmapToGallery can post from any thread and its toasts
     * still appear on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_SAVE_OK:
                    ToastUtils.show(QualityManageSystemActivity.this,"图片保存成功");
                    break;
                case MSG_SAVE_FAILED:
                    ToastUtils.show(QualityManageSystemActivity.this,"图片保存失败");
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"zhengshuchakanactivity");
        setStatusBarTransparent(toolbar);
        // The loading indicator stays up until onError or onComplete hides it.
        showLoading();
        intent = getIntent();
        if (intent != null) {
            fileId = Integer.parseInt(intent.getStringExtra("id"));
            titleName = intent.getStringExtra("titleName");
            fileType = intent.getStringExtra("fileType");
            // The title goes into the custom toolbar TextView; the ActionBar's own title is
            // switched off below so it is not shown twice.
            tv_toolbar_title.setText(titleName);

        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QualityManageSystemActivity.this.finish();
            }
        });
        pdfView.setVisibility(View.VISIBLE);
        superFileView = (SuperFileView) findViewById(R.id.msuper_fileview);
    }

    /**
     * Writes the bitmap as a JPEG into a "huijuyun" folder under external storage, copies it into
     * MediaStore and asks the media scanner to index it. Which toast appears depends on the
     * MediaStore step: a FileNotFoundException there posts MSG_SAVE_FAILED and returns before the
     * scan broadcast, otherwise MSG_SAVE_OK is posted.
     */
    private void saveBitmapToGallery(Bitmap pdfBitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "huijuyun");
        if (!appDir.exists()) {
            // mkdir creates only this last level, which is enough because the external storage
            // root already exists.
            appDir.mkdir();
        }
        // A millisecond timestamp name keeps successive saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail; JPEG has no alpha channel, so any transparency is
            // lost.
            pdfBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            messageHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast makes gallery apps pick up the file under its own folder as well as
        // the MediaStore copy.
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);

        messageHandler.obtainMessage(MSG_SAVE_OK).sendToTarget();
    }

    /**
     * Renders a view into an RGB_565 bitmap at its measured size, which uses 2 bytes per pixel, so
     * 1080x1920 takes about 4 MB. It returns null when the view has not been measured yet (width
     * or height 0), so callers must check before passing the result to saveBitmapToGallery.
     */
    public Bitmap getViewBitmap(View view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }

        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quality_manage_system;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * subscribeOn(io) runs the request and every Observer callback on an IO thread because there
     * is no observeOn, so UI work is wrapped in runOnUiThread. unsubscribeOn makes disposal run on
     * the main thread.
     */
    @Override
    public void initData() {
        ApiServiceHolder.getApiServiceApp().downloadSafeboxFile(UserUtils.getToken(this), fileId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        downloadDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Writing inside onNext keeps the file IO on the IO thread instead of the
                        // UI thread.
                        saveResponseBody(responseBody);

                    }

                    public void saveResponseBody(ResponseBody responseBody) {
                        inputStream = responseBody.byteStream();
                        // The directory is emptied before the write, so only the latest download
                        // remains; reversing the two calls would delete the new file.
                        FileUtils.deleteFolderFile(HttpUtils.getPdfDirectory().getPath(), false);
                        HttpUtils.writeStreamToFile(HttpUtils.getPdfDirectory().getPath(), localFileName(), inputStream);}

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is hidden and the message logged;
                        // nothing is displayed and the save label stays hidden.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                        LogUtils.log(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                report_progress_bar.setVisibility(View.INVISIBLE);
                                // This must be built the same way as the path written in
                                // saveResponseBody, or the viewers open a missing file.
                                final String filePath = HttpUtils.getPdfDirectory() + "/" + localFileName();
                                // With a null fileType no viewer is chosen, but the save label
                                // below is still shown.
                                if (!StringUtils.isEmpty(filePath) && fileType != null) {
                                    // Extension checks are case-sensitive, so "PNG" or "PDF" match
                                    // no branch and nothing is displayed.
                                    if (fileType.equals("png")||fileType.equals("jpg")||fileType.equals("jpeg")){
                                        pdf_img.setVisibility(View.VISIBLE);
                                        ImageLoader.load(QualityManageSystemActivity.this,filePath,pdf_img,R.mipmap.img_error);
                                    }else if ("pdf".equals(fileType)) {
                                        pdf_img.setVisibility(View.GONE);
                                        if (pdfView != null) {
                                            pdfView.fromFile(new File(filePath)).onPageChange(new OnPageChangeListener() {
                                                @Override
                                                public void onPageChanged(int page, int pageCount) {
                                                    // PDFView reports pages from 0, so page 0 of 5 shows
                                                    // as "1/5".
                                                    String s = (page + 1) + "/" + pageCount;
                                                    tv_page.setText(s);
                                                }
                                            }).load();
                                        }

                                    }else if ("doc".equals(fileType)||"docx".equals(fileType)) {
                                        pdf_img.setVisibility(View.GONE);
                                        // The Word file is opened by another app; any exception
                                        // from building the intent or starting it (for example no
                                        // app to handle it) is caught and only printed.
                                        try{
                                            Intent intent = FileOpenUtils.getWordFileIntent(new File(filePath));
                                            startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    else if ("xls".equals(fileType)||"xlsx".equals(fileType)) {
                                        pdf_img.setVisibility(View.GONE);
                                        try{
                                            Intent intent = FileOpenUtils.getExcelFileIntent(new File(filePath));
                                            startActivity(intent);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }

                                }
                                // The label appears after every completed download; tapping it
                                // only shows a toast with the path where the file already sits and
                                // makes no extra copy.
                                tvLocalSave.setVisibility(View.VISIBLE);
                                tvLocalSave.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    Toast.makeText(QualityManageSystemActivity.this,"文件保存成功"+filePath,Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Builds the on-disk name from title and extension. Slashes are replaced so the name cannot
     * point into other directories: title "a/b" with type "pdf" gives "a_b.pdf". A null title
     * becomes the text "null" through string concatenation.
     */
    private String localFileName() {
        String name = titleName + "." + fileType;
        name = name.replace('/', '_').replace('\\', '_');
        // "." arises when title and type are both empty and becomes "_"; replacing it stops the
        // name from meaning the directory itself or its parent.
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal stops a running download so its callbacks do not touch views after the activity
        // is gone.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        superFileView.onStopDisplay();
    }

}

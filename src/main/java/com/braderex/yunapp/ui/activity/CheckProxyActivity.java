/*
 * Previews a document and lets the user save what is on screen as an image in the gallery.
 * initViews reads applicant, nationality, brand and link values plus an image URL from the intent.
 * If the URL is present it shows an image view, otherwise a PDF view. initData then either loads
 * that image or asks the server to build a PDF from the other values, writes it to trust.pdf and
 * opens it in the PDF view. Saving draws the visible view into a bitmap, writes a JPEG, registers
 * it with the media store and reports the outcome through messageHandler.
 */
package com.braderex.yunapp.ui.activity;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.umeng.analytics.MobclickAgent;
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
import com.braderex.yunapp.presenter.CategoryPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 代理预览pdf
 */
public class CheckProxyActivity extends BaseActivity {
    @BindView(R.id.tv_save_download)
    public TextView tv_save_download;
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.tv_page_proxy)
    public TextView tv_page;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.pdf_img)
    public ImageView pdf_img;
    @BindView(R.id.report_progress_bar)
    public ProgressBar report_progress_bar;

    private Intent intent;
    private CategoryPresenter presenter;
    /**
     * These defaults hold only until initViews copies the intent extras over them; a missing extra
     * then sets the field to null.
     */
    private String applicantName = "";
    private String nationality = "";
    private String brandName = "";
    private String linkAddress = "";
    private String entrustUrl = "";


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });

        intent = getIntent();
        if (intent != null) {
            applicantName = intent.getStringExtra("applicatName");
            nationality = intent.getStringExtra("nationality");
            brandName = intent.getStringExtra("brandName");
            linkAddress = intent.getStringExtra("linkAddress");
            // The image URL arrives under the extra key weituoUrl, and whether it is empty decides
            // which viewer is used here, in the save button and in initData.
            entrustUrl = intent.getStringExtra("weituoUrl");

        }

        // Whichever view is currently visible is the one captured, so the saved image matches what
        // the user sees.
        tv_save_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(entrustUrl)) {
                    //将拿到的bitmap保存到本地
                    Bitmap bitmap =captureView(pdf_img);
                    saveBitmapToGallery(bitmap);

                }else {
                    Bitmap bitmap = captureView(pdfView);
                    saveBitmapToGallery(bitmap);
                }
            }
        });

        if(!StringUtils.isEmpty(entrustUrl)){
          pdf_img.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps both views in the layout with their measured size.
          pdfView.setVisibility(View.INVISIBLE);
          ImageLoader.loadImage(this,entrustUrl, pdf_img);
        }else{
            pdf_img.setVisibility(View.INVISIBLE);
            pdfView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * what codes sent from saveBitmapToGallery to messageHandler.
     */
    private static final int MSG_SAVE_SUCCESS=0;
    private static final int MSG_SAVE_FAILED=1;
    private static final int MSG_RESERVED=2;

    /**
     * Created with no Looper argument while the activity is being built, so it handles messages on
     * the main thread and can show toasts from there.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    ToastUtils.showToast(CheckProxyActivity.this, "图片保存成功");
                    break;
                case MSG_SAVE_FAILED:
                    ToastUtils.showToast(CheckProxyActivity.this,"图片保存失败");
                    break;
            }
        }
    };

    /**
     * 保存bitmap到本地
     * @param bitmap
     */

    private void saveBitmapToGallery(Bitmap bitmap){
        // Images go to a huijuyun folder at the external storage root; mkdir creates only that
        // single level.
        File file = new File(Environment.getExternalStorageDirectory(),"huijuyun");
        if(!file.exists()){
            file.mkdir();
        }
        // Each file is named by the current time in milliseconds with a .jpg suffix.
        String filename = System.currentTimeMillis()+".jpg";
        File mFile = new File(file,filename);
        try {
            FileOutputStream  fileOutputStream = new FileOutputStream(mFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage copies the file into the system image store; if it cannot open the file,
            // the failure message is sent and the scan broadcast is skipped.
            MediaStore.Images.Media.insertImage(getContentResolver(), mFile.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            messageHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(mFile);
        intent.setData(uri);
        sendBroadcast(intent);
        // Success is reported only after both the media store insert and the scan broadcast have
        // run.
        messageHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();

    }

    /**
     * 截屏
     * @param view
     * @return
     */
    public Bitmap captureView(View view) {
        // Draws the view into a new bitmap of its measured size in RGB_565, two bytes per pixel
        // with no alpha; a 1080 by 1600 view needs 1080 × 1600 × 2 = 3,456,000 bytes. A view not
        // yet measured, with width or height 0, yields null.
        Bitmap bitmap = null;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * pdfStream holds the response body stream while it is written to disk; pdfDisposable is
     * captured in onSubscribe so onDestroy can cancel a request that is still running.
     */
    private InputStream pdfStream;
    private Disposable pdfDisposable;

    @Override
    protected void onDestroy() {
        if (pdfDisposable != null) {
            pdfDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "weituoshuyulan");
        // The server-built PDF is requested only when no image URL was passed; otherwise the image
        // is loaded into pdf_img again.
        if (StringUtils.isEmpty(entrustUrl)) {
            showLoading();
            // The request is subscribed on the io scheduler and no observeOn moves the results
            // back to the main thread, so the UI steps below are posted with runOnUiThread, while
            // the file write in onNext is not.
            ApiServiceHolder.getApiServiceApp().makeFileByConfirmInfo(UserUtils.getToken(this),
                    applicantName, nationality, brandName, linkAddress)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            pdfDisposable = d;
                        }
                        @Override
                        public void onNext(Object o) {
                            // The raw Observer receives Object, so each item is cast to
                            // ResponseBody; an item of any other type would throw here.
                            saveResponseBody((ResponseBody) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                }
                            });
                            LogUtils.logError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // Reads back the fixed name trust.pdf that saveResponseBody
                                    // writes into the same directory.
                                    String pdfFilePath = HttpUtils.getPdfDirectory() + "/trust.pdf";
                                    if (!StringUtils.isEmpty(pdfFilePath)) {
                                        // The binding's unbind sets pdfView to null, so this check
                                        // skips loading once the views have been released.
                                        if (pdfView != null) {
                                            pdfView.fromFile(new File(pdfFilePath))
                                                    .onPageChange(new OnPageChangeListener() {
                                                        @Override
                                                        public void onPageChanged(int page, int pageCount) {
                                                            // The listener's page number is zero-based; adding 1
                                                            // shows page 0 of 5 as 1/5.
                                                            page = page + 1;
                                                            String pageStr = page + "/" + pageCount;
                                                            tv_page.setText(pageStr);
                                                        }
                                                    })
                                                    .load();
                                        }
                                    }
                                }
                            });

                        }

                        // Empties the PDF directory first so only the new download remains, then
                        // streams the body into trust.pdf there.
                        public void saveResponseBody(ResponseBody responseBody) {
                            pdfStream = responseBody.byteStream();
                            FileUtils.clearDirectory(HttpUtils.getPdfDirectory().getPath(), false);
                            HttpUtils.writeStreamToFile(HttpUtils.getPdfDirectory().getPath(), "trust.pdf", pdfStream);
                        }
                    });
        } else {
            pdf_img.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(this,entrustUrl, pdf_img);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_proxy;
    }
}

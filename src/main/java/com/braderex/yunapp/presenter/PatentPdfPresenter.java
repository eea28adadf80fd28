/*
 * Downloads a patent PDF or a patent report as a raw response body, saves it to the PDF directory
 * under a timestamp name and hands the saved path to the String callback. Both methods build the
 * encoded request parameter from the patent id the same way. Both use a DownloadHelper service
 * with a do-nothing progress listener. A null String passed to onSuccess stands for failure,
 * whether the write or the request failed. disposeAll clears the callback so downloads that finish
 * after teardown are discarded.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.download.DownloadProgressListener;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.FileUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.util.DownloadHelper;
import com.braderex.yunapp.util.KeyTool;

import io.reactivex.disposables.Disposable;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 专利pdf逻辑处理
 */

public class PatentPdfPresenter extends BasePresenter {

    /**
     * Set in the constructor and cleared by disposeAll. A null value given to its onSuccess means
     * the download or the write failed, so callers must check for it.
     */
    private IDataCallBack<String> callback;

    public PatentPdfPresenter(IDataCallBack<String> callback) {
        super();
        this.callback = callback;
    }


    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }

    /**
     * Returns at once; the outcome arrives later on an io thread through the callback, as the
     * saved file path or as null.
     */
    public void loadPatentPdf(String patentId, final Context context) {

        // A do-nothing listener is handed to DownloadHelper, so no progress reaches the caller.
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }
        };

        DownloadHelper apiDownloadService = new DownloadHelper(listener);
        String patentIdDES = "";
        try {
            JSONObject object = new JSONObject();
            // The id goes under the key "patentId", so "123" becomes {"patentId":"123"} before
            // KeyTool encodes it. If this throws, the request still goes out with the initial
            // value.
            object.put("patentId", patentId);
            KeyTool keyTool = new KeyTool();
            patentIdDES = keyTool.encodeParams(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Results stay on the scheduler from io.reactivex.schedulers.Schedulers.io() rather than moving to the main
        // thread. This keeps the file write off the main thread, but it also means callbacks
        // arrive off the main thread.
        apiDownloadService
               .getService()
               .getPatentPDFByPatentId(UserUtils.getToken(context), patentIdDES)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.schedulers.Schedulers.io())
               .subscribe(new BaseObserver<ResponseBody>(context) {
                   @Override
                   public void onResult(ResponseBody data) {
                       InputStream is;
                       // A null body ends the download with no callback at all, neither a path nor
                       // null.
                       if (data != null) {
                           is = data.byteStream();
                           // The current time in milliseconds names the file, so 1234 gives
                           // 1234.pdf inside the PDF directory.
                           Long timeNow = System.currentTimeMillis();
                           // Prepares the PDF directory before the stream is written into it.
                           FileUtils.prepareDirectory(HttpUtils
                                  .getPdfDirectory()
                                  .getPath(), true);
                           String fileName = timeNow.toString() + ".pdf";
                           // This is the path the callback receives. It joins the directory and
                           // the file name with a slash, the same location given to
                           // writeStreamToFile.
                           String filePath = HttpUtils
                                  .getPdfDirectory() + "/" + fileName;
                           boolean success = HttpUtils.writeStreamToFile(HttpUtils
                                  .getPdfDirectory().getPath(), fileName, is);
                           // Reads the field once, so the null check and the call use the same
                           // reference even if disposeAll clears the field on another thread in
                           // between.
                           IDataCallBack<String> cb = callback;
                           if (success) {
                               if (cb != null) {
                                   cb.onSuccess(filePath);
                               }
                           } else {
                               if (cb != null) {
                                   cb.onSuccess(null);
                               }
                           }
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       IDataCallBack<String> cb = callback;
                       if (cb != null) {
                           cb.onSuccess(null);
                       }

                       // Only this method logs the failure message; the report download reports
                       // its failures only as null.
                       LogUtil2.error("--fail--", throwable.message);
                   }

                   @Override
                   public void onFinished() {
                   }

                   @Override
                   public void onSubscribed(Disposable disposable) {
                       addDisposable(disposable);
                   }
               });
    }


    /**
     * Same flow as loadPatentPdf but calls getPatentReport; the saved report also gets a timestamp
     * .pdf name in the PDF directory.
     */
    public void loadPatentReport(String patentId, final Context context) {

        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }
        };

        DownloadHelper apiDownloadService = new DownloadHelper(listener);
        String patentIdDES = "";
        try {
            JSONObject object = new JSONObject();
            object.put("patentId", patentId);
            KeyTool keyTool = new KeyTool();
            patentIdDES = keyTool.encodeParams(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiDownloadService
               .getService()
               .getPatentReport(UserUtils.getToken(context), patentIdDES)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.schedulers.Schedulers.io())
               .subscribe(new BaseObserver<ResponseBody>(context) {
                   @Override
                   public void onResult(ResponseBody data) {
                       InputStream is;
                       if (data != null) {
                           is = data.byteStream();
                           Long timeNow = System.currentTimeMillis();
                           FileUtils.prepareDirectory(HttpUtils
                                  .getPdfDirectory()
                                  .getPath(), true);
                           String fileName = timeNow.toString() + ".pdf";
                           String filePath = HttpUtils
                                  .getPdfDirectory() + "/" + fileName;
                           boolean success = HttpUtils.writeStreamToFile(HttpUtils
                                  .getPdfDirectory().getPath(), fileName, is);
                           // Reads the callback field at each check, so the result goes to
                           // whatever callback is set at that moment.
                           if (success) {
                               if (callback != null) {
                                   callback.onSuccess(filePath);
                               }
                           } else {
                               if (callback != null) {
                                   callback.onSuccess(null);
                               }
                           }
                       }
                   }

                   // As with the PDF download, a failed request is reported as onSuccess(null),
                   // never onError.
                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (callback != null) {
                           callback.onSuccess(null);
                       }
                   }

                   @Override
                   public void onFinished() {
                   }

                   @Override
                   public void onSubscribed(Disposable disposable) {
                       addDisposable(disposable);
                   }
               });
    }
}

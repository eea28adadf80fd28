package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

/**
 * Stand-in for Baidu OCR's client (com.baidu.ocr). There is no OCR service here: asking for an
 * access token fails on the main thread, so the app's recognition stays unavailable, and a
 * recognition request fails the same way (a missing photo fails as such).
 */
public class OCR {

    /** the service could not be reached */
    public static final int NETWORK_REQUEST_ERROR = 283504;
    /** the image could not be read */
    public static final int IMAGE_READ_ERROR = 283507;

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "OCR service not available"));
            }
        });
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        final boolean noImage = params.getImageFile() == null || !params.getImageFile().isFile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noImage) {
                    listener.onError(new OCRError(IMAGE_READ_ERROR, "image file not found"));
                } else {
                    listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "OCR service not available"));
                }
            }
        });
    }

    public void release() {
    }
}

package com.braderex.yunapp.ui.service;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.util.List;

/**
 * 文字识别：把拍好的照片交给百度OCR，识别出的每一行交回调用方。
 */
public class RecognizeService {

    public interface ServiceListener {
        /** 识别失败时的提示文字 */
        void onResult(String result);

        /** 识别出的各行文字，按识别顺序 */
        void onResults(List<WordSimple> resultStrings);
    }

    /**
     * 通用文字识别
     *
     * @param filePath 照片路径
     */
    public static void recognizeGeneral(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResults(result.getWordList());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }
}

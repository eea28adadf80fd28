/*
 * Turns a raw Retrofit response body into T: it reads the text, tries to decrypt it with KeyTool,
 * URL-decodes it, reads the common ResponseData envelope to check the status code, and only on
 * success parses the same text again with the type's adapter.
 */
package com.braderex.yunapp.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.exception.ApiException;
import com.braderex.common.util.LogUtil2;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义 Converter
 */

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "Converter";
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    ResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return decodeBody(value);
    }

    /**
     * 解密数据
     */
    public T decodeBody(ResponseBody value) throws IOException {
        String s = value.string();
        LogUtil2.debug(TAG, "#解密前#" + s);
        KeyTool keyTool = new KeyTool();
        try {
            // If decryption throws, s keeps the raw text, so plain responses still go on to
            // decoding.
            s = keyTool.decrypt(s);
        } catch (Exception e) {
        }
        ResponseData responseData = null;
        String decryptedBody = "";
        try {
            decryptedBody = URLDecoder.decode(s, "UTF-8");
            responseData = gson.fromJson(decryptedBody, ResponseData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil2.debug(TAG, "#解密后#" + decryptedBody);
        // Null when URL-decoding or envelope parsing failed, or when Gson returned null for an
        // empty body.
        if (responseData == null) {
            throw new ApiException(0, "解析数据异常");
        }
        // Codes 1 and 200 count as success; any other code becomes an ApiException carrying the
        // server's code and message.
        if (responseData.getCode() == 1 || responseData.getCode() == 200) {
            return typeAdapter.fromJson(decryptedBody);
        } else {
            value.close();
            throw new ApiException(responseData.getCode(), responseData.getMessage());
        }
    }
}

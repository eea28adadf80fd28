/*
 * Plugs a Gson-backed converter pair into Retrofit: response bodies go to ResponseBodyConverter,
 * which decrypts and checks the status code before mapping to the requested type, while request
 * bodies go to GsonRequestBodyConverter; both receive the same Gson instance and a TypeAdapter
 * looked up for the target type.
 */
package com.braderex.yunapp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.braderex.common.network.converter.GsonRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Converter.Factory 对返回的body做解析处理
 */

public class GsonConverterFactory extends Converter.Factory{

    /**
     * Lenient parsing lets Gson accept JSON that strict mode would reject, such as unquoted names.
     */
    public static GsonConverterFactory createDefault() {
        return create(new GsonBuilder().setLenient().create());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    /**
     * Private, so instances come only through create, which rejects a null Gson.
     */
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}

/*
 * OkHttp interceptor that gathers a request's query parameters into one JSON object, encrypts it,
 * and sends it on as a single enc_data value, leaving only token visible. handleChain scans the
 * query and picks one of three paths, and buildRequest adds a fixed set of client headers.
 * Requests that already carry enc_data or signBatch get the headers but keep their parameters
 * untouched. A cookie parameter turns off encryption, and for non-GET requests it sends the cookie
 * as a header instead.
 */
package com.braderex.common.network.interceptor;

import com.google.gson.JsonObject;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求拦截：将查询参数（token除外）合并为 enc_data，并添加公共请求头
 * 若已存在 enc_data 或 signBatch，则不再处理参数
 */
public class RequestSignInterceptor implements Interceptor {

    private static final String tag = "Interceptor";

    public RequestSignInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return handleChain(chain);

    }

    /**
     * Each call passes the request down the chain exactly once, on whichever of the three paths is
     * chosen.
     */
    private Response handleChain(Chain chain) throws IOException {
        //恢复参数名和参数值的映射
        String cookies = null;
        boolean existCookie = false;
        boolean existSigns = false; // 存在signBatch 为了区分Signs与enc_data
        boolean existEnc_data = false;
        Request request = chain.request();
        String method = request.method();
        HttpUrl url = request.url();

        LogUtil2.log(tag, method + "-----");

        // Example: GET ?token=t&a=1&b=2 collects the JSON object with a=1 and b=2, encrypts it,
        // and is sent as ?token=t with enc_data set to the encrypted text.
        Set<String> names = url.queryParameterNames();
        Iterator iterator = names.iterator();
        JsonObject params = new JsonObject();
        while (iterator.hasNext()) {
            String name = iterator.next().toString();
            //若出现了token 则跳过
            if (name.equals("token")) {
                continue;
            }
            // The cookie value is set aside and never added to params.
            if ("cookie".equals(name)) {
                existCookie = true;
                cookies = url.queryParameter(name);
                continue;
            }
            //出现这个字符串，表明外部已经进行过加密
            if (name.equals("enc_data")) {
                existEnc_data = true;
                // Stopping here can leave params partly filled, which does not matter because the
                // enc_data and signBatch paths never read params.
                break;
            }
            //出现这个字符串，表明外部已经进行过加密
            if (name.equals("signBatch")) {
                existSigns = true;
                break;
            }
            // For a repeated name, only its first value reaches params, because names come from a
            // set and queryParameter returns the first match.
            String value = url.queryParameter(name);
            params.addProperty(name, value);
            LogUtil2.log(tag, "name-----" + name);
            LogUtil2.log(tag, "value------" + value);
        }
        LogUtil2.log(tag, params.toString());

        //拼接en_data的值
        //存在cookie时则不需要加密
        String enc_data = "";
        Request newRequest = null;
        Response response = null;
        // On this path the query is already encrypted, so the URL is kept as is and only headers
        // are added. The null body leaves the original method and body in place.
        if (existEnc_data) {
            newRequest = buildRequest(null, url, request);
            response = chain.proceed(newRequest);
        }
        //此种情况,body有参数
        else if (existSigns) {
            // Passing the original body back keeps its parameters; a non-null body makes the
            // rebuilt request a POST.
            newRequest = buildRequest(request.body(), url, request);
            response = chain.proceed(newRequest);
        } else {
            if (existCookie) {
                // With a cookie present, the JSON is sent as plain text, not encrypted.
                enc_data = params.toString();
            } else {
                try {
                    enc_data = EncryptUtils.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            LogUtil2.log(tag, enc_data);
            HttpUrl.Builder builder = url.newBuilder();
            // Every query parameter except token is removed before enc_data is added, so the
            // collected values are not sent twice.
            removeQueryParams(builder, url);
            // The check is case-sensitive and matches only the exact string GET; every other
            // method goes to the body-building branch.
            if (method.equals("GET")) {
                newRequest = buildRequest(null,
                        builder
                                .scheme(url.scheme())
                                .host(url.host())
                                .port(url.port())
                                .addQueryParameter("enc_data", enc_data)
                                .build(),
                        request);

            } else {
                if (existCookie) {
                    // This branch builds from the original request, so the original URL, query and
                    // body stay in place. None of buildRequest's headers are added, and the
                    // computed enc_data is not sent.
                    newRequest = request.newBuilder()
                            .addHeader("Cookie", cookies)
                            .build();
                } else {
                    HttpUrl url1 = builder
                            .scheme(url.scheme())
                            .host(url.host())
                            .port(url.port())
                            .build();
                    // For other methods without a cookie, the encrypted JSON travels as a form
                    // field in the body, and the URL keeps only token.
                    FormBody formBody =
                            new FormBody.Builder().add("enc_data", enc_data).build();
                    newRequest = buildRequest(formBody, url1, request);
                }
            }
            LogUtil2.log(tag, newRequest.toString());
            response = chain.proceed(newRequest);
        }

        return response;
    }

    /**
     * 添加请求头部
     */
    private Request buildRequest(RequestBody body, HttpUrl url, Request request) {
        // addHeader appends, so if the request already has a header of the same name, it is not
        // replaced and both values are sent.
        Request newRequest = request.newBuilder()
                .addHeader("Content-Encoding", "application/json")
                .addHeader("user-source", "app.vendor.example/app")
                .addHeader("Accept-Encoding", "*")
                .addHeader("User-Agent","Mozilla/4.0")
                .addHeader("os","android")
                .addHeader("bundleId","com.example.app")
                .addHeader("version","2.3.12")
                .url(url).build();
        // Only a non-null body turns the request into a POST; with null, the original method and
        // body stay.
        if (body != null) {
            newRequest = newRequest.newBuilder()
                    .post(body).build();
        }
        return newRequest;
    }


    /**
     * 移除除去token之外的其他请求参数
     */
    private void removeQueryParams(HttpUrl.Builder builder, HttpUrl url) {
        // Names are read from the original url rather than the builder, so removing them from the
        // builder does not disturb this loop.
        Set<String> names = url.queryParameterNames();
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().toString();
            //若出现了token 则跳过
            if (name.equals("token")) {
                continue;
            }
            builder.removeAllQueryParameters(name);
        }
    }
}

/*
 * Declares a Retrofit contract for account, message, report, trust and renewal-payment HTTP calls.
 * Retrofit builds the implementation, and each method turns its arguments into query-string
 * parameters on the given path, even for POST. Every call returns an RxJava Observable, so the
 * request goes out only when a caller subscribes. Most results come wrapped in ResponseData, which
 * is left raw where no payload type is declared. Every path begins with a slash, so Retrofit
 * resolves it against the base URL's host and drops any path the base URL has. Most calls after
 * the login group take a token argument.
 */
package com.braderex.yunapp;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.model.KeyWordEntity;
import com.braderex.yunapp.login.model.PatentRenewInfo;
import com.braderex.yunapp.login.model.SMSResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The annotation makes the compiler warn at each use. APIServiceLogin declares several of the same
 * endpoints with identical paths: signOut, getPhoneChangePassword, getSessionByUniqueKey,
 * wtoiplogin/imgCode, user/account and frontAuth/get.
 */
@Deprecated
public interface APIService {

    //登录接口
    @POST("/openapi/V2/wtoiplogin/login")
    Observable<ResponseData> login(
            @Query("username") String userName,
            @Query("password") String passWord,
            @Query("uniqueKey") String uniqueKey
    );

    //注册接口
    @POST("/openapi/V2/wtoiplogin/regist")
    Observable<ResponseData> register(
            @Query("phone") String phone,
            @Query("smsCode") String smsCode,
            @Query("password") String password,
            @Query("uniqueKey") String uniqueKey
    );


    //获取短信动态码
    @POST("/register/getAuthCode")
    Observable<ResponseData> getPhoneCode(@Query("mobile") String mobile,
                                   @Query("type") String type,
                                   @Query("code") String code);

    //获取短信动态码(可以获取bind_phone的验证码)
    @POST("/openapi/V2/memberapi/getPhoneCode")
    Observable<ResponseData<SMSResult>> getbindPhoneCode(@Query("phone") String phone,
                                                  @Query("type") String type);


    //获取图形验证码
    @GET("/openapi/V2/wtoiplogin/imgCode")
    Observable<ResponseBody> getImgCode(@Query("uniqueKey") String uniqueKey);


    //快速登录
    @GET("/openapi/V2/wtoiplogin/phoneRapidLogin")
    Observable<ResponseData> phoneRapidLogin(@Query("phone") String phone,
                                      @Query("smsCode") String smsCode,
                                      @Query("uniqueKey") String uniqueKey);


    //获取token
    @GET("/openapi/V2/wtoiplogin/getSessionByUniqueKey")
    Observable<ResponseData> getSessionId(@Query("uniqueKey") String uniqueKey);

    //确认手机号
    @GET("/openapi/V2/wtoiplogin/findPassStepOneAndTwo")
    Observable<ResponseData<ConfirmPhoneEntity>> confirmPhone(@Query("username") String userName,
                                                       @Query("uniqueKey") String uniqueKey);

    //原账号已注册判断
    @GET("/openapi/V2/wtoiplogin/checkIsRegist")
    Observable<ResponseData> IsRegister(@Query("username") String userName);


    //手机验证
    @GET("/openapi/V2/wtoiplogin/findPassStepThree")
    Observable<ResponseData> IsYanZheng(@Query("stepTwoPhone") String stepTwoPhone,
                                 @Query("smsCode") String smsCode,
                                 @Query("uniqueKey") String uniqueKey);


    //输入密码,修改密码成功
    @POST("/openapi/V2/wtoiplogin/findPassStepFour")
    Observable<ResponseData> succeedPassWord(@Query("stepTwoLoginName") String stepTwoLoginName,
                                      @Query("password") String password,
                                      @Query("imgCode") String imgCode,
                                      @Query("uniqueKey") String uniqueKey);

    //退出登录
    @GET("/openapi/V2/memberapi/signOut")
    Observable<ResponseData> getSignOut(@Query("token") String token);

    //通过手机验证码修改密码
    @POST("/openapi/V2/memberapi/getPhoneChangePassword")
    Observable<ResponseData> getPhoneChangePassword(@Query("phone") String phone,
                                             @Query("password") String password,
                                             @Query("code") String code);


    //续费订单详情
    @GET("/open/V2/reneworder/orderDetail")
    Observable<ResponseData<PatentRenewInfo>> renewOrderDetail(@Query("token") String token,
                                                        @Query("ipNumber") String ipNumber,
                                                        @Query("ipType") String ipType,
                                                        @Query("patentId") String patentId);


    /**
     * Fetches the account record for the token and converts the body into AccountInfoEntity inside
     * ResponseData. APIServiceLogin.userAccount uses the same path and the same mapping.
     */
    @GET("/openapi/V2/user/account")
    Observable<ResponseData<AccountInfoEntity>> userAccount(@Query("token") String token);


    /**
     * Although this is a POST, all three values travel as query parameters and the request body is
     * empty. The Java parameter nikeName is sent under the key nickName, and Retrofit leaves a
     * null email or nickName out of the URL.
     */
    @POST("/openapi/V2/user/account/updateUserInfo")
    Observable<ResponseData> changeUserInfo(@Query("token") String token,
                                     @Query("email") String email,
                                     @Query("nickName") String nikeName);


    /**
     * messageDetailIds is one string, so several ids must already be joined by the caller.
     * Retrofit URL-encodes the whole string as a single value.
     */
    @GET("/openapi/V2/user/message/deleteMesage/get")
    Observable<ResponseData> deleteMessageId(@Query("token") String token,
                                      @Query("messageDetailIds") String messageDetailIds);

    /**
     * Only the token is sent, with no id list, so the server alone decides which messages are
     * deleted.
     */
    @GET("/openapi/V2/user/message/deleteAllMyMesage/get")
    Observable<ResponseData> deleteMessageAll(@Query("token") String token);

    @GET("/openapi/V2/open/checkPDF/downloadPdfurl")
    @Streaming
    Observable<ResponseBody> getCheckReportData1(@Query("token") String token,
                                         @Query("id") String id,
                                         @Query("type") String type);


    /**
     * Sends the report chosen by id and type to receiveEmail rather than returning it. The payload
     * is untyped.
     */
    @GET("/openapi/V2/open/checkPDF/sendEmailReport")
    Observable<ResponseData> sendEmailReport(@Query("token") String token,
                                      @Query("id") String id,
                                      @Query("receiveEmail") String receiveEmail,
                                      @Query("type") String type);

    /**
     * Uses the same path as APIServiceLogin.getVIPLimits and getUserAccount, with the payload left
     * untyped here.
     */
    @GET("/openapi/V2/frontAuth/get")
    Observable<ResponseData> getVIPLimits(@Query("token") String token);

    /**
     * POST with query parameters only; the new phone and its code are sent alongside the token,
     * and bingingType is passed through unchanged.
     */
    @POST("/openapi/V2/user/account/phone/verification/code")
    Observable<ResponseData> changePhoneNum(@Query("token") String token,
                                     @Query("phone") String phone,
                                     @Query("code") String code,
                                     @Query("bingingType") String bingingType);

    /**
     * Identifies the item by the ipId and ipType pair, whereas cancelTrustByOrgCode below takes a
     * single id.
     */
    @GET("/openapi/V2/open/cart/cancelTrust")
    Observable<ResponseData> cancelTrustCancel(@Query("token") String token,
                                        @Query("ipId") String ipId,
                                        @Query("ipType") String ipType);

    @GET("/openapi/V2/open/cart/cancelTrustByOrgCode")
    Observable<ResponseData> cancelTrustByOrgCode(@Query("token") String token,
                                           @Query("id") String id);

    /**
     * Takes the same single-id form as cancelTrustByOrgCode.
     */
    @GET("/openapi/V2/open/cart/trustDirectly")
    Observable<ResponseData> getTrustDirectly(@Query("token") String token,
                                       @Query("id") String id);

    /**
     * Each element of annuals becomes its own annuals= parameter, in array order. For example,
     * {"3","4"} yields annuals=3&annuals=4. An empty array adds nothing, and a null array or null
     * element is skipped. The String payload comes back unchanged inside ResponseData.
     */
    @GET("/open/V2/apppay/get/alipay/info")
    Observable<ResponseData<String>> getAliPayOrderInfo(@Query("token") String token,
                                                 @Query("applyGoodsId") String applyGoodsId,
                                                 @Query("applyGoodsNo") String applyGoodsNo,
                                                 @Query("applyGoodsName") String applyGoodsName,
                                                 @Query("applyDate") String applyDate,
                                                 @Query("patentType") String patentType,
                                                 @Query("lawStatus") String lawStatus,
                                                 @Query("outTradeNo") String outTradeNo,
                                                 @Query("annuals") String[] annuals,
                                                 @Query("renewStartTime") String renewStartTime,
                                                 @Query("renewEndTime") String renewEndTime,
                                                 @Query("backwardDate") String backwardDate
    );

    /**
     * Needs only the token, and the order number arrives as the String payload.
     */
    @GET("/open/V2/reneworder/get/orderNo")
    Observable<ResponseData<String>> getAliPayOrderNo(@Query("token") String token);

    /**
     * Sends applyTime, ipType and lawStatus under the reneworder path. The outcome is carried in
     * an untyped ResponseData.
     */
    @GET("/open/V2/reneworder/verify")
    Observable<ResponseData> getVerify(@Query("token") String token,
                                @Query("applyTime") String applyTime,
                                @Query("ipType") String ipType,
                                @Query("lawStatus") String lawStatus);


    /**
     * Sits under /open/V2/apppay like getAliPayOrderInfo, not under /openapi, and queries by
     * orderNo.
     */
    @GET("/open/V2/apppay/alipay/order")
    Observable<ResponseData> getConfirmPayResult(@Query("token") String token,
                                          @Query("orderNo") String orderNo);


        /**
         * The Java parameter userinfo_company is sent under the key userInfoCompany. All four
         * values are query parameters on a POST.
         */
        @POST("/openapi/V2/user/account/updateUserCustomeInfoLoginName")
        Observable<ResponseData> updateIndustry(@Query("token") String token,
                                             @Query("userInfoCompany") String userinfo_company,
                                             @Query("industry") String industry,
                                             @Query("job") String job);

        /**
         * Paging values are strings, so the caller must format pageNo and pageSize. The payload is
         * deserialized into an ArrayList of KeyWordEntity.
         */
        @GET("/openapi/V2/open/activity/getActivityKeyWordList")
        Observable<ResponseData<ArrayList<KeyWordEntity>>> keyWordList(@Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);
}

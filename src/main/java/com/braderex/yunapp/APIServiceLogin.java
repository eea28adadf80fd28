/*
 * Declares a Retrofit contract for password and SMS login, registration, SMS and image codes,
 * password recovery, WeChat sign-in and phone binding, QR-code login, and account or permission
 * lookups. As in the other service interfaces, arguments become query parameters even on POST, and
 * each Observable sends its request only when subscribed. The login, weiXinLogin, register,
 * phoneRapidLogin and saoMaLogin calls declare a String payload in ResponseData, while most other
 * calls leave the payload untyped. Two methods take @Url, so their target is supplied per call
 * rather than taken from a fixed path.
 */
package com.braderex.yunapp;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.bean.UserBean;
import com.braderex.yunapp.bean.WeiXinBean;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths fall under several prefixes, including newLoginAdpater, quickLogin, zsLoginAdpater and
 * wtoiplogin. getNewPhoneCode is overloaded: one form uses a fixed GET path, and the other POSTs
 * to a caller-supplied URL.
 */
public interface APIServiceLogin {

    //登录接口
    @POST("/openapi/V2/newLoginAdpater/login")
    Observable<ResponseData<String>> login(
            @Query("username") String userName,
            @Query("password") String passWord,
            @Query("loginType") String loginType,
            @Query("uniqueKey") String uniqueKey,
            @Query("timestamp") String timestamp
    );

    //微信登录接口
    @GET("/openapi/V2/wechatLogin/login23")
    Observable<ResponseData<String>> weiXinLogin(@Query("unionid") String unionid,
                                       @Query("openid") String openid,
                                       @Query("nickname") String nickname,
                                       @Query("uniqueKey") String uniqueKey,
                                       @Query("timestamp") String timestamp);

    //微信绑定手机
    @GET("/openapi/V2/quickLogin/bindingPhone")
    Observable<ResponseData> weixinBinding(@Query("token") String token,
                                    @Query("phone") String phone,
                                    @Query("smsCode") String smsCode,
                                    @Query("uniqueKey") String uniqueKey,
                                    @Query("timestamp") String timestamp
    );

    //注册接口
    @POST("/openapi/V2/newLoginAdpater/regist")
    Observable<ResponseData<String>> register(
            @Query("phone") String phone,
            @Query("smsCode") String smsCode,
            @Query("password") String password,
            @Query("referrer") String referrer
    );

    //快速登录
    @GET("/openapi/V2/quickLogin/phoneRapidLogin")
    Observable<ResponseData<String>> phoneRapidLogin(@Query("phone") String phone,
                                      @Query("smsCode") String smsCode,
                                      @Query("uniqueKey") String uniqueKey,
                                      @Query("timestamp") String timestamp);

    //退出登录
    @GET("/openapi/V2/memberapi/signOut")
    Observable<ResponseData> getSignOut(@Query("token") String token);

    //通过手机验证码修改密码
    @POST("/openapi/V2/memberapi/getPhoneChangePassword")
    Observable<ResponseData> getPhoneChangePassword(@Query("phone") String phone,
                                             @Query("password") String password,
                                             @Query("code") String code);

    //获取token
    @GET("/openapi/V2/wtoiplogin/getSessionByUniqueKey")
    Observable<ResponseData> getSessionId(@Query("uniqueKey") String uniqueKey);

    //获取图形验证码
    @GET("/openapi/V2/wtoiplogin/imgCode")
    Observable<ResponseBody> getImgCode(@Query("uniqueKey") String uniqueKey);

    //获取图形验证码
    @GET("/openapi/V2/newLoginAdpater/imgCode")
    Observable<ResponseBody> getNewImgCode(@Query("uniqueKey") String uniqueKey);


    //获取动态码
    @GET("/openapi/V2/newLoginAdpater/getPhoneCode")
    Observable<ResponseData> getPhoneCode(@Query("phone") String phone,
                                   @Query("imgCode") String imgCode,
                                   @Query("typeName") String typeName,
                                   @Query("uniqueKey") String uniqueKey);
    //获取动态码
    @GET("/openapi/V2/quickLogin/getPhoneCode")
    Observable<ResponseData> getNewPhoneCode(@Query("phone") String phone,
                                   @Query("typeName") String typeName,
                                   @Query("uniqueKey") String uniqueKey,
                                    @Query("validateSuccess") String validateSuccess);

    // h5获取获取动态码
    @POST
    Observable<ResponseData> getNewPhoneCode(@Url String url,@Query("mobile") String mobile,
                                      @Query("code") String code,
                                      @Query("type") String type,
                                      @Query("cookie") String cookie);

    //确认手机号
    @GET("/openapi/V2/newLoginAdpater/findPassStepOneAndTwo")
    Observable<ResponseData<ConfirmPhoneEntity>> confirmPhone(@Query("username") String userName,
                                                    @Query("flag") String flag);

    //手机验证
    @GET("/openapi/V2/newLoginAdpater/findPassStepThree")
    Observable<ResponseData> IsYanZheng(@Query("stepTwoPhone") String stepTwoPhone,
                                 @Query("smsCode") String smsCode,
                                 @Query("typeName") String typeName);

    //输入密码,修改密码成功
    @POST("/openapi/V2/newLoginAdpater/findPassStepFour")
    Observable<ResponseData> succeedPassWord(@Query("stepTwoLoginName") String stepTwoLoginName,
                                      @Query("password") String password,
                                      @Query("imgCode") String imgCode,
                                      @Query("uniqueKey") String uniqueKey);


//***********************知识产权分割
    //注册接口
    @POST("/openapi/V2/zsLoginAdpater/regist")
    Observable<ResponseData> registerZs(
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("smsCode") String smsCode,
            @Query("name") String name,
            @Query("companyName") String companyName,
            @Query("referrer") String referrer
    );

    //账号已注册判断
    @GET("/openapi/V2/newLoginAdpater/checkIsRegist")
    Observable<ResponseData> IsRegister(@Query("username") String userName);

    //账号已注册判断
    @GET("/openapi/V2/zsLoginAdpater/checkZsIsRegist")
    Observable<ResponseData> IszsRegister(@Query("username") String userName);

    // 图形验证码
    @GET("/openapi/V2/zsLoginAdpater/zsImgCode")
    Observable<ResponseBody> getImgCodeZs(@Query("uniqueKey") String uniqueKey);

    //知识产权分割获取动态码
    @POST("/openapi/V2/zsLoginAdpater/getzsPhoneCode")
    Observable<ResponseData> getZsPhoneCode(@Query("phone") String phone,
                                   @Query("imgCode") String imgCode,
                                   @Query("uniqueKey") String uniqueKey);

    /**
     * Sends the same frontAuth/get request as getUserAccount below. This variant leaves the
     * payload untyped, while getUserAccount parses it as a list of UserBean.
     */
    @GET("/openapi/V2/frontAuth/get")
    Observable<ResponseData> getVIPLimits(@Query("token") String token);

    /**
     * The payload is parsed as List<UserBean>, so the server's data must be an array that maps
     * onto UserBean.
     */
    @GET("/openapi/V2/frontAuth/get")
    Observable<ResponseData<List<UserBean>>> getUserAccount(@Query("token") String token);

    /**
     * Calls getThirdLevel instead and expects a list of plain strings.
     */
    @GET("/openapi/V2/frontAuth/getThirdLevel")
    Observable<ResponseData<List<String>>> getUserNewAccount(@Query("token") String token);


    /**
     * Same path and AccountInfoEntity mapping as APIService.userAccount.
     */
    @GET("/openapi/V2/user/account")
    Observable<ResponseData<AccountInfoEntity>> userAccount(@Query("token") String token);

    /**
     * Passes validate and clientType to the checkCaptcha path. It shares the name getVerify with
     * an unrelated reneworder call in APIService.
     */
    @GET("/openapi/V2/yidun/checkCaptcha")
    Observable<ResponseData> getVerify(@Query("validate") String validate,
                                @Query("clientType") String clientType);


    /**
     * The request goes to the cart trust path with ipId and ipType, the same pair that
     * APIService.cancelTrustCancel sends.
     */
    @GET("/openapi/V2/open/cart/trust")
    Observable<ResponseData> addTrademarkPatent(@Query("token") String token,
                                    @Query("ipId") String ipId,
                                    @Query("ipType") String ipType
    );

    @GET
    Observable<WeiXinBean> getweixintoken(@Url String accessTokenUrl,@Query("appid") String appID,@Query("secret") String secret,
                                   @Query("code") String code,@Query("grant_type") String grant_type
                                   );
    //扫码登录
    @POST("/openapi/V2/scanQRLogin/appLoginQRCode")
    Observable<ResponseData<String>> saoMaLogin(@Query("token") String token,
                             @Query("scanQRLoginKey") String scanQRLoginKey);
}

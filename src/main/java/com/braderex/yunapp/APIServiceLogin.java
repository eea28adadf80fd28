package com.braderex.yunapp;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.bean.UserBean;
import com.braderex.yunapp.bean.WeiXinBean;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;

import io.reactivex.e_2;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIServiceLogin {

    //登录接口
    @GET("/openapi/V2/newLoginAdpater/login")
    e_2<ResponseData<String>> login(
            @Query("username") String userName,
            @Query("password") String passWord,
            @Query("loginType") String loginType,
            @Query("uniqueKey") String uniqueKey,
            @Query("timestamp") String timestamp
    );

    //微信登录接口
    @GET("/openapi/V2/wechatLogin/login23")
    e_2<ResponseData<String>> weiXinLogin(@Query("unionid") String unionid,
                                       @Query("openid") String openid,
                                       @Query("nickname") String nickname,
                                       @Query("uniqueKey") String uniqueKey,
                                       @Query("timestamp") String timestamp);

    //微信绑定手机
    @GET("/openapi/V2/quickLogin/bindingPhone")
    e_2<ResponseData> weixinBinding(@Query("token") String token,
                                    @Query("phone") String phone,
                                    @Query("smsCode") String smsCode,
                                    @Query("uniqueKey") String uniqueKey,
                                    @Query("timestamp") String timestamp
    );

    //注册接口
    @GET("/openapi/V2/newLoginAdpater/regist")
    e_2<ResponseData<String>> register(
            @Query("phone") String phone,
            @Query("smsCode") String smsCode,
            @Query("password") String password,
            @Query("referrer") String referrer
    );

    //快速登录
    @GET("/openapi/V2/quickLogin/phoneRapidLogin")
    e_2<ResponseData<String>> phoneRapidLogin(@Query("phone") String phone,
                                      @Query("smsCode") String smsCode,
                                      @Query("uniqueKey") String uniqueKey,
                                      @Query("timestamp") String timestamp);

    //退出登录
    @GET("/openapi/V2/memberapi/signOut")
    e_2<ResponseData> getSignOut(@Query("token") String token);

    //通过手机验证码修改密码
    @GET("/openapi/V2/memberapi/getPhoneChangePassword")
    e_2<ResponseData> getPhoneChangePassword(@Query("phone") String phone,
                                             @Query("password") String password,
                                             @Query("code") String code);

    //获取token
    @GET("/openapi/V2/wtoiplogin/getSessionByUniqueKey")
    e_2<ResponseData> getSessionId(@Query("uniqueKey") String uniqueKey);

    //获取图形验证码
    @GET("/openapi/V2/wtoiplogin/imgCode")
    e_2<ResponseBody> getImgCode(@Query("uniqueKey") String uniqueKey);

    //获取图形验证码
    @GET("/openapi/V2/newLoginAdpater/imgCode")
    e_2<ResponseBody> getNewImgCode(@Query("uniqueKey") String uniqueKey);


    //获取动态码
    @GET("/openapi/V2/newLoginAdpater/getPhoneCode")
    e_2<ResponseData> getPhoneCode(@Query("phone") String phone,
                                   @Query("imgCode") String imgCode,
                                   @Query("typeName") String typeName,
                                   @Query("uniqueKey") String uniqueKey);
    //获取动态码
    @GET("/openapi/V2/quickLogin/getPhoneCode")
    e_2<ResponseData> getNewPhoneCode(@Query("phone") String phone,
                                   @Query("typeName") String typeName,
                                   @Query("uniqueKey") String uniqueKey,
                                    @Query("validateSuccess") String validateSuccess);

    // h5获取获取动态码
    @POST
    e_2<ResponseData> getNewPhoneCode(@Url String url,@Query("mobile") String mobile,
                                      @Query("code") String code,
                                      @Query("type") String type,
                                      @Query("cookie") String cookie);

    //确认手机号
    @GET("/openapi/V2/newLoginAdpater/findPassStepOneAndTwo")
    e_2<ResponseData<ConfirmPhoneEntity>> confirmPhone(@Query("username") String userName,
                                                    @Query("flag") String flag);

    //手机验证
    @GET("/openapi/V2/newLoginAdpater/findPassStepThree")
    e_2<ResponseData> IsYanZheng(@Query("stepTwoPhone") String stepTwoPhone,
                                 @Query("smsCode") String smsCode,
                                 @Query("typeName") String typeName);

    //输入密码,修改密码成功
    @GET("/openapi/V2/newLoginAdpater/findPassStepFour")
    e_2<ResponseData> succeedPassWord(@Query("stepTwoLoginName") String stepTwoLoginName,
                                      @Query("password") String password,
                                      @Query("imgCode") String imgCode,
                                      @Query("uniqueKey") String uniqueKey);


//***********************知识产权分割
    //注册接口
    @GET("/openapi/V2/zsLoginAdpater/regist")
    e_2<ResponseData> registerZs(
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("smsCode") String smsCode,
            @Query("name") String name,
            @Query("companyName") String companyName,
            @Query("referrer") String referrer
    );

    //账号已注册判断
    @GET("/openapi/V2/newLoginAdpater/checkIsRegist")
    e_2<ResponseData> IsRegister(@Query("username") String userName);

    //账号已注册判断
    @GET("/openapi/V2/zsLoginAdpater/checkZsIsRegist")
    e_2<ResponseData> IszsRegister(@Query("username") String userName);

    // 图形验证码
    @GET("/openapi/V2/zsLoginAdpater/zsImgCode")
    e_2<ResponseBody> getImgCodeZs(@Query("uniqueKey") String uniqueKey);

    //知识产权分割获取动态码
    @POST("/openapi/V2/zsLoginAdpater/getzsPhoneCode")
    e_2<ResponseData> getZsPhoneCode(@Query("phone") String phone,
                                   @Query("imgCode") String imgCode,
                                   @Query("uniqueKey") String uniqueKey);

    @GET("/openapi/V2/frontAuth/get")
    e_2<ResponseData> getVIPLimits(@Query("token") String token);

    @GET("/openapi/V2/frontAuth/get")
    e_2<ResponseData<List<UserBean>>> getUserAccount(@Query("token") String token);

    @GET("/openapi/V2/frontAuth/getThirdLevel")
    e_2<ResponseData<List<String>>> getUserNewAccount(@Query("token") String token);


    @GET("/openapi/V2/user/account")
    e_2<ResponseData<AccountInfoEntity>> userAccount(@Query("token") String token);

    @GET("/openapi/V2/yidun/checkCaptcha")
    e_2<ResponseData> getVerify(@Query("validate") String validate,
                                @Query("clientType") String clientType);


    @GET("/openapi/V2/open/cart/trust")
    e_2<ResponseData> addTrademarkPatent(@Query("token") String token,
                                    @Query("ipId") String ipId,
                                    @Query("ipType") String ipType
    );

    @GET
    e_2<WeiXinBean> getweixintoken(@Url String accessTokenUrl,@Query("appid") String appID,@Query("secret") String secret,
                                   @Query("code") String code,@Query("grant_type") String grant_type
                                   );
    //扫码登录
    @POST("/openapi/V2/scanQRLogin/appLoginQRCode")
    e_2<ResponseData<String>> saoMaLogin(@Query("token") String token,
                             @Query("scanQRLoginKey") String scanQRLoginKey);
}

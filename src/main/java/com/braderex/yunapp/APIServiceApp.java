/*
 * Declares the app's HTTP client contract as a Retrofit interface: each abstract method binds one
 * server endpoint, through its verb, path and query, form-part or body parameters, to an RxJava
 * Observable of the parsed reply. Retrofit builds the implementation from these annotations. Every
 * method returns an Observable, and with the RxJava 2 call adapter that Observable is cold, so no
 * request goes out until it is subscribed and each new subscription sends it again. Most calls
 * carry the session token as a query value, and most replies come wrapped in ResponseData; a few
 * return raw ResponseBody downloads, ResponseObject, or bare beans. Several endpoints are declared
 * more than once with different parameter sets or result types, so the method a caller picks
 * decides how the same JSON is parsed. The interface enforces no order among calls; multi-step
 * flows such as code request then check, or order generation then payment, are sequenced by
 * callers.
 */
package com.braderex.yunapp;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.bean.ResponseObject;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.yunapp.bean.AccountListBeans;
import com.braderex.yunapp.bean.AdminStrativeBean;
import com.braderex.yunapp.bean.AnnualReportsBean;
import com.braderex.yunapp.bean.ApplyVersionBean;
import com.braderex.yunapp.bean.AskEveryOneListBean;
import com.braderex.yunapp.bean.BankIncomeToatalBean;
import com.braderex.yunapp.bean.BankListInfoBean;
import com.braderex.yunapp.bean.BannerListBean;
import com.braderex.yunapp.bean.BillListInfoBean;
import com.braderex.yunapp.bean.BindBankCardBean;
import com.braderex.yunapp.bean.BoxFileBean;
import com.braderex.yunapp.bean.BoxFloderBean;
import com.braderex.yunapp.bean.BrandDescBean;
import com.braderex.yunapp.bean.BrandDetailInfoEntity;
import com.braderex.yunapp.bean.BrandDetails2Bean;
import com.braderex.yunapp.bean.BrandEquitiesBean;
import com.braderex.yunapp.bean.BrandInfoDetailEntity;
import com.braderex.yunapp.bean.BrandJudgmentBean;
import com.braderex.yunapp.bean.CateGrayLevelBean;
import com.braderex.yunapp.bean.CategoryOne;
import com.braderex.yunapp.bean.CategroyItemBean;
import com.braderex.yunapp.bean.CertProveInfoBean;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.bean.CheckBankHuiKuanBean;
import com.braderex.yunapp.bean.CheckPayOrderBean;
import com.braderex.yunapp.model.response.CheckPollResponse;
import com.braderex.yunapp.bean.CheckScheduleBean;
import com.braderex.yunapp.bean.CheckSubmitMaterialBean;
import com.braderex.yunapp.bean.ChongZhiBean;
import com.braderex.yunapp.bean.CityListBean;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.CommodityKindBean;
import com.braderex.yunapp.bean.CompanyBusinessEntity;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.CompanyInfoBean;
import com.braderex.yunapp.bean.CompanyInfoBean2;
import com.braderex.yunapp.bean.CompanyPersonInfoBean;
import com.braderex.yunapp.bean.ConfirmBindBankCardBean;
import com.braderex.yunapp.bean.ContactManagerBean;
import com.braderex.yunapp.bean.ContractApplyDetailBean;
import com.braderex.yunapp.bean.ContractPdfUrlBean;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.CorePersonEntity;
import com.braderex.yunapp.bean.CouponCategoryOne;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.CourtNoticeBean;
import com.braderex.yunapp.bean.CreditRatingBean;
import com.braderex.yunapp.bean.DomainInfoEntity;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.bean.EquityPledgeBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.FaPiaoDetilsBean;
import com.braderex.yunapp.bean.FileUploadHistoryBean;
import com.braderex.yunapp.bean.FindBidsBean;
import com.braderex.yunapp.bean.FindInvestmentBean;
import com.braderex.yunapp.bean.FindLegalActionBean;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.bean.GetCashHistoryBean;
import com.braderex.yunapp.bean.GoodsBean;
import com.braderex.yunapp.bean.GuanLianHTBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.bean.HeTongH5Bean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.HeTongListBean1;
import com.braderex.yunapp.bean.HeTongXiuGaiBean;
import com.braderex.yunapp.bean.HeTongXiuGaiNewBean;
import com.braderex.yunapp.bean.HomeBannerBean;
import com.braderex.yunapp.bean.HomeMsgCountBean;
import com.braderex.yunapp.bean.HuiFenQiLastBean;
import com.braderex.yunapp.bean.HuiFenQiThisYearBean;
import com.braderex.yunapp.bean.HuiJuWalletBean;
import com.braderex.yunapp.bean.HuiJuWalletPhoneBean;
import com.braderex.yunapp.bean.HuiJuWalletRecordBean;
import com.braderex.yunapp.bean.HuiXinFangAnBean;
import com.braderex.yunapp.bean.HuiXinQuanYiBean;
import com.braderex.yunapp.bean.IncomeSourceBean;
import com.braderex.yunapp.bean.IntelPropertyBean;
import com.braderex.yunapp.bean.InvestmentEntity;
import com.braderex.yunapp.bean.InvoicedetailBean;
import com.braderex.yunapp.bean.IsCompleteInfoBean;
import com.braderex.yunapp.bean.IsSetPayPwdBean;
import com.braderex.yunapp.bean.JudicialAidBean;
import com.braderex.yunapp.bean.LicenceInfoBean;
import com.braderex.yunapp.bean.LogoInfoPublic;
import com.braderex.yunapp.bean.LogoInfoSame;
import com.braderex.yunapp.bean.LogoInfoService;
import com.braderex.yunapp.bean.LogoInfoState;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.MyAddressBean;
import com.braderex.yunapp.bean.MyAddressDetailBean;
import com.braderex.yunapp.bean.MyCaseBean;
import com.braderex.yunapp.bean.MyCouponPageListBean;
import com.braderex.yunapp.bean.MyEarningInfoBean;
import com.braderex.yunapp.bean.MyOrderBean;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.bean.MyOrderMoneyBean;
import com.braderex.yunapp.bean.NeedBrandEntity;
import com.braderex.yunapp.bean.NeedPatentEntity;
import com.braderex.yunapp.bean.NewBankListInfoBean;
import com.braderex.yunapp.bean.OfficialAccountBean;
import com.braderex.yunapp.bean.OpenSessionAnnounceBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.OrderFundInfoBean;
import com.braderex.yunapp.bean.OrderTaxesBean;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.bean.PatentOrderInfoBean;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.PatentRenewalCountBean;
import com.braderex.yunapp.bean.PatentRenewalListBean;
import com.braderex.yunapp.bean.PatentUploadPics;
import com.braderex.yunapp.bean.PayMentBean;
import com.braderex.yunapp.bean.PersonCountInfoBean;
import com.braderex.yunapp.bean.PhoneCodeBean;
import com.braderex.yunapp.bean.PolicyConditionBean;
import com.braderex.yunapp.bean.PolicyDetailListBean;
import com.braderex.yunapp.bean.ProductBean;
import com.braderex.yunapp.bean.QiYeBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.bean.QualificationBean;
import com.braderex.yunapp.bean.RadarChartBean;
import com.braderex.yunapp.bean.RadarCompanyBean;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;
import com.braderex.yunapp.bean.RadarDynamicBean;
import com.braderex.yunapp.bean.RecruitMentInfoBean;
import com.braderex.yunapp.bean.RefereeDetailBean;
import com.braderex.yunapp.bean.RenewEnterpriseBean;
import com.braderex.yunapp.bean.RenewInfoNumBean;
import com.braderex.yunapp.bean.RiskTrademarkBean;
import com.braderex.yunapp.bean.ServerAndFileBean;
import com.braderex.yunapp.bean.SmartBillListBean;
import com.braderex.yunapp.bean.SmartCheckupBean;
import com.braderex.yunapp.bean.SmartCommodityListBean;
import com.braderex.yunapp.bean.SmartCrmInfoBean;
import com.braderex.yunapp.bean.SmartOrderDetailBean;
import com.braderex.yunapp.bean.SmartOrderListBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.bean.SmartSkuListBean;
import com.braderex.yunapp.bean.SolutionLevelBean;
import com.braderex.yunapp.bean.SolutionSubmitBean;
import com.braderex.yunapp.bean.SpecialProductBean;
import com.braderex.yunapp.bean.SpotCheckBean;
import com.braderex.yunapp.bean.TecProDetail;
import com.braderex.yunapp.bean.TecProDetailComQAFile;
import com.braderex.yunapp.bean.ToBePaidBean;
import com.braderex.yunapp.bean.TrademarkReportBean;
import com.braderex.yunapp.bean.TradingCreditBean;
import com.braderex.yunapp.bean.WalletSetPwdBean;
import com.braderex.yunapp.bean.YuEMoneyBean;
import com.braderex.yunapp.bean.ZhuTiDetailBean;
import com.braderex.yunapp.bean.ZiXunBean;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.bean.ZuHePriceBean;
import com.braderex.yunapp.login.model.AccountInfoEntity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.model.PatentRenewInfo;
import com.braderex.yunapp.login.model.SMSResult;
import com.braderex.yunapp.model.HotRead;
import com.braderex.yunapp.ui.mine.CheckRecordResponse;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.mine.CompanyRenewListResult;
import com.braderex.yunapp.ui.mine.FinanceHistoryEntity;
import com.braderex.yunapp.ui.mine.MainMemberBean;
import com.braderex.yunapp.ui.mine.MessageDetail;
import com.braderex.yunapp.ui.mine.MessageEntity;
import com.braderex.yunapp.ui.mine.MessageIsReadEntity;
import com.braderex.yunapp.ui.mine.MessageNumResponse;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.mine.PatentRenewBeforehand;
import com.braderex.yunapp.ui.mine.TrustAndNotrustEntity;
import com.braderex.yunapp.ui.mine.TrustCopyRight;
import com.braderex.yunapp.ui.mine.TrustDomain;
import com.braderex.yunapp.ui.mine.TrustEnterPrise;
import com.braderex.yunapp.ui.mine.TrustLogo;
import com.braderex.yunapp.ui.mine.TrustPatent;
import com.braderex.yunapp.ui.mine.TrustWorkCopyRight;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface APIServiceApp {


    /**
     * 科技项目筛选城市列表
     */
    @GET("/openapi/V2/open/technologyProject/citys")
    Observable<ResponseData<CityListBean>> getTecFilterCityList(@Query("token") String token);

    /**
     * Paged technology-project lookup for one company. The result is an untyped ResponseData, so
     * callers read its payload without a dedicated bean. companyName and id are both optional on
     * the Java side: passing null for either removes that key from the query. pageNo and pageSize
     * are text, for example "1" and "20".
     */
    @GET("/openapi/V2/open/technologyProject/getNewTechProjectDataPageByEnterprise")
    Observable<ResponseData> getNewTechProjectDataPageByEnterprise(@Query("token") String token,
                                                            @Query("companyName") String companyName,
                                                            @Query("id") String id,
                                                            @Query("pageNo") String pageNo,
                                                            @Query("pageSize") String pageSize);


    /**
     * 政策类型
     */
    @GET("/openapi/V2/open/technologyProject/optionsObj")
    Observable<ResponseData<PolicyConditionBean>> getPolicyCondition(@Query("token") String token);

    /**
     * 政策详情
     */
    @GET("/openapi/V2/open/technologyProject/getTechnologyProjectNewById")
    Observable<ResponseData<PolicyDetailListBean>> getPolicyDetailInfo(@Query("token") String token,
                                                                 @Query("id") String id);

    /**
     * 科技项目详情
     */
    @GET("/openapi/V1/yuntechnologyProject/get/{id}")
    Observable<ResponseData<TecProDetail>> tecProDetail(@Path("id") String id,
                                                 @Query("token") String token);

    /**
     * 地址搜索下的科技项目详情
     */
    @GET("/openapi/V2/open/provCityDistrict/technologyProjectDetail")
    Observable<ResponseData<TecProDetailComQAFile>> tecProDetailFun(@Query("token") String token,
                                                             @Query("id") String id,
                                                             @Query("province") String province,
                                                             @Query("city") String city,
                                                             @Query("flag") String flag,
                                                             @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);

    /**
     * 用户提交资料，并获取项目
     */
    @POST("/openapi/V2/open/declaretec/personal/declaration/droject")
    Observable<ResponseData> applyProject (@Query("token") String token,
                                    @Query("id") String id,
                                    @Query("memName") String memName,
                                    @Query("memPhone") String memPhone,
                                    @Query("source") String source);


    /**
     * 会员权限
     */
    @GET("/openapi/V2/frontAuth/get")
    Observable<ResponseData> getVIPLimits(@Query("token") String token);

    /**
     * Shares its endpoint with changeUserInfo but sends only token and nickName, so no email key
     * is present at all. Passing an empty string instead of null still sends nickName= with an
     * empty value, which is a different request from omitting the key.
     */
    @POST("/openapi/V2/user/account/updateUserInfo")
    Observable<ResponseData> changeNickName(@Query("token") String token,
                                     @Query("nickName") String nickName);

    /**
     * All four values travel as query parameters of a POST with no body: the new phone, the SMS
     * code, and a type sent under the key bingingType, spelled exactly as written here. The reply
     * is an untyped ResponseData, so success has to be read from its wrapper fields.
     */
    @POST("/openapi/V2/user/account/phone/verification/code")
    Observable<ResponseData> changePhoneNum(@Query("token") String token,
                                     @Query("phone") String phone,
                                     @Query("code") String code,
                                     @Query("bingingType") String bingingType);

    /**
     * 获取app版本信息
     */
    @GET("/openapi/V2/open/activity/android/version")
    Observable<ResponseData<ApplyVersionBean>> getApplyVersion();


    /****
     * 获取app版本信息，未加密接口
     */
    @GET("/openapi/V2/open/activity/android/versionUnencrypt")
    Observable<ResponseObject<ApplyVersionBean>> getApplyVersion2();

    /**
     * 提交认证信息
     */
    @POST("/openapi/V2/user/account/certification/save")
    Observable<ResponseData> put2UserData(@Query("token") String token,
                                   @Query("certifType") String certifType,
                                   @Query("etpname") String etpname,
                                   @Query("referee") String referee,
                                   @Query("identityno") String identityno,
                                   @Query("mobile") String mobile,
                                   @Query("custMail") String custMail,
                                   @Query("uploadfile1") String uploadfile1,
                                   @Query("uploadfile2") String uploadfile2,
                                   @Query("province") String province,
                                   @Query("city") String city,
                                   @Query("address") String address);


    /**
     * Same endpoint as changeNickName, with an extra email key. The query order is token, email,
     * nickName. A null email or nickName drops that key, so either field can be sent on its own
     * through this one method.
     */
    @POST("/openapi/V2/user/account/updateUserInfo")
    Observable<ResponseData> changeUserInfo(@Query("token") String token,
                                     @Query("email") String email,
                                     @Query("nickName") String nickName);


    /**
     * Sends three profile fields, userInfoCompany, industry and job, as query values of a POST to
     * an endpoint separate from updateUserInfo. A null argument omits its key, so a partial update
     * sends fewer keys rather than empty ones.
     */
    @POST("/openapi/V2/user/account/updateUserCustomeInfoLoginName")
    Observable<ResponseData> updateIndustry(@Query("token") String token,
                                     @Query("userInfoCompany") String userInfoCompany,
                                     @Query("industry") String industry,
                                     @Query("job") String job);

    /**
     * 换绑手机号，发送验证码到新手机
     */
    @POST("/openapi/V2/memberapi/getPhoneCode")
    Observable<ResponseData<SMSResult>> getbindPhoneCode(@Query("phone") String password,
                                                  @Query("type") String type);

    /**
     * 验证手机号在注册环节是否已存在
     */
    @GET("/openapi/V2/wtoiplogin/checkIsRegist")
    Observable<ResponseData> IsRegister(@Query("username") String phoneNum);

    /**
     * 修改密码 图形验证码
     *
     * @param uniqueKey
     */
    @GET("/openapi/V2/wtoiplogin/imgCode")
    Observable<ResponseBody> getImgCode(@Query("uniqueKey") String uniqueKey);

    /**
     * 修改密码 修改
     */
    @POST("/openapi/V2/memberapi/getPhoneChangePassword")
    Observable<ResponseData> getPhoneChangePassword(@Query("phone") String oldPassWord,
                                             @Query("password") String passWord,
                                             @Query("code") String code);


    /**
     * 1.4 返回首页所有广告列表
     */
    @GET("/openapi/V2/open/activity/home/banner")
    Observable<ResponseData<List<String>>> getHomeBanner();

    /**
     * 首页广告接口
     */
    @GET("/openapi/V2/activityBanner/getAppBanner")
    Observable<ResponseData<List<HomeBannerBean>>> getHomeBannerInfo();


    /**
     * 首页广告接口
     */
    @GET("/openapi/V2/advertisement/queryRotationChart")
    Observable<ResponseData<List<BannerListBean>>> getNewHomeBannerInfo(@Query("clientType") String clientType,
                                                                 @Query("channelName") String channelName);


    /**
     * 首页热点资讯
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("/openapi/V2/open/news/consultationPageNoDetails")
    Observable<ResponseData<HotRead>> getLastNews(@Query("pageNo") String pageNo,
                                           @Query("pageSize") String pageSize);

    /**
     * 首页热点资讯详情
     *
     * @param id
     */
    @GET("/openapi/V2/open/news/consultation")
    Observable<ResponseData<HotRead.HotNewBean>> getLastNewDetail(@Query("id") String id);


    /**
     * 1.8 知识产权通报
     *
     * @param pageNo
     */
    @GET("/openapi/V2/open/appindex/developments")
    Observable<ResponseData<IntelPropertyBean>> getIntellectualProperty(@Query("pageNo") String pageNo);

    /**
     * 1.8 知识产权通报 新款style
     */
    @GET("/openapi/V2/open/appindex/new/developments")
    Observable<ResponseData<IntelPropertyBean>> getNewIntellectualProperty(@Query("token") String token);


    /***
     * 登录
     *
     */
    @POST("/openapi/V2/wtoiplogin/login")
    Observable<ResponseData> login(@Query("username") String username,
                            @Query("password") String password,
                            @Query("uniqueKey") String uniqueKey);

    /**
     * 注册
     *
     * @param phone
     * @param smsCode
     * @param password
     * @param uniqueKey
     */
    @POST("/openapi/V2/wtoiplogin/regist")
    Observable<ResponseData> register(@Query("phone") String phone,
                               @Query("smsCode") String smsCode,
                               @Query("password") String password,
                               @Query("uniqueKey") String uniqueKey);


    /*****
     * 获取会话
     */
    @GET("/openapi/V2/wtoiplogin/getSessionByUniqueKey")
    Observable<ResponseData> getSessionId(@Query("uniqueKey") String uniqueKey);


    /******
     * 注册验证码
     */
    @POST("/openapi/V2/wtoiplogin/getPhoneCode")
    Observable<ResponseData> getPhoneCode(@Query("phone") String phone);


    /******
     * 快速登录
     */
    @GET("/openapi/V2/wtoiplogin/phoneRapidLogin")
    Observable<ResponseData> phoneRapidLogin(@Query("phone") String phone,
                                      @Query("smsCode") String smsCode,
                                      @Query("uniqueKey") String uniqueKey);


    /**
     * 1.4 获取用户名和手机号
     */
    @GET("/openapi/V2/wtoiplogin/findPassStepOneAndTwo")
    Observable<ResponseData<ConfirmPhoneEntity>> confirmPhone(@Query("username") String phoneNum,
                                                       @Query("uniqueKey") String uniqueKey);

    /**
     * 1.5 验证图片验证码
     */
    @GET("/openapi/V2/wtoiplogin/findPassStepThree")
    Observable<ResponseData> IsYanZheng(@Query("stepTwoPhone") String phone,
                                 @Query("smsCode") String smsCode,
                                 @Query("uniqueKey") String uniqueKey);


    /**
     * 1.6 设置新密码
     */
    @POST("/openapi/V2/wtoiplogin/findPassStepFour")
    Observable<ResponseData> succeedPassWord(@Query("stepTwoLoginName") String loginName,
                                      @Query("password") String password,
                                      @Query("imgCode") String imgCode,
                                      @Query("uniqueKey") String uniqueKey);


    /**
     * 1.10 注销
     *
     * @param token
     */
    @GET("/openapi/V2/memberapi/signOut")
    Observable<ResponseData> getSignOut(@Query("token") String token);

    /**
     * 1.11 搜索-产品列表
     */
    @GET("/openapi/V2/yun/product/getCommodityFromOtherId")
    Observable<ResponseData<ZiXunBean>> getZiXun(@Query("token") String token, @Query("otherId") String otherId,
                                          @Query("type") String type);

    /**
     * 1.12 首页检索产品
     */
    @GET("/openapi/V2/yun/product/getCommodityListNew")
    Observable<ResponseData<FindServerResultEntity>> findServerList(@Query("couponId") String couponId, @Query("keyword") String keyword, @Query("typeOne") String typeOne,
                                                             @Query("typeTwo") String typeTwo, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo,
                                                             @Query("orderBy") String orderBy, @Query("isRecommend") String isRecommend,
                                                             @Query("token") String token);


    /**
     * 1.13.产品列表扫一扫
     *
     * @param typeOne
     * @param pageNo
     * @param pageSize
     */
    @GET("/openapi/V2/yun/product/getCommodityListScan")
    Observable<ResponseData<SmartCommodityListBean>> getCommodityListScan(@Query("token") String token,
                                                                   @Query("keyword") String keyword,
                                                                   @Query("typeOne") String typeOne,
                                                                   @Query("pageNo") String pageNo,
                                                                   @Query("pageSize") String pageSize);

    /**
     * 服务列表分类
     */
    @GET("/openapi/V2/yun/product/getCategorys")
    Observable<ResponseData<FindServerFliterEntity>> getFindServerFliter(@Query("categoryNumber") String categoryNumber, @Query("token") String token);

    /**
     * Returns a list of CommodityKindBean directly inside ResponseData, whereas
     * getFindServerFliter gets its categories inside one wrapper bean from another path.
     * productType narrows the request and is left out of the query when null. An empty list is a
     * valid parsed result the caller should handle.
     */
    @GET("/openapi/V2/yun/product/getCategory1")
    Observable<ResponseData<List<CommodityKindBean>>> getCommodityCategory(@Query("token") String token, @Query("productType") String productType);


    /**
     * 1.12 员工招聘信息
     */
    @GET("/openapi/V2/open/enterprise/recruitmentInformation")
    Observable<ResponseData<RecruitMentInfoBean>> getRecruitmentInfo(@Query("token") String token,
                                                              @Query("enterpriseId") String enterpriseId,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize);

    /**
     * 1.13 核心成员 合伙人信息
     */
    @GET("/openapi/V2/open/enterprise/findCoreTeamsByEnterprieId")
    Observable<ResponseData<CorePersonEntity>> getCorePersons(@Query("token") String token,
                                                       @Query("enterpriseId") String enterpriseId,
                                                       @Query("pageNo") String pageNo,
                                                       @Query("pageSize") String pageSize);

    /**
     * 1.14.核心成员  核心成员
     */
    @GET("/openapi/V2/open/enterprise/findPartnerInfosByEnterpriseId")
    Observable<ResponseData<ParterBean>> getPartnerInfo(@Query("token") String token,
                                                 @Query("enterpriseId") String enterpriseId,
                                                 @Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize);

    /**
     * 1.15.基本信息 对外投资
     */
    @GET("/openapi/V2/open/enterprise/findInvestmentEventPageByEnterpriseId")
    Observable<ResponseData<InvestmentEntity>> getCompanyInvestment(@Query("token") String token,
                                                             @Query("enterpriseId") String enterpriseId,
                                                             @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);

    /**
     * 1.16.基本信息 企业主营业务
     */
    @GET("/openapi/V2/open/enterprise/findEnterpriseBusinessesByEnterprieId")
    Observable<ResponseData<CompanyBusinessEntity>> getCompanyBusiness(@Query("token") String token,
                                                                @Query("enterpriseId") String enterpriseId,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);


    /**
     * 1.17.基本信息 基本信息
     */
    @GET("/openapi/V2/open/enterprise/findMyEnterpriseById")
    Observable<ResponseData<CompanyInfoDetailEntity>> findMyEnterpriseById(@Query("token") String token,
                                                                    @Query("id") String id);


    /**
     * 1.18 基本信息 资质认定
     */
    @GET("/openapi/V2/open/enterprise/findQualificationCertificate")
    Observable<ResponseData<QualificationBean>> findQualification(@Query("token") String token,
                                                           @Query("enterpriseId") String enterpriseId,
                                                           @Query("pageNo") String pageNo,
                                                           @Query("pageSize") String pageSize);

    /**
     * 1.19 基本信息 专利
     */
    @POST("/openapi/V2/open/patent/getEnterprisePatents")
    Observable<ResponseData<PatentEntity>> findEnterprisePatents(@Query("token") String token,
                                                          @Query("enterpriseId") String enterpriseId,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * 1.20 基本信息 域名
     */
    @GET("/openapi/V2/open/domain/findEntDomainPage")
    Observable<ResponseData<EntDomainEntity>> findEntDomainPage(@Query("token") String token,
                                                         @Query("companyKey") String companyKey,
                                                         @Query("pageNo") String pageNo,
                                                         @Query("pageSize") String pageSize);

    /**
     * 1.21 基本信息 软件著作权
     */
    @GET("/openapi/V2/open/softwareCopyright/findEntSoftwareCopyrightPage")
    Observable<ResponseData<SoftwareCopyrightEntity>> findEntSoftwareCopyrightPage(@Query("token") String token,
                                                                            @Query("companyKey") String companyKey,
                                                                            @Query("pageNo") String pageNo,
                                                                            @Query("pageSize") String pageSize);

    /**
     * 1.22 基本信息 作品著作权
     */
    @GET("/openapi/V2/open/copyright/findEntProductCopyrightPage")
    Observable<ResponseData<ProductCopyrightEntity>> findEntProductCopyrightPage(@Query("token") String token,
                                                                          @Query("companyKey") String companyKey,
                                                                          @Query("pageNo") String pageNo,
                                                                          @Query("pageSize") String pageSize);

    /**
     * 1.23 基本信息 商标
     */
    @GET("/openapi/V2/open/brand/findBrandByEnterpriseId")
    Observable<ResponseData<BrandInfoEntity>> findBrandPageNew(@Query("token") String token,
                                                        @Query("enterpriseId") String enterpriseId,
                                                        @Query("pageNo") String pageNo,
                                                        @Query("pageSize") String pageSize);

    /**
     * 企业各项数据统计
     *
     * @param token
     * @param id
     */
    @GET("/openapi/V2/open/enterprise/findEnterpriseCount")
    Observable<ResponseData<CompanyCountEntity>> findEnterpriseCount(@Query("token") String token,
                                                              @Query("id") String id);

    /**
     * 1.25 基本信息 域名详情
     */
    @GET("/openapi/V2/open/domain/getDomainById")
    Observable<ResponseData<DomainInfoEntity>> getDomainById(@Query("token") String token,
                                                      @Query("id") String id);

    /**
     * 判断pdf是否生成
     */
    @GET("/openapi/V2/open/checkPDF/ifPdf")
    Observable<ResponseData> getDownload(@Query("token") String token,
                                  @Query("id") String id);


    /**
     * 点击发送pdf到邮箱
     ***/
    @GET("/openapi/V2/open/checkPDF/sendEmailReport")
    Observable<ResponseData> sendEmailReport(@Query("token") String token,
                                      @Query("id") String id,
                                      @Query("receiveEmail") String receiveEmail,
                                      @Query("type") String type);


    /**
     * 1.26 成员列表
     *
     * @param token
     * @param enterpriseId
     */
    @GET("/openapi/V2/open/enterprise/findEnterpriseMainMem")
    Observable<MainMemberBean> getMainMemInfo(@Query("token") String token,
                                       @Query("enterpriseId") String enterpriseId);

    /**
     * 1.27 获取后台的活动控制浮窗
     *
     * @param token
     */
    @GET("/openapi/V2/open/activity/app/frame/control")
    Observable<ResponseData<Boolean>> getDialogControl(@Query("token") String token);

    /*****
     * 我的所有权益
     */
    @GET("/openapi/V2/memberLevelRight/getMyMemberRight")
    Observable<ResponseData<List<EquitiesBean>>> getListData(@Query("token") String token);

    /**
     * 1.28.提交查询信息
     *
     * @param token
     * @param companyName
     */
    @GET("/openapi/V2/open/enterprise/getCrmInfo")
    Observable<ResponseData<CompanyInfoBean>> getCompanyInfo3(@Query("token") String token,
                                                       @Query("companyName") String companyName);


    /**
     * 1.28.提交查询信息
     *
     * @param token
     */
    @POST("/openapi/V2/open/enterprise/getEnterpriseByName")
    Observable<ResponseData<CompanyInfoBean>> getCompanyInfo(@Query("token") String token,
                                                      @Query("companyName") String companyName,
                                                      @Query("crmType") String crmType);

    /**
     * 1.28.提交查询信息
     *
     * @param token
     */
    @POST("/openapi/V2/open/enterprise/getEnterpriseByName")
    Observable<ResponseData<CompanyInfoBean2>> getCompanyInfo2(@Query("token") String token,
                                                        @Query("companyName") String companyName,
                                                        @Query("crmType") String crmType);

    /**
     * 1.30 获取商标轨迹
     *
     * @param token
     * @param brandId
     */
    @GET("/openapi/V2/open/brand/getBrandFlowStatusList")
    Observable<ResponseData<List<LogoInfoState>>> getBrandFlowStatusList(@Query("token") String token,
                                                                  @Query("brandId") String brandId);


    /**
     * 1.31 获取商标公示
     *
     * @param token
     * @param brandId
     */
    @GET("/openapi/V2/open/brand/getBrandPublicationList")
    Observable<ResponseData<List<LogoInfoPublic>>> getBrandPublicationList(@Query("token") String token,
                                                                    @Query("brandId") String brandId);

    /**
     * 1.32 获取商标服务
     *
     * @param token
     * @param brandId
     */
    @GET("/openapi/V2/open/brand/getBrandServiceList")
    Observable<ResponseData<List<LogoInfoService>>> getBrandServiceList(@Query("token") String token,
                                                                 @Query("brandId") String brandId);


    /**
     * 1.33 获取商标相似
     *
     * @param token
     * @param brandId
     * @param pageNo
     * @param pageSize
     */
    @GET("/openapi/V2/open/brand/getBrandApproxList")
    Observable<ResponseData<LogoInfoSame>> getBrandApproxList(@Query("token") String token,
                                                       @Query("brandId") String brandId,
                                                       @Query("pageNo") String pageNo,
                                                       @Query("pageSize") String pageSize);

    /**
     * 1.3商标详情，以及商标详情的详情
     *
     * @param token
     * @param brandId
     */
    @GET("/openapi/V2/open/brand/getBrandById")
    Observable<ResponseData<BrandInfoDetailEntity>> getBrandById(@Query("token") String token,
                                                          @Query("brandId") String brandId,
                                                          @Query("extra") String brandName);

    /**
     * 1.35 商标v2
     *
     * @param token
     * @param brandId
     */
    @GET("/openapi/V2/open/brand/getBrandAllDetails")
    Observable<ResponseData<BrandDetailInfoEntity>> findNewBrandDetail(@Query("token") String token,
                                                                @Query("brandId") String brandId);

    /**
     * 1.37 专利详情，以及专利详情的详情
     *
     * @param token
     */
    @GET("/openapi/V3/patent/limit/getPatent")
    Observable<ResponseData<PatentInfo>> getPatentById(@Query("token") String token,
                                                @Query("enc_data") String encData);

    /**
     * 添加我修改的公司名称
     *
     * @param token
     * @param companyName
     */
    @GET("/openapi/V2/open/newCompany/updateCompany")
    Observable<ResponseData<String>> updateCompany(@Query("token") String token,
                                            @Query("companyName") String companyName);

    /**
     * 是否已经添加过
     *
     * @param token
     * @param companyName
     */
    @GET("/openapi/V2/open/newCompany/selectUpdateCompany")
    Observable<ResponseData<String>> queryUpdateCompany(@Query("token") String token,
                                                 @Query("companyName") String companyName);

    /**
     * A POST with every value in the query string and no body. The reply payload is read as a
     * String. addContractNew posts to the same path with three more keys, so the two methods
     * differ only in what they send.
     */
    @POST("/openapi/V2/contract/addContract")
    Observable<ResponseData<String>> addContract(@Query("agreementIds") String agreementIds,
                                          @Query("orderNum") String orderNum,
                                          @Query("contractId") String contractId,
                                          @Query("token") String token);

    /**
     * Same path as addContract, plus templateId, payTypeId and contractType placed before the
     * token. Any of those three passed as null is omitted. With all three null the URL is
     * identical to addContract's, apart from the token position, which the server reads by key.
     */
    @POST("/openapi/V2/contract/addContract")
    Observable<ResponseData<String>> addContractNew(@Query("agreementIds") String agreementIds,
                                          @Query("orderNum") String orderNum,
                                          @Query("contractId") String contractId,
                                          @Query("templateId") String templateId,
                                          @Query("payTypeId") String payTypeId,
                                          @Query("contractType") String contractType,
                                          @Query("token") String token);

    /**
     * 1.04 更新合同的账号
     *
     * @param token
     * @param orderNum
     * @param amount
     * @param commodityNo
     * @param commodityName
     */
    @POST("/openapi/V2/goods/order/modifyOrderAmount")
    Observable<ResponseData<String>> changeContractAccount(@Query("token") String token,
                                                    @Query("orderNum") String orderNum,
                                                    @Query("amount") String amount,
                                                    @Query("cdId") String commodityNo,
                                                    @Query("productId") String commodityName);

    /**
     * 1.07 获取协议类型
     *
     * @param token
     * @param commodityNo
     * @param commodityName
     */
    @GET("/openapi/V2/goods/order/getAgreementType")
    Observable<ResponseData<List<HeTongXiuGaiBean>>> getAgreementType(@Query("commodityId") String commodityNo,
                                                               @Query("skuId") String commodityName,
                                                               @Query("token") String token);

    /**
     * 选完产品之后点提交订单，获取合同
     *
     * @param token
     * @param commodityNo
     * @param commodityName
     * @param conAccount
     * @param isPayType
     * @param orderNum
     */
    @GET("/openapi/V2/goods/order/getAgreementTypeNew")
    Observable<ResponseData<HeTongXiuGaiNewBean>> getAgreementTypeNew(@Query("token") String token,
                                                               @Query("commodityId") String commodityNo,
                                                               @Query("skuId") String commodityName,
                                                               @Query("conAccount") String conAccount,
                                                               @Query("payType") String isPayType,
                                                               @Query("orderNum") String orderNum);

    /**
     * 续费下单 自动输入信息
     *
     * @param token
     */
    @GET("/open/V2/apppay/get/alipay/infoNew")
    Observable<ResponseData<String>> getAliPayOrderInfo(@Query("token") String token,
                                                 @Query("applyGoodsId") String applyGoodsId,
                                                 @Query("applyGoodsNo") String applyGoodsNo,
                                                 @Query("applyGoodsName") String applyGoodsName,
                                                 @Query("applyDate") String applyDate,
                                                 @Query("patentType") String patentType,
                                                 @Query("lawStatus") String lawStatus,
                                                 @Query("outTradeNo") String outTradeNo,
                                                 @Query("annuals") String annuals,
                                                 @Query("renewStartTime") String renewStartTime,
                                                 @Query("renewEndTime") String renewEndTime,
                                                 @Query("backwardDate") String backwardDate);

    /**
     * 续费支付宝订单号
     *
     * @param token
     */
    @GET("/open/V2/reneworder/get/orderNo")
    Observable<ResponseData<String>> getAliPayOrderNo(@Query("token") String token);


    /**
     * 0.3.5.主体信息，根据主体编号，进行详细信息查询
     *
     * @return 具体的订单信息
     */
    @GET("/openapi/V1/order/synch/subjectInfoDetail")
    Observable<ResponseData<ZhuTiDetailBean>> getZhuTiDetail(@Query("city") String city,
                                                      @Query("productCode") String productCode,
                                                      @Query("renewal") String renewal,
                                                      @Query("payType") String payType,
                                                      @Query("token") String token);

    /**
     * 查询关联订单
     */
    @GET("/openapi/V2/goods/combination/purchaseOrderAssociationList")
    Observable<ResponseData<List<GuanLianOrderBean>>> getGuanLianOrder(
            @Query("cdId") String productCode,
            @Query("token") String token);


    /**
     * 根据订单号找关联合同
     */
    @GET("/openapi/V2/goods/combination/otherOrderAssociationList")
    Observable<ResponseData<List<GuanLianHTBean>>> getGuanLianHTByNum(
            @Query("cdId") String cdId,
            @Query("orderNum") String orderNum,
            @Query("token") String token);

    /*****
     * 获取订单支付状态
     */
    @GET("/open/V2/apppay/alipay/order")
    Observable<ResponseData<String>> getZhiFuBaoStatus(@Query("orderNo") String orderNo,
                                                @Query("token") String token);

    /****
     * 获取合同列表
     */
    @GET("/openapi/V2/template/contract/order/get")
    Observable<ResponseData<List<HeTongListBean>>> getHeTongList(@Query("enc_data") String enc_data,
                                                          @Query("token") String token);

    /**
     * Sends exactly the same request as getHeTongList, enc_data then token, to the same path. Only
     * the element type differs, so the same JSON array is parsed into HeTongListBean1 objects
     * instead of HeTongListBean.
     */
    @GET("/openapi/V2/template/contract/order/get")
    Observable<ResponseData<List<HeTongListBean1>>> getHeTongList1(@Query("enc_data") String enc_data,
                                                          @Query("token") String token);

    /**
     * 获取购物车数目
     *
     * @param token
     */
    @GET("/openapi/V2/goods/shoppingcart/getCount")
    Observable<ResponseData<String>> getCartNum(@Query("token") String token,
                                         @Query("uniqueKey") String uniqueKey);

    /**
     * 获取购物车列表内容
     */
    @GET("/openapi/V2/goods/shoppingcart/getList")
    Observable<Object> getCartList(@Query("token") String token,
                            @Query("uniqueKey") String uniqueKey);

    /**
     * 删除购物车
     */
    @GET("/openapi/V2/goods/shoppingcart/deleteBatch")
    Observable<ResponseData<String>> deleteCartNum(@Query("token") String token,
                                            @Query("ids") String cateCode);

    /**
     * 添加监测企业
     *
     * @param token
     */
    @GET("/openapi/V2/monitor/save")
    Observable<ResponseData<String>> saveMonitor(@Query("token") String token,
                                          @Query("enterpriseId") String loginName);

    /**
     * 删除监测企业
     *
     * @param token
     * @param enterpriseId
     */
    @GET("/openapi/V2/monitor/delete")
    Observable<ResponseData> delRadar(@Query("enterpriseId") String enterpriseId,
                               @Query("token") String token
    );

    /**
     * 监测企业列表
     *
     * @param token
     */
    @GET("/openapi/V2/monitor/list")
    Observable<ResponseData<List<RadarCompanyBean>>> getRadarCompany(@Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize,
                                                              @Query("token") String token);


    /**
     * 监测portrait
     */
    @GET("/openapi/V2/monitor/detail/charts")
    Observable<ResponseData<RadarChartBean>> getRadarChartData(@Query("enterpriseId") String enterpriseId,
                                                        @Query("token") String token);

    /**
     * 监测动向
     */
    @GET("/openapi/V2/monitor/find/detailByEnterpriseId")
    Observable<ResponseData<RadarDynamicBean>> getRadarDynamic(@Query("pageNo") String pageNo,
                                                        @Query("pageSize") String pageSize,
                                                        @Query("enterpriseId") String enterpriseId,
                                                        @Query("type") String type,
                                                        @Query("timeBucket") String timeBucket,
                                                        @Query("token") String token);


    /***
     * 上传专利订单附件
     */
    @POST("/openapi/V1/order/synch/item/annex")
    Observable<ResponseData<String>> uploadPicsPatent(@Query("orderNum") String orderNumber,
                                               @Query("detailNum") String detailNum,
                                               @Query("remark") String remark,
                                               @Query("imgPath") String link,
                                               @Query("token") String token);


    /***
     * 提交商标订单信息
     */
    @POST("/openapi/V1/order/synch/syncitem")
    Observable<ResponseData<String>> submitMaterial(@Query("orderItem") String orderItem,
                                             @Query("token") String token);

    /***
     * 第一次提交商标订单信息
     */
    @POST("/openapi/V1/order/itemData/saveOrUpdate")
    Observable<ResponseData<String>> submitMaterialFirst(@Query("orderItem") String orderItem,
                                                  @Query("subType") int subType,
                                                  @Query("token") String token);

    /***
     * 再次提交商标订单信息
     */
    @POST("/openapi/V1/order/synch/syncitem")
    Observable<ResponseData<String>> submitMaterialSecond(@Query("orderItem") String orderItem,
                                                   @Query("token") String token);


    /***
     * 查询已上传的材料图片
     */
    @GET("/openapi/V1/order/itemData/selectItemDataByDetailNum")
    Observable<ResponseData<PatentUploadPics>> getUploadPic(@Query("detailNum") String detailNum,
                                                     @Query("itemType") String itemType,
                                                     @Query("token") String token);

    /***
     * 查询已提交的材料
     */
    @GET("/openapi/V1/order/itemData/selectItemDataByDetailNum")
    Observable<ResponseData<CheckSubmitMaterialBean>> getItemDataByDetailNum(@Query("token") String token,
                                                                      @Query("detailNum") String detailNum,
                                                                      @Query("itemType") int itemType);


    /***
     * 企业检测
     */
    @GET("/openapi/V2/open/check/start")
    Observable<ResponseData<String>> getCheckStartData(@Query("token") String token,
                                                @Query("id") String id);


    /***
     * 检测轮询
     * @param token
     */
    @GET("/openapi/V2/open/check/pollNew")
    Observable<ResponseData<CheckPollResponse>> getCheckPollData(@Query("token") String token,
                                                          @Query("processId") String processId);

    /***
     * 获取检测报告数据
     */
    @GET("/openapi/V2/open/checkPDF/downloadPdfurl")
    @Streaming
    Observable<ResponseBody> getCheckReportData1(@Query("token") String token,
                                          @Query("id") String id,
                                          @Query("type") String type);


    /**
     * 获取检测报告数据
     *
     * @param token
     */
    @GET("/openapi/V2/open/checkPDF/downloadPdfurl")
    @Streaming
    Observable<ResponseBody> getCheckReportData2(@Query("token") String token,
                                          @Query("enterpriseId") String id);


    /***
     * 检测记录
     * @param token
     */
    @GET("/openapi/V1/check/findCheckRecordByPage")
    Observable<ResponseData<CheckRecordResponse>> getCheckRecordData(@Query("token") String token,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize,
                                                              @Query("dayLimit") String dayLimit);

    /**
     * 提交订单信息,下订单
     */
    @POST("/openapi/V2/goods/order/generateOrder")
    Observable<ResponseData<OrderBrandBean>> getBrandOrder(@Body RequestBody encData,
                                                    @Query("signBatch") String signBatch,
                                                    @Query("token") String token);


    /**
     * 新建合同申请接口
     *
     * @param token
     */
    @GET("/openapi/V2/contract/generateContractNew")
    Observable<ResponseData<ContractPdfUrlBean>> generateContractNew(@Query("token") String token,
                                                              @Query("orderNum") String orderNo,
                                                              @Query("contractNum") String contractNum,
                                                              @Query("contractName") String accountFullName,
                                                              @Query("skuId") String productTypeCd,
                                                              @Query("buyNum") String packagePriceStr,
                                                              @Query("isPact") String langSign,
                                                              @Query("isPartyB") String conPt,
                                                              @Query("specialType") String isVip);

    /**
     * 批量生成订单号
     */
    @POST("/openapi/V2/goods/order/batchGenerateOrder")
    Observable<ResponseData<OrderBrandBean>> getBrandOrder1(@Body RequestBody body,
                                                     @Query("signBatch") String signBatch,
                                                     @Query("token") String token);


    /**
     * 生成订单号，分期未还款
     */
    @POST("/openapi/V2/goods/order/installmentBalanceOrder")
    Observable<ResponseData<OrderBrandBean>> huiFenQiWeiKuan(@Body RequestBody body,
                                                      @Query("signBatch") String signBatch,
                                                      @Query("token") String token);


    /**
     * 提交申报信息
     */
    @POST("/openapi/V2/open/declaretec/personal/declaration/droject")
    Observable<ResponseData> putOrderInfo(@Query("token") String token,
                                   @Query("memName") String memName,
                                   @Query("memPhone") String memPhone,
                                   @Query("remark") String remark,
                                   @Query("source") String source);

    /**
     * 查询佣金收益数据
     */
    @GET("/openapi/V2/fission/myRevenueStatisti")
    Observable<ResponseData<MyEarningInfoBean>> getMyEarningInfo(@Query("token") String token,
                                                          @Query("type") String type);

    /**
     * 查询我的佣金
     */
    @GET("/openapi/V2/fission/incomeSources")
    Observable<ResponseData<List<IncomeSourceBean>>> getIncomeSources(@Query("token") String token,
                                                               @Query("pageNo") String pageNo,
                                                               @Query("pageSize") String pageSize,
                                                               @Query("dateType") String dateType);

    /**
     * 查询佣金提现 可提现金额接口
     */
    @GET("/openapi/V2/bankInfo/getBankInfoAndCarryIncomeToatal")
    Observable<ResponseData<BankIncomeToatalBean>> getBankInfoAndCarryIncomeToatal(@Query("token") String token,
                                                                            @Query("bankNo") String bankNo);


    /**
     * 查询佣金提现 银行卡列表
     */
    @GET("/openapi/V2/bankInfo/getBankList")
    Observable<ResponseData<NewBankListInfoBean>> getNewBankListInfo(@Query("token") String token);


    /**
     * 查询佣金提现 提现申请
     */
    @GET("/openapi/V2/bankInfo/withdraw")
    Observable<ResponseData<String>> getCashInfo(@Query("token") String token,
                                          @Query("smsCode") String smsCode,
                                          @Query("bankNo") String bankNo,
                                          @Query("carryIncomeAmount") BigDecimal carryIncomeAmount);


    /**
     * 查询佣金提现 审核记录
     */
    @GET("/openapi/V2/fission/findCarryIncomeRecordList")
    Observable<ResponseData<GetCashHistoryBean>> findCarryIncomeRecordList(@Query("token") String token);


    /**
     * 查询订单列表
     */
    @GET("/openapi/V2/goods/order/list")
    Observable<ResponseData<MyOrderBean>> getOrderList(@Query("orderStatus") String orderStatus,
                                                @Query("orderNum") String orderNum,
                                                @Query("pageNo") String pageNo,
                                                @Query("pageSize") String pageSize,
                                                @Query("token") String token);

    /**
     * 删除订单
     */
    @GET("/openapi/V2/goods/order/delete")
    Observable<ResponseData<String>> delOrder(@Query("orderNum") String orderNum,
                                       @Query("token") String token);

    /**
     * 查询订单详情页信息
     */
    @GET("/openapi/V2/goods/order/orderInfo")
    Observable<ResponseData<MyOrderDetailBean>> getOrderDetail(@Query("orderNum") String orderNum,
                                                        @Query("token") String token);

    /**
     * 查询订单退款信息
     */
    @GET("/openapi/V1/order/refund/getInfoByOrderId")
    Observable<ResponseData> getIsRefund(@Query("token") String token,
                                  @Query("orderId") String orderNum);


    /**
     * 查询待审核订单
     */
    @GET("/openapi/V2/goods/order/scanList")
    Observable<ResponseData<SmartOrderListBean>> getScanList(@Query("token") String token,
                                                      @Query("pageNo") String pageNo,
                                                      @Query("pageSize") String pageSize);


    /**
     * 查询订单详情页信息
     */
    @GET("/openapi/V2/goods/order/scanInfo")
    Observable<ResponseData<SmartOrderDetailBean>> getSmartDetail(@Query("token") String token,
                                                           @Query("id") String id);


    /**
     * 查询订单花费的关联信息
     */
    @GET("/openapi/V2/goods/order/modifyAmountStatus")
    Observable<ResponseData<MyOrderMoneyBean>> getOrderMoneyStatus(@Query("orderNum") String orderNum,
                                                            @Query("token") String token);

    /**
     * 获取余额
     */
    @GET("/openapi/V2/goods/order/balancePayment")
    Observable<ResponseData<YuEMoneyBean>> getYueMoney(@Query("orderNum") String orderNum,
                                                @Query("token") String token);

    /**
     * 增加地址
     */
    @GET("/ralationMyContract/saveGoodsAddress")
    Observable<ResponseData<String>> addMyAddress(@Query("userName") String userName,
                                           @Query("phone") String phone,
                                           @Query("region") String region,
                                           @Query("detailAddress") String detailAddress,
                                           @Query("flag") String flag,
                                           @Query("token") String token
    );

    /**
     * 修改地址
     */
    @GET("/ralationMyContract/updateGoodsAddressById")
    Observable<ResponseData<String>> updateMyAddress(@Query("id") String id,
                                              @Query("userName") String userName,
                                              @Query("phone") String phone,
                                              @Query("region") String region,
                                              @Query("detailAddress") String detailAddress,
                                              @Query("flag") String flag,
                                              @Query("token") String token
    );

    /**
     * 删除地址
     */
    @GET("/ralationMyContract/deleteGoodAddressById")
    Observable<ResponseData<String>> delMyAddress(@Query("id") String id,
                                           @Query("token") String token
    );


    /**
     * 获取地址
     */
    @GET("/ralationMyContract/queryMyGoodsAddress")
    Observable<ResponseData<MyAddressBean>> getMyAddress(
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("token") String token);

    /**
     * 获取地址详情
     */
    @GET("/ralationMyContract/queryMyGoodsAddressById")
    Observable<ResponseData<MyAddressDetailBean>> getMyAddressDetail(@Query("id") String id,
                                                              @Query("token") String token
    );


    /**
     * 获取商标风险报告V2
     */
    @POST("/openapi/V2/mp/brand/risk/riskBrand/searchDetail")
    Observable<ResponseData<TrademarkReportBean>> trademarkRiskReport(@Query("token") String token,
                                                               @Query("keyword") String keyword,
                                                               @Query("brandType") String brandType,
                                                               @Query("userName") String userName);


    /**
     * 根据确认信息生成文件
     */
    @GET("/openapi/V1/order/synch/makeFileByConfirmInfo")
    @Streaming
    Observable<ResponseBody> makeFileByConfirmInfo(@Query("token") String token,
                                            @Query("applicatName") String applicatName,
                                            @Query("nationality") String nationality,
                                            @Query("brandName") String brandName,
                                            @Query("linkAddress") String linkAddress);

    /**
     * 查询用户的相关可用卡券列表数据
     * ，下单页查询的数据，进入购物车也可以查询数据
     */
    @POST("/open/v2/goods/coupon/availableList")
    Observable<ResponseData<List<CouponOrderListBean>>> getAvailableCouponInfo(@Query("token") String token,
                                                                        @Query("shoppingCarts") String shoppingCarts);


    /**
     * 领取相关数据的卡券，对应的领取按钮
     */
    @POST("/open/v2/goods/coupon/add")
    Observable<ResponseData<String>> receiveCouponInfo(@Query("token") String token,
                                                @Query("couponId") String couponId);

    /**
     * 查询用户的相关我的卡券数据列表信息
     */
    @GET("/open/v2/goods/coupon/list")
    Observable<ResponseData<MyCouponPageListBean>> getMyCouponListInfo(@Query("token") String token,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("status") int status);

    /**
     * 查询用户的相关卡券更多列表信息数据
     */
    @GET("/open/v2/goods/coupon/getReceiveList")
    Observable<ResponseData<CouponMoreListBean>> getMoreCouponListInfo(@Query("token") String token,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("couponName") String couponName,
                                                                @Query("commodityScope") String commodityScope,
                                                                @Query("couponType") String couponType,
                                                                @Query("couponAmountStart") Double couponAmountStart,
                                                                @Query("couponAmountEnd") Double couponAmountEnd,
                                                                @Query("cdName") String cdName,
                                                                @Query("cdIds") String cdIds,
                                                                @Query("categoryId1") String categoryId1,
                                                                @Query("orderBy") String orderBy);

    /**
     * 查询卡券一级分类
     */
    @GET("/open/v2/goods/coupon/getCategory1")
    Observable<ResponseData<List<CouponCategoryOne>>> getCouponCategory1(@Query("token") String token,
                                                                  @Query("couponId") String couponId);

    /**
     * 查询卡券二级分类
     */
    @GET("/open/v2/goods/coupon/getCategory2")
    Observable<ResponseData<List<CouponCategoryOne>>> getCouponCategory2(@Query("token") String token,
                                                                  @Query("couponId") String couponId,
                                                                  @Query("category1Id") String category1Id);

    /***
     * 银行卡绑定
     */
    @POST("/openapi/V1/quickPay/bankCard")
    Observable<ResponseData<BindBankCardBean>> bindBankCard(@Query("token") String token,
                                                     @Query("cardNo") String cardNo,
                                                     @Query("idNo") String idNo,
                                                     @Query("acctName") String acctName,
                                                     @Query("phone") String phone,
                                                     @Query("acctType") String acctType,
                                                     @Query("cvv2") String cvv2,
                                                     @Query("validdate") String validdate);
    /**
     * 确认绑定银行卡
     * @param token
     * @param thpInfo
     * @param sms
     * @param bankId
     */
    @POST("/openapi/V1/quickPay/agreeConfirm")
    Observable<ResponseData<ConfirmBindBankCardBean>> confirmBindCardInfo(@Query("token") String token,
                                                     @Query("thpinfo") String thpInfo,
                                                     @Query("smscode") String sms,
                                                     @Query("bankId") String bankId);

    /**
     * 获取用户的相关绑定银行卡数据
     */
    @GET("/openapi/V1/quickPay/bankList")
    Observable<ResponseData<BankListInfoBean>> getBankList(@Query("token") String token,
                                                    @Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize);

    /**
     * 充值
     * @param token
     */
    @POST("/openapi/V1/pay/recharge/create/new")
    Observable<ResponseData<ChongZhiBean>> chongZhi(
                                               @Query("investCount") String sms,
                                               @Query("payMent") String bankId,
                                                  @Query("token") String token);

    /**
     * 合同申请详情
     */
    @GET("/openapi/V2/contract/contractInfo")
    Observable<ResponseData<ContractApplyDetailBean>> getContractApplyDetailInfo(@Query("token") String requestHeader,
                                                                          @Query("contractId") String id);


    /****
     * 添加快递信息
     *
     * @param token
     */
    @GET("/ralationMyContract/saveContractRationAddress")
    Observable<ResponseData<String>> getContractSendInfo(@Query("token") String token,
                                                  @Query("companyName") String mobile,
                                                  @Query("addressId") String description,
                                                  @Query("conno") String conData);


    /****
     * 添加快递信息
     *
     * @param token
     */
    @GET("/ralationMyContract/saveContractRationAddress")
    Observable<ResponseData<String>> getContractSendInfoOrderDetail(@Query("token") String token,
                                                             @Query("companyName") String mobile,
                                                             @Query("addressId") String description,
                                                             @Query("conno") String conData,
                                                             @Query("orderNum") String orderNum,
                                                             @Query("isFlag") String isFlag);

    /****
     * 下单新增联系人/联系人列表
     *
     * @param token
     */
    @GET("/ralationMyContract/queryMyContractList")
    Observable<ResponseData<List<ContactManagerBean>>> getContactManList(@Query("token") String token);

    /**
     * The productId key carries the argument named subjectName; the Java parameter name has no
     * effect on what is sent. The answer arrives as a String payload inside ResponseData, so
     * callers compare text rather than read a typed flag.
     */
    @GET("/openapi/V2/goods/order/checkBugHuiXin")
    Observable<ResponseData<String>> checkCanBuyHuiXin(@Query("token") String token,
                                                @Query("productId") String subjectName);


    /**
     * 判断当前订单是否已申请合同
     * @param token
     * @param orderNum
     */
    @GET("/openapi/V2/contract/judgeApplyContractByOrderNum")
    Observable<ResponseObject<String>> checkIsApplyContact(@Query("token") String token,
                                                    @Query("orderNum") String orderNum
    );

    /**
     * 查看合同详情
     */
    @GET("/openapi/V2/template/contract/info")
    Observable<ResponseData<HeTongDetailBean>> getHeTongDetail(
            @Query("contractId") String contractId,
            @Query("orderNum") String orderNum,
            @Query("accountNum") String accountNum,
            @Query("accountName") String accountName,
            @Query("conName") String cusName,
            @Query("bankName") String opNmae,
            @Query("address") String conName,
            @Query("token") String id);

    /**
     * The token key is filled from requestHeader and categoryName from productTypeCd. Callers must
     * pass by position, not by the Java names. The result is a list with one BrandEquitiesBean per
     * entry the server returns.
     */
    @GET("/openapi/V2/memberLevelRight/getMemberRightFromDetail")
    Observable<ResponseData<List<BrandEquitiesBean>>> getEquities(@Query("token") String requestHeader,
                                                           @Query("categoryName") String productTypeCd);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * instead of the host root. If the base URL ends in a path segment, this request lands under
     * that segment, unlike the slash-prefixed calls. requestHeader is sent as token and cdId as
     * commodityId.
     */
    @GET("openapi/V2/yun/product/getCommodityAnswer")
    Observable<ResponseData<List<BrandDetails2Bean>>> getShangBiaoDetails(@Query("token") String requestHeader,
                                                                   @Query("commodityId") String cdId);


    /**
     * Fetches the SKU list for one commodity. tokenHead is sent as token, and commodityId is a
     * String, so a numeric id must be turned into text by the caller. The result list may come
     * back empty, and callers should handle that as well as a filled list.
     */
    @GET("/openapi/V2/yun/product/getSkuListFromCommodityId")
    Observable<ResponseData<List<SmartSkuListBean>>> getSkuListFromCommodity(@Query("token") String tokenHead,
                                                                      @Query("commodityId") String commodityId);

    /**
     * 根据商品Id获取组合信息
     *
     * @param token
     * @param productId
     */
    @GET("/openapi/V2/goods/combination/getGoodsCombInfo")
    Observable<ResponseData<ZuHeDetailBean>> getBrandCloudZuHe(@Query("token") String token,
                                                        @Query("cdId") Long productId);


    /**
     * Relative path like getShangBiaoDetails, resolved under the base URL's path. The Long id
     * becomes commodityId through its decimal text, so 1024L is sent as commodityId=1024. A null
     * Long omits the key entirely, and the request then carries only the token.
     */
    @GET("openapi/V2/yun/product/getCommodityDetailNew")
    Observable<ResponseData<CommodityDetailBean>> getCommodityDetail(@Query("token") String token, @Query("commodityId") Long id);

    /**
     * 获取发票信息
     */
    @GET("/openapi/V2/invoiceInfo/preInvoiceDataByCrm")
    Observable<ResponseData<FaPiaoBean>> preInvoiceDataByCrm(@Query("token") String token,
                                                      @Query("orderNo") String orderNum,
                                                      @Query("custName") String custName);


    /**
     * 修改发票信息
     */
    @POST("/openapi/V2/invoiceInfo/updateAloneInvoice")
    Observable<ResponseData<String>> changeInvoiceInfo(@Query("token") String token,
                                                @Query("invoiceType") String invoiceType,
                                                @Query("orderNo") String orderNo,
                                                @Query("phone") String phone,
                                                @Query("email") String email,
                                                @Query("user") String user,
                                                @Query("unionId") String unionId,
                                                @Query("address") String address,
                                                @Query("custAddr") String custAddr,
                                                @Query("custPhone") String custPhone,
                                                @Query("taxpayerProve") String taxpayerProve,
                                                @Query("businessLicence") String businessLicence,
                                                @Query("bank") String bank,
                                                @Query("bankId") String bankId,
                                                @Query("invoiceDataImg") String invoiceDataImg,
                                                @Query("id") String id);

    /**
     * 新增发票接口
     **/
    @GET("/openapi/V2/invoiceInfo/writeAnInvoice")
    Observable<ResponseData<String>> putFaPiao(@Query("token") String token,
                                        @Query("invoiceType") String invoiceType,
                                        @Query("certifType") String certifType,
                                        @Query("invoiceHead") String invoiceHead,
                                        @Query("invoiceCode") String invoiceCode,
                                        @Query("orderNo") String orderNo,
                                        @Query("phone") String phone,
                                        @Query("email") String email,
                                        @Query("user") String user,
                                        @Query("content") String content,
                                        @Query("crmid") String crmid,
                                        @Query("address") String address,
                                        @Query("custAddr") String custAddr,
                                        @Query("custPhone") String custPhone,
                                        @Query("taxpayerProve") String taxpayerProve,
                                        @Query("businessLicence") String businessLicence,
                                        @Query("bank") String bank,
                                        @Query("bankId") String bankId,
                                        @Query("invoiceDataImg") String invoiceDataImg,
                                        @Query("invoiceAddress") String invoiceAddress);

    /**
     * 发票上传
     */
    @Multipart
    @POST("/openapi/V2/invoiceInfo/upload")
    Observable<ResponseData<String>> uploadFaPiao(@Query("enc_data") String uuid,
                                           @Query("token") String token,
                                           @Part() MultipartBody.Part file);

    /**
     * 发票主体详情接口
     **/
    @POST("/openapi/V2/invoiceInfo/subjectInvoice")
    Observable<ResponseData<ContractSubjectBean>> getSubjectInvoice(@Query("token") String token,
                                                             @Query("subjectName") String subjectName);

    /**
     * 全部发票详情
     */
    @GET("/openapi/V2/invoiceInfo/newInvoiceDetail")
    Observable<ResponseData<InvoicedetailBean>> getInvoiceDetail(@Query("token") String token,
                                                          @Query("orderNo") String orderNum);

    /**
     * 查询认证状态
     */
    @GET("/openapi/V2/user/account/certification/status")
    Observable<ResponseData<Boolean>> getIsApproveInfo(@Query("token") String token);

    /**
     * 查询用户的相关审批信息,点击完善我的信息
     */
    @GET("/openapi/V2/user/account/certification/info")
    Observable<ResponseData<IsCompleteInfoBean>> getIsCompleteInfo(@Query("token") String token);

    /**
     * 手动关联的推荐账号
     */
    @POST("/openapi/V2/goods/order/updateContCustInfo")
    Observable<ResponseData<AccountListBeans>> updateContCustInfo(@Query("token") String token,
                                                           @Query("conNo") String conNo,
                                                           @Query("custName") String custName,
                                                           @Query("custId") String custId,
                                                           @Query("custContractsId") String custContractsId,
                                                           @Query("custContractsName") String custContractsName,
                                                           @Query("custContractsMobile") String custContractsMobile,
                                                           @Query("custTypeName") String custTypeName,
                                                           @Query("custAddr") String custAddr,
                                                           @Query("custEmail") String custEmail,
                                                           @Query("custFax") String custFax);


    /**
     * Same endpoint as getZhiFuBaoStatus, with token first in the query and orderNum sent under
     * the key orderNo. The reply stays an untyped ResponseData instead of a String payload, so
     * this variant suits callers that only inspect the wrapper.
     */
    @GET("/open/V2/apppay/alipay/order")
    Observable<ResponseData> getConfirmPayResult(
            @Query("token") String token,
            @Query("orderNo") String orderNum);

    /***
     * 增加购物车
     */
    @GET("/openapi/V2/goods/shoppingcart/add")
    Observable<ResponseData> addCart(@Query("token") String token,
                              @Query("uniqueKey") String uniqueKey,
                              @Query("cdId") String cdId,
                              @Query("productId") String productId,
                              @Query("categoryId1") String categoryId1,
                              @Query("categoryId2") String categoryId2,
                              @Query("buyNum") String buyNum,
                              @Query("id") String id,
                              @Query("rightItemName") String rightItemName,
                              @Query("specialFlag") String specialFlag,
                              @Query("sellingPrice") String sellingPrice);

    /***
     * 检测记录
     */
    @GET("/openapi/V2/open/check/findCheckRecordByPage")
    Observable<ResponseData<SmartCheckupBean>> findCheckRecordByPage(@Query("token") String token,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize,
                                                              @Query("dayLimit") String dayLimit);

    /***
     * 添加图片接口
     */
    @Multipart
    @POST("/openapi/V2/open/activity/upload")
    Observable<ResponseData<List<String>>> uploadPics(@Query("enc_data") String uuid,
                                               @Part("token") String token,
                                               @Part() MultipartBody.Part[] file);

    /***
     * 添加图片接口
     */
    @Multipart
    @POST("/openapi/V2/open/activity/upload")
    Observable<ResponseData<List>> uploadPic(@Query("enc_data") String uuid,
                                      @Part("token") String token,
                                      @Part() MultipartBody.Part file);


    /**
     * 提交纠错信息
     *
     * @param errorContent 描述
     * @param type         标题类型
     */
    @POST("/openapi/V2/open/activity/errorCorrectionInfo")
    @Multipart
    Observable<ResponseData<String>> patentErrorInfo(@Query("enc_data") String token,
                                              @Part("token") String errorTitle,
                                              @Part("typeId") int type,
                                              @Part("errorContent") String errorContent,
                                              @Part() MultipartBody.Part file);

    /**
     * 同意合同
     */
    @GET("/openapi/V2/contract/agree")
    Observable<ResponseData<String>> tongYiHeTong(@Query("contractId") String contractId,
                                           @Query("token") String token);

    /**
     * Positional mapping matters here: subColumn is sent as orderNum and contourNum as contractId.
     * Swapping the two Java arguments swaps the order and contract the server sees. The change
     * text goes as modifyContent. modifyHeTong2 posts to this same update path with an encoded
     * body instead of query keys.
     */
    @POST("/openapi/V2/contract/update")
    Observable<ResponseData<String>> qitaChangeDetailInfo(@Query("token") String token,
                                                   @Query("modifyContent") String modifyContent,
                                                   @Query("orderNum") String subColumn,
                                                   @Query("contractId") String contourNum);

    /**
     * Mirrors qitaChangeDetailInfo, but on the add path, and with one more value: content is sent
     * under the key contractIdList. The same subColumn-to-orderNum and contourNum-to-contractId
     * mapping applies. modifyHeTong posts to this path with an encoded body and a signBatch key.
     */
    @POST("/openapi/V2/contract/add")
    Observable<ResponseData<String>> qitaContractChangeInfo(@Query("token") String token,
                                                     @Query("modifyContent") String modifyContent,
                                                     @Query("orderNum") String subColumn,
                                                     @Query("contractId") String contourNum,
                                                     @Query("contractIdList") String content);

    /**
     * 服务主体信息
     *
     * @param token
     */
    @GET("/openapi/V2/open/declaretec/personal/declaration/droject")
    Observable<ResponseData<SolutionSubmitBean>> drojectBuy(@Query("token") String token,
                                                     @Query("memName") String memName,
                                                     @Query("memPhone") String memPhone,
                                                     @Query("remark") String remark,
                                                     @Query("source") String source);

    /**
     * Follows the shape shared by getBrandOrder, getZuHeOrder, cartHeTong and getZhiFuBaoSign: an
     * encoded RequestBody, a signBatch query key, then the token. Retrofit writes a RequestBody
     * as-is, so its content type and bytes are exactly what the caller built. The payload here
     * stays untyped.
     */
    @POST("/open/V2/wxpay/infoBatch")
    Observable<ResponseData> getWeiXinSign(@Body RequestBody encData,
                                    @Query("signBatch") String signBatch,
                                    @Query("token") String token
    );

    /**
     * The query key here is en_data, while the other encrypted parameters in this interface use
     * enc_data. A payload passed here is sent under en_data unchanged, and one passed to an
     * enc_data call is sent under that key. The result is parsed into PayMentBean.
     */
    @GET("/openapi/V3/patent/limit/getPatentFeeInfo")
    Observable<ResponseData<PayMentBean>> getPaymentInfo(@Query("token") String token,
                                                  @Query("en_data") String en_data);

    /***
     * 获取验证码
     * @param mobile
     * @param event
     */
    @POST("/register/getAuthCode")
    Observable<ResponseData> getPhoneCode(@Query("mobile") String mobile,
                                   @Query("type") String event,
                                   @Query("code") String locationCode);


    /**
     * The result type is MessageNumResponse itself, not wrapped in ResponseData, so callers read
     * it without unwrapping. Any status or error fields must come from that type, not from
     * ResponseData. Only the token is sent.
     */
    @GET("/openapi/V2/user/message/noRead/count")
    Observable<MessageNumResponse> getNoReadCount(@Query("token") String token);

    /**
     * Pages one message type at a time: msgType selects the category, and pageNo and pageSize are
     * text. For example getMessageList("t", "2", "1", "20") requests
     * /openapi/V2/user/message/type?token=t&msgType=2&pageNo=1&pageSize=20. A null msgType drops
     * the key.
     */
    @GET("/openapi/V2/user/message/type")
    Observable<ResponseData<MessageEntity>> getMessageList(@Query("token") String token, @Query("msgType") String msgType,
                                                    @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Fills the {id} path segment from pagePath, with token as the only query value. Retrofit
     * rejects a null path value with an IllegalArgumentException when the request is built, and
     * percent-encodes characters such as spaces in it. "42" yields
     * /openapi/V2/user/message/42?token=….
     */
    @GET("/openapi/V2/user/message/{id}")
    Observable<ResponseData<MessageDetail>> getMessageDetail(@Path("id") String pagePath, @Query("token") String token);

    /**
     * msgType scopes the read-state change, and only the token goes with it. Like getNoReadCount,
     * the result is a bare MessageIsReadEntity instead of a ResponseData wrapper, so its outcome
     * fields come from that class.
     */
    @GET("/openapi/V2/user/message/status/updateAllIsread/get")
    Observable<MessageIsReadEntity> putMessageReaded(@Query("token") String token, @Query("msgType") String msgType);

    /**
     * messageDetailIds is a single query value, so deleting several messages needs the ids packed
     * into one string before the call. A null argument drops the key and leaves only the token in
     * the request. The reply is an untyped ResponseData.
     */
    @GET("/openapi/V2/user/message/deleteMesage/get")
    Observable<ResponseData> deleteMessageId(@Query("token") String token, @Query("messageDetailIds") String messageDetailIds);

    /**
     * Sends only the token, with no message type or id. Its scope is whatever the server attaches
     * to that session, in contrast to deleteMessageId, which names the messages.
     */
    @GET("/openapi/V2/user/message/deleteAllMyMesage/get")
    Observable<ResponseData> deleteMessageAll(@Query("token") String token);

    /**
     * Same path as getPatentRenewalPayList but with no listType parameter, so that key never
     * appears in this request. The reply is parsed into CompanyRenewListResult rather than
     * PatentRenewalListBean. Query order is token, pageNo, pageSize.
     */
    @GET("/open/V2/reneworder/list")
    Observable<ResponseData<CompanyRenewListResult>> getRenew(@Query("token") String token,@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Reads one renewal order from three identifiers plus the token: ipNumber, ipType and
     * patentId. Any of them passed as null is left out of the query, so the server receives fewer
     * keys rather than empty ones.
     */
    @GET("/open/V2/reneworder/orderDetail")
    Observable<ResponseData<PatentRenewInfo>> renewOrderDetail(@Query("token") String token,@Query("ipNumber") String ipNumber,@Query("ipType") String ipType,@Query("patentId") String patentId);

    /**
     * Sends seven query keys in this order: ipNumber, token, applyDate, ipType, lawStatus,
     * backwardDate, annuals. applyDate, lawStatus, backwardDate and annuals are also keys of
     * getAliPayOrderInfo, so the same values can feed both requests. Each key is dropped when its
     * argument is null.
     */
    @GET("/open/V2/reneworder/beforehandNew")
    Observable<ResponseData<PatentRenewBeforehand>> orderBeforehand(@Query("ipNumber") String ipNumber,@Query("token") String token,@Query("applyDate") String applyDate,
                                                             @Query("ipType") String ipType,@Query("lawStatus") String lawStatus,@Query("backwardDate") String backwardDate,
                                                             @Query("annuals") String annuals);

    /**
     * A token-only query whose payload is a list of ToBePaidBean. Callers should handle an empty
     * list as well as a filled one, because the list length is whatever the server returns.
     */
    @GET("/open/V2/reneworder/queryRenewDetailed")
    Observable<ResponseData<List<ToBePaidBean>>> getToBePaidList(@Query("token") String token);

    /**
     * Checks a renewal from applyTime, ipType and lawStatus, with the answer as a String payload.
     * getVerifyNew uses a different path and replaces all three of these keys with a single
     * applyCode.
     */
    @GET("/open/V2/reneworder/verify")
    Observable<ResponseData<String>> getVerify(@Query("token") String token,@Query("applyTime") String applyTime,
                                        @Query("ipType") String ipType,@Query("lawStatus") String lawStatus);

    /**
     * Sends only token and applyCode. Unlike getVerify, no time, type or legal status travels with
     * it, so whatever distinguishes the case must be carried by applyCode.
     */
    @GET("/open/V2/reneworder/verifyNew")
    Observable<ResponseData<String>> getVerifyNew(@Query("token") String token, @Query("applyCode") String applyCode);

    /**
     * A GET carrying entId, entName and mobile as query values, with a String payload in reply. A
     * null for any of them omits that key. The key is entId, not the enterpriseId used by the
     * lookups below.
     */
    @GET("/openapi/V2/open/enterprise/newCompanyUpdate/update")
    Observable<ResponseData<String>> updateCompanyInfo(@Query("token") String token, @Query("entId") String entId,
                                                @Query("entName") String entName, @Query("mobile") String mobile);

    /**
     * Same body, signBatch and token shape as getBrandOrder, on the combination order path.
     * OrderBrandBean is the reply type shared by the order-generation calls getBrandOrder,
     * getBrandOrder1, huiFenQiWeiKuan, getHuiFenQiOrder and this one.
     */
    @POST("/openapi/V2/goods/order/combGenerateOrder")
    Observable<ResponseData<OrderBrandBean>> getZuHeOrder(@Body RequestBody encData,
                                                   @Query("signBatch") String signBatch,
                                                   @Query("token") String token);

    /**
     * A token-only read into RenewEnterpriseBean. addRenewCompany posts an orgName under the same
     * renewEnterprise prefix, so a list shown from this call and an add made there share the same
     * name field.
     */
    @GET("/openapi/V2/renewEnterprise/myRenewEnterprise")
    Observable<ResponseData<RenewEnterpriseBean>> getMyRenewEnterprise(@Query("token") String token);

    /**
     * Sends invoice and orderNo after the token. The invoice argument is one query value, so any
     * structured invoice data must be serialized into a single string first. Characters such as &
     * inside it are encoded to %26 and stay part of the value.
     */
    @GET("/open/V2/reneworder/updataRenewDetailed")
    Observable<ResponseData<String>> updateInvoice(@Query("token") String token, @Query("invoice") String invoice,@Query("orderNo") String orderNo);

    //申请退款
    @GET("/open/V2/reneworder/refund")
    Observable<ResponseData> getRefundOrderInfo(@Query("token") String token,
                                         @Query("orderNo") String orderNo,
                                         @Query("contactName") String contactName,
                                         @Query("contactPhone") String contactPhone
    );

    /**
     * Same endpoint and token-only request as getPatentRenewalCount. This variant parses the
     * payload into RenewInfoNumBean instead of PatentRenewalCountBean, so the two differ only in
     * the bean they fill.
     */
    @GET("/openapi/V2/renewalList/renewalsInfoCount")
    Observable<ResponseData<RenewInfoNumBean>> getRenewInfoNum(@Query("token") String token
    );

    /**
     * 保存银行卡信息
     */
    @POST("/openapi/V2/bankInfo/save")
    Observable<ResponseData<String>> addBankCardInfo(@Query("token") String token,
                                              @Query("username") String username,
                                              @Query("identityNo") String identityNo,
                                              @Query("bankNo") String bankNo,
                                              @Query("phone") String phone,
                                              @Query("loginName") String loginName);

    /**
     * Same monitor/save path as saveMonitor, with enterpriseId placed before the token in the URL.
     * Query keys are matched by name, so both methods send the same data. This one returns an
     * untyped ResponseData instead of a String payload.
     */
    @GET("/openapi/V2/monitor/save")
    Observable<ResponseData> addRadar(@Query("enterpriseId") String enterpriseId,
                               @Query("token") String token);

    /**
     * Adds a company by name through orgName alone; no enterprise id is sent. The company is
     * identified only by the text given, so callers pass the name exactly as it should be stored.
     */
    @GET("/openapi/V2/renewEnterprise/addRenewEnterprise")
    Observable<ResponseData> addRenewCompany(@Query("token") String token,
                                      @Query("orgName") String orgName);

    /**
     * Adds one patent to the renewal list by patentId, patentName and applicationDate.
     * delPatentRenewal removes entries from the same renewalList prefix using a patentIds value.
     * applicationDate is plain text, so its format is whatever the caller passes.
     */
    @GET("/openapi/V2/renewalList/add")
    Observable<ResponseData> addRenewalList(@Query("token") String token,
                                     @Query("patentId") String patentId,
                                     @Query("patentName") String patentName,
                                     @Query("applicationDate") String applicationDate);

    /**
     * ipId and ipType together identify the item. cancelTrustCancel takes the same pair on the
     * cancelTrust path, so a caller that wants to undo this call needs both values, not just the
     * id.
     */
    @GET("/openapi/V2/open/cart/trust")
    Observable<ResponseData> addTrademarkPatent(@Query("token") String token,
                                         @Query("ipId") String ipId,
                                         @Query("ipType") String ipType);

    /**
     * Reads a grade for one enterprise into SolutionLevelBean. It shares the deep/check prefix
     * with getDeepCheckResult, and both use the enterpriseId key.
     */
    @GET("/openapi/V2/deep/check/adviceGrade")
    Observable<ResponseData<SolutionLevelBean>> adviceGrade(@Query("token") String token,
                                                     @Query("enterpriseId") String enterpriseId);

    /**
     * Posts orderNum, detailNum and reason as query keys with no body. Free text in reason is
     * URL-encoded into the query string, so a space becomes %20 and the whole text stays one
     * value. The answer is a String payload.
     */
    @POST("/openapi/V1/order/refund/applyRefund")
    Observable<ResponseData<String>> applyRefundInfo(@Query("token") String token,
                                              @Query("orderNum") String orderNum,
                                              @Query("detailNum") String detailNum,
                                              @Query("reason") String reason);

    /**
     * Pages the questions of one commodity. commodityNo, pageNo and pageSize are all strings, so
     * page arithmetic happens before conversion. For example page 3 of 10 sends
     * pageNo=3&pageSize=10 after the commodityNo.
     */
    @GET("/openapi/V2/goods/question/list")
    Observable<ResponseData<AskEveryOneListBean>> askQuestionList(@Query("token") String token,
                                                           @Query("commodityNo") String commodityNo,
                                                           @Query("pageNo") String pageNo,
                                                           @Query("pageSize") String pageSize);

    /**
     * A token-only check whose outcome must be read from the untyped ResponseData wrapper; no
     * report id or keyword is sent.
     */
    @GET("/openapi/V2/mp/brand/risk/iscat")
    Observable<ResponseData> canReadTrademarkReport(@Query("token") String token);

    /**
     * Cancels by a single id, unlike cancelTrustCancel, which needs the ipId and ipType pair.
     * Passing null sends only the token.
     */
    @GET("/openapi/V2/open/cart/cancelTrustByOrgCode")
    Observable<ResponseData> cancelTrustByOrgCode(@Query("token") String token,
                                           @Query("id") String id);

    /**
     * Takes the same ipId and ipType pair that addTrademarkPatent sends, but on the cancelTrust
     * path. Both values are needed to address the same item the add call created.
     */
    @GET("/openapi/V2/open/cart/cancelTrust")
    Observable<ResponseData> cancelTrustCancel(@Query("token") String token,
                                        @Query("ipId") String ipId,
                                        @Query("ipType") String ipType);

    /**
     * Posts an encoded RequestBody with signBatch and token, like the order-generation calls, but
     * reads back a String payload instead of OrderBrandBean.
     */
    @POST("/openapi/V2/template/contract/shopping/cart")
    Observable<ResponseData<String>> cartHeTong(@Body RequestBody encData,
                                         @Query("signBatch") String signBatch,
                                         @Query("token") String token);

    /**
     * installmentNum and installmentRatios go as two separate query values of a POST. Both are
     * text, so several ratios must be serialized into one string before the call. The reply is a
     * String payload.
     */
    @POST(" /openapi/V2/goods/order/modifyInstallmentNum")
    Observable<ResponseData<String>> changeModifyInstallmentInfo(@Query("token") String token,
                                                          @Query("orderNum") String orderNum,
                                                          @Query("installmentNum") String installmentNum,
                                                          @Query("installmentRatios") String installmentRatios);

    /**
     * Updates the vouchers of an order through one vouchers query string. uploadPayOrderInfo adds
     * and checkPayOrderInfo reads on the same goods/order/voucher prefix, and both mutating calls
     * send vouchers the same way.
     */
    @POST("/openapi/V2/goods/order/voucher/update")
    Observable<ResponseData<String>> changePayOrderInfo(@Query("token") String token,
                                                 @Query("vouchers") String vouchers);

    /**
     * Sends the current and the new pay password as payPassword and payPasswordNew in the query of
     * a POST. The reply is a String payload. setWalletPwdInfo, under the same wallet prefix, sets
     * a password with a phone and code instead.
     */
    @POST("/openapi/V2/goods/wallet/modifyPayPassword")
    Observable<ResponseData<String>> changeWalletPwd(@Query("token") String token,
                                              @Query("payPassword") String payPassword,
                                              @Query("payPasswordNew") String payPasswordNew);

    /**
     * A token-only read parsed into CheckBankHuiKuanBean; no order or account id is sent.
     */
    @GET("/openapi/V2/open/activity/remittance/information")
    Observable<ResponseData<CheckBankHuiKuanBean>> checkHuiKuanInfo(@Query("token") String token);

    /**
     * Reads the vouchers of one order as a list of CheckPayOrderBean. The list holds whatever
     * entries the server returns, so callers should handle an empty one as well as a filled one.
     */
    @GET("/openapi/V2/goods/order/voucher/info")
    Observable<ResponseData<List<CheckPayOrderBean>>> checkPayOrderInfo(@Query("token") String token,
                                                                 @Query("orderNum") String orderNum);

    /**
     * Pairs with getPushPhoneAuthCode, which sends the phone. This call sends only smsCode and
     * token, not the phone, and returns a String payload.
     */
    @GET("/openapi/V2/open/technologyProject/phone/check")
    Observable<ResponseData<String>> checkPushAuthCode(@Query("token") String token,
                                                @Query("smsCode") String smsCode);

    /**
     * Checks an SMS code for a bank number. sendBankSmsCode requests the code for a phone, and
     * getCashInfo later sends an smsCode and bankNo of the same kind along with the amount.
     */
    @GET("/openapi/V2/bankInfo/checkSmsCode")
    Observable<ResponseData<String>> checkSmsCode(@Query("token") String token,
                                           @Query("smsCode") String smsCode,
                                           @Query("bankNo") String bankNo);

    /**
     * Records a choice on a plan. planId and planRecordId identify it, choiceState carries the
     * decision and userReason any text, all as query values of a GET. A null userReason drops that
     * key.
     */
    @GET("/openapi/V2/plan/choicePlan")
    Observable<ResponseData<String>> confirmPlan(@Query("token") String token,
                                          @Query("planId") String planId,
                                          @Query("planRecordId") String planRecordId,
                                          @Query("choiceState") String choiceState,
                                          @Query("userReason") String userReason);

    /**
     * patentIds is a single query value, so several ids must be joined into one string. The token
     * comes after it in the URL. The reply is an untyped ResponseData.
     */
    @GET("/openapi/V2/renewalList/deleteBatch")
    Observable<ResponseData> delPatentRenewal(@Query("patentIds") String patentIds,
                                       @Query("token") String token);

    /**
     * Deletes a risk report by id and loginName, with the token last. reportList returns reports
     * for the same loginName key, so the two calls take matching values.
     */
    @GET("/openapi/V2/mp/brand/risk/report/delRiskReportById")
    Observable<ResponseData<String>> delRiskReportById(@Query("id") String id,
                                                @Query("loginName") String loginName,
                                                @Query("token") String token);

    /**
     * fileIdList is one query value; deleting several files needs their ids packed into that
     * single string before the call. The reply is a String payload.
     */
    @GET("/openapi/V1/safeFile/new/deleteSafeFileList")
    Observable<ResponseData<String>> deleteSafeFileListInfo(@Query("token") String token,
                                                     @Query("fileIdList") String fileIdList);

    @GET("/openapi/V1/safeFile/new/downLoad")
    @Streaming
    Observable<ResponseBody> downloadSafeboxFile(@Query("token") String token,
                                          @Query("id") int id);

    /**
     * Uses the paged enterprise-lookup shape of the find calls below: token, enterpriseId, pageNo,
     * pageSize, with page values as text such as "1" and "10". The reply is parsed into
     * AdminStrativeBean.
     */
    @GET("/openapi/V2/open/enterprise/findAdministrativePunishment")
    Observable<ResponseData<AdminStrativeBean>> findAdministrativePunishment(@Query("token") String token,
                                                                      @Query("enterpriseId") String enterpriseId,
                                                                      @Query("pageNo") String pageNo,
                                                                      @Query("pageSize") String pageSize);

    /**
     * Unlike the other enterprise lookups here, this one takes no paging keys and returns the
     * whole list in one reply, as a list of AnnualReportsBean.
     */
    @GET("/openapi/V2/open/enterprise/findAnnualReportsByEnterpriseId")
    Observable<ResponseData<List<AnnualReportsBean>>> findAnnualReport(@Query("token") String token,
                                                                @Query("enterpriseId") String enterpriseId);

    /**
     * A paged lookup by enterpriseId parsed into FindBidsBean. A null pageNo or pageSize drops
     * that key from the URL instead of sending an empty value.
     */
    @GET("/openapi/V2/open/enterprise/findBid")
    Observable<ResponseData<FindBidsBean>> findBid(@Query("token") String token,
                                            @Query("enterpriseId") String enterpriseId,
                                            @Query("pageNo") String pageNo,
                                            @Query("pageSize") String pageSize);

    /**
     * A paged court-announcement lookup. For example findCourtAnnouncement("t", "E1", "2", "10")
     * requests page 2: ...findCourtAnnouncement?token=t&enterpriseId=E1&pageNo=2&pageSize=10.
     */
    @GET("/openapi/V2/open/enterprise/findCourtAnnouncement")
    Observable<ResponseData<CourtNoticeBean>> findCourtAnnouncement(@Query("token") String token,
                                                             @Query("enterpriseId") String enterpriseId,
                                                             @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize);

    /**
     * Same paged shape as the other enterprise lookups. The reply is parsed into EquityPledgeBean.
     */
    @GET("/openapi/V2/open/enterprise/findEquityPledged")
    Observable<ResponseData<EquityPledgeBean>> findEquityPledged(@Query("token") String token,
                                                          @Query("enterpriseId") String enterpriseId,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * Uses a different path from getCompanyInvestment, which also pages investments by
     * enterpriseId, and a different result type, FindInvestmentBean. The two calls are separate
     * endpoints and cannot stand in for each other.
     */
    @GET("/openapi/V2/open/enterprise/findInvestmentsByEnterprieId")
    Observable<ResponseData<FindInvestmentBean>> findInvestments(@Query("token") String token,
                                                          @Query("enterpriseId") String enterpriseId,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * A paged lookup by enterpriseId. Note the path's findJudicialAssistanceByEnterpriseId
     * spelling; the server matches paths literally, so it is sent exactly as written. The reply is
     * parsed into JudicialAidBean.
     */
    @GET("/openapi/V2/open/enterprise/findJudicialAssistanceByEnterpriseId")
    Observable<ResponseData<JudicialAidBean>> findJudicialAssistance(@Query("token") String token,
                                                              @Query("enterpriseId") String enterpriseId,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize);

    /**
     * The same four keys as the other paged lookups, parsed into FindLegalActionBean. Page values
     * are text, so page 1 of 15 sends pageNo=1&pageSize=15.
     */
    @GET("/openapi/V2/open/enterprise/findLegalAction")
    Observable<ResponseData<FindLegalActionBean>> findLegalAction(@Query("token") String token,
                                                           @Query("enterpriseId") String enterpriseId,
                                                           @Query("pageNo") String pageNo,
                                                           @Query("pageSize") String pageSize);

    /**
     * A paged licence lookup for one enterprise, parsed into LicenceInfoBean.
     */
    @GET("/openapi/V2/open/enterprise/findLicenceInfoByEnterpriseId")
    Observable<ResponseData<LicenceInfoBean>> findLicenceInfoByEnterpriseId(@Query("token") String token,
                                                                     @Query("enterpriseId") String enterpriseId,
                                                                     @Query("pageNo") String pageNo,
                                                                     @Query("pageSize") String pageSize);

    /**
     * Sends the same request as findMyEnterpriseById, with id rather than enterpriseId as the key,
     * but parses the reply into CompanyDetailInfoBean instead of CompanyInfoDetailEntity.
     */
    @GET("/openapi/V2/open/enterprise/findMyEnterpriseById")
    Observable<ResponseData<CompanyDetailInfoBean>> findMyEnterpriseByIdNew(@Query("token") String token,
                                                                     @Query("id") String id);

    /**
     * A paged lookup on the findOpenSessionAnnouncement endpoint, parsed into
     * OpenSessionAnnounceBean. A null enterpriseId drops the key, so the request then names no
     * company.
     */
    @GET("/openapi/V2/open/enterprise/findOpenSessionAnnouncement")
    Observable<ResponseData<OpenSessionAnnounceBean>> findOpenSessionAnnouncement(@Query("token") String token,
                                                                           @Query("enterpriseId") String enterpriseId,
                                                                           @Query("pageNo") String pageNo,
                                                                           @Query("pageSize") String pageSize);

    /**
     * A paged rating lookup for one enterprise, parsed into CreditRatingBean.
     */
    @GET("/openapi/V2/open/enterprise/findRating")
    Observable<ResponseData<CreditRatingBean>> findRating(@Query("token") String token,
                                                   @Query("enterpriseId") String enterpriseId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

    /**
     * A paged spot-check lookup for one enterprise, parsed into SpotCheckBean.
     */
    @GET("/openapi/V2/open/enterprise/findSpotCheck")
    Observable<ResponseData<SpotCheckBean>> findSpotCheck(@Query("token") String token,
                                                   @Query("enterpriseId") String enterpriseId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

    /**
     * A paged lookup on the findWechatPublicInformation endpoint, parsed into OfficialAccountBean.
     */
    @GET("/openapi/V2/open/enterprise/findWechatPublicInformation")
    Observable<ResponseData<OfficialAccountBean>> findWechatPublicInfo(@Query("token") String token,
                                                                @Query("enterpriseId") String enterpriseId,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);

    /**
     * Pages transactions for the token's account from the pay/get/trans path. pageNo and pageSize
     * are text, so page 2 of 20 sends pageNo=2&pageSize=20 before the token.
     */
    @GET("/openapi/V1/pay/get/trans")
    Observable<ResponseData<BillListInfoBean>> getBillList(@Query("token") String token,
                                                    @Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize);

    /**
     * Lists files under parentFileId, with optional name, userType and applyTime filters. Each
     * null filter is dropped from the query, so a call with only paging, parent and token sends
     * just those four keys. Token comes last in the URL.
     */
    @GET("/openapi/V1/safeFile/new/querySafedDiffConditionList")
    Observable<ResponseData<BoxFileBean>> getBoxFileList(@Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("parentFileId") String parentFileId,
                                                  @Query("name") String name,
                                                  @Query("userType") String userType,
                                                  @Query("applyTime") String applyTime,
                                                  @Query("token") String token);

    /**
     * A folder listing under the same prefix. Here the parent key is parentId, whereas
     * getBoxFileList uses parentFileId, so the two calls cannot share a parameter map.
     */
    @GET("/openapi/V1/safeFile/new/folderPageList")
    Observable<ResponseData<BoxFloderBean>> getBoxFolderList(@Query("pageNo") String pageNo,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("parentId") String parentId,
                                                      @Query("name") String name,
                                                      @Query("token") String token);

    /**
     * Carries an encrypted payload in enc_data on a GET, so the whole payload travels URL-encoded
     * in the query string. The result is an untyped ResponseData.
     */
    @GET("/openapi/V2/open/yunorder/subOrder")
    Observable<ResponseData> getBrandCloud(@Query("token") String token,
                                    @Query("enc_data") String encData);

    /**
     * Looks up a description by brandName, with the token first. The name is URL-encoded, so
     * non-ASCII text is percent-encoded as UTF-8 bytes.
     */
    @GET("/openapi/V1/order/synch/getBrandDesc")
    Observable<ResponseData<BrandDescBean>> getBrandDescInfos(@Query("token") String token,
                                                       @Query("brandName") String brandName);

    /**
     * A paged judgment lookup for one enterprise into BrandJudgmentBean. getJudgmentById then
     * reads one judgment's detail by its id.
     */
    @GET("/openapi/V2/open/enterprise/getBrandJudgment")
    Observable<ResponseData<BrandJudgmentBean>> getBrandJudgment(@Query("token") String token,
                                                          @Query("enterpriseId") String enterpriseId,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize);

    /**
     * This path starts at /user/center instead of /openapi, but its leading slash still resolves
     * it from the host root. serviceNo and orderNum together select the case, and the reply is one
     * CheckScheduleBean.
     */
    @GET("/user/center/ralationCase/process")
    Observable<ResponseData<CheckScheduleBean>> getCaseDetail(@Query("serviceNo") String serviceNo,
                                                       @Query("orderNum") String orderNum,
                                                       @Query("token") String token);

    /**
     * Pages the case list, with the token last in the query. The result is a list of MyCaseBean
     * inside ResponseData rather than a paging wrapper bean.
     */
    @GET("/user/center/ralationCase/list")
    Observable<ResponseData<List<MyCaseBean>>> getCaseList(@Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize,
                                                    @Query("token") String token);

    /**
     * Takes a code and returns CateGrayLevelBean entries. getDefaultByCode takes the same code key
     * on the same order/synch prefix but returns CategroyItemBean entries.
     */
    @GET("/openapi/V1/order/synch/getCategory")
    Observable<ResponseData<List<CateGrayLevelBean>>> getCategory(@Query("token") String token,
                                                           @Query("code") String code);

    /**
     * Returns all change records for the enterprise as one list, with no paging keys.
     */
    @GET("/openapi/V2/open/enterprise/findChangeInfoPageStatistical")
    Observable<ResponseData<List<ChangeRecordEntity>>> getChangeRecord(@Query("token") String token,
                                                                @Query("enterpriseId") String enterpriseId);

    /**
     * conno selects the contract. The result is a list of CheckScheduleBean, the same type
     * getCaseDetail returns singly.
     */
    @GET("/user/center/ralationCase/lineConnCaselist")
    Observable<ResponseData<List<CheckScheduleBean>>> getCheckSchedule(@Query("token") String token,
                                                                @Query("conno") String conno);

    /**
     * Sends orgName and monthRange with the token last. monthRange is text, so a value of "3" goes
     * as monthRange=3. getUserPatentRenewalList returns the same element type for the token alone.
     */
    @GET("/open/V2/reneworder/queryTrusteeshipPatentByEnteName")
    Observable<ResponseData<List<PatentRenewalCompanyBean>>> getCompanyPatentRenewalList(@Query("orgName") String orgName,
                                                                                  @Query("monthRange") String monthRange,
                                                                                  @Query("token") String token);

    /**
     * Looks up records by accountName and accountPhone after the token. A null for either omits
     * that key, so the lookup then uses only the other.
     */
    @GET("/openapi/V2/user/account/getCrmInfomation")
    Observable<ResponseData<SmartCrmInfoBean>> getCrmInfoList(@Query("token") String token,
                                                       @Query("accountName") String accountName,
                                                       @Query("accountPhone") String accountPhone);

    /**
     * Mixes argument types: employee is an int and technicalRatio a double, and both are always
     * sent. By default Retrofit writes them with toString, so 0.35 goes as technicalRatio=0.35,
     * while 0.0001 goes as technicalRatio=1.0E-4. The result is a String payload.
     */
    @GET("/openapi/V2/deep/check/start")
    Observable<ResponseData<String>> getDeepCheckResult(@Query("token") String token,
                                                 @Query("enterpriseId") String enterpriseId,
                                                 @Query("enterpriseName") String enterpriseName,
                                                 @Query("employee") int employee,
                                                 @Query("technicalRatio") double technicalRatio,
                                                 @Query("lastYearSales") String lastYearSales,
                                                 @Query("transformationTechnology") String transformationTechnology,
                                                 @Query("informationManagement") String informationManagement);

    /**
     * Returns CategroyItemBean entries for a code. It is the sibling of getCategory, which takes
     * the same key on the same prefix.
     */
    @GET("/openapi/V1/order/synch/getDefaultByCode")
    Observable<ResponseData<List<CategroyItemBean>>> getDefaultByCode(@Query("token") String token,
                                                               @Query("code") String code);

    /**
     * conno identifies the contract, and the reply is a String payload rather than a typed bean.
     */
    @GET("/openapi/V2/contract/getElectronicContract")
    Observable<ResponseData<String>> getElectronicContract(@Query("token") String token,
                                                    @Query("conno") String conno);

    /**
     * Reads a page-view figure for one enterprise as a String payload, so numeric use needs
     * parsing by the caller.
     */
    @GET("/openapi/V2/open/enterprise/getEnterprisePageviews")
    Observable<ResponseData<String>> getEnterprisePageviews(@Query("token") String token,
                                                     @Query("enterpriseId") String enterpriseId);

    /**
     * A token-only call parsed into FaPiaoBean. preInvoiceDataByCrm returns the same type from
     * orderNo and custName, and getFaPiao2 adds orderNo and parses into FaPiaoDetilsBean.
     */
    @GET("/openapi/V2/invoiceInfo/preInvoiceData")
    Observable<ResponseData<FaPiaoBean>> getFaPiao(@Query("token") String token);

    /**
     * Reads invoice details for one orderNo into FaPiaoDetilsBean. getInvoiceDetail uses a
     * different path and the InvoicedetailBean type for the same key.
     */
    @GET("/openapi/V2/invoiceInfo/invoiceDetail")
    Observable<ResponseData<FaPiaoDetilsBean>> getFaPiao2(@Query("token") String token,
                                                   @Query("orderNo") String orderNo);

    /**
     * A paged finance-history lookup for one enterprise, parsed into FinanceHistoryEntity.
     */
    @GET("/openapi/V2/open/enterprise/findFinanceHistorysByEnterpriseId")
    Observable<ResponseData<FinanceHistoryEntity>> getFinanceHistoryData(@Query("token") String token,
                                                                  @Query("enterpriseId") String enterpriseId,
                                                                  @Query("pageNo") String pageNo,
                                                                  @Query("pageSize") String pageSize);

    /**
     * Requests the findCompetitorInformation endpoint, yet parses the reply into GoodsBean. The
     * path, not the method name, decides what is fetched.
     */
    @GET("/openapi/V2/open/enterprise/findCompetitorInformation")
    Observable<ResponseData<GoodsBean>> getGoodsData(@Query("token") String token,
                                              @Query("enterpriseId") String enterpriseId,
                                              @Query("pageNo") String pageNo,
                                              @Query("pageSize") String pageSize);

    /**
     * A token-only read into HomeMsgCountBean. It uses a different path from getNoReadCount, which
     * returns an unwrapped MessageNumResponse.
     */
    @GET("/openapi/V2/user/message/noread/list")
    Observable<ResponseData<HomeMsgCountBean>> getHomeMsgCount(@Query("token") String token);

    /**
     * A token-only read parsed into HuiFenQiLastBean.
     */
    @GET("/openapi/V2/goods/order/installment/last")
    Observable<ResponseData<HuiFenQiLastBean>> getHuiFenQiInfo(@Query("token") String token);

    /**
     * The body, signBatch and token shape of getBrandOrder, on the installmentOrder path. The
     * reply is an OrderBrandBean, like huiFenQiWeiKuan, which posts the same shape to
     * installmentBalanceOrder.
     */
    @POST("/openapi/V2/goods/order/installmentOrder")
    Observable<ResponseData<OrderBrandBean>> getHuiFenQiOrder(@Body RequestBody encData,
                                                       @Query("signBatch") String signBatch,
                                                       @Query("token") String token);

    /**
     * A token-only read from the installment/list path, parsed into HuiFenQiThisYearBean.
     */
    @GET("/openapi/V2/goods/order/installment/list")
    Observable<ResponseData<HuiFenQiThisYearBean>> getHuiFenQiThisYear(@Query("token") String token);

    /**
     * Same wallet/balance endpoint as getHuiJuWalletBalanceInfo. This method parses the reply into
     * QianBaoBean, the other into HuiJuWalletBean.
     */
    @GET("/openapi/V2/goods/wallet/balance")
    Observable<ResponseData<QianBaoBean>> getHuiJuQianBao(@Query("token") String token);

    /**
     * The same request as getHuiJuQianBao, parsed into HuiJuWalletBean.
     */
    @GET("/openapi/V2/goods/wallet/balance")
    Observable<ResponseData<HuiJuWalletBean>> getHuiJuWalletBalanceInfo(@Query("token") String token);

    /**
     * Sends loginName along with the token and parses the reply into HuiXinQuanYiBean.
     */
    @GET("/openapi/V2/plan/getHuixinCompetence")
    Observable<ResponseData<HuiXinQuanYiBean>> getHuixinCompetence(@Query("token") String token,
                                                            @Query("loginName") String loginName);

    /**
     * Reads a single judgment by id into RefereeDetailBean; the ids come from lists such as
     * getBrandJudgment.
     */
    @GET("/openapi/V2/open/enterprise/getJudgmentById")
    Observable<ResponseData<RefereeDetailBean>> getJudgmentById(@Query("token") String token,
                                                         @Query("id") String id);

    /**
     * Pages upload records for the token's user into FileUploadHistoryBean.
     */
    @GET("/openapi/V1/safeFile/new/queryMyUplodFilerecord")
    Observable<ResponseData<FileUploadHistoryBean>> getMyUploadFileHis(@Query("token") String token,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);

    /**
     * The same endpoint as getRenewInfoNum, parsed into PatentRenewalCountBean.
     */
    @GET("/openapi/V2/renewalList/renewalsInfoCount")
    Observable<ResponseData<PatentRenewalCountBean>> getPatentRenewalCount(@Query("token") String token);

    /**
     * The same path as getRenew, plus a leading listType key. With listType null the request
     * matches getRenew's keys, but the reply is parsed into PatentRenewalListBean instead.
     */
    @GET("/open/V2/reneworder/list")
    Observable<ResponseData<PatentRenewalListBean>> getPatentRenewalPayList(@Query("listType") String listType,
                                                                     @Query("pageNo") String pageNo,
                                                                     @Query("pageSize") String pageSize,
                                                                     @Query("token") String token);

    /**
     * Shares the trademark/newGet endpoint and all six keys with getTrademarksAndPatents. This one
     * parses into NeedPatentEntity, the other into NeedBrandEntity, so the type key is what
     * separates the data sets.
     */
    @GET("/openapi/V2/open/trademark/newGet")
    Observable<ResponseData<NeedPatentEntity>> getPatents(@Query("token") String token,
                                                   @Query("id") String id,
                                                   @Query("type") String type,
                                                   @Query("orgCode") String orgCode,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

    /**
     * Sends mobile with the token under the balancePassword prefix and returns PhoneCodeBean.
     * updatePassWard posts to balancePassword/update with the code and phone.
     */
    @GET("/openapi/V1/balancePassword/getMobileCode")
    Observable<ResponseData<PhoneCodeBean>> getPayPhoneCode(@Query("token") String token,
                                                     @Query("mobile") String mobile);

    /**
     * A token-only read parsed into PersonCountInfoBean.
     */
    @GET("/openapi/V2/user/message/user/center")
    Observable<ResponseData<PersonCountInfoBean>> getPersonInfoCount(@Query("token") String token);

    /**
     * Pages plans into a list of HuiXinFangAnBean. confirmPlan and sendHuiXinPdfEmailInfo act on
     * entries from the same plan prefix.
     */
    @GET("/openapi/V2/plan/getPlanList")
    Observable<ResponseData<List<HuiXinFangAnBean>>> getPlanListInfo(@Query("token") String token,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize);

    /**
     * A paged product lookup for one enterprise, parsed into ProductBean.
     */
    @GET("/openapi/V2/open/enterprise/findProductInformation")
    Observable<ResponseData<ProductBean>> getProductData(@Query("token") String token,
                                                  @Query("enterpriseId") String enterpriseId,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize);

    /**
     * Sends the phone with the token and receives a String payload. checkPushAuthCode then sends
     * the received smsCode back.
     */
    @GET("/openapi/V2/open/technologyProject/phone/code")
    Observable<ResponseData<String>> getPushPhoneAuthCode(@Query("token") String token,
                                                   @Query("phone") String phone);

    /**
     * A POST with no body and only the token in the query, parsed into QiYeBean.
     */
    @POST("/openapi/V2/user/account/getCertifInfoDetail")
    Observable<ResponseData<QiYeBean>> getQiYeInFo(@Query("token") String token);

    /**
     * The listNew counterpart of getRadarCompany, with the same pageNo, pageSize and token keys.
     * The reply is one RadarCompanyBeanNew object instead of a list of RadarCompanyBean.
     */
    @GET("/openapi/V2/monitor/listNew")
    Observable<ResponseData<RadarCompanyBeanNew>> getRadarCompanyNew(@Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize,
                                                              @Query("token") String token);

    @GET("/openapi/V2/fission/getMiniQRCode")
    Observable<ResponseBody> getShareQrCode(@Query("token") String token,
                                     @Query("mpAppNo") String mpAppNo,
                                     @Query("page") String page,
                                     @Query("loginName") String loginName);

    /**
     * Sends custId and bookType with the token. The payload is a list of SmartBillListBean, and
     * callers should handle an empty one.
     */
    @GET("/openapi/V1/order/synch/custAccountSerialList")
    Observable<ResponseData<List<SmartBillListBean>>> getSmartAccountInfo(@Query("token") String token,
                                                                   @Query("custId") String custId,
                                                                   @Query("bookType") String bookType);

    /**
     * A POST with skuCodes, conId and token as query keys. getZuHePrice has the same conId and
     * token tail with commodityList first.
     */
    @POST("/openapi/V2/memberLevelRight/getCombinUserRight")
    Observable<ResponseData<List<SpecialProductBean>>> getSpDetail(@Query("skuCodes") String skuCodes,
                                                            @Query("conId") String conId,
                                                            @Query("token") String token);

    /**
     * A POST carrying only the token, parsed into OrderTaxesBean.
     */
    @POST("/openapi/V2/goods/order/getTax")
    Observable<ResponseData<OrderTaxesBean>> getTaxes(@Query("token") String token);

    /**
     * The same request shape as getPatents on trademark/newGet, parsed into NeedBrandEntity.
     */
    @GET("/openapi/V2/open/trademark/newGet")
    Observable<ResponseData<NeedBrandEntity>> getTrademarksAndPatents(@Query("token") String token,
                                                               @Query("id") String id,
                                                               @Query("type") String type,
                                                               @Query("orgCode") String orgCode,
                                                               @Query("pageNo") String pageNo,
                                                               @Query("pageSize") String pageSize);

    /**
     * A paged lookup for one enterprise, parsed into TradingCreditBean.
     */
    @GET("/openapi/V2/open/enterprise/findTradingCredit")
    Observable<ResponseData<TradingCreditBean>> getTradingCreditInfo(@Query("token") String token,
                                                              @Query("enterpriseId") String enterpriseId,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize);

    /**
     * Reads for one id, parsed into TrustAndNotrustEntity.
     */
    @GET("/openapi/V2/open/trust/solr/enterpriseTrustAndNotrust")
    Observable<ResponseData<TrustAndNotrustEntity>> getTrustAndNotrust(@Query("token") String token,
                                                                @Query("id") String id);

    /**
     * Pages by id with a statusType filter; getTrustPatent takes the same filter. A null
     * statusType drops the key.
     */
    @GET("/openapi/V2/open/myTrust/trustBrand")
    Observable<ResponseData<TrustLogo>> getTrustBrand(@Query("token") String token,
                                               @Query("id") String id,
                                               @Query("statusType") String statusType,
                                               @Query("pageNo") String pageNo,
                                               @Query("pageSize") String pageSize);

    /**
     * Sends a single id with the token; the reply is untyped.
     */
    @GET("/openapi/V2/open/cart/trustDirectly")
    Observable<ResponseData> getTrustDirectly(@Query("token") String token,
                                       @Query("id") String id);

    /**
     * Pages by id without a statusType key, unlike the brand and patent variants.
     */
    @GET("/openapi/V2/open/myTrust/trustDomain")
    Observable<ResponseData<TrustDomain>> getTrustDomain(@Query("token") String token,
                                                  @Query("id") String id,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize);

    /**
     * The same keys as getTrustBrand, parsed into TrustPatent.
     */
    @GET("/openapi/V2/open/myTrust/trustPatent")
    Observable<ResponseData<TrustPatent>> getTrustPatent(@Query("token") String token,
                                                  @Query("id") String id,
                                                  @Query("statusType") String statusType,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize);

    /**
     * Its path sits outside the myTrust prefix used by its siblings, but it takes the same id and
     * paging keys and parses into TrustWorkCopyRight.
     */
    @GET("/openapi/V2/open/trustProductCopyright/page")
    Observable<ResponseData<TrustWorkCopyRight>> getTrustProductCopyright(@Query("token") String token,
                                                                   @Query("id") String id,
                                                                   @Query("pageNo") String pageNo,
                                                                   @Query("pageSize") String pageSize);

    /**
     * Pages by id under myTrust, parsed into TrustCopyRight.
     */
    @GET("/openapi/V2/open/myTrust/trustSoftwareCopyright")
    Observable<ResponseData<TrustCopyRight>> getTrustSoftwareCopyright(@Query("token") String token,
                                                                @Query("id") String id,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);

    /**
     * The same endpoint and keys as getFindServerFliter, parsed into CategoryOne instead of
     * FindServerFliterEntity.
     */
    @GET("/openapi/V2/yun/product/getCategorys")
    Observable<ResponseData<CategoryOne>> getTypeFliter(@Query("categoryNumber") String categoryNumber,
                                                 @Query("token") String token);

    /**
     * A token-only call that returns the same PatentRenewalCompanyBean list type as
     * getCompanyPatentRenewalList, without orgName or monthRange.
     */
    @GET("/open/V2/reneworder/queryUserPatentDetailed")
    Observable<ResponseData<List<PatentRenewalCompanyBean>>> getUserPatentRenewalList(@Query("token") String token);

    /**
     * Sends enterpriseId with the token. The count comes back in an untyped ResponseData.
     */
    @GET("/openapi/V2/open/enterprise/getRenewPatentsCount")
    Observable<ResponseData> getWaitRenewNumInfo(@Query("token") String token,
                                          @Query("enterpriseId") String enterpriseId);

    /**
     * Sends mobile with the token under the wallet prefix, parsed into WalletSetPwdBean.
     * setWalletPwdInfo later posts the code and phone.
     */
    @GET("/openapi/V2/goods/wallet/getMobileCode")
    Observable<ResponseData<WalletSetPwdBean>> getWalletAuthCodeInfo(@Query("token") String token,
                                                              @Query("mobile") String mobile);

    /**
     * A token-only read into HuiJuWalletPhoneBean.
     */
    @GET("/openapi/V2/goods/wallet/getPhone")
    Observable<ResponseData<HuiJuWalletPhoneBean>> getWalletPhoneInfo(@Query("token") String token);

    /**
     * Pages recharge records into HuiJuWalletRecordBean, for example pageNo=1&pageSize=20.
     */
    @GET("/openapi/V2/goods/wallet/rechargeRecords")
    Observable<ResponseData<HuiJuWalletRecordBean>> getWalletRecordsInfo(@Query("token") String token,
                                                                  @Query("pageNo") String pageNo,
                                                                  @Query("pageSize") String pageSize);

    /**
     * Posts an encoded body with signBatch and token, and reads a String payload.
     */
    @POST("/open/V2/apppay/get/alipay/signBatch")
    Observable<ResponseData<String>> getZhiFuBaoSign(@Body RequestBody encData,
                                              @Query("signBatch") String signBatch,
                                              @Query("token") String token);

    /**
     * Sends commodityList, conId and token, and returns a list of ZuHePriceBean.
     */
    @POST("/openapi/V2/memberLevelRight/getCombinEquitInfo")
    Observable<ResponseData<List<ZuHePriceBean>>> getZuHePrice(@Query("commodityList") String commodityList,
                                                        @Query("conId") String conId,
                                                        @Query("token") String token);

    /**
     * Reads for one enterpriseId into CompanyPersonInfoBean.
     */
    @GET("/openapi/V2/open/enterprise/findEnterpriseDetailInfo")
    Observable<ResponseData<CompanyPersonInfoBean>> getcomPersonInfo(@Query("token") String token,
                                                              @Query("enterpriseId") String enterpriseId);

    /**
     * Posts payPassword in the query and parses the reply into IsSetPayPwdBean.
     */
    @POST("/openapi/V2/goods/wallet/validatePayPassword")
    Observable<ResponseData<IsSetPayPwdBean>> isSetWalletPwdInfo(@Query("token") String token,
                                                          @Query("payPassword") String payPassword);

    /**
     * Shares the token and uniqueKey pair with getCartNum, getCartList and addCart, and reads a
     * String payload.
     */
    @GET("/openapi/V2/goods/shoppingcart/updateNotLoging")
    Observable<ResponseData<String>> logInData(@Query("token") String token,
                                        @Query("uniqueKey") String uniqueKey);

    /**
     * The same path as qitaContractChangeInfo, but the content goes in an encoded body with
     * signBatch.
     */
    @POST("/openapi/V2/contract/add")
    Observable<ResponseData<String>> modifyHeTong(@Body RequestBody encData,
                                           @Query("signBatch") String signBatch,
                                           @Query("token") String token);

    /**
     * The same path as qitaChangeDetailInfo, but the content goes in an encoded body with
     * signBatch.
     */
    @POST("/openapi/V2/contract/update")
    Observable<ResponseData<String>> modifyHeTong2(@Body RequestBody encData,
                                            @Query("signBatch") String signBatch,
                                            @Query("token") String token);

    /**
     * Carries enc_data in the query of a POST and parses the reply into HeTongH5Bean.
     */
    @POST("/openapi/V2/contract/saveContractInfoForH5")
    Observable<ResponseData<HeTongH5Bean>> postH5HeTongData(@Query("enc_data") String encData,
                                                     @Query("token") String token);

    /**
     * The same certification/save path as put2UserData, but with licensenumber, etplinkman and
     * contactmobile in place of identityno and mobile. A null key is omitted.
     */
    @POST("/openapi/V2/user/account/certification/save")
    Observable<ResponseData> putUserData(@Query("token") String token,
                                  @Query("certifType") String certifType,
                                  @Query("etpname") String etpname,
                                  @Query("licensenumber") String licensenumber,
                                  @Query("etplinkman") String etplinkman,
                                  @Query("contactmobile") String contactmobile,
                                  @Query("referee") String referee,
                                  @Query("custMail") String custMail,
                                  @Query("uploadfile1") String uploadfile1,
                                  @Query("uploadfile2") String uploadfile2,
                                  @Query("province") String province,
                                  @Query("city") String city,
                                  @Query("address") String address);

    /**
     * Query order is orderNum, payPassword, token, and the reply is untyped.
     */
    @POST("/openapi/V2/goods/wallet/pay")
    Observable<ResponseData> qianBaoZhifu(@Query("orderNum") String orderNum,
                                   @Query("payPassword") String payPassword,
                                   @Query("token") String token);

    /**
     * A POST with only the token, parsed into MyAccountInfoBean.
     */
    @POST("/openapi/V1/pay/get/accountInfo")
    Observable<ResponseData<MyAccountInfoBean>> queryAccountInfo(@Query("token") String token);

    /**
     * Takes safeFileId with the token and returns a list of CertProveInfoBean.
     */
    @GET("/openapi/V1/safeFile/new/queryCertificateCaseAndFileInfo")
    Observable<ResponseData<List<CertProveInfoBean>>> queryCertProveInfo(@Query("token") String token,
                                                                  @Query("safeFileId") String safeFileId);

    /**
     * Takes the same safeFileId key and returns a list of ServerAndFileBean.
     */
    @GET("/openapi/V1/safeFile/new/queryServerAndFileInfo")
    Observable<ResponseData<List<ServerAndFileBean>>> queryServerAndFileInfo(@Query("token") String token,
                                                                      @Query("safeFileId") String safeFileId);

    /**
     * Pages reports for a loginName, whose key matches the one delRiskReportById uses.
     */
    @GET("/openapi/V2/mp/brand/risk/report/list")
    Observable<ResponseData<RiskTrademarkBean>> reportList(@Query("token") String token,
                                                    @Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize,
                                                    @Query("loginName") String loginName);

    /**
     * Sends contactName, contactPhone and orderNo with the token.
     */
    @GET("/open/V2/reneworder/saveContactInfo")
    Observable<ResponseData> saveRenewContactInfo(@Query("token") String token,
                                           @Query("contactName") String contactName,
                                           @Query("contactPhone") String contactPhone,
                                           @Query("orderNo") String orderNo);

    /**
     * Sends mpAppNo, the same key getShareQrCode uses, plus product and commodity ids and names.
     */
    @GET("/openapi/V2/fission/saveShareRecord")
    Observable<ResponseData<String>> saveShareRecord(@Query("token") String token,
                                              @Query("mpAppNo") String mpAppNo,
                                              @Query("productId") String productId,
                                              @Query("productName") String productName,
                                              @Query("commodityId") String commodityId,
                                              @Query("commodityName") String commodityName);

    /**
     * Sends enc_data in the query of a POST, and reads a String payload.
     */
    @POST("/openapi/V2/goods/order/scanGenerateOrder")
    Observable<ResponseData<String>> scanGenerateOrder(@Query("token") String token,
                                                @Query("enc_data") String encData);

    /**
     * Sends conNo with the token and parses the reply into SmartRecognizeBean.
     */
    @POST("/openapi/V2/goods/order/scanOrderContract")
    Observable<ResponseData<SmartRecognizeBean>> scanOrderContract(@Query("token") String token,
                                                            @Query("conNo") String conNo);

    /**
     * Pages refunds filtered by orderStatus; a null orderStatus drops the filter key.
     */
    @GET("/openapi/V1/order/refund/selectRefundList")
    Observable<ResponseData<OrderFundInfoBean>> selectRefundList(@Query("token") String token,
                                                          @Query("pageNo") String pageNo,
                                                          @Query("pageSize") String pageSize,
                                                          @Query("orderStatus") String orderStatus);

    /**
     * Sends the phone with the token; checkSmsCode then checks the code it returned.
     */
    @GET("/openapi/V2/bankInfo/sendSmsCode")
    Observable<ResponseData<String>> sendBankSmsCode(@Query("token") String token,
                                              @Query("phone") String phone);

    /**
     * Sends enterpriseId and receiveEmail; the email is URL-encoded, so @ becomes %40.
     */
    @GET("/openapi/V2/deep/check/sendEmailDeepCheckPDF")
    Observable<ResponseData> sendEmailShenduReport(@Query("token") String token,
                                            @Query("enterpriseId") String enterpriseId,
                                            @Query("receiveEmail") String receiveEmail);

    /**
     * Sends schemeId and emailAddress with the token.
     */
    @GET("/openapi/V2/plan/sendEmai")
    Observable<ResponseData<String>> sendHuiXinPdfEmailInfo(@Query("token") String token,
                                                     @Query("schemeId") String schemeId,
                                                     @Query("emailAddress") String emailAddress);

    /**
     * The url value is URL-encoded into one query value, so & inside it becomes %26.
     */
    @GET("/openapi/V2/invoiceInfo/emailInvoice")
    Observable<ResponseData<String>> sendInvoiceEmail(@Query("token") String token,
                                               @Query("url") String url,
                                               @Query("email") String email);

    /**
     * Sends patentId and receiveEmail with the token.
     */
    @GET("/openapi/V2/open/patent/sendPatentReportToEmail")
    Observable<ResponseData> sendPatentEmailReport(@Query("token") String token,
                                            @Query("patentId") String patentId,
                                            @Query("receiveEmail") String receiveEmail);

    /**
     * Sends payPassword, code and phone in the query of a POST.
     */
    @POST("/openapi/V2/goods/wallet/update")
    Observable<ResponseData<WalletSetPwdBean>> setWalletPwdInfo(@Query("token") String token,
                                                         @Query("payPassword") String payPassword,
                                                         @Query("code") String code,
                                                         @Query("phone") String phone);

    /**
     * A token-only call that returns a list of TrustEnterPrise.
     */
    @GET("/openapi/V2/open/myTrust/enterprises")
    Observable<ResponseData<List<TrustEnterPrise>>> trustEnterprises(@Query("token") String token);

    /**
     * Sends payPassword, code and phone, and parses the reply into PhoneCodeBean.
     */
    @POST("/openapi/V1/balancePassword/update")
    Observable<ResponseData<PhoneCodeBean>> updatePassWard(@Query("token") String token,
                                                    @Query("payPassword") String payPassword,
                                                    @Query("code") String code,
                                                    @Query("phone") String phone);

    /**
     * A multipart POST whose file part takes its name from the MultipartBody.Part, while enc_data
     * and token stay in the query.
     */
    @Multipart
    @POST("/openapi/V1/safeFile/new/upload")
    Observable<ResponseData<String>> uploadFile(@Query("enc_data") String encData,
                                         @Part MultipartBody.Part file,
                                         @Query("token") String token);

    /**
     * Adds vouchers through one query string; changePayOrderInfo updates them.
     */
    @POST("/openapi/V2/goods/order/voucher/add")
    Observable<ResponseData<String>> uploadPayOrderInfo(@Query("token") String token,
                                                 @Query("vouchers") String vouchers);

    /**
     * A token-only read into AccountInfoEntity.
     */
    @GET("/openapi/V2/user/account")
    Observable<ResponseData<AccountInfoEntity>> userAccount(@Query("token") String token);

    /**
     * Query order is orderNum, type, payPassword, token, and the reply is untyped.
     */
    @POST("/openapi/V1/pay/vacancyPay")
    Observable<ResponseData> yuezhifu(@Query("orderNum") String orderNum,
                               @Query("type") String type,
                               @Query("payPassword") String payPassword,
                               @Query("token") String token);

    /**
     * Sends orderNo and type with the token, parsed into PatentOrderInfoBean.
     */
    @GET("/open/V2/reneworder/yunRenewOrderDetailRet")
    Observable<ResponseData<PatentOrderInfoBean>> yunRenewOrderDetailRet(@Query("token") String token,
                                                                  @Query("orderNo") String orderNo,
                                                                  @Query("type") String type);

    /**
     * 提交科技项目点评
     */
    @POST("/openapi/V2/open/technologyProject/comment/save")
    Observable<ResponseData> saveTechProjectComment(@Query("token") String token,
                                                    @Query("projectId") String projectId,
                                                    @Query("commentContent") String commentContent);

    /**
     * 提交科技项目提问
     */
    @POST("/openapi/V2/open/technologyProject/question/save")
    Observable<ResponseData> saveTechProjectQuestion(@Query("token") String token,
                                                     @Query("question") String question);

}

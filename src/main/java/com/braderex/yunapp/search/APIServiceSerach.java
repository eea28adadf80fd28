/*
 * Declares search-related HTTP endpoints as a Retrofit interface: each method becomes a GET or
 * POST request whose arguments go out as named query parameters. Each method returns an RxJava
 * Observable that emits the server's ResponseData wrapper, typed where a payload bean is declared
 * and raw where none is. Every method takes a token, sent as a query value. Retrofit generates the
 * implementation from the annotations, and nothing is sent until a caller subscribes to the
 * returned Observable. Paging and most filter values are declared as String, so callers convert
 * numbers to text themselves.
 */
package com.braderex.yunapp.search;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.bean.EvalutingEntity;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.yunapp.bean.IntellectualTransactionBean;
import com.braderex.yunapp.bean.MaterialCreditCodeBean;
import com.braderex.yunapp.bean.PolicyListBean;
import com.braderex.yunapp.bean.RiskBrandBean;
import com.braderex.yunapp.bean.RiskBrandDetailBean;
import com.braderex.yunapp.bean.SubscribeCityBean;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.bean.DomainEntity;
import com.braderex.yunapp.search.bean.PatentGroupEntity;
import com.braderex.yunapp.search.bean.ProjectEntity;
import com.braderex.yunapp.search.bean.SBCompany;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SubscribeContentEntity;
import com.braderex.yunapp.search.bean.TechCityEntity;
import com.braderex.yunapp.search.bean.TechnologyProject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIServiceSerach {

    /**
     * 搜索栏提示接口
     */
    @GET("/openapi/V2/userBusinessVisit/getbusinessIdNamelist")
    Observable<ResponseData<List<AssociationBean>>> associationKeyWord(@Query("token") String token, @Query("businessName") String mKeyword, @Query("businessType") String type);

    /**
     * Paged company search. pageNo and pageSize are strings, so page 2 of 10 rows is passed as "2"
     * and "10", and order and condition pass through unchanged. The download call below takes
     * limit as an int, which is always sent because a primitive cannot be null. The group-by calls
     * below return a list of SearchDrawer for the same keyword, and the brand variant adds type
     * and exact.
     */
    @GET("/openapi/V2/open/enterprise/findMyEnterprisePage")
    Observable<ResponseData<SBCompany>> findMyEnterprisePage1(@Query("token") String token
            , @Query("keyword") String keyword
            , @Query("pageNo") String pageNo
            , @Query("pageSize") String pageSize,
                                                             @Query("order") String order, @Query("condition") String condition
    );

    /*
    批量下载
     */
    @GET("/openapi/V2/open/enterprise/list/download")
    Observable<ResponseData<String>> downloadCompanyDate(@Query("token") String token
            , @Query("keyword") String keyword
            , @Query("receiveEmail") String receiveEmail
            , @Query("limit") int limit,
                                                  @Query("order") String order,
                                                  @Query("condition") String condition);

    /**
     * 企业tab条件获取
     */
    @GET("/openapi/V2/open/enterprise/getEnterpriseGroupBy")
    Observable<ResponseData<ArrayList<SearchDrawer>>> getEnterpriseGroupBy(
            @Query("token") String token
            , @Query("keyword") String keyword);

    /**
     * 商标tab条件获取
     */
    @GET("/openapi/V2/open/brand/getBrandGroupBy")
    Observable<ResponseData<ArrayList<SearchDrawer>>> brandGroupsBy(@Query("token") String token
            , @Query("keyword") String keyword
            , @Query("type") String type
            , @Query("exact") String exact);

    /**
     * 获取雷达取消订阅
     */
    @GET("/openapi/V2/monitor/delete")
    Observable<ResponseData> delRadar(@Query("enterpriseId") String enterpriseId, @Query("token") String token);

    /**
     * 获取雷达订阅
     */
    @GET("/openapi/V2/monitor/save")
    Observable<ResponseData<String>> saveMonitor(@Query("token") String token, @Query("enterpriseId") String enterpriseId);

    /**
     * @param enterpriseId 企业ID
     * @description:司标查询
     */
    @GET("/openapi/V2/open/domain/findDomainPage")
    Observable<ResponseData<DomainEntity>> findDomainPage(@Query("token") String token,
                                                   @Query("keyword") String keyword,
                                                   @Query("enterpriseId") String enterpriseId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize,
                                                   @Query("condition") String condition
    );
    /* 添加商标专利购物车
     */

    @GET("/openapi/V2/open/cart/trust")
    Observable<ResponseData> addTrademarkPatent(@Query("token") String token,
                                         @Query("ipId") String ipId,
                                         @Query("ipType") String ipType);

    /**
     * Reverses addTrademarkPatent, sending the same ipId and ipType pair, and both return an
     * untyped ResponseData. Argument order varies between similar calls: delRadar takes
     * enterpriseId before token while saveMonitor takes token first. Swapping two String arguments
     * still compiles but sends each value under the other name.
     */
    @GET("/openapi/V2/open/cart/cancelTrust")
    Observable<ResponseData> cancelTrustCancel(@Query("token") String token, @Query("ipId") String ipId, @Query("ipType") String ipType);

    /**
     * Deep-check evaluation for one enterprise. The two risk-brand calls below share eight
     * arguments, and the detail call adds pageNo and pageSize. Their Java names differ from the
     * names sent: category goes out as brandType, serviceType as serviceCode, status as
     * flowStatus, brand as agent, applyDate as applyYear and riskGrade as grade.
     */
    @GET("/openapi/V2/deep/check/deepCheck")
    Observable<ResponseData<EvalutingEntity>> getEvaluatingData(@Query("token") String token, @Query("enterpriseId") String enterpriseId);

    /**
     * 品牌风险排查:品牌List
     */
    @GET("/openapi/V2/open/brand/brand/group")
    Observable<ResponseData<RiskBrandBean>> getRiskBrandList(@Query("token") String token, @Query("keyword") String mKeyword, @Query("brandType") String category
            , @Query("serviceCode") String serviceType, @Query("flowStatus") String status, @Query("agent") String brand
            , @Query("applyYear") String applyDate, @Query("grade") String riskGrade);

    /**
     * 品牌风险排查:品牌List详情
     */
    @GET("/openapi/V2/open/brand/brand/similar")
    Observable<ResponseData<RiskBrandDetailBean>> getRiskDetailList(@Query("token") String token, @Query("keyword") String mKeyword, @Query("brandType") String category
            , @Query("serviceCode") String serviceType, @Query("flowStatus") String status, @Query("agent") String brand
            , @Query("applyYear") String applyDate, @Query("grade") String riskGrade, @Query("pageNo") String page, @Query("pageSize") String pageSize);

    /**
     * 品牌云:搜索接口列表搜索
     * 品牌名称搜索
     */
    @GET("/openapi/V2/open/trademark/pageByKeyWork")
    Observable<ResponseData> getIntellBrandSearch(@Query("type") String type,
                                           @Query("keyWork") String keyWork,
                                           @Query("token") String token,
                                           @Query("pageNo") String page,
                                           @Query("pageSize") String pageSize);

    /**
     * 品牌云
     */
    @GET("/openapi/V2/open/trademark/pageByKeyWork")
    Observable<ResponseData<IntellectualTransactionBean>> getIntellectualTransaction(@Query("keyWork") String keyWork,
                                                                              @Query("type") String type,
                                                                              @Query("pageNo") String page,
                                                                              @Query("pageSize") String pageSize,
                                                                              @Query("token") String token);

    /**
     * 品牌搜索
     */
    @GET("/openapi/V2/open/trademark/pageByKeyWork")
    Observable<ResponseData> getPageBrandByKeyWork(@Query("token") String token,
                                            @Query("keyWork") String keyWork,
                                            @Query("type") String type,
                                            @Query("pageNo") String pageNo,
                                            @Query("pageSize") String pageSize);

    /*
     *智享专利搜索接口
     */
    @GET("/openapi/V2/open/patent/findPatentPage")
    Observable<ResponseData<PatentEntity>> findPatentPage(@Query("token") String token, @Query("keyword") String keyword, @Query("type") String type, @Query("exact") String exact,
                                                   @Query("pageNo") String page, @Query("pageSize") String pageSize,
                                                   @Query("condition") String condition);


    /**
     * Grouped patent conditions, taking the same keyword, type, exact and condition as
     * findPatentPage but no paging, while findCityConditionGroup below sends the same set to a
     * city-grouping path. The three pageByKeyWork methods above hit one path and send the key as
     * keyWork, but declare their arguments in different orders: type, keyWork, token first;
     * keyWork first with token last; and token first. A caller must follow each signature, and
     * only getIntellectualTransaction declares a typed payload.
     */
    @GET("/openapi/V2/open/patent/findConditionGroup")
    Observable<ResponseData<List<PatentGroupEntity>>> findConditionGroup(@Query("token") String token, @Query("keyword") String keyword, @Query("type") String type,
                                                                  @Query("exact") String exact, @Query("condition") String condition);


    /*
     *智享专利分组搜索接口
     */
    @GET("/openapi/V2/open/patent/findCityConditionGroup")
    Observable<ResponseData<List<PatentGroupEntity>>> findCityConditionGroup(@Query("token") String token,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("type") String type,
                                                                      @Query("exact") String exact,
                                                                      @Query("condition") String condition);


    /*
         *智享商标
          */
    @GET("/openapi/V2/open/brand/findBrandPage")
    Observable<ResponseData<BrandInfoEntity>> findBrandPage(@Query("token") String token, @Query("keyword") String keyword,
                                                     @Query("pageNo") String page, @Query("pageSize") String pageSize, @Query("type") String type, @Query("condition") String condition, @Query("exact") String exact
    );

    /**
     * Unlike the keyword/pageNo searches, this call and findProductCopyrightPage send the search
     * text as input and the page number as page. findBrandPage above puts page and pageSize before
     * type, condition and exact, whereas findPatentPage puts type and exact before the paging
     * values.
     */
    @GET("/openapi/V2/open/softwareCopyright/findSoftwareCopyrightPage")
    Observable<ResponseData<SoftwareCopyrightEntity>> findSoftwareCopyrightPage(@Query("token") String token
            , @Query("input") String input
            , @Query("page") String page
            , @Query("pageSize") String pageSize);


    /**
     * Same parameters as the software search, but a different path and a ProductCopyrightEntity
     * payload. getCreditCodeInfo below sends the full name as companyName.
     */
    @GET("/openapi/V2/open/copyright/findProductCopyrightPage")
    Observable<ResponseData<ProductCopyrightEntity>> findProductCopyrightPage(@Query("token") String token
            , @Query("input") String input
            , @Query("page") String page
            , @Query("pageSize") String pageSize);


    /**
     * 企业全称获取社会代码和法人姓名
     */
    @GET("/openapi/V2/open/enterprise/getEnterpriseByName")
    Observable<ResponseData<MaterialCreditCodeBean>> getCreditCodeInfo(@Query("token") String token, @Query("companyName") String companyName);


    /**
     * Drawer conditions for the domain search, in the same SearchDrawer list shape as the company
     * and brand drawers. The technology-project calls below take product and condition instead of
     * keyword. getNewDataPage and submitSubscribe are POSTs, yet they send their arguments only as
     * query parameters, so the request body is empty. submitSubscribe's JSON string goes out as
     * enc_data, percent-encoded by Retrofit because encoded is not set. Several names differ from
     * what is sent: cityCode is sent as areaCode, and in getVerify versTime is applyTime, ip_type
     * is ipType and id is lawStatus.
     */
    @GET("/openapi/V2/open/domain/getDomainGroupBy")
    Observable<ResponseData<ArrayList<SearchDrawer>>> getDomainGroupBy(@Query("token") String token
            , @Query("keyword") String keyword);


    /**
     * 订阅时条件获取
     */
    @GET("/openapi/V2/open/technologyProject/queryByConditions")
    Observable<ResponseData<ArrayList<SearchDrawer>>> techqueryByConditions(@Query("token") String token
            , @Query("product") String product
            , @Query("condition") String condition);


    /**
     * 数据搜索条件获取
     */
    @GET("/openapi/V2/open/technologyProject/queryCityByConditions")
    Observable<ResponseData<List<TechCityEntity>>> queryCityByConditions(@Query("token") String token
            , @Query("product") String product
            , @Query("condition") String condition);

    /**
     * 数据订阅获取
     */
    @GET("/openapi/V2/open/technologyProject/getProjectSubscribe")
    Observable<ResponseData<SubscribeContentEntity>> getProjectSubscribe(@Query("token") String token);

    /**
     * 聚合城市下拉
     */
    @GET("/openapi/V2/open/enterprise/getEnterpriseCityGroupBy")
    Observable<ResponseData<List<TechCityEntity>>> getEnterpriseCityGroupBy(@Query("token") String token
            , @Query("keyword") String keyword, @Query("condition") String condition);

    /**
     * 产品云数据搜索
     */
    @POST("/openapi/V2/open/technologyProject/getNewDataPage")
    Observable<ResponseData<TechnologyProject>> getNewDataPage(@Query("token") String token
            , @Query("pageNo") String pageNo
            , @Query("pageSize") String pageSize
            , @Query("product") String product,
                                                        @Query("condition") String condition);

    /**
     * 时间验证
     */
    @GET("/open/V2/reneworder/verify")
    Observable<ResponseData> getVerify(@Query("token") String token,
                                @Query("applyTime") String versTime,
                                @Query("ipType") String ip_type,
                                @Query("lawStatus") String id);

    /**
     * 方法描述：获取订阅的城市信息
     *
     * @param token 用户信息
     */
    @GET("/openapi/V1/provCityDistrict/shqList")
    Observable<ResponseData<List<SubscribeCityBean>>> getSubscribeCityInfo(@Query("token") String token, @Query("areaCode") String cityCode, @Query("level") String level);


    /**
     * 方法描述：用户提交订阅信息
     *
     * @param token 用户信息
     */
    @POST("/openapi/V2/open/technologyProject/projectSubscribe")
    Observable<ResponseData<String>> submitSubscribe(@Query("token") String token, @Query("enc_data") String mJson);

    /**
     * Paged list of the user's deep checks. dayLimit is passed as a string, like the page fields,
     * and the payload is a ProjectEntity.
     */
    @GET("/openapi/V2/deep/check/getMyDeepCheckPage")
    Observable<ResponseData<ProjectEntity>> getMyDeepcheckPage(@Query("token") String token,
                                                        @Query("pageNo") String pageNo,
                                                        @Query("pageSize") String pageSize,
                                                        @Query("dayLimit") String dayLimit);

    /**
     * Policy project search with twenty-one String query parameters, all sent in the URL even
     * though the method is POST. Many Java names differ from the sent ones: keyword is
     * projectName, scope is technicalField, years is establishYears, isLegal is
     * isIndependenceLegal, utilModelCount is utilityModelsPatentNumber, doctorCount is
     * doctorEmployee, experCount is expertEmployee, isProject is isConstructProject, isMoreProject
     * is isStudyProject, taxCount is taxationCollectionUnlimited and region is district. The GET
     * below always sends its int demandType and infoSourceType.
     */
    @POST("/openapi/V2/open/technologyProject/getTechProjectDataPage")
    Observable<ResponseData<PolicyListBean>> getTechProjectNewPage2(@Query("token") String token,
                                                             @Query("projectName") String keyword,
                                                             @Query("level") String level,
                                                             @Query("stateStr") String stateStr,
                                                             @Query("technicalField") String scope,
                                                             @Query("establishYears") String years,
                                                             @Query("revenueScale") String revenueScale,
                                                             @Query("isIndependenceLegal") String isLegal,
                                                             @Query("utilityModelsPatentNumber") String utilModelCount,
                                                             @Query("doctorEmployee") String doctorCount,
                                                             @Query("expertEmployee") String experCount,
                                                             @Query("isConstructProject") String isProject,
                                                             @Query("isStudyProject") String isMoreProject,
                                                             @Query("taxationCollectionUnlimited") String taxCount,
                                                             @Query("province") String province,
                                                             @Query("city") String city,
                                                             @Query("district") String region,
                                                             @Query("pageNo") String pageNo,
                                                             @Query("pageSize") String pageSize,
                                                             @Query("startTime") String startTime,
                                                             @Query("endTime") String endTime);

    /**
     * 获取专项云顾问提交
     */
    @GET("/openapi/V2/open/declaretec/commit/addYunIndustryUpgradeTrading")
    Observable<ResponseData<String>> commitIndustrialUpgradingInfo(@Query("token") String token,
                                                            @Query("enterpriseName") String companyName,
                                                            @Query("demandType") int demandType,
                                                            @Query("demandTypeDescribe") String demandTypeDescribe,
                                                            @Query("demandDescribe") String demandDescribe,
                                                            @Query("phoneNumber") String phoneNumber,
                                                            @Query("infoSourceType") int infoSourceType,
                                                            @Query("deviceInfo") String deviceInfo,
                                                            @Query("contactsName") String contactsName);


}

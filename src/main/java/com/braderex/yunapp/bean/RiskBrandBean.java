/*
 * Holds brand risk results: three counts with matching lists of name/value RiskType entries, an
 * analysis summary, and a list of per-service BrandRegRisk rows.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 风险品牌的时候 如果查询到此品牌被服务方
 * 使用新的品牌新申请操作 后 查询方法 从而实现获取风险列表 的bean
 */
public class RiskBrandBean extends BaseBean {
    /**
     * Each count is separate from its list; nothing here keeps canCount, heightCount or lowCount
     * equal to the size of the matching list.
     */
    public int canCount;
    public int heightCount;
    public int lowCount;
    public List<RiskType> canList;
    public List<RiskType> heightList;
    public List<RiskType> lowList;

    public BrandRegRiskAnalysi brandRegRiskGroupbyAnalysis;

    public List<BrandRegRisk> brandRegRiskGroupbyVos;

    public static class RiskType extends BaseBean  {
        public String name;
        public String value;
    }

    public static class BrandRegRisk extends BaseBean{
        public String count;
        public String grade;
        public String score;
        /**
         * An int, while count, grade and score in this class are Strings, so only serviceCode can
         * be compared numerically without parsing.
         */
        public int serviceCode;
        public String serviceName;
        public String type;
        public String typeName;
    }

    /**
     * lowRiskTypes is a plain list of Strings, unlike the RiskType lists above.
     */
    public static class BrandRegRiskAnalysi extends BaseBean{
        public int highRiskCount;
        public int lowRiskCount;
        public String lowRiskScore;
        public List<String> lowRiskTypes;
    }
}

/*
 * Holds the filter options for a policy search: thirteen public lists of option objects, with no
 * logic of its own. Each option object pairs a value string with a name string. Callers read a
 * list field and walk its entries; a list left unset is null, not empty. Three option classes are
 * static nested classes. The other ten are inner classes, which Java lets you create only through
 * a PolicyConditionBean instance.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 政策 筛选条件
 */
public class PolicyConditionBean extends BaseBean {
    /**
     * Each list below has its own option class, yet all thirteen classes declare the same two
     * String fields, value and name, so reading code is the same for every list.
     */
    public List<AuditStateList> auditStateList;//受理状态
    public List<DoctorEmployeeList> doctorEmployeeList;//研究生以上人数
    public List<EstablishYearsList> establishYearsList;//成立年限
    public List<ExpertEmployeeList> expertEmployeeList;//国内外科技专家
    public List<IsConstructProjectList> isConstructProjectList;//省（市）级以上工程技术研究中心
    public List<IsIndependenceLegalList> isIndependenceLegalList;//独立法人资格
    public List<IsStudyProjectList> isStudyProjectList;//是否有独立研发项目
    public List<LevelList> levelList;//企业等级
    public List<ProvinceList> provinceList;//省份
    public List<RevenueScaleList> revenueScaleList;//年营业收入
    public List<TaxTypeList> taxTypeList;//纳税评级
    public List<TechnicalFieldList> technicalFieldList;//技术领域
    public List<UtilityModelsPatentNumberList> utilityModelsPatentNumberList;//实用新型


    /**
     * An inner (non-static) class, so each instance keeps a reference to its enclosing
     * PolicyConditionBean. The same holds for every option class here not marked static.
     */
    public class UtilityModelsPatentNumberList extends BaseBean {
        /**
         * 实用新型专利授权或公示数
         */
        public String value;
        /**
         * Stored as given. No code here checks that name or value is non-null or non-empty.
         */
        public String name;
    }
    /**
     * Static, unlike most of its siblings, so it can be created without a PolicyConditionBean
     * instance; its fields match those of the inner option classes.
     */
    public static class TechnicalFieldList extends BaseBean {
        /**
         * 技术领域
         */
        public String value;
        public String name;
    }
    public class TaxTypeList extends BaseBean {
        /**
         * 纳税评级
         */
        public String value;
        public String name;
    }
    public class RevenueScaleList extends BaseBean {
        /**
         * 年营业收入
         */
        public String value;
        public String name;
    }
    public class ProvinceList extends BaseBean {
        /**
         * 项目所在省(全国为空值)
         */
        public String value;
        public String name;
    }
    /**
     * Also static, so entries of levelList can be built on their own, like TechnicalFieldList and
     * AuditStateList.
     */
    public static class LevelList extends BaseBean {
        /**
         * 公司性质
         */
        public String value;
        public String name;
    }
    public class IsStudyProjectList extends BaseBean {
        /**
         * 是否有独立研发项目
         */
        public String value;
        public String name;
    }
    public class IsIndependenceLegalList extends BaseBean {
        /**
         * 独立法人资格
         */
        public String value;
        public String name;
    }
    public class IsConstructProjectList extends BaseBean {
        /**
         * 省（市）级以上工程技术研究中心
         */
        public String value;
        public String name;
    }
    public class ExpertEmployeeList extends BaseBean {
        /**
         * 国内外科技专家
         */
        public String value;
        public String name;
    }
    public class EstablishYearsList extends BaseBean {
        /**
         * 注册年限
         */
        public String value;
        public String name;
    }
    public class DoctorEmployeeList extends BaseBean {
        /**
         * 硕士以上人数
         */
        public String value;
        public String name;
    }
    /**
     * Static like TechnicalFieldList and LevelList; auditStateList entries need no enclosing
     * instance.
     */
    public static class AuditStateList extends BaseBean {
        /**
         * 需求状态
         */
        public String value;
        public String name;
    }
}

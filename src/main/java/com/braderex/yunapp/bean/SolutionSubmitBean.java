/*
 * Bundles one businessman record with a list of SolutionList entries, and every field is a public
 * String written directly by callers.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SolutionSubmitBean extends BaseBean {

    /**
     * The field is spelled businessman in lower case while its type is BusinessMan, so any mapping
     * by field name has to use the lower-case key.
     */
    public BusinessMan businessman;//服务商（业务员）信息
    public List<SolutionList> list;//	服务商信息

    /**
     * Non-static inner class: each entry keeps a reference to the enclosing SolutionSubmitBean and
     * needs one to be created.
     */
    public class SolutionList extends BaseBean {
        public String id;
        public String declareArea;//	归属大区
        public String declareName;//	申报主体
        public String level;//	客户级别
        public String memUser;//	服务商用户名
        public String createUser;//	创建人（审批人）
        public String createTime;//	创建时间
        public String updateTime;//	更新时间
        public String declareId;
        public String declareTime;
        public String declareTypeName;
        public String declareType;
    }
    public class BusinessMan extends BaseBean {
        public String id;
        public String dbkey;
        public String businessCompany;//	所属公司
        public String entryTime;//	入职日期
        public String businessDistrictProvince;//	负责区域（省）
        public String businessName;//	业务员姓名
        public String businessRole;//	业务员职务
        public String businessNumber;//	花名（员工编号）
        public String businessOrder;//	排序字段
        public String businessPhone;//	手机号
        public String joinTime;
        public String businessDistrictCity;
    }
}

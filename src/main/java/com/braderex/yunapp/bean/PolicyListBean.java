/*
 * Holds one page of policy search results: count, pageNo and pageSize as Strings, plus a list of
 * PolicyList rows, with no logic. PolicyList repeats all but two top-level fields of
 * PolicyDetailListBean and adds more, such as dbkey, stateStr and declareDateStr. Its
 * technologyProjectFileManag is an untyped Object rather than a typed list. Paging values are
 * text, so arithmetic needs parsing first: count "45" with pageSize "10" gives 5 pages by ceiling
 * division.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 政策 信息列表
 */
public class PolicyListBean extends BaseBean {
    public String count;
    public String pageNo;
    public String pageSize;
    /**
     * Null until set. Each entry is an inner-class instance, so it can only be created through a
     * PolicyListBean.
     */
    public List<PolicyList> list;

    public class PolicyList extends BaseBean {
        public String applicationResearch;
        public String applyUnit;
        public String assetLiabilityRatio;
        public String auditCollection;
        public String auditState;
        public String authorizedCollection;
        public String businessIncome;
        public String city;
        public String collegeEmployee;
        public String corporationType;
        public String costSubsidy;
        public String creditLevel;
        public String deadlineDate;
        public String declarationConditionTxt;
        public String declareDate;
        public String district;
        public String doctorEmployee;
        public String employeeTotal;
        public String equipmentValue;
        public String establishYears;
        public String expenseDeduction;
        public String expertEmployee;
        public String financialAid;
        public String gettedAward;
        public String id;
        public Object industryClassification;
        public Object industryClassificationList;
        public String inputCode;
        public String inputName;
        public String integratedCircuitLayout;
        public String inventionPatentNumber;
        public String isConstructProject;
        public String isDirectStandard;
        public String isHighTech;
        public String isIndependenceLegal;
        public String isInstitution;
        public String isProductEvaluation;
        public String isProjectFiling;
        public String isSmeTechnologyCognizance;
        public String isStudyProject;
        public String itemCategory;
        public String level;
        public String policyYear;
        public String projectName;
        public String projectObject;
        public Object projectType;
        public String province;
        public String qualificationIdentification;
        public String recommendRate;
        public String registeredCapital;
        public String registeredTerritory;
        public String revenueScale;
        public String supportAmount;
        public String taxationCollectionAccounts;
        public Object taxationCollectionUnlimited;
        public String taxationCollectionVerification;
        public String techRecognized;
        public Object technicalField;
        public Object technicalFieldList;
        public String utilityModelsPatentNumber;
        /**
         * dbkey, isNew, createTime and updateTime also appear as Strings in QiYeBean.
         */
        public String dbkey;
        public String commodityNo;
        public Object taxType;
        public String effectiveTrademarkNumber;
        public String directStandardNum;
        public Object fileManag;
        public String hasSalesBill;
        /**
         * A String, not a boolean, like the other is* flags in this class, so tests compare text.
         */
        public String isNew;
        public String createTime;
        public String updateTime;
        public Object videoFileManag;
        /**
         * The same name is a typed List in PolicyDetailListBean but Object here, so moving a value
         * between the two beans needs a cast or conversion.
         */
        public Object technologyProjectFileManag;
        /**
         * Sits beside auditState as a separate field; nothing in this class derives one from the
         * other, and the same holds for declareDateStr and declareDate.
         */
        public String stateStr;
        public String declareDateStr;
        public Object projectTypeList;
        public String way;

    }
}

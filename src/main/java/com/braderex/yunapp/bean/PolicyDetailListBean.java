/*
 * Holds one policy's full detail record as public fields, with no logic of its own. Almost every
 * field is a String, so counts, amounts, dates and yes/no flags are text that callers must parse.
 * Six fields are typed Object and carry whatever structure was stored in them. Three lists at the
 * end hold file entries, video entries with a thumbnail, and PolicyObjList records. These use the
 * inner classes below, which need an enclosing PolicyDetailListBean to be created.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 政策 信息列表详情
 */
public class PolicyDetailListBean extends BaseBean {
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
    /**
     * Typed Object rather than String, so reading it needs a cast or a type check against whatever
     * value was stored.
     */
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
    /**
     * The three lists here are null until set, so code iterating them needs a null check first.
     */
    public List<ProjectFileManagList> technologyProjectFileManag;
    public List<PolicyObjList> technologyProjectPolicyObjList;
    public List<ProjectVideoFileManagList> technologyProjectVideoFileManag;
    public String utilityModelsPatentNumber;


    /**
     * Has the same fileSite and fileTitle pair as ProjectFileManagList, with thumb in place of
     * uploadDate.
     */
    public class ProjectVideoFileManagList extends BaseBean {
        public String fileSite;
        public String fileTitle;
        public String thumb;
    }
    public class ProjectFileManagList extends BaseBean {
        public String fileSite;
        public String fileTitle;
        public String uploadDate;
    }
    /**
     * Carries its own id and a separate projectId. createDate, createTime and createTimeStr are
     * three independent Strings that nothing here keeps in step.
     */
    public class PolicyObjList extends BaseBean {
        public String createDate;
        public String createTime;
        public String createTimeStr;
        public String id;
        public String projectId;
        public String site;
        public String siteName;
        public String siteSource;
        public String title;
        public String updateDate;
    }
}

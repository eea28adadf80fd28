/*
 * Paged result of court judgment cases: a list of case entries with count, total-page and
 * page-size values, all public fields kept as strings except the list. Case entries are a
 * non-static inner class, so creating one needs an enclosing BrandJudgmentBean instance.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 品牌侵权处罚
 */

public class BrandJudgmentBean extends BaseBean {

   public List<JudgmentBean> list;           // 裁判案例列表
   public String count;
   public String totalPage;                  // 总页数
   public String pageSize ;                  // 每页显示数量

    /**
     * Only the list goes into the text; count and the paging fields are left out, so two pages
     * with equal lists print alike.
     */
    @Override
    public String toString() {
        return "BrandJudgmentBean{" +
                "list=" + list +
                '}';
    }

    /**
     * 处罚
     */
    public class JudgmentBean extends BaseBean{
        /**
         * Primitive boolean, so it reads false when never set.
         */
        public boolean isPlaintiff;           // 是否原告
        public String caseCause;              // 案由
        public String caseCauseId;            // 案由Id
        public String level;                  // 法院等级
        public String courtClerk;             // 法院
        public String id;
        public String pubilishDate;           // 发布日期
        public String caseType;               // 案件类型
        public String writId;                 // 裁判文书ID
        public String caseNum;                // 案号
        public String partyInformation;       // 当事人信息
        public String writName;               // 文书名称
        public String judgmentDate;           // 案件日期
        public String province;               // 发布地区
        public String writDescription;        // 描述
        public String writType;               // 文书类型
        public String writSource;             // 来源

    }

}

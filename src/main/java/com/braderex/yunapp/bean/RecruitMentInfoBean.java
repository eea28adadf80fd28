/*
 * Holds a list of job postings. Each has number, company, experience, salary, city, education,
 * dates, source, remark and title as Strings, plus a toString that prints every field.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 招聘信息
 */
public class RecruitMentInfoBean extends BaseBean {
    public List<RecruitListBean> list;

    /**
     * An inner class, so creating an entry needs an enclosing RecruitMentInfoBean instance.
     */
    public class RecruitListBean extends BaseBean {
        public String recruitmentNumber;
        public String recruitmentOrgName;
        public String recruitmentExperience;
        /**
         * Salary is text, so a range or unit stays as given and is never parsed in this class.
         */
        public String recruitmentSalary;
        public String recruitmentCity;
        public String recruitmentEducation;
        public String publishDate;
        public String recruitmentSource;
        public String recruitmentRemark;
        public String recruitmentEndDate;
        public String title;

        /**
         * Joins the fields in declaration order, each in single quotes. An unset field prints as
         * 'null': only title "Engineer" set gives recruitmentNumber='null' first and
         * title='Engineer' last.
         */
        @Override
        public String toString() {
            return "RecruitListBean{" +
                    "recruitmentNumber='" + recruitmentNumber + '\'' +
                    ", recruitmentOrgName='" + recruitmentOrgName + '\'' +
                    ", recruitmentExperience='" + recruitmentExperience + '\'' +
                    ", recruitmentSalary='" + recruitmentSalary + '\'' +
                    ", recruitmentCity='" + recruitmentCity + '\'' +
                    ", recruitmentEducation='" + recruitmentEducation + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", recruitmentSource='" + recruitmentSource + '\'' +
                    ", recruitmentRemark='" + recruitmentRemark + '\'' +
                    ", recruitmentEndDate='" + recruitmentEndDate + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}

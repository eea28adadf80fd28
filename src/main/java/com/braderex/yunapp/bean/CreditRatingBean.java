/*
 * Lists a company's credit ratings by year. Each entry has the evaluating body, the rating,
 * enterprise and record ids, and the taxpayer's number and name, all as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CreditRatingBean extends BaseBean {

    public List<RatingListBean> list;

    public class RatingListBean extends BaseBean {

        /**
         * year is text, so sorting entries by it as Strings gives numeric order only while all
         * years have the same number of digits.
         */
        public String year;
        public String evaluationUnit;
        public String rating;
        public String enterpriseId;
        public String id;
        public String taxpayerNum;
        public String type;
        public String taxpayerName;

        /**
         * Prints every field in declaration order; null values appear as the word null.
         */
        @Override
        public String toString() {
            return "RatingListBean{" +
                    "year='" + year + '\'' +
                    ", evaluationUnit='" + evaluationUnit + '\'' +
                    ", rating='" + rating + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", id='" + id + '\'' +
                    ", taxpayerNum='" + taxpayerNum + '\'' +
                    ", type='" + type + '\'' +
                    ", taxpayerName='" + taxpayerName + '\'' +
                    '}';
        }
    }
}

/*
 * Wraps a list of lawsuit entries, each with date, case number, party identity, link, judgment
 * document, cause and case type.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class FindLegalActionBean extends BaseBean{

    public List<LegalActionListBean> list;

    public class LegalActionListBean extends BaseBean{
        /**
         * date : 2016-10-17
         * identity : null
         * judgementDocument :
         * cause : 股权转让纠纷
         * caseType : 民事案件
         */

        public String date;
        public String caseNum;
        /**
         * Typed as Object, so it may hold any value or null, as in the sample. Check its type
         * before casting.
         */
        public Object identity;
        public String lawauitUrl;
        public String judgementDocument;
        public String cause;
        public String caseType;

        /**
         * identity prints without surrounding quotes because it is an Object. A null prints as
         * null both there and inside the quoted String fields.
         */
        @Override
        public String toString() {
            return "LegalActionListBean{" +
                    "date='" + date + '\'' +
                    ", caseNum='" + caseNum + '\'' +
                    ", identity=" + identity +
                    ", lawauitUrl='" + lawauitUrl + '\'' +
                    ", judgementDocument='" + judgementDocument + '\'' +
                    ", cause='" + cause + '\'' +
                    ", caseType='" + caseType + '\'' +
                    '}';
        }
    }
}

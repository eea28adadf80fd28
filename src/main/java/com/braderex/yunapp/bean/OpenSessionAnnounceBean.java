/*
 * Wraps a list of OpenAnnounceListBean records and gives each one a toString that lists all of its
 * fields.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class OpenSessionAnnounceBean extends BaseBean {

    public List<OpenAnnounceListBean> list;



    public class OpenAnnounceListBean extends BaseBean {
        public String plaintiff;
        public String presidingJudge;
        public String caseNum;
        /**
         * defendant is an Object, so its shape is open, and toString prints it through its own
         * toString without quotes.
         */
        public Object defendant;
        public String openSessionDate;
        public String parties;
        public String cause;
        public String department;
        public String court;
        public String area;
        public String pqDate;
        public String detail;
        public String courtroom;

        @Override
        public String toString() {
            // String concatenation turns a null field into the text null, so an unset plaintiff
            // prints as plaintiff='null', with quotes that make it look like a real value.
            return "OpenAnnounceListBean{" +
                    "plaintiff='" + plaintiff + '\'' +
                    ", presidingJudge='" + presidingJudge + '\'' +
                    ", caseNum='" + caseNum + '\'' +
                    ", defendant=" + defendant +
                    ", openSessionDate='" + openSessionDate + '\'' +
                    ", parties='" + parties + '\'' +
                    ", cause='" + cause + '\'' +
                    ", department='" + department + '\'' +
                    ", court='" + court + '\'' +
                    ", area='" + area + '\'' +
                    ", pqDate='" + pqDate + '\'' +
                    ", detail='" + detail + '\'' +
                    ", courtroom='" + courtroom + '\'' +
                    '}';
        }
    }
}

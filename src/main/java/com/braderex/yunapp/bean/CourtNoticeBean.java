/*
 * Wraps a list of court announcements. Each names the plaintiff, defendant, notice type, court,
 * time and full text as Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CourtNoticeBean extends BaseBean{
    /**
     * Stays null until set.
     */
    public List<CourtNoticeListBean> list;

    public class CourtNoticeListBean extends BaseBean{

        /**
         * 原告
         */
        public String plaintiff;
        /**
         * 被告
         */
        public String defendant;
        /**
         * 公告类型
         */
        public String announcementType;
        /**
         * 法庭
         */
        public String court;
        /**
         * 公告时间
         */
        public String announcementTime;
        /**
         * 法庭公告内容
         */
        public String content;

        /**
         * Joins all six fields, including the full content text, so log lines can grow long. Null
         * fields print as the word null.
         */
        @Override
        public String toString() {
            return "CourtNoticeListBean{" +
                    "plaintiff='" + plaintiff + '\'' +
                    ", defendant='" + defendant + '\'' +
                    ", announcementType='" + announcementType + '\'' +
                    ", court='" + court + '\'' +
                    ", announcementTime='" + announcementTime + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}

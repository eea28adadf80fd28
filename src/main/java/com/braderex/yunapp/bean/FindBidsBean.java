/*
 * Wraps a list of bid notices, each with publish time, purchaser, title, link, type and region as
 * Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 *	招投标
 */
public class FindBidsBean extends BaseBean{

    public List<FindBidsListBean> list;

    public class FindBidsListBean extends BaseBean{

        /**
         * publisTime : 2018-07-05 13:24:16
         * type : 政府采购
         * area : 四川
         */

        public String publisTime;
        public String purchaser;
        public String title;
        public String url;
        public String type;
        /**
         * type and area are free text such as a region name, so filter on them with equals, not
         * ==.
         */
        public String area;

        /**
         * Lists all six fields in declaration order; null values print as the word null.
         */
        @Override
        public String toString() {
            return "FindBidsListBean{" +
                    "publisTime='" + publisTime + '\'' +
                    ", purchaser='" + purchaser + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", area='" + area + '\'' +
                    '}';
        }
    }
}

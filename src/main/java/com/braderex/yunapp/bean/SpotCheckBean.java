/*
 * Holds one page of check results: counts and page size as Strings plus a list of CheckBean
 * entries, each printable through its own toString.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SpotCheckBean extends BaseBean {
    public String totalPage;
    public String count;    //总点评数
    public String pageSize;     //每页显示的数目
    public List<CheckBean> list;

    /**
     * The list is printed through List.toString, which calls CheckBean.toString for each entry; a
     * null list prints as null without quotes.
     */
    @Override
    public String toString() {
        return "SpotCheckBean{" +
                "totalPage='" + totalPage + '\'' +
                ", count='" + count + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Non-static inner class, so each entry holds a reference to the SpotCheckBean that created
     * it.
     */
    public class CheckBean extends BaseBean {
        public String result;   //商标点评结果，中文标记即可 1= 不保护 2=注册 3=不注册
        public String examiner;
        public String enterpriseId;     //商标查询 id
        public String id;     //商标编号 id
        public String checkDate;        //创建时间
        public String type;       //商标分类

        @Override
        public String toString() {
            return "CheckBean{" +
                    "result='" + result + '\'' +
                    ", examiner='" + examiner + '\'' +
                    ", enterpriseId='" + enterpriseId + '\'' +
                    ", id='" + id + '\'' +
                    ", checkDate='" + checkDate + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}

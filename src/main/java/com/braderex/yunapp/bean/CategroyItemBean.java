/*
 * Category selection record with creator and updater details, timestamps and a top-level category
 * code, all kept as strings, plus a list of entries with first, second and third level codes and
 * titles.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 类目选择
 */
public class CategroyItemBean  extends BaseBean {
    public String id;
    public String type;
    public String creator;
    public String creatorName;
    public String name;
    public String remark;
    public String updater;
    public String updaterName;
    public String topCategroyCode;
    public String categroyItemNum;
    public String isDelete;
    public String createdAt;
    public String updatedAt;
    public String topCategroyDesc;
    public List<CateGroyList> categroyJsonData;
    /**
     * Non-static inner class, so each entry needs an enclosing CategroyItemBean instance to be
     * created.
     */
    public class CateGroyList extends BaseBean {
        public String index;
        public String firstCode;
        public String firstTitle;
        public String secondCode;
        public String secondTitle;
        public String threeCode;
        public String threeTitle;
        public String code;
        public String title;
    }
}

package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 这个接口要求在监控服务打开下才能有数据去请求 有5种状态 取 "monitoredForntItem" 0:未参与监控项，1:待监控项，2:终止监控项，3:已注销监控项,4:发现风险项,5:已检查项
 * 然后实际需要的是"monitoredTime"
 */

public class RadarDynamicBean extends BaseBean {

    /**
     * categoryName : string
     * categoryNumber : string
     * enterpriseId : string
     * enterpriseName : string
     * ipName : string
     * ipNumber : string
     * monitoredForntItem : string--发现风险项
     * monitoredItemStatus : string
     * monitoredRearItem : string
     * monitoredTime : 0
     * orgCode : string
     * type : 0
     * updateStatusTime : 0
     * isExpanded 这个不是json里面的内容 是手动设置的值方便UI显示用
     */

    public List<Dynamic> list;


    /**
     * Static, so entries can be built without an enclosing RadarDynamicBean.
     */
    public static class Dynamic extends BaseBean {

        public String categoryName;
        public String categoryNumber;
        public String enterpriseId;
        public String enterpriseName;
        public String ipName;
        public String ipNumber;
        /**
         * 发现风险项
         */
        public String monitoredForntItem;
        public String monitoredItemStatus;
        public String monitoredRearItem;
        /**
         * 最后更新监控状态的时间
         */
        public Long monitoredTime;
        public String orgCode;
        /**
         * type is a String even though the sample above shows 0.
         */
        public String type;
        /**
         * Boxed Long: null when absent, and unboxing it then throws NullPointerException.
         */
        public Long updateStatusTime;
        /**
         * Starts false on every new instance, so expand state is not kept when entries are
         * replaced.
         */
        public boolean isExpanded = false;
        /**
         * 是否显示扩展布局 (用于 发现风险项 和 企业信息变更）
         * 1.发现风险项 去掉 无法点击的可以点击 再加着色显示
         * 2.企业信息变更 去掉 无法点击的可以点击 再加着色显示 还要加个子布局 有翻页键 1/5
         */
        public boolean needShowExpandLayout = false;

    }
}

package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A trademark's detail parts: its goods and services, its publications and the similar marks.
 */
public class BrandDetailInfoEntity extends BaseBean {
    public List<BrandServiceList> brandServiceList;
    public List<BrandPublicationList> brandPublicationList;
    public BrandApproxList brandApproxList;

    /**
     * One good or service the mark covers: its group code and name.
     */
    public static class BrandServiceList extends BaseBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One publication of the mark: its date and what was published.
     */
    public static class BrandPublicationList extends BaseBean {
        public String date;
        public String desc;
    }

    /**
     * The marks similar to this one.
     */
    public static class BrandApproxList extends BaseBean {
        public List<ApproxList> list;

        /**
         * One similar mark and how similar it is.
         */
        public static class ApproxList extends BaseBean {
            public String brandName;
            public String applyCode;
            public String applyDate;
            public String approxRate;
        }
    }
}

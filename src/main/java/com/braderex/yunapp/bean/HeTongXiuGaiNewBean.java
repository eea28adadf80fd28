/*
 * Wraps a list of change entries plus an updateClause flag; each entry carries its selection mode,
 * text options, ids and a show value.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HeTongXiuGaiNewBean extends BaseBean {

    public List<HeTongChangeList> agreementType;
    public boolean updateClause;

    public class HeTongChangeList extends BaseBean {
        public String single;// 　1 单选 0 多选
        public String name;
        public String key;
        /**
         * Starts false, like isSelected in HeTongXiuGaiBean.
         */
        public boolean isSelected;
        /**
         * May be null when unset; iterate only after a null check.
         */
        public List<String> options;
        public String agreementId;
        public String contractType;
        public String payTypeId;
        public String lowRatio;
        public String templateId;
        public String isShow;
    }
}

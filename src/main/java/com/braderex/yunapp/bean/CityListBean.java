/*
 * City list for an indexed picker: hot cities as plain names and normal cities as entries that
 * expose areaName as their index field.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityListBean extends BaseBean {
    public List<String> hotCitys;
    public List<NormalCityList> citys;
    public class NormalCityList extends BaseBean implements IndexableEntity{
        public String areaName;
        public String areaCode;
        @Override
        public String getFieldIndexBy() {
            return areaName;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.areaName= indexField;
        }

        /**
         * The given pinyin is not stored; only areaName serves as the index text, and
         * setFieldIndexBy overwrites it.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {

        }
    }
}

/*
 * Holds a three-level category tree for registration search. Each level has a code and a title,
 * and the first two levels each hold a list of the next.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 国别注册类别搜索bean
 */
public class RegisteCategoryBean extends BaseBean {

    public String code;
    public String title;
    public List<TwoListBean> twoList;

    /**
     * Inner classes nest here: a ThreeListBean needs a TwoListBean instance, which in turn needs a
     * RegisteCategoryBean.
     */
    public class TwoListBean extends BaseBean {
        public String code;
        public String title;
        public List<ThreeListBean> threeList;

        public class ThreeListBean extends BaseBean {
            public String code;
            public String title;
        }
    }
}

package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * The folders of the user's safe box.
 */
public class BoxFloderBean extends BaseBean {
    public List<Bean> list;

    /**
     * One folder and how many files it holds.
     */
    public static class Bean extends BaseBean {
        public String id;
        public String name;
        public String fileCount;
    }
}

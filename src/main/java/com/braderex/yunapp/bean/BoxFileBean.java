package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * One page of the files in a safe box folder, and the total count.
 */
public class BoxFileBean extends BaseBean {
    public String count;
    public List<Bean> list;

    /**
     * One file or case folder. fileBelong "0" marks the user's own; userType "1" an uploaded one.
     * totalSize is in KB; isCheckId is set on the device for a ticked file.
     */
    public static class Bean extends BaseBean {
        public String id;
        public String name;
        public String type;
        public String number;
        public String fileBelong;
        public String userType;
        public String totalSize;
        public String createTime;
        public String isCheckId;
    }
}

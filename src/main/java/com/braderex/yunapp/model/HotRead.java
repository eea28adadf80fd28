/*
 * Holds a list of hot news items, each with headline, subject, source, image paths, view count and
 * creation time. It adds this list to BaseBean and has no logic of its own.
 */
package com.braderex.yunapp.model;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class HotRead extends BaseBean {
    public List<HotNewBean> list;

    public static class HotNewBean {

        public String newsOldUrl;
        public String source;
        public String publishType;
        public int id;
        public String newsImgsExt;
        public String infortHumbnailPath;
        public String newsImgs;
        public String newsType;
        public String newsHeadline;
        public long createTime;
        public int newsPv;
        public String newsSubject;
        public String inforSourcePath;
    }
}

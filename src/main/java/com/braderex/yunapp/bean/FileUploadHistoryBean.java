/*
 * History of uploaded files: a count string plus a list of entries, each with status, name, parent
 * and record ids, type, total size, owner label and creation time.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class FileUploadHistoryBean extends BaseBean {

    public String count;
    public List<UploadHisList> list;

    public class UploadHisList extends BaseBean {
        /**
         * status : 1
         * type : type_convert
         * totalSize : 20001
         * fileBelong : 流水线文件
         * createTime : 2018-04-10 16:07:17
         */

        public String status;
        public String name;
        public String parentId;
        public String recordId;
        public String id;
        public String type;
        /**
         * totalSize is text, such as 20001 in the sample, so size display or sums need parsing
         * first.
         */
        public String totalSize;
        public String fileBelong;
        public String createTime;
    }
}

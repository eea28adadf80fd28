/*
 * Holds a list of comment rows together with two strings, funcName and like, all set and read
 * through accessors. Each row stores strings plus an int commentType and a long updateTime, with
 * no conversion or checks.
 */
package com.braderex.yunapp.model;

import java.util.List;

/**
 * description： 科技项目评论
 */

public class TecProComment {

    private String funcName;
    private String like;
    /**
     * like is a String, not a number or flag, so callers interpret its text themselves.
     */
    private List<Comment> list;

    public String getFuncName() {
        return funcName;
    }

    public String getLike() {
        return like;
    }

    /**
     * Returns the stored reference. Comment is package-private, so code outside this package can't
     * name the element type.
     */
    public List<Comment> getList() {
        return list;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * Non-static and package-private, so a Comment can be created only inside this package and
     * only through an outer instance, e.g. outer.new Comment().
     */
    class Comment {
        private String commentContent;
        /**
         * commentType is an int whose values are not interpreted in this class.
         */
        private int commentType;
        private String dbkey;
        private String id;
        private String loginName;
        private String nickName;
        private String productName;
        private String projectGrade;
        private String projectId;
        /**
         * updateTime is a raw long with no unit conversion in this class; projectGrade is kept as
         * a String.
         */
        private long updateTime;


        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getDbkey() {
            return dbkey;
        }

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProjectGrade() {
            return projectGrade;
        }

        public String getProjectId() {
            return projectId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setDbkey(String dbkey) {
            this.dbkey = dbkey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProjectGrade(String projectGrade) {
            this.projectGrade = projectGrade;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}

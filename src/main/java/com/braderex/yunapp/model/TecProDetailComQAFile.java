/*
 * Groups three lists into one object: comments, policy files and question-and-answer entries. Each
 * top-level field is a small wrapper whose only content is a list, so reaching a row takes two
 * getters, e.g. getTechnologyProjectComents().getList().get(0). Every nested type is a public
 * non-static inner class, so each instance keeps a reference to an enclosing
 * TecProDetailComQAFile, and direct creation needs outer.new PolicyFile(). Values are stored as
 * given; no method checks or links them.
 */
package com.braderex.yunapp.model;

import java.util.List;

/***
 *
 * 科技项目
 * 评论 问答 相关政策实体类
 *
 */
public class TecProDetailComQAFile {

    /**
     * Any of the three wrappers, or a wrapper's list, stays null until set. Callers test each
     * level before reading rows.
     */
    private TechnologProjectComents technologyProjectComents;
    private TechnologProjectPolicys technologyProjectPolicys;
    private TechnologyProjectQueAns technologyProjectQueAns;

    public TechnologProjectComents getTechnologyProjectComents() {
        return technologyProjectComents;
    }

    public TechnologProjectPolicys getTechnologyProjectPolicys() {
        return technologyProjectPolicys;
    }

    public TechnologyProjectQueAns getTechnologyProjectQueAns() {
        return technologyProjectQueAns;
    }

    public void setTechnologyProjectComents(TechnologProjectComents technologyProjectComents) {
        this.technologyProjectComents = technologyProjectComents;
    }

    public void setTechnologyProjectPolicys(TechnologProjectPolicys technologyProjectPolicys) {
        this.technologyProjectPolicys = technologyProjectPolicys;
    }

    public void setTechnologyProjectQueAns(TechnologyProjectQueAns technologyProjectQueAns) {
        this.technologyProjectQueAns = technologyProjectQueAns;
    }

    /**
     * Wrapper holding only the policy-file list.
     */
    public class TechnologProjectPolicys {

        /**
         * setList keeps the caller's reference, so later changes to that list show through
         * getList.
         */
        private List<PolicyFile> list;

        public List<PolicyFile> getList() {
            return list;
        }

        public void setList(List<PolicyFile> list) {
            this.list = list;
        }
    }


    /**
     * A policy row keeps its creation time twice, as a long and as a string. Nothing here keeps
     * the two in step, so setting one leaves the other as it was.
     */
    public class PolicyFile {
        private long createTime;
        private String createTimeStr;
        private String id;
        private String projectId;
        /**
         * site, siteName and siteSource are plain strings with no format check.
         */
        private String site;
        private String siteName;
        private String siteSource;
        private String title;

        /**
         * Returns the numeric creation time; its unit is not fixed by this class.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getSite() {
            return site;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteSource() {
            return siteSource;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Stores the string form independently of setCreateTime.
         */
        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setSiteSource(String siteSource) {
            this.siteSource = siteSource;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Wrapper holding only the comment list, read through getTechnologyProjectComents().
     */
    public class TechnologProjectComents {

        private List<Comment> list;

        public List<Comment> getList() {
            return list;
        }

        public void setList(List<Comment> list) {
            this.list = list;
        }
    }

    /**
     * Has the same fields as TecProComment.Comment but is a separate type. Rows from one list
     * can't be put in a list of the other without copying field by field.
     */
    public class Comment {
        private String commentContent;
        /**
         * commentType is an int and updateTime a long; neither is interpreted here.
         */
        private int commentType;
        private String dbkey;
        private String id;
        private String loginName;
        private String nickName;
        private String productName;
        private String projectGrade;
        private String projectId;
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

    /**
     * Wrapper holding only the question-and-answer list.
     */
    public class TechnologyProjectQueAns {

        /**
         * Empty and null lists are both possible and are not told apart here.
         */
        private List<ProjectQueAns> list;

        public List<ProjectQueAns> getList() {
            return list;
        }

        public void setList(List<ProjectQueAns> list) {
            this.list = list;
        }
    }







    /**
     * Every field is a String, including the two times and status. Ordering by time or filtering
     * by status needs the caller to parse or compare text.
     */
    public class ProjectQueAns {
        private String answer;
        private String answerTime;
        private String answerer;
        private String id;
        private String question;
        private String questionTime;
        private String questioner;
        private String status;
        /**
         * technologyProjectId is a String, as is projectId in the other two row types.
         */
        private String technologyProjectId;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getAnswerer() {
            return answerer;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public String getQuestioner() {
            return questioner;
        }

        public String getStatus() {
            return status;
        }

        public String getTechnologyProjectId() {
            return technologyProjectId;
        }

        /**
         * Setting answer does not touch answerTime, answerer or status; callers update each field
         * themselves.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public void setAnswerer(String answerer) {
            this.answerer = answerer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
        }

        public void setQuestioner(String questioner) {
            this.questioner = questioner;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTechnologyProjectId(String technologyProjectId) {
            this.technologyProjectId = technologyProjectId;
        }
    }
}

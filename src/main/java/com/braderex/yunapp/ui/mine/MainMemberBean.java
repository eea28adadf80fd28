package com.braderex.yunapp.ui.mine;

import com.braderex.yunapp.model.BaseEntity;

import java.util.List;

/**
 * The reply with a company's main members (data).
 */
public class MainMemberBean extends BaseEntity {
    private int code;
    private String message;
    private List<MemberBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MemberBean> getData() {
        return data;
    }

    public static class MemberBean extends BaseEntity {
        private String memberName;
        private String memPosition;
        private String memImgUrl;

        public String getMemberName() {
            return memberName;
        }

        public String getMemPosition() {
            return memPosition;
        }

        public String getMemImgUrl() {
            return memImgUrl;
        }
    }
}

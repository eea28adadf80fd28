package com.hyphenate.helpdesk.model;

/** Stand-in for Easemob helpdesk's visitor details (com.hyphenate): what the chat shows of the user. */
public class VisitorInfo {
    public String nickName;
    public String name;
    public String phone;

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }
}

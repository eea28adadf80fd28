package com.hyphenate.chat;

/** Stand-in for Easemob helpdesk's service account (com.hyphenate): a name and an image URL. */
public class OfficialAccount {
    private final String name;
    private final String img;

    public OfficialAccount(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}

package com.umeng.socialize.media;

/** Stand-in for Umeng share's mini program content (com.umeng.socialize). */
public class UMMin extends UMWeb {
    private String path;
    private String userName;

    public UMMin(String webPage) {
        super(webPage);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

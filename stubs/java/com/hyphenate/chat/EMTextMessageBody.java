package com.hyphenate.chat;

/** Stand-in for Easemob's text message body (com.hyphenate). */
public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

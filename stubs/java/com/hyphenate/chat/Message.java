package com.hyphenate.chat;

/** Stand-in for Easemob's chat message (com.hyphenate): its type, body, time and receiver. */
public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private final Object body;
    private final long time;
    private String to;

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, new EMTextMessageBody(content), System.currentTimeMillis());
        message.to = to;
        return message;
    }

    public Message(Type type, Object body, long time) {
        this.type = type;
        this.body = body;
        this.time = time;
    }

    public Type getType() {
        return type;
    }

    public Object body() {
        return body;
    }

    public long messageTime() {
        return time;
    }

    public String getTo() {
        return to;
    }
}
